/*
 * Immutable value holder for one menu entry: title, icon, destination, top-level id, visibility
 * and badge count. equals, hashCode and toString all use all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItem2 {
    public final MenuTitle title;
    public final int iconResId;
    public final int destinationId;
    public final int topLevelId;
    public final boolean isVisible;
    public final int badgeCount;

    public MenuItem2(MenuTitle title, int iconResId, int destinationId, int topLevelId, boolean isVisible, int badgeCount) {
        this.title = title;
        this.iconResId = iconResId;
        this.destinationId = destinationId;
        this.topLevelId = topLevelId;
        this.isVisible = isVisible;
        this.badgeCount = badgeCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof MenuItem2) {
                MenuItem2 item = (MenuItem2)other;
                // title is compared with a null-aware check, and the five primitive fields are
                // compared with ==.
                if (Intrinsics.areEqual(this.title, item.title) && this.iconResId == item.iconResId && this.destinationId == item.destinationId && this.topLevelId == item.topLevelId && this.isVisible == item.isVisible && this.badgeCount == item.badgeCount) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // title must be non-null here. Fields are folded in declaration order with multiplier 31,
        // e.g. title hash 1, int fields 0 and isVisible false (hash 1237) give (923521 + 1237) *
        // 31 = 28,667,498.
        int result = this.title.hashCode();
        result = (result * 31 + Integer.hashCode(this.iconResId)) * 31;
        result = (result + Integer.hashCode(this.destinationId)) * 31;
        result = (result + Integer.hashCode(this.topLevelId)) * 31;
        int hash = (result + Boolean.hashCode(this.isVisible)) * 31;
        return Integer.hashCode(this.badgeCount) + hash;
    }

    @Override
    public final String toString() {
        // The text is labelled MenuItem, not with the class name.
        return "MenuItem(title=" + this.title + ", iconResId=" + this.iconResId + ", destinationId=" + this.destinationId + ", topLevelId=" + this.topLevelId + ", isVisible=" + this.isVisible + ", badgeCount=" + this.badgeCount + ')';
    }
}
