/*
 * Creates and stores one-time-passcode accounts from a raw base32 key plus a chosen vendor, from
 * an offline activation code, from an otpauth activation URL, or from caller-supplied key, pkey,
 * name, logo and label. Each path validates and normalizes its input, builds the account with its
 * passcode generator, logo URL and service label, passes it to the repository through
 * onAccountChanged, then logs one analytics event and returns the account. In the offline and URL
 * paths a null pKey means a fresh random UUID is used and an AccountAddedEvent is logged, while a
 * supplied pKey is reused and an AccountSourceEvent is logged. Logos come from bundled drawables
 * through getDrawableUri, except that the URL path generates and saves a bitmap for vendors it
 * cannot match.
 */
package accounts.activation;

import app.account.store.AccountsRepository;
import app.account.store.LogoStorage;
import app.analytics2.UserPropertyLogger;
import app.feedback.AppUtils;
import app.feedback.LogoCreator;
import app.push3.PushTokenStore;
import app.vendors.AccountVendor;
import app.vendors.AccountVendorRegistry;

import accounts.OfflineAccount;
import accounts.ServiceTypeLabel;
import accounts.ThirdPartyAccount;

import analytics.events.AccountAddedEvent;
import analytics.events.AccountSourceEvent;
import analytics.events.AnalyticsEvent;

import activation.ActivationException;
import activation.DuoAccountActivator;
import activation.OtpType;

import app.accounts.OtpGenerator;
import app.accounts.TotpGenerator;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welsarix.duokit.activation.OfflineActivationCode;
import com.welsarix.duokit.clock.DefaultClock;
import com.welsarix.duomobile.R;

