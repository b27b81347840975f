/*
 * Adds a third-party one-time-password account entered by hand. onCreate takes its dependencies
 * from getComponent(). It shows a logo from the intent's resource id or URI extra, and fills in
 * the account name and pkey when the launcher supplies them. addAccount2 validates the name and
 * key fields and picks a provider from the logo resource id; for the OTHER provider it generates
 * and stores a logo. It then saves a ThirdPartyAccount through accountStore. On success the
 * observer posts an AccountAddedEvent, shows a toast and returns to the account list. The observer
 * and disposables are passed to f.f, and onDestroy calls disposables.d().
 */
package com.welsarix.duomobile.activation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.app.kit.AccountStore;
import client.app.kit.OtpSecret;
import client.app.kit.SaveAccountSource;
import client.app.kit.ThirdPartyAccount;
import client.app.kit.graphics.LogoGenerator;
import client.app.kit.source.ActivationMethod;
import client.app.kit.storage.LogoStore;
import client.app.mobile.events.EventBus;
import client.app.mobile.events.account.AccountAddedEvent;
import client.app.mobile.logo.Logos;

import c.f.a.u;
import c.f.a.y;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.account_list.AccountListV3Activity;

import f0.a0.f;

import i0.c.o;

import java.io.IOException;

public class ThirdPartyManualActivationActivity extends BaseManualActivationActivity {
    public static final int DEFAULT_CODE = 0;

    @BindView
    public LinearLayout logoWrapper;
    @BindView
    public ImageView logo;

    @BindView
    public EditText accountField;

    /**
     * Set by setLogo, or replaced by the generated logo for the OTHER provider. It becomes the
     * saved account's logo URI string.
     */
    public Uri logoUri;
    /**
     * Comes from the launching intent. When it is null, addAccount2 takes f.B() as the pkey
     * instead.
     */
    public String accountPkey;

    /**
     * Taken from the intent, with -1 when the extra is absent. It is also the lookup key into
     * Logos.PROVIDERS.
     */
    public int logoResourceId;
    public String logoUriString;

    /* Other Dependencies */
    public EventBus eventBus;
    public AccountStore accountStore;
    public LogoGenerator logoGenerator;
    public LogoStore logoStore;
    public u picasso;
    public i0.c.u.a disposables = new i0.c.u.a();

