/*
 * Gathers static helpers and an AnalyticsPropertiesProvider whose behaviour is chosen by the
 * public kind field. buildExtras, buildProperties, getEventName and getScreenName each switch on
 * kind and cast the ParamsHolder to a button click (0), generic event (1), item selection (2),
 * screen view (3) or, for any other kind, screen navigation toggle event. A caller must therefore
 * pair an instance with the matching event type, or the cast throws ClassCastException. sign also
 * switches on kind: HMAC-SHA512 for kind 11 and RSA-PSS over a PEM key pair for every other kind.
 * The static helpers block on Play services tasks, wrap their outcome in result objects, read
 * attestation tokens, decode base32 and reformat display names.
 */
package restore;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.io.BaseEncoding;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.openssl.PEMKeyPair;
import org.spongycastle.openssl.PEMParser;
import org.spongycastle.openssl.jcajce.JcaPEMKeyConverter;

import analytics.bundle.AnalyticsPropertiesProvider;
import analytics.events.AnalyticsEvent;
import analytics.events.ButtonClickEvent;
import analytics.events.EventLabels;
import analytics.events.ItemSelectedEvent;
import analytics.events.ScreenNavigationEvent;
import analytics.events.ScreenViewEvent;
import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import app.analytics2.ParamsHolder;
import app.labels.ToggleLabel;
import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;

public final class AppHelpers implements AnalyticsPropertiesProvider {
   // Selects which of the merged implementations this instance provides.
   public int kind;

   /**
    * The argument is never read; kind is always 7, so the analytics methods take their toggle
    * branch and sign takes its RSA branch.
    */
   public AppHelpers(Object ignored) {
      this.kind = 7;
   }

   /**
    * Stores kind without checks; every value outside 0 to 3 falls into the toggle branch of the
    * analytics methods.
    */
   public AppHelpers(int kind) {
      this.kind = kind;
   }


