/*
 * Builds account requests, sends them through PushApi, and turns each response into a typed reply
 * or an exception. Each public request method first checks its arguments. It then assembles what
 * the call needs, such as tokens, ordered string maps or a tag object. Next it gets a retrofit
 * Call from duoApi and hands it to executeCall with the same account. executeCall returns the body
 * only for a 2xx status; every other outcome becomes a DuoHelpException that carries the account,
 * a code and the request URL. register and pushTransaction also reject a null body, while the
 * other three methods return it as is.
 */
package duo.reactivation;

import accounts.DuoAccount;

import app.account.store.AccountStore;
import app.account.store.AccountStore2;
import app.account.store.LogoStorage;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

import okhttp3.ResponseBody;
import errors.ApiCallException;

import android.app.Application;
import android.content.Context;


import clock.Clock;

import com.welsarix.duokit.model.DuoError;
import com.welsarix.duokit.model.IrReactivation;
import com.welsarix.duokit.model.Registration;
import com.welsarix.duokit.model.ReplyPushTransaction;
import com.welsarix.duokit.model.ReplySafetyNetCheck;
import com.welsarix.duokit.model.ReplyTrustedEndpoint;
import com.welsarix.duokit.model.Settings;

import app.keyrotation.push.AppConfigReader;
import app.keyrotation.push.LocalhostCallError;
import endpoint.LocalhostCallNotReceived;
import app.keyrotation.push.LocalhostCallResult;
import app.keyrotation.push.LocalhostCallValidationResults;

import app.auth.errors.DuoHelpException;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;

import com.google.gson.Gson;

import app.feedback.LogoCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.keystore.KeystoreCrypto;


import security.checkup.MitaLinRepository;

public final class DuoApiClient {
    /**
     * The caller supplies only the collaborators; the Gson instance and the shared
     * DecodeBitmapReference are created or taken here. Every object argument except api and duoApi
     * must be non-null.
     */
    public DuoApiClient(AccountStore2 accountStorage, Clock clock, Converter<ResponseBody, DuoError> api, PushApi duoApi, Application application, KeystoreCrypto keyStoreSigner, AppConfigReader trustedEndpointInstrumentation, LogoStorage logoStorage, LogoCreator logoCreator, MitaLinRepository deviceHealthRepository) {
        Gson gson = new Gson();
        DecodeBitmapReference decodeBitmap = DecodeBitmapReference.instance;
        Intrinsics.checkNotNullParameter(accountStorage, "accountStorage");
        Intrinsics.checkNotNullParameter(clock, "clock");
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(keyStoreSigner, "keyStoreSigner");
        Intrinsics.checkNotNullParameter(trustedEndpointInstrumentation, "trustedEndpointInstrumentation");
        Intrinsics.checkNotNullParameter(logoStorage, "logoStorage");
        Intrinsics.checkNotNullParameter(logoCreator, "logoCreator");
        Intrinsics.checkNotNullParameter(deviceHealthRepository, "deviceHealthRepository");
        this.accountStorage = accountStorage;
        this.clock = clock;
        this.api = api;
        this.duoApi = duoApi;
        this.context = application;
        this.keyStoreSigner = keyStoreSigner;
        this.trustedEndpointInstrumentation = trustedEndpointInstrumentation;
        this.logoStorage = logoStorage;
        this.logoCreator = logoCreator;
        this.deviceHealthRepository = deviceHealthRepository;
        this.gson = gson;
        this.decodeBitmap = decodeBitmap;
    }

    public final AccountStore accountStorage;
    public final Clock clock;
    /**
     * Used inside executeCall to turn an error response body into a DuoError.
     */
    public final Converter<ResponseBody, DuoError> api;

    public final Context context;

    public final MitaLinRepository deviceHealthRepository;
    /**
     * The source of every retrofit Call this client executes.
     */
    public final PushApi duoApi;
    public final Gson gson;
    public final LogoCreator logoCreator;
    public final LogoStorage logoStorage;
    public final KeystoreCrypto keyStoreSigner;
    public final AppConfigReader trustedEndpointInstrumentation;
    public final Function3 decodeBitmap;

    public final IrReactivation reactivate(DuoAccount duoAccount, String newIrNonce, String oldIrPrivateKey, String newIrPubKey, String newPushPubKey, String regId) {
        String token;
        Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
        Intrinsics.checkNotNullParameter(oldIrPrivateKey, "oldIrPrivateKey");
        Intrinsics.checkNotNullParameter(newIrPubKey, "newIrPubKey");
        // The account's accentColor field serves as the instant-restore nonce. An account without
        // one fails here, before any request is made.
        String instantRestoreNonce = duoAccount.accentColor;
        if (instantRestoreNonce == null) {
            throw new IllegalStateException("Cannot reconnect accounts without an instant restore nonce: " + duoAccount.name);
        }
        // A null or empty regId sends an empty token. Any other id gets the
        // Settings.FCM_DEVICE_TOKEN_PREFIX constant in front, so "abc" becomes that prefix
        // followed by "abc".
        if (regId != null && regId.length() != 0) {
            token = Settings.FCM_DEVICE_TOKEN_PREFIX + regId;
        } else {
            token = "";
        }
        // oldIrPrivateKey reaches the call wrapped in a tag object, separate from the plain string
        // arguments.
        AutoRestoreReactivationTag autoRestoreReactivationTag = new AutoRestoreReactivationTag(oldIrPrivateKey);
        Call callReactivateInstantRestore = this.duoApi.reactivateInstantRestore(instantRestoreNonce, newIrNonce, newIrPubKey, newPushPubKey, token, duoAccount, autoRestoreReactivationTag);
        // The body is returned unchecked, so a 2xx reply with no body yields null here.
        return (IrReactivation) executeCall(callReactivateInstantRestore, duoAccount);
    }

