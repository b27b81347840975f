/*
 * Adapts one small object to two callback roles, with the int tag choosing what runs against the
 * stored target. As a component factory, a() returns the target for tags 0 and 1. For any other
 * tag, a() treats the target as a CrashlyticsRegistrar and builds a complete Crashlytics setup: it
 * pulls dependencies from the container, reads mapping and build IDs from resources and version
 * data from the package manager, then builds a settings request and loader. It seeds cached
 * settings or chains a settings task on a startup executor, and returns a wrapper around the
 * controller. As a task listener, b() saves a push token, passes an Intent on, completes a
 * request, or cancels a ScheduledFuture, depending on the tag.
 */
package app.push3;

import restore.b1_2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.p5_2;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;

import dg.d0_2;

import g5.i0_2;

import app.ui.watchers.p3_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import ql.e0;

// Shared callback class: the tag selects which behaviour runs for the target.
public final class ComponentAdapter implements mc.d_2, ye.e_2 {
    /**
     * Selects the branch in both a() and b(); the branches apply different casts to target, so the
     * tag and the target type must be chosen together.
     */
    public final int tag;
    /**
     * Its runtime type must match what the tag's branch casts it to, or that branch throws
     * ClassCastException.
     */
    public final Object target;

    public ComponentAdapter(int i, Object obj) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Tags 0 and 1 simply hand back the stored object. Every other tag runs the full Crashlytics
     * wiring and returns either the wrapper built at the end or null when the package info cannot
     * be read.
     */
    @Override
    public Object a(p3_2 container) {
        switch (this.tag) {
            case 0:
            case 1:
                return this.target;
            default:
                // The default branch covers every tag other than 0 and 1, so in a() tags 2, 3 and
                // higher all reach this cast.
                CrashlyticsRegistrar crashlyticsRegistrar = (CrashlyticsRegistrar) this.target;
                int i3 = CrashlyticsRegistrar.a;
                crashlyticsRegistrar.getClass();
                // The app and settings objects are fetched from the container by class through
                // get; the other three dependencies come through container.h.
                re.g_2 firebaseApp = (re.g_2) container.get(re.g_2.class);
                xf.b_2 provider = container.h(bf.a_2.class);
                xf.b_2 provider2 = container.h(ve.b_2.class);
                yf.d_2 settingsProvider = (yf.d_2) container.get(yf.d_2.class);
                xf.b_2 provider3 = container.h(jg.a_2.class);
                firebaseApp.a();
                Context applicationContext = firebaseApp.a;
                String packageName = applicationContext.getPackageName();
                StringBuilder sb = new StringBuilder();
                sb.append("Initializing Firebase Crashlytics 19.0.0 for ");
                sb.append(packageName);
                Log.i("FirebaseCrashlytics", sb.toString(), null);
                jf.b_2 fileStore = new jf.b_2(applicationContext);
                ef.u_2 initializationManager = new ef.u_2(firebaseApp);
                ef.y_2 appData = new ef.y_2(applicationContext, packageName, settingsProvider, initializationManager);
                bf.b_2 analyticsBridge = new bf.b_2(provider);
                af.b_2 breadcrumbAdapter = new af.b_2(provider2);
                // This executor is separate from the startup executor created further down, and it
                // is passed only to the controller.
                ExecutorService executorService = ub.c_2.b("Crashlytics Exception Handler");
                ef.j_2 crashExceptionHandler = new ef.j_2(initializationManager, fileStore);
                mg.c_2 sessionsDependencies = mg.c_2.a;
                mg.d_2 subscriberType = mg.d_2.CRASHLYTICS;
                mg.c_2 sessionsDependencies2 = mg.c_2.a;
                mg.a_2 subscriber = mg.c_2.a(subscriberType);
                // Registration happens only once: if the Crashlytics subscriber already has a
                // handler, this run just logs and does not replace it.
                if (subscriber.b != null) {
                    Log.d("SessionsDependencies", "Subscriber " + subscriberType + " already registered.");
                } else {
                    subscriber.b = crashExceptionHandler;
                    Log.d("SessionsDependencies", "Subscriber " + subscriberType + " registered.");
                    e0.w(subscriber.a);
                }
                p5_2 measurementAction = new p5_2(17, provider3);
                ef.r_2 crashlyticsController = new ef.r_2(firebaseApp, appData, analyticsBridge, initializationManager, new af.a_2(breadcrumbAdapter), new af.a_2(breadcrumbAdapter), fileStore, executorService, crashExceptionHandler, measurementAction);
                firebaseApp.a();
                String str = firebaseApp.c.b;
                // ef.g_2.d returns a value that is used as a resource id, with 0 meaning absent.
                // The newer mapping_file_id string is tried first and the legacy build_id string
                // only as a fallback; if both give 0, the mapping ID stays null.
                int resourceId = ef.g_2.d(applicationContext, "com.google.firebase.crashlytics.mapping_file_id", "string");
                if (resourceId == 0) {
                    resourceId = ef.g_2.d(applicationContext, "com.crashlytics.android.build_id", "string");
                }
                String string = resourceId != 0 ? applicationContext.getResources().getString(resourceId) : null;
                ArrayList arrayList = new ArrayList();
                // The three string arrays are parallel lists, so all three must exist. If any id
                // is 0, the ids are logged at debug level and arrayList stays empty.
                int resourceId2 = ef.g_2.d(applicationContext, "com.google.firebase.crashlytics.build_ids_lib", "array");
                int resourceId3 = ef.g_2.d(applicationContext, "com.google.firebase.crashlytics.build_ids_arch", "array");
                int resourceId4 = ef.g_2.d(applicationContext, "com.google.firebase.crashlytics.build_ids_build_id", "array");
                if (resourceId2 == 0 || resourceId3 == 0 || resourceId4 == 0) {
                    String strFormat = String.format("Could not find resources: %d %d %d", Integer.valueOf(resourceId2), Integer.valueOf(resourceId3), Integer.valueOf(resourceId4));
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", strFormat, null);
                    }
                } else {
                    String[] stringArray = applicationContext.getResources().getStringArray(resourceId2);
                    String[] stringArray2 = applicationContext.getResources().getStringArray(resourceId3);
                    String[] stringArray3 = applicationContext.getResources().getStringArray(resourceId4);
                    // Entries are paired only when all lengths are equal. For example, lengths 2,
                    // 2 and 3 are logged and no build id records are added.
                    if (stringArray.length != stringArray3.length || stringArray2.length != stringArray3.length) {
                        String strFormat2 = String.format("Lengths did not match: %d %d %d", Integer.valueOf(stringArray.length), Integer.valueOf(stringArray2.length), Integer.valueOf(stringArray3.length));
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", strFormat2, null);
                        }
                    } else {
                        // Index i4 takes one element from each array, producing one ef.d_2 record
                        // per position.
                        for (int i4 = 0; i4 < stringArray3.length; i4++) {
                            arrayList.add(new ef.d_2(stringArray[i4], stringArray2[i4], stringArray3[i4]));
                        }
                    }
                }
                // Level 3 is Android's DEBUG and level 2 further down is VERBOSE, so these lines
                // only print when the tag is loggable at that level.
                String strConcat = a6.g_2.n("Mapping file ID is: ", string);
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", strConcat, null);
                }
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ef.d_2 buildIdInfo = (ef.d_2) it.next();
                    String str2 = a6.g_2.r("Build id for ", buildIdInfo.a, " on ").append(buildIdInfo.b).append(": ").append(buildIdInfo.c).toString();
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", str2, null);
                    }
                }
                o5.e_2 tagProvider = new o5.e_2(14, applicationContext);
                // If the package manager cannot find this package, the catch logs the error and
                // a() returns null instead of a Crashlytics component.
                try {
                    String packageName2 = applicationContext.getPackageName();
                    String installerPackageName = appData.d();
                    PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(packageName2, 0);
                    // The long version code is turned into a decimal string. A null versionName
                    // becomes "0.0", so str3 is never null when it is used below.
                    String string2 = Long.toString(packageInfo.getLongVersionCode());
                    String str3 = packageInfo.versionName;
                    if (str3 == null) {
                        str3 = "0.0";
                    }
                    com.google.android.material.datepicker.c_2 appInfo = new com.google.android.material.datepicker.c_2(str, string, arrayList, installerPackageName, packageName2, string2, str3, tagProvider);
                    String strConcat2 = a6.g_2.n("Installer package name is: ", installerPackageName);
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", strConcat2, null);
                    }
                    // Every settings task listener and the final scheduled startup call run on
                    // this executor.
                    ExecutorService executorServiceCreateSingleThread = ub.c_2.b("com.google.firebase.crashlytics.startup");
                    b1_2 appHelpers = new b1_2(9);
                    String installerPackageName2 = appData.d();
                    b1_2 appHelpers2 = new b1_2(8);
                    lf.c_2 settingsCallable = new lf.c_2(appHelpers2);
                    lf.c_2 settingsCallable2 = new lf.c_2(fileStore);
                    Locale locale = Locale.US;
                    // The settings endpoint places str between a fixed path prefix and
                    // "/settings".
                    String strConcatWithSuffix = a6.g_2.o("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", str, "/settings");
                    ne.p_2 settingsSpiCall = new ne.p_2(appHelpers, strConcatWithSuffix);
                    String str4 = Build.MANUFACTURER;
                    String str5 = ef.y_2.h;
                    // The ef.y_2.h value is used as a replaceAll regex pattern. Matches are
                    // removed from the manufacturer and model, which are then joined with "/", and
                    // from the two OS version strings.
                    String deviceModel = k2_2.m(str4.replaceAll(str5, ""), "/", Build.MODEL.replaceAll(str5, ""));
                    String osBuildVersion = Build.VERSION.INCREMENTAL.replaceAll(str5, "");
                    String osDisplayVersion = Build.VERSION.RELEASE.replaceAll(str5, "");
                    // The mapping ID is looked up again with the same fallback so that it can feed
                    // the instance identifier.
                    int resourceId5 = ef.g_2.d(applicationContext, "com.google.firebase.crashlytics.mapping_file_id", "string");
                    if (resourceId5 == 0) {
                        resourceId5 = ef.g_2.d(applicationContext, "com.crashlytics.android.build_id", "string");
                    }
                    String string3 = resourceId5 != 0 ? applicationContext.getResources().getString(resourceId5) : null;
                    // Instance identifier: the sorted, normalized build values joined and hashed.
                    String[] identifierParts = {string3, str, str3, string2};
                    ArrayList normalizedParts = new ArrayList();
                    // Null parts are dropped, and each remaining part has its hyphens removed and
                    // is lowercased in the US locale.
                    for (int i5 = 0; i5 < 4; i5++) {
                        String part = identifierParts[i5];
                        if (part != null) {
                            normalizedParts.add(part.replace("-", "").toLowerCase(Locale.US));
                        }
                    }
                    // Sorting makes the result independent of the order of the parts. For example,
                    // "AB-1", null, "2.0" and "5" become "ab1", "2.0" and "5", which sort to
                    // "2.0", "5", "ab1" and join as "2.05ab1".
                    Collections.sort(normalizedParts);
                    StringBuilder joined = new StringBuilder();
                    Iterator it2 = normalizedParts.iterator();
                    while (it2.hasNext()) {
                        joined.append((String) it2.next());
                    }
                    String joinedParts = joined.toString();
                    // When every part is null the joined string is empty and the identifier is
                    // null; otherwise ef.g_2.h is applied to the joined string.
                    String instanceIdentifier = joinedParts.length() > 0 ? ef.g_2.h(joinedParts) : null;
                    // The last argument depends only on whether appData.d() returned a null
                    // installer name.
                    lf.e_2 settingsRequest = new lf.e_2(str, deviceModel, osBuildVersion, osDisplayVersion, appData, instanceIdentifier, str3, string2, k2_2.g(installerPackageName2 == null ? 1 : 4));
                    // The loader's fields are assigned directly. Fields a and b must be set before
                    // the cached-settings check below reads them, and h must be set before it is
                    // overwritten.
                    i0_2 settingsLoader = new i0_2();
                    settingsLoader.h = new AtomicReference();
                    settingsLoader.i = new AtomicReference(new mc.j_2());
                    settingsLoader.a = applicationContext;
                    settingsLoader.b = settingsRequest;
                    settingsLoader.d = appHelpers2;
                    settingsLoader.c = settingsCallable;
                    settingsLoader.e = settingsCallable2;
                    settingsLoader.f = settingsSpiCall;
                    settingsLoader.g = initializationManager;
                    ((AtomicReference) settingsLoader.h).set(oc.x_2.m(appHelpers2));
                    // Cached settings are reused only while the stored instance identifier still matches.
                    lf.b_2 cachedSettingsLoadCachedSettings = ((Context) settingsLoader.a).getSharedPreferences("com.google.firebase.crashlytics", 0).getString("existing_instance_identifier", "").equals((String) ((lf.e_2) settingsLoader.b).g) ? settingsLoader.e(1) : null;
                    // Exactly one of the two branches below assigns settingsTask before the shared
                    // listener is attached.
                    mc.s_2 settingsTask;
                    // If the cached settings were accepted, they go into h and are passed to the
                    // holder in i; no tasks from initializationManager are chained in this case.
                    if (cachedSettingsLoadCachedSettings != null) {
                        ((AtomicReference) settingsLoader.h).set(cachedSettingsLoadCachedSettings);
                        ((mc.j_2) ((AtomicReference) settingsLoader.i).get()).d(cachedSettingsLoadCachedSettings);
                        settingsTask = mc.l_2.e(null);
                    } else {
                        // Otherwise settingsLoader.e(3) is tried, and any result it returns is
                        // still stored, so settings are available while the chained task is
                        // pending.
                        lf.b_2 cachedSettings = settingsLoader.e(3);
                        if (cachedSettings != null) {
                            ((AtomicReference) settingsLoader.h).set(cachedSettings);
                            ((mc.j_2) ((AtomicReference) settingsLoader.i).get()).d(cachedSettings);
                        }
                        ef.u_2 initializationManager2 = (ef.u_2) settingsLoader.g;
                        mc.s_2 completion = initializationManager2.h.a;
                        mc.s_2 completion2;
                        // Field d is read while holding the lock on c, whereas h is read without
                        // it.
                        synchronized (initializationManager2.c) {
                            completion2 = initializationManager2.d.a;
                        }
                        ExecutorService executorService2 = ef.b0_2.a;
                        mc.j_2 taskCompletionSource = new mc.j_2();
                        ef.a0_2 taskCompleter = new ef.a0_2(0, taskCompletionSource);
                        // Both tasks get the same completer listener on the startup executor, and
                        // settingsContinuation is chained onto the task of taskCompletionSource.
                        completion.e(executorServiceCreateSingleThread, taskCompleter);
                        completion2.e(executorServiceCreateSingleThread, taskCompleter);
                        lf.c_2 settingsContinuation = new lf.c_2(settingsLoader);
                        settingsTask = taskCompletionSource.a.k(executorServiceCreateSingleThread, settingsContinuation);
                    }
                    settingsTask.e(executorServiceCreateSingleThread, new oc.x_2(6));
                    // The result of c(appInfo, settingsLoader) is computed here, on the calling
                    // thread, and is then handed to the task scheduled on the startup executor.
                    boolean uploadsChecked = crashlyticsController.c(appInfo, settingsLoader);
                    mc.l_2.c(executorServiceCreateSingleThread, new mb.l_2(1, crashlyticsController, settingsLoader, uploadsChecked));
                    // The caller receives only a wrapper around the controller.
                    return new af.c_2(crashlyticsController);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("FirebaseCrashlytics", "Error retrieving app package info.", e);
                    return null;
                }
        }
    }

    /**
     * Reacts to a finished task according to the tag: tag 0 forwards a token, tag 1 passes an
     * Intent on, tag 2 calls d(null) on the request's b field, and any other tag cancels the
     * stored future.
     */
    @Override
    public void b(mc.i_2 task) {
        switch (this.tag) {
            case 0:
                PushTokenStore pushTokenStore = (PushTokenStore) this.target;
                Intrinsics.checkNotNullParameter(pushTokenStore, "this$0");
                Intrinsics.checkNotNullParameter(task, "task");
                // The token is taken from task.h() and saved only when task.j() is true; otherwise
                // nothing happens.
                if (task.j()) {
                    String token = (String) task.h();
                    Intrinsics.checkNotNullExpressionValue(token, "token");
                    pushTokenStore.saveToken(token);
                }
                return;
            case 1:
                dg.c0_2.b((Intent) this.target);
                return;
            case 2:
                dg.e0 request = (dg.e0) this.target;
                int i = d0_2.b;
                request.b.d(null);
                return;
            // Passing false to cancel does not interrupt the work if it is already running.
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }
}
