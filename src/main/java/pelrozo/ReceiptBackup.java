/*
 * Supplies and accepts the backup receipt file. When auto restore is allowed, resolveFile builds a
 * JSON receipt from the clock, device info, repository account counts and backup settings. It
 * passes the receipt to receiptWriter with the AtomicFile obtained once from the lazy storage
 * function, then returns that file's base file. copyFromDescriptor takes incoming data only when
 * the destination path ends with the receipt's path relative to backupDirectory, then reads the
 * descriptor and hands the bytes to receiptWriter for the same receipt file. The writer, stream
 * opener and date formatter are fixed singletons set in the constructor.
 */
package pelrozo;

import android.app.Application;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.util.AtomicFile;

import com.welsarix.duokit.model.DeviceInfo;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import com.google.gson.Gson;

import app.account.store.AccountsRepository;
import clock.Clock;
import io.Analytics;
import kotlin.jvm.functions.Function0;
import accounts.DuoAccount;
import accounts.ThirdPartyAccount;

public final class ReceiptBackup implements BackupFileAccess {
    public final File backupDirectory;
    public final DeviceInfo deviceInfo;
    public final BackupSettings restoreSettings;
    public final Context context;
    public final Function2 receiptWriter;
    public final Function1 inputStreamOpener;
    public final Function3 timestampFormatter;
    public final Clock clock;
    public final Gson gson;
    public final AutoRestoreFeature autoRestoreFeature;
    /**
     * Built from storage on first access and then reused, so both methods work on one AtomicFile.
     */
    public final Lazy receiptFileLazy;
    public final AccountsRepository accountsRepository;

    /**
     * storage is not invoked here; the receipt file is obtained on first use.
     */
    public ReceiptBackup(Application app, Function0 storage, AutoRestoreFeature autoRestoreFeature, Clock clock,
            DeviceInfo deviceInfo, AccountsRepository accountsRepository, BackupSettings restoreSettings, File backupDirectory, Gson gson) {
        AtomicFileWriter fileWriter = AtomicFileWriter.writerZero;
        DescriptorStreamOpener inputStreamOpener = DescriptorStreamOpener.INSTANCE;
        DateTimeFormatFunction timestampFormatter = DateTimeFormatFunction.formatter;
        Intrinsics.checkNotNullParameter(app, "context");
        Intrinsics.checkNotNullParameter(autoRestoreFeature, "autoRestoreFeature");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        Intrinsics.checkNotNullParameter(restoreSettings, "restoreSettings");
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
        this.receiptFileLazy = LazyKt.lazy(storage);
    }

