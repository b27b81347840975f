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
import app.wearable.WearableConfigReader;

import com.welsarix.duokit.model.SystemBackupInfoSource;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import app.dispatch.o3_2;

import j4.v_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import mb.c_2;

import qj.p_2;

// Builds the backup-related services; kind selects which one.
public final class BackupFactory extends Lambda implements Function0 {

    public final int kind;

    public final AppComponent component;

    public BackupFactory(AppComponent component, int kind) {
        super(0);
        this.kind = kind;
        this.component = component;
    }

    /**
     * Kind 4 maps to the settings backup file. Kinds 11 and 13 map to the same third-party secrets
     * file, so the writer (kind 12) and the restorer (kind 14) share one file.
     */
    public final AtomicFile getBackupFile() {
        switch (this.kind) {
            case 4:
                return AppComponent.createInternalFile(this.component, "settings_backup.json");
            case 11:
                return AppComponent.createInternalFile(this.component, "third_party_secrets_backup.json");
            default:
                return AppComponent.createInternalFile(this.component, "third_party_secrets_backup.json");
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ClockedSymmetricStore(this.component.getTelemetry(), (SymmetricUtils) this.component.uiState.getValue());
            case 1:
                return new SecurityAlertRepository(this.component.getSessionGuard(), this.component.getRequestClient(), this.component.getRiskEngine(), this.component.getRequestFactory());
            case 2:
                return new o3_2(this.component.application, 2);
            case 3:
                return new SettingsStore(this.component.getSharedPreferences());
            case 4:
                return getBackupFile();
            case 5:
                AppComponent component = this.component;
                // The handler gets a kind-4 factory rather than a file, so the backup file is
                // created only when the handler invokes it.
                return new SettingsBackupHandler(component.getBackupHelper(), component.getSecureStore(), component.application.getFilesDir(), new BackupFactory(component, 4), component.getGson(), component.getSharedPreferences());
            case 6:
                return new SettingsBackupParser(this.component.getGson());
            case 7:
                return new Settings2(this.component.getSharedPreferences(), false);
            case 8:
                Context context = this.component.application;
                // Mode 0 is Context.MODE_PRIVATE.
                return context.getSharedPreferences(v_2.a(context), 0);
            case 9:
                HashSet hashSet = new HashSet();
                HashMap hashMap = new HashMap();
                // getScopes() is called twice. Adding the first element and then the whole array
                // is harmless because the set drops duplicates.
                Scope firstElement = (Scope) p_2.b2(this.component.getScopes());
                Scope[] scopes = this.component.getScopes();
                Scope[] scopesCopy = Arrays.copyOf(scopes, scopes.length);
                hashSet.add(firstElement);
                hashSet.addAll(Arrays.asList(scopesCopy));
                // m is always requested, whatever the configured scopes contain.
                hashSet.add(GoogleSignInOptions.m);
                // p is dropped whenever q is also present. It is kept when p appears alone.
                if (hashSet.contains(GoogleSignInOptions.q) && hashSet.contains(GoogleSignInOptions.p)) {
                    hashSet.remove(GoogleSignInOptions.p);
                }
                // The list comes from a HashSet, so the scope order is not fixed between runs.
                return new GoogleSignInOptions(3, new ArrayList(hashSet), null, false, false, false, null, null, hashMap, null);
            case 10:
                Application application = this.component.application;
                c_2 availability = c_2.d;
                LongSetting lastBackupAttempt = this.component.getSecureStore().lastBackupAttempt;
                BooleanSetting lastBackupEncrypted = this.component.getSecureStore().lastBackupEncrypted;
                return new SystemBackupInfoSource(application, availability, lastBackupAttempt, lastBackupEncrypted, this.component.getTelemetry());
            case 11:
                return getBackupFile();
            case 12:
                // Kind 11 supplies the file lazily, the same way kind 4 does for settings.
                return new ThirdPartySecretBackup(this.component.getBackupHelper(), this.component.getRequestClient(), new BackupFactory(this.component, 11), this.component.application.getFilesDir(), this.component.getSessionStore());
            case 13:
                return getBackupFile();
            case 14:
                return new SecretBackupRestorer(new BackupFactory(this.component, 13), this.component.getGson(), this.component.getRequestClient());
            case 15:
                Application application1 = this.component.application;
                UriBitmapLoader uriBitmapLoader = new UriBitmapLoader(application1);
                return new UriColorCache(application1, uriBitmapLoader);
            case 16:
                return new TrustedEndpointPusher(this.component.getSessionGuard(), this.component.getRiskEngine());
            case 17:
                return new AppConfigReader(this.component.application);
            case 18:
                return new WearableConfigReader(this.component.application, this.component.getGson());
            // Handles kind 19 and any unlisted kind.
            default:
                Application application2 = this.component.application;
                BooleanSetting booleanSetting = this.component.getSecureStore().hasConnectedWearable;
                BooleanSetting booleanSetting2 = this.component.getSecureStore().hasWearApp;
                return new WearConnectionChecker(application2, booleanSetting, booleanSetting2);
        }
    }
}
