package com.welsarix.duomobile.restore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.backup.BackupAgent;
import android.app.backup.FullBackupDataOutput;
import android.os.ParcelFileDescriptor;

import androidx.preference.PreferenceManager;

import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.DuoServiceStandIn;
import com.welsarix.duomobile.ui.account_list.MainScreen;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import accounts.DuoAccount;
import accounts.OtpAccount;
import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;
import app.account.store.AccountStore;
import app.accounts.TotpGenerator;
import app.device.di.DuoKitComponentApi;
import app.di.DependencyProvider;
import app.di.FeatureRepository;
import app.keystore.EncryptedSecret;
import app.keystore.EncryptionKey;
import app.restore.BackupComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pelrozo.AutoRestoreKeyStore;

/**
 * The Android backup agent that the manifest names: a full backup carries the third-party secrets
 * (device-to-device always, cloud only when the user backs up secrets), and restoring that file
 * gives the secrets back to accounts that arrived without them; the whole archive, restored into a
 * fresh install, brings the accounts back with their secrets, and a Duo account's instant-restore
 * key, and the settings and the backup receipt files go to their own handlers.
 */
@RunWith(RobolectricTestRunner.class)
public class DuoBackupAgentTest {
    private static final String SECRET = "JBSWY3DPEHPK3PXP";

    private DuoMobileApplication app;
    private AccountStore store;
    private File secretsFile;

    @Before
    public void setUp() {
        app = (DuoMobileApplication) RuntimeEnvironment.getApplication();
        // An installed app always has a native library folder; the framework's backup code needs it.
        app.getApplicationInfo().nativeLibraryDir = new File(app.getDataDir(), "lib").getPath();
        DuoKitComponentApi base = app.getAppComponent().baseComponent;
        FeatureRepository features = base.getFeatureRepository();
        features.setOverride("autoRestore", true);
        features.setOverride("autoRestoreForAllAkeys", true);
        store = base.getRequestClient();
        store.upsertAccount(account(new TotpGenerator(SECRET)));
        secretsFile = new File(app.getFilesDir(), "duokit/third_party_secrets_backup.json");
    }

    /** A third-party account as the add-account screen makes it, with or without its secret. */
    private static ThirdPartyAccount account(TotpGenerator generator) {
        ThirdPartyAccount account = new ThirdPartyAccount(null, null, "Example", null, "pkey-1", generator);
        account.serviceTypeLabel = new ServiceTypeLabel("Example", true);
        return account;
    }