    public final ReplySafetyNetCheck safetyNetCheck(DuoAccount duoAccount, String jwsResult, String packageName, long requestTimestamp, String apkDigestSha256, List certDigestsSha256, List errors) {
        Map fields;
        Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(certDigestsSha256, "certDigestsSha256");
        Intrinsics.checkNotNullParameter(errors, "errors");
        // LinkedHashMap keeps the fields in insertion order: package_name, request_ts, the
        // optional digest, the two JSON lists, then the optional jws_result.
        fields = new LinkedHashMap<>();
        fields.put("package_name", packageName);
        // The timestamp is sent as decimal text, so 1234 becomes "1234".
        fields.put("request_ts", String.valueOf(requestTimestamp));
        // A null apk digest leaves its key out entirely, and so does a null jwsResult below.
        if (apkDigestSha256 != null) {
            fields.put("apk_digest_sha_256", apkDigestSha256);
        }
        // Each list is sent as a single JSON array string. For example, a list of "a" and "b"
        // becomes ["a","b"], and an empty list becomes [].
        String digestsJson = new Gson().toJson(certDigestsSha256);
        Intrinsics.checkNotNullExpressionValue(digestsJson, "Gson().toJson(certDigestsSha256)");
        fields.put("cert_digests_sha_256", digestsJson);
        String errorsJson = new Gson().toJson(errors);
        Intrinsics.checkNotNullExpressionValue(errorsJson, "Gson().toJson(errors)");
        fields.put("errors", errorsJson);
        if (jwsResult != null) {
            fields.put("jws_result", jwsResult);
        }
        Call callCheckSafetyNet = this.duoApi.checkSafetyNet(fields, duoAccount);
        return (ReplySafetyNetCheck) executeCall(callCheckSafetyNet, duoAccount);
    }

    /**
     * Builds the query in this order: fixed fields, then device and configuration values from
     * trustedEndpointInstrumentation, then work-profile values, then fields describing the
     * localhost call result.
     */
    public final ReplyTrustedEndpoint trustedEndpoint(DuoAccount duoAccount, String txid, String method, LocalhostCallResult localhostCallResult, boolean authFromWebView) {
        Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
        Intrinsics.checkNotNullParameter(txid, "txId");
        Intrinsics.checkNotNullParameter(method, "method");
        Map query = new LinkedHashMap<>();
        query.put("txid", txid);
        query.put("method", method);
        AppConfigReader appConfigReader = this.trustedEndpointInstrumentation;
        query.put("app_config_device_id", appConfigReader.getTrustedEndpointId());
        query.put("mkey", appConfigReader.getConfigurationKey());
        query.put("mobile_supports_tma", "true");
        // The boolean is sent as the text "true" or "false".
        query.put("is_auth_from_webview", String.valueOf(authFromWebView));
        // Added after the fixed keys, so a work-profile entry with the same name replaces the
        // earlier value.
        query.putAll(appConfigReader.getWorkProfileInfo());
        // Exactly one branch applies. Validation results send every check, header and duration.
        // Not-received sends only received_localhost_call=false. An error sends only its message.
        // Any other value, null included, adds nothing.
        if (localhostCallResult instanceof LocalhostCallValidationResults) {
            query.put("received_localhost_call", "true");
            LocalhostCallValidationResults localhostCallValidationResults = (LocalhostCallValidationResults) localhostCallResult;
            query.put("origin_check_success", String.valueOf(localhostCallValidationResults.originCheckPassed));
            query.put("referrer_check_success", String.valueOf(localhostCallValidationResults.referrerCheckPassed));
            query.put("origin_header_val", localhostCallValidationResults.origin);
            query.put("referrer_header_val", localhostCallValidationResults.referrer);
            query.put("total_listen_duration", String.valueOf(localhostCallValidationResults.totalListenDuration));
            query.put("port_listen_duration", String.valueOf(localhostCallValidationResults.portListenDuration));
        } else if (Intrinsics.areEqual(localhostCallResult, LocalhostCallNotReceived.instance)) {
            query.put("received_localhost_call", "false");
        } else if (localhostCallResult instanceof LocalhostCallError) {
            query.put("localhost_listen_error", ((LocalhostCallError) localhostCallResult).errorMessage);
        }
        Call callCheckTrustedEndpoint = this.duoApi.checkTrustedEndpoint(query, duoAccount);
        return (ReplyTrustedEndpoint) executeCall(callCheckTrustedEndpoint, duoAccount);
    }

