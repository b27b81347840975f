/*
 * Performs one account activation against the server and saves the result locally. The body gets a
 * key pair from the client's key store signer and sends the second key with the activation code,
 * host and optional push token. It then records device health from the reply, prepares a logo,
 * builds an account from the reply fields and upserts it, returning the account paired with the
 * raw reply. create copies the captured owner, code and token onto a new continuation, and invoke
 * runs that copy once.
 */
package activation;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import app.account.store.AccountStore2;
import app.accounts.OtpGenerator;
import app.accounts.TotpGenerator;
import app.keystore.KeyGenerationException;
import accounts.DuoAccountBuilder;
import accounts.DuoAccount;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import duo.reactivation.DuoApiClient;
import com.google.common.io.BaseEncoding;
import kotlin.jvm.functions.Function1;
import com.welsarix.duomobile.app.PicassoProvider;
import io.Analytics;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import java.nio.charset.StandardCharsets;

import com.welsarix.duokit.model.Activation;
import com.welsarix.duokit.model.Settings;

import java.io.ByteArrayInputStream;
import java.util.Map;

import kotlin.coroutines.Continuation;

public final class ActivateLambda extends SuspendLambda implements Function1<Object, Object> {

    public final AccountEnroller owner;
    public final ActivationCode code;
    /**
     * May be null; then no token parameter is sent.
     */
    public final String fcmToken;

