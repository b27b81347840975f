/*
 * Wires the two buttons of a ThirdPartyFooterView by hand: deny opens a third-party settings
 * dialog and confirm starts DuoRestoreActivity. Both listeners capture target and use its context,
 * and unbind has nothing to release.
 */
package com.welsarix.duomobile.footers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.dialogs.DuoCustomDialog;
import com.welsarix.duomobile.restore.DuoRestoreActivity;

public class ThirdPartyFooterView_ViewBinding implements Unbinder {
    /**
     * Both listeners are debounced, so a quick second tap is dropped. Each button id must exist in
     * source, because the result of findViewById is used without a null check.
     */
    public ThirdPartyFooterView_ViewBinding(final ThirdPartyFooterView target, View source) {
        source.findViewById(R.id.third_party_button_deny).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Dialog dialog = new DuoCustomDialog(target.context, R.layout.third_party_settings_dialog);
                // The dismiss listener receives the footer view itself, so closing the dialog can
                // act on the same target that opened it.
                dialog.setOnDismissListener(new ThirdPartyDismissListener(target));
                dialog.show();
            }
        });

        source.findViewById(R.id.third_party_button_confirm)
        .setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                Intent intent = new Intent(target.context, DuoRestoreActivity.class);
                // Tags the launch with THIRD_PARTY_FOOTER_VIEW under the "launch-point" key, so
                // the restore screen can tell this entry point apart from others.
                intent.putExtra("launch-point", DuoRestoreActivity.LaunchPoint.THIRD_PARTY_FOOTER_VIEW);
                target.context.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
