package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A vendor account kept in the restore backup; only its "vendor_key" marks it in the JSON, which
 * ValueTypeAdapter reads to pick this class.
 */
public final class RestorableVendorAccount implements RestorableAccount {
    @SerializedName("vendor_key")
    public final String vendorKey;

    public RestorableVendorAccount(String vendorKey) {
        this.vendorKey = vendorKey;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof RestorableVendorAccount && Objects.equals(this.vendorKey, ((RestorableVendorAccount) obj).vendorKey));
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.vendorKey);
    }

    @Override
    public String toString() {
        return "RestorableVendorAccount(vendorKey=" + this.vendorKey + ")";
    }
}
