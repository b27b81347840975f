package app.analytics2;

import android.content.SharedPreferences;

import app.account.store.AccountsRepository;
import app.analytics.AnalyticsSink;
import app.analytics.AppInstallIdHolder;
import analytics.errors.DevAnalyticsException;
import rm.y1_2;

import java.util.Map;
import java.util.Set;

/**
 * Crash reporting sink. Every method does nothing when crashlytics is null.
 */
public final class CrashlyticsReporter implements AnalyticsSink {
    public final AppInstallIdHolder appInstallIDSource;
    public final AccountsRepository accountsRepository;
    public final af.c_2 crashlytics;

    public CrashlyticsReporter(AccountsRepository accountsRepository, boolean enabled, af.c_2 crashlytics, AppInstallIdHolder appInstallIdHolder) {
        y1_2 job = ah.g_2.g();
        xm.d_2 defaultDispatcher = rm.n0_2.a;
        wm.e_2 scope = ah.g_2.e(xb.g_2.A(job, ((sm.d_2) wm.q_2.a).f));
        ah.g_2.G(accountsRepository, "accountsRepository");
        ah.g_2.G(appInstallIdHolder, "appInstallIDSource");
        this.accountsRepository = accountsRepository;
        this.crashlytics = crashlytics;
        this.appInstallIDSource = appInstallIdHolder;
        // Collection state is applied before the install id job starts.
        setCollectionEnabled(enabled);
        o5.f_2.K0(scope, null, 0, new InstallIdJob(this, null), 3);
    }

    /**
     * Persists the choice and updates the in-memory state under the same lock.
     */
    public final void setCollectionEnabled(boolean enabled) {
        af.c_2 crashlytics = this.crashlytics;
        if (crashlytics != null) {
            ef.r_2 core = crashlytics.a;
            Boolean valueOf = Boolean.valueOf(enabled);
            ef.u_2 dataCollection = core.b;
            synchronized (dataCollection) {
                dataCollection.f = false;
                dataCollection.g = valueOf;
                SharedPreferences.Editor editor = dataCollection.a.edit();
                // The flag is stored under "firebase_crashlytics_collection_enabled" with apply(),
                // which writes to disk asynchronously.
                editor.putBoolean("firebase_crashlytics_collection_enabled", enabled);
                editor.apply();
                synchronized (dataCollection.c) {
                    if (dataCollection.a()) {
                        if (!dataCollection.e) {
                            dataCollection.d.d(null);
                            dataCollection.e = true;
                        }
                    } else if (dataCollection.e) {
                        dataCollection.d = new mc.j_2();
                        dataCollection.e = false;
                    }
                }
            }
        }
    }

    @Override // app.analytics.AnalyticsSink
    public final void recordBreadcrumb(String str) {
        ah.g_2.G(str, "nonsensitiveMessage");
        // The breadcrumb is stamped with a millisecond offset and queued, not written inline.
        af.c_2 crashlytics = this.crashlytics;
        if (crashlytics != null) {
            ef.r_2 core = crashlytics.a;
            long elapsedMillis = System.currentTimeMillis() - core.d;
            ef.o_2 controller = core.g;
            controller.getClass();
            ef.l_2 logTask = new ef.l_2(controller, elapsedMillis, str);
            controller.e.y(logTask);
        }
    }

    /**
     * Also turns collection off for the current run, through the same path as
     * setCollectionEnabled.
     */
    @Override // app.analytics.AnalyticsSink
    public final void disableOnNextLaunch() {
        setCollectionEnabled(false);
    }

    @Override // app.analytics.AnalyticsSink
    public final void recordEvent(DevAnalyticsException devAnalyticsException) {
        ah.g_2.G(devAnalyticsException, "e");
        af.c_2 crashlytics = this.crashlytics;
        if (crashlytics != null) {
            // The issue name is set first, so a metadata entry keyed "issue" overwrites it.
            crashlytics.a("issue", devAnalyticsException.issue.name());
            // Every metadata key and value must be a String, or the casts below throw.
            for (Map.Entry entry : (Set<Map.Entry>) devAnalyticsException.nonPiiMetadata.entrySet()) {
                crashlytics.a((String) entry.getKey(), (String) entry.getValue());
            }
            ef.o_2 controller = crashlytics.a.g;
            Thread currentThread = Thread.currentThread();
            controller.getClass();
            ef.m_2 exceptionTask = new ef.m_2(controller, System.currentTimeMillis(), devAnalyticsException, currentThread);
            dg.u_2 worker = controller.e;
            worker.getClass();
            worker.y(new gc.g1_2(worker, 4, exceptionTask));
        }
    }
}
