package app.account.store;

import com.welsarix.duokit.model.Registration;

import kotlin.coroutines.Continuation;
import rm.e0;
import accounts.DuoAccount;
import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;

public final class RegisterAccountAction extends vj.i_2 implements ak.n_2 {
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

    /**
     * Returns the RegistrationResult built by invokeSuspend.
     */
    @Override
    public final Object j(Object o, Object o1) {
        return ((RegisterAccountAction)this.create((e0) o, (Continuation) o1)).invokeSuspend(pj.n_2.a);
    }

    /**
     * Every Throwable from the push client, errors included, becomes an ErrorResult. Once the
     * fetch starts nothing is thrown, and success wraps the registration.
     */
    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.ResultKt.throwOnFailure(o);

        RegistrationResult result;
        try {
            Registration registration = this.repository.pushClient.getRegistrationResult("", this.pushAccount);
            result = new SuccessResult(registration);
        } catch (Throwable ex) {
            result = new ErrorResult(ex);
        }

        return result;
    }
}
