/*
 * Handles the finished SafetyNet attestation task. It gathers a Base64 SHA-256 digest of the
 * installed APK, a Base64 SHA-256 digest for each signing certificate, and at most one error
 * string taken from the task or from the JWS payload. It then launches SubmitResultContinuation on
 * the owner's main dispatcher with these values, the raw JWS token and the values captured when
 * the request began. Collection failures are logged and leave a null digest or a shorter list
 * rather than stopping the submission. The completion block is only passed on and is not called
 * here.
 */
package app.tasks;

import accounts.DuoAccount;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import restore.AppHelpers;

/**
 * Listener that SafetyNetAttesterImpl.attest builds for one request; its fields carry that
 * request's context into onComplete.
 */
public final class AttestCallback implements OnCompleteListener {

    public final SafetyNetAttesterImpl owner;
    public final DuoAccount account;
    public final String packageName;
    /**
     * Clock time read in attest just before the request was sent, not the time the result arrived.
     */
    public final long timestampMillis;
    public final Function0 completionBlock;

    public AttestCallback(final SafetyNetAttesterImpl owner, final DuoAccount account, final String packageName, final long timestampMillis, final Function0 completionBlock) {
        this.owner = owner;
        this.account = account;
        this.packageName = packageName;
        this.timestampMillis = timestampMillis;
        this.completionBlock = completionBlock;
    }

    /**
     * Runs once the task finishes, whether it succeeded or not; getException is null on success,
     * which selects the JWS path below.
     */
    @Override
    public final void onComplete(final Task p0) {
        final SafetyNetAttesterImpl owner = this.owner;
        final DuoAccount duoAccount = this.account;
        final String packageName = this.packageName;
        final Function0 completionBlock = this.completionBlock;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(duoAccount, "$duoAccount");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(completionBlock, "$completionBlock");
        Intrinsics.checkNotNullParameter(p0, "task");

        // Digest of the installed APK.
        final ApkDigester apkDigester = owner.apkDigester;
        // getPackageCodePath gives the path of this app's own APK, so the digest covers this app's
        // installed code whatever packageName holds.
        final String packageCodePath = apkDigester.app.getPackageCodePath();
        byte[] apkDigest;
        try {
            apkDigest = ApkDigester.sha256(new FileInputStream(packageCodePath));
        } catch (final NoSuchAlgorithmException | IOException ex) {
            io.DebugLog.d();
            apkDigest = null;
        }
        final String encodeToString = apkDigest == null ? null : Base64.encodeToString(apkDigest, 2);

        // Digests of the app's signing certificates.
        final ArrayList<String> certificateDigests = new ArrayList<>();
        final Context context = apkDigester.app;
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            final String ownPackageName = context.getPackageName();
            Intrinsics.checkNotNull(ownPackageName);
            // Flag 64 is PackageManager.GET_SIGNATURES, which is what fills
            // packageInfo.signatures.
            packageInfo = packageManager.getPackageInfo(ownPackageName, 64);
        } catch (final PackageManager.NameNotFoundException ex) {
            io.DebugLog.d();
        }
        if (packageInfo != null) {
            final Signature[] signatures = packageInfo.signatures;
            Intrinsics.checkNotNullExpressionValue(signatures, "signatures");
            // Each certificate gets its own fresh SHA-256 digest, Base64-encoded with NO_WRAP, so
            // two certificates give two entries in list order; a failed digest drops only that
            // entry.
            for (final Signature signature : signatures) {
                try {
                    final MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    instance.update(signature.toByteArray());
                    final String encodeToString2 = Base64.encodeToString(instance.digest(), 2);
                    Intrinsics.checkNotNullExpressionValue(encodeToString2, "encodeToString(digest, Base64.NO_WRAP)");
                    certificateDigests.add(encodeToString2);
                } catch (final NoSuchAlgorithmException ex) {
                    io.DebugLog.d();
                }
            }
        }

        // Error reported by the attestation task or inside the JWS payload.
        final ArrayList<String> errors = new ArrayList<>();
        final Throwable exception = p0.getException();
        String error;
        // A task exception takes precedence, then a missing token, then an error field in the
        // payload; only one message is ever produced.
        if (exception != null) {
            io.DebugLog.d();
            // ApiException carries a Status, so the message also names its code, as in "error
            // message: <status message> with error code: <code>"; other exceptions give only their
            // message.
            if (exception instanceof ApiException) {
                final Status status = ((ApiException) exception).getStatus();
                final StringBuilder sb = new StringBuilder("error message: ");
                sb.append(status.getStatusMessage());
                sb.append(" with error code: ");
                sb.append(status.getStatusCode());
                error = sb.toString();
            }
            else {
                error = "error message: " + exception.getMessage();
            }
            io.DebugLog.d();
        }
        else {
            final CharSequence jws = AppHelpers.extractTaskToken(p0);
            if (jws == null) {
                io.DebugLog.d();
                error = "No JWS result found.";
            }
            else {
                // Splits the JWS into its dot-separated parts.
                final Pattern pattern = Pattern.compile("\\.");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
                final Matcher matcher = pattern.matcher(jws);
                List<String> parts;
                // This split on dots keeps empty parts: "h.p.s" becomes ["h", "p", "s"] and "h..s"
                // becomes ["h", "", "s"]. With no dot, the whole token is the single part.
                if (!matcher.find()) {
                    parts = java.util.Collections.singletonList(jws.toString());
                }
                else {
                    final ArrayList<String> found = new ArrayList<>(10);
                    int start = 0;
                    do {
                        found.add(jws.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    found.add(jws.subSequence(start, jws.length()).toString());
                    parts = found;
                }
                final String[] jwtParts = parts.toArray(new String[0]);
                try {
                    // Index 1 is the payload, the middle part of header.payload.signature; it is
                    // decoded as URL-safe Base64 and read as UTF-8 JSON.
                    final byte[] decode = Base64.decode(jwtParts[1], Base64.URL_SAFE);
                    Intrinsics.checkNotNullExpressionValue(decode, "decode(jwtParts[1], Base64.URL_SAFE)");
                    final Charset charset = StandardCharsets.UTF_8;
                    final JSONObject jsonObject = new JSONObject(new String(decode, charset));
                    // An error key holding JSON null counts as no error, as does an absent key;
                    // either way error stays null and the errors list stays empty.
                    if (jsonObject.has("error") && !Intrinsics.areEqual(jsonObject.get("error"), JSONObject.NULL)) {
                        error = jsonObject.get("error").toString();
                        io.DebugLog.d(new Object[] { error });
                    }
                    else {
                        error = null;
                    }
                }
                catch (final JSONException ex) {
                    io.DebugLog.d();
                    error = "Error parsing Json Web Signature from SafetyNet.";
                }
            }
        }
        if (error != null) {
            io.DebugLog.d(error);
            errors.add(error);
        }

        // The token is passed on even when an error was recorded, so the submission can carry both
        // a possibly null token and the errors.
        final String jwsResult = AppHelpers.extractTaskToken(p0);
        final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(owner.mainDispatcher);
        final long timestampMillis = this.timestampMillis;
        // The submission runs as a coroutine on the main dispatcher, so onComplete returns at
        // once; it gets the APK digest, the certificate list and the errors together with the
        // start timestamp.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitResultContinuation(owner, duoAccount, jwsResult, packageName, timestampMillis, encodeToString, certificateDigests, errors, completionBlock, null));
    }
}
