/*
 * Holds three untyped slots plus an integer kind, and each constructor fills the slots for one
 * job. Methods cast the slots to the types their job needs, so a method only works on an instance
 * built by the matching constructor. The jobs include a properties file saved to disk, a settings
 * endpoint URL, a per-format cache of corrected camera output sizes, identity updates pushed to
 * plugins, a location check for push transactions, change tracking up a parent chain, remote
 * wearable calls, a small frame buffer and a linked name/value list printed by toString. The kind
 * value selects behavior only in accept and toString.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;

import androidx.camera.camera2.internal.compat.quirk.ExcludedSupportedSizesQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedOutputSizeQuirk;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duokit.model.TransactionData;
import com.welsarix.duomobile.analytics.properties.TransactionType;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.zzf;

import java.io.File;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The five interfaces are all served by this one class, and which of their methods are usable
 * depends on the constructor used. For example, getCompletion needs a ResponseView in third, and
 * that is only set up by the kind 4 constructor or by the general one.
 */
public class ComposeContext implements ResponseView, TaskCompleteListener, OriginProvider, ConverterRegistry, RemoteClientCall {

    /**
     * Fixed at construction. Only accept (19 versus any other value) and toString (15 or 17 versus
     * any other value) branch on it.
     */
    public final int kind;
    /**
     * The three slots are public and mutable, and several methods replace them, such as
     * updateDeviceId, postFrameTask and appendEntry. Their meaning is set by whichever constructor
     * ran.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the arguments as given. accept with kind 19 expects a listener key, a listener ref
     * and an IntentFilter[] here. With any other kind it expects a sender, a node id and a byte[]
     * payload. cancelPendingTask expects a scheduler, a task key and a ScheduledFuture.
     */
    public ComposeContext(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the head of a singly linked entry list: second and third both start at the same empty
     * sentinel node, and third always points at the tail. For example, new ComposeContext("Size",
     * 15), then appendEntry(640, "w") and appendEntry(480, "h"), makes toString return
     * "Size{w=640, h=480}". Only n == 17 picks a sentinel of kind 20; every other n uses 18.
     */
    public ComposeContext(final String name, final int n) {
        this.kind = n;
        switch (n) {
            case 17: {
                this.second = this.third = new RemoteInteractionClient(20, false);
                this.first = name;
                break;
            }
            default: {
                this.second = this.third = new RemoteInteractionClient(18, false);
                this.first = name;
                break;
            }
        }
    }

    /**
     * str.getClass() throws NullPointerException for a null suffix. The target file sits in the
     * given directory and is named with a fixed identity prefix, the suffix and ".properties"; for
     * suffix "main" it ends in "main.properties". The Properties start empty, and nothing here
     * reads the existing file.
     */
    public ComposeContext(final File file, final String str, final ErrorLogger third) {
        this.kind = 1;
        str.getClass();
        this.first = new Properties();
        final String p = ColorMath.concat("amplitude-identity-", str, ".properties");
        this.second = new File(file, p);
        this.third = third;
    }

    /**
     * Rejects a null for any of the three arguments. Only resolveTransactionForLocation and
     * createTransactionResult read these slots, and they use second as the location access and
     * third as the activation code source.
     */
    public ComposeContext(final bk0 checker, final LocationAccess locationAccess, final ActivationCodeSource activationCodeSource) {
        this.kind = 2;
        checker.getClass();
        locationAccess.getClass();
        activationCodeSource.getClass();
        this.first = checker;
        this.second = locationAccess;
        this.third = activationCodeSource;
    }

    /**
     * Keeps the context, its LayoutInflater and an empty LinkedList of callbacks. invokeAll walks
     * that list.
     */
    public ComposeContext(final Context first) {
        this.kind = 12;
        this.first = first;
        final LayoutInflater from = LayoutInflater.from(first);
        from.getClass();
        this.second = from;
        this.third = new LinkedList();
    }

    /**
     * The null check on application runs only after AppBinding has been built from it.
     */
    public ComposeContext(final Application application) {
        this.kind = 10;
        final AppBinding binding = new AppBinding(application, 7);
        final IndexedProvider second = new IndexedProvider(25);
        final IndexedProvider third = new IndexedProvider(26);
        application.getClass();
        this.first = binding;
        this.second = second;
        this.third = third;
    }

    /**
     * third starts as null, which postFrameTask reads as having no pending dispatch task.
     */
    public ComposeContext(final LifecycleHost host) {
        this.kind = 6;
        this.first = new nx4(host, true);
        this.second = new Handler();
    }

    /**
     * The fixed host in third becomes the authority of the URL built by buildSettingsUrl.
     */
    public ComposeContext(final SettingsAppInfo first, final DispatchContext second) {
        this.kind = 3;
        this.first = first;
        this.second = second;
        this.third = "firebase-settings.crashlytics.com";
    }

    /**
     * second is only a lock object for the frame deque in first. The 3 is just an initial capacity
     * hint; the limit of three frames is enforced by offerFrame.
     */
    public ComposeContext(final FragmentLog third) {
        this.kind = 13;
        this.second = new Object();
        this.first = new ArrayDeque(3);
        this.third = third;
    }

    /**
     * third caches corrected size arrays by format, so the device corrections run once per format.
     */
    public ComposeContext(final StreamConfigurationMap streamConfigurationMap, final OutputSizeCorrector second) {
        this.kind = 8;
        this.third = new HashMap();
        new HashMap();
        new HashMap();
        this.first = new StreamConfigHolder(streamConfigurationMap);
        this.second = second;
    }

    /**
     * second and third must not be null, but first may be, in which case getOrigin returns null.
     */
    public ComposeContext(final OriginRecord first, final CallHandle second, final ResponseView third) {
        this.kind = 4;
        second.getClass();
        third.getClass();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * linkConsumer reads second as the camera handle and passes it on only for inputs that carry a
     * camera transform.
     */
    public ComposeContext(final CameraHandle second, final SurfaceProcessorRef first) {
        this.kind = 9;
        this.second = second;
        this.first = first;
    }

    /**
     * Snapshots the tracked value at construction. hasChanged compares against this snapshot and
     * then defers to the parent context in third.
     */
    public ComposeContext(final TrackedValue first, final ComposeContext third) {
        this.kind = 11;
        this.first = first;
        this.third = third;
        this.second = first.value;
    }

    /**
     * Sets only the kind and leaves all three slots null. The boolean is not read.
     */
    public ComposeContext(final int kind, final boolean b) {
        this.kind = kind;
    }

    /**
     * Kind 7 gives an empty plugin list for the identity updates, and kind 18 gives the converter
     * maps used by registerConverter. Every other kind fills only first with a KeyedListMap.
     * removeCallback also reads second and third, which this constructor leaves unset.
     */
    public ComposeContext(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 7: {
                this.third = new ArrayList();
                break;
            }
            case 18: {
                this.first = new HashMap();
                this.second = new HashMap();
                this.third = FallbackEncoders.DEFAULT;
                break;
            }
            default: {
                // Reads the shared empty group array before the map is created.
                long[] emptyGroup = ScatterGroups.emptyGroup;
                this.first = new KeyedListMap();
                break;
            }
        }
    }

    public static final URL buildSettingsUrl(final ComposeContext source) throws MalformedURLException {
        final Uri.Builder appendQueryParameter = new Uri.Builder().scheme("https").authority((String) source.third).appendPath("spi").appendPath("v2").appendPath("platforms").appendPath("android").appendPath("gmp").appendPath(((SettingsAppInfo) source.first).appId).appendPath("settings").appendQueryParameter("build_version", ((SettingsAppInfo) source.first).versionInfo.buildVersion).appendQueryParameter("display_version", ((SettingsAppInfo) source.first).versionInfo.displayVersion);
        return new URL(appendQueryParameter.build().toString());
    }

    /**
     * Valid only when second holds a CallHandle, as set by the kind 4 constructor.
     */
    @Override
    public CallHandle getSecond() {
        return (CallHandle)this.second;
    }

    /**
     * Delegates to the ResponseView held in third, as isActive and status also do. A null third
     * therefore fails in all three methods.
     */
    @Override
    public CompletionHolder getCompletion() {
        return ((ResponseView)this.third).getCompletion();
    }

    /**
     * Returns the record itself as its Origin view, without copying it.
     */
    @Override
    public Origin getOrigin() {
        return (OriginRecord)this.first;
    }

    /**
     * Registering a class again replaces its converter. Removing the class from the second map
     * means any entry kept there no longer shadows the new converter. Returns this so calls can be
     * chained.
     */
    @Override
    public ConverterRegistry registerConverter(final Class clazz, final TypeConverter typeConverter) {
        ((HashMap)this.first).put(clazz, typeConverter);
        ((HashMap)this.second).remove(clazz);
        return this;
    }

    @Override
    public boolean isActive() {
        return ((ResponseView)this.third).isActive();
    }

    /**
     * Each entry maps an output config to its surface link. The input's resolution is combined
     * with that config's crop rect, rotation and mirroring. Must run on the main thread, and a
     * link can be linked only once.
     */
    public void linkConsumer(final SurfaceLink input, final Map.Entry entry) {
        final SurfaceLink output = (SurfaceLink)entry.getValue();
        final InputInfo inputInfo = new InputInfo(input.streamSpec.resolution, ((OutputConfig)entry.getKey()).cropRect, input.hasCameraTransform ? ((CameraHandle)this.second) : null, ((OutputConfig)entry.getKey()).rotationDegrees, ((OutputConfig)entry.getKey()).mirroring);
        final int format = ((OutputConfig)entry.getKey()).format;
        output.getClass();
        ThreadChecks.checkMainThread();
        output.checkNotClosed();
        // The value XORed with true is the negation of consumerLinked, so a second link attempt
        // throws here.
        Checks.checkState("Consumer can only be linked once.", output.consumerLinked ^ true);
        // The flag is set before the surface future resolves, so a repeat call fails at once
        // rather than racing the async setup.
        output.consumerLinked = true;
        final SettableSurfaceRef settableSurface = output.settableSurface;
        // Waits for the surface future, then builds the surface output from the chosen format and
        // InputInfo on the main-thread executor. The listener added below reports the outcome
        // through the adapter.
        final ChainedFuture future = FutureChains.transformAsync(settableSurface.getSurfaceFuture(), new SurfaceOutputFactory(output, settableSurface, format, inputInfo, null), CameraExecutors.mainThreadExecutor());
        final CallbackAdapter callback = new CallbackAdapter(this, false, output, 22);
        final MainExecutor executor = CameraExecutors.mainThreadExecutor();
        future.addListener(new FutureCallbackRunner(future, 0, callback), executor);
    }

    @Override
    public ResponseStatus status() {
        return ((ResponseView)this.third).status();
    }

    /**
     * Locks on second, the same lock offerFrame holds. Because offerFrame adds new frames at the
     * front, removeLast takes the oldest one. ArrayDeque.removeLast throws NoSuchElementException
     * when the deque is empty.
     */
    public Object removeLastEntry() {
        synchronized (this.second) {
            return ((ArrayDeque<Object>)this.first).removeLast();
        }
    }

    /**
     * A cache hit returns a copy of the stored array, or null for a null entry. A miss queries the
     * stream map, adds device-specific extra sizes, removes device-specific excluded sizes, caches
     * the result and returns a copy. The copies keep callers from editing the cached arrays.
     */
    public Size[] getSupportedOutputSizes(final int n) {
        final HashMap hashMap = (HashMap) this.third;
        if (hashMap.containsKey(n)) {
            if ((Size[])hashMap.get(n) == null) {
                return null;
            }
            return ((Size[])hashMap.get(n)).clone();
        } else {
            // A null or empty result from the platform skips correction and is not cached, so the
            // next call queries the map again.
            final Size[] outputSizes = ((StreamConfigurationMap) ((StreamConfigHolder)this.first).map).getOutputSizes(n);
            if (outputSizes != null && outputSizes.length != 0) {
                final OutputSizeCorrector corrector = (OutputSizeCorrector) this.second;
                corrector.getClass();
                final ArrayList list = new ArrayList(Arrays.asList(outputSizes));
                // Extra sizes apply only when the quirk is present. Even then, only format 34 on
                // one listed brand and model gains two sizes, and every other case adds nothing.
                if ((ExtraSupportedOutputSizeQuirk)corrector.extraSizeQuirk != null) {
                    final Size[] array = (n == 34 && "motorola".equalsIgnoreCase(Build.BRAND) && "moto e5 play".equalsIgnoreCase(Build.MODEL)) ? new Size[] { new Size(1440, 1080), new Size(960, 720) } : new Size[0];
                    if (array.length > 0) {
                        list.addAll(Arrays.asList(array));
                    }
                }
                final ExcludedSizesContainer container = (ExcludedSizesContainer)corrector.excludedSizes;
                container.getClass();
                // If the registry holds no exclusion quirk, nothing is excluded.
                final ExcludedSupportedSizesQuirk excludedSupportedSizesQuirk = (ExcludedSupportedSizesQuirk)QuirkRegistry.quirks.get(ExcludedSupportedSizesQuirk.class);
                final List list2;
                if (excludedSupportedSizesQuirk == null) {
                    list2 = new ArrayList();
                }
                else {
                    // Each branch below matches one brand and device pair and lists sizes to drop
                    // for specific camera ids ("0", "1") and formats. Any combination not listed
                    // yields an empty list.
                    final String cameraId = container.cameraId;
                    if ("OnePlus".equalsIgnoreCase(Build.BRAND) && "OnePlus6".equalsIgnoreCase(Build.DEVICE)) {
                        list2 = new ArrayList();
                        if (cameraId.equals("0") && n == 256) {
                            list2.add(new Size(4160, 3120));
                            list2.add(new Size(4000, 3000));
                        }
                    }
                    else if ("OnePlus".equalsIgnoreCase(Build.BRAND) && "OnePlus6T".equalsIgnoreCase(Build.DEVICE)) {
                        list2 = new ArrayList();
                        if (cameraId.equals("0") && n == 256) {
                            list2.add(new Size(4160, 3120));
                            list2.add(new Size(4000, 3000));
                        }
                    }
                    else if ("HUAWEI".equalsIgnoreCase(Build.BRAND) && "HWANE".equalsIgnoreCase(Build.DEVICE)) {
                        list2 = new ArrayList();
                        if (cameraId.equals("0") && (n == 34 || n == 35)) {
                            list2.add(new Size(720, 720));
                            list2.add(new Size(400, 400));
                        }
                    }
                    else if ("SAMSUNG".equalsIgnoreCase(Build.BRAND) && "ON7XELTE".equalsIgnoreCase(Build.DEVICE)) {
                        list2 = new ArrayList();
                        if (cameraId.equals("0")) {
                            switch (n) {
                                case 35:
                                    list2.add(new Size(4128, 2322));
                                    list2.add(new Size(3088, 3088));
                                    list2.add(new Size(3264, 2448));
                                    list2.add(new Size(3264, 1836));
                                    list2.add(new Size(2048, 1536));
                                    list2.add(new Size(2048, 1152));
                                    list2.add(new Size(1920, 1080));
                                    break;
                                case 34:
                                    list2.add(new Size(4128, 3096));
                                    list2.add(new Size(4128, 2322));
                                    list2.add(new Size(3088, 3088));
                                    list2.add(new Size(3264, 2448));
                                    list2.add(new Size(3264, 1836));
                                    list2.add(new Size(2048, 1536));
                                    list2.add(new Size(2048, 1152));
                                    list2.add(new Size(1920, 1080));
                                    break;
                            }
                        }
                        else if (cameraId.equals("1") && (n == 34 || n == 35)) {
                            list2.add(new Size(3264, 2448));
                            list2.add(new Size(3264, 1836));
                            list2.add(new Size(2448, 2448));
                            list2.add(new Size(1920, 1920));
                            list2.add(new Size(2048, 1536));
                            list2.add(new Size(2048, 1152));
                            list2.add(new Size(1920, 1080));
                        }
                    }
                    else if ("SAMSUNG".equalsIgnoreCase(Build.BRAND) && "J7XELTE".equalsIgnoreCase(Build.DEVICE)) {
                        final ArrayList list3 = new ArrayList();
                        if (cameraId.equals("0")) {
                            switch (n) {
                                case 35:
                                    list3.add(new Size(2048, 1536));
                                    list3.add(new Size(2048, 1152));
                                    list3.add(new Size(1920, 1080));
                                    list2 = list3;
                                    break;
                                case 34:
                                    list3.add(new Size(4128, 3096));
                                    list3.add(new Size(4128, 2322));
                                    list3.add(new Size(3088, 3088));
                                    list3.add(new Size(3264, 2448));
                                    list3.add(new Size(3264, 1836));
                                    list3.add(new Size(2048, 1536));
                                    list3.add(new Size(2048, 1152));
                                    list3.add(new Size(1920, 1080));
                                    list2 = list3;
                                    break;
                                // On this device, camera "0" with a format other than 34 or 35
                                // excludes nothing.
                                default:
                                    list2 = list3;
                                    break;
                            }
                        }
                        else if (cameraId.equals("1") && (n == 34 || n == 35)) {
                            list3.add(new Size(2576, 1932));
                            list3.add(new Size(2560, 1440));
                            list3.add(new Size(1920, 1920));
                            list3.add(new Size(2048, 1536));
                            list3.add(new Size(2048, 1152));
                            list3.add(new Size(1920, 1080));
                            list2 = list3;
                        }
                        else {
                            list2 = list3;
                        }
                    }
                    else if ("REDMI".equalsIgnoreCase(Build.BRAND) && "joyeuse".equalsIgnoreCase(Build.DEVICE)) {
                        final ArrayList list4 = new ArrayList();
                        if (cameraId.equals("0") && n == 256) {
                            list4.add(new Size(9280, 6944));
                            list2 = list4;
                        }
                        else {
                            list2 = list4;
                        }
                    }
                    else {
                        // The quirk is present but this device has no table, so only a warning is
                        // logged and nothing is removed.
                        CameraLog.warn("ExcludedSupportedSizesQuirk", "Cannot retrieve list of supported sizes to exclude on this device.");
                        list2 = Collections.emptyList();
                    }
                }
                if (!list2.isEmpty()) {
                    // removeAll compares Size values by width and height, so a listed size drops
                    // every matching entry.
                    list.removeAll(list2);
                }
                // An array emptied by the exclusions is still cached and returned, so later calls
                // get the empty array without a new warning.
                if (list.isEmpty()) {
                    CameraLog.warn("OutputSizesCorrector", "Sizes array becomes empty after excluding problematic output sizes.");
                }
                final Size[] array2 = (Size[]) list.toArray(new Size[0]);
                hashMap.put(n, array2);
                return array2.clone();
            }
            CameraLog.warn("StreamConfigurationMapCompat", "Retrieved output sizes array is null or empty for format " + n);
            return outputSizes;
        }
    }

    /**
     * Stores s in first and, for each plugin in the kind 7 list, replaces the first identity
     * component with s while keeping the other two. A plugin without a connector stops the loop
     * with the exception from throwUninitialized. Plugins before it are already updated and later
     * ones are not.
     */
    public void updateDeviceId(final String s) {
        this.first = s;
        for (final IdentityPlugin plugin : (ArrayList<IdentityPlugin>) this.third) {
            final IdentityConnector connector = plugin.connector;
            if (connector == null) {
                PropertyChecks.throwUninitialized("connector");
                throw null;
            }
            final IdentityStore store = connector.store;
            // The read lock covers only the read of the current identity. The new value is handed
            // to store.update after the lock is released.
            final ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock)store.lock).readLock();
            readLock.lock();
            final UserIdentity identity;
            try {
                identity = (UserIdentity)store.identity;
            }
            finally {
                readLock.unlock();
            }
            store.update(new UserIdentity(s, identity.deviceId, identity.userProperties));
        }
    }

    /**
     * Same walk as updateDeviceId, but it stores s in second and replaces the middle identity
     * component, keeping the first and the properties.
     */
    public void updateSessionId(final String s) {
        this.second = s;
        for (final IdentityPlugin plugin : (ArrayList<IdentityPlugin>) this.third) {
            final IdentityConnector connector = plugin.connector;
            if (connector == null) {
                PropertyChecks.throwUninitialized("connector");
                throw null;
            }
            final IdentityStore store = connector.store;
            final ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock)store.lock).readLock();
            readLock.lock();
            final UserIdentity identity;
            try {
                identity = (UserIdentity)store.identity;
            }
            finally {
                readLock.unlock();
            }
            store.update(new UserIdentity(identity.userId, s, identity.userProperties));
        }
    }

    /**
     * GPS counts as required only when the activation source is enabled and the transaction exists
     * and asks for it. A required check with no location access, or with no requirement at all,
     * reports and returns null. A required check with no permission, no location manager or
     * location turned off returns a false outcome. If everything is available, it reports and
     * returns null.
     */
    public TransactionOutcome resolveTransactionForLocation(final PushTransaction pushTransaction) {
        final LocationAccess locationAccess = (LocationAccess) this.second;
        final ActivationCodeSource activationCodeSource = (ActivationCodeSource) this.third;
        boolean requireGps = false;
        if (activationCodeSource.isEnabled()) {
            final TransactionData transaction = pushTransaction.getTransaction();
            if (transaction != null) {
                requireGps = transaction.getRequireGps();
            }
        }
        if (requireGps && !locationAccess.isLocationAvailable()) {
            CiStaticFacade.report();
            return null;
        }
        if (requireGps && (!locationAccess.isPermissionGranted() || (locationAccess.locationManager == null || !locationAccess.locationManager.isLocationEnabled()))) {
            return this.createTransactionResult(pushTransaction, false);
        }
        CiStaticFacade.report();
        return null;
    }

    // Reports a change when the current value differs from the snapshot or an enclosing context reports one.
    public boolean hasChanged() {
        // Uses reference identity, so a new but equal value object counts as a change. A missing
        // parent ends the walk with no change.
        if (((ValueSource) this.first).getValue() == this.second) {
            final ComposeContext parent = (ComposeContext) this.third;
            if (parent == null || !parent.hasChanged()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs callbacks in insertion order. The LinkedList iterator is fail-fast, so a callback that
     * adds or removes entries during the walk triggers ConcurrentModificationException.
     */
    public void invokeAll() {
        final Iterator iterator = ((LinkedList) this.third).iterator();
        while (iterator.hasNext()) {
            ((UpdateCallback) iterator.next()).invoke();
        }
    }

    /**
     * Takes the key's list out of the map, removes the first occurrence of the callback, and puts
     * the list back only if entries remain. So a key whose last callback goes away is dropped from
     * the map.
     */
    public void removeCallback() {
        final KeyedListMap map = (KeyedListMap) this.first;
        final String key = (String) this.second;
        final List list = (List) map.remove(key);
        if (list != null) {
            list.remove((UpdateCallback) this.third);
        }
        final Collection collection = (Collection) list;
        if (collection != null && !collection.isEmpty()) {
            map.put(key, list);
        }
    }

    /**
     * Kind 19 registers a listener stub with the wearable service, and every other kind sends a
     * byte payload to a node. Any Throwable, including the rethrown RemoteException, leaves
     * through sneakyThrow unchanged, even though the method declares no checked exceptions.
     */
    @Override
    public void accept(final Object o, final Object o2) {
        try {
            switch (this.kind) {
                case 19: {
                    final WearableServiceClient client = (WearableServiceClient)o;
                    final TaskStatusCallback callback = new TaskStatusCallback((TaskSource)o2);
                    final ListenerKey key = (ListenerKey)this.first;
                    final ListenerRef listenerRef = (ListenerRef)this.second;
                    final IntentFilter[] array = (IntentFilter[])this.third;
                    client.getClass();
                    final ListenerStub stub = new ListenerStub(array);
                    stub.holder = listenerRef;
                    final ListenerTable table = client.listenerTable;
                    final HashMap listeners = table.listeners;
                    // The duplicate check, insert and remote registration all run under the
                    // listeners lock, so two registrations for the same key cannot both pass the
                    // check.
                    synchronized (listeners) {
                        if (listeners.get(key) != null) {
                            if (Log.isLoggable("WearableClient", 2)) {
                                final String value = String.valueOf(key);
                                // The builder capacity is the key length plus 20, the length of
                                // "duplicate listener: ". The messages below use 14 and 39 in the
                                // same way.
                                Log.v("WearableClient", new StringBuilder(value.length() + 20).append("duplicate listener: ").append(value).toString());
                            }
                            // A duplicate key gets status code 4001 on the callback, and no remote
                            // call is made.
                            callback.onStatus(new Status(4001, null, null, null));
                        }
                        else {
                            if (Log.isLoggable("WearableClient", 2)) {
                                final String value2 = String.valueOf(key);
                                Log.v("WearableClient", new StringBuilder(value2.length() + 14).append("new listener: ").append(value2).toString());
                            }
                            // The stub is stored before the remote call so the result callback can
                            // find it under the key. If the call fails, the entry is removed again
                            // before rethrowing.
                            listeners.put(key, stub);
                            try {
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                final ServiceProxy proxy = (WearableServiceProxy)client.getService();
                                final AddListenerResultCallback resultCallback = new AddListenerResultCallback(listeners, key, callback);
                                // The request parcel carries the result callback's binder followed
                                // by the wrapped stub, in that order, and is sent with transaction
                                // code 16.
                                final zzf request = new zzf(stub);
                                final Parcel parcel = proxy.obtainRequest();
                                ParcelHelper.writeBinder(parcel, resultCallback);
                                ParcelHelper.writeParcelable(parcel, request);
                                proxy.transact(parcel, 16);
                            }
                            catch (RemoteException ex) {
                                if (Log.isLoggable("WearableClient", 3)) {
                                    final String value3 = String.valueOf(key);
                                    Log.d("WearableClient", new StringBuilder(value3.length() + 39).append("addListener failed, removing listener: ").append(value3).toString());
                                }
                                table.listeners.remove(key);
                                throw ex;
                            }
                        }
                    }
                    return;
                }
                default: {
                    final MessageSender sender = (MessageSender)this.first;
                    final TaskSource taskSource = (TaskSource)o2;
                    final ServiceClientBase client = (WearableServiceClient)o;
                    final String nodeId = (String)this.second;
                    final byte[] data = (byte[])this.third;
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        final CompletionHolder holder = new CompletionHolder();
                        holder.completion = taskSource;
                        // Only the sender is checked for null here. The parcel holds the result
                        // binder, the node id, a fixed path and the payload, in that order, and is
                        // sent with code 58.
                        Objects.requireNonNull(sender);
                        final ServiceProxy proxy = (WearableServiceProxy)client.getService();
                        final ResultCallbackStub resultCallback = new ResultCallbackStub(holder, 7);
                        final Parcel parcel = proxy.obtainRequest();
                        ParcelHelper.writeBinder(parcel, resultCallback);
                        parcel.writeString(nodeId);
                        parcel.writeString("/duo_path");
                        parcel.writeByteArray(data);
                        proxy.transact(parcel, 58);
                    }
                    catch (RemoteException ex) {
                        // A failed remote call completes the task with the error instead of
                        // throwing, unlike the listener branch.
                        taskSource.fail(ex);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Removes the key under the scheduler's lock so no one sees it as pending. cancel(false) then
     * stops the future without interrupting a run already in progress.
     */
    @Override
    public void cancelPendingTask(final TaskResult task) {
        final TaskScheduler first = (TaskScheduler) this.first;
        final String s = (String) this.second;
        final ScheduledFuture scheduledFuture = (ScheduledFuture) this.third;
        synchronized (first.pendingTasks) {
            first.pendingTasks.remove(s);
        }
        ((Future) scheduledFuture).cancel(false);
    }

    /**
     * Derives the transaction type from the push transaction and the activation source's enabled
     * flag, and fails on a null type. The outcome pairs that type with the given flag.
     */
    public TransactionOutcome createTransactionResult(final PushTransaction pushTransaction, final boolean b) {
        final TransactionType type = TransactionTypes.of(pushTransaction, ((ActivationCodeSource) this.third).isEnabled());
        type.getClass();
        return new TransactionOutcome(b, type);
    }

    /**
     * Keeps a frame only if its capture result shows focus locked or passively focused and both
     * exposure and white balance converged. Any other frame is closed at once. Kept frames go to
     * the front, and when three are already held, the oldest is removed first, so at most three
     * stay buffered.
     */
    public void offerFrame(final CameraImage image) {
        try {
            final ImageMeta info = image.getImageInfo();
            CaptureResultView result = null;
            if (info instanceof CaptureImageMeta) {
                result = ((CaptureImageMeta)info).captureResult;
            }
            if (result != null && (result.getFocusState() == AutoFocusState.LOCKED_FOCUSED || result.getFocusState() == AutoFocusState.PASSIVE_FOCUSED) && (result.getExposureState() == AutoExposureState.CONVERGED && result.getWhiteBalanceState() == AutoWhiteBalanceState.CONVERGED)) {
                Object removeLast = null;
                // The same lock guards removeLastEntry, which re-enters it here. The evicted frame
                // is closed only after the lock is released.
                synchronized (this.second) {
                    if (((ArrayDeque<Object>)this.first).size() >= 3) {
                        removeLast = this.removeLastEntry();
                    }
                    ((ArrayDeque<CameraImage>)this.first).addFirst(image);
                }
                if ((FragmentLog)this.third != null) {
                    if (removeLast != null) {
                        ((CameraImage) removeLast).close();
                    }
                }
            }else{
                ((FragmentLog)this.third).getClass();
                image.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public void postFrameTask(final LifecycleEvent lifecycleEvent) {
        // A still-pending previous task is run synchronously before being replaced, so its event
        // is delivered before the new one.
        DispatchTask thirdArg = (DispatchTask)this.third;
        if (thirdArg != null) {
            thirdArg.run();
        }
        // The new task becomes the pending one and is posted ahead of everything else in the
        // handler's queue.
        this.third = (Object) (thirdArg = new DispatchTask((nx4) this.first, lifecycleEvent));
        ((Handler)this.second).postAtFrontOfQueue((Runnable)thirdArg);
    }

    /**
     * Links a new kind 18 node after the current tail and makes it the new tail. The node holds
     * the value in second and the name in first, the fields toString reads.
     */
    public void appendEntry(final Object o, final String b) {
        this.third = (Object)(((RemoteInteractionClient) this.third).third = new RemoteInteractionClient(18, false));
        ((RemoteInteractionClient) this.third).second = o;
        ((RemoteInteractionClient) this.third).first = b;
    }

    /**
     * Same as appendEntry except that the new node has kind 20. toString prints both kinds in the
     * same way.
     */
    public void appendTaggedEntry(final Object o, final String b) {
        this.third = (Object)(((RemoteInteractionClient) this.third).third = new RemoteInteractionClient(20, false));
        ((RemoteInteractionClient) this.third).second = o;
        ((RemoteInteractionClient) this.third).first = b;
    }

    /**
     * A null value throws before anything changes. Each call rewrites the whole properties file.
     */
    public void setPropertyAndSave(final String s, final String s2) {
        s2.getClass();
        ((Properties) this.first).setProperty(s, s2);
        this.saveProperties();
    }

    /**
     * Overwrites the file with all current properties. Any Exception, from opening, storing or
     * closing, is caught and only logged when a logger is present, so callers never see a save
     * failure. Errors that are not Exceptions still propagate.
     */
    public void saveProperties() {
        final File file = (File) this.second;
        Exception error;
        try {
            final FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                ((Properties) this.first).store(fileOutputStream, (String) null);
            }
            catch (Throwable t) {
                // Closes the stream while keeping the store failure as the primary one.
                CloseableUtilsKt.closeFinally(fileOutputStream, t);
                throw t;
            }
            // Reached only after a successful store. The failure path closes the stream in
            // closeFinally instead.
            fileOutputStream.close();
            return;
        }
        catch (Exception e) {
            error = e;
        }
        final ErrorLogger logger = (ErrorLogger)this.third;
        if (logger != null) {
            logger.error("Failed to save property file with path " + file.getAbsolutePath() + ", error stacktrace: " + StackTraces.format(error));
        }
    }

    @Override
    public String toString() {
        // Kinds 15 and 17 print the name in first followed by the entry list, starting after the
        // sentinel node. Any other kind uses Object.toString.
        switch (this.kind) {
            case 15:
            case 17: {
                String separator = "";
                final StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.first);
                builder.append('{');
                RemoteInteractionClient entry = (RemoteInteractionClient) ((RemoteInteractionClient) this.second).third;
                while (entry != null) {
                    final Object value = entry.second;
                    builder.append(separator);
                    final String name = (String) entry.first;
                    // An entry with a null name prints only its value, so appendEntry(5, null)
                    // shows as "5".
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }
                    if (value != null && value.getClass().isArray()) {
                        // Prints array contents without the wrapping brackets of the helper array.
                        final String text = Arrays.deepToString(new Object[]{value});
                        // For int[]{1, 2}, the wrapper prints "[[1, 2]]", and cutting the first
                        // and last characters leaves "[1, 2]".
                        builder.append(text, 1, text.length() - 1);
                    }
                    else {
                        builder.append(value);
                    }
                    entry = (RemoteInteractionClient) entry.third;
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t), which satisfies the compiler's flow checks.
        throw (T) thrown;
    }
}
