/*
 * Rewrites each request passing through the chain so it carries device telemetry, then proceeds
 * with the rebuilt request. The telemetry map always starts from DeviceInfo.getDeviceTelemetry().
 * When the request is tagged with a DuoAccount, the map is extended with akey, hsm_status,
 * fips_status and otp_gen_state, and then with the parameters from the AuthHeaderFactory tag; on a
 * shared key the later map wins. Requests whose body is a FormBody get the telemetry appended as
 * form fields and are re-sent as POST, while all other requests get it through the URL builder. A
 * missing AuthHeaderFactory, a name clash with the form, or a non-POST form request makes
 * intercept return null without proceeding.
 */
package unnamed;

import com.welsarix.duokit.model.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Adds device telemetry to outgoing requests: as query parameters, or as extra
// fields when the request carries a form body. Requests tagged with a DuoAccount
// also get the account's akey, HSM status, FIPS status and OTP generator state,
// plus the parameters of its AuthHeaderFactory.
public final class DeviceTelemetryInterceptor implements Interceptor {

    // Requests to these endpoints are sent without hsm_status.
    public static final List<Endpoint> endpoints = CollectionsKt
            .j(new Endpoint[]{
                    new Endpoint("/push/v2/device/instant_restore_android_reactivate", "POST"),
                    new Endpoint("/push/v2/device/instant_restore_reactivate", "POST"),
                    new Endpoint("/push/v2/device/key_rotation", "POST"),
                    new Endpoint("/push/v2/device/key_rotation", "DELETE")});

    public final DeviceInfo deviceInfo;
    /**
     * Consulted only for hsm_status, with the account's pkey passed to isValid.
     */
    public final CryptoHolder hsmClient;

    /**
     * Both arguments must be non-null: the getClass() calls throw NullPointerException before any
     * field is set.
     */
    public DeviceTelemetryInterceptor(DeviceInfo deviceInfo, CryptoHolder hsmClient) {
        deviceInfo.getClass();
        hsmClient.getClass();
        this.deviceInfo = deviceInfo;
        this.hsmClient = hsmClient;
    }

    @Override
    public final Response intercept(Chain chain) {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;

        Request originalRequest = realChain.request;
        Map originalRequestTags = originalRequest.tags;
        String originalRequestMethod = originalRequest.method;
        HttpUrl originalRequestUrl = originalRequest.url;

        Map headersToAdd;
        // The account is read from the request's tag map keyed by class, and an untagged request
        // skips all account-specific telemetry.
        DuoAccount duoAccount = (DuoAccount) DuoAccount.class.cast(originalRequestTags.get(DuoAccount.class));
        if (duoAccount != null) {
            AuthHeaderFactory authHeaderFactory = (AuthHeaderFactory) AuthHeaderFactory.class
                    .cast(originalRequestTags.get(AuthHeaderFactory.class));
            // An account tag without an auth factory tag is treated as a caller error: the request
            // is not proceeded and null is returned.
            if (authHeaderFactory == null) {
                DebugLog.fail("AuthHeaderFactory missing on request though DuoAccount is present. Programmer error.");
                return null;
            }

            boolean includesHSMChallenge = false;
            // A request matches an entry when the endpoint's path check against the encoded path
            // passes and the method is equal, so the two key_rotation entries cover POST and
            // DELETE separately.
            for (Endpoint e : endpoints) {
                if (StringsKt.v(
                        originalRequestUrl.encodedPath(),
                        e.path,
                        false) && Intrinsics.areEqual(originalRequestMethod, e.method)) {
                    includesHSMChallenge = true;
                    break;
                }
            }

            Map deviceTelemetry = deviceInfo.getDeviceTelemetry();
            HashMap databuilderTelemetry = new HashMap<>();
            String akey = duoAccount.name;
            if (akey != null) {
                databuilderTelemetry.put("akey", akey);
            }
            if (!includesHSMChallenge) {
                String privateKeyAlias = duoAccount.pkey;
                // A null pkey reports "false" without calling the HSM client.
                boolean hsmStatus = privateKeyAlias == null ? false : hsmClient.isValid(privateKeyAlias);
                databuilderTelemetry.put("hsm_status", String.valueOf(hsmStatus));
            }
            // For example, with FIPS mode inactive fips_status is "2", and with it active it is
            // "1".
            databuilderTelemetry.put("fips_status", String.valueOf(
                    !FipsMode.isActive() ? 2 : 1));

            AccountState accountState = duoAccount.accountState;
            // HOTP is tested first, and any other state, including null, yields "none".
            databuilderTelemetry.put("otp_gen_state", accountState instanceof TotpGenerator.Hotp
                    ? "hotp"
                    : accountState instanceof TotpGenerator.Totp
                            ? "totp"
                            : "none");
            // Kotlin's map plus keeps the right-hand value on a shared key, so account values
            // override device telemetry and auth params override both.
            Map deviceAndDatabuilderTelemetry = MapsKt.plus(
                    deviceTelemetry,
                    databuilderTelemetry);
            headersToAdd = MapsKt.plus(deviceAndDatabuilderTelemetry, authHeaderFactory.authParams());
        } else {
            headersToAdd = deviceInfo.getDeviceTelemetry();
        }

        RequestBody originalRequestBody = originalRequest.body;

        // For form bodies nothing is added to this builder, so build() yields the original URL.
        HttpUrl.Builder requestHeaders = originalRequestUrl.newBuilder();

        // Telemetry goes into the query string, unless the request has a form body;
        // then it is added to the form fields below.
        boolean isMultipart = originalRequestBody instanceof FormBody;
        if (!isMultipart) {
            Iterator it = headersToAdd.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                requestHeaders.a((String) entry.getKey(), (String) entry.getValue());
            }
        }

