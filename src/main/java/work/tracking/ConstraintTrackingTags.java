/*
 * Holds one constant tag string, computed once when the class loads.
 */
package work.tracking;

import ah.g_2;

import work.r_2;

public abstract class ConstraintTrackingTags {
    public static final String TAG;

    static {
        String tag = r_2.f("ConstraintTrkngWrkr");
        g_2.F(tag, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        TAG = tag;
    }

}
