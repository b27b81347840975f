/*
 * Runs one of two password-restore steps as a hand-written coroutine state machine, where label
 * records the suspension point that execution resumes after. Kind 0 validates both entries,
 * updates the UI state and saves the password. It then either reports failure through the loading
 * dialog or hands off to another coroutine on the main dispatcher. Kind 1 suspends once and
 * returns the rules' validation result. create and invoke build a fresh instance of the same kind
 * before each run.
 */
package unnamed

import com.welsarix.duomobile.R
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment
import kotlin.coroutines.Continuation

// kind 0 runs the save flow behind the loading dialog, kind 1 re-checks both entries after a short delay
class LoadingDialogCoroutine2 private constructor(val kind: Int, val firstNewPassword: String, val secondNewPassword: String, val presenter: PasswordRestoreViewModel, completion: Continuation<*>?) :
    rg8(2, completion as Continuation<Any?>?), xf3<Any?, Any?, Any?> {
        /**
         * The parameter order differs from the kind 0 constructor, and this overload is the one
         * that yields kind 1.
         */
        constructor(password1: String, password2: String, presenter: PasswordRestoreViewModel, completion: Continuation<*>?) : this(1, password1, password2, presenter, completion)

    constructor(presenter: PasswordRestoreViewModel, firstNewPassword: String, secondNewPassword: String, completion: Continuation<*>?) : this(0, firstNewPassword, secondNewPassword, presenter, completion)

    /**
     * 0 means the run has not started. Each suspending call sets the next value first, so the
     * resumed call jumps to the matching branch.
     */
    var label: Int = 0

    override fun create(`value`: Any?, completion: Continuation<*>): Continuation<c69> =
        when(this.kind) {
            0 -> LoadingDialogCoroutine2(presenter, firstNewPassword, secondNewPassword, completion)
            else -> LoadingDialogCoroutine2(firstNewPassword, secondNewPassword, presenter, completion)
        }

    /**
     * c69.a is passed as the initial result, since a fresh run has nothing to resume with.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as Continuation<*>) as LoadingDialogCoroutine2).invokeSuspend(c69.a)

    override fun invokeSuspend(`$result`: Any?): Any? {
        val first = iq1.COROUTINE_SUSPENDED
        if (kind != 0) {
            when (label) {
                0 -> {
                    sia.b(`$result`)
                    label = 1
                    // If the call does not suspend, execution falls through directly to the
                    // validation below.
                    if (otb.b(500L, this) == first) {
                        return first
                    }
                }
                1 -> {
                    sia.b(`$result`)
                }
                else -> {
                    ExceptionThrowers2.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val firstInput = FieldInput(firstNewPassword)
            val secondInput = FieldInput(secondNewPassword)
            // Kind 1 returns whatever validate yields, not c69.a.
            return presenter.passwordRules.validate(firstInput, secondInput)
        }
        when (label) {
            0 -> {
                sia.b(`$result`)
                val payload: MultiStateLoadingDialogFragment.Payload = PasswordRestoreViewModel.loadingPayload
                presenter.validatePasswords(firstNewPassword, secondNewPassword, true)
                // validatePasswords runs with true as its third argument. A failed check ends the
                // flow before the state update or the save.
                if (!presenter.passwordValidator.isValid) {
                    return c69.a
                }
                presenter.uiState.update(StateReducer(15))
                label = 1
                // label is already 1, so when savePassword resumes, the label 1 branch runs and
                // falls through to the rules check.
                if (PasswordRestoreViewModel.savePassword(presenter, firstNewPassword, secondNewPassword, this) == first) {
                    return first
                }
            }
            1 -> {
                sia.b(`$result`)
            }
            2 -> {
                sia.b(`$result`)
                return c69.a
            }
            else -> {
                // Any other label means the coroutine was resumed without a valid start.
                ExceptionThrowers2.throwIllegalStateMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // If the rules are invalid after saving, the loading dialog gets event 2. Otherwise a
        // MultiStepCoroutine for the first password runs on the main dispatcher, and label 2 makes
        // its resumption simply finish.
        if (!presenter.passwordRules.isValid) {
            presenter.dispatchEvent(DialogEvent(R.id.duo_loading_dialog, 2))
        } else {
            val mainDispatcher: xp1 = presenter.mainDispatcher
            val multi = MultiStepCoroutine(firstNewPassword, presenter, null, 8)
            label = 2
            if (gdb.j(mainDispatcher, multi, this) == first) {
                return first
            }
        }
        return c69.a
    }
}
