/*
 * Screen for renaming an account and, for third-party accounts only, choosing its logo. onCreate
 * looks up the account by the "AccountPkey" intent extra, picks an icon adapter by account kind,
 * pre-fills the name and selects the spinner entry matching the current logo. The save item reads
 * the name and the selected logo, works out the logo Uri and passes both to
 * AccountRepository.update. The returned completable is observed by a SaveAccountObserver that is
 * added to disposables, on which onDestroy calls e().
 */
package com.welsarix.duomobile.account_list;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.core.kit.AccountRepository;
import app.core.kit.OfflineAccount;
import app.core.kit.PushAccount;
import app.core.kit.ThirdPartyAccount;
import app.core.kit.images.LogoGenerator;
import app.core.kit.keystore.KeyStoreHelper;
import app.core.kit.storage.LogoStore;
import app.core.mobile.accountlist.SaveAccountObserver;
import app.core.mobile.adapters.IconAdapter;
import app.core.mobile.adapters.SingleIconAdapter;
import app.core.mobile.adapters.ThirdPartyIconAdapter;
import app.core.mobile.base.BaseActivity;
import app.core.mobile.logos.ThirdPartyLogos;

import butterknife.BindView;
import butterknife.ButterKnife;

import c.f.a.u;

import com.welsarix.duokit.OtpAccount;
import com.welsarix.duomobile.R;

import f0.a0.f;

import java.io.IOException;
import java.util.Arrays;

