/*
 * Keeps OTP accounts as one JSON file and account logos as PNG files under a directory in the
 * app's private files area. The constructor creates the directory tree and an empty accounts.json,
 * so reads can run right after construction. Account and logo writes go through AtomicFile, so a
 * failed write leaves the earlier file in place. The synchronized methods share this object's
 * lock, so a save and a read on one instance don't interleave.
 */
package com.welsarix.duokit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.util.AtomicFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * AccountStorage class that saves data into the internal storage provided by
 * the device.
 */
public class InternalAccountStorage implements AccountStorage {
    final Context context;
    final File baseDir;
    final File logosDir;
    final AtomicFile accountsFile;

    public InternalAccountStorage(Context context, String storageRoot) {
        // Holding the application context rather than the caller's ties this object only to the
        // app's lifetime.
        this.context = context.getApplicationContext();
        baseDir = new File(this.context.getFilesDir(), storageRoot);

        // Either an existing directory or a successful mkdirs is required; otherwise construction
        // fails with an unchecked exception.
        if (!baseDir.exists() && !baseDir.mkdirs()) {
            throw new RuntimeException("Can't create internal DuoKit storage directory");
        }

        logosDir = new File(baseDir, "logos");
        if (!logosDir.exists() && !logosDir.mkdirs()) {
            throw new RuntimeException("Can't create internal DuoKit logo directory");
        }

        accountsFile = new AtomicFile(new File(baseDir, "accounts.json"));
        if (!accountsFile.getBaseFile().exists()) {
            try {
                accountsFile.getBaseFile().createNewFile();
            } catch (IOException e) {
                throw new RuntimeException("Unable to create internal DuoKit accounts.json file");
            }
        }
    }

    @Override
    public synchronized List<OtpAccount> getAccounts() throws IOException {
        // The whole file is read and decoded with the platform default charset, matching
        // getBytes() in saveAccounts; a null parse result becomes an empty, mutable list that
        // callers may add to.
        List<OtpAccount> accounts = OtpAccount.listFromJson(new String(accountsFile.readFully()));
        if (accounts == null) {
            accounts = new ArrayList<OtpAccount>();
        }
        return accounts;
    }

    @Override
    public synchronized void saveAccounts(List<OtpAccount> accounts) throws IOException {
        final String json = OtpAccount.listToJson(accounts);
        FileOutputStream outputStream = null;
        try {
            // startWrite writes to a fresh file; finishWrite commits it as accounts.json, while
            // failWrite discards it and keeps the previous contents.
            outputStream = accountsFile.startWrite();
            outputStream.write(json.getBytes());
            accountsFile.finishWrite(outputStream);
        } catch (IOException e) {
            accountsFile.failWrite(outputStream);
            throw e;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    @Override
    public synchronized Uri saveLogo(String pkey, Bitmap bitmap) throws IOException {
        final File logoBaseFile = new File(logosDir, pkey + ".png");
        // The trailing separator makes the prefix check demand a file inside logos, not a sibling
        // such as logos2; a pkey containing ../ resolves outside this folder and is rejected
        // before anything is written.
        final String logosPath = logosDir.getCanonicalPath() + File.separator;
        if (!logoBaseFile.getCanonicalPath().startsWith(logosPath)) {
            throw new IOException("Invalid logo file name");
        }
        final AtomicFile logoFile = new AtomicFile(logoBaseFile);
        final FileOutputStream outputStream = logoFile.startWrite();
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Unable to compress logo");
            }
            outputStream.flush();
            logoFile.finishWrite(outputStream);
        } catch (IOException e) {
            logoFile.failWrite(outputStream);
            throw e;
        } finally {
            outputStream.close();
        }
        // Callers receive a file URI for the committed logo path.
        return Uri.fromFile(logoFile.getBaseFile());
    }

    @Override
    public DuoAccount getDuoAccountByPkey(String pkey) throws IOException {
        // Not synchronized itself; it scans a fresh list from getAccounts, matches only DuoAccount
        // entries by pkey, and returns null when none matches.
        for (OtpAccount account : getAccounts()) {
            if (!(account instanceof DuoAccount)) {
                continue;
            }
            final DuoAccount duoAccount = (DuoAccount)account;
            if (duoAccount.getPkey().equals(pkey)) {
                return duoAccount;
            }
        }

        return null;
    }
}
