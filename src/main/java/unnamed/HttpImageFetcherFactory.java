/*
 * Builds HTTP image fetchers for http and https URLs and returns null for any other scheme. The
 * constructor wraps the given factory, and a second factory built here, in lazy references. It
 * also prepares a lazy cell whose initializer is the default client factory. Each create call
 * reads that cell, building its value from the request context only once. It then passes the
 * shared references, a per-call reference around the fetch context, and the built value to a new
 * HttpImageFetcher.
 */
package unnamed;

import android.content.Context;

public final class HttpImageFetcherFactory implements FetcherFactory {
    public final LazyRef networkFactory;
    public final LazyRef cacheFactory;
    public final LazyCell lazyFetcher;

    public HttpImageFetcherFactory(WearableExtenderFactory wearableExtenderFactory) {
        WearableExtenderFactory wearableExtenderFactory2 = new WearableExtenderFactory(28);
        ClientFactories callFactory = ClientFactories.DEFAULT;
        this.networkFactory = new LazyRef(wearableExtenderFactory);
        this.cacheFactory = LazyRefs.lazyOf(wearableExtenderFactory2);
        LazyCell lazyCell = new LazyCell(21, false);
        lazyCell.initializer = callFactory;
        lazyCell.value = LazySentinel.UNINITIALIZED;
        this.lazyFetcher = lazyCell;
    }

    @Override
    public final ImageFetcher create(Object data, ImageOptions options, FetchContext callback) {
        ImageUrl url = (ImageUrl) data;
        // Any other scheme, for example ftp, yields null.
        if (!EntryMatcher.matches(url.scheme, "http") && !EntryMatcher.matches(url.scheme, "https")) {
            return null;
        }
        String url2 = url.value;
        LazyRef networkFactory = this.networkFactory;
        DispatchingSupplier callback2 = new DispatchingSupplier(callback, 24);
        LazyRef newNetworkFactory = new LazyRef(callback2);
        LazyRef newCacheFactory = this.cacheFactory;
        LazyCell lazyFetcher = this.lazyFetcher;
        Context context = options.context;
        Object value = lazyFetcher.value;
        LazySentinel uninitialized = LazySentinel.UNINITIALIZED;
        // Double-checked initialization. The unlocked read skips the lock once a value exists. The
        // second read under the lock stops two threads that both saw the sentinel from running the
        // initializer twice.
        if (value == uninitialized) {
            synchronized (lazyFetcher) {
                value = lazyFetcher.value;
                if (value == uninitialized) {
                    jf3 function1 = (jf3) lazyFetcher.initializer;
                    function1.getClass();
                    // Only the first successful call's context is used; later calls reuse the
                    // stored value whatever their own context.
                    value = lazyFetcher.value = function1.invoke(context);
                    // Clearing the initializer drops the reference to it after its single use.
                    lazyFetcher.initializer = null;
                }
            }
        }
        CallFactory callFactory = (CallFactory) value;
        return new HttpImageFetcher(url2, options, networkFactory, newNetworkFactory, newCacheFactory, callFactory);
    }
}
