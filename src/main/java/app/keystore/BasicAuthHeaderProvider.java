package app.keystore;

import restore.AppHelpers;

import android.util.Base64;

import androidx.annotation.Nullable;

import app.push2.RequestSigner;

import request.SigningRequest;

import io.Analytics;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.Collections;
import java.util.Map;

/**
 * RequestSigner which uses basic auth, sending the username along with a hex signature of the request path
 * computed with the password.
 *
 * @param username The username to use for basic auth
 * @param password The password used to generate the signature sent along with the user name
 */
public final class BasicAuthHeaderProvider implements RequestSigner {
  public final String username;
  public final String password;

  public BasicAuthHeaderProvider(@Nullable final String username, @Nullable final String password) {
    this.username = username;
    this.password = password;
  }

  @Override
  public final String sign(SigningRequest request)
      throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
    // Missing credentials are logged and give a null header rather than an exception.
    if (username == null || password == null) {
      Analytics.logMissingCredentials();
      return null;
    }

    AppHelpers appHelpers = new AppHelpers(11);

    // Both strings are converted with the platform default charset.
    byte[] hash = appHelpers.sign(password.getBytes(), request.getPath().getBytes());

    String signature = "";
    for (byte b : hash) {
      // Adding 0x100 and dropping the first digit pads each byte to two hex digits: 0x0a gives
      // "10a", then "0a".
      signature += Integer.toString((b & 0xff) + 0x100, 16).substring(1);
    }

    // The header value is "Basic " followed by base64 of "username:hexSignature", with no line
    // breaks.
    return "Basic " + Base64.encodeToString((username + ":" + signature).getBytes(), Base64.NO_WRAP);
  }

  @Override
  public Map<String, String> getHeaders() {
    return Collections.emptyMap();
  }
}
