package unnamed;

/**
 * Account record read from JSON; each annotated field maps to the snake_case key named in its
 * JsonKey.
 */
public final class RestorableAccountRecord implements RestorableAccount {

    @JsonKey("account_name")
    private final String accountName;

    @JsonKey("ir_nonce")
    private final String instantRestoreNonce;

    @JsonKey("ir_privkey")
    private final String irPrivateKey;

    @JsonKey("is_admin")
    private final boolean isAdmin;

    @JsonKey("organization_name")
    private final String organizationName;

    @JsonKey("push_host")
    private final String pushHost;
    public final String akey;
    public final String pkey;

    public RestorableAccountRecord(String str, String str2, String str3, boolean z, String str4, String str5, String str6, String str7) {
        // Account name, pkey, akey, push host and nonce are passed to checkNotNull; organization
        // name and irPrivateKey are not.
        StringBuilders.checkNotNull(str2, str3, str4, str5, str6);
        this.organizationName = str;
        this.accountName = str2;
        this.pkey = str3;
        this.isAdmin = z;
        this.akey = str4;
        this.pushHost = str5;
        this.instantRestoreNonce = str6;
        this.irPrivateKey = str7;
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
        // Compares all eight fields, isAdmin by value and the strings through areEqual; hashCode
        // mixes the same fields and must stay in step with this.
        return EntryMatcher.areEqual(this.organizationName, other.organizationName) && EntryMatcher.areEqual(this.accountName, other.accountName) && EntryMatcher.areEqual(this.pkey, other.pkey) && this.isAdmin == other.isAdmin && EntryMatcher.areEqual(this.akey, other.akey) && EntryMatcher.areEqual(this.pushHost, other.pushHost) && EntryMatcher.areEqual(this.instantRestoreNonce, other.instantRestoreNonce) && EntryMatcher.areEqual(this.irPrivateKey, other.irPrivateKey);
    }

    public final boolean isAdmin() {
        return this.isAdmin;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 from organizationName through instantRestoreNonce,
        // then adds irPrivateKey last.
        return this.irPrivateKey.hashCode() + StringBuilders.mixHash(StringBuilders.mixHash(StringBuilders.mixHash(SchemaBuilder.mixHash(StringBuilders.mixHash(StringBuilders.mixHash(this.organizationName.hashCode() * 31, 31, this.accountName), 31, this.pkey), 31, this.isAdmin), 31, this.akey), 31, this.pushHost), 31, this.instantRestoreNonce);
    }

    public final String toString() {
        // The printed label differs from the class name.
        return "RestorableDuoAccount(organizationName=" + this.organizationName + ", accountName=" + this.accountName + ", pkey=" + this.pkey + ", isAdmin=" + this.isAdmin + ", akey=" + this.akey + ", pushHost=" + this.pushHost + ", instantRestoreNonce=" + this.instantRestoreNonce + ", irPrivateKey=" + this.irPrivateKey + ")";
    }
}