        HttpUrl headers = requestHeaders.build();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.url = headers;

        if (isMultipart) {
            FormBody originalFormBody = (FormBody) originalRequestBody;
            List encodedNames = originalFormBody.encodedNames;
            // Copies the form's encoded fields into an insertion-ordered map with its capacity
            // floored at 16; a name repeated in the form keeps only its last value.
            IntRange indices = RangesKt.until(0, encodedNames.size());
            int capacity = MapsKt.mapCapacity(CollectionsKt.e(10, indices));
            Map bodyFields = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            Iterator it = indices.iterator();
            while (((IntProgressionIterator) it).hasNext) {
                int index = ((IntIterator) it).nextInt();
                String key = (String) encodedNames.get(index);
                String value = (String) originalFormBody.encodedValues.get(index);
                bodyFields.put(key, value);
            }

            // Any overlap between form fields and telemetry aborts the request rather than letting
            // one value silently replace the other.
            for (Object next : headersToAdd.keySet()) {
                String key = (String) next;
                if (bodyFields.containsKey(key)) {
                    DebugLog.reject(ColorMath.concat("Parameter '", key,
                            "' exists in both originalRequest.body and DuoAccount telemetry. This can lead to unexpected behavior."));
                    return null;
                }
            }

            // The new FormBody takes encoded names and values.
            ArrayList names = new ArrayList<>();
            ArrayList values = new ArrayList<>();
            // Original fields come first, in form order, followed by the telemetry entries, and
            // each name and value is passed through w5c.h before the new FormBody is built.
            Iterator it2 = bodyFields.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                names.add(w5c.h((String) entry.getKey(), 0, 0, 83, ""));
                values.add(w5c.h((String) entry.getValue(), 0, 0, 83, ""));
            }
            it2 = headersToAdd.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                names.add(w5c.h((String) entry.getKey(), 0, 0, 91, ""));
                values.add(w5c.h((String) entry.getValue(), 0, 0, 91, ""));
            }
            FormBody formBodyToAdd = new FormBody(names, values);

            // The method is checked only after the body is built, and a form body on any method
            // other than POST ends the call with null.
            if (!Intrinsics.areEqual(originalRequestMethod, "POST")) {
                DebugLog.fail(StringConcat.concat("Unexpected request method ", originalRequestMethod));
                return null;
            }
            requestBuilder.method("POST", formBodyToAdd);
        }

        // Hands the rebuilt request to the next interceptor and returns its response.
        return realChain.proceed(requestBuilder.build());
    }
}
