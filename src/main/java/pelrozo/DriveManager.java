/*
 * Builds a Drive client for one Google account, limited to the appdata scope. The account is
 * chosen in a fixed order: the signed-in account; otherwise the saved account name among the
 * device accounts; otherwise the first named device account; otherwise a silent sign-in. Two
 * persisted settings steer that order. One is a flag set once a signed-in account is seen, after
 * which a missing signed-in account means re-authentication. The other is the name of the last
 * chosen account. Each dead end ends in a RecoverableException from createReauthException carrying
 * a sign-in intent.
 */
package pelrozo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.Joiner;
import com.google.api.client.util.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.services.drive.Drive;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DriveManager {
    /**
     * Unit for the silent sign-in wait in getDriveService, which makes that limit 10 seconds.
     */
    public static final TimeUnit defaultTimeUnit = TimeUnit.SECONDS;

    public final SignInUtils googleSignIn;
    public final GoogleSignInOptions signInOptions;
    /**
     * Holds the two persisted values that steer account choice: the flag that a signed-in account
     * was once found, and the name of the last used account.
     */
    public final BackupSettings duoRestoreSettings;

    public DriveManager(SignInUtils googleSignIn, GoogleSignInOptions signInOptions, BackupSettings duoRestoreSettings) {
        Intrinsics.checkNotNullParameter(googleSignIn, "googleSignIn");
        Intrinsics.checkNotNullParameter(signInOptions, "signInOptions");
        Intrinsics.checkNotNullParameter(duoRestoreSettings, "restoreSettings");

        this.googleSignIn = googleSignIn;
        this.signInOptions = signInOptions;
        this.duoRestoreSettings = duoRestoreSettings;
    }

    /**
     * Returns the exception instead of throwing it, so each caller throws it. The intent inside is
     * the sign-in intent built from signInOptions.
     */
    public final RecoverableException createReauthException(Context context, String message) {
        Intent activeGoogleSignInIntent = SignInUtils.getSignInClient(context, signInOptions).getSignInIntent();
        return new RecoverableException(activeGoogleSignInIntent, message);
    }

    public final Drive getDriveService(Context context) {
        try {
            Account account;

            Intrinsics.checkNotNullParameter(context, "context");

            // Last signed-in Google account, read from the sign-in storage under its lock
            GoogleSignInAccount activeAccount = googleSignIn.getLastSignedInAccount(context);

            // First choice: the signed-in account, if it has an email. Finding one sets the flag
            // to true, which from then on rules out the device-account fallbacks below.
            if (activeAccount != null && activeAccount.getEmail() != null) {
                account = new Account(activeAccount.getEmail(), "com.google");
                io.DebugLog.e();
                duoRestoreSettings.backupPostRestSignInUsageSetting.setValue(Boolean.TRUE);
            } else if (Intrinsics.areEqual(duoRestoreSettings.backupPostRestSignInUsageSetting.getValue(), true)) {
                throw createReauthException(context, "DRIVE-REST: Cannot find active Google account (condition: user was previously active after using the REST sign-in flow.)");
            } else {
                // Second choice: the saved name must exactly match a device account of type
                // com.google. If that account is gone, re-authentication is required rather than
                // picking another account.
                String savedDriveEmailAddress = duoRestoreSettings.getBackupAccountName();
                if (savedDriveEmailAddress != null) {
                    Account[] androidAccounts = AccountManager.get(context).getAccountsByType("com.google");
                    Intrinsics.checkNotNullExpressionValue(androidAccounts, "GoogleAccountManager(context).accounts");
                    account = null;
                    for (Account androidAccount : androidAccounts) {
                        if (Intrinsics.areEqual(androidAccount.name, savedDriveEmailAddress)) {
                            account = androidAccount;
                            break;
                        }
                    }
                    if (account == null) {
                        throw createReauthException(context, "DRIVE-REST: Cannot find active Google account (condition: account previously seen now missing (name change? password change?))");
                    }
                } else {
                    Account[] androidAccounts = AccountManager.get(context).getAccountsByType("com.google");
                    Intrinsics.checkNotNullExpressionValue(androidAccounts, "GoogleAccountManager(context).accounts");
                    List<String> androidAccountNames = new ArrayList<String>(androidAccounts.length);
                    for (Account candidate : androidAccounts) {
                        androidAccountNames.add(candidate.name);
                    }
                    io.DebugLog.e();

                    account = null;
                    // Third choice, used when no name was ever saved: the first device Google
                    // account with a non-null name, in the order AccountManager returns them.
                    for (Account candidate : androidAccounts) {
                        if (candidate.name != null) {
                            account = candidate;
                            break;
                        }
                    }

                    if (account == null) {
                        io.DebugLog.e();
                        // Last choice: a silent sign-in, waited on for at most 10 seconds. A null
                        // account or a null email both lead to re-authentication.
                        try {
                            Task task = SignInUtils.getSignInClient(context, signInOptions).silentSignIn();
                            Intrinsics.checkNotNullExpressionValue(task, "googleSignIn.getClient(c…InOptions).silentSignIn()");
                            GoogleSignInAccount result = (GoogleSignInAccount) Tasks.await(task, 10L, defaultTimeUnit);
                            if (result == null) {
                                throw createReauthException(context, "DRIVE-REST: Cannot find active Google account (condition: no indication user was ever active in Drive on this device and brute force returned null.)");
                            }
                            account = result.getEmail() != null ? new Account(result.getEmail(), "com.google") : null;
                            if (account == null) {
                                throw createReauthException(context, "DRIVE-REST: Cannot find active Google account (condition: no indication user was ever active in Drive on this device and brute force returned null.)");
                            }
                            io.DebugLog.e();
                        } catch (Throwable e) {
                            io.DebugLog.d();
                            if (!(e instanceof RecoverableException)) {
                                throw createReauthException(context, "DRIVE-REST: Cannot find active Google account (condition: no indication user was ever active in Drive on this device and brute force threw exception.)");
                            } else {
                                throw e;
                            }
                        }
                    }
                }
            }

            // Every path that reaches here has a non-null account. Its name is saved, so a later
            // call without a signed-in account takes the saved-name path and needs this same
            // account to still exist. Example: device account A is chosen here and later removed;
            // the next such call throws a re-authentication exception.
            final String email = account.name;
            Intrinsics.checkNotNullExpressionValue(email, "account.name");
            io.DebugLog.e();
            duoRestoreSettings.backupAccountNameSetting.setValue(email);

            // Access is limited to the single drive.appdata scope; the precondition only confirms
            // that the list is not empty.
            Collection scopeList = java.util.Collections.singletonList("https://www.googleapis.com/auth/drive.appdata");
            Preconditions.checkArgument(scopeList.iterator().hasNext());
            String scopes = "oauth2: " + Joiner.on(' ').join(scopeList);

            // The credential is bound to the chosen account by name, so tokens are requested for
            // that account.
            GoogleAccountCredential credential = new GoogleAccountCredential(context, scopes);
            credential.setSelectedAccountName(account.name);

            // drive.root.url points the client at another Drive server (a stand-in); unset, it is Google's.
            return new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                    .setRootUrl(System.getProperty("drive.root.url", Drive.DEFAULT_ROOT_URL))
                    .setApplicationName(context.getPackageName())
                    .build();
        } catch (Throwable thrown) {
            // Any failure, including the RecoverableException from account choice, leaves
            // unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin callers expect
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