    /**
     * Unlike reactivate, this method requires a non-null regId; only the empty string maps to an
     * empty token.
     */
    public final Registration register(String regId, DuoAccount duoAccount) {
        String token;
        Intrinsics.checkNotNullParameter(duoAccount, "duoAccount");
        Intrinsics.checkNotNullParameter(regId, "regId");
        if (regId.length() == 0) {
            token = "";
        } else {
            token = Settings.FCM_DEVICE_TOKEN_PREFIX + regId;
        }
        Call call = duoApi.register(token, duoAccount);
        Object objExecuteCall = executeCall(call, duoAccount);
        // A 2xx reply with no body fails here with NullPointerException instead of returning null.
        Intrinsics.checkNotNull(objExecuteCall);
        return (Registration) objExecuteCall;
    }

    public final ReplyPushTransaction pushTransaction(String transactionId, String answer, boolean pushReceived, boolean fromWearable, boolean fromNotification, boolean fromDuoWear, Map optionalParameters, DuoAccount duoAccount) {
        Intrinsics.checkNotNullParameter(optionalParameters, "optionalFields");
        ArrayList pairs = new ArrayList<>(optionalParameters.size());
        // Every value is converted with toString, so a null value throws NullPointerException.
        // Keys are cast to String.
        for (Map.Entry entry : (Set<Map.Entry>) optionalParameters.entrySet()) {
            pairs.add(new kotlin.Pair((String) entry.getKey(), entry.getValue().toString()));
        }
        Map optionalFields = kotlin.collections.MapsKt.toMap(pairs);
        // The fourth flag is always sent as false, whatever the caller passes.
        Call callAnswerPushTransaction = this.duoApi.answerPushTransaction(transactionId, answer, pushReceived, false, fromWearable, fromNotification, fromDuoWear, optionalFields, duoAccount);
        Object objExecuteCall = executeCall(callAnswerPushTransaction, duoAccount);
        // As in register, a missing body is rejected here.
        Intrinsics.checkNotNull(objExecuteCall);
        return (ReplyPushTransaction) objExecuteCall;
    }

    /**
     * Runs the call synchronously on the current thread. A 2xx status returns the body; any other
     * status or failure throws DuoHelpException with the account attached. Codes -1, -2 and -3
     * mark failures that have no server code: -1 is a transport IOException, -3 is an
     * ApiCallException and -2 is an unreadable error body. The fifth exception argument is true
     * only for the two failures that happen before any response exists.
     */
    public final Object executeCall(Call call, DuoAccount duoAccount) {
        Response response;
        try {
            Intrinsics.checkNotNullParameter(call, "call");
            try {
                response = call.execute();
            } catch (IOException e) {
                io.DebugLog.d(call.request().url().toString());
                String message = e.getMessage();
                int code = -1;
                String url = call.request().url().toString();
                throw new DuoHelpException(code, code, message, url, true, duoAccount, (DuoError.HelpLink) null);
            } catch (ApiCallException e) {
                String message = e.getMessage();
                int code = -3;
                String url = call.request().url().toString();
                throw new DuoHelpException(code, code, message, url, true, duoAccount, (DuoError.HelpLink) null);
            }
            int statusCode = response.code();
            // The range check covers every 2xx code, so a 204, for example, returns its body as
            // is, possibly null.
            if (200 <= statusCode && statusCode < 300) {
                return response.body();
            }
            // This URL comes from the response's own request, not from call.request() as in the
            // failure paths above.
            String urlString = response.raw().request().url().toString();
            try {
                ResponseBody errorBody = response.errorBody();
                DuoError duoError = null;
                String errorText = null;
                if (errorBody != null) {
                    // string() consumes the body, so the text is kept and a fresh body is built
                    // from it for the converter.
                    errorText = errorBody.string();
                    duoError = api.convert(ResponseBody.create(errorBody.contentType(), errorText));
                }
                // A parsed error supplies its own code, message and help link alongside the HTTP
                // status.
                if (duoError != null) {
                    int errorCode = duoError.code;
                    int httpStatus = response.code();
                    String errorMessage = duoError.message;
                    DuoError.HelpLink helpLink = duoError.help_link;
                    throw new DuoHelpException(errorCode, httpStatus, errorMessage, urlString, false, duoAccount, helpLink);
                }
                // Without a parsed error, both codes are the HTTP status and the message is the
                // raw body text, or "null" when there was no body. For example, a 500 with no body
                // gives codes 500 and 500 and the message "null".
                throw new DuoHelpException(response.code(), response.code(), String.valueOf(errorText), urlString, false, duoAccount, (DuoError.HelpLink) null);
            } catch (IOException e) {
                io.DebugLog.d();
                String message = e.getMessage();
                int code = -2;
                throw new DuoHelpException(code, code, message, urlString, false, duoAccount, (DuoError.HelpLink) null);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any throwable be thrown as T, and T is inferred as
        // RuntimeException at the call site.
        throw (T) thrown;
    }
}
