/*
 * Wraps one of several suspend operations in a single callable object, so a caller can build it
 * now and run it later. The integer kind chosen at construction picks the branch in invoke. The
 * three untyped slots are then cast back to the types that branch expects, so a mismatch throws
 * ClassCastException only when invoke runs. Kinds 0 to 5 each have their own branch, and any other
 * value falls to the file upload branch.
 */
package unnamed

import com.jalrador.sdk2.inquiry.internal.fallbackmode.g
import java.io.File

/**
 * A deferred suspend call. [kind] selects the operation that runs when the task is invoked;
 * [target], [argument] and [extra] hold the values that operation works on.
 */
class SuspendLambdaTask(
    val target: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int
) : suspend () -> Any? {

    /**
     * The values are swapped on the way in: value goes to argument and request to extra, which is
     * how branch 2 reads them back.
     */
    constructor(controller: AccountSetupController, request: ActivationRequest, value: String) :
        this(controller, value, request, 2)

    override suspend fun invoke(): Any? {
        return when (kind) {
            0 -> RequestDispatcher.dispatch(
                target as RequestDispatcher,
                argument as String,
                extra as RequestOptions
            )
            1 -> (target as g).a.d(argument as String, extra as FallbackRequest)
            2 -> (target as AccountSetupController).api.activate(extra as ActivationRequest, argument as String)
            3 -> {
                val request = extra as ReconnectRequest
                val account = argument as Account
                val controller = target as AccountSetupController
                // Stop without reporting success when no token could be fetched
                val token = AccountSetupController.fetchToken(controller, account, request.tokenKey)
                    ?: return Unit
                // The token is set before saving, so the saved account carries it; success is sent
                // only after the save and the enable step have both completed.
                account.token = token
                controller.accountRepository.save(account, request.accountName)
                controller.settings.setEnabled(true)
                controller.events.send(SetupResult(SetupStatus.SUCCESS))
                Unit
            }
            4 -> {
                val api = (target as AccountSettingsController).api
                val account = argument as Account
                val operation = extra as AccountOperation
                val params = LinkedHashMap<String, String?>()
                // The two checks are independent, so an operation of both types adds both keys,
                // and one of neither type sends an empty map.
                if (operation is SelfLockoutOperation) {
                    params["can_perform_self_lockout"] = operation.canPerformSelfLockout.toString()
                }
                if (operation is IdentityVerificationOperation) {
                    params["identity_verification_id"] = operation.identityVerificationId
                }
                api.requestRunner.execute(ApiCallTask(api, operation, params, account, null, 4))
            }
            5 -> RequestScheduler.schedule(
                target as RequestScheduler,
                argument as String,
                extra as RequestOptions
            )
            else -> {
                // This branch handles kinds below 0 as well as above 5.
                val uploader = target as FileUploader
                val service = uploader.uploadService
                val url = uploader.uploadUrl
                // Only the file's name, not its path, is sent with the form field "file".
                val part = UploadParts.createFormData("file", (argument as File).name, extra as UploadBody)
                service.upload(url, part)
            }
        }
    }
}
