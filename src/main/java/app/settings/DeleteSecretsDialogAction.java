/*
 * A stateless navigation step: given a NavController, it opens the delete-encrypted-secrets dialog
 * destination and returns Unit.
 */
package app.settings;

import androidx.navigation.NavController;

import com.welsarix.duomobile.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Navigation step that opens the dialog confirming deletion of the encrypted secrets.
 */
public final class DeleteSecretsDialogAction extends Lambda implements Function1 {
    /**
     * Holding no state, one shared instance serves every caller.
     */
    public static final DeleteSecretsDialogAction INSTANCE = new DeleteSecretsDialogAction();

    public DeleteSecretsDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        NavController controller = (NavController) object;
        // An argument that is not a NavController fails the cast and a null one fails this check,
        // so navigate never sees null.
        Intrinsics.checkNotNullParameter(controller, "$this$withNavigationController");
        controller.navigate(R.id.nav_delete_encrypted_secrets_dialog);
        return Unit.INSTANCE;
    }
}
