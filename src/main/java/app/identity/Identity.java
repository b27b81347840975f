/*
 * Immutable value holding an optional user id, an optional device id and a required properties
 * map, compared field by field.
 */
package app.identity;

import kotlin.jvm.internal.Intrinsics;


import java.util.Map;

import qj.w_2;

public final class Identity {
    public final Map userProperties;
    public final String userId;
    public final String deviceId;

    /**
     * Bit 1 of the mask forces userId to null and bit 2 forces deviceId to null; the properties
     * always come from w_2.a. E.g. mask 7, as IdentityStore uses, gives both ids null.
     */
    public Identity(String str, String str2, int i) {
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, w_2.a);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Identity)) {
            return false;
        }
        Identity identity = (Identity) obj;
        if (!Intrinsics.areEqual(this.userId, identity.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, identity.deviceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.userProperties, identity.userProperties);
    }

    @Override
    public final int hashCode() {
        String str = this.userId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.deviceId;
        // Combines userId, deviceId and userProperties with factor 31, using 0 for a null id, so
        // identities that are equal also hash alike.
        return this.userProperties.hashCode() + ((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "Identity(userId=" + this.userId + ", deviceId=" + this.deviceId + ", userProperties=" + this.userProperties + ")";
    }

    public Identity(String str, String str2, Map map) {
        // userProperties must be non-null, while both ids may be null.
        Intrinsics.checkNotNullParameter(map, "userProperties");
        this.userId = str;
        this.deviceId = str2;
        this.userProperties = map;
    }
}
