/*
 * Answers a wearable's request for a one-time passcode. invokeSuspend parses the message payload
 * into a WearableOtpRequest, looks up the account by pkey, and asks the passcode store for a code,
 * forcing regeneration when the request says so. A success is wrapped in a WearableResponse.OTP.
 * If parsing, the lookup or generation fails, the result is a WearableResponse.Error, which is
 * logged before it is returned. On success the send is logged and a RepositoryTask for the account
 * is scheduled. invoke builds a fresh instance bound to the given continuation and runs it with a
 * unit input.
 */
package unnamed;

import com.welsarix.duokit.util.WearableMessage;
import com.welsarix.duokit.util.WearableOtp;
import com.welsarix.duokit.util.WearableOtpRequest;
import com.welsarix.duokit.util.WearableResponse;

import kotlin.coroutines.Continuation;

public final class OtpMessageHandler extends SuspendableContinuation implements OneArgFunction {
    public final WearableNotifier service;
    public final WearableMessage $message;

    public OtpMessageHandler(WearableNotifier wearableNotifier, WearableMessage wearableMessage, Continuation continuation) {
        super(1, continuation);
        this.service = wearableNotifier;
        this.$message = wearableMessage;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new OtpMessageHandler(this.service, this.$message, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        WearableResponse response;
        // Rethrows if the resumed value carries a failure, before any work is done.
        ResultChecks.throwOnFailure(value);
        String payload = this.$message.getPayload();
        WearableNotifier wearableNotifier = this.service;
        // A null payload skips parsing and is reported as the same parse error as an unparsable
        // one.
        WearableOtpRequest wearableOtpRequest = payload == null ? null : (WearableOtpRequest) wearableNotifier.connection.parse(WearableOtpRequest.class, payload);
        if (wearableOtpRequest == null) {
            response = new WearableResponse.Error("Unable to parse OtpRequest from message");
        } else {
            AccountSource accountSource = wearableNotifier.accountSource;
            String pkey = wearableOtpRequest.getPkey();
            OtpAccount account = ((AccountRepositoryImpl) accountSource).accountStore.findByPkey(pkey);
            if (account == null) {
                response = new WearableResponse.Error("No account found for pkey");
            } else {
                PasscodeResult passcode;
                PasscodeStore passcodeStore = wearableNotifier.passcodeStore;
                // The two branches differ only in the forceRefresh flag passed to
                // generatePasscode. The getClass() calls throw NullPointerException if the store
                // is null.
                if (wearableOtpRequest.getForceRefresh()) {
                    passcodeStore.getClass();
                    passcode = passcodeStore.generatePasscode(account, true);
                } else {
                    passcodeStore.getClass();
                    passcode = passcodeStore.generatePasscode(account, false);
                }
                if (passcode == null) {
                    response = new WearableResponse.Error("Unable to generate passcode");
                } else {
                    DeviceClock clock = passcode.clock;
                    // Only accounts whose type is a TotpType get an expiry; other codes are sent
                    // with a null expiry.
                    boolean isTotp = account.getType() != null && account.getType() instanceof TotpType;
                    String pkey2 = wearableOtpRequest.getPkey();
                    String code = passcode.code;
                    Long valueOf = null;
                    // Example: wall clock 1,000,000 ms, elapsed realtime 400,000 ms and expiry
                    // 430,000 ms give 1,030,000 ms, which is 30 seconds from now.
                    if (isTotp) {
                        // convert the expiry from elapsed-realtime to wall-clock time
                        valueOf = Long.valueOf((clock.currentTimeMillis() - clock.elapsedRealtime()) + passcode.expiry);
                    }
                    WearableOtp wearableOtp = new WearableOtp(isTotp, code, valueOf, pkey2);
                    String str = wearableOtp.isTotp() ? "TOTP" : "HOTP";
                    wearableNotifier.logEvent("Sent " + str + " to account with pkey " + wearableOtpRequest.getPkey());
                    response = new WearableResponse.OTP(wearableOtp);
                    NodeRepository nodeRepository = wearableNotifier.nodeRepository;
                    // Only a successful send reaches this scheduling step.
                    RepositoryTask task = new RepositoryTask(account, 2);
                    nodeRepository.getClass();
                    nodeRepository.scheduler.schedule(task);
                }
            }
        }
        // Errors from all three failure paths are logged here, each once, with their message.
        if (response instanceof WearableResponse.Error) {
            wearableNotifier.logError(((WearableResponse.Error) response).getMessage());
        }
        return response;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call creates a new handler instead of reusing this one.
        return ((OtpMessageHandler) create((Continuation) obj)).invokeSuspend(UnitValue.INSTANCE);
    }
}
