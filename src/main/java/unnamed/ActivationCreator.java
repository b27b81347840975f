/*
 * Creates one-time-passcode accounts from four kinds of input: a raw base32 key, an otpauth URL,
 * an offline activation code, or fields the caller has already chosen. Every path validates its
 * input, settles on a pkey (caller override, an existing match or a newly generated one), builds a
 * TOTP or HOTP generator, wraps it in an account, adds it to the repository's accountStore, calls
 * notifyChanged and then logs an add event on eventBus. The repository is always cast to
 * AccountRepository2, so any other AccountSource implementation fails with ClassCastException.
 * AddAccountEvent marks an account with an app-generated pkey, while SimpleAddEvent is logged when
 * the pkey came from the caller or an earlier account.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.welsarix.duokit.activation.OfflineActivationCode;
import com.welsarix.duokit.clock.DefaultClock;
import com.welsarix.duomobile.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class ActivationCreator {

    public final Context context;

    /**
     * Cast to AccountRepository2 by every create method; new accounts go into its accountStore,
     * and notifyChanged follows each add.
     */
    public final AccountSource repository;

    /**
     * Receives one event per account created, logged only after the store has been updated.
     */
    public final EventLogger eventBus;

    public final TokenFactory tokenFactory;

    public final PushTokenManager policy;

    /**
     * Used only by createAccountFromUrl, to draw an icon from the label for accounts whose type
     * resolves to OTHER.
     */
    public final BitmapFactory2 iconRenderer;

    /**
     * Saves that rendered bitmap under the account's pkey and returns the Uri that becomes the
     * icon string.
     */
    public final ImageStore iconStorage;

    /**
     * Handed to TotpGenerator as its time source by createAccountFromKey and createManualAccount;
     * the other two creators build a new DefaultClock instead.
     */
    public final ErrorReporter2 clock;

    public final IoDispatcher dispatcher;

    public final AtomicBoolean started;

    public ActivationCreator(Context context, AccountSource repository, EventLogger eventBus, TokenFactory tokenFactory, PushTokenManager policy, BitmapFactory2 iconRenderer, ImageStore iconStorage, ErrorReporter2 clock) {
        DefaultIoScheduler io = Dispatchers2.IO;
        DispatcherProvider dispatcherProvider = DispatcherProvider.INSTANCE;
        // Each getClass call throws NullPointerException for a null argument, so construction
        // fails early; context is the one parameter left unchecked.
        repository.getClass();
        eventBus.getClass();
        tokenFactory.getClass();
        policy.getClass();
        iconRenderer.getClass();
        iconStorage.getClass();
        clock.getClass();
        dispatcherProvider.getClass();
        this.context = context;
        this.repository = repository;
        this.eventBus = eventBus;
        this.tokenFactory = tokenFactory;
        this.policy = policy;
        this.iconRenderer = iconRenderer;
        this.iconStorage = iconStorage;
        this.clock = clock;
        // The dispatcher always comes from DispatcherProvider.INSTANCE, never from a parameter.
        this.dispatcher = dispatcherProvider;
        this.started = new AtomicBoolean(false);
    }

    /**
     * Strips every whitespace character, then accepts the result only if its upper-cased form
     * decodes as base32 to at least one byte; for example " ab cd " is stripped to "abcd" and, if
     * it decodes, returned in its original lower case. A decode exception or an empty result,
     * which includes an all-whitespace key, ends in throwIllegalArgumentMessage, and a null key
     * throws NullPointerException at key.getClass().
     */
    public static String sanitizeKey(String key) {
        Pattern pattern = Pattern.compile("\\s");
        pattern.getClass();
        key.getClass();
        String replaceAll = pattern.matcher(key).replaceAll("");
        replaceAll.getClass();
        try {
            byte[] decoded = Base32.decoder.decode(replaceAll.toUpperCase(Locale.US));
            if (decoded.length > 0) {
                return replaceAll;
            }
        } catch (Exception e) {
        }
        ExceptionThrowers2.throwIllegalArgumentMessage("Sanitized third party key not valid base 32 value");
        return null;
    }

    /**
     * Creates a TOTP account from a typed key and a chosen type, always with a newly generated
     * pkey and an empty label. The key goes through sanitizeKey first, so invalid input stops
     * before anything is built or stored.
     */
    public final ThirdPartyAccount createAccountFromKey(String key, AccountType accountType) {
        key.getClass();
        accountType.getClass();
        String pkey = sanitizeKey(key);
        String newId = AttestationChallengeProvider.generatePkey();
        AccountType otherType = AccountType.OTHER;
        Context appContext = this.context;
        Uri uri = null;
        // OTHER has no resource icon, so uri stays null and the account is stored with a null icon
        // string.
        if (accountType != otherType) {
            uri = DispatchUtils.resourceUri(appContext, accountType.iconResId);
        }
        if (newId != null) {
            String uriString = null;
            if (uri != null) {
                uriString = uri.toString();
            }
            TotpGenerator totpGenerator = new TotpGenerator(12, 0, this.clock, pkey);
            // A nameResId of -1 means the type has no name resource: the text is then null and the
            // boolean passed to LabelHolder is true.
            String typeName = accountType.nameResId != -1 ? appContext.getString(accountType.nameResId) : null;
            LabelHolder serviceTypeLabel = new LabelHolder(typeName, accountType.nameResId == -1);
            ThirdPartyAccount thirdPartyAccount = new ThirdPartyAccount(uriString, null, "", null, newId, totpGenerator);
            thirdPartyAccount.serviceTypeLabel = serviceTypeLabel;
            AccountRepository2 accountRepository2 = (AccountRepository2) this.repository;
            // Adding comes before notifyChanged, so the notification follows the change it
            // reports.
            accountRepository2.accountStore.add(thirdPartyAccount);
            accountRepository2.notifyChanged();
            // Logged as an AddAccountEvent with the chosen type and no parsed URL entry, since a
            // typed key has none.
            AddAccountEvent addAccountEvent = new AddAccountEvent(AddMethod.MANUAL, thirdPartyAccount, accountType, null);
            this.eventBus.log(addAccountEvent);
            return thirdPartyAccount;
        } else {
            ExceptionThrowers2.throwIllegalArgumentMessage("Pkey cannot be null!");
            return null;
        }
    }

    /**
     * Activates an offline account from an activation code string, using the uname, akey, type and
     * seed that OfflineActivationCode.parse supplies. An existing OfflineAccount with the same
     * seed, type and akey only lends its pkey, so reactivating keeps the old pkey; a new account
     * is added either way and the matching one stays in the store.
     */
    public final OfflineAccount activateOffline(String activationCode, String pkeyOverride) throws OfflineActivationException {
        activationCode.getClass();
        OfflineActivationCode code = OfflineActivationCode.parse(activationCode);
        code.getClass();
        AccountRepository2 accountRepository2 = (AccountRepository2) this.repository;
        Iterator it = ((Iterable) accountRepository2.accountStore.getAll()).iterator();
        // Look for an offline account already activated with the same seed, type and akey.
        Account account;
        // Linear scan over getAll in which the first matching account ends the loop; account stays
        // null when nothing matches.
        while (true) {
            if (!it.hasNext()) {
                account = null;
                break;
            }
            account = (Account) it.next();
            if (account instanceof OfflineAccount) {
                OfflineAccount offlineAccount = (OfflineAccount) account;
                TotpGenerator totpGenerator = (TotpGenerator) offlineAccount.generator;
                if (Strings.equalsOptional(totpGenerator == null ? null : totpGenerator.seed, code.getSeed(), false) && offlineAccount.type.equals(code.getType()) && Strings.equalsOptional(offlineAccount.akey, code.getAkey(), false)) {
                    break;
                }
            }
        }
        String existingPkey = null;
        if (account != null) {
            existingPkey = account.pkey;
        }
        // Pkey priority is pkeyOverride, then the matching account's pkey, then a freshly
        // generated one; for example a null override plus a match whose pkey is P yields P.
        String preferredPkey = pkeyOverride;
        if (pkeyOverride == null) {
            preferredPkey = existingPkey;
        }
        String nickname = preferredPkey;
        if (nickname == null) {
            nickname = AttestationChallengeProvider.generatePkey();
        }
        // Uses a new DefaultClock rather than the injected clock field.
        OfflineAccount newAccount = new OfflineAccount(code.getUname(), code.getAkey(), nickname, code.getType(), new TotpGenerator(12, 0, new DefaultClock(), code.getSeed()));
        // Replaces the name with the offline_account_naming_default_text resource, formatted with
        // the name the constructor set.
        newAccount.name = this.context.getString(R.string.offline_account_naming_default_text, newAccount.name);
        accountRepository2.accountStore.add(newAccount);
        accountRepository2.notifyChanged();
        AddMethod addMethod = AddMethod.BARCODE;
        AccountEvent accountEvent;
        // AddAccountEvent only when neither an override nor a match supplied the pkey, that is a
        // first activation; any reused or supplied pkey gets a SimpleAddEvent.
        if (pkeyOverride == null && existingPkey == null) {
            accountEvent = new AddAccountEvent(addMethod, newAccount, (AccountType) null, (StringValueEntry) null);
        } else {
            accountEvent = new SimpleAddEvent((Account) newAccount, addMethod);
        }
        this.eventBus.log(accountEvent);
        return newAccount;
    }

    /**
     * Parses an otpauth key URI into a HOTP or TOTP account. Checks run in order: scheme, digits,
     * OTP kind in the authority, counter for HOTP, then a non-empty base32 secret, and the first
     * failure goes to throwIllegalArgumentMessage before any account is built. Without
     * pkeyOverride a new pkey is generated and an AddAccountEvent carrying the parsed
     * StringValueEntry is logged; with one, a SimpleAddEvent is logged.
     */
    public final ThirdPartyAccount createAccountFromUrl(String url, String pkeyOverride) {
        String pkey;
        Uri iconUri;
        url.getClass();
        Uri uri = Uri.parse(url);
        Locale locale = Locale.US;
        // A URI with no scheme becomes "" and so fails the otpauth check; the scheme is compared
        // case-insensitively, while the authority below is compared exactly.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(locale);
        String path = uri.getPath();
        String authority = uri.getAuthority();
        if (!scheme.equals("otpauth")) {
            ExceptionThrowers2.throwIllegalArgumentMessage("Activation URL did not match a supported scheme.");
            return null;
        } else if (!(uri.getQueryParameter("digits") == null || uri.getQueryParameter("digits").equals("6"))) {
            ExceptionThrowers2.throwIllegalArgumentMessage("Activation URL contains unsupported digit length.");
            return null;
        } else {
            long counter = 0;
            int otpType = 1;
            // The authority names the OTP kind: otpType 2 for totp and 1 for hotp, with counter
            // left at 0 for TOTP.
            if (authority.equals("totp")) {
                otpType = 2;
            } else if (authority.equals("hotp")) {
                if (uri.getQueryParameter("counter") == null) {
                    ExceptionThrowers2.throwIllegalArgumentMessage("Counter parameter is required if type is HOTP.");
                    return null;
                }
                // Long.valueOf throws NumberFormatException for a non-numeric counter such as
                // "abc".
                counter = Long.valueOf(uri.getQueryParameter("counter")).longValue();
            } else {
                ExceptionThrowers2.throwIllegalArgumentMessage("DuoKit only supports HOTP and TOTP for one time passcodes.");
                return null;
            }
            String secret = uri.getQueryParameter("secret");
            if (secret == null || secret.isEmpty()) {
                ExceptionThrowers2.throwIllegalArgumentMessage("Secret parameter is required.");
                return null;
            } else {
                boolean validSecret;
                try {
                    // The secret is only validated here; it is stored exactly as given, without
                    // the upper-casing or whitespace removal that sanitizeKey applies.
                    validSecret = Base32.decoder.decode(secret.toUpperCase(locale)).length > 0;
                } catch (Exception e) {
                    validSecret = false;
                }
                if (!validSecret) {
                    ExceptionThrowers2.throwIllegalArgumentMessage("Secret parameter is required to be base32 encoded.");
                    return null;
                }
                String issuer = uri.getQueryParameter("issuer");
                String label;
                // Worked example: path "/Example:alice" gives label "alice" and, with no issuer
                // parameter, issuer "Example"; path "/alice" gives label "alice".
                if (path.contains(":")) {
                    label = path.substring(path.indexOf(":") + 1);
                    // Without an issuer parameter, the label prefix names the issuer.
                    if (issuer == null || issuer.length() == 0) {
                        issuer = path.substring(1, path.indexOf(":"));
                    }
                } else {
                    label = path.substring(1);
                }
                StringValueEntry stringValueEntry = new StringValueEntry(otpType, issuer, label, secret, counter);
                HashMap knownTypes = AccountIconPicker.knownTypes;
                AccountType accountType;
                // The chain maps issuer names, plus a few label prefixes and substrings, to a
                // known AccountType; the first matching branch wins, so the branch order decides
                // overlaps, and label tests are reached only when an issuer is present.
                if (issuer != null) {
                    if (issuer.equals("Dropbox")) {
                        accountType = AccountType.DROPBOX;
                    } else if (issuer.equals("Stripe")) {
                        accountType = AccountType.STRIPE;
                    } else if (label.startsWith("LastPass")) {
                        accountType = AccountType.LASTPASS;
                    } else if (label.startsWith("GW2")) {
                        accountType = AccountType.GUILD_WARS_2;
                    } else if (issuer.equals("GitHub")) {
                        accountType = AccountType.GITHUB;
                    } else if (issuer.equals("Coinbase") || label.startsWith("Coinbase")) {
                        accountType = AccountType.COINBASE;
                    } else if (label.contains("joyent")) {
                        accountType = AccountType.JOYENT;
                    } else if (label.contains("DigitalOcean")) {
                        accountType = AccountType.DIGITAL_OCEAN;
                    } else if (issuer.equals("Evernote")) {
                        accountType = AccountType.EVERNOTE;
                    } else if (issuer.equals("Microsoft")) {
                        accountType = AccountType.MICROSOFT;
                    } else if (issuer.equals("Slack")) {
                        accountType = AccountType.SLACK;
                    } else if (issuer.equals("Amazon")) {
                        accountType = AccountType.AMAZON;
                    } else if (issuer.equals("Snapchat")) {
                        accountType = AccountType.SNAPCHAT;
                    } else if (issuer.equals("Bitbucket")) {
                        accountType = AccountType.BITBUCKET;
                    } else if (issuer.equals("Twitter")) {
                        accountType = AccountType.TWITTER;
                    } else if (issuer.equals("ProtonMail")) {
                        accountType = AccountType.PROTON_MAIL;
                    } else if (issuer.equals("SourceForge")) {
                        accountType = AccountType.SOURCE_FORGE;
                    } else if (issuer.equals("Kickstarter")) {
                        accountType = AccountType.KICKSTARTER;
                    } else if (issuer.equals("Keeper")) {
                        accountType = AccountType.KEEPER;
                    } else if (issuer.equals("Tumblr")) {
                        accountType = AccountType.TUMBLR;
                    } else if (issuer.equals("WordPress")) {
                        accountType = AccountType.WORDPRESS;
                    } else if (issuer.equals("Dashlane")) {
                        accountType = AccountType.DASHLANE;
                    } else if (issuer.equals("Tresorit")) {
                        accountType = AccountType.TRESORIT;
                    } else if (issuer.equals("1Password")) {
                        accountType = AccountType.ONE_PASSWORD;
                    } else if (issuer.equals("AngelList")) {
                        accountType = AccountType.ANGEL_LIST;
                    } else if (issuer.equals("Atlassian")) {
                        accountType = AccountType.ATLASSIAN;
                    } else if (issuer.equals("Amazon Web Services")) {
                        accountType = AccountType.AWS;
                    } else if (issuer.equals("App.net")) {
                        accountType = AccountType.APPNET;
                    } else if (issuer.equals("DreamHost")) {
                        accountType = AccountType.DREAMHOST;
                    } else if (issuer.equals("Facebook")) {
                        accountType = AccountType.FACEBOOK;
                    } else if (issuer.equals("FastMail")) {
                        accountType = AccountType.FASTMAIL;
                    } else if (issuer.equals("Hover")) {
                        accountType = AccountType.HOVER;
                    } else if (issuer.equals("Linode")) {
                        accountType = AccountType.LINODE;
                    } else if (issuer.equals("Okta")) {
                        accountType = AccountType.OKTA;
                    } else if (issuer.equals("Salesforce")) {
                        accountType = AccountType.SALESFORCE;
                    } else if (issuer.equals("TeamViewer")) {
                        accountType = AccountType.TEAM_VIEWER;
                    } else if (issuer.equals("Instagram")) {
                        accountType = AccountType.INSTAGRAM;
                    } else if (issuer.equals("SignalSciences")) {
                        accountType = AccountType.SIGNAL_SCIENCES;
                    } else if (issuer.startsWith("gitlab.")) {
                        accountType = AccountType.GITLAB;
                    } else if (issuer.equals("Uber")) {
                        accountType = AccountType.UBER;
                    } else if (issuer.equals("Reddit")) {
                        accountType = AccountType.REDDIT;
                    } else if (issuer.equals("PyPI")) {
                        accountType = AccountType.PYPI;
                    } else if (issuer.equals("Airbnb")) {
                        accountType = AccountType.AIRBNB;
                    } else if (label.contains("gmail") || issuer.equals("Google")
                            || label.toLowerCase(locale).contains("google")) {
                        accountType = AccountType.GOOGLE;
                    } else {
                        accountType = AccountType.OTHER;
                    }
                } else {
                    // With no issuer the label is never inspected and the type is OTHER.
                    accountType = AccountType.OTHER;
                }
                if (pkeyOverride == null) {
                    pkey = AttestationChallengeProvider.generatePkey();
                } else {
                    pkey = pkeyOverride;
                }
                AccountType otherType = AccountType.OTHER;
                Context appContext = this.context;
                // OTHER accounts get an icon rendered from the label and saved under the pkey;
                // known types point at their icon resource instead.
                if (accountType == otherType) {
                    Bitmap bitmap = this.iconRenderer.render(null, label);
                    // pkey must be non-null here because it becomes the storage key for the saved
                    // icon.
                    pkey.getClass();
                    iconUri = this.iconStorage.save(pkey, bitmap);
                } else {
                    Uri resourceUri = DispatchUtils.resourceUri(appContext, accountType.iconResId);
                    resourceUri.getClass();
                    iconUri = resourceUri;
                }
                if (pkey != null) {
                    String uriString = iconUri.toString();
                    AccountState accountState = null;
                    // Ordinal 0 builds a HotpGenerator starting at the parsed counter, ordinal 1 a
                    // TotpGenerator with a new DefaultClock, and any other value is reported
                    // without storing anything.
                    int generatorKind = ExceptionUtilsKt.ordinal(otpType);
                    if (generatorKind != 0) {
                        if (generatorKind == 1) {
                            accountState = new TotpGenerator(12, 0, new DefaultClock(), secret);
                        } else {
                            ExceptionThrowers2.throwIllegalArgumentMessage("DuoKit only supports HOTP and TOTP for one time passcodes.");
                            return null;
                        }
                    } else {
                        accountState = new HotpGenerator(0, counter, new DefaultClock(), secret);
                    }
                    String typeName = accountType.nameResId != -1 ? appContext.getString(accountType.nameResId) : null;
                    LabelHolder labelHolder = new LabelHolder(typeName, accountType.nameResId == -1);
                    ThirdPartyAccount thirdPartyAccount = new ThirdPartyAccount(uriString, null, label, null, pkey, accountState);
                    thirdPartyAccount.serviceTypeLabel = labelHolder;
                    AccountRepository2 accountRepository2 = (AccountRepository2) this.repository;
                    accountRepository2.accountStore.add(thirdPartyAccount);
                    accountRepository2.notifyChanged();
                    AddMethod addMethod = AddMethod.BARCODE;
                    AccountEvent accountEvent = null;
                    // Only an app-generated pkey gets the AddAccountEvent carrying the detected
                    // type and the parsed entry.
                    if (pkeyOverride == null) {
                        accountEvent = new AddAccountEvent(addMethod, thirdPartyAccount, accountType, stringValueEntry);
                    } else {
                        accountEvent = new SimpleAddEvent((Account) thirdPartyAccount, addMethod);
                    }
                    this.eventBus.log(accountEvent);
                    return thirdPartyAccount;
                }
                ExceptionThrowers2.throwIllegalArgumentMessage("Pkey cannot be null!");
                return null;
            }
        }
    }

    /**
     * Stores a TOTP account whose pkey, label, icon and LabelHolder the caller has already chosen;
     * only the secret is checked, through sanitizeKey. A null iconUri is allowed and yields a null
     * icon string.
     */
    public final ThirdPartyAccount createManualAccount(String secret, String pkey, String label, Uri iconUri, LabelHolder labelHolder) {
        secret.getClass();
        pkey.getClass();
        label.getClass();
        labelHolder.getClass();
        String sanitizeKey = sanitizeKey(secret);
        String uriString = null;
        if (iconUri != null) {
            uriString = iconUri.toString();
        }
        TotpGenerator totpGenerator = new TotpGenerator(12, 0, this.clock, sanitizeKey);
        ThirdPartyAccount thirdPartyAccount = new ThirdPartyAccount(uriString, null, label, null, pkey, totpGenerator);
        thirdPartyAccount.serviceTypeLabel = labelHolder;
        AccountRepository2 accountRepository2 = (AccountRepository2) this.repository;
        accountRepository2.accountStore.add(thirdPartyAccount);
        accountRepository2.notifyChanged();
        // Logged as a MANUAL SimpleAddEvent, with no account type attached.
        SimpleAddEvent simpleAddEvent = new SimpleAddEvent((Account) thirdPartyAccount, AddMethod.MANUAL);
        this.eventBus.log(simpleAddEvent);
        return thirdPartyAccount;
    }
}
