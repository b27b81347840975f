/*
 * Turns a byte array into single-line Base64 (flag 2 is NO_WRAP) behind Kotlin's one-argument
 * Function1 interface; INSTANCE is a shared copy built with arity 1.
 */
package app.keystore;

import android.util.Base64;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class Base64Encoder extends Lambda<String> implements Function1<byte[], String> {

  // shared instance
  public static final Base64Encoder INSTANCE = new Base64Encoder(1);

  public Base64Encoder(int arity) {
    super(arity);
  }

  @Override
  @NotNull
  public final String invoke(@NotNull byte[] it) {
    String encoded = Base64.encodeToString(it, 2);

    return encoded;
  }

}
