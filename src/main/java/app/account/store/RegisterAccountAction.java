/*
 * Registers one push account through the repository's push client and wraps the outcome, as a
 * coroutine body. invokeSuspend returns a SuccessResult holding the registration when register
 * returns. When register throws, it returns an ErrorResult holding the throwable. Callers
 * therefore get a RegistrationResult instead of an exception.
 */
package app.account.store;

import com.welsarix.duokit.model.Registration;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import accounts.DuoAccount;
import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;

public final class RegisterAccountAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DuoAccount pushAccount;
    public final AccountRepository repository;

    public RegisterAccountAction(AccountRepository repository, DuoAccount pushAccount, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.pushAccount = pushAccount;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new RegisterAccountAction(this.repository, this.pushAccount, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // invoke returns the RegistrationResult from invokeSuspend, not Unit.
        return ((RegisterAccountAction)this.create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);

        RegistrationResult result;
        try {
            // The first argument to register is always an empty string here.
            Registration registration = this.repository.pushClient.register("", this.pushAccount);
            result = new SuccessResult(registration);
        } catch (Throwable ex) {
            result = new ErrorResult(ex);
        }

        return result;
    }
}