public class EditAccountActivity extends BaseActivity {
    @BindView
    public EditText editTextName;
    @BindView
    public Spinner iconSpinner;
    public AccountRepository accountRepository;
    public i0.c.u.a disposables = new i0.c.u.a();
    public u glide;
    public LogoStore logoStore;
    public LogoGenerator logoGenerator;
    public OtpAccount otpAccount;
    public KeyStoreHelper validator;
    @BindView
    public TextView labelOrgWarning;
    @BindView
    public TextView textViewStorageInfo;
    @BindView
    public TextView textViewType;
    @BindView
    public View orgWarning;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        C().n(true);
        C().w(getString(R.string.EDIT_ACCT_TITLE));
        setContentView(R.layout.edit_account);
        ButterKnife.a(this, getWindow().getDecorView());
        this.accountRepository = getComponent().accountRepository();
        this.logoStore = getComponent().logoStore();
        this.logoGenerator = getComponent().logoGenerator();
        this.glide = u.g(this);
        this.validator = new KeyStoreHelper();
        String stringExtra = getIntent().getStringExtra("AccountPkey");
        this.otpAccount = this.accountRepository.findByPkey(stringExtra);
        // An unknown pkey aborts the screen with an exception instead of showing an empty form.
        if (this.otpAccount == null) {
            throw new IllegalArgumentException("Unable to get OtpAccount by pkey when editing the account.");
        }
        IconAdapter adapter;
        String string;
        Uri uri;
        OtpAccount otpAccount = this.otpAccount;
        // Push accounts get a single fixed icon: their logo Uri when one is set, otherwise a
        // transparent colour resource labelled "none".
        if (otpAccount instanceof PushAccount) {
            if (otpAccount.getLogoUri() != null) {
                uri = otpAccount.getLogoUri();
                string = "";
            } else {
                string = getString(R.string.none);
                uri = Uri.parse("android.resource://android/color/transparent");
            }
            adapter = new SingleIconAdapter(this, this.glide, string, uri);
        } else if (otpAccount instanceof OfflineAccount) {
            String str = null;
            // Only ordinal positions 2 and 3 of the account type pick a label; any other ordinal
            // passes a null label to the adapter.
            int i = otpAccount.getAccountType().ordinal();
            if (i == 2) {
                str = getString(R.string.windows_offline_acct_label);
            } else if (i == 3) {
                str = getString(R.string.mac_offline_acct_label);
            }
            adapter = new SingleIconAdapter(this, this.glide, str, f.H(getApplicationContext(), otpAccount));
        } else {
            // Third-party accounts list every ThirdPartyLogos entry, so spinner positions follow
            // the enum order that the logo lookup below iterates.
            adapter = new ThirdPartyIconAdapter(this, this.glide, Arrays.asList(ThirdPartyLogos.Logo.values()));
        }
        this.iconSpinner.setAdapter(adapter);
        this.editTextName.setText(this.otpAccount.getDisplayName());
        this.editTextName.setHint(this.otpAccount.getDisplayName());
        this.editTextName.setEnabled(true);
        OtpAccount otpAccount2 = this.otpAccount;
        // Push and offline accounts cannot change their logo, so the spinner is disabled and its
        // background made transparent.
        if ((otpAccount2 instanceof PushAccount) || (otpAccount2 instanceof OfflineAccount)) {
            this.iconSpinner.setEnabled(false);
            this.iconSpinner.setBackgroundColor(0);
        }
        if (otpAccount2 instanceof PushAccount) {
            this.iconSpinner.setSelection(0);
            this.textViewType.setText(getString(R.string.ACCT_INFO_TYPE_DUO));
            KeyStoreHelper keyStoreHelper = this.validator;
            PushAccount pushAccount = (PushAccount) otpAccount2;
            // The org warning row is shown only when the alias uses the key store; the storage
            // text changes to the missing-key message when the alias is null or absent from the
            // account's own key store.
            if (keyStoreHelper.usesKeyStore(pushAccount.keyAlias)) {
                this.orgWarning.setVisibility(0);
                KeyStoreHelper accountKeyStore = pushAccount.keyStore;
                String keyAlias = pushAccount.keyAlias;
                if (keyAlias == null || !accountKeyStore.containsAlias(keyAlias)) {
                    this.textViewStorageInfo.setText(getString(R.string.acct_info_key_missing));
                }
            }
        } else if (otpAccount2 instanceof OfflineAccount) {
            this.iconSpinner.setSelection(0);
            this.labelOrgWarning.setText(getString(R.string.edit_acct_icon_uneditable));
            this.textViewType.setText(getString(R.string.acct_info_type_offline));
        } else {
            Spinner spinner = this.iconSpinner;
            Uri logoUri = otpAccount2.getLogoUri();
            String lastPathSegment;
            // With no logo Uri, the lookup searches for the entry whose drawable Uri ends in
            // "transparent".
            if (logoUri != null) {
                lastPathSegment = logoUri.getLastPathSegment();
                // Saved custom logos are PNG files; they map to the transparent "other" entry
                if (lastPathSegment != null && lastPathSegment.endsWith(".png")) {
                    lastPathSegment = "transparent";
                }
            } else {
                lastPathSegment = "transparent";
            }
            // Matches by last path segment between the account's logo and each entry's drawable
            // Uri; reaching the throw below means no entry matched.
            for (int i2 = 0; i2 < this.iconSpinner.getAdapter().getCount(); i2++) {
                ThirdPartyLogos.Logo logo = (ThirdPartyLogos.Logo) this.iconSpinner.getAdapter().getItem(i2);
                if (f.G(getApplicationContext(), logo.drawableRes).getLastPathSegment().equals(lastPathSegment)) {
                    spinner.setSelection(i2);
                    this.orgWarning.setVisibility(8);
                    this.textViewType.setText(getString(R.string.ACCT_INFO_TYPE_3RD_PARTY));
                    // A match returns early, so the final focus request is repeated here.
                    findViewById(R.id.layoutWrapper).requestFocus();
                    return;
                }
            }
            throw new IllegalArgumentException("Uri provided was not a third party logo Uri");
        }
        findViewById(R.id.layoutWrapper).requestFocus();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_accounts, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        this.disposables.e();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every item other than save is passed to the base class.
        if (menuItem.getItemId() != R.id.save_account) {
            return super.onOptionsItemSelected(menuItem);
        }
        String name = this.editTextName.getText().toString();
        // Starts from the current logo, so push and offline accounts are saved with their logo
        // unchanged.
        Uri uri = this.otpAccount.getLogoUri();
        OtpAccount otpAccount = this.otpAccount;
        if (otpAccount instanceof ThirdPartyAccount) {
            if (this.iconSpinner.getAdapter() instanceof ThirdPartyIconAdapter) {
                ThirdPartyLogos.Logo logo = (ThirdPartyLogos.Logo) this.iconSpinner.getSelectedItem();
                // OTHER generates a bitmap from the typed name and saves it under the account's
                // pkey; if saving throws IOException, the error is logged and the previous Uri is
                // kept.
                if (logo == ThirdPartyLogos.Logo.OTHER) {
                    Bitmap bitmap = this.logoGenerator.generate(name);
                    try {
                        uri = this.logoStore.save(this.otpAccount.pkey, bitmap);
                        this.glide.d(uri);
                    } catch (IOException e) {
                        p0.a.a.c(e, "Unable to save new third-party logo");
                    }
                } else {
                    // Named logos are stored as the Uri of their drawable resource, the same form
                    // the lookup in onCreate compares against.
                    uri = f.G(getApplicationContext(), logo.drawableRes);
                }
                ((ThirdPartyAccount) otpAccount).label = logo.getLabel(getApplicationContext());
            } else {
                throw new IllegalStateException("Third party accounts must have a ThirdPartyIconAdapter.");
            }
        }
        // The new name and Uri go to update together; the observer is added to disposables so that
        // onDestroy's e() call covers it.
        i0.c.b completable = this.accountRepository.update(otpAccount, name, uri);
        SaveAccountObserver observer = new SaveAccountObserver(this);
        completable.a(observer);
        this.disposables.c(observer);
        return true;
    }
}
