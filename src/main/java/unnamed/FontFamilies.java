package unnamed;

/**
 * Shared font family constants: a generic fallback plus four named families. Each named family is
 * built from a platform family name and a descriptive string.
 */
public abstract class FontFamilies {
    public static final nz1 genericFallback = new nz1();
    public static final NamedFontFamily sansSerif = new NamedFontFamily("sans-serif", "FontFamily.SansSerif");
    public static final NamedFontFamily serif = new NamedFontFamily("serif", "FontFamily.Serif");
    public static final NamedFontFamily monospace = new NamedFontFamily("monospace", "FontFamily.Monospace");
    public static final NamedFontFamily cursive = new NamedFontFamily("cursive", "FontFamily.Cursive");
}