    /**
     * Tasks.await blocks the calling thread for up to timeout milliseconds. Its checked
     * ExecutionException, InterruptedException and TimeoutException are rethrown unchanged through
     * sneakyThrow, so callers receive them without a throws clause.
     */
    public static Object awaitTask(Task task, long timeout) {
        try {
            return Tasks.await(task, timeout, TimeUnit.MILLISECONDS);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
     }

      /**
       * Keeps kind only for 13 to 17 and 24 to 29 and maps every other value to 12; for example,
       * 20 becomes 12 and 26 stays 26. The second argument is not read.
       */
      public AppHelpers(int kind, int unused) {
      this.kind = kind;
      switch(kind) {
         case 13:
            this.kind = 13;
            break;
         case 14:
            this.kind = 14;
            break;
         case 15:
            this.kind = 15;
            break;
         case 16:
            this.kind = 16;
            break;
         case 17:
            this.kind = 17;
            break;
         case 24:
            this.kind = 24;
            break;
         case 25:
            this.kind = 25;
            break;
         case 26:
            this.kind = 26;
            break;
         case 27:
            this.kind = 27;
            break;
         case 28:
            this.kind = 28;
            break;
         case 29:
            this.kind = 29;
            break;
         default:
            this.kind = 12;
      }

   }

   /**
    * Kind 25 reaches the default branch of every switch in this class.
    */
   public AppHelpers() {
      this.kind = 25;
   }

   /**
    * Returns a SuccessResult holding the task's value, or an ErrorResult holding the exception
    * when waiting fails.
    */
   public static final RegistrationResult awaitTaskResult(Task task, long timeoutMillis) {
      RegistrationResult registrationOutcome;
      try {
         registrationOutcome = new SuccessResult(awaitTask(task, timeoutMillis));
      } catch (Exception exception) {
         // Only execution failure, interruption and timeout become an ErrorResult, after a debug
         // log; any other exception propagates to the caller.
         if (!(exception instanceof ExecutionException) && !(exception instanceof InterruptedException)) {
            if (!(exception instanceof TimeoutException)) {
               throw exception;
            }
         }
         io.DebugLog.d();
         registrationOutcome = new ErrorResult(exception);
      }

      return registrationOutcome;
   }

   /**
    * The generator is returned without initialize, so the key size is left to the caller or to the
    * provider's default.
    */
   public static final KeyPairGenerator createRsaKeyPairGenerator() throws NoSuchAlgorithmException {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      return generator;
   }

   // Cuts the input at the first '=', keeps only A-Z and 2-7, and drops a trailing
   // character when the remaining length cannot be a complete encoding.
   public static final byte[] decodeBase32(String str) throws IOException {
      CharSequence beforePadding = str;
      BaseEncoding encoding = BaseEncoding.base32();
      int length = str.length();

      // Linear scan for the first '='; padIndex ends at -1 when there is none, and then the whole
      // string is kept.
      int padIndex = 0;
      while (true) {
         if (padIndex >= length) {
            padIndex = -1;
            break;
         }
         if (str.charAt(padIndex) == '=') {
            break;
         }
         padIndex++;
      }

      if (padIndex >= 0) {
         beforePadding = str.subSequence(0, padIndex);
      }

      StringBuilder stringBuilder = new StringBuilder();
      CharSequence base32Text = stringBuilder;
      int prefixLength = beforePadding.length();

      int index;
      // Lowercase letters, whitespace and other characters are silently dropped rather than
      // rejected.
      for(index = 0; index < prefixLength; ++index) {
         char item = beforePadding.charAt(index);
         if ('A' <= item && item < '[' || '2' <= item && item < '8') {
            stringBuilder.append(item);
         }
      }

      // Every 8 characters encode 5 bytes, so a final partial group can only be 2, 4, 5 or 7
      // characters long. Dropping one character always lands on a valid length: a remainder of 1
      // becomes 0, 3 becomes 2 and 6 becomes 5. For example, "MZXW6Y" (length 6) is cut to
      // "MZXW6". Empty input has remainder 0 and decodes to an empty array.
      Integer[] validRemainders = {0, 2, 4, 5, 7};
      if (!kotlin.collections.ArraysKt.contains(validRemainders, Integer.valueOf(stringBuilder.length() % 8))) {
         base32Text = stringBuilder.subSequence(0, stringBuilder.length() - 1);
      }
      return encoding.decode(base32Text);
   }

   /**
    * Expects a task whose result is a SafetyNet attestation response. Task.getResult throws if the
    * task is unfinished or failed, and the cast can also fail; any such exception is logged and
    * turns into a null token, as does a null JWS.
    */
   public static final String extractTaskToken(Task task) {
      String token = null;
      try {
         Object response = task.getResult();
         String attestation = ((SafetyNetApi.AttestationResponse) response).getJwsResult();
         if (attestation != null) {
            token = attestation;
         }
      } catch (Exception exception) {
         io.DebugLog.d();
      }

      return token;
   }

   @Override
   public Bundle buildExtras(ParamsHolder entity) {
      switch(this.kind) {
         case 0: {
            ButtonClickEvent buttonEvent = (ButtonClickEvent)entity;
            // Room for three entries: screen_name, button_name and one spread holding all the
            // extra-property pairs.
            kotlin.jvm.internal.SpreadBuilder spread = new kotlin.jvm.internal.SpreadBuilder(3);
            ParamsHolder source = buttonEvent.source;
            String screenName = source.getParams().getScreenName(source);
            // Missing names become a visible placeholder string instead of a null value in the
            // bundle.
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            spread.add(new kotlin.Pair("screen_name", screenName));
            spread.add(new kotlin.Pair("button_name", buttonEvent.buttonName));
            // Extra properties follow screen_name and button_name, with both key and value passed
            // through toSnakeCase.
            Iterable entries = (Iterable)buttonEvent.extraProperties.entrySet();
            // Presizes the list to the entry count, defaulting to 10 when the size is unknown.
            ArrayList pairs = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));

            for(Map.Entry entry : (Iterable<Map.Entry>) entries) {
               String key = (String)entry.getKey();
               String value = (String)entry.getValue();
               pairs.add(new kotlin.Pair(toSnakeCase(key), toSnakeCase(value)));
            }

            spread.addSpread(pairs.toArray(new kotlin.Pair[0]));
            // Pairs are added in order, so an extra property with key screen_name or button_name
            // comes after the fixed entries.
            return BundleBuilder.buildBundle((kotlin.Pair[])spread.toArray(new kotlin.Pair[spread.size()])).snapshot();
         }
         case 1: {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent)entity;
            return analyticsEvent.getAttributes().snapshot();
         }
         case 2: {
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            ItemSelectedEvent itemEvent = (ItemSelectedEvent)entity;
            pairs[0] = new kotlin.Pair("item", itemEvent.itemName);
            ManifestConfig bundle = BundleBuilder.buildBundle(pairs);
            Boolean selected = itemEvent.selected;
            // A null selected flag leaves "value" out of the bundle entirely, rather than sending
            // on or off.
            if (selected != null) {
               bundle.putString("value", selected.booleanValue() ? "on" : "off");
            }

            return bundle.snapshot();
         }
         case 3: {
            ScreenViewEvent screenEvent = (ScreenViewEvent)entity;
            ParamsHolder screenLabel = screenEvent.screenLabel;
            String screenName = screenLabel.getParams().getScreenName(screenLabel);
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            kotlin.Pair[] pairs = new kotlin.Pair[1];
            pairs[0] = new kotlin.Pair("screen_name", screenName);
            return BundleBuilder.buildBundle(pairs).snapshot();
         }
         default: {
            // Every kind other than 0 to 3 reaches this branch, including kinds 7, 11, 12 and 25
            // set by the constructors.
            ScreenNavigationEvent toggleEvent = (ScreenNavigationEvent)entity;
            ParamsHolder screen = toggleEvent.screen;
            String screenName = screen.getParams().getScreenName(screen);
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            ToggleLabel toggleLabel = toggleEvent.source;
            // This branch reads a different ToggleLabel name field from the one buildProperties
            // and getEventName read.
            String toggleName = toggleLabel.firebaseName;
            toggleName = toggleName != null ? toggleName : "ERROR_missing_toggle_name";
            String toggleResult = toggleEvent.animated ? "on" : "off";
            kotlin.Pair[] pairs = new kotlin.Pair[3];
            pairs[0] = new kotlin.Pair("screen_name", screenName);
            pairs[1] = new kotlin.Pair("toggle_name", toggleName);
            pairs[2] = new kotlin.Pair("toggle_result", toggleResult);
            return BundleBuilder.buildBundle(pairs).snapshot();
         }
      }
   }

   /**
    * The meaning of key depends on kind: raw HMAC secret bytes for kind 11, and PEM text for any
    * other kind.
    */
   public byte[] sign(byte[] key, byte[] payload) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
      switch(this.kind) {
         case 11: {
            SecretKeySpec keySpec = new SecretKeySpec(key, "RAW");
            Mac mac;
            try {
               // Retries under an alternative algorithm name when the provider does not register
               // the first one.
               mac = Mac.getInstance("HmacSHA512");
            } catch (NoSuchAlgorithmException exception) {
               mac = Mac.getInstance("HMAC-SHA-512");
            }

            // Mac throws IllegalStateException on doFinal without a prior init.
            mac.init(keySpec);
            return mac.doFinal(payload);
         }
         default:
            // The key is a PEM encoded RSA key pair.
            try (ByteArrayInputStream stream = new ByteArrayInputStream(key);
                 Reader reader = new InputStreamReader(stream);
                 PEMParser parser = new PEMParser(reader)) {
               // A PEM object that is not a key pair, such as a bare public key, fails this cast;
               // the failure is rethrown below as InvalidKeyException.
               PEMKeyPair pemKeyPair = (PEMKeyPair) parser.readObject();
               // The provider is selected by name, so it must already be registered with the Java
               // security framework.
               KeyPair keyPair = new JcaPEMKeyConverter().setProvider("SC").getKeyPair(pemKeyPair);
               Signature signature = Signature.getInstance("SHA512withRSA/PSS");
               // initSign must precede update, or Signature throws SignatureException.
               signature.initSign(keyPair.getPrivate());
               signature.update(payload);
               return signature.sign();
            } catch (ClassCastException | IOException exception) {
               // Only the cause is wrapped, not the caught exception itself.
               throw new InvalidKeyException(exception.getCause());
            }
      }
   }

   @Override
   public Map buildProperties(ParamsHolder entity) {
      // The default empty map is returned by kind 2, and by kind 3 when the screen has no event
      // name.
      Map properties = kotlin.collections.MapsKt.emptyMap();
      switch(this.kind) {
         case 0: {
            ButtonClickEvent buttonEvent = (ButtonClickEvent)entity;
            ParamsHolder source = buttonEvent.source;
            String eventName = source.getParams().getEventName(source);
            // Here the screen name comes from the event name in snake_case, whereas buildExtras
            // uses getScreenName unchanged.
            String screenName = toSnakeCase(eventName);
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            pairs[0] = new kotlin.Pair("screen_name", screenName);
            pairs[1] = new kotlin.Pair("button_name", buttonEvent.buttonName);
            // In MapsKt.plus, entries from the second map win, so an extra property keyed
            // screen_name or button_name replaces the fixed value. Unlike in buildExtras, the
            // extras are not passed through toSnakeCase.
            return kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.mapOf(pairs), kotlin.collections.MapsKt.toMap(buttonEvent.extraProperties));
         }
         case 1: {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent)entity;
            return analyticsEvent.getProperties();
         }
         case 2:
            return properties;
         case 3: {
            ScreenViewEvent screenEvent = (ScreenViewEvent)entity;
            ParamsHolder screenLabel = screenEvent.screenLabel;
            String eventName = screenLabel.getParams().getEventName(screenLabel);
            // Unlike kinds 0 and default, a missing name yields an empty map instead of a
            // placeholder.
            if (eventName != null) {
               properties = kotlin.collections.MapsKt.mapOf(new kotlin.Pair("screen_name", toSnakeCase(eventName)));
            }
            return properties;
         }
         default: {
            ScreenNavigationEvent toggleEvent = (ScreenNavigationEvent)entity;
            ParamsHolder screen = toggleEvent.screen;
            String eventName = screen.getParams().getEventName(screen);
            String screenName = toSnakeCase(eventName);
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            ToggleLabel toggleLabel = toggleEvent.source;
            String toggleName = toggleLabel.amplitudeName;
            toggleName = toggleName != null ? toggleName : "ERROR_missing_toggle_name";
            String toggleResult = toggleEvent.animated ? "on" : "off";
            kotlin.Pair[] pairs = new kotlin.Pair[3];
            pairs[0] = new kotlin.Pair("screen_name", screenName);
            pairs[1] = new kotlin.Pair("toggle_name", toggleName);
            pairs[2] = new kotlin.Pair("toggle_result", toggleResult);
            return kotlin.collections.MapsKt.mapOf(pairs);
         }
      }
   }

   @Override
   public String getEventName(ParamsHolder entity) {
      switch(this.kind) {
         case 0: {
            ButtonClickEvent buttonEvent = (ButtonClickEvent)entity;
            ParamsHolder source = buttonEvent.source;
            String screenName = source.getParams().getEventName(source);
            // The screen name is used as-is and only the button is title-cased; for example,
            // screen "Add Account" and button "next" give "Clicked Add Account Next Button". A
            // null screen event name makes the whole result null.
            return screenName != null ? "Clicked " + screenName + " " + toTitleCase(buttonEvent.buttonName) + " Button" : null;
         }
         case 1: {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent)entity;
            // The label is mapped by EventLabels, which is the only source of the name for kind 1.
            return EventLabels.flowEventName(analyticsEvent.label);
         }
         case 2:
            return null;
         case 3: {
            ScreenViewEvent screenEvent = (ScreenViewEvent)entity;
            ParamsHolder screenLabel = screenEvent.screenLabel;
            String screenName = screenLabel.getParams().getEventName(screenLabel);
            // For example, "add account" gives "Viewed Add Account Screen".
            return screenName != null ? "Viewed " + toTitleCase(screenName) + " Screen" : null;
         }
         default: {
            ScreenNavigationEvent toggleEvent = (ScreenNavigationEvent)entity;
            ParamsHolder screen = toggleEvent.screen;
            String screenName = screen.getParams().getEventName(screen);

            String result = null;
            if (screenName != null) {
               ToggleLabel toggleLabel = toggleEvent.source;
               String toggleName = toggleLabel.amplitudeName;
               // The toggle name has the same fallback as in buildProperties.
               toggleName = toggleName != null ? toggleName : "ERROR_missing_toggle_name";
               // As in kind 0, the screen name keeps its spelling while the toggle name is
               // title-cased.
               result = "Clicked " + screenName + " " + toTitleCase(toggleName) + " Toggle";
            }

            return result;
         }
      }
   }

   @Override
   public String getScreenName(ParamsHolder entity) {
      String name;
      switch(this.kind) {
         // Apart from kind 1, each kind returns a fixed category name regardless of the entity
         // passed.
         case 0:
            name = "button_clicked";
            break;
         case 1:
            name = EventLabels.analyticsEventName(((AnalyticsEvent)entity).label);
            break;
         case 2:
            name = "menu_interaction";
            break;
         case 3:
            name = "screen_load";
            break;
         default:
            name = "toggle_clicked";
      }

      return name;
   }

   /**
    * Display spelling to snake_case, e.g. "Has Duo Account" to "has_duo_account".
    */
   static String toSnakeCase(String name) {
      // Only spaces are replaced, one underscore each, so "a  b" gives "a__b". Trimming happens
      // first, so leading and trailing spaces never become underscores.
      return name == null ? null : name.trim().toLowerCase(Locale.ROOT).replace(' ', '_');
   }

   /**
    * Capitalises each space-separated word, e.g. "add account" to "Add Account".
    */
   static String toTitleCase(String name) {
      if (name == null) {
         return null;
      }
      StringBuilder result = new StringBuilder(name.length());
      // A limit of -1 keeps empty pieces, so inner runs of spaces survive: "a  b" gives "A  B". A
      // leading space is lost, though, because the separator is added only once result is
      // non-empty: " a" gives "A".
      for (String word : name.split(" ", -1)) {
         if (result.length() > 0) {
            result.append(' ');
         }
         // Only the first character changes; the rest keeps its case, so "aDD" gives "ADD".
         result.append(word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
      }
      return result.toString();
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased at runtime, so the original exception object is thrown and
      // the declared RuntimeException return value is never produced.
      throw (T) thrown;
   }
}
