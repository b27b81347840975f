package restore;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.safetynet.zza;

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
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;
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
import app.executor.SwitchExecutor;
import app.labels.ToggleLabel;
import app.push2.ErrorResult;
import app.push2.RegistrationResult;
import app.push2.SuccessResult;

/**
 * Each instance acts as one of several unrelated helpers, and the value of kind decides which
 * behaviour every interface method follows. A method called on an instance of the wrong kind falls
 * through to its default branch.
 */
public final class AppHelpers implements ya.b_2, xb.b_2, xb.d_2, AnalyticsPropertiesProvider, vd.g_2, lf.d_2, rg.q_2, xh.w_2 {
   // Selects which of the merged implementations this instance provides.
   public int kind;

   /**
    * The argument is not read, and the kind is always 7.
    */
   public AppHelpers(Object ignored) {
      this.kind = 7;
   }

   public AppHelpers(int kind) {
      this.kind = kind;
   }


    /**
     * The timeout is in milliseconds.
     */
    public static Object awaitTask(mc.i_2 task, long timeout) {
        return mc.l_2.b(task, timeout, TimeUnit.MILLISECONDS);
     }

      /**
       * Kinds 13 to 17 and 24 to 29 are kept as given, and any other value becomes 12. The second
       * argument is not read.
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
    * Defaults to kind 25.
    */
   public AppHelpers() {
      this.kind = 25;
   }

   /**
    * Execution, interruption and timeout failures become an ErrorResult. Any other exception is
    * rethrown unchanged.
    */
   public static final RegistrationResult awaitTaskResult(mc.i_2 task, long timeoutMillis) {
      RegistrationResult registrationOutcome;
      try {
         registrationOutcome = new SuccessResult(awaitTask(task, timeoutMillis));
      } catch (Exception exception) {
         if (!(exception instanceof ExecutionException) && !(exception instanceof InterruptedException)) {
            if (!(exception instanceof TimeoutException)) {
               throw exception;
            }
         }
         io.a_2.d();
         registrationOutcome = new ErrorResult(exception);
      }

      return registrationOutcome;
   }

   /**
    * The generator is returned without initialize(), so the provider's default key size applies
    * unless the caller sets one.
    */
   public static final KeyPairGenerator createRsaKeyPairGenerator() throws NoSuchAlgorithmException {
      KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
      return generator;
   }

   /**
    * A name missing from ai.d0_2.c gets a fresh instance with 0, and that instance is not added to
    * the table.
    */
   public static final ai.d0_2 internName(String name) {
      String lowerName = ah.g_2.J1(name);
      ai.d0_2 protocol = (ai.d0_2) ai.d0_2.c.get(lowerName);
      return protocol == null ? new ai.d0_2(lowerName, 0) : protocol;
   }

   // Cuts the input at the first '=', keeps only A-Z and 2-7, and drops a trailing
   // character when the remaining length cannot be a complete encoding.
   public static final byte[] decodeBase64Url(String str) throws IOException {
      CharSequence s = str;
      oe.e_2 encoding = oe.e_2.e;
      int length = str.length();

      int i = 0;
      while (true) {
         if (i >= length) {
            // -1 marks "no '=' found", so the whole input is kept.
            i = -1;
            break;
         }
         if (str.charAt(i) == '=') {
            break;
         }
         i++;
      }

      if (i >= 0) {
         s = str.subSequence(0, i);
      }

      StringBuilder stringBuilder = new StringBuilder();
      CharSequence str2 = stringBuilder;
      int length2 = s.length();

      int i2;
      for(i2 = 0; i2 < length2; ++i2) {
         char item = s.charAt(i2);
         // '[' follows 'Z' and '8' follows '7', so only A-Z and 2-7 are kept. Lower-case letters
         // are dropped, not folded.
         if ('A' <= item && item < '[' || '2' <= item && item < '8') {
            stringBuilder.append(item);
         }
      }

      // One trimmed character is always enough, because remainders 1, 3 and 6 drop to 0, 2 and 5.
      // For example, 11 kept characters give 11 % 8 = 3, which is trimmed to 10, and 10 % 8 = 2.
      Integer[] validRemainders = {0, 2, 4, 5, 7};
      if (!qj.p_2.Q1(Integer.valueOf(stringBuilder.length() % 8), validRemainders)) {
         str2 = stringBuilder.subSequence(0, stringBuilder.length() - 1);
      }
      return encoding.a(str2);
   }

