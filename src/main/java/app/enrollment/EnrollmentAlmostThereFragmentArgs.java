package app.enrollment;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.welsarix.duokit.accounts.OtpAccount;

/**
 * Navigation args of the almost-there screen: the type of the account just added, a Duo account
 * unless the bundle says otherwise.
 */
public final class EnrollmentAlmostThereFragmentArgs implements NavArgs {
    public final OtpAccount.AccountType accountType;

    public EnrollmentAlmostThereFragmentArgs(OtpAccount.AccountType accountType) {
        this.accountType = accountType;
    }

    public static EnrollmentAlmostThereFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(EnrollmentAlmostThereFragmentArgs.class.getClassLoader());
        OtpAccount.AccountType accountType = (OtpAccount.AccountType) bundle.getSerializable("accountType");
        return new EnrollmentAlmostThereFragmentArgs(accountType != null ? accountType : OtpAccount.AccountType.DUO_ACCOUNT);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountType", accountType);
        return bundle;
    }
}
