package com.welsarix.duokit.codec;

import android.net.Uri;

import com.welsarix.duokit.accounts.OtpAccount$AccountType;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import unnamed.Account2;
import unnamed.AttestationChallengeProvider;
import unnamed.CiStaticFacade;
import unnamed.CryptoCheckTask;
import unnamed.CryptoHolder;
import unnamed.DuoAccount;
import unnamed.DuoAccountBuilder;
import unnamed.ExceptionThrowers2;
import unnamed.JsonContext;
import unnamed.JsonDeserializer;
import unnamed.JsonElement;
import unnamed.JsonMembers;
import unnamed.JsonObjectWrapper;
import unnamed.JsonSerializer;
import unnamed.OfflineAccount;
import unnamed.OtpGenerator;
import unnamed.ServiceTypeLabel;
import unnamed.SyncStatus;
import unnamed.ThirdPartyAccount;
import unnamed.TotpType;

/**
 * This class is used to serialize and deserialize accounts with Json. Accounts without a "version" field
 * were written before versioning, and their account type is inferred from the fields they contain.
 */
public class OtpAccountJsonCodec implements JsonSerializer, JsonDeserializer {

	public final CryptoHolder cryptoHelper;

	public OtpAccountJsonCodec(CryptoHolder cryptoHelper) {
		this.cryptoHelper = cryptoHelper;
	}

	@Override
	public JsonElement serialize(Object o, Type type, JsonContext jsonSerializationContext) {
	  // Any object that is not an Account2 fails this cast with ClassCastException.
	  return serializeAccount((Account2) o, type, jsonSerializationContext);
	}