    public ActivateLambda(AccountEnroller owner, ActivationCode code, String fcmToken, Continuation continuation) {
        super(1, continuation);
        this.owner = owner;
        this.code = code;
        this.fcmToken = fcmToken;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ActivateLambda(owner, code, fcmToken, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ActivateLambda) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // A failure delivered on resumption is rethrown here, before any key or network work.
            ResultKt.throwOnFailure(obj);
            DuoApiClient client = owner.pushClient;
            ActivationCode code = this.code;
            Intrinsics.checkNotNullParameter(code, "code");
            Pair keyPair = client.keyStoreSigner.createAliasKeyPair();
            String signatureAlgorithm = "rsa-sha512";
            // The alias-based pair is tried first and labelled rsa-sha512; only when it is absent
            // is the PEM pair used, labelled rsa-pss-sha512.
            if (keyPair == null) {
                keyPair = client.keyStoreSigner.generatePemKeyPair();
                signatureAlgorithm = "rsa-pss-sha512";
            } else {
                String first = (String) keyPair.getFirst();
            }
            // Both sources can come back empty; then activation stops before any request is made.
            if (keyPair == null) {
                throw new KeyGenerationException("Unable to generate keypair.");
            }
            // Only the second key is sent to the server; the first stays on the device.
            String storedKey = (String) keyPair.getFirst();
            Intrinsics.checkNotNullExpressionValue(storedKey, "newKeys.first");
            String sentKey = (String) keyPair.getSecond();
            Intrinsics.checkNotNullExpressionValue(sentKey, "newKeys.second");
            String host = code.host;
            Intrinsics.checkNotNullExpressionValue(host, "code.host");
            String activationCode = code.code;
            Intrinsics.checkNotNullExpressionValue(activationCode, "code.code");
            String fcmToken = this.fcmToken;
            // The FCM token is sent with the settings prefix under the key token; with no token
            // the map is empty.
            Map extraParams = fcmToken != null
                    ? MapsKt.mapOf(new Pair("token", Settings.FCM_DEVICE_TOKEN_PREFIX + fcmToken))
                    : MapsKt.emptyMap();
            // Runs the activate request; its result is cast straight to Activation, and a null
            // reply fails the check below.
            Object activationResponse = client.executeCall(
                    client.duoApi.activate(host, activationCode, sentKey, signatureAlgorithm, extraParams),
                    null
            );
            Activation activation = (Activation) activationResponse;
            Intrinsics.checkNotNull(activation);
            Activation.Response response = activation.response;
            Intrinsics.checkNotNullExpressionValue(response, "activation!!.response");
            // Device health is stored before any account data, so it is kept even if a later step
            // throws; the two middle values are always 0.
            client.deviceHealthRepository.saveStatuses(
                    response.os_status,
                    response.app_status,
                    0,
                    0,
                    response.current_os_version,
                    response.current_app_version
            );
            Activation.Response ar = ((Activation) activationResponse).response;
            Intrinsics.checkNotNullExpressionValue(ar, "activation.response");
            // Only the value 1 counts as admin.
            boolean admin = ar.admin == 1;
            Bitmap logoBitmap;
            // A server-sent logo is Base64-decoded and turned into a bitmap with 304 and 304 as
            // the size arguments; without one, a logo generated from the customer name is used.
            if (ar.customer_logo != null) {
                byte[] logoBytes = Base64.decode(ar.customer_logo, Base64.NO_WRAP);
                ByteArrayInputStream stream = new ByteArrayInputStream(logoBytes);
                try {
                    logoBitmap = (Bitmap) client.decodeBitmap.invoke(stream, 304, 304);
                } catch (Throwable e) {
                    try {
                        // Rethrowing inside try-finally closes the stream with the error attached,
                        // then lets the error propagate.
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                CloseableKt.closeFinally(stream, (Throwable) null);
            } else {
                String customerName = ar.customer_name;
                Intrinsics.checkNotNullExpressionValue(customerName, "activationResponse.customer_name");
                logoBitmap = client.logoCreator.createLogo(customerName, null);
            }
            String pkey = ar.pkey;
            Intrinsics.checkNotNullExpressionValue(pkey, "activationResponse.pkey");
            // The logo is stored under the account's pkey, and any Picasso cache entry for that
            // URI is dropped so the new image is loaded.
            Uri logoUri = client.logoStorage.saveLogo(logoBitmap, pkey);
            PicassoProvider.getPicasso(client.context).invalidate(logoUri);
            String customerName = ar.customer_name;
            DuoAccountBuilder builder = new DuoAccountBuilder(pkey, customerName, admin);
            boolean useTotp = ar.use_totp;
            String secret = ar.hotp_secret;
            Intrinsics.checkNotNullExpressionValue(secret, "hotp_secret");
            Object otp;
            // Both branches feed the same secret, UTF-8 encoded and then Base32-encoded, to an OTP
            // generator; use_totp only picks which generator class is built.
            if (useTotp) {
                BaseEncoding base32 = BaseEncoding.base32();
                byte[] bytes = secret.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                String encoded = base32.encode(bytes);
                Intrinsics.checkNotNullExpressionValue(encoded, "base32().encode(hotpSecret.toByteArray())");
                otp = new TotpGenerator(encoded, 0L, null, 14);
            } else {
                BaseEncoding base32 = BaseEncoding.base32();
                byte[] bytes = secret.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                String encoded = base32.encode(bytes);
                Intrinsics.checkNotNullExpressionValue(encoded, "base32().encode(hotpSecret.toByteArray())");
                otp = new unnamed.TotpGenerator(0L, client.clock, encoded);
            }
            builder.otpGenerator = (OtpGenerator) otp;
            builder.logoUrl = logoUri.toString();
            // The assignment inside the call sets logoMd5 first, then that value and the builder's
            // name are reported.
            Analytics.reportValue(builder.logoMd5 = ar.customer_logo_md5, builder.name);
            builder.accentColor = ar.getCardAccentColor();
            builder.pushKey = ar.akey;
            builder.pushHost = host;
            // pushToken keeps the first key of the pair, and pushHost is the host the request went
            // to.
            builder.pushToken = storedKey;
            builder.hasBackupAndRestore = ar.has_backup_restore;
            builder.hasMitaLin = ar.security_checkup_enabled;
            builder.reactivationToken = ar.reactivation_token;
            builder.hasTrustedEndpointSupport = ar.has_trusted_endpoints;
            builder.hasForceDisableAnalytics = ar.force_disable_analytics;
            builder.authMuteDuration = ar.auth_mute_duration;
            builder.authMuteExpiration = (long) ar.auth_mute_expiration;
            DuoAccount account = builder.build();

            AccountStore2 accountStorage = (AccountStore2) client.accountStorage;
            // The account is saved before returning, so the caller's pair refers to an already
            // stored account.
            accountStorage.upsertAccount(account);

            return new Pair(account, activationResponse);
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
