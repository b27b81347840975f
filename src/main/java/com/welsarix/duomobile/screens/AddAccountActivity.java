package com.welsarix.duomobile.screens;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;

import b.f_2;
import b.k;

import c.a.a_2;

import com.welsarix.duokit.Account;
import com.welsarix.duokit.AccountBuilder;
import com.welsarix.duokit.AccountKind;
import com.welsarix.duokit.ActivationParams;
import com.welsarix.duokit.ActivationSource;
import com.welsarix.duokit.Base32Utils;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.Hotp;
import com.welsarix.duokit.InvalidUriException;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.OtpType;
import com.welsarix.duokit.Totp;
import com.welsarix.duokit.UriParser;
import com.welsarix.duokit.reactive.AccountManager;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.app.AccountRepositoryFactory;
import com.welsarix.duomobile.app.AppServices;
import com.welsarix.duomobile.dialogs.DialogHelper;
import com.welsarix.duomobile.errors.ActivationError;
import com.welsarix.duomobile.util.AnalyticsEvent;
import com.welsarix.duomobile.util.AnalyticsTracker;
import com.welsarix.duomobile.util.DeviceUtils;
import com.welsarix.duomobile.push.PushManager;
import com.welsarix.duomobile.screens.manual_activation.ManualActivationActivity;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.OkUrlFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddAccountActivity extends BaseActivity {
  ProgressDialog progressDialog;
  AccountManager accountsProvider;
  DuoKit accountRepository;
  PushManager pushManager;
  Resources resources;
  /**
   * Kept so onDestroy can call a() on the handle from the remote activation call; it stays null
   * when no remote activation has started.
   */
  k activationSubscription;

  @Override
  @SuppressLint("NewApi")
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    DeviceUtils.setUpActivity(this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setContentView(R.layout.add_account);

    accountRepository = AccountRepositoryFactory.getDuoKit(this);
    accountsProvider = AccountRepositoryFactory.getAccountManager(accountRepository);
    pushManager = PushManager.getInstance(this);

    resources = AppServices.getResources(this);

    final Button addManualButton = (Button) findViewById(R.id.addManualButton);
    addManualButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        openManualActivation();
      }
    });

    // activate from a link passed in the intent data
    Intent intent = getIntent();
    // A link in the intent data is activated right away as an EXTERNAL source, before and
    // independently of the camera check below.
    String dataString = intent.getDataString();
    if (dataString != null) {
      activateFromUri(dataString, ActivationSource.EXTERNAL);
    }

    AppServices.onAddAccountOpened(this);
    boolean hasCamera = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);

    // Devices without a camera go straight to manual activation.
    if (!hasCamera) {
      // With no camera, manual activation is opened; this activity stays open underneath because
      // finish is not called.
      openManualActivation();
    } else {
      final ActivationSource source = ActivationSource.BARCODE;
      ScanListener listener = new ScanListener() {
        @Override
        public final void onScanned(final String url) {
          // Null or empty scan results are dropped without any dialog.
          if (url != null && !url.equals("")) {

            // Matches an http enrollment-page URL whose host begins with m- under a fixed domain
            // and whose path is at least six digits, with an optional trailing slash and
            // whitespace; for example path /1234567/ matches but /12345 does not.
            Pattern serverUrlPattern = Pattern.compile("^http://m-[\\w.]+\\.acme\\.example/\\d{6,}/?\\s*$");
            Matcher matcher = serverUrlPattern.matcher(url);

            // Such a URL is a server enrollment page rather than an activation code, so the user
            // is told to continue on the computer and the page is requested in the background
            // instead of activating.
            if (matcher.matches()) {
              DialogHelper.showAlert(
                  AddAccountActivity.this,
                  "Acme Authenticator already installed", "Please continue with enrollment on your computer.", "Ok",
                  new DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(final DialogInterface dialog) {
                      dialog.dismiss();
                      // The tag matches the one used when the fragment was added, so scanning
                      // resumes after the alert closes.
                      Fragment fragment = getSupportFragmentManager().findFragmentByTag("scanner");
                      if (fragment != null && fragment instanceof ScannerFragment) {
                        ((ScannerFragment) fragment).restartScanning();
                      }
                    }
                  });

              (new Thread(
                  new Runnable() {
                    @Override
                    public final void run() {
                      // Runs on its own thread because Android forbids network I/O on the main
                      // thread; the response body is only opened and closed, never read, and the
                      // request carries a User-Agent of Android.
                      OkHttpClient client = new OkHttpClient();
                      try {
                        OkUrlFactory factory = new OkUrlFactory(client);
                        HttpURLConnection connection = factory.open(new URL(url));
                        connection.setRequestProperty("User-Agent", "Android");
                        connection.getInputStream().close();
                        connection.disconnect();
                      } catch (IOException e) {
                        a_2.a(e, e.getMessage());
                      }
                    }
                  }
              )).start();
            } else {
              activateFromUri(url, source);
            }
          }
        }
      };

      // The listener is handed to the fragment at creation; the "scanner" tag added here is what
      // both dismiss listeners look up to restart scanning.
      Fragment scannerFragment = ScannerFragment.newInstance(listener);
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.scanArea, scannerFragment, "scanner");
      transaction.commit();
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Calls a() on the activation handle only when activateFromUri took the remote path.
    if (activationSubscription != null) {
      activationSubscription.a();
    }
  }

  /**
   * shows an error dialog and restarts the scanner when it is dismissed
   */
  private void showErrorDialog(String title, String message) {
    DialogHelper.showAlert(this, title, message, getString(android.R.string.ok),
        new DialogInterface.OnDismissListener() {
          @Override
          public final void onDismiss(DialogInterface dialog) {
            // The instanceof check also covers a missing fragment, as on the no-camera path where
            // none is added, so the dialog simply closes.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("scanner");
            if (fragment != null && fragment instanceof ScannerFragment) {
              ((ScannerFragment) fragment).restartScanning();
            }
          }
        });
  }

  /**
   * confirms the new account and opens the account list or the account editor
   */
  private void showAccountAdded(OtpAccount account, int index) {
    DialogHelper.showMessage(
        this.getApplicationContext(), this.getString(R.string.ACT_COMPLETED, getString(R.string.app_name)));

    // TOTP accounts without an icon go to the editor, everything else to the account list
    if (account.getIcon() != null || !(account.kind instanceof Totp)) {
      Intent i = new Intent(this, AccountListActivity.class);
      // CLEAR_TOP removes activities above an existing account list in the task, and finish drops
      // this screen, so Back does not return to the scanner.
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      i.putExtra("account", index);
      startActivity(i);
      finish();
    } else {
      Intent i = new Intent(this, EditAccountActivity.class);
      i.putExtra(EditAccountActivity.EXTRA_ACCOUNT_INDEX, index);
      i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(i);
      finish();
    }
  }

  /**
   * Activates from a URL using a DuoKit instance to handle account creation/activation
   */
  private void activateFromUri(String uri, final ActivationSource source) {
    ActivationParams params = null;
    boolean validUri = uri.startsWith("totp://") || uri.startsWith("otpauth://");
    if (!validUri) {
      try {
        // The parse result is discarded; the call only rejects malformed links before any network
        // work starts.
        UriParser.parse(uri);
      } catch (InvalidUriException e1) {
        showErrorDialog(
            getString(R.string.ACT_FAILED_TITLE),
            getString(R.string.ACT_CODE_PARSE_FAILED_MSG));
        return;
      }

      progressDialog = new ProgressDialog(this);

      progressDialog.setMessage(getString(R.string.ACT_DIALOG_PROGRESS));
      // Non-cancelable, so the user cannot dismiss it while the request is pending; the success
      // and error callbacks dismiss it if it is still showing.
      progressDialog.setCancelable(false);
      progressDialog.show();

      // The returned handle is kept in activationSubscription for onDestroy; the object callback
      // below handles the returned Account and the Throwable callback handles failure.
      activationSubscription = accountsProvider.activate(uri, pushManager.getPushToken())
          .a(new f_2() {
            @Override
            public final void b() { }

            @Override
            public final void a(Object obj) {
              Account account = (Account) obj;

              try {
                // Reloading the accounts can throw IOException, which is turned into an
                // ActivationError dialog instead of the success screen.
                List accounts = accountRepository.getAccounts();

                if (progressDialog.isShowing()) {
                  progressDialog.dismiss();
                }

                showAccountAdded(account, accounts.indexOf(account));

                AnalyticsTracker.trackActivationSucceeded(
                    getApplicationContext(), source.name(), "Acme Account");
              } catch (IOException e) {
                e.printStackTrace();
                if (progressDialog.isShowing()) {
                  progressDialog.dismiss();
                }
                ActivationError err = ActivationError.fromException(getApplicationContext(), e);
                showErrorDialog(err.title, err.message);
              }
            }

            @Override
            public final void a(Throwable error) {
              a_2.a(error, error.getMessage());
              if (progressDialog.isShowing()) {
                progressDialog.dismiss();
              }
              AnalyticsTracker.trackException(
                  getApplicationContext(), AnalyticsEvent.ACTIVATE_FAILED, error, null);
              ActivationError err =
                  ActivationError.fromException(getApplicationContext(), (Exception) error);
              showErrorDialog(err.title, err.message);
            }
          });

      return;
    }

    try {
      OtpAccount account;

      Uri parsedUri = Uri.parse(uri);

      // A missing scheme becomes an empty string so the comparison below fails cleanly;
      // lowercasing with Locale.US keeps the comparison independent of the device locale.
      String scheme = parsedUri.getScheme() == null ? "" : parsedUri.getScheme().toLowerCase(Locale.US);
      String path = parsedUri.getPath();

      // totp or hotp in the authority portion
      String authority = parsedUri.getAuthority();

      // only the otpauth scheme is supported, and the number of digits must be 6 if given
      if (scheme.equals("otpauth") == false) {
        throw new IllegalArgumentException("Activation URL did not match a supported scheme.");
      } else if (parsedUri.getQueryParameter("digits") != null
          && parsedUri.getQueryParameter("digits").equals("6") == false) {
        throw new IllegalArgumentException("Activation URL contains unsupported digit length.");
      }

      // determines if code is hotp or totp authority type
      int codeType;
      long counter;

      // The authority picks the type: totp stores counter 0, hotp requires a counter parameter,
      // and anything else is rejected.
      if (authority.equals("totp")) {
        codeType = OtpType.TOTP;
        counter = 0;
      } else if (authority.equals("hotp")) {
        codeType = OtpType.HOTP;
        if (parsedUri.getQueryParameter("counter") == null) {
          throw new IllegalArgumentException("Counter parameter is required if type is HOTP.");
        } else {
          // A non-numeric counter makes Long.valueOf throw NumberFormatException, which the
          // catch-all below reports as a failed activation.
          counter = Long.valueOf(parsedUri.getQueryParameter("counter"));
        }
      } else {
        throw new IllegalArgumentException(
            "DuoKit only supports HOTP and TOTP for one time passcodes.");
      }

      // secret is the seed for the totp or hotp code
      String secret = parsedUri.getQueryParameter("secret");
      if (secret == null || secret.isEmpty()) {
        throw new IllegalArgumentException("Secret parameter is required.");
      } else if (!Base32Utils.isBase32(secret)) {
        throw new IllegalArgumentException("Secret parameter is required to be base32 encoded.");
      }

      String issuer = parsedUri.getQueryParameter("issuer");
      String label;
      // Worked example: path /Example:alice with no issuer parameter gives label alice and issuer
      // Example; path /alice gives label alice and keeps the issuer parameter, which may be null.
      if (path.contains(":")) { // path contains issuer:label
        label = path.substring(path.indexOf(":") + 1);
        if (issuer == null || issuer.length() == 0) { // take first part of path as issuer if none specified
          issuer = path.substring(1, path.indexOf(":"));
        }
      } else {
        label = path.substring(1); // remove "/"  at the beginning of the path
      }

      params = new ActivationParams(codeType, issuer, label, secret, counter);

      String accountName = params.label;

      // bind icon to resource based on issuer and label if available
      int resourceId = -1;
      // Icons are matched only when an issuer is present; some checks test the issuer and others
      // the label, and the first match in this chain wins. The gmail check is case-sensitive,
      // while the google check lowercases the label first.
      if (params.issuer != null) {
        if (params.issuer.equals("Dropbox")) {
          resourceId = R.drawable.ic_dropbox;
        } else if (params.issuer.equals("Stripe")) {
          resourceId = R.drawable.ic_stripe;
        } else if (params.label.startsWith("LastPass")) {
          resourceId = R.drawable.ic_lastpass;
        } else if (params.label.startsWith("GW2")) {
          resourceId = R.drawable.ic_guildwars2;
        } else if (params.label.startsWith("github.com")) {
          resourceId = R.drawable.ic_github;
        } else if (params.label.startsWith("Coinbase")) {
          resourceId = R.drawable.ic_coinbase;
        } else if (params.label.contains("joyent")) {
          resourceId = R.drawable.ic_joyent;
        } else if (params.label.contains("DigitalOcean")) {
          resourceId = R.drawable.ic_digital_ocean;
        } else if (params.issuer.equals("Evernote")) {
          resourceId = R.drawable.ic_evernote;
        } else if (params.issuer.equals("Microsoft")) {
          resourceId = R.drawable.ic_microsoft;
        } else if (params.issuer.equals("Slack")) {
          resourceId = R.drawable.ic_slack;
        } else if (params.label.contains("gmail")
            || params.label.toLowerCase(Locale.US).contains("google")) {
          resourceId = R.drawable.ic_google;
        }
      }

      Uri icon = null;
      if (resourceId != -1) {
        icon = Uri.parse(String.format("android.resource://%s/%s/%s",
            resources.getResourcePackageName(resourceId),
            resources.getResourceTypeName(resourceId),
            resources.getResourceEntryName(resourceId)));
      }

      AccountBuilder builder = new AccountBuilder().setIcon(icon).setName(accountName);

      AccountKind kind = null;
      if (params.type == OtpType.HOTP) {
          kind = new Hotp(params.secret, params.counter);
      } else if (params.type == OtpType.TOTP) {
          kind = new Totp(params.secret);
      } else {
          throw new IllegalArgumentException(
              "DuoKit only supports HOTP and TOTP for one time passcodes.");
      }

      account = builder.setKind(kind).build();

      // The account is stored first, then the list is read back so indexOf can give its position
      // to showAccountAdded.
      accountRepository.addAccount(account);
      List<OtpAccount> accounts = accountRepository.getAccounts();

      showAccountAdded(account, accounts.indexOf(account));

      AnalyticsTracker.trackActivationSucceeded(this.getApplicationContext(), source.name(), "Third party");

    } catch (Exception ex) {

      a_2.a(ex, ex.getMessage());

      // pick the error message by activation source
      String errorName = ex.getClass().getName();
      AnalyticsTracker.trackActivationFailed(this, source.name(), errorName);
      String activationCode = this.getString(R.string.ACT_THIRDPARTY_FAILED_MSG, "this link");
      if (source.equals(ActivationSource.BARCODE)) {
        activationCode = this.getString(R.string.ACT_THIRDPARTY_FAILED_MSG, "this barcode");
      } else if (source.equals(ActivationSource.MANUAL)) {
        activationCode = this.getString(R.string.ACT_THIRDPARTY_FAILED_MSG, "these credentials");
      }
      showErrorDialog(this.getString(R.string.ACT_FAILED_TITLE), activationCode);
    }
  }

  /**
   * Package-private and shared by the manual button and the no-camera path; it starts manual
   * activation without finishing this screen.
   */
  final void openManualActivation() {
    Intent manualActivationIntent = new Intent(this, ManualActivationActivity.class);
    startActivity(manualActivationIntent);
  }
}
