/*
 * Produces one backup-related object per invoke, picked by the kind fixed at construction, with
 * every dependency drawn from the shared DuoKitComponent. Kinds 4, 11 and 13 yield AtomicFile
 * handles for internal JSON files. Kinds 5, 12 and 14 build handlers that receive a new
 * BackupFactory of one of those file kinds rather than the file itself, so the file is produced
 * only when the handler calls it. Other kinds build stores, Google sign-in options, a backup
 * status source and wearable helpers. The factory keeps no results of its own between calls.
 */
package app.device.di;

import android.app.Application;
import android.content.Context;
import android.util.AtomicFile;

import pelrozo.SecretBackupRestorer;
import pelrozo.SettingsBackupHandler;
import pelrozo.ThirdPartySecretBackup;

import app.alerts.SecurityAlertRepository;
import app.feedback.UriBitmapLoader;
import app.feedback.UriColorCache;
import app.feedback.WearConnectionChecker;
import app.keyrotation.push.AppConfigReader;
import app.keyrotation.push.TrustedEndpointPusher;
import app.keystore.SymmetricUtils;
import app.prefs.BooleanSetting;
import app.prefs.LongSetting;
import app.prefs.Settings2;
import app.prefs.SettingsStore;
import app.settingsbackup.SettingsBackupParser;
import app.symmetric.ClockedSymmetricStore;
import app.wearable.WearableMessageSender;

import com.welsarix.duokit.model.SystemBackupInfoSource;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.GoogleApiAvailability;

import androidx.preference.PreferenceManager;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


// Builds the backup-related services; kind selects which one.
public final class BackupFactory extends Lambda implements Function0 {

    /**
     * Selects what invoke and getBackupFile produce; it is fixed at construction, so one instance
     * builds the same kind on every call.
     */
    public final int kind;

    /**
     * Supplies every dependency and the application context; the factory only reads from it.
     */
    public final DuoKitComponent component;

    public BackupFactory(DuoKitComponent component, int kind) {
        // Arity 0 matches Function0, so callers invoke it with no arguments.
        super(0);
        this.kind = kind;
        this.component = component;
    }

    /**
     * Maps the kind to an internal file name and asks the component for its AtomicFile. Kind 4
     * gives settings_backup.json, while kind 11 and every other kind, 13 included, give
     * third_party_secrets_backup.json.
     */
    public final AtomicFile getBackupFile() {
        switch (this.kind) {
            case 4:
                return DuoKitComponent.createInternalFile(this.component, "settings_backup.json");
            case 11:
                return DuoKitComponent.createInternalFile(this.component, "third_party_secrets_backup.json");
            default:
                return DuoKitComponent.createInternalFile(this.component, "third_party_secrets_backup.json");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ClockedSymmetricStore(this.component.getClock(), (SymmetricUtils) this.component.symmetricUtils.getValue());
            case 1:
                return new SecurityAlertRepository(this.component.getDuoApiClient(), this.component.getRequestClient(), this.component.getPushRegistrar(), this.component.getNotificationManagerCompat());
            case 3:
                return new SettingsStore(this.component.getSharedPreferences());
            case 4:
                return getBackupFile();
            case 5:
                DuoKitComponent component = this.component;
                // The fourth argument is a kind-4 factory, not a file, so SettingsBackupHandler
                // gets a way to open settings_backup.json and decides when to call it.
                return new SettingsBackupHandler(component.getAutoRestoreFeature(), component.getSettings(), component.application.getFilesDir(), new BackupFactory(component, 4), component.getGson(), component.getSharedPreferences());
            case 6:
                return new SettingsBackupParser(this.component.getGson());
            case 7:
                return new Settings2(this.component.getSharedPreferences(), false);
            case 8:
                Context context = this.component.application;
                // The default preferences file, opened with Context.MODE_PRIVATE.
                return PreferenceManager.getDefaultSharedPreferences(context);
            case 9:
                // Google sign-in for the Drive backup: the component's scopes plus the profile
                // (GoogleSignInOptions.Builder drops games_lite when games is also asked for).
                Scope[] scopes = this.component.getScopes();
                // requestScopes takes a first Scope plus varargs, so the array is split: for a
                // two-element array, scopes[0] goes first and rest holds the one remaining scope.
                // An empty array fails here, because copyOfRange rejects a start of 1 past an end
                // of 0.
                Scope[] rest = Arrays.copyOfRange(scopes, 1, scopes.length);
                return new GoogleSignInOptions.Builder().requestScopes(scopes[0], rest).requestProfile().build();
            case 10:
                Application application = this.component.application;
                GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
                LongSetting lastBackupAttempt = this.component.getSettings().lastBackupAttemptTime;
                BooleanSetting lastBackupEncrypted = this.component.getSettings().encryptedBackupAvailable;
                // Passes the setting objects themselves rather than their current values, together
                // with the component's clock and the shared GoogleApiAvailability instance.
                return new SystemBackupInfoSource(application, availability, lastBackupAttempt, lastBackupEncrypted, this.component.getSettings().restoreDuration, this.component.getClock(), this.component.getSettings().fipsAvailableDuringBackup);
            case 11:
                return getBackupFile();
            case 12:
                // Hands over a kind-11 factory, so ThirdPartySecretBackup opens its backup file on
                // demand.
                return new ThirdPartySecretBackup(this.component.getAutoRestoreFeature(), this.component.getRequestClient(), new BackupFactory(this.component, 11), this.component.application.getFilesDir(), this.component.getBackupSettings());
            case 13:
                return getBackupFile();
            case 14:
                // The kind-13 factory goes through getBackupFile's default branch, which yields
                // the same third_party_secrets_backup.json name that kind 11 uses.
                return new SecretBackupRestorer(new BackupFactory(this.component, 13), this.component.getGson(), this.component.getRequestClient());
            case 15:
                Application application1 = this.component.application;
                // The bitmap loader is built here and handed only to this cache, and each invoke
                // makes a new pair.
                UriBitmapLoader uriBitmapLoader = new UriBitmapLoader(application1);
                return new UriColorCache(application1, uriBitmapLoader);
            case 16:
                return new TrustedEndpointPusher(this.component.getDuoApiClient(), this.component.getPushRegistrar());
            case 17:
                return new AppConfigReader(this.component.application);
            case 18:
                return new WearableMessageSender(this.component.application, this.component.getGson());
            default:
                // Kind 2, which has no case of its own, and any kind above 18 end here and build a
                // WearConnectionChecker over the two wearable flags.
                Application application2 = this.component.application;
                BooleanSetting booleanSetting = this.component.getSettings().hasConnectedWearable;
                BooleanSetting booleanSetting2 = this.component.getSettings().hasDuoWear;
                return new WearConnectionChecker(application2, booleanSetting, booleanSetting2);
        }
    }
}
