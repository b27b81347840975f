/*
 * Keeps twelve untyped slots whose meaning depends on the method that reads them. The no-argument
 * constructor fills them with default corners, zero corner sizes and zero edges for shape styling,
 * and toBuilder and setCornerSize work with that shape. The int constructor leaves every slot
 * null, so callers can fill in values and then call build or buildSession. Those two methods cast
 * the slots to their own field types, list any required field that is still null, and create the
 * result only when none is missing. getPrimaryLocale does not touch the slots.
 */
package unnamed;

import android.content.res.Resources;
import android.os.LocaleList;

import java.util.List;
import java.util.Locale;

public final class ShapeAppearanceHolder {
    // The same twelve slots also back the report and session builders below.
    public Object topLeftCorner;
    public Object topRightCorner;
    public Object bottomRightCorner;
    public Object bottomLeftCorner;
    public Object topLeftCornerSize;
    public Object topRightCornerSize;
    public Object bottomRightCornerSize;
    public Object bottomLeftCornerSize;
    public Object topEdge;
    public Object rightEdge;
    public Object bottomEdge;
    public Object leftEdge;

    public ShapeAppearanceHolder() {
        this.topLeftCorner = new Corner();
        this.topRightCorner = new Corner();
        this.bottomRightCorner = new Corner();
        this.bottomLeftCorner = new Corner();
        this.topLeftCornerSize = new FixedCornerSize(0.0F);
        this.topRightCornerSize = new FixedCornerSize(0.0F);
        this.bottomRightCornerSize = new FixedCornerSize(0.0F);
        this.bottomLeftCornerSize = new FixedCornerSize(0.0F);
        this.topEdge = new EdgeStyle(0);
        this.rightEdge = new EdgeStyle(0);
        this.bottomEdge = new EdgeStyle(0);
        this.leftEdge = new EdgeStyle(0);
    }

    /**
     * Leaves every slot null, so build and buildSession report any required slot that is not set
     * afterwards.
     */
    public ShapeAppearanceHolder(int i) {
    }

    public static Locale getPrimaryLocale() {
        // Reads the system configuration's locale list rather than the app's own resources.
        LocaleList locales = Resources.getSystem().getConfiguration().getLocales();

        // An empty list falls back to the JVM default locale; otherwise the first entry, the most
        // preferred locale, is returned.
        if (locales.isEmpty()) {
            Locale locale = Locale.getDefault();
            return locale;
        } else {
            Locale locale = locales.get(0);
            return locale;
        }
    }

    public final SessionConfig build() {
        String missing = "";
        // Six slots are required. If only the gmpAppId and platform slots are null, the message
        // ends with " gmpAppId platform".
        if ((String) this.topLeftCorner == null) {
            missing = " sdkVersion";
        }

        if ((String) this.topRightCorner == null) {
            missing = missing + " gmpAppId";
        }

        if ((Integer) this.topEdge == null) {
            missing = missing + " platform";
        }

        if ((String) this.bottomRightCorner == null) {
            missing = missing + " installationUuid";
        }

        if ((String) this.bottomRightCornerSize == null) {
            missing = missing + " buildVersion";
        }

        if ((String) this.bottomLeftCornerSize == null) {
            missing = missing + " displayVersion";
        }

        if (missing.isEmpty()) {
            // bottomLeftCorner, topLeftCornerSize, topRightCornerSize, rightEdge, bottomEdge and
            // leftEdge are not checked and may stay null.
            return new SessionConfig((String) this.topLeftCorner, (String) this.topRightCorner, (Integer) this.topEdge, (String) this.bottomRightCorner, (String) this.bottomLeftCorner, (String) this.topLeftCornerSize, (String) this.topRightCornerSize, (String) this.bottomRightCornerSize, (String) this.bottomLeftCornerSize, (SessionDetails) this.rightEdge, (NativeCrashPayload) this.bottomEdge, (ExitDetails) this.leftEdge);
        } else {
            // Reports through DebugLog.fail and returns null rather than a partial config.
            DebugLog.fail("Missing required properties:" + missing);
            return null;
        }
    }

    public final SessionData buildSession() {
        String missing = "";
        // Here the slots map to different fields, and generator, identifier, startedAt, crashed,
        // app and generatorType are the required ones.
        if ((String) this.topLeftCorner == null) {
            missing = " generator";
        }

        if ((String) this.topRightCorner == null) {
            missing = missing + " identifier";
        }

        if ((Long) this.bottomLeftCorner == null) {
            missing = missing + " startedAt";
        }

        if ((Boolean) this.topRightCornerSize == null) {
            missing = missing + " crashed";
        }

        if ((AppDetails) this.bottomRightCornerSize == null) {
            missing = missing + " app";
        }

        if ((Integer) this.leftEdge == null) {
            missing = missing + " generatorType";
        }

        if (missing.isEmpty()) {
            // bottomRightCorner, topLeftCornerSize, bottomLeftCornerSize, topEdge, rightEdge and
            // bottomEdge are not checked and may be null.
            return new SessionData((String) this.topLeftCorner, (String) this.topRightCorner, (String) this.bottomRightCorner, (Long) this.bottomLeftCorner, (Long) this.topLeftCornerSize, (Boolean) this.topRightCornerSize, (AppDetails) this.bottomRightCornerSize, (UserDetails) this.bottomLeftCornerSize, (OsDetails) this.topEdge, (DeviceDetails) this.rightEdge, (List) this.bottomEdge, (Integer) this.leftEdge);
        } else {
            DebugLog.fail("Missing required properties:" + missing);
            return null;
        }
    }

    public final ShapeBuilder toBuilder() {
        // Assigns references, so the builder shares the same corner, size and edge objects as this
        // holder.
        ShapeBuilder builder = new ShapeBuilder(0);
        builder.topLeftCorner = (CornerStyle) this.topLeftCorner;
        builder.topRightCorner = (CornerStyle) this.topRightCorner;
        builder.bottomRightCorner = (CornerStyle) this.bottomRightCorner;
        builder.bottomLeftCorner = (CornerStyle) this.bottomLeftCorner;
        builder.topLeftCornerSize = (CornerSizeValue) this.topLeftCornerSize;
        builder.topRightCornerSize = (CornerSizeValue) this.topRightCornerSize;
        builder.bottomRightCornerSize = (CornerSizeValue) this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = (CornerSizeValue) this.bottomLeftCornerSize;
        builder.topEdge = (EdgeStyle) this.topEdge;
        builder.rightEdge = (EdgeStyle) this.rightEdge;
        builder.bottomEdge = (EdgeStyle) this.bottomEdge;
        builder.leftEdge = (EdgeStyle) this.leftEdge;
        return builder;
    }

    public final void setCornerSize(float size) {
        // Each corner gets its own FixedCornerSize of the same size, while corner styles and edges
        // are left unchanged.
        this.topLeftCornerSize = new FixedCornerSize(size);
        this.topRightCornerSize = new FixedCornerSize(size);
        this.bottomRightCornerSize = new FixedCornerSize(size);
        this.bottomLeftCornerSize = new FixedCornerSize(size);
    }
}
