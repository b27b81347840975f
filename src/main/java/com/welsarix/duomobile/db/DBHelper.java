/*
 * Manages the SQLite database of legacy accounts as a process-wide singleton built from the
 * application context. onCreate creates the Accounts table if it is missing. When an existing
 * table lacks the label column, it runs onUpgrade from version 0. It then moves one account stored
 * in shared preferences into a table row and clears those preferences. onUpgrade adds columns in
 * steps guarded by the old version, so any starting version below 5 reaches the version-5 layout.
 * databaseExists only checks for the file and never opens it.
 */
package com.welsarix.duomobile.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class DBHelper extends SQLiteOpenHelper {
    private static DBHelper instance = null;
    private Context context;

    public static DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to a shorter-lived context.
            instance = new DBHelper(context.getApplicationContext(), DBFields.databaseName);
        }
        return instance;
    }

    private DBHelper(Context context, String databaseName) {
        // 5 is the schema version; SQLiteOpenHelper calls onCreate for a database without a stored
        // version and onUpgrade when the stored version is lower.
        super(context, databaseName, null, 5);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes this a no-op when the file already holds an Accounts table; the
        // column check below then decides whether migrations run.
        final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + DBFields.tableName + "(" +
                DBFields.idColumn               + " INTEGER PRIMARY KEY," +
                DBFields.listOrderColumn        + " INTEGER," +
                DBFields.serviceTypeColumn      + " INTEGER," +
                DBFields.accountTypeColumn      + " INTEGER," +
                DBFields.nameColumn             + " TEXT NOT NULL," +
                DBFields.labelColumn            + " TEXT NOT NULL," +
                DBFields.otpSecretColumn        + " TEXT NOT NULL," +
                DBFields.otpCounterColumn       + " LONG NOT NULL," +
                DBFields.pushHostColumn         + " TEXT DEFAULT NULL," +
                DBFields.pushTokenColumn        + " TEXT DEFAULT NULL," +
                DBFields.pushSecretColumn       + " TEXT NOT NULL," +
                DBFields.phoneKeyColumn         + " TEXT NOT NULL," +
                DBFields.logoDataColumn         + " BLOB," +
                DBFields.adminColumn            + " INTEGER NOT NULL" +
                ")";
        db.execSQL(CREATE_TABLE);
        String[] accountColumns = {DBFields.labelColumn};
        // readColumnNames returns null if its query fails, and null is handled like a missing
        // label column, so every migration step runs.
        List<String> existingColumns = readColumnNames(db, DBFields.tableName);

        boolean needToAddNewColumns = true;
        if (existingColumns != null) {
            for (String c : existingColumns) {
                if (c.equals(accountColumns[0])) {
                    needToAddNewColumns = false;
                }
            }
        }

        if (needToAddNewColumns) {
            // Starting from version 0 requires that the existing table has none of the later
            // columns, since SQLite rejects ADD COLUMN for a column that already exists.
            onUpgrade(db, 0, 5);
        }

        // Move a legacy account stored in shared preferences into the database
        SharedPreferences sp = context.getSharedPreferences("com.welsarix.duomobile", Context.MODE_PRIVATE);

        // A "pkey" entry marks a legacy account; because the preferences are cleared afterwards,
        // this move happens at most once.
        if (sp.contains("pkey")) {
            Account account = new Account();
            // The same cust_name value fills both name and label.
            account.name = sp.getString("cust_name", "");
            account.label = sp.getString("cust_name", "");
            account.otpSecret = sp.getString("hotp_secret", "");
            account.otpCounter = sp.getLong("hotp_counter", 0);
            account.pushHost = sp.getString("push_host", "");
            account.pushSecret = sp.getString("skey", "");
            account.pushToken = "";
            account.phoneKey = sp.getString("pkey", "");

            // An empty phone key skips the insert, but the preferences below are still cleared.
            if (!account.phoneKey.equals("")) {
                DBHelper.getInstance(context);
                ContentValues values = new ContentValues();
                values.put(DBFields.nameColumn, account.name);
                values.put(DBFields.labelColumn, account.label);
                values.put(DBFields.otpSecretColumn, account.otpSecret);
                values.put(DBFields.otpCounterColumn, account.otpCounter);
                values.put(DBFields.pushHostColumn, account.pushHost);
                values.put(DBFields.pushTokenColumn, account.pushToken);
                values.put(DBFields.pushSecretColumn, account.pushSecret);
                values.put(DBFields.phoneKeyColumn, account.phoneKey);
                // Fields not read from preferences keep the Account defaults: null logo data,
                // listOrder -1, service type code 0, account type 0 and admin 0.
                values.put(DBFields.logoDataColumn, account.logoData);
                values.put(DBFields.listOrderColumn, account.listOrder);
                values.put(DBFields.serviceTypeColumn, account.serviceType.code);
                values.put(DBFields.accountTypeColumn, account.accountType);
                values.put(DBFields.adminColumn, account.admin);
                // A new Account has id -1, so the insert branch runs and the new row id is stored
                // back; SQLiteDatabase.insert returns -1 on failure.
                if (account.id != -1) {
                    db.update(DBFields.tableName, values, DBFields.idColumn + " = ?",
                            new String[]{String.valueOf(account.id)});
                } else {
                    account.id = (int) db.insert(DBFields.tableName, null, values);
                }
            }
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            // commit writes synchronously, so the preferences are already empty when onCreate
            // returns.
            editor.commit();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each block adds the columns of one schema version; e.g. oldVersion 2 runs only the < 3,
        // < 4 and < 5 blocks.
        if (oldVersion <= 0) {
            final String label = DBFields.labelColumn;
            final String accountTable = DBFields.tableName;
            final String alterLabel = "ALTER TABLE " + accountTable + " ADD COLUMN " + label +
                    " TEXT NOT NULL DEFAULT ''";
            // The '' default satisfies NOT NULL for existing rows, and the update then copies each
            // row's name into its label.
            final String populateLabel = "UPDATE " + accountTable + " SET " + label + " = " +
                    DBFields.nameColumn;
            db.execSQL(alterLabel);
            db.execSQL(populateLabel);
        }

        if (oldVersion < 2) {
            final String accountTable = DBFields.tableName;
            final String logoData = DBFields.logoDataColumn;
            final String alterLogoData = "ALTER TABLE " + accountTable + " ADD COLUMN " + logoData + " BLOB";
            db.execSQL(alterLogoData);
        }

        if (oldVersion < 3) {
            final String accountTable = DBFields.tableName;
            final String listOrderCol = DBFields.listOrderColumn;
            final String alterListOrder = "ALTER TABLE " + accountTable + " ADD COLUMN " + listOrderCol
                    + " INTEGER";
            db.execSQL(alterListOrder);
            // Seeding list_order from id keeps existing rows in their id order.
            final String copyIds = "UPDATE " + accountTable + " SET " + listOrderCol + " = " + DBFields.idColumn;
            db.execSQL(copyIds);
        }
        if (oldVersion < 4) {
            final String accountTable = DBFields.tableName;
            final String serviceTypeCol = DBFields.serviceTypeColumn;
            final String alterServiceType = "ALTER TABLE " + accountTable + " ADD COLUMN " + serviceTypeCol +
                    " INTEGER";
            db.execSQL(alterServiceType);
            final String accountTypeCol = DBFields.accountTypeColumn;
            final String alterAccountType = "ALTER TABLE " + accountTable + " ADD COLUMN " + accountTypeCol +
                    " INTEGER";
            db.execSQL(alterAccountType);
            // Rows with otp_counter -2 get account_type 2, which AccountsMigrator builds as TOTP.
            // All other rows get account_type 1 (HOTP) and service_type 1, the DUO code in
            // ServiceType.
            final String setTotpAccountType = "UPDATE " + accountTable + " SET " +
                    accountTypeCol + "=2 where " + DBFields.otpCounterColumn + " == -2";
            db.execSQL(setTotpAccountType);
            final String setHotpAccountType = "UPDATE " + accountTable + " SET " +
                    accountTypeCol + "=1, " + serviceTypeCol + "=1 where " + DBFields.otpCounterColumn + " != -2";
            db.execSQL(setHotpAccountType);
        }
        if (oldVersion < 5) {
            final String admin = DBFields.adminColumn;
            final String accountTable = DBFields.tableName;
            final String alterAdmin = "ALTER TABLE " + accountTable + " ADD COLUMN " + admin + " INTEGER";
            db.execSQL(alterAdmin);
            // Existing rows all start with admin 0.
            final String setZeroes = "UPDATE " + accountTable + " SET " + admin + " = " + 0;
            db.execSQL(setZeroes);
        }
    }

    private static List<String> readColumnNames(SQLiteDatabase db, String tableName) {
        List<String> columnNames = null;
        Cursor selectionCursor = null;
        try {
            // limit 1 still yields every column name, even for an empty table, because the names
            // come from the result's columns rather than its rows.
            selectionCursor = db.rawQuery("select * from " + tableName + " limit 1", null);
            if (selectionCursor != null) {
                columnNames = new ArrayList<>(Arrays.asList(selectionCursor.getColumnNames()));
            }
        } catch (Exception e) {
            Timber.e(e.getMessage());
            e.printStackTrace();
        } finally {
            if (selectionCursor != null) { selectionCursor.close(); }
        }
        return columnNames;
    }

    public static boolean databaseExists(Context context) {
        final boolean databaseExists;
        // getDatabasePath only builds the path, so the check is whether that file exists.
        File database = context.getDatabasePath(DBFields.databaseName);
        databaseExists = database.exists();
        return databaseExists;
    }
}
