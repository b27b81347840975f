package pelrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import accounts.OtpAccount;
import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;
import app.account.store.AccountStore;
import app.accounts.TotpGenerator;
import app.core.AppComponent;
import app.device.di.DuoKitComponentApi;
import app.keystore.PasswordHashParams;
import app.restore.thirdparty.ThirdPartyRestoreViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import serialization.AccountSerializer;

/**
 * The third-party accounts' Drive backup: the recovery password set on the old phone encrypts the
 * OTP secrets, the accounts come back without them, and on the new phone's enter-password screen
 * only that password brings the secrets back, each wrong one using up an attempt.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordBackupRestoreTest {
    private static final String SECRET = "JBSWY3DPEHPK3PXP";
    private static final String PASSWORD = "violet-harbour-1987";

    @Test
    public void secretsEncryptedWithTheRecoveryPasswordComeBackOnlyWithIt() throws Exception {
        DuoMobileApplication app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        DuoKitComponentApi base = app.getAppComponent().baseComponent;
        AccountStore store = base.getRequestClient();
        RecoveryKeyStore keys = base.getPolicyStore();
        DriveBackupManager drive = base.getAppSettings().driveBackupManager;

        // Old phone: a third-party account, and the recovery password as the set-password screen
        // stores it.
        store.upsertAccount(account(new TotpGenerator(SECRET)));
        keys.storeKeyBundle(keys.createRecoveryKey(new NormalizedText(PASSWORD), new PasswordHashParams(
                PasswordHashParams.OPS_LIMIT_MODERATE, PasswordHashParams.MEM_LIMIT_MODERATE, PasswordHashParams.ALG_DEFAULT, null)));
        keys.keyVersionSetting.setValue(6);

        // The three Drive files as DriveBackupManager.upload writes them.
        AccountSerializer serializer = drive.accountSerializer;
        String accountsJson = serializer.backupGson.toJson(store.getAccounts());
        String secretsJson = serializer.secretBackupGsonFactory.create(keys.unwrapKey())
                .toJson(AccountSerializer.getGeneratorsByPkey(store.getAccounts()));
        String cryptoParams = (String) drive.getCryptoParams().get("DUO_SECRET_BACKUP_CRYPTO_PARAMS");
        assertFalse(accountsJson.contains(SECRET));
        assertFalse(secretsJson.contains(SECRET));

        // New phone: no recovery key yet; the backup read as readDriveBackup reads it, and its
        // accounts, which come without their secrets, stored as the restore stores them.
        keys.wrappedKeySetting.setValue(null);
        BackupRestoreState backup = new BackupRestoreState(serializer, drive.settingsBackupSerializer);
        backup.parseAccountsJson(accountsJson);
        backup.loadSecrets(secretsJson, keys);
        backup.parseSodiumParams(cryptoParams);
        assertTrue(backup.hasSecrets());
        OtpAccount restored = (OtpAccount) backup.accounts.get(0);
        assertEquals("Example", restored.name);
        assertNull(restored.getOtpGenerator());
        store.upsertAccount(restored);

        // The enter-password screen, given the backup as the restore check leaves it.
        DriveBackupProvider.cachedBackup = backup;
        AppComponent component = app.getAppComponent();
        ThirdPartyRestoreViewModel screen = new ThirdPartyRestoreViewModel(app, component.getRestoreDependencies(),
                component.getRecoveryKeyStore(), new DriveBackupProvider(), component.getDuoRestoreRepository(),
                component.getBackupSettings(), component.getUserPropertyLogger());

        check(screen, "violet-harbour-1988");
        assertEquals(app.getResources().getQuantityString(R.plurals.enter_third_party_restore_password_error, 5, 5),
                screen.getAttemptsMessage().getValue());
        assertNull(store.findAccount("pkey-1").getOtpGenerator());

        check(screen, PASSWORD);
        assertEquals(new TotpGenerator(SECRET), store.findAccount("pkey-1").getOtpGenerator());
        assertTrue(component.getBackupSettings().isOtpSecretEnabled());
    }

    private static ThirdPartyAccount account(TotpGenerator generator) {
        ThirdPartyAccount account = new ThirdPartyAccount(null, null, "Example", null, "pkey-1", generator);
        account.serviceTypeLabel = new ServiceTypeLabel("Example", true);
        return account;
    }

    private static void check(ThirdPartyRestoreViewModel screen, String password) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> screen.checkPassword(password, continuation));
    }
}
