/*
 * Turns an activation link or a bare activation code into an account id, an API host and, for
 * links, optional activation and public keys, stored in four public fields. parseWithFallback
 * tries parseUrl first and falls back to the bare-code form only when that throws
 * ActivationUrlException. isOtpUri is a separate prefix check.
 */
package unnamed;

import android.util.Base64;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ActivationUrl {
   public String accountId;
   public String activationKey;
   public String apiHost;
   public String publicKey;

   public static boolean isOtpUri(String uri) {
      return uri.startsWith("totp://") || uri.startsWith("otpauth://");
   }

   /**
    * A bare-code result always has null activationKey and publicKey, whatever parseKeys says; on
    * failure the checked ActivationUrlException escapes through sneakyThrow although no throws
    * clause declares it.
    */
   public static ActivationUrl parseWithFallback(Boolean parseKeys, String url) {
      try {
         return parseUrl(parseKeys, url);
      } catch (ActivationUrlException parseError) {
         // Not a URL: accept a bare "<account>-<base64 host>" activation code.
         Matcher matcher = Pattern.compile("<?[\\w]+>?-<?[\\w]{10,}>?").matcher(url);
         String accountId;
         String apiHost;
         if (matcher.find()) {
            int start = matcher.start();
            // The regex only finds where the code starts, and the split runs on the whole rest of
            // the string, so "note: ab12-HOSTHOSTHOST" gives two parts, while any later hyphen
            // gives three and the code is rejected.
            String[] parts = (start != 0 ? url.substring(start) : url).split("-");
            if (parts.length == 2) {
               accountId = parts[0];
               if (accountId.startsWith("<")) {
                  accountId = accountId.substring(1);
               }

               if (accountId.endsWith(">")) {
                  accountId = ParcelLists.trimEnd(1, 0, accountId);
               }

               String encodedHost = parts[1];
               if (encodedHost.startsWith("<")) {
                  encodedHost = encodedHost.substring(1);
               }

               if (encodedHost.endsWith(">")) {
                  encodedHost = ParcelLists.trimEnd(1, 0, encodedHost);
               }

               try {
                  // Flag 2 is Base64.NO_WRAP; invalid Base64 throws IllegalArgumentException,
                  // which nulls both values so the check below rejects the code.
                  apiHost = new String(Base64.decode(encodedHost.getBytes(), 2));
               } catch (IllegalArgumentException decodeError) {
                  apiHost = null;
                  accountId = null;
               }
            } else {
               apiHost = null;
               accountId = null;
            }
         } else {
            apiHost = null;
            accountId = null;
         }

         if (apiHost == null || accountId == null) {
            throw ActivationUrl.<RuntimeException>sneakyThrow(new ActivationUrlException("Could not parse URL"));
         }

         ActivationUrl result = new ActivationUrl();
         result.apiHost = apiHost;
         result.accountId = accountId;
         result.activationKey = null;
         result.publicKey = null;
         return result;
      }
   }

   public static ActivationUrl parseUrl(Boolean parseKeys, String url) throws ActivationUrlException {
      String normalized = url.startsWith("duo://") ? url.replaceAll("duo://", "https://") : url;

      URL parsed;
      try {
         parsed = new URL(normalized);
      } catch (MalformedURLException e) {
         throw new ActivationUrlException("Could not parse URL");
      }

      // Only a leading "m." or "m-" is rewritten: "m-x1.host" becomes "api-x1.host", while
      // "mx.host" stays as it is.
      String apiHost = parsed.getHost().replaceAll("^m\\.", "api.").replaceAll("^m-", "api-");
      // String.split drops trailing empty strings, so path "/abc/" gives account "abc", while "/"
      // gives an empty array and "" gives [""], both ending in the exception below.
      String[] segments = parsed.getPath().split("/");
      String activationKey = null;
      String accountId;
      // The account id is the last path segment.
      if (segments.length <= 0 || (accountId = segments[segments.length - 1]).length() == 0) {
         accountId = null;
      }

      if (accountId == null) {
         throw new ActivationUrlException("Could not parse URL");
      }

      String publicKey;
      // Unboxing a null parseKeys throws NullPointerException.
      if (parseKeys) {
         publicKey = null;
         try {
            URI uri = parsed.toURI();
            Charset charset = StandardCharsets.UTF_8;
            Iterator iterator = QueryParser.parse(uri).iterator();
            while (iterator.hasNext()) {
               NamedValue param = (NamedValue)iterator.next();
               String name = param.name;
               String value = param.value;
               // A repeated akey or pkey parameter keeps the last value seen.
               if ("akey".equals(name)) {
                  activationKey = value;
                  continue;
               }

               if ("pkey".equals(param.name)) {
                  publicKey = value;
               }
            }
         } catch (Throwable e) {
            // A failure while reading the query calls CiStaticFacade.stop(), keeps any keys
            // already found and still returns a result.
            CiStaticFacade.stop();
         }
      } else {
         publicKey = null;
      }

      ActivationUrl result = new ActivationUrl();
      result.apiHost = apiHost;
      result.accountId = accountId;
      result.activationKey = activationKey;
      result.publicKey = publicKey;
      return result;
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
