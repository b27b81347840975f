/*
 * Composable lambda that renders an info text entry, chosen by kind. Kind 0 hands the stored
 * values and a MutableLiveData to AccountTypes.ObservedInfoText; any other kind hands them and a
 * Boolean to AccountTypes.InfoText. The composer arrives through j, which unboxes the second
 * argument and calls render. Every other value is captured at construction and forwarded
 * unchanged.
 */
package app.accountselect;

import androidx.lifecycle.MutableLiveData;

import app.ui.support.AccountTypes;

public final class InfoTextContent extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final t0.o_2 modifier;

    public final long timestamp;

    public final String title;

    public final String subtitle;

    public final String detail;

    public final String caption;

    public final Object data;

    /**
     * render runs this value, with its low bit set, through g0.q_2.j and passes the result on as
     * the update flags.
     */
    public final int changed;

    /**
     * Passed unchanged as the last argument of both calls.
     */
    public final int flags;

    /**
     * 0 selects ObservedInfoText; every other value selects InfoText.
     */
    public final int kind;

    public InfoTextContent(t0.o_2 modifier, long timestamp, String title, String subtitle, String detail, String caption, Object data, int changed, int flags, int kind) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.timestamp = timestamp;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.caption = caption;
        this.data = data;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * data must be a MutableLiveData for kind 0 and a Boolean, possibly null, for any other kind. A wrong
     * type throws ClassCastException. changedArg is ignored in favour of the stored changed value
     * with bit 1 set.
     */
    public final void render(g0.m_2 composer, int changedArg) {
        int kind = this.kind;
        int changeFlags = this.changed;
        // The kind 0 branch casts the field directly, while the default branch uses this local;
        // both refer to the same object.
        Object data = this.data;
        switch (kind) {
            case 0:
                MutableLiveData statusData = (MutableLiveData) this.data;
                int updateFlags = g0.q_2.j(changeFlags | 1);
                AccountTypes.ObservedInfoText(
                        this.modifier,
                        this.timestamp,
                        this.title,
                        this.subtitle,
                        this.detail,
                        this.caption,
                        statusData,
                        composer,
                        updateFlags,
                        this.flags
                );
                return;
            default:
                // A null Boolean is passed straight through to InfoText.
                Boolean isSuccess = (Boolean) data;
                int updateFlags2 = g0.q_2.j(changeFlags | 1);
                AccountTypes.InfoText(
                        this.modifier,
                        this.timestamp,
                        this.title,
                        this.subtitle,
                        this.detail,
                        this.caption,
                        isSuccess,
                        composer,
                        updateFlags2,
                        this.flags
                );
        }
    }

    @Override
    public final Object j(Object p1, Object p2) {
        // Both branches make the same call. p1 must be the composer and p2 a Number, otherwise a
        // ClassCastException is thrown.
        int kind = this.kind;
        switch (kind) {
            case 0:
                render((g0.m_2) p1, ((Number) p2).intValue());
                return kotlin.Unit.a;
            default:
                render((g0.m_2) p1, ((Number) p2).intValue());
                return kotlin.Unit.a;
        }
    }

}
