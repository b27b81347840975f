/*
 * Builds color tables from resource ids and resolves them to color ints through the supplied
 * Context, all inside the constructor. Five primary families (red, yellow, green, blue with ten
 * ids each, neutral with thirteen) and ten accent families with three ids each are stored as maps
 * from family name to id list. Each map's lists are flattened and passed to Context.getColor to
 * fill primaryColorInts and accentColorInts. allColorInts joins a middle slice of every primary
 * family with all accent ints. Every listed resource must therefore resolve when the object is
 * created, or construction fails.
 */
package unnamed;

import android.content.Context;

import com.welsarix.duomobile.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ColorPalette {
    /**
     * Thirty resolved accent colors, three per family, in the order the accent map yields its
     * values.
     */
    public final ArrayList accentColorInts;
    public final Map accentColors;
    /**
     * Sliced primary colors followed by every accent color, as assembled at the end of the
     * constructor.
     */
    public final ArrayList allColorInts;
    public final Context context;
    /**
     * Every primary color id resolved, ten per color family plus thirteen for neutral, in the
     * order the primary map yields its values.
     */
    public final ArrayList primaryColorInts;
    public final Map primaryColors;

    public ColorPalette(Context context) {
        this.context = context;
        KeyValuePair[] primaryPairs = new KeyValuePair[5];
        List redList = ListUtilsKt.asList(new Integer[]{R.color.red_1, R.color.red_2, R.color.red_3, R.color.red_4, R.color.red_5,
                R.color.red_6, R.color.red_7, R.color.red_8, R.color.red_9, R.color.red_10});
        primaryPairs[0] = new KeyValuePair("red", redList);
        List yellowList = ListUtilsKt.asList(new Integer[]{R.color.yellow_1, R.color.yellow_2, R.color.yellow_3, R.color.yellow_4,
                R.color.yellow_5, R.color.yellow_6, R.color.yellow_7, R.color.yellow_8, R.color.yellow_9,
                R.color.yellow_10});
        primaryPairs[1] = new KeyValuePair("yellow", yellowList);
        List greenList = ListUtilsKt.asList(new Integer[]{R.color.green_1, R.color.green_2, R.color.green_3, R.color.green_4,
                R.color.green_5, R.color.green_6, R.color.green_7, R.color.green_8, R.color.green_9, R.color.green_10});
        primaryPairs[2] = new KeyValuePair("green", greenList);
        List blueList = ListUtilsKt.asList(new Integer[]{R.color.blue_1, R.color.blue_2, R.color.blue_3, R.color.blue_4, R.color.blue_5,
                R.color.blue_6, R.color.blue_7, R.color.blue_8, R.color.blue_9, R.color.blue_10});
        primaryPairs[3] = new KeyValuePair("blue", blueList);
        List neutralList = ListUtilsKt.asList(new Integer[]{R.color.neutral_1, R.color.neutral_2, R.color.neutral_3, R.color.neutral_4,
                R.color.neutral_5, R.color.neutral_6, R.color.neutral_7, R.color.neutral_8, R.color.neutral_9,
                R.color.neutral_10, R.color.neutral_11, R.color.neutral_12, R.color.neutral_13});
        primaryPairs[4] = new KeyValuePair("neutral", neutralList);
        // Keys are the family names; the neutral entry is the only list longer than ten, which the
        // slicing step below relies on.
        this.primaryColors = MapFactoryKt.mapOf(primaryPairs);
        KeyValuePair[] accentPairs = new KeyValuePair[10];
        List accentA = ListUtilsKt.asList(new Integer[]{R.color.accent_a1, R.color.accent_a2, R.color.accent_a3});
        accentPairs[0] = new KeyValuePair("a", accentA);
        List accentB = ListUtilsKt.asList(new Integer[]{R.color.accent_b1, R.color.accent_b2, R.color.accent_b3});
        accentPairs[1] = new KeyValuePair("b", accentB);
        List accentC = ListUtilsKt.asList(new Integer[]{R.color.accent_c1, R.color.accent_c2, R.color.accent_c3});
        accentPairs[2] = new KeyValuePair("c", accentC);
        List accentD = ListUtilsKt.asList(new Integer[]{R.color.accent_d1, R.color.accent_d2, R.color.accent_d3});
        accentPairs[3] = new KeyValuePair("d", accentD);
        List accentE = ListUtilsKt.asList(new Integer[]{R.color.accent_e1, R.color.accent_e2, R.color.accent_e3});
        accentPairs[4] = new KeyValuePair("e", accentE);
        List accentF = ListUtilsKt.asList(new Integer[]{R.color.accent_f1, R.color.accent_f2, R.color.accent_f3});
        accentPairs[5] = new KeyValuePair("f", accentF);
        List accentG = ListUtilsKt.asList(new Integer[]{R.color.accent_g1, R.color.accent_g2, R.color.accent_g3});
        accentPairs[6] = new KeyValuePair("g", accentG);
        List accentH = ListUtilsKt.asList(new Integer[]{R.color.accent_h1, R.color.accent_h2, R.color.accent_h3});
        accentPairs[7] = new KeyValuePair("h", accentH);
        List accentI = ListUtilsKt.asList(new Integer[]{R.color.accent_i1, R.color.accent_i2, R.color.accent_i3});
        KeyValuePair pairI = new KeyValuePair("i", accentI);
        List accentJ = ListUtilsKt.asList(new Integer[]{R.color.accent_j1, R.color.accent_j2, R.color.accent_j3});
        KeyValuePair pairJ = new KeyValuePair("j", accentJ);
        // Both pairs are built first and then stored, so the array still holds accent keys "a"
        // through "j" at indices 0 through 9.
        accentPairs[8] = pairI;
        accentPairs[9] = pairJ;
        this.accentColors = MapFactoryKt.mapOf(accentPairs);
        Iterable primaryValues = (Iterable) this.primaryColors.values();
        ArrayList primaryInts = new ArrayList<>();
        // Each value is one family's list of resource ids; every id goes through getColor and the
        // results are appended to primaryInts, keeping ids within a family in list order.
        for (List colorIds : (Iterable<List>) primaryValues) {
            Iterable ids = (Iterable) CollectionUtilsKt.flatten((Iterable) colorIds);
            Context ctx = this.context;
            // The list is sized from ids, with 10 passed as the fallback argument.
            ArrayList resolved = new ArrayList<>(ListUtilsKt.collectionSizeOrDefault(10, ids));
            for (Number number : (Iterable<Number>) ids) {
                resolved.add(Integer.valueOf(ctx.getColor(number.intValue())));
            }
            MutableCollectionUtilsKt.addAll(primaryInts, resolved);
        }
        this.primaryColorInts = primaryInts;
        Iterable accentValues = (Iterable) this.accentColors.values();
        ArrayList accentInts = new ArrayList<>();
        for (List colorIds : (Iterable<List>) accentValues) {
            Iterable ids = (Iterable) CollectionUtilsKt.flatten((Iterable) colorIds);
            Context ctx = this.context;
            ArrayList resolved = new ArrayList<>(ListUtilsKt.collectionSizeOrDefault(10, ids));
            for (Number number : (Iterable<Number>) ids) {
                resolved.add(Integer.valueOf(ctx.getColor(number.intValue())));
            }
            MutableCollectionUtilsKt.addAll(accentInts, resolved);
        }
        this.accentColorInts = accentInts;
        CollectionUtilsKt.plus(this.primaryColorInts, this.accentColorInts);
        ArrayList slicedInts = new ArrayList<>();
        // Red's ten ids are sliced with IndexRange(3, 8, 1) and neutral's thirteen with
        // IndexRange(4, 9, 1), so both ranges stay inside their lists; any new family of fewer
        // than nine ids would fall outside the default range.
        for (Map.Entry entry : (Set<Map.Entry>) this.primaryColors.entrySet()) {
            // Neutral colors use shades 5-9, all other primaries shades 4-8
            Iterable ids = (Iterable) CollectionUtilsKt.flatten((Iterable) CollectionUtilsKt.slice((List) entry.getValue(),
                    Objects2.equal(entry.getKey(), "neutral") ? new IndexRange(4, 9, 1) : new IndexRange(3, 8, 1)));
            Context ctx = this.context;
            ArrayList resolved = new ArrayList<>(ListUtilsKt.collectionSizeOrDefault(10, ids));
            for (Number number : (Iterable<Number>) ids) {
                resolved.add(Integer.valueOf(ctx.getColor(number.intValue())));
            }
            MutableCollectionUtilsKt.addAll(slicedInts, resolved);
        }
        // The slices come first and the accents follow, so code indexing into allColorInts sees
        // primary shades before accent shades.
        this.allColorInts = CollectionUtilsKt.plus(slicedInts, this.accentColorInts);
    }
}
