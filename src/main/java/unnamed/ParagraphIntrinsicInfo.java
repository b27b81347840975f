/*
 * Immutable value that holds a text-intrinsics object together with a start index and an end
 * index. Its equals, hashCode and toString are built from all three fields.
 */
package unnamed;

public final class ParagraphIntrinsicInfo {
    /**
     * Holds the intrinsics argument passed to the constructor; b and c hold the start and end
     * indexes.
     */
    public final TextIntrinsics a;
    public final int b;
    public final int c;

    public ParagraphIntrinsicInfo(TextIntrinsics intrinsics, int startIndex, int endIndex) {
        this.a = intrinsics;
        this.b = startIndex;
        this.c = endIndex;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo paragraphIntrinsicInfo = (ParagraphIntrinsicInfo) other;
        // The intrinsics are compared by reference, not with equals, so two distinct intrinsics
        // objects make the infos unequal even when their indexes match.
        return this.a == paragraphIntrinsicInfo.a && this.b == paragraphIntrinsicInfo.b && this.c == paragraphIntrinsicInfo.c;
    }

    public final int hashCode() {
        // This calls hashCode on a directly, so a null intrinsics throws NullPointerException
        // here.
        return Integer.hashCode(this.c) + ParcelLists.combine(this.b, this.a.hashCode() * 31, 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(this.a);
        sb.append(", startIndex=");
        sb.append(this.b);
        sb.append(", endIndex=");
        return ExceptionUtilsKt.appendLast(sb, this.c, ')');
    }
}
