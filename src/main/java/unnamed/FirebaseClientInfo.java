/*
 * ClientInfo variant fixed to ClientType.ANDROID_FIREBASE that wraps one AndroidClientInfo, so
 * equality, hashing and text output vary only with that wrapped value.
 */
package unnamed;

public final class FirebaseClientInfo extends ClientInfo {
    public final AndroidClientInfo androidClientInfo;

    public FirebaseClientInfo(AndroidClientInfo androidClientInfo) {
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ClientInfo) {
            ClientInfo other = (ClientInfo) o;
            ClientType clientType = ClientType.ANDROID_FIREBASE;
            // The result comes from comparing androidClientInfo with the other object's, which is
            // read after casting that object to FirebaseClientInfo.
            if (clientType.equals(clientType) && this.androidClientInfo.equals(
                    ((FirebaseClientInfo) other).androidClientInfo
            )) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the constant client-type hash with 1000003 (XOR, then multiply) and XORs in the
        // wrapped info's hash, so only androidClientInfo changes the result.
        return ((ClientType.ANDROID_FIREBASE.hashCode() ^ 1000003) * 1000003) ^ this.androidClientInfo.hashCode();
    }

    @Override
    public final String toString() {
        return "ClientInfo{clientType=" + ClientType.ANDROID_FIREBASE + ", androidClientInfo=" + this.androidClientInfo + "}";
    }
}
