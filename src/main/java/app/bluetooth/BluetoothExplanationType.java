/*
 * Supplies the two explanation entries, one for the runtime permission and one for the adapter
 * setting. Each entry holds a title resource, a list of body-line string ids and a shared info
 * icon. getBodyLines resolves the stored ids to text through MitaLinExplanationItem.texts, using
 * the caller's Context.
 */
package app.bluetooth;

import android.content.Context;

import com.welsarix.duomobile.R;

import kotlin.collections.CollectionsKt;
import mitalin.MitaLinExplanationItem;

import java.util.List;

public enum BluetoothExplanationType implements MitaLinExplanationItem {
    /**
     * Each constant holds a one-element list of body string ids.
     */
    WHY_IS_PERMISSION_REQUIRED_EXPLANATION(R.string.bluetooth_why_is_permission_required_explanation_title, CollectionsKt.listOf(R.string.bluetooth_why_is_permission_required_explanation_body)),
    WHY_IS_ADAPTER_REQUIRED_EXPLANATION(R.string.bluetooth_why_is_setting_required_explanation_title, CollectionsKt.listOf(R.string.bluetooth_why_is_setting_required_explanation_body));

    public final int titleRes;
    public final List<Integer> descriptionLines;

    private BluetoothExplanationType(int titleRes, List descriptionLines) {
        this.titleRes = titleRes;
        this.descriptionLines = descriptionLines;
    }

    @Override // mitalin.MitaLinExplanationItem
    public final List<CharSequence> getBodyLines(Context context) {
        return MitaLinExplanationItem.texts(context, this.descriptionLines);
    }

    @Override // mitalin.MitaLinExplanationItem
    public final int getIconRes() {
        return R.drawable.ic_info_circle;
    }

    @Override // mitalin.MitaLinExplanationItem
    public final Integer getTitle() {
        // Boxed because the interface returns Integer; the value comes from an int field, so it is
        // never null.
        return Integer.valueOf(this.titleRes);
    }
}
