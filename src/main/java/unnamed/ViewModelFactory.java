/*
 * Builds the ViewModel for one fragment. The id chooses the case, and each case casts the stored
 * fragment to its concrete type. The model's inputs come from that fragment's arguments and from
 * app-wide components reached through AppComponents.of. The requested class is only null-checked
 * and never affects which model is built. The two-argument create checks the extras for null and
 * delegates to the one-argument version. The account cases look up the account by pkey and throw
 * when it is missing.
 */
package unnamed;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.welsarix.duokit.accounts.OtpAccount;
import com.welsarix.duomobile.ui.edit_account.EditAccountFragment;
import com.welsarix.duomobile.ui.enrollment.AnalyticsDisclosureFragment;
import com.welsarix.duomobile.ui.enrollment.ThirdPartyHowItWorksFragment;
import com.welsarix.duomobile.ui.restore.RestoreOldPhonePromptFragment;
import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;
import com.welsarix.duomobile.ui.security_checkup.detail.MitaLinDetailFragment;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootEntry;
import com.welsarix.duomobile.ui.troubleshoot.details.TroubleshootDetailFragment;

/**
 * id selects both the fragment type and the model built. 0 AnalyticsDisclosure, 1 EditAccount, 2
 * PkeyFragment, 3 RestoreOldPhonePrompt, 4 MitaLinDetail and 5 ThirdPartyHowItWorks. Any
 * other value means TroubleshootDetail.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Must agree with the fragment's type; a mismatch throws ClassCastException at that case's
     * cast.
     */
    public final int id;
    public final Fragment fragment;

    public ViewModelFactory(final int id, final Fragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final ViewModel create(final Class clazz) {
        final int id = this.id;
        // Assigned only by the two account-lookup cases; every other case returns its model
        // directly.
        AccountCardModel model = null;
        final Fragment fragment = this.fragment;
        // A null class throws NullPointerException here, before any case runs.
        clazz.getClass();
        switch (id) {
            case 0: {
                final AnalyticsDisclosureFragment analyticsDisclosureFragment = (AnalyticsDisclosureFragment)fragment;
                // The account type comes from the fragment's owner view-model delegate. The
                // settings, action factory and link launcher each come from a separate
                // AppComponents.of lookup.
                final OtpAccount.AccountType accountType = ((AccountTypeHolder)analyticsDisclosureFragment.ownerViewModelDelegate.getValue()).accountType;
                final AnalyticsSettings analyticsSettings = (AnalyticsSettings)AppComponents.of(analyticsDisclosureFragment).viewModelStore.getValue();
                final AccountActionFactory accountActionFactory = AppComponents.of(analyticsDisclosureFragment).getAccountActionFactory();
                final ExternalLinkLauncher externalLinkLauncher = AppComponents.of(analyticsDisclosureFragment).getExternalLinkLauncher();
                return new AnalyticsDisclosureViewModel(accountType, analyticsSettings, accountActionFactory, externalLinkLauncher);
            }
            case 1: {
                final EditAccountFragment editAccountFragment = (EditAccountFragment)fragment;
                final AccountListController value3 = (AccountListController)AppComponents.of(editAccountFragment).accountListViewModel.getValue();
                // The parent view-model delegate is read three times, once for each of pkey,
                // default flag and active flag.
                final String pkey2 = ((EditAccountArgs)editAccountFragment.parentViewModel.getValue()).pkey;
                final boolean isDefault = ((EditAccountArgs)editAccountFragment.parentViewModel.getValue()).isDefault;
                final boolean isActive = ((EditAccountArgs)editAccountFragment.parentViewModel.getValue()).isActive;
                value3.getClass();
                final AppComponentHolder host2 = value3.host;
                final ServiceContainer serviceContainer = host2.serviceContainer;
                final Object cacheStore2 = serviceContainer.getCacheStore();
                ((AccountRepository2)cacheStore2).getClass();
                // The cached account store is searched by pkey; a null result is not allowed to
                // reach the model.
                final Account2 account2 = ((AccountRepository2)cacheStore2).accountStore.findAccount(pkey2);
                if (account2 != null) {
                    final Application application = host2.application;
                    final AccountSource accountSource = serviceContainer.getCacheStore();
                    final PushSessionState pushSessionState = (PushSessionState)host2.pushRegistry.getValue();
                    final TopColorCache topColorCache = serviceContainer.getHttpInterceptor();
                    final EventLogger errorReporter = serviceContainer.getErrorReporter();
                    // The cache store is passed as the account source and the HTTP interceptor as
                    // the TopColorCache. The last two booleans come from the parent view-model
                    // arguments.
                    model = new ViewModelRef(application, account2, accountSource, isDefault, pushSessionState, topColorCache, isActive, errorReporter);
                }
                else {
                    // For example, pkey "abc" with no stored account throws "No account found for
                    // pkey: abc".
                    throw new IllegalStateException("No account found for pkey: ".concat(pkey2));
                }
                return model;
            }
            case 2: {
                final PkeyFragment pkeyFragment = (PkeyFragment)fragment;
                final AccountListController value2 = (AccountListController)AppComponents.of(pkeyFragment).accountListViewModel.getValue();
                final String pkey = pkeyFragment.getPkey();
                value2.getClass();
                // A null pkey throws NullPointerException here, before the account lookup.
                pkey.getClass();
                final AppComponentHolder host = value2.host;
                final Object cacheStore = host.serviceContainer.getCacheStore();
                ((AccountRepository2)cacheStore).getClass();
                final Account2 account = ((AccountRepository2)cacheStore).accountStore.findAccount(pkey);
                if (account != null) {
                    // The card model needs only the application, the found account and the HTTP
                    // interceptor.
                    model = new AccountCardModel(host.application, account, host.serviceContainer.getHttpInterceptor());
                }
                else {
                    throw new IllegalStateException("No account found for pkey: ".concat(pkey));
                }
                return model;
            }
            case 3: {
                final RestoreOldPhonePromptFragment restoreOldPhonePromptFragment = (RestoreOldPhonePromptFragment)fragment;
                // The three flags are read from getPromptArgs(): whether it came from onboarding,
                // whether the prompt can be skipped and whether restore is instant.
                return new ActivationState(AppComponents.of(restoreOldPhonePromptFragment).serviceContainer.getCacheStore(), (RestoreCoordinator)AppComponents.of(restoreOldPhonePromptFragment).restoreCoordinator.getValue(), restoreOldPhonePromptFragment.getPromptArgs().fromOnboarding, restoreOldPhonePromptFragment.getPromptArgs().canSkip, restoreOldPhonePromptFragment.getPromptArgs().isInstantRestore);
            }
            case 4: {
                final MitaLinDetailFragment mitaLinDetailFragment = (MitaLinDetailFragment)fragment;
                // The entry comes from the fragment's view-model delegate, and the feedback
                // provider and MitaLinSource come from the app components.
                return new MitaLinDetailViewModel(AppComponents.of(mitaLinDetailFragment).serviceContainer.getFeedbackProvider(), ((MitaLinEntryHolder)mitaLinDetailFragment.viewModelDelegate.getValue()).entry, (MitaLinSource)AppComponents.of(mitaLinDetailFragment).mitaLinSource.getValue());
            }
            case 5: {
                final ThirdPartyHowItWorksFragment thirdPartyHowItWorksFragment = (ThirdPartyHowItWorksFragment)fragment;
                // Both values are read from the fragment's parent view model.
                return new ThirdPartyHowItWorksViewModel(thirdPartyHowItWorksFragment.getParentViewModel().accountName, thirdPartyHowItWorksFragment.getParentViewModel().accountType);
            }
            default: {
                // Any id outside 0–5, such as 6 or -1, lands here and casts the fragment to
                // TroubleshootDetailFragment.
                final TroubleshootDetailFragment troubleshootDetailFragment = (TroubleshootDetailFragment)fragment;
                final TroubleshootStore value = (TroubleshootStore)AppComponents.of(troubleshootDetailFragment).troubleshootStore.getValue();
                final ArgsLazy viewModelDelegate = troubleshootDetailFragment.viewModelDelegate;
                final TroubleshootEntry entryItem = ((TroubleshootDetailFragmentArgs)viewModelDelegate.getValue()).entryItem;
                final boolean status = ((TroubleshootDetailFragmentArgs)viewModelDelegate.getValue()).status;
                return new TroubleshootDetailViewModel(value, entryItem, status);
            }
        }
    }

    @Override
    public final ViewModel create(final Class clazz, final CreationExtras creationExtras) {
        // Every id behaves the same way: null extras throw NullPointerException, and otherwise the
        // extras' contents are ignored and the one-argument create runs.
        switch (this.id) {
            default: {
                creationExtras.getClass();
                return this.create(clazz);
            }
            case 5: {
                creationExtras.getClass();
                return this.create(clazz);
            }
            case 4: {
                creationExtras.getClass();
                return this.create(clazz);
            }
            case 3: {
                creationExtras.getClass();
                return this.create(clazz);
            }
            case 2: {
                creationExtras.getClass();
                return this.create(clazz);
            }
            case 1: {
                creationExtras.getClass();
                return this.create(clazz);
            }
            case 0: {
                creationExtras.getClass();
                return this.create(clazz);
            }
        }
    }
}
