/*
 * Reads every row of the legacy Accounts table in list order and converts each row into a DuoKit
 * account. It then hands the whole list to DuoKit for saving and returns it. A row's phone_key
 * decides its kind. "invalid" or an empty value gives a plain OTP account whose logo is a bundled
 * drawable chosen by service type. Any other value gives a Duo push account built by
 * createDuoAccount; its stored logo blob is decoded and saved through DuoKit under that phone key.
 * The cursor is closed in a finally block whether conversion succeeds or throws.
 */
package com.welsarix.duomobile.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.welsarix.duokit.DuoAccount;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.HOTPGenerator;
import com.welsarix.duokit.OtpAccount;
import com.welsarix.duokit.OtpGenerator;
import com.welsarix.duokit.TOTPGenerator;
import com.welsarix.duokit.codec.Base32;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class AccountsMigrator implements DuoKitAccountsMigrator {
    Context         context;
    DuoKit          duoKit;
    SQLiteDatabase  database;
    /**
     * Ordered to match ServiceType codes from 2 upward: the name for code c is at index c - 2.
     */
    private static final String[] logoResourceNames = {
            "ic_aws",
            "ic_dropbox",
            "ic_google",
            "ic_stripe",
            "ic_dreamhost",
            "ic_lastpass",
            "ic_guildwars2",
            "ic_facebook",
            "ic_appnet",
            "ic_joynet",
            "ic_linode",
            "ic_microsoft",
            "ic_evernote",
            "ic_github",
            "ic_okta",
            "ic_coinbase",
            "ic_salesforce",
            "ic_digital_ocean"
    };

    public AccountsMigrator(Context context, DuoKit duoKit, SQLiteDatabase database) {
        this.context = context;
        this.duoKit = duoKit;
        this.database = database;
    }

    @Override
    public final List<OtpAccount> migrateAccounts() throws IOException {
        Timber.d("Migrating accounts...");

        List<OtpAccount> accounts = new ArrayList<>();

        final String tableName = DBFields.tableName;
        Timber.d("Querying database for accounts...");
        // A null projection and selection return all columns and rows; sorting by list_order makes
        // the returned list follow the stored order.
        final Cursor cursor = database.query(tableName, null, null, null, null,
                null, DBFields.listOrderColumn + " ASC", null);
        Timber.d("Successfully queried database!");
        try {

        while (cursor.moveToNext()) {
            final String pkey =
                    cursor.getString(cursor.getColumnIndex(DBFields.phoneKeyColumn));

            // equals is called on pkey itself, so the phone_key column must be non-null; the
            // schema declares it NOT NULL.
            if (pkey.equals("invalid") || pkey.equals("")) {
                Timber.d("Creating OtpAccount from cursor row...");
                final Uri logo = cursor.getInt(cursor.getColumnIndex(DBFields.serviceTypeColumn))
                        > 1 ? Uri.parse(String.format("android.resource://%s/drawable/%s",
                        context.getPackageName(), Arrays.asList(logoResourceNames).get(cursor.getInt(
                                cursor.getColumnIndex(DBFields.serviceTypeColumn)) - 2))) : null;
                final String label =
                        cursor.getString(cursor.getColumnIndex(DBFields.labelColumn));
                final String secret =
                        cursor.getString(cursor.getColumnIndex(DBFields.otpSecretColumn));
                final long counter =
                        cursor.getLong(cursor.getColumnIndex(DBFields.otpCounterColumn));

                final OtpGenerator otpGenerator;
                // Account type 1 is HOTP, anything else TOTP
                if (cursor.getInt(cursor.getColumnIndex(DBFields.accountTypeColumn)) == 1) {
                    // Only HOTP starts from the stored counter; TOTP rows take no counter.
                    otpGenerator = new HOTPGenerator(secret, counter);
                } else {
                    otpGenerator = new TOTPGenerator(secret);
                }

                OtpAccount account = new OtpAccount.Builder()
                        .logoUri(logo)
                        .name(label)
                        .otpGenerator(otpGenerator)
                        .build();
                Timber.d("Successfully created OtpAccount!");
                accounts.add(account);
            } else {

                final byte[] logoDataBytes =
                        cursor.getBlob(cursor.getColumnIndex(DBFields.logoDataColumn));

                // A non-null blob is decoded to a bitmap and saved under the phone key, and the
                // Uri DuoKit returns becomes the account's logo.
                if (logoDataBytes != null) {
                    InputStream logoInputStream = new ByteArrayInputStream(logoDataBytes);
                    Bitmap logoBitmap = BitmapFactory.decodeStream(logoInputStream);
                    final Uri logo = duoKit.saveLogo(pkey, logoBitmap);
                    OtpAccount duoAccount = createDuoAccount(cursor, logo);
                    accounts.add(duoAccount);
                } else {
                    OtpAccount duoAccount = createDuoAccount(cursor, null);
                    accounts.add(duoAccount);
                }

            }
        }

        // Saving happens once, after the loop, so a row that throws stops the migration before
        // anything is saved.
        duoKit.saveOtpAccounts(accounts);
        Timber.d("Successfully migrated all accounts!");
        } finally {
            cursor.close();
        }
        return accounts;
    }

    /**
     * Reads the row the cursor currently points at, so it must be called inside the loop before
     * moveToNext. The stored OTP secret text is Base32-encoded from its bytes and then used as the
     * HOTP seed. The push host, push secret, phone key and admin flag (1 means admin) go to a
     * DuoAccount builder wrapping the OtpAccount builder, so all fields end up in one object.
     */
    private static OtpAccount createDuoAccount(Cursor cursor, Uri logo) {
        Timber.d("Creating DuoAccount from cursor row...");
        final String label = cursor.getString(cursor.getColumnIndex(DBFields.labelColumn));
        final long counter = cursor.getLong(cursor.getColumnIndex(DBFields.otpCounterColumn));
        final Base32 base32 = new Base32();
        final String encodedSecret =
                base32.encodeAsString(cursor.getString(cursor.getColumnIndex(DBFields.otpSecretColumn)).getBytes());
        final boolean isAdmin = cursor.getInt(cursor.getColumnIndex(DBFields.adminColumn)) == 1;
        final String pkey = cursor.getString(cursor.getColumnIndex(DBFields.phoneKeyColumn));
        final String pushHost = cursor.getString(cursor.getColumnIndex(DBFields.pushHostColumn));
        final String pushSecret = cursor.getString(cursor.getColumnIndex(DBFields.pushSecretColumn));
        OtpAccount.Builder otpAccountBuilder = new OtpAccount.Builder()
                .logoUri(logo)
                .otpGenerator(new HOTPGenerator(encodedSecret, counter))
                .name(label);
        DuoAccount duoAccount = new DuoAccount.Builder(otpAccountBuilder)
                .pushSecret(pushSecret)
                .pushHost(pushHost)
                .pkey(pkey)
                .isAdmin(isAdmin)
                .build();
        Timber.d("Successfully created DuoAccount!");
        return duoAccount;
    }
}
