package app.nav.args;

import android.os.Bundle;

import com.welsarix.duomobile.R;
import com.google.android.gms.internal.measurement.k2_2;
import e4.f0_2;

/**
 * Arguments for a simple error dialog: title and message as resource ids.
 */
public final /* data */ class ActionShowSimpleErrorDialog implements f0_2 {
    public final int titleId;
    public final int messageId;

    public ActionShowSimpleErrorDialog(int titleId, int messageId) {
        this.titleId = titleId;
        this.messageId = messageId;
    }

    @Override // e4.f0_2
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putInt("titleId", this.titleId);
        bundle.putInt("messageId", this.messageId);
        return bundle;
    }

    @Override // e4.f0_2
    public final int b() {
        return R.id.action_show_simple_error_dialog;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionShowSimpleErrorDialog)) {
            return false;
        }
        ActionShowSimpleErrorDialog actionShowSimpleErrorDialog = (ActionShowSimpleErrorDialog) other;
        return this.titleId == actionShowSimpleErrorDialog.titleId && this.messageId == actionShowSimpleErrorDialog.messageId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageId) + (Integer.hashCode(this.titleId) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionShowSimpleErrorDialog(titleId=");
        sb.append(this.titleId);
        sb.append(", messageId=");
        return k2_2.o(sb, this.messageId, ")");
    }
}
