/*
 * Holds a wrapped secret string together with the EncryptionKey it belongs to, as an immutable
 * value whose equality, hash and text form all come from those two fields.
 */
package app.keystore;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EncryptedSecret {
  public final String wrappedSecret;

  @NotNull
  public final EncryptionKey key;

  public EncryptedSecret(@NotNull String wrappedSecret, @NotNull EncryptionKey key) {
    this.wrappedSecret = wrappedSecret;

    this.key=key;
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (!(other instanceof EncryptedSecret)) return false;
    EncryptedSecret that = (EncryptedSecret)other;
    if (!Intrinsics.areEqual(this.wrappedSecret, that.wrappedSecret)) return false;
    return Intrinsics.areEqual(this.key, that.key);
  }

  @Override
  public int hashCode() {
    // Mixes the secret's hash and the key's hash in field order, multiplying by 31 between them,
    // so objects equal under equals get equal hashes.
    int result = this.wrappedSecret.hashCode();
    result = result * 31 + this.key.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "EncryptedSecret(wrappedSecret=" + this.wrappedSecret + ", key=" + this.key + ")";
  }
}