   /**
    * Returns null when the task result cannot be read or cast, and when it carries no attestation.
    */
   public static final String extractTaskToken(mc.i_2 task) {
      String token = null;
      try {
         Object response = task.h();
         zza attestation = ((dc.d_2)((hc.b_2)response).a).b;
         if (attestation != null) {
            token = attestation.a;
         }
      } catch (Exception exception) {
         io.a_2.d();
      }

      return token;
   }

   /**
    * Blank input and a bare "*" both map to ai.g_2.e. Otherwise the type and subtype around the
    * first '/' must be non-empty after trimming and contain no space, and the subtype may not hold
    * another '/', so "a/b/c" is rejected.
    */
   public static final ai.g_2 parseContentType(String contentType) {
      try {
         if (pm.n_2.W1(contentType)) {
            return ai.g_2.e;
         }

         ai.l_2 headerValue = (ai.l_2) qj.t_2.n2(cl.e_2.Q0(contentType));
         String value = headerValue.a;
         int index = pm.n_2.T1(value, '/', 0, false, 6);
         if (index == -1) {
            String trimmed = pm.n_2.y2(value).toString();
            if (!ah.g_2.o(trimmed, "*")) {
               throw new ai.a_2("Bad Content-Type format: " + contentType);
            } else {
               return ai.g_2.e;
            }
         } else {
            String typePart = value.substring(0, index);
            String type = pm.n_2.y2(typePart).toString();
            if (type.length() == 0) {
               throw new ai.a_2("Bad Content-Type format: " + contentType);
            } else {
               String subtypePart = value.substring(index + 1);
               String subtype = pm.n_2.y2(subtypePart).toString();
               if (!pm.n_2.J1(type, ' ') && !pm.n_2.J1(subtype, ' ')) {
                  if (subtype.length() != 0 && !pm.n_2.J1(subtype, '/')) {
                     return new ai.g_2(type, subtype, headerValue.b);
                  } else {
                     throw new ai.a_2("Bad Content-Type format: " + contentType);
                  }
               } else {
                  throw new ai.a_2("Bad Content-Type format: " + contentType);
               }
            }
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable, including ai.a_2, without wrapping it.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The seven predefined instances are tried in order. Any other value gets a new instance built
    * from the raw string.
    */
   public static final ai.t_2 parseHttpMethod(String rawValue) {
      ai.t_2 httpMethod = ai.t_2.b;
      if (!ah.g_2.o(rawValue, httpMethod.a)) {
         httpMethod = ai.t_2.c;
         if (!ah.g_2.o(rawValue, httpMethod.a)) {
            httpMethod = ai.t_2.d;
            if (!ah.g_2.o(rawValue, httpMethod.a)) {
               httpMethod = ai.t_2.e;
               if (!ah.g_2.o(rawValue, httpMethod.a)) {
                  httpMethod = ai.t_2.f;
                  if (!ah.g_2.o(rawValue, httpMethod.a)) {
                     httpMethod = ai.t_2.g;
                     if (!ah.g_2.o(rawValue, httpMethod.a)) {
                        httpMethod = ai.t_2.h;
                        if (!ah.g_2.o(rawValue, httpMethod.a)) {
                           httpMethod = new ai.t_2(rawValue);
                        }
                     }
                  }
               }
            }
         }
      }
      return httpMethod;
   }


   @Override
   public Object a() {

      switch(this.kind) {
         case 3:
            return new vd.n_2("IntegrityService");
         default:
            return new oc.x_2(3);
      }
   }

   @Override
   public xb.c_2 b(Context context, String moduleId, xb.b_2 versions) {
      switch(this.kind) {
         case 28: {
            xb.c_2 selection = new xb.c_2();
            // Kind 28 prefers the local version. A non-zero local version gives -1 without
            // querying the remote one, and c is set to 1 only when the local version is 0 and the
            // remote one is non-zero.
            if ((selection.a = versions.e(context, moduleId)) != 0) {
               selection.c = -1;
            } else if ((selection.b = versions.c(context, moduleId, true)) != 0) {
               selection.c = 1;
            }
            return selection;
         }
         default: {
            xb.c_2 selection = new xb.c_2();
            selection.a = versions.e(context, moduleId);
            int remoteVersion = versions.c(context, moduleId, true);
            selection.b = remoteVersion;
            int localVersion = selection.a;
            // Both zero gives 0, local < remote gives 1, and anything else gives -1, equal
            // non-zero versions included. For example, 5 and 7 give 1, while 7 and 7 give -1.
            if (localVersion == 0 && remoteVersion == 0) {
               selection.c = 0;
            } else if (localVersion < remoteVersion) {
               selection.c = 1;
            } else {
               selection.c = -1;
            }
            return selection;
         }
      }

   }

   @Override
   public int c(Context context, String moduleId, boolean flag) {
      return xb.e_2.d(context, moduleId, flag);
   }


   @Override
   public lf.b_2 d(AppHelpers timeProvider, JSONObject json) throws JSONException {
      json.optInt("settings_version", 0);
      int cacheDuration = json.optInt("cache_duration", 3600);
      double uploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0D);
      double backoffBase = json.optDouble("on_demand_backoff_base", 1.2D);
      int backoffStepDuration = json.optInt("on_demand_backoff_step_duration_seconds", 60);
      d3.q_2 sessionData;
      if (json.has("session")) {
         sessionData = new d3.q_2(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4, 1);
      } else {
         // Reading from an empty object yields the default of 8 events.
         sessionData = new d3.q_2(new JSONObject().optInt("max_custom_exception_events", 8), 4, 1);
      }

      // "features" is required, and a missing key throws JSONException. A "session" key whose
      // value is not an object also throws.
      JSONObject features = json.getJSONObject("features");

      lf.a_2 featureFlags = new lf.a_2(features.optBoolean("collect_reports", true), features.optBoolean("collect_anrs", false), features.optBoolean("collect_build_ids", false));
      long expiresAt;
      if (json.has("expires_at")) {
         expiresAt = json.optLong("expires_at");
      } else {
         // cache_duration is in seconds. The cast to long before multiplying keeps large values
         // from overflowing int, and the default 3600 expires 3,600,000 ms from now.
         expiresAt = (long) cacheDuration * 1000L + System.currentTimeMillis();
      }

      return new lf.b_2(expiresAt, sessionData, featureFlags, uploadRatePerMinute, backoffBase, backoffStepDuration);
   }

   @Override
   public int e(Context context, String moduleId) {
      return xb.e_2.a(context, moduleId);
   }

   @Override
   public Bundle buildExtras(ParamsHolder entity) {
      switch(this.kind) {
         case 0: {
            ButtonClickEvent buttonEvent = (ButtonClickEvent)entity;
            an.r_2 spread = new an.r_2(3);
            ParamsHolder source = buttonEvent.source;
            String screenName = source.getParams().getScreenName(source);
            // A placeholder name keeps the key present when the screen has no name.
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            spread.a(new pj.g_2("screen_name", screenName));
            spread.a(new pj.g_2("button_name", buttonEvent.buttonName));
            // Extra properties follow screen_name and button_name, with both key and value passed
            // through og.a_2.z.
            Iterable entries = (Iterable)buttonEvent.extraProperties.entrySet();
            ArrayList pairs = new ArrayList<>(qj.q_2.O1(entries));

            for(Map.Entry entry : (Iterable<Map.Entry>) entries) {
               String key = (String)entry.getKey();
               String value = (String)entry.getValue();
               pairs.add(new pj.g_2(og.a_2.z(key), og.a_2.z(value)));
            }

            spread.d(pairs.toArray(new pj.g_2[0]));
            ArrayList items = spread.a;
            return BundleBuilder.buildBundle((pj.g_2[])items.toArray(new pj.g_2[items.size()])).snapshot();
         }
         case 1: {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent)entity;
            return analyticsEvent.getAttributes().snapshot();
         }
         case 2: {
            pj.g_2[] pairs = new pj.g_2[1];
            ItemSelectedEvent itemEvent = (ItemSelectedEvent)entity;
            pairs[0] = new pj.g_2("item", itemEvent.itemName);
            ManifestConfig bundle = BundleBuilder.buildBundle(pairs);
            Boolean selected = itemEvent.selected;
            // "value" is added only when the selection state is known.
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
            pj.g_2[] pairs = new pj.g_2[1];
            pairs[0] = new pj.g_2("screen_name", screenName);
            return BundleBuilder.buildBundle(pairs).snapshot();
         }
         default: {
            ScreenNavigationEvent toggleEvent = (ScreenNavigationEvent)entity;
            ParamsHolder screen = toggleEvent.screen;
            String screenName = screen.getParams().getScreenName(screen);
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            ToggleLabel toggleLabel = toggleEvent.source;
            // This uses firebaseName, while the map built in buildProperties uses amplitudeName.
            String toggleName = toggleLabel.firebaseName;
            toggleName = toggleName != null ? toggleName : "ERROR_missing_toggle_name";
            String toggleResult = toggleEvent.animated ? "on" : "off";
            pj.g_2[] pairs = new pj.g_2[3];
            pairs[0] = new pj.g_2("screen_name", screenName);
            pairs[1] = new pj.g_2("toggle_name", toggleName);
            pairs[2] = new pj.g_2("toggle_result", toggleResult);
            return BundleBuilder.buildBundle(pairs).snapshot();
         }
      }
   }

   @Override
   public Object get() {
      switch(this.kind) {
         case 21:
            // Kind 21 wraps a new single-threaded executor on every call.
            return new SwitchExecutor(1, Executors.newSingleThreadExecutor());
         case 22:
            return cb.o_2.d;
         default:
            return new eb.c_2(1);
      }
   }

   public byte[] sign(byte[] key, byte[] payload) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
      switch(this.kind) {
         case 11: {
            SecretKeySpec keySpec = new SecretKeySpec(key, "RAW");
            Mac mac;
            try {
               // Some providers register the algorithm only under the alternate name.
               mac = Mac.getInstance("HmacSHA512");
            } catch (NoSuchAlgorithmException exception) {
               mac = Mac.getInstance("HMAC-SHA-512");
            }

            mac.init(keySpec);
            return mac.doFinal(payload);
         }
         default:
            // The key is a PEM encoded RSA key pair.
            try (ByteArrayInputStream stream = new ByteArrayInputStream(key);
                 Reader reader = new InputStreamReader(stream);
                 PEMParser parser = new PEMParser(reader)) {
               PEMKeyPair pemKeyPair = (PEMKeyPair) parser.readObject();
               // "SC" is the Spongy Castle provider, so it must be registered before this runs.
               KeyPair keyPair = new JcaPEMKeyConverter().setProvider("SC").getKeyPair(pemKeyPair);
               Signature signature = Signature.getInstance("SHA512withRSA/PSS");
               signature.initSign(keyPair.getPrivate());
               signature.update(payload);
               return signature.sign();
            } catch (ClassCastException | IOException exception) {
               // Input that is not a PEM key pair, such as a lone public key, fails the cast and
               // is reported as InvalidKeyException.
               throw new InvalidKeyException(exception.getCause());
            }
      }
   }

