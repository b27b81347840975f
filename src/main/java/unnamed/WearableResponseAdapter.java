/*
 * Converts wearable response variants to and from JSON objects through serializer and deserializer
 * hooks. Serialization tests the declared source type against each variant class in turn and
 * writes that variant's fields under fixed keys. Deserialization infers the variant from which key
 * is present. Nested values such as accounts, messages and OTPs go through the passed context. An
 * unmatched type or key set raises an IOException, and every throwable is rethrown unchecked
 * through sneakyThrow.
 */
package unnamed;

import com.welsarix.duokit.util.WearableMessage;
import com.welsarix.duokit.util.WearableOtp;
import com.welsarix.duokit.util.WearableResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class WearableResponseAdapter implements ValueSerializer, ValueDeserializer {
   @Override
   public final JsonValue serialize(Object obj, Type typeOfSrc, ContextHolder context) {
      try {
         // The cast comes before dispatch, so a non-response object fails with a
         // ClassCastException, which is rethrown as is.
         WearableResponse response = (WearableResponse)obj;
         JsonObjectWrapper json = new JsonObjectWrapper();
         JsonValue result;
         if (EntryMatcher.matches(typeOfSrc, WearableResponse.DeviceInfo.class)) {
            // Each getClass call here acts as a null check, so a null response raises a
            // NullPointerException. The OK branch never touches the object.
            response.getClass();
            WearableResponse.DeviceInfo info = (WearableResponse.DeviceInfo)response;
            json.put("notificationsEnabled", context.toJson(Boolean.valueOf(info.getNotificationsEnabled())));
            json.put("appVersion", context.toJson(info.getAppVersion()));
            json.put("model", context.toJson(info.getModel()));
            json.put("manufacturer", context.toJson(info.getManufacturer()));
            json.put("hasPasscode", context.toJson(Boolean.valueOf(info.getHasPasscode())));
            json.put("osVersion", context.toJson(info.getOsVersion()));
            // These key names must match the ones deserialize tests; notificationsEnabled alone
            // marks a device-info object there.
            result = json;
         } else if (EntryMatcher.matches(typeOfSrc, WearableResponse.OK.class)) {
            // OK has no fields; writing stat is enough for deserialize to return the singleton.
            json.put("stat", context.toJson("OK"));
            result = json;
         } else if (EntryMatcher.matches(typeOfSrc, WearableResponse.TransactionReply.class)) {
            response.getClass();
            WearableResponse.TransactionReply reply = (WearableResponse.TransactionReply)response;
            json.put("didSucceed", context.toJson(Boolean.valueOf(reply.getDidSucceed())));
            // The flag is written as wasInvalidCode, which is the key deserialize reads back.
            json.put("wasInvalidCode", context.toJson(Boolean.valueOf(reply.getInvalidCode())));
            result = json;
         } else if (EntryMatcher.matches(typeOfSrc, WearableResponse.Locked.class)) {
            response.getClass();
            // Locked uses the message key, which is kept distinct from Error's error_message so
            // the two variants can be told apart on reading.
            json.put("message", context.toJson(((WearableResponse.Locked)response).getMessage()));
            result = json;
         } else if (EntryMatcher.matches(typeOfSrc, WearableResponse.Accounts.class)) {
            response.getClass();
            Iterable<Account2> accounts = (Iterable)((WearableResponse.Accounts)response).getAccounts();
            // The value from gc1.e only sets the list's initial capacity; accounts are still added
            // one by one.
            ArrayList serialized = new ArrayList<>(gc1.e(10, accounts));

            for (Account2 account : accounts) {
               // Each account is serialized explicitly as Account2, and the list of results is
               // then converted as a whole under accounts.
               serialized.add(context.serializeAs(Account2.class, account));
            }

            json.put("accounts", context.toJson(serialized));
            result = json;
         } else if (EntryMatcher.matches(typeOfSrc, WearableResponse.OTP.class)) {
            response.getClass();
            json.put("otp", context.toJson(((WearableResponse.OTP)response).getOtp()));
            result = json;
         } else {
            // Error is the last variant tested, and any other source type is rejected.
            if (!EntryMatcher.matches(typeOfSrc, WearableResponse.Error.class)) {
               throw new IOException();
            }

            response.getClass();
            json.put("error_message", context.toJson(((WearableResponse.Error)response).getMessage()));
            result = json;
         }

         return result;
      } catch (Throwable thrown) {
         // This lets the checked IOException leave a method that declares none. The outer throw is
         // never reached because sneakyThrow throws by itself.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final Object deserialize(JsonValue json, Type typeOfT, ContextHolder context) {
      try {
         // A null json fails here with a NullPointerException.
         json.getClass();
         JsonObjectWrapper object = json.asObject();
         JsonMemberMap members = object.members;
         // Keys are tested in order: notificationsEnabled, stat, didSucceed, message, accounts,
         // otp and error_message. The first one present wins, so an object holding both stat and
         // otp reads as OK.
         boolean isDeviceInfo = members.containsKey("notificationsEnabled");
         Class<Boolean> booleanClass = boolean.class;
         if (isDeviceInfo) {
            Object enabledValue = context.fromJson(object.get("notificationsEnabled"), booleanClass);
            // For required fields, a null result from the context is rejected by getClass.
            // appVersion, model and osVersion skip that check and may be null.
            enabledValue.getClass();
            boolean notificationsEnabled = (Boolean)enabledValue;
            String appVersion = (String)context.fromJson(object.get("appVersion"), String.class);
            String model = (String)context.fromJson(object.get("model"), String.class);
            Object manufacturerValue = context.fromJson(object.get("manufacturer"), String.class);
            manufacturerValue.getClass();
            String manufacturer = (String)manufacturerValue;
            Object passcodeValue = context.fromJson(object.get("hasPasscode"), booleanClass);
            passcodeValue.getClass();
            boolean hasPasscode = (Boolean)passcodeValue;
            String osVersion = (String)context.fromJson(object.get("osVersion"), String.class);
            // The constructor takes manufacturer before model, which is the reverse of the order
            // serialize writes them in.
            return new WearableResponse.DeviceInfo(notificationsEnabled, appVersion, manufacturer, model, hasPasscode, osVersion);
         }

         if (members.containsKey("stat")) {
            // The value under stat is never read; any stat key yields the OK singleton.
            return WearableResponse.OK.INSTANCE;
         }

         if (members.containsKey("didSucceed")) {
            Object succeededValue = context.fromJson(object.get("didSucceed"), booleanClass);
            succeededValue.getClass();
            boolean didSucceed = (Boolean)succeededValue;
            Object invalidCodeValue = context.fromJson(object.get("wasInvalidCode"), booleanClass);
            invalidCodeValue.getClass();
            boolean wasInvalidCode = (Boolean)invalidCodeValue;
            return new WearableResponse.TransactionReply(didSucceed, wasInvalidCode);
         }

         if (members.containsKey("message")) {
            Object messageValue = context.fromJson(object.get("message"), WearableMessage.class);
            messageValue.getClass();
            WearableMessage message = (WearableMessage)messageValue;
            return new WearableResponse.Locked(message);
         }

         if (members.containsKey("accounts")) {
            JsonValue accountsValue = object.get("accounts");
            accountsValue.getClass();
            // Only a JSON array is accepted for accounts; any other value goes to JsonErrors.fail
            // with a "Not a JSON Array" prefix.
            if (accountsValue instanceof JsonArrayWrapper) {
               JsonArrayWrapper array = (JsonArrayWrapper)accountsValue;
               int size = gc1.e(10, array);
               ArrayList accounts = new ArrayList<>(size);
               for (JsonValue element : (ArrayList<JsonValue>)array.elements) {
                  // Each element is decoded as Account2 without a null check.
                  accounts.add((Account2)context.fromJson(element, Account2.class));
               }
               return new WearableResponse.Accounts(accounts);
            }

            JsonErrors.fail(accountsValue, "Not a JSON Array: ");
            return null;
         }

         if (members.containsKey("otp")) {
            Object otpValue = context.fromJson(object.get("otp"), WearableOtp.class);
            otpValue.getClass();
            WearableOtp otp = (WearableOtp)otpValue;
            return new WearableResponse.OTP(otp);
         }

         // An object holding none of the known keys is rejected here.
         if (!members.containsKey("error_message")) {
            throw new IOException();
         }

         Object errorValue = context.fromJson(object.get("error_message"), String.class);
         errorValue.getClass();
         String errorMessage = (String)errorValue;
         return new WearableResponse.Error(errorMessage);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because the cast to T is erased, the original throwable is thrown unchanged and no
      // RuntimeException is ever returned.
      throw (T)thrown;
   }
}
