/*
 * Talks to the push service for Duo accounts: activation creates and saves an account, and later
 * calls are signed with that account's pkey and push secret. Each signed call builds a
 * CanonicalRequest from path, host, method and parameters, asks a RequestSigner for a signature,
 * and sends the same parameters through PushService. Retrofit failures become PushClientException,
 * so callers see one checked error type. Only activation touches account storage, saving a logo
 * and rewriting the account list.
 */
package com.welsarix.duokit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;

import com.welsarix.duokit.codec.Base32;
import com.welsarix.duokit.model.Activation;
import com.welsarix.duokit.model.DeviceInfo;
import com.welsarix.duokit.model.FetchTransaction;
import com.welsarix.duokit.model.Info;
import com.welsarix.duokit.model.Registration;
import com.welsarix.duokit.model.ReplyMDMCheckIn;
import com.welsarix.duokit.model.ReplyTransaction;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.RetrofitError;

class PushClient {
    AccountStorage accountStorage;
    Clock clock;
    DeviceInfo deviceInfo;
    PushService pushService;
    RequestSigner.Factory requestSignerFactory;

    public PushClient(AccountStorage accountStorage, Clock clock,
                      DeviceInfo deviceInfo, PushService pushService,
                      RequestSigner.Factory requestSignerFactory) {
        this.accountStorage = accountStorage;
        this.clock = clock;
        this.deviceInfo = deviceInfo;
        this.pushService = pushService;
        this.requestSignerFactory = requestSignerFactory;
    }

    /**
     * Activation must run first, since it yields the pkey, push secret and push host that every
     * other method signs with and sends to.
     */
    public DuoAccount activateAccount(String activationString, String gcmRegId)
            throws ActivationCode.ActivationCodeParseException, PushClientException, IOException {
        final ActivationCode activationCode =
                ActivationCode.parse(activationString);
        final Map<String, String> params = new HashMap<String, String>();
        // The push token is sent only when a registration id is known, prefixed with GCM:; device
        // details are merged afterwards, so a device info key named token would replace it.
        if (gcmRegId != null) {
            params.put("token", "GCM:" + gcmRegId);
        }
        params.putAll(this.deviceInfo.toMap());
        final Activation activationReply;
        try {
            activationReply = this.pushService.activateAccount(activationCode.host, activationCode.code, params);
        } catch (RetrofitError retrofitError) {
            // Only Retrofit errors are converted; an IOException from storage passes through
            // unchanged.
            throw PushClientException.newInstance(retrofitError);
        }

        final Uri logoUri;
        // The logo arrives Base64-encoded; it is decoded to a Bitmap and saved under the pkey's
        // name before the account list is written.
        if (activationReply.response.customer_logo != null) {
            final Bitmap logo = BitmapFactory.decodeStream(
                    new ByteArrayInputStream(Base64.decode(activationReply.response.customer_logo,
                            Base64.NO_WRAP)));
            logoUri = this.accountStorage.saveLogo(activationReply.response.pkey, logo);
        } else {
            logoUri = null;
        }

        // A missing admin flag counts as not admin, and of the values present only 1 counts as
        // admin.
        final boolean isAdmin;
        if (activationReply.response.admin != null) {
            isAdmin = activationReply.response.admin == 1;
        } else {
            isAdmin = false;
        }

        // The reply's HOTP secret text is Base32-encoded and the generator starts at counter 0
        // with 6 digits; the push host comes from the activation code, not from the reply.
        DuoAccount duoAccount =
                new DuoAccount.Builder(
                        new OtpAccount.Builder()
                                .otpGenerator(
                                        new HOTPGenerator(
                                                new Base32().encodeToString(
                                                        activationReply.response.hotp_secret.getBytes()),
                                                0,
                                                this.clock,
                                                6))
                                .name(activationReply.response.customer_name)
                                .logoUri(logoUri))
                        .gcmRegId(gcmRegId)
                        .isAdmin(isAdmin)
                        .pkey(activationReply.response.pkey)
                        .pushHost(activationCode.host)
                        .pushSecret(activationReply.response.urg_secret)
                        .build();

        // Re-activating a pkey that is already stored replaces that entry in place, keeping its
        // position; otherwise the new account is appended, and the whole list is saved back.
        final List<OtpAccount> accounts = this.accountStorage.getAccounts();
        boolean inserted = false;
        for (int i = 0; i < accounts.size(); i++) {
            if (!(accounts.get(i) instanceof DuoAccount)) {
                continue;
            }
            if (((DuoAccount) accounts.get(i)).getPkey().equals(duoAccount.getPkey())) {
                accounts.set(i, duoAccount);
                inserted = true;
                break;
            }
        }
        if (!inserted) {
            accounts.add(duoAccount);
        }
        this.accountStorage.saveAccounts(accounts);
        return duoAccount;
    }

