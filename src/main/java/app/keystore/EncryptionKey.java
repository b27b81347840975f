package app.keystore;

import java.util.Objects;

/**
 * Holds both the key used to wrap the symmetric key, and the wrapped symmetric key itself.
 *
 * wrappingKey: handle of the key which is used to wrap/unwrap the symmetric key
 * wrappedSymmetricKey: the encoded, wrapped symmetric key which was used to encrypt/decrypt the secret
 */
public final class EncryptionKey {
  public final String wrappingKey;
  public final String wrappedSymmetricKey;

  public EncryptionKey(String wrappingKey, String wrappedSymmetricKey) {
    this.wrappingKey = wrappingKey;
    this.wrappedSymmetricKey = wrappedSymmetricKey;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof EncryptionKey)) {
      return false;
    }
    EncryptionKey other = (EncryptionKey) o;
    // Both fields are compared with Objects.equals, so two keys whose fields are both null are
    // equal.
    if (!Objects.equals(wrappingKey, other.wrappingKey)) {
      return false;
    }
    if (!Objects.equals(wrappedSymmetricKey, other.wrappedSymmetricKey)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the same two fields that equals compares, as wrappingKey.hashCode() * 31 +
    // wrappedSymmetricKey.hashCode().
    int result = wrappingKey.hashCode() * 31;
    return wrappedSymmetricKey.hashCode() + result;
  }

  @Override
  public final String toString() {
    return "EncryptionKey(wrappingKey=" + wrappingKey + ", wrappedSymmetricKey=" + wrappedSymmetricKey + ")";
  }
}
