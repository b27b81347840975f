/*
 * Carries one account's restore data as an immutable value. It exposes getters, compares instances
 * by every field, and hashes in a way consistent with that comparison. Organization name and
 * private key may be null; the constructor rejects null in the other string fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Account record read from JSON; each annotated field maps to the snake_case key named in its
 * SerializedName.
 */
public final class RestorableAccountRecord implements RestorableAccount {

    @SerializedName("account_name")
    private final String accountName;

    @SerializedName("ir_nonce")
    private final String instantRestoreNonce;

    @SerializedName("ir_privkey")
    private final String irPrivateKey;

    @SerializedName("is_admin")
    private final boolean isAdmin;

    @SerializedName("organization_name")
    private final String organizationName;

    @SerializedName("push_host")
    private final String pushHost;
    /**
     * akey and pkey have no SerializedName, so Gson maps them under their field names.
     */
    public final String akey;
    public final String pkey;

    public RestorableAccountRecord(String organizationName, String accountName, String pkey, boolean isAdmin, String akey, String pushHost, String instantRestoreNonce, String irPrivateKey) {
        // organizationName and irPrivateKey are not checked and may be null.
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        Intrinsics.checkNotNullParameter(pkey, "pkey");
        Intrinsics.checkNotNullParameter(akey, "akey");
        Intrinsics.checkNotNullParameter(pushHost, "pushHost");
        Intrinsics.checkNotNullParameter(instantRestoreNonce, "instantRestoreNonce");
        this.organizationName = organizationName;
        this.accountName = accountName;
        this.pkey = pkey;
        this.isAdmin = isAdmin;
        this.akey = akey;
        this.pushHost = pushHost;
        this.instantRestoreNonce = instantRestoreNonce;
        this.irPrivateKey = irPrivateKey;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getInstantRestoreNonce() {
        return this.instantRestoreNonce;
    }

    public final String getIrPrivateKey() {
        return this.irPrivateKey;
    }

    public final String getOrganizationName() {
        return this.organizationName;
    }

    public final String getPushHost() {
        return this.pushHost;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestorableAccountRecord)) {
            return false;
        }
        RestorableAccountRecord other = (RestorableAccountRecord) obj;
        // Intrinsics.areEqual treats two nulls as equal, so records with null organization or key
        // compare correctly.
        return Intrinsics.areEqual(this.organizationName, other.organizationName) && Intrinsics.areEqual(this.accountName, other.accountName) && Intrinsics.areEqual(this.pkey, other.pkey) && this.isAdmin == other.isAdmin && Intrinsics.areEqual(this.akey, other.akey) && Intrinsics.areEqual(this.pushHost, other.pushHost) && Intrinsics.areEqual(this.instantRestoreNonce, other.instantRestoreNonce) && Intrinsics.areEqual(this.irPrivateKey, other.irPrivateKey);
    }

    public final boolean isAdmin() {
        return this.isAdmin;
    }

    public final int hashCode() {
        // The two fields that may be null hash to 0 when absent, and this matches the null
        // handling in equals.
        int h = (this.organizationName == null ? 0 : this.organizationName.hashCode()) * 31;
        h = (h + this.accountName.hashCode()) * 31;
        h = (h + this.pkey.hashCode()) * 31;
        // Each field is folded in with a factor of 31, in the same order as equals compares them.
        h = (h + Boolean.hashCode(this.isAdmin)) * 31;
        h = (h + this.akey.hashCode()) * 31;
        h = (h + this.pushHost.hashCode()) * 31;
        h = (h + this.instantRestoreNonce.hashCode()) * 31;
        // The last field is added without a final multiply by 31.
        return (this.irPrivateKey == null ? 0 : this.irPrivateKey.hashCode()) + h;
    }

    public final String toString() {
        // The string lists every field value, including the nonce and private key.
        return "RestorableDuoAccount(organizationName=" + this.organizationName + ", accountName=" + this.accountName + ", pkey=" + this.pkey + ", isAdmin=" + this.isAdmin + ", akey=" + this.akey + ", pushHost=" + this.pushHost + ", instantRestoreNonce=" + this.instantRestoreNonce + ", irPrivateKey=" + this.irPrivateKey + ")";
    }
}
