/*
 * Reports device security state for each DuoAccount to that account's push host, through a
 * Retrofit interface built from the app's shared client. The constructor pulls the accounts
 * repository and the Retrofit instance from the application's component graph.
 * checkInMDMObservable reads encryption, admin and lock-screen state once per subscription. It
 * then posts one form request per account, in account order, on the io scheduler.
 */
package com.welsarix.duokit.rx;

import android.app.KeyguardManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

import com.welsarix.duokit.PasscodeStatus;
import com.welsarix.duokit.model.ReplyMDMCheckIn;
import com.welsarix.duomobile.DuoMobileApplication;
import com.welsarix.duomobile.app.AndroidServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accounts.DuoAccount;
import accounts.OtpAccount;
import app.account.store.AccountsRepository;
import app.core.AppComponent;
import app.device.di.DuoKitComponent;
import io.Analytics;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The MDM check-in of the Duo accounts (mdm/DuoDeviceAdminReceiver): tells each account's service
 * whether the app is an active device admin, whether the storage is encrypted and whether a screen
 * lock is set, as PushService.checkInMDM declares the call, through the app's API client, signed for
 * the account as its other device calls are.
 */
public final class DuoKitRx {
    /**
     * Retrofit reads these annotations: host fills the URL's path placeholder and params become
     * form fields. The account travels as a request tag that the client can read back from the
     * request.
     */
    interface MdmApi {
        @FormUrlEncoded
        @POST("https:///{host}/push/v2/device/mdm_checkin")
        Call<ReplyMDMCheckIn> checkInMDM(@Path("host") String host, @FieldMap Map<String, String> params, @Tag DuoAccount account);
    }

    private final Context context;
    private final AccountsRepository accounts;
    private final MdmApi api;

    public DuoKitRx(Context context) {
        // The application context is cast to DuoMobileApplication, so any other Application class
        // throws ClassCastException here.
        AppComponent graph = ((DuoMobileApplication) context.getApplicationContext()).getAppComponent();
        this.context = context.getApplicationContext();
        this.accounts = graph.getAccountsRepository();
        this.api = ((Retrofit) ((DuoKitComponent) graph.baseComponent).retrofit.getValue()).create(MdmApi.class);
    }

    /** One reply per Duo account whose service answered; a failed check-in is logged and left out. */
    public Observable<ReplyMDMCheckIn> checkInMDMObservable(ComponentName admin) {
        // defer postpones reading device state until subscription, so each subscriber gets the
        // values current at that moment rather than at call time.
        return Observable.defer(() -> {
            DevicePolicyManager policies = AndroidServiceProvider.getDevicePolicyManager(context);
            int encryption = policies.getStorageEncryptionStatus();
            KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            Map<String, String> params = new HashMap<>();
            // Both whole-device and per-user active encryption count as true; every other status,
            // such as inactive or unsupported, sends false.
            params.put("full_disk_encryption", String.valueOf(encryption == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE
                    || encryption == DevicePolicyManager.ENCRYPTION_STATUS_ACTIVE_PER_USER));
            params.put("mdm_enabled", String.valueOf(policies.isAdminActive(admin)));
            params.put("passcode_status", String.valueOf(keyguard.isDeviceSecure() ? PasscodeStatus.ENABLED : PasscodeStatus.DISABLED));
            List<DuoAccount> duoAccounts = new ArrayList<>();
            for (OtpAccount account : accounts.getAccounts()) {
                if (account instanceof DuoAccount) {
                    duoAccounts.add((DuoAccount) account);
                }
            }
            // concatMap sends the requests one at a time in account order. The filter and
            // onErrorResumeNext sit inside each per-account stream. So a thrown error or a null
            // body for one account drops only that account's reply, and the rest still run.
            return Observable.from(duoAccounts).concatMap(account -> Observable
                    .fromCallable(() -> api.checkInMDM(account.pushHost, params, account).execute().body())
                    .filter(reply -> reply != null)
                    .onErrorResumeNext(error -> {
                        Analytics.warn("MDM check-in failed", error);
                        return Observable.empty();
                    }));
        }).subscribeOn(Schedulers.io());
    }
}
