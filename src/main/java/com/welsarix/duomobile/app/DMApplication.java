/*
 * Sets up app-wide state at process start: device policy manager, DuoKit, account manager and the
 * IsMDMActive preference, a one-time move of legacy SQLite accounts into DuoKit, and a receiver
 * that forwards DuoKit metrics broadcasts to analytics. loadAccounts, given an activity, refreshes
 * every account, asks for device-admin rights when an account needs MDM, starts push registration
 * when no registration id is stored, and hands this object to a Google Play services call. The b()
 * and a(int) overrides log the outcome, and a(int) also reports the error code to analytics.
 */
package com.welsarix.duomobile.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.content.LocalBroadcastManager;

import b.f_2;
import b.k;

import c.a.a_2;

import com.welsarix.duokit.Account;
import com.welsarix.duokit.DuoKit;
import com.welsarix.duokit.accounts.AccountManager;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.analytics.AnalyticsEvent;
import com.welsarix.duomobile.analytics.AnalyticsTracker;
import com.welsarix.duomobile.analytics.FeatureFlags;
import com.welsarix.duomobile.legacy.AccountMigration;
import com.welsarix.duomobile.legacy.LegacyDatabase;
import com.welsarix.duomobile.legacy.MigrationTask;
import com.welsarix.duomobile.prefs.BooleanPreference;
import com.welsarix.duomobile.push.PushManager;
import com.welsarix.duomobile.push.PushRegistrationService;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DMApplication extends Application implements com.google.android.gms.e.b_2
{
    DevicePolicyManager devicePolicyManager;
    DuoKit duoKit;
    AccountManager accountManager;
    /**
     * Holds the chain built in loadAccounts; each call replaces it.
     */
    k subscription;
    /**
     * Reads key IsMDMActive in the private "Duo Mobile" preferences; loadAccounts uses it to skip
     * the device-admin prompt.
     */
    BooleanPreference mdmPreference;

    // Forwards metrics events broadcast by DuoKit to the analytics tracker
    private static BroadcastReceiver metricsReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String eventName = intent.getStringExtra("com.welsarix.duokit.metrics.eventname");
            Serializable eventParams = intent.getSerializableExtra("com.welsarix.duokit.metrics.params");

            // Only a Map params extra is passed as properties, and it is cast to String keys and
            // values; any other Serializable, or none, tracks the event name alone.
            if (eventParams instanceof Map) {
                AnalyticsTracker.track(context, eventName, (Map<String, String>) eventParams);
            } else {
                AnalyticsTracker.track(context, eventName);
            }
        }
    };

    @Override
    @SuppressLint("NewApi")
    public void onCreate()
    {
        super.onCreate();

        AppInitializer.initialize();

        devicePolicyManager = AppServices.getDevicePolicyManager(this);
        duoKit = AccountRepositoryFactory.provideDuoKit(this);
        accountManager = AccountRepositoryFactory.provideAccountManager(duoKit);
        mdmPreference = new BooleanPreference(getSharedPreferences("Duo Mobile", Context.MODE_PRIVATE), "IsMDMActive");

        if (LegacyDatabase.needsMigration(this)) {
            a_2.c("Migrating accounts to DuoKit...");
            SQLiteDatabase legacyDatabase = LegacyDatabase.getInstance(this).getReadableDatabase();
            MigrationTask migrationTask = new AccountMigration(this, duoKit, legacyDatabase);

            try {
                migrationTask.migrate();
                // The legacy database is deleted only after migrate returns, so an IOException
                // leaves the old data in place.
                deleteDatabase("duo_dbs");
                a_2.c("Success!");
            } catch (IOException e) {
                a_2.d("Unable to migrate accounts to DuoKit!");
            }
        }

        if (FeatureFlags.supportsLifecycleCallbacks()) {
            registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
        }

        // The receiver is static and registered here, so it lives as long as the process.
        LocalBroadcastManager.getInstance(this).registerReceiver(metricsReceiver, new IntentFilter("com.welsarix.duokit.metrics.intent"));
    }

    @Override
    public void onLowMemory() {
    }

    public final void loadAccounts(final Activity activity) {
        subscription = accountManager.getAccounts()
            .b(new b.c.f() {
                @Override
                public final Object call(Object o) {
                    // Refreshes use the application context rather than the activity, so they do
                    // not keep the activity alive.
                    Account account = (Account) o;
                    return accountManager.refreshAccount(getApplicationContext(), account);
                }
            })
            .e().c()
            .a(new f_2() {
                @Override
                public final void a(Object o) {
                    // Ask for device admin rights once an account needs MDM and it is not active yet
                    for (Account account : (List<Account>) o) {
                        // An unset preference falls back to its default value; an account is
                        // skipped if it does not need MDM or MDM is already marked active.
                        if (!account.mdmRequired || mdmPreference.preferences.getBoolean(mdmPreference.key, mdmPreference.defaultValue)) {
                            continue;
                        }

                        Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
                        // The admin component is the package name plus
                        // ".mdm.DuoDeviceAdminReceiver"; for package "p" that gives
                        // "p.mdm.DuoDeviceAdminReceiver".
                        intent.putExtra("android.app.extra.DEVICE_ADMIN", new ComponentName(activity.getPackageName(), activity.getPackageName() + ".mdm.DuoDeviceAdminReceiver"));
                        intent.putExtra("android.app.extra.ADD_EXPLANATION", activity.getString(R.string.device_admin_description));
                        // Request code 1 is how the activity's result callback tells this request
                        // apart; the break below means several MDM accounts still bring up only
                        // one prompt.
                        activity.startActivityForResult(intent, 1);
                        break;
                    }
                }

                @Override
                public final void b() {
                }

                @Override
                public final void a(Throwable e) {
                    a_2.a(e, e.getMessage());
                }
            });

        // Registration starts only when no id is stored; such a start carries no "receiver" extra,
        // so no wake lock needs releasing afterwards.
        if (PushManager.get(this).getRegistrationId() == null) {
            startService(new Intent(this, PushRegistrationService.class));
        }

        com.google.android.gms.e.a_2.a(getApplicationContext(), this);
    }

    public static void installSecurityProvider() {
    }

    @Override
    public final void b() {
        a_2.c("This device's security provider is up to date!");
    }

    @Override
    public final void a(int errorCode) {
        // The code is appended with no separator; code 7 logs "...failed7", and the analytics
        // property stores it as the string "7".
        a_2.d("Security provider install failed" + errorCode);
        Map<String, String> properties = new HashMap<>();
        properties.put("Error Code", Integer.toString(errorCode));
        AnalyticsTracker.track(getApplicationContext(), AnalyticsEvent.SECURITY_PROVIDER_OUT_OF_DATE, properties);
    }
}
