package accounts.activation;

import accounts.OfflineAccount;
import activation.ActivationException;
import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;
import android.net.Uri;
import app.vendors.AccountVendor;

/**
 * Adds accounts that need no Duo activation: third-party keys, offline codes, otpauth URLs and
 * restored third-party accounts (AccountCreator).
 */
public interface AccountCreatorContract {
    ThirdPartyAccount addThirdPartyAccount(String key, AccountVendor serviceType);

    OfflineAccount addOfflineAccount(String activationCode, String pKey) throws ActivationException;

    ThirdPartyAccount addFromActivationUrl(String rawUrl, String pKey);

    ThirdPartyAccount addFromSource(String key, String pKey, String accountName, Uri logoUri, ServiceTypeLabel serviceTypeLabel);
}
