/*
 * Finds the widest paragraph in the builder's paragraph list and returns that width as a Float.
 * Mode 0 compares each paragraph's max intrinsic width; any other mode compares the max width of
 * its base intrinsics. An empty list yields 0.0f.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxFloatSelector implements Producer {
    /**
     * 0 selects the max intrinsic width; every other value selects the base intrinsics' max width.
     */
    public final int mode;
    public final RequestBuilder builder;

    public MaxFloatSelector(RequestBuilder requestBuilder, int i) {
        this.mode = i;
        this.builder = requestBuilder;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        RequestBuilder builder = this.builder;
        Object best;
        switch (mode) {
            case 0:
                best = null;
                ArrayList arrayList = (ArrayList) builder.paragraphInfos;
                // Linear scan from the first paragraph; only a strictly larger width replaces the
                // current best, so ties keep the earliest. For widths [3, 7, 7] the best is index
                // 1 and the result is 7.
                if (!arrayList.isEmpty()) {
                    best = arrayList.get(0);
                    float maxValue = ((ParagraphIntrinsicInfo) best).intrinsics.getMaxIntrinsicWidth();
                    int size = arrayList.size() - 1;
                    if (1 <= size) {
                        int i = 1;
                        while (true) {
                            Object obj = arrayList.get(i);
                            float value = ((ParagraphIntrinsicInfo) obj).intrinsics.getMaxIntrinsicWidth();
                            // Float.compare orders NaN above every number, so a NaN width becomes
                            // the best and stays there.
                            if (Float.compare(maxValue, value) < 0) {
                                maxValue = value;
                                best = obj;
                            }
                            if (i == size) {
                                break;
                            }
                            i++;
                        }
                    }
                }

                ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) best;
                // The width is read again from the chosen paragraph rather than taken from
                // maxValue; best is null only when the list was empty.
                return paragraphIntrinsicInfo != null ? paragraphIntrinsicInfo.intrinsics.getMaxIntrinsicWidth() : 0.0f;
            default:
                best = null;
                ArrayList arrayList2 = (ArrayList) builder.paragraphInfos;
                // Same scan as mode 0, but over baseIntrinsics.getMaxWidth.
                if (!arrayList2.isEmpty()) {
                    best = arrayList2.get(0);
                    float maxValue2 = ((ParagraphIntrinsicInfo) best).intrinsics.baseIntrinsics.getMaxWidth();
                    int size2 = arrayList2.size() - 1;
                    if (1 <= size2) {
                        int i2 = 1;
                        while (true) {
                            Object obj2 = arrayList2.get(i2);
                            float value2 = ((ParagraphIntrinsicInfo) obj2).intrinsics.baseIntrinsics.getMaxWidth();
                            if (Float.compare(maxValue2, value2) < 0) {
                                maxValue2 = value2;
                                best = obj2;
                            }
                            if (i2 == size2) {
                                break;
                            }
                            i2++;
                        }
                    }
                }

                ParagraphIntrinsicInfo paragraphIntrinsicInfo2 = (ParagraphIntrinsicInfo) best;
                return paragraphIntrinsicInfo2 != null ? paragraphIntrinsicInfo2.intrinsics.baseIntrinsics.getMaxWidth() : 0.0f;
        }
    }
}
