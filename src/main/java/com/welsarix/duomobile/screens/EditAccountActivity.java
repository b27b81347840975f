/*
 * Screen for renaming an account and choosing its logo. onCreate finds the account by its position
 * in the stored list and fills the parallel labels and logoUris lists for the logo spinner. It
 * then selects the current logo and shows type and key-storage details, turning on the save menu
 * only when setup gets past the account lookup. Saving writes the name and the selected row's Uri
 * into the account, saves through accountManager and finishes via EditAccountActivity$1 when the
 * save completes.
 */
package com.welsarix.duomobile.screens;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.security.KeyChain;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welsarix.duokit.Account;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duokit.security.KeyStorage;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.AppServices;
import com.welsarix.duomobile.app.EventBusProvider;
import com.squareup.a.ac;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class EditAccountActivity extends BaseActivity {

    /**
     * The extra holds a position in accountStore.getAccounts(), not an identifier; a missing extra
     * reads as -1.
     */
    public static String EXTRA_ACCOUNT_ID = "AccountID";

    @InjectView(R.id.iconSpinner) Spinner iconSpinner;
    @InjectView(R.id.editTextName) EditText editTextName;
    @InjectView(R.id.labelTypeValue) TextView textViewType;
    @InjectView(R.id.labelStorageInfo) TextView textViewStorageInfo;
    @InjectView(R.id.tableRowSetByOrg) View orgWarning;

    /**
     * labels and logoUris are parallel lists: entry i of each describes the same spinner row, so
     * they are always added together.
     */
    List<String> labels = new ArrayList<>();
    List<Uri> logoUris = new ArrayList<>();

    int accountPosition;
    OtpAccount account;
    AccountManager accountManager;
    DuoKit accountStore;
    Resources resources;

    // Default to not showing menu items
    boolean menuEnabled = false;

    ac imageLoader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.edit_account);
        ButterKnife.inject(this);
        accountManager = AccountRepositoryFactory.getAccountManager(DuoKit.from(this));
        accountStore = AccountRepositoryFactory.getDuoKit(this);
        imageLoader = EventBusProvider.getImageLoader(this);
        resources = AppServices.getResources(this);
        accountPosition = getIntent().getIntExtra(EXTRA_ACCOUNT_ID, -1);

        // An out-of-range position such as -1, or a read failure, leaves account null and returns
        // before any view is filled. menuEnabled then stays false, so no save item is inflated.
        try {
            account = (OtpAccount) accountStore.getAccounts().get(accountPosition);
        } catch (IOException | IndexOutOfBoundsException e) {
            c.a.a_2.a(e, "Bad access into accounts list in EditAccountActivity");
            account = null;
            return;
        }

        // Build the logo choices for the spinner
        if (account instanceof Account) {
            // Accounts of type Account get one fixed logo row: either their own logo Uri with an
            // empty label, or a None row pointing at the platform's transparent color.
            getSupportActionBar().setTitle(getString(R.string.EDIT_ACCT_TITLE));

            editTextName.setEnabled(false);

            // Disable spinner and remove background field if account is Duo
            iconSpinner.setEnabled(false);
            iconSpinner.setBackgroundColor(Color.TRANSPARENT);

            if (account.getLogoUri() != null) {
                labels.add("");
                logoUris.add(account.getLogoUri());
            } else {
                labels.add("None");
                logoUris.add(Uri.parse("android.resource://android/color/transparent"));
            }
            // Setting the flag and then invalidating makes onCreateOptionsMenu run again and
            // inflate the save item.
            menuEnabled = true;
            supportInvalidateOptionsMenu();
        } else {
            getSupportActionBar().setTitle(getString(R.string.EDIT_ACCT_TITLE));

            // The two arrays are read in parallel by index, so they need the same length. A
            // missing drawable gives -1, which the resource name lookups below reject.
            TypedArray hackLabels = resources.obtainTypedArray(R.array.third_party_account_labels);
            TypedArray hackLogos = resources.obtainTypedArray(R.array.third_party_account_drawables);

            for (int i = 0; i < hackLabels.length(); i++) {
                labels.add(hackLabels.getString(i));
                int drawable = hackLogos.getResourceId(i, -1);
                Uri logoUri = Uri.parse(String.format("android.resource://%s/%s/%s",
                        resources.getResourcePackageName(drawable),
                        resources.getResourceTypeName(drawable),
                        resources.getResourceEntryName(drawable)));
                logoUris.add(logoUri);
            }
            // TypedArrays must be recycled once read and not used afterwards.
            hackLabels.recycle();
            hackLogos.recycle();

            menuEnabled = true;
            supportInvalidateOptionsMenu();
        }

        AccountLogoAdapter imageAdapter = new AccountLogoAdapter(getApplicationContext(), imageLoader, labels, logoUris);
        iconSpinner.setAdapter(imageAdapter);

        // Position 0 is kept for Account, whose list has one row. Other accounts are matched on
        // the last path segment of their logo Uri, and an account with no logo is matched against
        // an entry whose last segment is transparent.
        int position = 0;
        if (!(account instanceof Account)) {
            // Third party
            String uriString = account.getLogoUri() == null
                    ? "transparent"
                    : account.getLogoUri().getLastPathSegment();
            for (; position < logoUris.size(); position++) {
                if (logoUris.get(position).getLastPathSegment().equals(uriString))
                    break;
            }
            // Reaching the end means the stored logo is not among the third-party drawables, which
            // is rejected as invalid input.
            if (position >= logoUris.size()) {
                throw new IllegalArgumentException("Uri provided was not a third party logo Uri");
            }
        }

        iconSpinner.setSelection(position);
        // The current name serves both as the starting text and as the hint shown if the field is
        // cleared.
        editTextName.setText(account.getName());
        editTextName.setHint(account.getName());

        if (account instanceof Account) {
            getSupportActionBar().setTitle(getString(R.string.EDIT_ACCT_TITLE));

            // Allow changing name
            editTextName.setEnabled(true);

            // Disable spinner and remove background field if account is Duo
            iconSpinner.setEnabled(false);
            iconSpinner.setBackgroundColor(Color.TRANSPARENT);

            textViewType.setText(getResources().getString(R.string.ACCT_INFO_TYPE_DUO));
            // When usesKeyStore accepts the alias, the org row is shown and the storage text
            // depends on the alias prefix; otherwise app storage is reported.
            if (KeyStorage.usesKeyStore(((Account) account).keyAlias)) {
                orgWarning.setVisibility(View.VISIBLE);

                String alias = ((Account) account).keyAlias;

                // The prefix picks the check and is cut off before it is passed on: HSM: is 4
                // characters and ALIAS: is 6, so HSM:abc checks hasHsmKey("abc"). Any other prefix
                // counts as unsupported.
                boolean supported = alias.startsWith("HSM:")
                        ? KeyStorage.hasHsmKey(alias.substring(4)) : alias.startsWith("ALIAS:")
                            ? KeyStorage.hasAliasKey(alias.substring(6)) : false;

                if (supported) {
                    // Hardware-backed storage needs API 18 and a hardware-bound RSA implementation
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 &&
                            KeyChain.isBoundKeyAlgorithm("RSA")) {
                        textViewStorageInfo.setText(getResources().getString(R.string.ACCT_INFO_STORAGE_HSM));
                    } else {
                        textViewStorageInfo.setText(getResources().getString(R.string.ACCT_INFO_STORAGE_KEYSTORE));
                    }
                } else {
                    // A key-store alias whose key check fails gets the missing-key message.
                    textViewStorageInfo.setText(getResources().getString(R.string.ACCT_INFO_STORAGE_HSM_MISSING));
                }
            } else {
                textViewStorageInfo.setText(getResources().getString(R.string.ACCT_INFO_STORAGE_APP));
            }
        } else {
            getSupportActionBar().setTitle(getString(R.string.EDIT_ACCT_TITLE));

            orgWarning.setVisibility(View.GONE);

            textViewType.setText(getResources().getString(R.string.ACCT_INFO_TYPE_3RD_PARTY));
            textViewStorageInfo.setText(getResources().getString(R.string.ACCT_INFO_STORAGE_APP));
        }

        findViewById(R.id.layoutWrapper).requestFocus();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save_account:
                String name = editTextName.getText().toString();
                // The selected row view's tag must hold a Uri, set by the spinner's adapter;
                // otherwise this cast fails.
                Uri logo = (Uri) iconSpinner.getSelectedView().getTag();

                // The account object is changed in place before saving; EditAccountActivity$1 then
                // finishes this screen once the save completes.
                account.name = name;
                account.setLogoUri(logo);
                accountManager.saveAccounts().a(new EditAccountActivity$1(this));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This stays false until onCreate gets past the account lookup, so the menu is left empty
        // for an account that could not be loaded.
        if (menuEnabled) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.edit_accounts, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }
}
