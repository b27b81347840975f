/*
 * Names of the SQLite database file, its Accounts table and each column. DBHelper's schema and
 * migrations and AccountsMigrator's queries all use them. They are non-final statics, so
 * reassigning one changes every later use.
 */
package com.welsarix.duomobile.db;

public class DBFields {
    public static String databaseName   = "duo_dbs";
    public static String tableName      = "Accounts";
    public static String idColumn       = "id";
    public static String listOrderColumn = "list_order";
    public static String serviceTypeColumn = "service_type";
    public static String accountTypeColumn = "account_type";
    public static String nameColumn     = "name";
    public static String labelColumn    = "label";
    public static String otpSecretColumn      = "otp_secret";
    public static String otpCounterColumn     = "otp_counter";
    public static String pushHostColumn = "push_host";
    public static String pushTokenColumn= "push_token";
    public static String pushSecretColumn = "push_secret";
    public static String phoneKeyColumn = "phone_key";
    public static String logoDataColumn = "logo_data";
    public static String adminColumn = "admin";
}