   @Override
   public Object k() {
      switch(this.kind) {
         case 18:
            return new TreeSet();
         case 19:
            return new ArrayDeque();
         case 20:
            return new ConcurrentSkipListMap();
         case 21:
            return new TreeMap();
         default:
            return new rg.p_2(true);
      }

   }

   @Override
   public Map buildProperties(ParamsHolder entity) {
      // Kind 2, and kind 3 with no event name, return this map unchanged.
      Map properties = qj.w_2.a;
      switch(this.kind) {
         case 0: {
            ButtonClickEvent buttonEvent = (ButtonClickEvent)entity;
            ParamsHolder source = buttonEvent.source;
            String eventName = source.getParams().getEventName(source);
            String screenName = og.a_2.z(eventName);
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            pj.g_2[] pairs = new pj.g_2[2];
            pairs[0] = new pj.g_2("screen_name", screenName);
            pairs[1] = new pj.g_2("button_name", buttonEvent.buttonName);
            return qj.c0_2.Q0(qj.c0_2.O0(pairs), qj.c0_2.T0(buttonEvent.extraProperties));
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
            if (eventName != null) {
               properties = og.a_2.e0(new pj.g_2("screen_name", og.a_2.z(eventName)));
            }
            return properties;
         }
         default: {
            ScreenNavigationEvent toggleEvent = (ScreenNavigationEvent)entity;
            ParamsHolder screen = toggleEvent.screen;
            String eventName = screen.getParams().getEventName(screen);
            String screenName = og.a_2.z(eventName);
            screenName = screenName != null ? screenName : "ERROR_missing_screen_name";
            ToggleLabel toggleLabel = toggleEvent.source;
            // This uses amplitudeName, unlike buildExtras, which uses firebaseName.
            String toggleName = toggleLabel.amplitudeName;
            toggleName = toggleName != null ? toggleName : "ERROR_missing_toggle_name";
            String toggleResult = toggleEvent.animated ? "on" : "off";
            pj.g_2[] pairs = new pj.g_2[3];
            pairs[0] = new pj.g_2("screen_name", screenName);
            pairs[1] = new pj.g_2("toggle_name", toggleName);
            pairs[2] = new pj.g_2("toggle_result", toggleResult);
            return qj.c0_2.O0(pairs);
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
            // Returns null when the source screen has no event name, so no event name is produced.
            return screenName != null ? qn.b_2.x("Clicked ", screenName, " ", og.a_2.y(buttonEvent.buttonName), " Button") : null;
         }
         case 1: {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent)entity;
            return EventLabels.flowEventName(analyticsEvent.label);
         }
         case 2:
            return null;
         case 3: {
            ScreenViewEvent screenEvent = (ScreenViewEvent)entity;
            ParamsHolder screenLabel = screenEvent.screenLabel;
            String screenName = screenLabel.getParams().getEventName(screenLabel);
            return screenName != null ? a6.g_2.o("Viewed ", og.a_2.y(screenName), " Screen") : null;
         }
         default: {
            ScreenNavigationEvent toggleEvent = (ScreenNavigationEvent)entity;
            ParamsHolder screen = toggleEvent.screen;
            String screenName = screen.getParams().getEventName(screen);

            String result = null;
            if (screenName != null) {
               ToggleLabel toggleLabel = toggleEvent.source;
               String toggleName = toggleLabel.amplitudeName;
               // The toggle name has no fallback here, unlike in buildProperties.
               result = qn.b_2.x("Clicked ", screenName, " ", og.a_2.y(toggleName), " Toggle");
            }

            return result;
         }
      }
   }

   @Override
   public String getScreenName(ParamsHolder entity) {
      // Kind 1 derives the name from the event label, and every other kind returns a fixed string.
      String name;
      switch(this.kind) {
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

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Declaring a RuntimeException return type lets callers write "throw sneakyThrow(t)", so the
      // compiler treats the branch as ending. The method never returns.
      throw (T) thrown;
   }
}