    @Override
    public void addAccount2() {
        // If either field is empty, processing stops here and ACT_FAILED_TITLE and ADD_TOTP_FAIL
        // are handed to f.p. The content checks run only after both fields have text.
        if (TextUtils.isEmpty(accountField.getText()) ||
                TextUtils.isEmpty(keyField.getText())) {
            f.p(this, R.string.ACT_FAILED_TITLE, R.string.ADD_TOTP_FAIL);
            return;
        }
        // All whitespace is stripped from the key, so "abcd efgh" becomes "abcdefgh". The account
        // name is kept exactly as typed.
        final String key = keyField.getText().toString().replaceAll("\\s", "");
        final String accountName = accountField.getText().toString();

        final boolean isValidKey = f.a0(key);

        // A name made only of whitespace, such as "   ", has length 0 after stripping and is
        // rejected here. A key for which f.a0 returned false is rejected here as well.
        if (!isValidKey || accountName.replaceAll("\\s", "").length() <= 0) {
            f.p(this, R.string.ACT_FAILED_TITLE, R.string.ADD_TOTP_INCORRECT_VALS_FAIL);
            return;
        }

        final String pkey;
        if (accountPkey == null) {
            pkey = f.B();
        } else {
            pkey = accountPkey;
        }

        Logos.Provider type = Logos.PROVIDERS.get(logoResourceId);
        // Any id without an entry in PROVIDERS falls back to OTHER, which leads to a generated
        // logo below.
        if (type == null) {
            type = Logos.Provider.OTHER;
        }

        // If no logo was provided we must generate a logo
        if (type == Logos.Provider.OTHER) {
            // The generated logo overrides any logoUri set earlier by setLogo. If generate or save
            // throws IOException, the error is logged and the account keeps whatever logoUri was
            // already set.
            try {
                final Bitmap logoBitmap = logoGenerator.generate(accountName);
                logoUri = logoStore.save(pkey, logoBitmap);
            } catch (IOException e) {
                p0.a.a.c(e, "Unable to create generic logo");
            }
        }

        if (pkey == null) {
            throw new IllegalArgumentException("Pkey cannot be null!");
        }

        final String logoUriString = logoUri == null ? null : logoUri.toString();

        final OtpSecret otpKey = new OtpSecret(key);
        // The provider determines the ThirdPartyAccount type, which is resolved with the
        // application context.
        final ThirdPartyAccount.Type accountType = type.accountType(getApplicationContext());
        // Create new third party account and save it
        final ThirdPartyAccount otpAccount =
                new ThirdPartyAccount(logoUriString, accountName, null, pkey, otpKey, accountType);

        final SaveAccountSource saveSource = new SaveAccountSource<>(accountStore, otpAccount);
        final o saveSingle = new i0.c.y.e.d.a<>(saveSource)
                .g(accountStore.workScheduler)
                .d(accountStore.mainThreadScheduler);

        // The value is copied to a final local because the anonymous observer captures it, and
        // type was reassigned above, so it is not effectively final.
        final Logos.Provider provider = type;
        final i0.c.a0.a observer = new i0.c.a0.a() {
            @Override
            public void b(Throwable e) {
                // On failure the error is only logged, and this screen stays open.
                p0.a.a.c(e, "Error saving account.");
            }

            @Override
            public void i(final Object result) {
                final ThirdPartyAccount account = (ThirdPartyAccount) result;
                eventBus.post(new AccountAddedEvent(ActivationMethod.MANUAL, account, provider, null));

                Toast.makeText(getApplicationContext(), R.string.ACCOUNT_ADDED_TOAST,
                        Toast.LENGTH_LONG).show();

                final Intent intent = new Intent(ThirdPartyManualActivationActivity.this,
                        AccountListV3Activity.class);
                // Together, CLEAR_TOP and SINGLE_TOP bring back an existing account list, removing
                // the activities above it, instead of stacking a new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        };

        saveSingle.a(observer);
        f.f(observer, disposables);
    }

    /**
     * Records the URI so that addAccount2 saves it with the account, then loads it into the logo
     * view through picasso.
     */
    public void setLogo(Uri logoUri) {
        this.logoUri = logoUri;
        final y request = picasso.e(logoUri);
        request.c_4 = true;
        request.a();
        request.d(logo, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.manual_activation_third_party_view);
        ButterKnife.a(this, getWindow().getDecorView());

        this.accountStore = getComponent().accountStore();
        this.eventBus = getComponent().eventBus();
        this.logoGenerator = getComponent().logoGenerator();
        this.logoStore = getComponent().logoStore();
        this.picasso = u.g(this);

        // Retrieve extras for this activity
        final Intent intent = getIntent();
        this.logoResourceId = intent.getIntExtra("third-party-logo-resource-intent-key", -1);
        this.logoUriString =  intent.getStringExtra("third-party-logo-uri-string-intent-key");
        // The resource id wins over the URI string. An id of -1 or android.R.color.transparent
        // counts as no resource.
        if (this.logoResourceId != -1 && this.logoResourceId != android.R.color.transparent) {
            setLogo(f.G(getApplicationContext(), this.logoResourceId));
        } else if (this.logoUriString != null) {
            setLogo(Uri.parse(this.logoUriString));
        } else {
            // If no logo data was provided don't show logo placeholder
            logoWrapper.setVisibility(View.GONE);
        }

        final String accountName = getIntent().getStringExtra("third-party-account-name-intent-key");
        // An empty or missing name leaves the field for the user to fill in.
        if (!TextUtils.isEmpty(accountName)) {
            accountField.setText(accountName);
        }

        this.accountPkey = getIntent().getStringExtra("third-party-account-pkey-intent-key");

        C().n(true);
    }

    @Override
    public void onDestroy() {
        disposables.d();
        super.onDestroy();
    }
}