    public Registration registerAccountForPush(DuoAccount account,
                                               String gcmRegId)
            throws PushClientException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        final Map<String, String> params = new HashMap<String, String>();
        // Unlike activation, registration needs a registration id and rejects null with
        // IllegalArgumentException before any request is built.
        if (gcmRegId == null) {
            throw new IllegalArgumentException(
                    "GCM registration id may not be null");
        }
        params.put("token", "GCM:" + gcmRegId);
        params.putAll(deviceInfo.toMap());
        final CanonicalRequest canonicalRequest = new CanonicalRequest()
                .setPath("/push/v2/device/registration")
                .setHost(account.getPushHost())
                .setMethod("POST")
                .setParams(params);
        final RequestSigner signer =
                this.requestSignerFactory.create(account.getPkey(),
                        account.getPushSecret());
        // The signature covers the path, host, method and params, so the params sent below must
        // match the ones signed.
        final String signature = signer.sign(canonicalRequest);
        try {
            return this.pushService.registerAccountForPush(signature,
                    account.getPushHost(), params);
        } catch (RetrofitError retrofitError) {
            throw PushClientException.newInstance(retrofitError);
        }
    }

    public Info getAccountInfo(DuoAccount account)
            throws PushClientException, IOException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        final Map<String, String> params = new HashMap<String, String>();
        // customer_logo_md5 is sent only when a logo is stored, computed by Utils.md5 from the
        // logo URI's path.
        if (account.getLogoUri() != null) {
            params.put("customer_logo_md5",
                    Utils.md5(account.getLogoUri().getPath()));
        }
        params.putAll(this.deviceInfo.toMap());
        final CanonicalRequest canonicalRequest = new CanonicalRequest()
                .setPath("/push/v2/device/info")
                .setHost(account.getPushHost())
                .setMethod("GET")
                .setParams(params);
        final RequestSigner signer =
                this.requestSignerFactory.create(account.getPkey(),
                        account.getPushSecret());
        final String signature = signer.sign(canonicalRequest);
        try {
            return this.pushService.getInfo(signature,
                    account.getPushHost(), params);
        } catch (RetrofitError retrofitError) {
            throw PushClientException.newInstance(retrofitError);
        }
    }

    public ReplyMDMCheckIn checkInMDM(DuoAccount account, boolean fullDiskEncryption,
                                      boolean mdmEnabled, int passcodeStatus)
            throws PushClientException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        // The booleans go out as true or false and the status as its PasscodeStatus integer; no
        // device info is added to this request.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("full_disk_encryption", String.valueOf(fullDiskEncryption));
        params.put("mdm_enabled", String.valueOf(mdmEnabled));
        params.put("passcode_status", String.valueOf(passcodeStatus));

        final CanonicalRequest canonicalRequest = new CanonicalRequest()
                .setPath("/push/v2/device/mdm_checkin")
                .setHost(account.getPushHost())
                .setMethod("POST")
                .setParams(params);

        final RequestSigner signer =
                this.requestSignerFactory.create(account.getPkey(),
                        account.getPushSecret());
        final String signature = signer.sign(canonicalRequest);
        try {
            return this.pushService.checkInMDM(signature,
                    account.pushHost, params);
        } catch (RetrofitError retrofitError) {
            throw PushClientException.newInstance(retrofitError);
        }

    }

    public FetchTransaction getTransactions(DuoAccount account)
            throws PushClientException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        // Device info alone forms the parameters; toMap() is called once for signing and once for
        // sending, so both calls must yield the same entries for the signature to match.
        final CanonicalRequest canonicalRequest = new CanonicalRequest()
                .setPath("/push/v2/device/transactions")
                .setHost(account.getPushHost())
                .setMethod("GET")
                .setParams(deviceInfo.toMap());
        final RequestSigner signer =
                this.requestSignerFactory.create(account.getPkey(),
                        account.getPushSecret());
        final String signature = signer.sign(canonicalRequest);
        try {
            return this.pushService.getTransactions(signature,
                    account.getPushHost(), deviceInfo.toMap());
        } catch (RetrofitError retrofitError) {
            throw PushClientException.newInstance(retrofitError);
        }
    }

    public ReplyTransaction approveTransaction(DuoAccount account,
                                               String txid)
            throws PushClientException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        final Map<String, String> params = new HashMap<String, String>();
        // The answer value is the only difference between approve, deny and fraud;
        // replyTransaction adds device info, signs and sends.
        params.put("answer", "approve");
        return replyTransaction(account, txid, params);
    }

    public ReplyTransaction denyTransaction(DuoAccount account, String txid)
            throws PushClientException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("answer", "deny");
        return replyTransaction(account, txid, params);
    }

    public ReplyTransaction fraudulentTransaction(DuoAccount account, String txid)
            throws PushClientException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("answer", "fraud");
        return replyTransaction(account, txid, params);
    }

    ReplyTransaction replyTransaction(DuoAccount account, String txid,
                                      Map<String, String> params)
            throws PushClientException, InvalidKeyException,
            NoSuchAlgorithmException, SignatureException {
        // Device info is merged into the caller's map, which changes in place; the txid goes both
        // into the signed path and to the service call.
        params.putAll(deviceInfo.toMap());
        final CanonicalRequest canonicalRequest = new CanonicalRequest()
                .setPath("/push/v2/device/transactions/" + txid)
                .setMethod("POST")
                .setHost(account.getPushHost())
                .setParams(params);
        final RequestSigner signer =
                this.requestSignerFactory.create(account.getPkey(),
                        account.getPushSecret());
        final String signature = signer.sign(canonicalRequest);
        try {
            return this.pushService.replyTransaction(signature,
                    account.getPushHost(), txid, params);
        } catch (RetrofitError retrofitError) {
            throw PushClientException.newInstance(retrofitError);
        }
    }
}
