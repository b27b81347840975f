/*
 * Supplies the ViewModelProvider with a view model for one of several fragments, picked by kind.
 * Each branch casts the stored fragment to the type kind implies and reads that fragment's
 * navigation arguments through a lazy holder. It gathers dependencies from the result of o5.f_2.s0
 * cast to AppComponent, or from an account list controller, and passes them to one constructor.
 * The requested modelClass is only null-checked; which object comes back depends on kind alone.
 * Branches 3 and 8 throw IllegalStateException when no account matches their key, and branch 7
 * throws when the flow has no completion controller.
 */
package app.addaccount.scan;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.welsarix.duomobile.ui.add_account.AddAccountActivationFragment;
import com.welsarix.duomobile.ui.add_account.AddAccountListItem;
import com.welsarix.duomobile.ui.add_account.AddAccountListItemViewModel;
import com.welsarix.duomobile.ui.add_account.AddAccountNameToGetCodeFragment;
import com.welsarix.duomobile.ui.add_account.HeadBackToAppFragment;
import com.welsarix.duomobile.ui.edit_account.EditAccountFragment;
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment;
import com.welsarix.duomobile.ui.enrollment.ThirdPartyHowItWorksFragment;
import com.welsarix.duomobile.ui.inline_auth.GardeLiaLoadingDialogFragment;
import com.welsarix.duomobile.ui.inline_auth.ping_listener.GardeLiaPingListener;
import com.welsarix.duomobile.ui.push.NotiContainerInactiveFragment;
import com.welsarix.duomobile.ui.restore.RestoreOldPhonePromptFragment;
import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;
import com.welsarix.duomobile.ui.security_checkup.detail.MitaLinDetailFragment;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;
import com.welsarix.duomobile.ui.troubleshoot.details.TroubleshootDetailFragment;

import java.util.Objects;