	@Override
	public Account2 deserialize(JsonElement jsonElement, Type type, JsonContext jsonDeserializationContext) {
		final JsonObjectWrapper jsonObject = jsonElement.getAsJsonObject();
		final JsonMembers remappedMembers = jsonObject.members;

		// A value of -1 marks a record written before versioning. serializeAccount always writes
		// 1.0, so its own output never takes the inference path.
		final double codecVersion;
		if (remappedMembers.containsKey("version")) {
			codecVersion = jsonDeserializationContext.deserialize(jsonObject.get("version"), double.class);
		} else {
			codecVersion = -1.0f;
		}

		final String accountTypeString;

		// An unversioned record with any Duo-specific key is read as a Duo account, and any other
		// as a third-party account. Offline accounts are never inferred.
		if (codecVersion == -1) {
			accountTypeString =
				(remappedMembers.containsKey("akey")
					|| remappedMembers.containsKey("pushSecret")
					|| remappedMembers.containsKey("pushHost")
					|| remappedMembers.containsKey("isAdmin")
					|| remappedMembers.containsKey("requiresMDM")
					|| remappedMembers.containsKey("logoMd5")
					|| remappedMembers.containsKey("hasForceDisableAnalytics")
					|| remappedMembers.containsKey("instantRestoreNonce")
						? OtpAccount$AccountType.DUO_ACCOUNT
						: OtpAccount$AccountType.THIRD_PARTY_ACCOUNT)
					.getName();
		} else {
			accountTypeString = jsonDeserializationContext.deserialize(jsonObject.get("accountType"), String.class);
			// Versioned records must name their type explicitly. Nothing is inferred for them.
			if (accountTypeString == null) {
				final String message = "Accounts at or above codec version " + codecVersion
					+ " must contain an account type";
				throw new IllegalArgumentException(message);
			}
		}

	  final String name = jsonDeserializationContext.deserialize(jsonObject.get("name"), String.class);
	  final String label = jsonDeserializationContext.deserialize(jsonObject.get("label"), String.class);
	  final Integer cardAccentColor = jsonDeserializationContext.deserialize(jsonObject.get("cardAccentColor"), Integer.class);
    final OtpGenerator otpGenerator = jsonDeserializationContext.deserialize(jsonObject.get("otpGenerator"), OtpGenerator.class);
    final String logoUriString = jsonDeserializationContext.deserialize(jsonObject.get("logoUri"), String.class);
    // An absent logoUri stays null instead of being parsed.
    final Uri logoUri = logoUriString == null ? null : Uri.parse(logoUriString);

	  // Offline accounts cast otpGenerator to TotpType, so a stored generator of another kind
	  // throws ClassCastException.
	  if (accountTypeString.equals(OtpAccount$AccountType.WIN_OFFLINE_ACCOUNT.getName())
			  || accountTypeString.equals(OtpAccount$AccountType.MAC_OFFLINE_ACCOUNT.getName())) {
			// Offline account
			final String pkey = jsonDeserializationContext.deserialize(jsonObject.get("pkey"), String.class);
			final String accountKey = jsonDeserializationContext.deserialize(jsonObject.get("offlineAkey"), String.class);
			final String accountType = jsonDeserializationContext.deserialize(jsonObject.get("type"), String.class);
			final OfflineAccount offlineAccount = new OfflineAccount(name, accountKey, pkey, accountType, (TotpType)otpGenerator);
			offlineAccount.setLabel(label);
			return offlineAccount;
		} else if (accountTypeString.equals(OtpAccount$AccountType.DUO_ACCOUNT.getName())) {
			// Duo account
			final String newPushSecretForRotation, newHotpSecretForRotation;
			final String pkey = jsonDeserializationContext.deserialize(jsonObject.get("pkey"), String.class);
			final String akey = jsonDeserializationContext.deserialize(jsonObject.get("akey"), String.class);
			final String pushSecret = jsonDeserializationContext.deserialize(jsonObject.get("pushSecret"), String.class);
			final String pushHost = jsonDeserializationContext.deserialize(jsonObject.get("pushHost"), String.class);
			final boolean isAdmin = jsonDeserializationContext.deserialize(jsonObject.get("isAdmin"), boolean.class);
			final String logoMd5 = jsonDeserializationContext.deserialize(jsonObject.get("logoMd5"), String.class);
			final String instantRestoreNonce = jsonDeserializationContext.deserialize(jsonObject.get("instantRestoreNonce"), String.class);
			// The push secret and the OTP generator are only kept when the push secret passes the check
			final String encryptedPushSecret;
			final OtpGenerator duoOtpGenerator;
			// A null push secret also drops the OTP generator, the same as a secret that fails the
			// check.
			if (pushSecret != null) {
				if ((Boolean) cryptoHelper.execute(new CryptoCheckTask(cryptoHelper, pushSecret, 0))) {
					encryptedPushSecret = pushSecret;
					duoOtpGenerator = otpGenerator;
				} else {
					encryptedPushSecret = null;
					duoOtpGenerator = null;
				}
			} else {
				encryptedPushSecret = null;
				duoOtpGenerator = null;
			}

			// Absent boolean flags default to false so that records written before a flag existed
			// still load.
			final boolean requiresMDM = jsonObject.get("requiresMDM") == null ?
					false : jsonDeserializationContext.deserialize(jsonObject.get("requiresMDM"), boolean.class);

			final boolean hasTrustedEndpointSupport = jsonObject.get("hasTrustedEndpointSupport") == null ?
					false : jsonDeserializationContext.deserialize(jsonObject.get("hasTrustedEndpointSupport"), boolean.class);

			final boolean hasMitaLin = jsonObject.get("hasMitaLin") == null ?
				false : jsonDeserializationContext.deserialize(jsonObject.get("hasMitaLin"), boolean.class);

			final boolean hasForceDisableAnalytics = jsonObject.get("hasForceDisableAnalytics") == null ?
								false : jsonDeserializationContext.deserialize(jsonObject.get("hasForceDisableAnalytics"), boolean.class);

			// Absent mute values default to 0.
			final int authMuteDuration = jsonObject.get("authMuteDuration") != null ?
					jsonDeserializationContext.deserialize(jsonObject.get("authMuteDuration"), int.class) : 0;

			final long authMuteExpiration = jsonObject.get("authMuteExpiration") != null ?
					jsonDeserializationContext.deserialize(jsonObject.get("authMuteExpiration"), long.class) : 0;

			final boolean hasSecurityAlertFeature = jsonObject.get("hasSecurityAlertFeature") == null ?
					false : jsonDeserializationContext.deserialize(jsonObject.get("hasSecurityAlertFeature"), boolean.class);

			final String mdmProfile;
			final Map<String, String> serializedwrappedSecrets;
			final String wrappedSymmetricKey;
			// The three pwlOsLogon keys are taken all or none. If any is missing, all three stay
			// null, matching the serializer, which writes them together.
			if (jsonObject.get("pwlOsLogonWrappingKey") != null
				&& jsonObject.get("pwlOsLogonWrappedSecrets") != null
				&& jsonObject.get("pwlOsLogonWrappedSymmetricKey") != null) {
				mdmProfile =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("pwlOsLogonWrappingKey"),
							String.class);
				serializedwrappedSecrets =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("pwlOsLogonWrappedSecrets"),
							Map.class);
				wrappedSymmetricKey =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("pwlOsLogonWrappedSymmetricKey"),
							String.class);
			} else {
				mdmProfile = null;
				serializedwrappedSecrets = null;
				wrappedSymmetricKey = null;
			}

			final String activeDirectoryWrappingKey;
			final String activeDirectoryWrappedPrivateKey;
			final String activeDirectoryWrappedSymmetricKey;
			// The three autoRestore keys are likewise all or none. If any is missing, all three
			// stay null.
			if (jsonObject.get("autoRestoreWrappingKey") != null
				&& jsonObject.get("autoRestoreWrappedPrivateKey") != null
				&& jsonObject.get("autoRestoreWrappedSymmetricKey") != null) {
				activeDirectoryWrappingKey =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("autoRestoreWrappingKey"),
							String.class);
				activeDirectoryWrappedPrivateKey =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("autoRestoreWrappedPrivateKey"),
							String.class);
				activeDirectoryWrappedSymmetricKey =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("autoRestoreWrappedSymmetricKey"),
							String.class);
			} else {
				activeDirectoryWrappingKey = null;
				activeDirectoryWrappedSymmetricKey = null;
				activeDirectoryWrappedPrivateKey = null;
			}

			final Integer autoRestoreEncryptionVersion;
			final Integer encryptionVersions;
			// Read independently of the autoRestore key triple, because the serializer writes this
			// whenever the primary factor has an encryption version.
			if (jsonObject.get("autoRestoreEncryptionVersion") != null) {
				encryptionVersions =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("autoRestoreEncryptionVersion"),
							Integer.class);
				autoRestoreEncryptionVersion =
					encryptionVersions;
			} else {
				encryptionVersions = null;
				autoRestoreEncryptionVersion = null;
			}

			final Map<String, String> winLogonBleServiceUuids;
			if (jsonObject.get("winLogonBleServiceUuids") != null) {
				winLogonBleServiceUuids =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("winLogonBleServiceUuids"),
							Map.class);
			} else {
				winLogonBleServiceUuids = null;
			}

			final Map<String, String> pwlOsOfflineWrappedSymmetricKeys;
			if (jsonObject.get("pwlOsOfflineWrappedSymmetricKeys") != null) {
				pwlOsOfflineWrappedSymmetricKeys =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("pwlOsOfflineWrappedSymmetricKeys"),
							Map.class);
			} else {
				pwlOsOfflineWrappedSymmetricKeys = null;
			}

			// Starts empty so that the builder always receives a map, even when the key is absent.
			Map<String, Integer> encryptionVersionsMap = new HashMap<String, Integer>();
			if (jsonObject.get("pwlOsLogonEncryptionVersions") != null) {
				final Type type1 =
					new OtpAccountJsonCodec$1()
						.getType();

				encryptionVersionsMap =
					jsonDeserializationContext
						.deserialize(
							jsonObject.get("pwlOsLogonEncryptionVersions"), type1);
			}

			final DuoAccount duoAccount;

			final boolean urgservCantFindAccount = jsonObject.get("urgservCantFindAccount") == null ? false :
					jsonDeserializationContext.deserialize(jsonObject.get("urgservCantFindAccount"), boolean.class);

			final boolean urgservRejectsSignature = jsonObject.get("urgservRejectsSignature") == null ? false :
					jsonDeserializationContext.deserialize(jsonObject.get("urgservRejectsSignature"), boolean.class);

			// JSON key names differ from the builder field names they fill, for example
			// authMuteDuration becomes retryCount. The key names are the stored format and must
			// not change.
			final DuoAccountBuilder duoAccountBuilder =
				new DuoAccountBuilder(pkey,name,isAdmin);
			duoAccountBuilder.otpGenerator = duoOtpGenerator;
			duoAccountBuilder.logoUri = logoUri == null ? null : logoUri.toString();
			duoAccountBuilder.label = label;
			duoAccountBuilder.hotpSecret = akey;
			duoAccountBuilder.cardAccentColor = cardAccentColor;

			// A Duo account without pushHost is rejected with IllegalArgumentException. Everything
			// else is applied only when pushHost is present.
			if (pushHost != null) {
				duoAccountBuilder.pushHost = pushHost;
				duoAccountBuilder.pushSecret = encryptedPushSecret;
				duoAccountBuilder.requiresMdm = requiresMDM;
				duoAccountBuilder.hasTrustedEndpointSupport = hasTrustedEndpointSupport;
				duoAccountBuilder.logoMd5 = logoMd5;

				CiStaticFacade.checkSdkVersion();
				duoAccountBuilder.hasMitaLin = hasMitaLin;

				duoAccountBuilder.hasForceDisableAnalytics = hasForceDisableAnalytics;
				duoAccountBuilder.instantRestoreNonce = instantRestoreNonce;
				duoAccountBuilder.retryCount = authMuteDuration;
				duoAccountBuilder.lastSyncTime = authMuteExpiration;
				duoAccountBuilder.hasSecurityAlertFeature = hasSecurityAlertFeature;
				duoAccountBuilder.mdmProfile = mdmProfile;
				if (serializedwrappedSecrets != null) {
					// Copies each deserialized map into a new HashMap so the builder holds its own
					// instance.
					duoAccountBuilder.wrappedSecrets = new HashMap<String, String>(serializedwrappedSecrets);
				}
				duoAccountBuilder.deviceToken = wrappedSymmetricKey;
				duoAccountBuilder.encryptionVersions = new HashMap<String, Integer>(encryptionVersionsMap);

				duoAccountBuilder.apiHost = activeDirectoryWrappingKey;
				duoAccountBuilder.wrappedPrivateKey = activeDirectoryWrappedPrivateKey;
				duoAccountBuilder.symmetricKey = activeDirectoryWrappedSymmetricKey;
				duoAccountBuilder.autoRestoreEncryptionVersion = autoRestoreEncryptionVersion;

				if (winLogonBleServiceUuids != null) {
					duoAccountBuilder.winLogonBleMap = new HashMap<String, String>(winLogonBleServiceUuids);
				}
				if (pwlOsOfflineWrappedSymmetricKeys != null) {
					duoAccountBuilder.pwlOsOfflineWrappedSymmetricKeys = new HashMap<String, String>(pwlOsOfflineWrappedSymmetricKeys);
				}

				// The two urgserv flags are set on the built account, after build(), rather than
				// through the builder.
				duoAccount = duoAccountBuilder.build();
				duoAccount.isDeleted = urgservCantFindAccount;
				duoAccount.isSuspended = urgservRejectsSignature;
			} else {
				ExceptionThrowers2.throwIllegalArgument("PushHost cannot be null!");
				return null;
			}
			// Rotation secrets are applied only when both keys are present, matching the
			// serializer, which writes them only as a pair.
			if (remappedMembers.containsKey("newPushSecretForRotation") && remappedMembers.containsKey("newHotpSecretForRotation")) {
				newPushSecretForRotation = jsonDeserializationContext.deserialize(jsonObject.get("newPushSecretForRotation"), String.class);
				newHotpSecretForRotation = jsonDeserializationContext.deserialize(jsonObject.get("newHotpSecretForRotation"), String.class);
				duoAccount.secretKey = newPushSecretForRotation;
				duoAccount.activationUrl = newHotpSecretForRotation;
			}
			return duoAccount;
		} else {
			// Third party account
			final String pkey = jsonObject.get("pkey") != null ?
				jsonDeserializationContext.deserialize(jsonObject.get("pkey"), String.class)
					: AttestationChallengeProvider.generate();
			final String serviceTypeLabelKey;
			if (remappedMembers.containsKey("serviceTypeLabel")) {
				serviceTypeLabelKey = jsonDeserializationContext.deserialize(jsonObject.get("serviceTypeLabel"), String.class);
			} else {
				serviceTypeLabelKey = null;
			}

			// When serviceTypeLabelIsCustom is absent, the label counts as custom exactly when no
			// serviceTypeLabel key was stored.
			final boolean isServiceTypeLabelCustom = jsonObject.get("serviceTypeLabelIsCustom") == null ? (serviceTypeLabelKey == null)
			: (jsonDeserializationContext.deserialize(jsonObject.get("serviceTypeLabelIsCustom"), boolean.class));

			// pkey is null here only if a stored pkey deserializes to null or generate() returns
			// null.
			if (pkey != null) {
				if (name != null) {
          final ThirdPartyAccount thirdPartyAccount = new ThirdPartyAccount(logoUri == null ? null : logoUri.toString(), cardAccentColor, name, label, pkey, otpGenerator);
          thirdPartyAccount.serviceTypeLabel = new ServiceTypeLabel(serviceTypeLabelKey, isServiceTypeLabelCustom);
          return thirdPartyAccount;
        } else {
          ExceptionThrowers2.throwIllegalArgument("Name must be set!");
          return null;
        }
			} else {
				ExceptionThrowers2.throwIllegalArgument("Pkey cannot be null!");
				return null;
			}
		}
	}

	public JsonObjectWrapper serializeAccount(Account2 account, Type type, JsonContext jsonSerializationContext) {
	  final JsonObjectWrapper jsonObject = new JsonObjectWrapper();

	  // Every record written here carries version 1.0 and an explicit accountType, which the
	  // versioned read path requires.
	  final double codecVersion = 1.0f;
	  jsonObject.put("version", jsonSerializationContext.serialize(double.class, codecVersion));
		jsonObject.put("accountType", jsonSerializationContext.serialize(String.class, account.getAccountType().getName()));
	  jsonObject.put("name", jsonSerializationContext.serialize(String.class, account.name));
	  jsonObject.put("otpGenerator", jsonSerializationContext.serialize(OtpGenerator.class, account.getOtpGenerator()));
	  // Null and empty labels are both omitted, so an empty label reads back as null.
	  if (account.label != null && !account.label.isEmpty()) {
	    jsonObject.put("label", jsonSerializationContext.serialize(String.class, account.getLabel()));
	  }
    if (account.getLogoUri() != null) {
	    jsonObject.put("logoUri", jsonSerializationContext.serialize(String.class, account.getLogoUri().toString()));
    }
	  // cardAccentColor and pkey are put even when null.
	  jsonObject.put("cardAccentColor", jsonSerializationContext.serialize(Integer.class, account.cardAccentColor));
	  jsonObject.put("pkey", jsonSerializationContext.serialize(String.class, account.pkey));

		if (account instanceof DuoAccount) {
			final DuoAccount duoAccount = (DuoAccount) account;
			jsonObject.put("akey", jsonSerializationContext.serialize(String.class, duoAccount.hotpSecret));
			jsonObject.put("pushSecret", jsonSerializationContext.serialize(String.class, duoAccount.pushSecret));
			jsonObject.put("pushHost", jsonSerializationContext.serialize(String.class, duoAccount.pushHost));
			jsonObject.put("isAdmin", jsonSerializationContext.serialize(boolean.class, duoAccount.adminOnly));
			jsonObject.put("requiresMDM", jsonSerializationContext.serialize(boolean.class, duoAccount.requiresMdm));
			jsonObject.put("hasMitaLin", jsonSerializationContext.serialize(boolean.class, duoAccount.hasMitaLin));
			jsonObject.put("hasTrustedEndpointSupport", jsonSerializationContext.serialize(boolean.class, duoAccount.hasTrustedEndpointSupport));
			jsonObject.put("hasForceDisableAnalytics", jsonSerializationContext.serialize(boolean.class, duoAccount.hasForceDisableAnalytics));

			jsonObject.put("authMuteDuration", jsonSerializationContext.serialize(int.class, duoAccount.retryCount));
			jsonObject.put("authMuteExpiration", jsonSerializationContext.serialize(long.class, duoAccount.lastSyncTime));
			jsonObject.put("hasSecurityAlertFeature", jsonSerializationContext.serialize(boolean.class, duoAccount.hasSecurityAlertFeature));
			jsonObject.put("urgservCantFindAccount", jsonSerializationContext.serialize(boolean.class, duoAccount.isDeleted));
			jsonObject.put("urgservRejectsSignature", jsonSerializationContext.serialize(boolean.class, duoAccount.isSuspended));

			// All three pwlOsLogon keys are written only when all three sources are non-null. The
			// reader ignores the set if any one is missing.
			if (duoAccount.mdmProfile != null && duoAccount.getAllFactors() != null && duoAccount.deviceToken != null) {
				final Map<String,String> mfaFactors = new HashMap<String,String>();
				final Map<String,Integer> encryptionVersions = new HashMap<String,Integer>();
				// Factors without an encryption version appear in the secrets map but not in the
				// versions map.
				for (final Map.Entry<String, SyncStatus> entry : duoAccount.getAllFactors().entrySet()) {
					mfaFactors.put(entry.getKey(), entry.getValue().wrappedSecret);
					if (entry.getValue().encryptionVersion != null) {
						encryptionVersions.put(entry.getKey(),
							entry.getValue().encryptionVersion);
					}
				}
				jsonObject.put("pwlOsLogonWrappedSecrets", jsonSerializationContext.serialize(Map.class, mfaFactors));
				jsonObject.put("pwlOsLogonEncryptionVersions", jsonSerializationContext.serialize(Map.class, encryptionVersions));
				jsonObject.put("pwlOsLogonWrappingKey", jsonSerializationContext.serialize(String.class, duoAccount.mdmProfile));
				jsonObject.put("pwlOsLogonWrappedSymmetricKey", jsonSerializationContext.serialize(String.class, duoAccount.deviceToken));
			}

			// The autoRestore key triple is written together or not at all, as the reader expects.
			if (duoAccount.apiHost != null && duoAccount.getPrimaryFactor() != null && duoAccount.skey != null) {
				jsonObject.put("autoRestoreWrappedPrivateKey", jsonSerializationContext.serialize(String.class, duoAccount.getPrimaryFactor().wrappedSecret));
				jsonObject.put("autoRestoreWrappingKey", jsonSerializationContext.serialize(String.class, duoAccount.apiHost));
				jsonObject.put("autoRestoreWrappedSymmetricKey", jsonSerializationContext.serialize(String.class, duoAccount.skey));
			}

			// Written whenever the primary factor has an encryption version, independent of the
			// triple above.
			if (duoAccount.getPrimaryFactor() != null &&
				duoAccount.getPrimaryFactor().encryptionVersion != null) {
				jsonObject.put(
					"autoRestoreEncryptionVersion",
					jsonSerializationContext
						.serialize(Integer.class, duoAccount.getPrimaryFactor().encryptionVersion));
			}

			if (duoAccount.winLogonBleMap != null) {
				jsonObject.put("winLogonBleServiceUuids", jsonSerializationContext.serialize(Map.class, duoAccount.winLogonBleMap));
			}

			if (duoAccount.pwlOsOfflineWrappedSymmetricKeys != null) {
				jsonObject.put("pwlOsOfflineWrappedSymmetricKeys", jsonSerializationContext.serialize(Map.class, duoAccount.pwlOsOfflineWrappedSymmetricKeys));
			}

			if (duoAccount.trustedEndpointId != null) {
				jsonObject.put("instantRestoreNonce", jsonSerializationContext.serialize(String.class, duoAccount.trustedEndpointId));
			}
			CiStaticFacade.checkSdkVersion();
			if (duoAccount.logoMD5 != null) {
				CiStaticFacade.checkSdkVersion();
				jsonObject.put("logoMd5", jsonSerializationContext.serialize(String.class, duoAccount.logoMD5));
			}
			// if we're in the process of a secret rotation, then also handle the rotation fields
			if (duoAccount.secretKey != null && duoAccount.activationUrl != null) {
				jsonObject.put("newPushSecretForRotation", jsonSerializationContext.serialize(String.class, duoAccount.secretKey));
				jsonObject.put("newHotpSecretForRotation", jsonSerializationContext.serialize(String.class, duoAccount.activationUrl));
			}
		}

		// These instanceof checks are independent ifs, so one account could match more than one
		// block.
		if (account instanceof OfflineAccount) {
			final OfflineAccount offlineAccount = (OfflineAccount) account;
			jsonObject.put("type", jsonSerializationContext.serialize(String.class, offlineAccount.type));
			jsonObject.put("offlineAkey", jsonSerializationContext.serialize(String.class, offlineAccount.accountKey));
		}

		if (account instanceof ThirdPartyAccount) {
			final ServiceTypeLabel serviceTypeLabel = ((ThirdPartyAccount) account).serviceTypeLabel;
			// A null label is omitted, but isCustom is always written so the reader never falls
			// back to inferring it.
			if (serviceTypeLabel.label != null) {
				jsonObject.put("serviceTypeLabel", jsonSerializationContext.serialize(String.class, serviceTypeLabel.label));
			}
			jsonObject.put("serviceTypeLabelIsCustom", jsonSerializationContext.serialize(boolean.class, serviceTypeLabel.isCustom));
		}

	  return jsonObject;
	}
}
