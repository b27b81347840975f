/*
 * Navigation callback that, given a NavController, opens the backup-found destination with four
 * boolean arguments. Two come from the RestoreManager when the callback runs, and two are fixed
 * when it is built. It returns Unit so it can be passed wherever a one-argument Kotlin function is
 * expected.
 */
package restore;

import android.os.Bundle;

import com.welsarix.duomobile.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.NavController;
import kotlin.Unit;

public final class BackupFoundNavigation extends Lambda implements Function1 {
    public final RestoreManager viewModel;
    public final boolean hasInstantRestore;
    public final boolean has3PR;

    public BackupFoundNavigation(RestoreManager viewModel, boolean hasInstantRestore, boolean has3PR) {
        super(1);
        this.viewModel = viewModel;
        this.hasInstantRestore = hasInstantRestore;
        this.has3PR = has3PR;
    }

    @Override
    public final Object invoke(Object p1) {
        NavController navigationController = (NavController) p1;
        Intrinsics.checkNotNullParameter(navigationController, "$this$withNavigationController");
        RestoreManager viewModel = this.viewModel;
        Bundle bundle = new Bundle();
        // The manager is queried when invoke runs, not at construction, so these two values
        // reflect its state at navigation time.
        bundle.putBoolean("shouldPromptToSetUp3pr", viewModel.isCancelled());
        bundle.putBoolean("hasInstantRestore", hasInstantRestore);
        bundle.putBoolean("has3PR", has3PR);
        bundle.putBoolean("didCreateAccount", viewModel.isBusy());
        navigationController.navigate(R.id.backup_found_destination, bundle, null);
        return Unit.INSTANCE;
    }
}