    @Override
    public Object resolveFile(int i, Continuation continuation) {
        // When auto restore is off, nothing is written and null is returned.
        boolean shouldAutoRestore = this.autoRestoreFeature.shouldAutoRestore();
        File file = null;
        if (!shouldAutoRestore) {
            Analytics.info();
        } else {
            // i carries two bit flags: value 1 means end-to-end encryption is available and value
            // 2 means a D2D transfer was used. So i = 3 sets both and i = 2 sets only
            // usedD2DTransfer.
            boolean used_d2d = (i & 2) != 0;
            boolean e2e_available = (i & 1) != 0;
            // Ten entries, one per receipt key. MapsKt.mapOf keeps them in this order, so the JSON
            // lists the keys in the same order.
            Pair[] receiptEntries = new Pair[10];
            receiptEntries[0] = new Pair("autoRestoreVersion", "1.0");
            // The time comes from the injected Clock and is formatted by timestampFormatter with
            // the style value 21.
            Long time = this.clock.currentTimeMillis();
            Integer styleFlags = 21;
            Object formattedDate = this.timestampFormatter.invoke(this.context, time, styleFlags);
            receiptEntries[1] = new Pair("timestamp", formattedDate);
            DeviceInfo deviceInfo = this.deviceInfo;
            String osVersion = deviceInfo.getOsVersion();
            // A null version from DeviceInfo is written as "unknown".
            Object osVersion2 = osVersion == null ? "unknown" : osVersion;
            receiptEntries[2] = new Pair("osVersion", osVersion2);
            String appVersion = deviceInfo.getAppVersion();
            Object appVersion2 = appVersion == null ? "unknown" : appVersion;
            receiptEntries[3] = new Pair("appVersion", appVersion2);
            AccountsRepository repository = this.accountsRepository;
            // The repository is queried once for each of the three counts.
            Iterable accounts = (Iterable) repository.getAccounts();
            ArrayList duoAccounts = new ArrayList();
            for (Object item : accounts) {
                if (item instanceof DuoAccount) {
                    duoAccounts.add(item);
                }
            }
            Integer duoCount = duoAccounts.size();
            receiptEntries[4] = new Pair("duoAccountCount", duoCount);
            Iterable accounts2 = (Iterable) repository.getAccounts();
            ArrayList duoAccounts2 = new ArrayList();
            for (Object item2 : accounts2) {
                if (item2 instanceof DuoAccount) {
                    duoAccounts2.add(item2);
                }
            }
            // Counts only DuoAccounts whose hasInstantRestoreNonce() is true; an empty list gives 0.
            int irEnabled = 0;
            if (duoAccounts2.isEmpty()) {
                irEnabled = 0;
            } else {
                for (Object account : duoAccounts2) {
                    DuoAccount duoAccount = (DuoAccount) account;
                    if (duoAccount.hasInstantRestoreNonce()) {
                        irEnabled++;
                        // The counter only turns negative after passing Integer.MAX_VALUE, which
                        // ends the call with ArithmeticException.
                        if (irEnabled < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }
                }
            }
            Integer irCount = irEnabled;
            receiptEntries[5] = new Pair("duoAccountWithIrCount", irCount);
            Iterable accounts3 = (Iterable) repository.getAccounts();
            ArrayList thirdPartyAccounts = new ArrayList();
            for (Object item3 : accounts3) {
                if (item3 instanceof ThirdPartyAccount) {
                    thirdPartyAccounts.add(item3);
                }
            }
            Integer thirdPartyCount = thirdPartyAccounts.size();
            // For example, two DuoAccounts (one with a nonce) and three ThirdPartyAccounts give
            // duoAccountCount 2, duoAccountWithIrCount 1 and 3pAccountCount 3.
            receiptEntries[6] = new Pair("3pAccountCount", thirdPartyCount);
            // 3pSecretAndBackupEnabled reflects otpSecretSetting only, and is false when that
            // setting is unset.
            boolean otpSecretEnabled = this.restoreSettings.isOtpSecretEnabled();
            Boolean secretBackedUp = otpSecretEnabled;
            receiptEntries[7] = new Pair("3pSecretAndBackupEnabled", secretBackedUp);
            Boolean e2eFlag = e2e_available;
            receiptEntries[8] = new Pair("endToEndEncryptionAvailable", e2eFlag);
            Boolean usedD2dFlag = used_d2d;
            receiptEntries[9] = new Pair("usedD2DTransfer", usedD2dFlag);
            Map payload = MapsKt.mapOf(receiptEntries);
            String jsonString = this.gson.toJson(payload);
            Analytics.info();
            Lazy receiptFile = this.receiptFileLazy;
            Object value = receiptFile.getValue();
            // Gson's output is checked for null before being encoded as UTF-8 bytes.
            Intrinsics.checkNotNullExpressionValue(jsonString, "receiptData");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = ((String) jsonString).getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // receiptWriter gets the AtomicFile and the bytes. The base file returned next names
            // the real file path, not a temporary one.
            this.receiptWriter.invoke(value, bytes);
            file = ((AtomicFile) receiptFile.getValue()).getBaseFile();
        }
        return file;
    }

    @Override
    public boolean copyFromDescriptor(ParcelFileDescriptor pfd, long maxSizeBytes, File destination) {
        Intrinsics.checkNotNullParameter(pfd, "data");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Lazy receiptFile = this.receiptFileLazy;
        File baseFile = ((AtomicFile) receiptFile.getValue()).getBaseFile();
        File absolute = baseFile.getAbsoluteFile();
        Intrinsics.checkNotNullExpressionValue(absolute, "backupReceiptFile.value.baseFile.absoluteFile");
        // Example: with backupDirectory /d and receipt base file /d/backup/receipt.json, the
        // relative path is backup/receipt.json. Destination /x/backup/receipt.json passes and
        // /x/receipt.json fails, because endsWith compares whole path components.
        File file = FilesKt.relativeTo(absolute, this.backupDirectory);
        boolean isWithin = FilesKt.endsWith(destination, file);
        boolean result = false;
        // A mismatched destination is counted and refused without reading the descriptor.
        if (!isWithin) {
            destination.getAbsolutePath();
            file.toString();
            Analytics.info();
            return false;
        }
        byte[] bytes;
        try {
            // The buffer holds exactly maxSizeBytes bytes, is filled whole by readFully, and is
            // written out whole.
            bytes = new byte[(int) maxSizeBytes];
            FileDescriptor fileDescriptor = pfd.getFileDescriptor();
            Intrinsics.checkNotNullExpressionValue(fileDescriptor, "data.fileDescriptor");
            // The opener's result must be a FileInputStream for the cast below. closeFinally
            // closes it on both paths and attaches a close failure to a thrown read failure.
            Closeable closeable = (Closeable) this.inputStreamOpener.invoke(fileDescriptor);
            try {
                FileInputStream fis = (FileInputStream) closeable;
                // If the stream holds fewer than maxSizeBytes bytes, readFully throws EOFException
                // and the method returns false without writing.
                new DataInputStream(fis).readFully(bytes);
            } catch (Throwable th) {
                CloseableKt.closeFinally(closeable, th);
                throw th;
            }
            CloseableKt.closeFinally(closeable, (Throwable) null);
        } catch (Exception e3) {
            Analytics.error();
            return result;
        }
        // the copy counts as done once the stream was read and closed
        result = true;
        try {
            Function2 fileWriter = this.receiptWriter;
            Object value = receiptFile.getValue();
            fileWriter.invoke(value, bytes);
            return result;
        } catch (Exception e4) {
        }
        // Reached only when the write threw. The error is counted and true is still returned.
        Analytics.error();
        return result;
    }
}