import accounts.OtpAccount;
import accounts.activation.AccountCreator;
import app.account.store.AccountRepository;
import app.account.store.AccountsRepository;
import app.accountlist.AccountListController;
import app.accountlist.AccountViewModel;
import app.analytics2.AnalyticsGate;
import app.analytics2.UserPropertyLogger;
import app.cyraren.CyraRenViewModel;
import app.backup.RestoreRepository;
import app.core.AccountSettings;
import app.core.AppComponent;
import app.core.AppNavigator;
import app.di.FeatureImpl;
import app.editaccount.EditAccountDependencies;
import app.editaccount.EditAccountFragmentArgs;
import app.editaccount.EditAccountViewModel;
import app.enrollment.AnalyticsDisclosureArgs;
import app.enrollment.EnrollmentNavigationFactory;
import app.enrollment.EnrollmentPracticeDenyViewModel;
import app.enrollment.ThirdPartyEnrollmentFragment;
import app.enrollment.ThirdPartyHowItWorksArgs;
import app.error.ErrorMessageMapper;
import app.feedback.UriColorCache;
import app.flow3.CompletedStateViewModel;
import app.gardelia.GardeLiaLoadingDialogFragmentArgs;
import app.gardelia.GardeLiaViewModel;
import app.keyrotation.push.TrustedEndpointPusher;
import app.push.ui.NotiContainerViewModel;
import app.push4.GardeLiaCache;
import app.push4.TransactionStore;
import app.restore2.DriveBackupViewModel;
import mitalin.MitaLinDetailFragmentArgs;
import mitalin.MitaLinDetailViewModel;
import app.ui.account.BaseViewModelFragment;
import security.checkup.MitaLinRepository;
import troubleshoot.TroubleshootDetailFragmentArgs;
import troubleshoot.TroubleshootDetailViewModel;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Must be an instance of the fragment class that kind selects; a mismatch fails with
     * ClassCastException on the branch's first cast.
     */
    public final Fragment fragment;
    /**
     * Values 0 to 10 choose specific fragments; every other value reaches the default branch,
     * which builds the troubleshoot detail view model.
     */
    public final int kind;

    /**
     * Stores the branch number and the fragment whose args and component the chosen branch reads;
     * nothing is resolved until create runs.
     */
    public ViewModelFactory(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.kind) {
            case 0:
                // Every branch checks modelClass for null first, so a null request fails before
                // any cast or lookup.
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // The activation screen's view model combines the list item from its navigation
                // args with four app-wide dependencies.
                AddAccountActivationFragment addAccountActivationFragment = (AddAccountActivationFragment) this.fragment;
                int zero = AddAccountActivationFragment.ZERO;
                AddAccountListItem addAccountListItem = ((AddAccountActivationFragmentArgs) addAccountActivationFragment.itemViewModel.getValue()).accountActivationItem;
                // accountCreator is a lazy holder on the component and is resolved with getValue,
                // while the logger, mapper and settings come from plain getters.
                AccountCreator accountCreator = (AccountCreator) ((AppComponent) o5.f_2.s0(addAccountActivationFragment)).accountCreator.getValue();
                UserPropertyLogger userPropertyLogger = ((AppComponent) o5.f_2.s0(addAccountActivationFragment)).getUserPropertyLogger();
                ErrorMessageMapper errorMessageMapper = ((AppComponent) o5.f_2.s0(addAccountActivationFragment)).getErrorMessageMapper();
                AccountSettings accountSettings = ((AppComponent) o5.f_2.s0(addAccountActivationFragment)).getAccountSettings();
                return new AddAccountViewModel(addAccountListItem, accountCreator, userPropertyLogger, errorMessageMapper, accountSettings);
            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                AddAccountNameToGetCodeFragment addAccountNameToGetCodeFragment = (AddAccountNameToGetCodeFragment) this.fragment;
                // pkey, isCreatingFirstAccountOfType and accountType are each read through a
                // separate getValue call on the fragment's args holder.
                return new AccountNameTrackedScreen(((AddAccountNameToGetCodeFragmentArgs) addAccountNameToGetCodeFragment.itemViewModel.getValue()).pkey, ((AddAccountNameToGetCodeFragmentArgs) addAccountNameToGetCodeFragment.itemViewModel.getValue()).isCreatingFirstAccountOfType, ((AddAccountNameToGetCodeFragmentArgs) addAccountNameToGetCodeFragment.itemViewModel.getValue()).accountType);
            case 2:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // Builds an AddAccountListItemViewModel around the item taken from
                // HeadBackToAppFragmentArgs.
                return new AddAccountListItemViewModel(((HeadBackToAppFragmentArgs) ((HeadBackToAppFragment) this.fragment).navArgs.getValue()).accountActivationItem);
            case 3:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                EditAccountFragment editAccountFragment = (EditAccountFragment) this.fragment;
                // The edit-account branch goes through the account list controller instead of
                // calling the component getters directly.
                AccountListController accountListController = (AccountListController) ((AppComponent) o5.f_2.s0(editAccountFragment)).accountListController.getValue();
                EditAccountFragmentArgs editAccountFragmentArgs = (EditAccountFragmentArgs) editAccountFragment.fragmentViewModelLazy.getValue();
                EditAccountFragmentArgs editAccountFragmentArgs2 = (EditAccountFragmentArgs) editAccountFragment.fragmentViewModelLazy.getValue();
                EditAccountFragmentArgs editAccountFragmentArgs3 = (EditAccountFragmentArgs) editAccountFragment.fragmentViewModelLazy.getValue();
                // The controller must be non-null; its graph is then treated as the AppComponent
                // that provides every dependency below.
                Objects.requireNonNull(accountListController);
                Intrinsics.checkNotNullParameter(editAccountFragmentArgs.pkey, "pkey");
                AppComponent appComponent = (AppComponent) accountListController.graph;
                // The account is looked up by the pkey from the args; with no match this branch
                // fails instead of building a view model, e.g. pkey abc gives the message No
                // account found for pkey: abc.
                OtpAccount account = ((AccountRepository) appComponent.baseComponent.getAccountsRepository()).findAccount(editAccountFragmentArgs.pkey);
                if (account == null) {
                    throw new IllegalStateException("No account found for pkey: " + editAccountFragmentArgs.pkey);
                }
                AccountsRepository accountsRepository = appComponent.baseComponent.getAccountsRepository();
                EditAccountDependencies editAccountDependencies = (EditAccountDependencies) appComponent.editAccountDependencies.getValue();
                UriColorCache userStore = appComponent.baseComponent.getUserStore();
                // isCreatingFirstAccountOfType and isCreatingAccount come from two further reads
                // of the same args holder and are passed along with the found account and the app.
                return new EditAccountViewModel(appComponent.app, account, accountsRepository, editAccountFragmentArgs2.isCreatingFirstAccountOfType, editAccountDependencies, userStore, editAccountFragmentArgs3.isCreatingAccount);
            case 4:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                AnalyticsDisclosureFragment analyticsDisclosureFragment = (AnalyticsDisclosureFragment) this.fragment;
                // Only accountType is taken from the disclosure args; the gate, navigation factory
                // and navigator come from the component.
                AnalyticsDisclosureArgs analyticsDisclosureArgs = (AnalyticsDisclosureArgs) analyticsDisclosureFragment.pageViewModelLazy.getValue();
                AnalyticsGate analyticsGate = (AnalyticsGate) ((AppComponent) o5.f_2.s0(analyticsDisclosureFragment)).analyticsGate.getValue();
                EnrollmentNavigationFactory enrollmentNavigationFactory = ((AppComponent) o5.f_2.s0(analyticsDisclosureFragment)).getEnrollmentNavigationFactory();
                AppNavigator appNavigator = ((AppComponent) o5.f_2.s0(analyticsDisclosureFragment)).getAppNavigator();
                return new EnrollmentPracticeDenyViewModel(analyticsDisclosureArgs.accountType, analyticsGate, enrollmentNavigationFactory, appNavigator);
            case 5:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                ThirdPartyHowItWorksFragment thirdPartyHowItWorksFragment = (ThirdPartyHowItWorksFragment) this.fragment;
                // The view model is built from the pairing key and account type in the
                // how-it-works args.
                return new ThirdPartyEnrollmentFragment(((ThirdPartyHowItWorksArgs) thirdPartyHowItWorksFragment.stepViewModel.getValue()).pairingKey, ((ThirdPartyHowItWorksArgs) thirdPartyHowItWorksFragment.stepViewModel.getValue()).accountType);
            case 6:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                GardeLiaLoadingDialogFragment gardeLiaLoadingDialogFragment = (GardeLiaLoadingDialogFragment) this.fragment;
                // The args holder is read twice: trustedEndpointsUri comes from this first read,
                // and isAuthFromWebView comes from a second getValue below.
                GardeLiaLoadingDialogFragmentArgs gardeLiaLoadingDialogFragmentArgs = (GardeLiaLoadingDialogFragmentArgs) gardeLiaLoadingDialogFragment.loadingViewModelHolder.getValue();
                // The transaction store, cache, accounts repository, pusher and features come from
                // baseComponent; the ping listener is a lazy holder on the component itself.
                TransactionStore transactionStore = ((AppComponent) o5.f_2.s0(gardeLiaLoadingDialogFragment)).baseComponent.getTransactionStore();
                GardeLiaCache gardeLiaCache = ((AppComponent) o5.f_2.s0(gardeLiaLoadingDialogFragment)).baseComponent.getGardeLiaCache();
                AccountsRepository accountsRepository2 = ((AppComponent) o5.f_2.s0(gardeLiaLoadingDialogFragment)).baseComponent.getAccountsRepository();
                TrustedEndpointPusher trustedEndpointPusher = ((AppComponent) o5.f_2.s0(gardeLiaLoadingDialogFragment)).baseComponent.getTrustedEndpointPusher();
                boolean isAuthFromWebView = ((GardeLiaLoadingDialogFragmentArgs) gardeLiaLoadingDialogFragment.loadingViewModelHolder.getValue()).isAuthFromWebView;
                // Only the gardeLiaFeature entry of the component's feature set is passed on.
                FeatureImpl featureImpl = ((AppComponent) o5.f_2.s0(gardeLiaLoadingDialogFragment)).baseComponent.getFeatures().gardeLiaFeature;
                GardeLiaPingListener gardeLiaPingListener = (GardeLiaPingListener) ((AppComponent) o5.f_2.s0(gardeLiaLoadingDialogFragment)).gardeLiaPingListener.getValue();
                Uri trustedEndpointsUri = gardeLiaLoadingDialogFragmentArgs.trustedEndpointsUri;
                // Argument order is positional: URI, transaction store, cache, accounts
                // repository, pusher, web-view flag, feature, ping listener.
                return new GardeLiaViewModel(trustedEndpointsUri, transactionStore, gardeLiaCache, accountsRepository2, trustedEndpointPusher, isAuthFromWebView, featureImpl, gardeLiaPingListener);
            case 7:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                NotiContainerInactiveFragment notiContainerInactiveFragment = (NotiContainerInactiveFragment) this.fragment;
                int notiStability = NotiContainerInactiveFragment.STABILITY;
                // Both paths return a CompletedStateViewModel; they differ only in which view
                // model it wraps.
                CompletedStateViewModel completedStateViewModel;
                // A push flow takes priority. When pushController is set, the container view model
                // is used even if cyraRenController is also set.
                if (notiContainerInactiveFragment.getViewModel().pushController != null) {
                    NotiContainerViewModel notiContainerViewModel = (NotiContainerViewModel) notiContainerInactiveFragment.containerViewModel.getValue();
                    completedStateViewModel = new CompletedStateViewModel(notiContainerViewModel);
                } else {
                    // Reached only without a pushController; if cyraRenController is null as well,
                    // there is nothing to complete and creation throws.
                    if (notiContainerInactiveFragment.getViewModel().cyraRenController == null) {
                        throw new IllegalStateException("Not in a flow with a completion controller.");
                    }
                    // On this path the wrapped object is the CyraRenViewModel held by
                    // notificationViewModel.
                    CyraRenViewModel cyraRenViewModel = (CyraRenViewModel) notiContainerInactiveFragment.notificationViewModel.getValue();
                    completedStateViewModel = new CompletedStateViewModel(cyraRenViewModel);
                }
                return completedStateViewModel;
            case 8:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                BaseViewModelFragment baseViewModelFragment = (BaseViewModelFragment) this.fragment;
                // As in branch 3, the lookup goes through the account list controller's graph,
                // which must be an AppComponent.
                AccountListController accountListController2 = (AccountListController) ((AppComponent) o5.f_2.s0(baseViewModelFragment)).accountListController.getValue();
                // The fragment's screen title is used as the account key here; it is checked as
                // pkey and passed to findAccount.
                String screenTitle = baseViewModelFragment.getScreenTitle();
                Objects.requireNonNull(accountListController2);
                Intrinsics.checkNotNullParameter(screenTitle, "pkey");
                AppComponent appComponent2 = (AppComponent) accountListController2.graph;
                OtpAccount account2 = ((AccountRepository) appComponent2.baseComponent.getAccountsRepository()).findAccount(screenTitle);
                // A missing account ends creation with IllegalStateException, as in the
                // edit-account branch.
                if (account2 == null) {
                    throw new IllegalStateException("No account found for pkey: " + screenTitle);
                }
                // The account view model gets the app, the found account and the user store from
                // the controller's graph.
                return new AccountViewModel(appComponent2.app, account2, appComponent2.baseComponent.getUserStore());
            case 9:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                RestoreOldPhonePromptFragment restoreOldPhonePromptFragment = (RestoreOldPhonePromptFragment) this.fragment;
                AccountsRepository accountsRepository3 = ((AppComponent) o5.f_2.s0(restoreOldPhonePromptFragment)).baseComponent.getAccountsRepository();
                // restoreRepository is a lazy holder on the component, while the accounts
                // repository comes from baseComponent.
                RestoreRepository restoreRepository = (RestoreRepository) ((AppComponent) o5.f_2.s0(restoreOldPhonePromptFragment)).restoreRepository.getValue();
                int restoreStability = RestoreOldPhonePromptFragment.STABILITY;
                // The three restore flags come from separate getArgs calls and are passed in the
                // order fromOnboarding, offerThirdPartyRestore, offerDuoRestore.
                return new DriveBackupViewModel(accountsRepository3, restoreRepository, restoreOldPhonePromptFragment.getArgs().fromOnboarding, restoreOldPhonePromptFragment.getArgs().offerThirdPartyRestore, restoreOldPhonePromptFragment.getArgs().offerDuoRestore);
            case 10:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                MitaLinDetailFragment mitaLinDetailFragment = (MitaLinDetailFragment) this.fragment;
                // The MitaLin repository comes from baseComponent rather than from a lazy holder
                // on the component.
                MitaLinRepository mitaLinRepository = ((AppComponent) o5.f_2.s0(mitaLinDetailFragment)).baseComponent.getMitaLinRepository();
                // The detail view model pairs the repository with the entry item carried in the
                // fragment's args.
                MitaLinEntry mitaLinEntry = ((MitaLinDetailFragmentArgs) mitaLinDetailFragment.viewModelHolder.getValue()).entryItem;
                return new MitaLinDetailViewModel(mitaLinRepository, mitaLinEntry);
            default:
                // Any kind above 10 or below 0 lands here, so the fragment must be a
                // TroubleshootDetailFragment.
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                TroubleshootDetailFragment troubleshootDetailFragment = (TroubleshootDetailFragment) this.fragment;
                TroubleshootDetailFragmentArgs troubleshootDetailFragmentArgs = (TroubleshootDetailFragmentArgs) troubleshootDetailFragment.ownerViewModelLazy.getValue();
                TroubleshootDetailFragmentArgs troubleshootDetailFragmentArgs2 = (TroubleshootDetailFragmentArgs) troubleshootDetailFragment.ownerViewModelLazy.getValue();
                // The troubleshoot view model is built from the entry item alone.
                TroubleshootEntry troubleshootEntry = troubleshootDetailFragmentArgs.entryItem;
                return new TroubleshootDetailViewModel(troubleshootEntry);
        }
    }
}
