/*
 * Loads fonts through a cache keyed by request, and resolve applies a configured weight offset
 * before handing off to loadFont. loadFont looks in the cache under the lock held in cache.b,
 * releases it while the loader runs, then takes it again to store the result. Only fonts whose b
 * flag is set are kept in the cache. A cached entry with b unset is removed on lookup, so the next
 * request loads that font again.
 */
package unnamed;

public final class FontLoader implements w93
{
    public final sh5 platformLoader;
    public final al options;
    public final i54 cache;
    public final ba3 fontCache;
    public final cs5 lock;

    public FontLoader(sh5 platformLoader, al options)
    {
        i54 cache = z93.a;
        ba3 handler = new ba3();
        aa3 adapterScope = ba3.a;
        uq3 dispatcher = d92.a;
        wpb.a(npb.c(adapterScope, dispatcher).E(ap2.a).E(new ue8(null)));
        cs5 platformAdapter = new cs5(2);

        this.platformLoader = platformLoader;
        this.options = options;
        this.cache = cache;
        this.fontCache = handler;
        this.lock = platformAdapter;
        new ud2(this, 17);

    }

    public k19 loadFont(j19 request)
    {
        i54 cache = this.cache;
        b5 loader = new b5(this, 17, request);
        synchronized ((c78) cache.b)
        {
            k19 cached = (k19) ((x65) cache.c).g(request);
            if(cached != null) //Font was found in cache
            {
                if(cached.b)
                {
                    return cached;   // Font is permanently cached, so just return
                } else
                {
                    // An entry whose b flag is false is taken out of the cache here, so the
                    // request falls through to a fresh load below.
                    k19 fallback = (k19) ((x65) cache.c).l(request);
                }
            }

        } // release lock

        // Font was not cached or temp cache when it was last used. Load the font.
        k19 font;
        try
        {
            // The loader runs without the lock, so two threads may load the same request at once;
            // the second locked block decides which result stays in the cache.
            font = (k19) loader.invoke(new ft7(cache, 15, request));
        } catch(Exception ex)
        {
            // A load failure is logged and becomes a null result instead of propagating to the
            // caller.
            c28.k("Could not load font", ex);
            return null;
        }

        synchronized ((c78) cache.b)
        {
            if(((x65) cache.c).g(request) == null && font.b) // Confirm no other thread added font
            {
                ((x65) cache.c).k(request, font);
            }
        }
        return font;
    }

    public k19 resolve(x93 fontFamilies, va3 fontWeight,
                           int fontStyle, int fontSynthesis)
    {
        al options = this.options;
        options.getClass();

        va3 fontWeight2;

        int adjustment = options.a;
        // Both 0 and Integer.MAX_VALUE mean no adjustment; any other value shifts the weight, e.g.
        // weight 700 with adjustment 400 passes 1100 to rba.c with bounds 1 and 1000.
        if((adjustment == 0) || (adjustment == 0x7FFFFFFF))
        {
            // No weight adjustment is applied.
            fontWeight2 = fontWeight;
        } else
        {
            // Apply the weight adjustment.
            fontWeight2 = new va3(
                    rba.c(fontWeight.a + adjustment, 1, 1000));
        }

        this.platformLoader.getClass();
        // The fifth argument of the request is always null on this path.
        return loadFont(new j19(fontFamilies, fontWeight2,
                fontStyle, fontSynthesis, null));
    }
}
