/*
 * Resolves fixed lists of color resource ids into color ints once, at construction, through the
 * given application context, and keeps them as flat lists. The base palettes hold red, yellow,
 * green and blue with ten shades each and neutral with thirteen; the accent palettes hold ten sets
 * of three. Every list is walked in reverse, so each palette contributes from its last shade to
 * its first, and palettes follow map insertion order. paletteColors joins all accent colors with a
 * middle slice of each base palette.
 */
package app.ui.support;

import android.app.Application;
import android.content.Context;

import com.welsarix.duomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.IntRange;

/** Named color palettes; resolves their color resource ids into color values when created. */
public final class ColorPalettes {
    /**
     * Colors are read through this context only in the constructor, so later configuration or
     * theme changes do not update the stored values.
     */
    public final Context context;
    /**
     * Maps each palette name to its color resource ids in shade order; mapOf keeps the insertion
     * order red, yellow, green, blue, neutral, which fixes the order of baseColors and
     * paletteColors.
     */
    public final Map basePalettes;
    public final Map accentPalettes;
    /**
     * All 53 base colors: four palettes of 10 plus neutral's 13, each palette reversed, so red_10
     * comes first and neutral_1 last.
     */
    public final ArrayList baseColors;
    /**
     * All 30 accent colors, three per palette in reverse, starting accent_a3, accent_a2,
     * accent_a1.
     */
    public final ArrayList accentColors;
    /**
     * 60 colors: the 30 accents followed by six middle shades from each of the five base palettes.
     */
    public final ArrayList paletteColors;