import otp.ExtraInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AccountCreator implements AccountCreatorContract {
    /**
     * Used to resolve vendor label strings, the offline naming string and drawable resource names
     * for logo URIs.
     */
    public final Context applicationContext;
    public final AtomicBoolean busy;
    public final AccountsRepository accountsRepository;
    public final UserPropertyLogger analyticsEmitter;
    public final DuoAccountActivator duoAccountActivator;
    public final PushTokenStore pushRegistration;
    public final LogoCreator logoCreator;
    public final LogoStorage logoStorage;
    /**
     * Not injected: the constructor always takes it from Dispatchers.getIO().
     */
    public final CoroutineDispatcher ioDispatcher;

    /**
     * Every argument is null-checked before any field is assigned, so a null dependency throws
     * with that parameter's name and leaves no half-built object; busy always starts false.
     */
    public AccountCreator(Application applicationContext, AccountsRepository accountsRepository, UserPropertyLogger analyticsEmitter, DuoAccountActivator duoAccountActivator, PushTokenStore pushRegistration, LogoCreator logoCreator, LogoStorage logoStorage) {
        // Fetched first so it can be null-checked along with the injected arguments.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        Intrinsics.checkNotNullParameter(accountsRepository, "accountsRepository");
        Intrinsics.checkNotNullParameter(analyticsEmitter, "analyticsEmitter");
        Intrinsics.checkNotNullParameter(duoAccountActivator, "duoAccountActivator");
        Intrinsics.checkNotNullParameter(pushRegistration, "pushRegistration");
        Intrinsics.checkNotNullParameter(logoCreator, "logoCreator");
        Intrinsics.checkNotNullParameter(logoStorage, "logoStorage");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.applicationContext = applicationContext;
        this.accountsRepository = accountsRepository;
        this.analyticsEmitter = analyticsEmitter;
        this.duoAccountActivator = duoAccountActivator;
        this.pushRegistration = pushRegistration;
        this.logoCreator = logoCreator;
        this.logoStorage = logoStorage;
        this.ioDispatcher = ioDispatcher;
        this.busy = new AtomicBoolean(false);
    }

    /**
     * Adds a time-based account from a typed key: all whitespace is stripped, so "JBSW Y3DP"
     * becomes "JBSWY3DP", and the result must pass the base32 check or an IllegalArgumentException
     * is thrown before anything is built or stored.
     */
    @Override // accounts.activation.AccountCreatorContract
    public final ThirdPartyAccount addThirdPartyAccount(String key, final AccountVendor serviceType) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(serviceType, "serviceType");
        // Matches one whitespace character; replaceAll then removes every occurrence, tabs and
        // newlines included.
        Pattern nativePattern = Pattern.compile("\\s");
        Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
        key = nativePattern.matcher(key).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(key, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        if (!AppUtils.isValidBase32Value(key)) {
            throw new IllegalArgumentException("Sanitized third party key not valid base 32 value");
        }
        // Each call gets a new random pkey, so adding the same key twice produces two accounts
        // with different pkeys.
        String uuid = UUID.randomUUID().toString();
        AccountVendor accountVendor = AccountVendor.OTHER;
        // The OTHER vendor gets no logo URI, which makes the stored logo URL null; any other
        // vendor points at its bundled icon drawable.
        final Uri uri = serviceType == accountVendor ? null : getDrawableUri(applicationContext, serviceType.iconRes);
        if (uuid == null) {
            throw new IllegalArgumentException("Pkey cannot be null!");
        }
        // A label resource id of -1 means the vendor has no label of its own.
        int labelResId = serviceType.labelRes;
        String label = labelResId != -1 ? applicationContext.getString(labelResId) : null;
        // The account starts with an empty name, and its generator receives the stripped key
        // rather than the raw input.
        ThirdPartyAccount account = new ThirdPartyAccount(uri == null ? null : uri.toString(), null,  "", null,
                uuid, new TotpGenerator(key, 0L, null,14));
        // The flag passed with the label is true exactly when the vendor has no label resource,
        // that is, when label is null.
        account.serviceTypeLabel = new ServiceTypeLabel(label, labelResId == -1);

        // Storing comes before logging, so if onAccountChanged throws, no event is sent.
        accountsRepository.onAccountChanged(account);
        // This path passes 2 as the first AccountAddedEvent argument, where the offline and URL
        // paths pass 1, and it sends the chosen vendor but no ExtraInfo.
        analyticsEmitter.logEvent(new AccountAddedEvent(2, account, serviceType, null));
        return account;
    }

    /**
     * The activation code is parsed first, so a malformed code fails inside
     * OfflineActivationCode.parse before any account exists; the account then takes the parsed
     * getUname, getAkey, getType and getSeed values.
     */
    @Override // accounts.activation.AccountCreatorContract
    public final OfflineAccount addOfflineAccount(String activationCode, String pKey) throws ActivationException {
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        OfflineActivationCode activationCodeObject = OfflineActivationCode.parse(activationCode);
        String key = pKey == null ? UUID.randomUUID().toString() : pKey;
        OfflineAccount offlineAccount = new OfflineAccount(activationCodeObject.getUname(), activationCodeObject.getAkey(),
                key, activationCodeObject.getType(), new TotpGenerator(activationCodeObject.getSeed()));
        // The parsed name is passed as the format argument of the offline naming string, and the
        // formatted text replaces the raw name before the account is stored.
        offlineAccount.name = applicationContext.getString(R.string.offline_account_naming_default_text, offlineAccount.name);
        accountsRepository.onAccountChanged(offlineAccount);

        // Source 1 is used either way; only the event type changes with whether pKey was supplied.
        AnalyticsEvent accountAddedEvent = pKey == null ? new AccountAddedEvent(1, offlineAccount, null, null) : new AccountSourceEvent(offlineAccount, 1);
        analyticsEmitter.logEvent(accountAddedEvent);
        return offlineAccount;
    }

    @Override // accounts.activation.AccountCreatorContract
    public final ThirdPartyAccount addFromActivationUrl(String rawUrl, String pKey) {
        Uri url = Uri.parse(rawUrl);
        // Lowercasing with Locale.US lets "OTPAUTH" match too, and keeps the result independent of
        // the device locale.
        String scheme = url.getScheme() == null ? null : url.getScheme().toLowerCase(Locale.US);
        String path = url.getPath();
        String host = url.getAuthority();
        // isOpaque rejects forms without "//", such as otpauth:totp, because there the authority
        // and path would not hold the type and label.
        if (!"otpauth".equals(scheme) || url.isOpaque()) {
            throw new IllegalArgumentException("Activation URL did not match a supported scheme.");
        }

        String digits = url.getQueryParameter("digits");
        // A missing digits parameter is accepted. Since the comparison is on the string, digits=8
        // is rejected, and so is digits=06.
        if (digits != null && !digits.equals("6")) {
            throw new IllegalArgumentException("Activation URL contains unsupported digit length.");
        }

        // Stays 0 for TOTP; only the HOTP branch overwrites it.
        long counter = 0L;
        OtpType type;
        if ("totp".equals(host)) {
            type = OtpType.TOTP;
        } else {
            if (!"hotp".equals(host)) {
                throw new IllegalArgumentException("DuoKit only supports HOTP and TOTP for one time passcodes.");
            }

            OtpType type1 = OtpType.HOTP;
            if (url.getQueryParameter("counter") == null) {
                throw new IllegalArgumentException("Counter parameter is required if type is HOTP.");
            }
            // Long.parseLong throws NumberFormatException for a non-numeric value such as
            // counter=abc, so that case fails with a different exception type than the checks
            // around it.
            counter = Long.parseLong(url.getQueryParameter("counter"));

            type = type1;
        }

        String secret = url.getQueryParameter("secret");
        // An empty secret is rejected here, before the base32 check runs.
        if (secret == null || secret.isEmpty()) {
            throw new IllegalArgumentException("Secret parameter is required.");
        }

        if (!AppUtils.isValidBase32Value(secret)) {
            throw new IllegalArgumentException("Secret parameter is required to be base32 encoded.");
        }

        String issuer = url.getQueryParameter("issuer");
        String name;
        // The path starts with "/". For /Example:alice the name is "alice", and when the issuer
        // query parameter is missing or empty the issuer becomes "Example", the text between the
        // slash and the first colon. Because the first colon is used, /a:b:c gives the name "b:c".
        // Without a colon, /alice gives "alice" and the issuer stays as given, possibly null.
        if (path.contains(":")) {
            name = path.substring(path.indexOf(":") + 1);
            if (issuer == null || issuer.length() == 0) {
                issuer = path.substring(1, path.indexOf(":"));
            }
        } else {
                name = path.substring(1);
        }

        // The vendor checks below read issuer and name back out of this object rather than from
        // the locals.
        ExtraInfo extraInfo = new ExtraInfo(type, issuer, name, secret, counter);
        HashMap vendorMap = AccountVendorRegistry.vendorsByIconRes;
        // Matches the issuer and account name against the known services.
        AccountVendor accountVendor;
        // With no issuer at all the vendor is OTHER, even when the name would match a rule.
        // Otherwise the checks run top to bottom and the first hit wins. They mix exact issuer
        // matches, name prefixes and name substrings, and only the last check lowercases the name,
        // so "Google" in the name matches there but earlier checks are case-sensitive.
        if (issuer != null) {
            if (issuer.equals("Dropbox")) {
                accountVendor = AccountVendor.DROPBOX;
            } else if (((String) extraInfo.issuer).equals("Stripe")) {
                accountVendor = AccountVendor.STRIPE;
            } else if (((String) extraInfo.name).startsWith("LastPass")) {
                accountVendor = AccountVendor.LASTPASS;
            } else if (((String) extraInfo.name).startsWith("GW2")) {
                accountVendor = AccountVendor.GUILD_WARS_2;
            } else if (((String) extraInfo.issuer).equals("GitHub")) {
                accountVendor = AccountVendor.GITHUB;
            } else if (((String) extraInfo.issuer).equals("Coinbase") || ((String) extraInfo.name).startsWith("Coinbase")) {
                accountVendor = AccountVendor.COINBASE;
            } else if (((String) extraInfo.name).contains("joyent")) {
                accountVendor = AccountVendor.JOYENT;
            } else if (((String) extraInfo.name).contains("DigitalOcean")) {
                accountVendor = AccountVendor.DIGITAL_OCEAN;
            } else if (((String) extraInfo.issuer).equals("Evernote")) {
                accountVendor = AccountVendor.EVERNOTE;
            } else if (((String) extraInfo.issuer).equals("Microsoft")) {
                accountVendor = AccountVendor.MICROSOFT;
            } else if (((String) extraInfo.issuer).equals("Slack")) {
                accountVendor = AccountVendor.SLACK;
            } else if (((String) extraInfo.issuer).equals("Amazon")) {
                accountVendor = AccountVendor.AMAZON;
            } else if (((String) extraInfo.issuer).equals("Snapchat")) {
                accountVendor = AccountVendor.SNAPCHAT;
            } else if (((String) extraInfo.issuer).equals("Bitbucket")) {
                accountVendor = AccountVendor.BITBUCKET;
            } else if (((String) extraInfo.issuer).equals("Twitter")) {
                accountVendor = AccountVendor.TWITTER;
            } else if (((String) extraInfo.issuer).equals("ProtonMail")) {
                accountVendor = AccountVendor.PROTON_MAIL;
            } else if (((String) extraInfo.issuer).equals("SourceForge")) {
                accountVendor = AccountVendor.SOURCE_FORGE;
            } else if (((String) extraInfo.issuer).equals("Kickstarter")) {
                accountVendor = AccountVendor.KICKSTARTER;
            } else if (((String) extraInfo.issuer).equals("Keeper")) {
                accountVendor = AccountVendor.KEEPER;
            } else if (((String) extraInfo.issuer).equals("Tumblr")) {
                accountVendor = AccountVendor.TUMBLR;
            } else if (((String) extraInfo.issuer).equals("WordPress")) {
                accountVendor = AccountVendor.WORDPRESS;
            } else if (((String) extraInfo.issuer).equals("Dashlane")) {
                accountVendor = AccountVendor.DASHLANE;
            } else if (((String) extraInfo.issuer).equals("Tresorit")) {
                accountVendor = AccountVendor.TRESORIT;
            } else if (((String) extraInfo.issuer).equals("1Password")) {
                accountVendor = AccountVendor.ONE_PASSWORD;
            } else if (((String) extraInfo.issuer).equals("AngelList")) {
                accountVendor = AccountVendor.ANGEL_LIST;
            } else if (((String) extraInfo.issuer).equals("Atlassian")) {
                accountVendor = AccountVendor.ATLASSIAN;
            } else if (((String) extraInfo.issuer).equals("Amazon Web Services")) {
                accountVendor = AccountVendor.AWS;
            } else if (((String) extraInfo.issuer).equals("App.net")) {
                accountVendor = AccountVendor.APPNET;
            } else if (((String) extraInfo.issuer).equals("DreamHost")) {
                accountVendor = AccountVendor.DREAMHOST;
            } else if (((String) extraInfo.issuer).equals("Facebook")) {
                accountVendor = AccountVendor.FACEBOOK;
            } else if (((String) extraInfo.issuer).equals("FastMail")) {
                accountVendor = AccountVendor.FAST_MAIL;
            } else if (((String) extraInfo.issuer).equals("Hover")) {
                accountVendor = AccountVendor.HOVER;
            } else if (((String) extraInfo.issuer).equals("Linode")) {
                accountVendor = AccountVendor.LINODE;
            } else if (((String) extraInfo.issuer).equals("Okta")) {
                accountVendor = AccountVendor.OKTA;
            } else if (((String) extraInfo.issuer).equals("Salesforce")) {
                accountVendor = AccountVendor.SALESFORCE;
            } else if (((String) extraInfo.issuer).equals("TeamViewer")) {
                accountVendor = AccountVendor.TEAM_VIEWER;
            } else if (((String) extraInfo.issuer).equals("Instagram")) {
                accountVendor = AccountVendor.INSTAGRAM;
            } else if (((String) extraInfo.issuer).equals("SignalSciences")) {
                accountVendor = AccountVendor.SIGNAL_SCIENCES;
            } else if (((String) extraInfo.issuer).startsWith("gitlab.")) {
                accountVendor = AccountVendor.GITLAB;
            } else if (((String) extraInfo.issuer).equals("Uber")) {
                accountVendor = AccountVendor.UBER;
            } else if (((String) extraInfo.issuer).equals("Reddit")) {
                accountVendor = AccountVendor.REDDIT;
            } else if (((String) extraInfo.issuer).equals("PyPI")) {
                accountVendor = AccountVendor.PYPI;
            } else if (((String) extraInfo.name).contains("gmail") || ((String) extraInfo.issuer).equals("Google")
                    || ((String) extraInfo.name).toLowerCase(Locale.US).contains("google")) {
                accountVendor = AccountVendor.GOOGLE;
            } else {
                accountVendor = AccountVendor.OTHER;
            }
        } else {
            accountVendor = AccountVendor.OTHER;
        }
        // Same rule as the offline path: a null pKey means a fresh UUID here and an
        // AccountAddedEvent below.
        String key = pKey == null ? UUID.randomUUID().toString() : pKey;
        Uri fromUri;
        // For an unmatched vendor, a bitmap is generated from the account name and saved under the
        // pkey, and the URI that logoStorage returns becomes the logo URL; a matched vendor reuses
        // its bundled icon drawable.
        if (accountVendor == AccountVendor.OTHER) {
            String logoName = (String) extraInfo.name;
            Bitmap bitmap = logoCreator.createLogo(logoName == null ? "" : logoName, null);
            Intrinsics.checkNotNullExpressionValue(key, "pkey");
            fromUri = logoStorage.saveLogo(bitmap, key);
        } else {
            fromUri = getDrawableUri(applicationContext, accountVendor.iconRes);
            Intrinsics.checkNotNullExpressionValue(fromUri, "{\n      ViewUtils.getDra\u2026iceType.imageResId)\n    }");
        }
        String accountName = (String) extraInfo.name;
        if (key == null) {
            throw new IllegalArgumentException("Pkey cannot be null!");
        }
        if (accountName == null) {
            throw new IllegalArgumentException("Name must be set!");
        }
        String logoUrl = fromUri.toString();
        // The generator is chosen by the ordinal of the parsed OtpType. Ordinal 0 builds
        // unnamed.TotpGenerator from the counter, a DefaultClock and the secret, ordinal 1 builds
        // TotpGenerator from the secret alone, and any other ordinal throws.
        int ordinal = ((OtpType) extraInfo.type).ordinal();
        OtpGenerator otpGenerator;
        if (ordinal == 0) {
            otpGenerator = new unnamed.TotpGenerator(extraInfo.counter, new DefaultClock(), secret);
        } else if (ordinal == 1) {
            otpGenerator = new TotpGenerator(secret);
        } else {
            throw new IllegalArgumentException("DuoKit only supports HOTP and TOTP for one time passcodes.");
        }
        // Label handling matches addThirdPartyAccount: a resource id of -1 gives a null label and
        // a true flag.
        int labelResId = accountVendor.labelRes;
        String label = labelResId != -1 ? applicationContext.getString(labelResId) : null;

        ThirdPartyAccount thirdPartyAccount = new ThirdPartyAccount(logoUrl, null, accountName, null,
                key, otpGenerator);
        thirdPartyAccount.serviceTypeLabel = new ServiceTypeLabel(label, labelResId == -1);

        accountsRepository.onAccountChanged(thirdPartyAccount);
        // A null pKey logs AccountAddedEvent with the matched vendor and the parsed ExtraInfo; a
        // supplied pKey logs AccountSourceEvent with source 1.
        analyticsEmitter.logEvent(pKey == null ? new AccountAddedEvent(1, thirdPartyAccount, accountVendor, extraInfo) : new AccountSourceEvent(thirdPartyAccount, 1));
        return thirdPartyAccount;
    }

    /**
     * Recreates an account from a caller-chosen pkey, name, logo and label, with no vendor lookup.
     * The key is stripped and base32-checked exactly as in addThirdPartyAccount, and here pKey
     * must be non-null or the null check throws.
     */
    @Override // accounts.activation.AccountCreatorContract
    public final ThirdPartyAccount addFromSource(String key, String pKey, String accountName, Uri logoUri, ServiceTypeLabel serviceTypeLabel) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(pKey, "pkey");
        Intrinsics.checkNotNullParameter(accountName, "name");
        Intrinsics.checkNotNullParameter(serviceTypeLabel, "serviceTypeLabel");
        Pattern nativePattern = Pattern.compile("\\s");
        Intrinsics.checkNotNullExpressionValue(nativePattern, "compile(pattern)");
        key = nativePattern.matcher(key).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(key, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        if (!AppUtils.isValidBase32Value(key)) {
            throw new IllegalArgumentException("Sanitized third party key not valid base 32 value");
        }
        // A null logoUri is allowed and stores a null logo URL.
        String logoUrl = logoUri == null ? null : logoUri.toString();
        ThirdPartyAccount account = new ThirdPartyAccount(logoUrl, null, accountName, null,
                pKey, new TotpGenerator(key, 0L, null,14));
        account.serviceTypeLabel = serviceTypeLabel;

        accountsRepository.onAccountChanged(account);
        // Passes 2 to AccountSourceEvent, whereas the offline and URL paths pass 1 when a pKey is
        // supplied.
        analyticsEmitter.logEvent(new AccountSourceEvent(account, 2));
        return account;
    }

    /** An android.resource URI for a bundled drawable, e.g. android.resource://pkg/drawable/name. */
    private static Uri getDrawableUri(Context context, int resId) {
        // The URI is assembled from the resource's package, type and entry names, and each lookup
        // throws Resources.NotFoundException for an unknown resId.
        android.content.res.Resources resources = context.getResources();
        return new Uri.Builder().scheme("android.resource").authority(resources.getResourcePackageName(resId))
                .appendPath(resources.getResourceTypeName(resId)).appendPath(resources.getResourceEntryName(resId)).build();
    }
}
