package pelrozo;

import android.app.Application;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.AtomicFile;

import com.welsarix.duokit.model.DeviceInfo;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import app.account.store.AccountRepository;
import app.account.store.AccountsRepository;
import clock.Clock;
import io.Analytics;
import app.device.di.ProviderFactory;
import accounts.DuoAccount;
import accounts.ThirdPartyAccount;

/**
 * Builds a JSON restore receipt about this device and its accounts, and copies incoming receipt
 * data into the same receipt file.
 */
public final class ReceiptBackup implements BackupFileAccess {
    public final File backupDirectory;
    public final DeviceInfo deviceInfo;
    public final BackupSettings restoreSettings;
    public final Context context;
    public final ak.n_2 receiptWriter;
    public final ak.k_2 inputStreamOpener;
    public final ak.o_2 timestampFormatter;
    public final Clock clock;
    public final pg.n_2 gson;
    public final AutoRestoreFeature autoRestoreFeature;
    public final pj.k_2 receiptFileLazy;
    public final AccountsRepository accountsRepository;

    public ReceiptBackup(Application app, ProviderFactory storage, AutoRestoreFeature autoRestoreFeature, Clock clock,
            DeviceInfo deviceInfo, AccountsRepository accountsRepository, BackupSettings restoreSettings, File backupDirectory, pg.n_2 gson) {
        AccountStorage fileWriter = AccountStorage.INSTANCE;
        DescriptorStreamOpener inputStreamOpener = DescriptorStreamOpener.INSTANCE;
        DateTimeFormatFunction timestampFormatter = DateTimeFormatFunction.formatter;
        ah.g_2.G(app, "context");
        ah.g_2.G(autoRestoreFeature, "autoRestoreFeature");
        ah.g_2.G(clock, "clock");
        ah.g_2.G(deviceInfo, "deviceInfo");
        ah.g_2.G(accountsRepository, "accountsRepository");
        ah.g_2.G(restoreSettings, "restoreSettings");
        this.context = (Context) app;
        this.autoRestoreFeature = autoRestoreFeature;
        this.clock = clock;
        this.deviceInfo = deviceInfo;
        this.accountsRepository = accountsRepository;
        this.restoreSettings = restoreSettings;
        this.backupDirectory = backupDirectory;
        this.gson = gson;
        this.receiptWriter = fileWriter;
        this.inputStreamOpener = inputStreamOpener;
        this.timestampFormatter = timestampFormatter;
        // The receipt file comes from the storage provider only on the first getValue() call, so
        // construction touches no files.
        app.lambdas.LazyInitializer initializer = new app.lambdas.LazyInitializer(storage, 5);
        this.receiptFileLazy = new pj.k_2(initializer);
    }

