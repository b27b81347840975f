/*
 * Zero-argument action that produces one context-derived value, chosen by the kind given to the
 * constructor: a filtered client, a per-context store or cache, a themed selfie drawable,
 * constraints loaded from a layout, or a boolean device setting. Each invoke computes its value
 * again; nothing is kept in this object between calls.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateFormat;

import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duomobile.R;
import com.jalrador.sdk2.inquiry.selfie.view.OldSelfieOverlayView;

public final class ContextValueSupplier implements Action {
    public final int kind;
    public final Context $applicationContext;

    public ContextValueSupplier(Context context, int i) {
        this.kind = i;
        this.$applicationContext = context;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // z starts as true, but both branches that reach the final return assign it first.
        boolean z = true;
        Context context = this.$applicationContext;
        switch (i) {
            // Builds a field filter naming three fields and hands it, with the context, to a new
            // FilteredClient.
            case 0:
                FieldFilter googleApiAvailability = new FieldFilter();
                googleApiAvailability.fields.add("lat_lng");
                googleApiAvailability.fields.add("adid");
                googleApiAvailability.fields.add("app_set_id");
                return new FilteredClient(context, googleApiAvailability);
            case 1:
                z = DeviceInfo.isAutoTimeEnabled(context);
                break;
            case 2:
                return ContextBoundStore.forContext(context);
            case 3:
                return ContextBoundCache.forContext(context);
            case 4:
                int overlayField = OldSelfieOverlayView.G;
                // A theme attribute, when it resolves, overrides the bundled left-look drawable; a
                // null result falls back to the default resource.
                Integer c = ThemeResolver.resolveAttribute(context, R.attr.personaSelfieLookLeftDrawable);
                if (c != null) {
                    return context.getDrawable(c.intValue());
                }
                return context.getDrawable(R.drawable.pi2_ic_selfie_left);
            case 5:
                int overlayField2 = OldSelfieOverlayView.G;
                // Same lookup as case 4, using the right-look attribute and drawable.
                Integer c2 = ThemeResolver.resolveAttribute(context, R.attr.personaSelfieLookRightDrawable);
                if (c2 != null) {
                    return context.getDrawable(c2.intValue());
                }
                return context.getDrawable(R.drawable.pi2_ic_selfie_right);
            case 6:
                LayoutConstraints constraintSet = new LayoutConstraints();
                // The constraint set is filled from the account card layout before it is returned.
                constraintSet.loadFromLayout(context, R.layout.view_account_card);
                return constraintSet;
            // Any kind outside 0 to 6, including negative values, lands here and reports whether
            // the context uses 24-hour time.
            default:
                z = DateFormat.is24HourFormat(context);
                break;
        }
        // Only kind 1 and the default case reach this line, so the result here is always a boxed
        // Boolean.
        return Boolean.valueOf(z);
    }
}
