/*
 * Binds the header's views by id and installs its two click handlers. The scan button toggles the
 * scan area between visible and gone and flips its chevron to match; the first time the area
 * opens, it asks the hosting BaseActivity to show the scanner inside it. The enter-code button
 * starts manual activation. Managed accounts go to DuoManualActivationActivity. Every other
 * account goes to ThirdPartyManualActivationActivity, with the logo URI, pkey and display name
 * passed as extras.
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import client.app.kit.ManagedAccount;
import client.app.mobile.activation.BaseActivity;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.widgets.SquareFrameLayout;

import f0.a0.f;

import g0.b.b;

public class ReactivationHeaderView_ViewBinding implements Unbinder {
    public ReactivationHeaderView_ViewBinding(final ReactivationHeaderView target, View source) {
        View view;
        target.customerLogo = (ImageView) source.findViewById(R.id.reactivation_customer_logo);
        target.customerName = (TextView) source.findViewById(R.id.reactivation_customer_name);
        target.accountLabel =  (TextView) source.findViewById(R.id.reactivation_account_label);
        target.scanButtonWrapper =
                (LinearLayout) source.findViewById(R.id.manual_scan_button_wrapper);
        target.scanArea =
                (SquareFrameLayout) source.findViewById(R.id.manual_scan_area);
        view = source.findViewById(R.id.manual_scan_button);
        target.scanBarcodeButton = (Button) view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                // The scan area's visibility is the toggle state, so a click while it is showing
                // collapses it and sets the down chevron.
                if (target.scanArea.getVisibility() == View.VISIBLE) {
                    target.scanArea.setVisibility(View.GONE);
                    target.scanBarcodeButton.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.security_checkup_row_chevron_down, 0);
                } else {
                    // The scanner is attached the first time the scan area is shown
                    if (!target.scanAreaShown) {
                        // The flag is set before showScanner is called, so later opens only show
                        // the area again. The context must be a BaseActivity, or the cast throws
                        // ClassCastException.
                        target.scanAreaShown = true;
                        ((BaseActivity) target.context).showScanner(R.id.manual_scan_area);
                    }
                    target.scanArea.setVisibility(View.VISIBLE);
                    target.scanBarcodeButton.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, R.drawable.security_checkup_row_chevron_up, 0);
                }
            }
        });
        view = source.findViewById(R.id.manual_enter_code_button);
        target.enterCodeButton = (Button) view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                final Intent intent;
                // Only a ManagedAccount takes the Duo screen, and any other account type takes the
                // third-party path.
                if (target.account instanceof ManagedAccount) {
                    intent = new Intent(target.context, DuoManualActivationActivity.class);
                } else {
                    intent = new Intent(target.context, ThirdPartyManualActivationActivity.class);
                    final Uri logoUri = f.H(target.context, target.account);
                    // These keys are the ones ThirdPartyManualActivationActivity reads in
                    // onCreate. No logo resource id is sent, so a null URI string makes that
                    // screen hide its logo.
                    intent.putExtra("third-party-logo-uri-string-intent-key",
                            logoUri != null ? logoUri.toString() : null);
                    // Passing the existing pkey makes the third-party screen save its account
                    // under this pkey instead of a newly generated one.
                    intent.putExtra("third-party-account-pkey-intent-key",
                            target.account.pkey);
                    intent.putExtra("third-party-account-name-intent-key",
                            target.account.getDisplayName());
                }

                // The view's context is the hosting activity, which starts the chosen screen.
                target.context.startActivity(intent);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