    @Override
    public Object resolveFile(int i, Continuation continuation) {
        boolean shouldAutoRestore = this.autoRestoreFeature.shouldAutoRestore();
        File file = null;
        if (!shouldAutoRestore) {
            Analytics.info();
        } else {
            boolean used_d2d = (i & 2) != 0;
            boolean e2e_available = (i & 1) != 0;
            // The array has exactly ten slots, indexes 0 to 9, so a new receipt key needs a larger
            // array.
            pj.g_2[] receiptEntries = new pj.g_2[10];
            receiptEntries[0] = new pj.g_2("autoRestoreVersion", "1.0");
            Long time = this.clock.currentTimeMillis();
            Integer styleFlags = 21;
            Object formattedDate = this.timestampFormatter.invoke(this.context, time, styleFlags);
            receiptEntries[1] = new pj.g_2("timestamp", formattedDate);
            DeviceInfo deviceInfo = this.deviceInfo;
            String osVersion = deviceInfo.getOsVersion();
            // A null version is written as "unknown" so the key is always present in the receipt.
            Object osVersion2 = osVersion == null ? "unknown" : osVersion;
            receiptEntries[2] = new pj.g_2("osVersion", osVersion2);
            String appVersion = deviceInfo.getAppVersion();
            Object appVersion2 = appVersion == null ? "unknown" : appVersion;
            receiptEntries[3] = new pj.g_2("appVersion", appVersion2);
            AccountRepository repository = (AccountRepository) this.accountsRepository;
            // Each of the three counts below makes its own getAccounts() call and filters by
            // class.
            Iterable accounts = (Iterable) repository.getAccounts();
            ArrayList duoAccounts = new ArrayList();
            for (Object item : accounts) {
                if (item instanceof DuoAccount) {
                    duoAccounts.add(item);
                }
            }
            Integer duoCount = duoAccounts.size();
            receiptEntries[4] = new pj.g_2("duoAccountCount", duoCount);
            Iterable accounts2 = (Iterable) repository.getAccounts();
            ArrayList duoAccounts2 = new ArrayList();
            for (Object item2 : accounts2) {
                if (item2 instanceof DuoAccount) {
                    duoAccounts2.add(item2);
                }
            }
            // Counts only DuoAccounts whose hasAccentColor() is true; an empty list gives 0.
            int irEnabled = 0;
            if (duoAccounts2.isEmpty()) {
                irEnabled = 0;
            } else {
                for (Object account : duoAccounts2) {
                    DuoAccount duoAccount = (DuoAccount) account;
                    if (duoAccount.hasAccentColor()) {
                        irEnabled++;
                        // This is reached only if the count wraps past Integer.MAX_VALUE.
                        if (irEnabled < 0) {
                            ah.g_2.A1();
                            throw null;
                        }
                    }
                }
            }
            Integer irCount = irEnabled;
            receiptEntries[5] = new pj.g_2("duoAccountWithIrCount", irCount);
            Iterable accounts3 = (Iterable) repository.getAccounts();
            ArrayList thirdPartyAccounts = new ArrayList();
            for (Object item3 : accounts3) {
                if (item3 instanceof ThirdPartyAccount) {
                    thirdPartyAccounts.add(item3);
                }
            }
            Integer thirdPartyCount = thirdPartyAccounts.size();
            receiptEntries[6] = new pj.g_2("3pAccountCount", thirdPartyCount);
            // The stored key is 3pSecretAndBackupEnabled, but its value is isOtpSecretEnabled()
            // alone.
            boolean otpSecretEnabled = this.restoreSettings.isOtpSecretEnabled();
            Boolean secretBackedUp = otpSecretEnabled;
            receiptEntries[7] = new pj.g_2("3pSecretAndBackupEnabled", secretBackedUp);
            Boolean e2eFlag = e2e_available;
            receiptEntries[8] = new pj.g_2("endToEndEncryptionAvailable", e2eFlag);
            Boolean usedD2dFlag = used_d2d;
            receiptEntries[9] = new pj.g_2("usedD2DTransfer", usedD2dFlag);
            Map payload = qj.c0_2.O0(receiptEntries);
            String jsonString = this.gson.i(payload);
            Analytics.info();
            pj.k_2 receiptFile = this.receiptFileLazy;
            Object value = receiptFile.getValue();
            ah.g_2.F(jsonString, "receiptData");
            Charset charset = pm.a_2.a;
            byte[] bytes = ((String) jsonString).getBytes(charset);
            ah.g_2.F(bytes, "this as java.lang.String).getBytes(charset)");
            // The bytes go to the lazily created receipt file; the path returned is that file's
            // base file.
            this.receiptWriter.j(value, bytes);
            file = ((AtomicFile) receiptFile.getValue()).getBaseFile();
        }
        return file;
    }

    @Override
    public boolean copyFromDescriptor(ParcelFileDescriptor pfd, long maxSizeBytes, File destination) {
        ah.g_2.G(pfd, "data");
        ah.g_2.G(destination, "destination");
        pj.k_2 receiptFile = this.receiptFileLazy;
        File baseFile = ((AtomicFile) receiptFile.getValue()).getBaseFile();
        File absolute = baseFile.getAbsoluteFile();
        ah.g_2.F(absolute, "backupReceiptFile.value.baseFile.absoluteFile");
        File file = dk.a_2.Y(absolute, this.backupDirectory);
        boolean isWithin = dk.a_2.Q(destination, file);
        boolean result = false;
        // A refused destination returns before any bytes are read or written.
        if (!isWithin) {
            destination.getAbsolutePath();
            file.toString();
            Analytics.info();
            return false;
        }
        byte[] bytes;
        try {
            // The buffer holds exactly maxSizeBytes bytes, is filled by a single read() call, and
            // is written out whole.
            bytes = new byte[(int) maxSizeBytes];
            FileDescriptor fileDescriptor = pfd.getFileDescriptor();
            ah.g_2.F(fileDescriptor, "data.fileDescriptor");
            Closeable closeable = (Closeable) this.inputStreamOpener.invoke(fileDescriptor);
            try {
                FileInputStream fis = (FileInputStream) closeable;
                fis.read(bytes);
            } catch (Throwable th) {
                og.a_2.w(closeable, th);
                throw th;
            }
            og.a_2.w(closeable, (Throwable) null);
        } catch (Exception e3) {
            Analytics.error();
            return result;
        }
        // the copy counts as done once the stream was read and closed
        result = true;
        // Write failures are logged, yet the method still returns true because result is already
        // set.
        try {
            ak.n_2 fileWriter = this.receiptWriter;
            Object value = receiptFile.getValue();
            fileWriter.j(value, bytes);
            return result;
        } catch (Exception e4) {
        }
        Analytics.error();
        return result;
    }
}