    @Test
    public void deviceTransferCarriesSecretsBackToAccountsWithoutThem() throws Exception {
        Robolectric.setupBackupAgent(DuoBackupAgent.class)
                .onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE, BackupAgent.FLAG_DEVICE_TO_DEVICE_TRANSFER));
        assertTrue(secretsFile.exists());
        byte[] backup = Files.readAllBytes(secretsFile.toPath());
        assertTrue(new String(backup, StandardCharsets.UTF_8).contains("pkey-1"));
        assertTrue(secretsFile.delete());

        // The new phone has the account, but not its secret.
        store.upsertAccount(account(null));
        File received = new File(app.getCacheDir(), "received");
        Files.write(received.toPath(), backup);
        DuoBackupAgent agent = Robolectric.setupBackupAgent(DuoBackupAgent.class);
        // The restore handler reads and closes the descriptor, as the system's restore expects.
        ParcelFileDescriptor data = ParcelFileDescriptor.open(received, ParcelFileDescriptor.MODE_READ_ONLY);
        agent.onRestoreFile(data, backup.length, secretsFile, 1, 0600, 0);
        agent.onRestoreFinished();
        assertFalse(secretsFile.exists());

        // Another transfer from the new phone carries the restored secret again.
        Robolectric.setupBackupAgent(DuoBackupAgent.class)
                .onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE, BackupAgent.FLAG_DEVICE_TO_DEVICE_TRANSFER));
        assertArrayEquals(backup, Files.readAllBytes(secretsFile.toPath()));
    }

    @Test
    public void fileNoHandlerClaimsIsReadToItsEndBeforeTheNext() throws Exception {
        Robolectric.setupBackupAgent(DuoBackupAgent.class)
                .onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE, BackupAgent.FLAG_DEVICE_TO_DEVICE_TRANSFER));
        byte[] backup = Files.readAllBytes(secretsFile.toPath());
        assertTrue(secretsFile.delete());
        store.upsertAccount(account(null));

        // As on a phone, the files come through a pipe; the first, 2000 bytes no handler claims,
        // arrives in two parts, then the secrets backup.
        File pipe = new File(app.getCacheDir(), "restore");
        assertEquals(0, new ProcessBuilder("mkfifo", pipe.getPath()).start().waitFor());
        byte[] rest = new byte[1000 + backup.length];
        System.arraycopy(backup, 0, rest, 1000, backup.length);
        DuoBackupAgent agent = Robolectric.setupBackupAgent(DuoBackupAgent.class);
        try (RandomAccessFile out = new RandomAccessFile(pipe, "rw");
             ParcelFileDescriptor data = ParcelFileDescriptor.open(pipe, ParcelFileDescriptor.MODE_READ_ONLY)) {
            out.write(new byte[1000]);
            new Thread(() -> {
                try {
                    Thread.sleep(500);
                    out.write(rest);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }).start();
            agent.onRestoreFile(data.dup(), 2000, new File(app.getFilesDir(), "other.bin"), BackupAgent.TYPE_FILE, 0600, 0);
            agent.onRestoreFile(data.dup(), backup.length, secretsFile, BackupAgent.TYPE_FILE, 0600, 0);
        }
        agent.onRestoreFinished();

        Robolectric.setupBackupAgent(DuoBackupAgent.class)
                .onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE, BackupAgent.FLAG_DEVICE_TO_DEVICE_TRANSFER));
        assertArrayEquals(backup, Files.readAllBytes(secretsFile.toPath()));
    }

    @Test
    public void cloudBackupLeavesSecretsOutUnlessTheUserBacksThemUp() {
        FullBackupDataOutput cloud = new FullBackupDataOutput(Long.MAX_VALUE, BackupAgent.FLAG_CLIENT_SIDE_ENCRYPTION_ENABLED);
        Robolectric.setupBackupAgent(DuoBackupAgent.class).onFullBackup(cloud);
        assertFalse(secretsFile.exists());

        app.getAppComponent().baseComponent.getBackupSettings().setBackupEnabled(true);
        Robolectric.setupBackupAgent(DuoBackupAgent.class).onFullBackup(cloud);
        assertTrue(secretsFile.exists());
    }

    /** Plays the platform's tar writer: each file the agent hands to fullBackupFile goes into the archive. */
    @Implements(className = "android.app.backup.FullBackup", isInAndroidSdk = false)
    public static class ShadowFullBackup {
        static final List<File> ARCHIVE = new ArrayList<>();

        @Implementation
        protected static int backupToTar(String packageName, String domain, String linkDomain, String rootPath,
                String path, FullBackupDataOutput output) {
            ARCHIVE.add(new File(path));
            return 0;
        }
    }

    @Test
    @Config(shadows = ShadowFullBackup.class)
    public void deviceTransferRestoredIntoAFreshInstallBringsTheAccountsBack() throws Exception {
        MainScreen.addAccount("carol@example.com");
        List<OtpAccount> accounts = new ArrayList<>(store.getAccounts());
        Map<File, byte[]> archive = transferToAFreshInstall();
        File settingsFile = new File(app.getFilesDir(), "duokit/settings_backup.json");
        File receiptFile = new File(app.getFilesDir(), "duokit/backup_receipt.json");
        assertTrue(archive.containsKey(settingsFile));

        // What the app loads from disk when it next starts.
        AccountStore restored = ((BackupComponent) new DependencyProvider(5, Robolectric.setupBackupAgent(DuoBackupAgent.class))
                .invoke()).getRequestClient();
        assertEquals(accounts.size(), restored.getAccounts().size());
        for (OtpAccount account : accounts) {
            assertEquals(account.getOtpGenerator(), restored.findAccount(account.pkey).getOtpGenerator());
        }
        assertArrayEquals(archive.get(receiptFile), Files.readAllBytes(receiptFile.toPath()));
    }

    @Test
    @Config(shadows = ShadowFullBackup.class)
    public void duoAccountsInstantRestoreKeyComesBackInAFreshInstall() throws Exception {
        DuoServiceStandIn duo = DuoServiceStandIn.start();
        try {
            // Activated at the service for an organisation with instant restore: it enrolled a restore key.
            DuoAccount account = duo.activate("alice", true);
            String key = restoreKey(app.getAppComponent().baseComponent.getAutoRestoreKeyStore(), account);
            assertNotNull(key);

            transferToAFreshInstall();
            BackupComponent restored = (BackupComponent) new DependencyProvider(5, Robolectric.setupBackupAgent(DuoBackupAgent.class)).invoke();
            assertEquals(key, restoreKey(restored.getAutoRestoreKeyStore(), restored.getRequestClient().findDuoAccount(account.pkey)));
        } finally {
            duo.stop();
        }
    }

    /**
     * A device-to-device transfer as the platform runs it, restored into a fresh install (no app
     * data; the platform hands the agent each archived file, then ends); the archive.
     */
    private Map<File, byte[]> transferToAFreshInstall() throws Exception {
        // As on a phone, the credential-protected storage the agent backs up is the app's data dir.
        File protectedDir = new File(app.getApplicationInfo().credentialProtectedDataDir);
        deleteTree(protectedDir);
        Files.createSymbolicLink(protectedDir.toPath(), app.getDataDir().toPath());
        ShadowFullBackup.ARCHIVE.clear();
        Robolectric.setupBackupAgent(DuoBackupAgent.class)
                .onFullBackup(new FullBackupDataOutput(Long.MAX_VALUE, BackupAgent.FLAG_DEVICE_TO_DEVICE_TRANSFER));
        Map<File, byte[]> archive = new LinkedHashMap<>();
        for (File file : ShadowFullBackup.ARCHIVE) {
            if (file.isFile()) {
                archive.put(file, Files.readAllBytes(file.toPath()));
            }
        }

        deleteTree(app.getFilesDir());
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        DuoBackupAgent agent = Robolectric.setupBackupAgent(DuoBackupAgent.class);
        for (Map.Entry<File, byte[]> entry : archive.entrySet()) {
            File received = File.createTempFile("received", null, app.getCacheDir());
            Files.write(received.toPath(), entry.getValue());
            try (ParcelFileDescriptor data = ParcelFileDescriptor.open(received, ParcelFileDescriptor.MODE_READ_ONLY)) {
                agent.onRestoreFile(data, entry.getValue().length, entry.getKey(), BackupAgent.TYPE_FILE, 0600, 0);
            }
        }
        agent.onRestoreFinished();
        return archive;
    }

    /** The instant-restore private key the key store holds for the account, or null. */
    private static String restoreKey(AutoRestoreKeyStore keys, DuoAccount account) throws Exception {
        if (account.displayName == null || account.serialNumber == null || account.logoUrl == null) {
            return null;
        }
        EncryptedSecret held = new EncryptedSecret(account.displayName, new EncryptionKey(account.serialNumber, account.logoUrl));
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> keys.getDecryptor().decrypt(held, continuation));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }
}
