/*
 * Header for reactivation screens that shows the account supplied by its hosting context: a logo,
 * a name and a label, plus buttons to scan a code or enter one by hand. The constructor requires
 * the context to implement ReactivationContext. After ButterKnife binds the fields,
 * onFinishInflate fetches the account and fills the views. Click handling lives in
 * ReactivationHeaderView_ViewBinding, which reads the context, account and scanAreaShown fields
 * kept here.
 */
package com.welsarix.duomobile.activation;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.app.kit.LinkedAccount;
import client.app.kit.ManagedAccount;
import client.app.mobile.logo.Logos;

import c.f.a.u;
import c.f.a.y;

import com.welsarix.duokit.OtpAccount;
import com.welsarix.duomobile.widgets.SquareFrameLayout;

import f0.a0.f;

public class ReactivationHeaderView extends LinearLayout {

    /** All activities that use this view should implement this interface */
    public interface ReactivationContext {
        OtpAccount getOtpAccount();
    }

    @BindView
    public ImageView customerLogo;
    @BindView
    public TextView customerName;
    @BindView
    public TextView accountLabel;
    @BindView
    public LinearLayout scanButtonWrapper;
    @BindView
    public SquareFrameLayout scanArea;
    @BindView
    public Button scanBarcodeButton;
    @BindView
    public Button enterCodeButton;
    /**
     * Created in the constructor with u.g(context) and used in onFinishInflate to load the
     * customer logo.
     */
    public u picasso;

    public Context context;
    public OtpAccount account;
    /**
     * Set by the scan button handler the first time the scan area opens, so showScanner is asked
     * for only once per view.
     */
    public boolean scanAreaShown;

    public ReactivationHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The check happens up front because onFinishInflate and the binding's handlers cast
        // context to ReactivationContext and BaseActivity.
        if (!(this.context instanceof ReactivationContext)) {
            throw new RuntimeException("ReactivationHeaderView can only be added to context " +
                    "implementing ReactivationContext.");
        }

        this.picasso = u.g(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.a(this, this);

        // When f.M(context) returns false, the whole scan button wrapper is hidden, not just the
        // button.
        if (!f.M(context)) {
            scanButtonWrapper.setVisibility(View.GONE);
        }

        /* This view gets account from context/activity */
        this.account = ((ReactivationContext) context).getOtpAccount();

        if (account == null) {
            /* Nothing should be shown.. but we might as well prevent clicks */
            setVisibility(View.GONE);
            return;
        }

        /* Hide the manual entry button for accounts that don't allow it */
        if ((account instanceof ManagedAccount && ((ManagedAccount) account).manualEntryDisabled) ||
                account instanceof LinkedAccount) {
            // Linked accounts always lose the button. Managed accounts lose it only when
            // manualEntryDisabled is set.
            this.enterCodeButton.setVisibility(View.GONE);
        }

        f.q0(accountLabel, account);

        final Uri logoUri = f.H(context, account);
        // A null or placeholder logo makes the image INVISIBLE rather than GONE, so the layout
        // keeps the logo's space.
        if (logoUri == null || Logos.isPlaceholder(context, logoUri)) {
            customerLogo.setVisibility(View.INVISIBLE);
        } else {
            customerLogo.setVisibility(View.VISIBLE);
            final y request = picasso.e(logoUri);
            request.c_4 = true;
            request.a();
            request.d(customerLogo, null);
        }

        customerName.setText(account.getDisplayName());
    }
}
