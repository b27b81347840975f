/*
 * Coroutine body that replaces the loading dialog with an error dialog. It posts two navigation
 * events to the view model: the first pops the loading dialog destination inclusively, and the
 * second opens a simple error dialog with the stored title and message resources. Nothing in it
 * suspends, and invoke creates a fresh copy for each run and executes it at once.
 */
package app.restore.thirdparty;

import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.base.BaseViewModel;
import com.welsarix.duomobile.ui.dialog.MultiStateLoadingDialogFragment;

import androidx.navigation.NavController;
import app.nav.args.ActionShowSimpleErrorDialog;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.Unit;

public final class ShowLoadingSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetPasswordViewModel viewModel;
    public final int titleStringId;
    public final int messageStringId;

    public ShowLoadingSuspend(SetPasswordViewModel setPasswordViewModel, int titleStringId, int messageStringId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = setPasswordViewModel;
        this.titleStringId = titleStringId;
        this.messageStringId = messageStringId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps both resource IDs, so every run shows the same text.
        return new ShowLoadingSuspend(this.viewModel, this.titleStringId, this.messageStringId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        BaseViewModel baseViewModel = this.viewModel;
        baseViewModel.postEvent((kotlin.jvm.functions.Function1<NavController, Unit>) navController -> {
            // The pop is inclusive, so the loading dialog itself is removed; if that dialog is not
            // on the back stack, the pop changes nothing.
            navController.popBackStack(R.id.multi_state_loading_dialog_destination, true);
            return Unit.INSTANCE;
        });
        // Posted after the pop, so the error dialog opens over the screen, not over the loading
        // dialog.
        int title = this.titleStringId;
        // Copied into locals so the lambda captures plain int values and not this coroutine
        // object.
        int message = this.messageStringId;
        baseViewModel.postEvent((kotlin.jvm.functions.Function1<NavController, Unit>) navController -> {
            navController.navigate(new ActionShowSimpleErrorDialog(title, message));
            return Unit.INSTANCE;
        });
        return unit;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowLoadingSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