    public ColorPalettes(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.context = application;
        this.basePalettes = MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair("red", Arrays.asList(new Integer[]{Integer.valueOf(R.color.red_1), Integer.valueOf(R.color.red_2), Integer.valueOf(R.color.red_3), Integer.valueOf(R.color.red_4), Integer.valueOf(R.color.red_5), Integer.valueOf(R.color.red_6), Integer.valueOf(R.color.red_7), Integer.valueOf(R.color.red_8), Integer.valueOf(R.color.red_9), Integer.valueOf(R.color.red_10)})),
                new kotlin.Pair("yellow", Arrays.asList(new Integer[]{Integer.valueOf(R.color.yellow_1), Integer.valueOf(R.color.yellow_2), Integer.valueOf(R.color.yellow_3), Integer.valueOf(R.color.yellow_4), Integer.valueOf(R.color.yellow_5), Integer.valueOf(R.color.yellow_6), Integer.valueOf(R.color.yellow_7), Integer.valueOf(R.color.yellow_8), Integer.valueOf(R.color.yellow_9), Integer.valueOf(R.color.yellow_10)})),
                new kotlin.Pair("green", Arrays.asList(new Integer[]{Integer.valueOf(R.color.green_1), Integer.valueOf(R.color.green_2), Integer.valueOf(R.color.green_3), Integer.valueOf(R.color.green_4), Integer.valueOf(R.color.green_5), Integer.valueOf(R.color.green_6), Integer.valueOf(R.color.green_7), Integer.valueOf(R.color.green_8), Integer.valueOf(R.color.green_9), Integer.valueOf(R.color.green_10)})),
                new kotlin.Pair("blue", Arrays.asList(new Integer[]{Integer.valueOf(R.color.blue_1), Integer.valueOf(R.color.blue_2), Integer.valueOf(R.color.blue_3), Integer.valueOf(R.color.blue_4), Integer.valueOf(R.color.blue_5), Integer.valueOf(R.color.blue_6), Integer.valueOf(R.color.blue_7), Integer.valueOf(R.color.blue_8), Integer.valueOf(R.color.blue_9), Integer.valueOf(R.color.blue_10)})),
                new kotlin.Pair("neutral", Arrays.asList(new Integer[]{Integer.valueOf(R.color.neutral_1), Integer.valueOf(R.color.neutral_2), Integer.valueOf(R.color.neutral_3), Integer.valueOf(R.color.neutral_4), Integer.valueOf(R.color.neutral_5), Integer.valueOf(R.color.neutral_6), Integer.valueOf(R.color.neutral_7), Integer.valueOf(R.color.neutral_8), Integer.valueOf(R.color.neutral_9), Integer.valueOf(R.color.neutral_10), Integer.valueOf(R.color.neutral_11), Integer.valueOf(R.color.neutral_12), Integer.valueOf(R.color.neutral_13)}))});

        this.accentPalettes = MapsKt.mapOf(new kotlin.Pair[]{
                new kotlin.Pair("a", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_a1), Integer.valueOf(R.color.accent_a2), Integer.valueOf(R.color.accent_a3)})),
                new kotlin.Pair("b", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_b1), Integer.valueOf(R.color.accent_b2), Integer.valueOf(R.color.accent_b3)})),
                new kotlin.Pair("c", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_c1), Integer.valueOf(R.color.accent_c2), Integer.valueOf(R.color.accent_c3)})),
                new kotlin.Pair("d", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_d1), Integer.valueOf(R.color.accent_d2), Integer.valueOf(R.color.accent_d3)})),
                new kotlin.Pair("e", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_e1), Integer.valueOf(R.color.accent_e2), Integer.valueOf(R.color.accent_e3)})),
                new kotlin.Pair("f", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_f1), Integer.valueOf(R.color.accent_f2), Integer.valueOf(R.color.accent_f3)})),
                new kotlin.Pair("g", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_g1), Integer.valueOf(R.color.accent_g2), Integer.valueOf(R.color.accent_g3)})),
                new kotlin.Pair("h", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_h1), Integer.valueOf(R.color.accent_h2), Integer.valueOf(R.color.accent_h3)})),
                new kotlin.Pair("i", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_i1), Integer.valueOf(R.color.accent_i2), Integer.valueOf(R.color.accent_i3)})),
                new kotlin.Pair("j", Arrays.asList(new Integer[]{Integer.valueOf(R.color.accent_j1), Integer.valueOf(R.color.accent_j2), Integer.valueOf(R.color.accent_j3)}))});

        ArrayList baseColors = new ArrayList();
        for (Object palette : this.basePalettes.values()) {
            // Reversing before the lookup puts the highest-numbered shade of each palette first.
            Iterable ids = (Iterable) CollectionsKt.reversed((Iterable) palette);
            // Presized to the list's size; collectionSizeOrDefault only falls back to 10 for
            // iterables that are not collections.
            ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (Object id : ids) {
                // getColor turns each resource id into an ARGB int; an id missing from the
                // resources throws here, during construction.
                colors.add(Integer.valueOf(this.context.getColor(((Number) id).intValue())));
            }
            baseColors.addAll(colors);
        }
        this.baseColors = baseColors;

        ArrayList accentColors = new ArrayList();
        for (Object palette : this.accentPalettes.values()) {
            Iterable ids = (Iterable) CollectionsKt.reversed((Iterable) palette);
            ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (Object id : ids) {
                colors.add(Integer.valueOf(this.context.getColor(((Number) id).intValue())));
            }
            accentColors.addAll(colors);
        }
        this.accentColors = accentColors;
        CollectionsKt.plus(this.accentColors, this.baseColors);

        // Middle shades of each base palette: 3..8, or 4..9 for neutral.
        ArrayList slicedColors = new ArrayList();
        for (Object object : this.basePalettes.entrySet()) {
            Map.Entry entry = (Map.Entry) object;
            // slice takes zero-based inclusive indices, so 3..8 picks red_4 to red_9 and 4..9
            // picks neutral_5 to neutral_10, six ids each; the reversal then lists red_9 first.
            Iterable ids = (Iterable) CollectionsKt.reversed((Iterable) CollectionsKt.slice((List) entry.getValue(),
                    Intrinsics.areEqual(entry.getKey(), "neutral") ? new IntRange(4, 9) : new IntRange(3, 8)));
            ArrayList colors = new ArrayList(CollectionsKt.collectionSizeOrDefault(ids, 10));
            for (Object id : ids) {
                colors.add(Integer.valueOf(this.context.getColor(((Number) id).intValue())));
            }
            slicedColors.addAll(colors);
        }
        // Accents come first, so an index below 30 picks an accent color and 30 onward picks the
        // sliced base shades in palette order.
        this.paletteColors = (ArrayList) CollectionsKt.plus(this.accentColors, slicedColors);
    }
}
