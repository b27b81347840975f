/*
 * Checks an incoming intent for one kind of request and, when it finds one, acts on it through
 * MainViewModel. It returns TRUE if it acted and FALSE otherwise. The last constructor argument
 * selects the request: 0 looks for an inline-auth URI, and any other value looks for an
 * add-account link.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;

import androidx.navigation.NavController;

import app.nav.args.ActionToAddAccountQrScan;

import com.welsarix.duomobile.ui.add_account.ScanMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GardeLiaIntentHandler extends Lambda implements Function0 {

    public final int width;

    public final MainViewModel viewModel;
    public final Intent intent;

    public GardeLiaIntentHandler(MainViewModel mainViewModel, Intent intent, int i) {
        super(0);
        this.width = i;
        this.viewModel = mainViewModel;
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        boolean zA;
        switch (this.width) {
            case 0:
                this.viewModel.getClass();
                Uri targetUri = (Uri) this.intent.getParcelableExtra("inline_auth_url_via_chrome");
                // A present URI goes to showTrustedEndpoints with false as its first argument. An
                // absent extra leaves the view model untouched.
                if (targetUri != null) {
                    this.viewModel.showTrustedEndpoints(false, targetUri);
                    zA = true;
                } else {
                    zA = false;
                }
                return Boolean.valueOf(zA);
            default:
                MainViewModel mainViewModel = this.viewModel;
                Intent intent = this.intent;
                mainViewModel.getClass();
                Intrinsics.checkNotNullParameter(intent, "<this>");
                // Intents relaunched from recent tasks are ignored.
                if ((intent.getFlags() & 1048576) == 1048576) {
                    return Boolean.FALSE;
                }
                // An intent without the is_add_account extra, or with it set to false, is not an
                // add-account request.
                if (!this.intent.getBooleanExtra("is_add_account", false)) {
                    return Boolean.FALSE;
                }
                String urlString = this.intent.getStringExtra("add_account_url");
                // Once an intent is flagged as add-account, a missing URL is an error rather than
                // a FALSE result.
                if (urlString == null) {
                    throw new IllegalArgumentException("Cannot add account without a URL".toString());
                }
                // The main host opens the add-account flow with the link.
                Function1<NavController, Object> event = navController -> {
                    navController.navigate(new ActionToAddAccountQrScan(urlString, false, ScanMode.ADD_ACCOUNT, null));
                    return "Adding account from link";
                };
                // Only the lambda is posted here. Navigation happens later, when whatever consumes
                // navigationChannel calls it with a controller, and the returned string describes
                // that step.
                this.viewModel.navigationChannel.postValue(event);
                return Boolean.TRUE;
        }
    }
}
