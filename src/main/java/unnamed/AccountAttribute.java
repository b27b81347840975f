/*
 * Enumerates account and device attributes and renders each one as a backtick-quoted key-and-value
 * phrase. The shared PROTO_CODES instance supplies each constant's key through stateKey and also
 * serves as the enum's stringifier. describeAs takes the value text from the context's
 * stringifier, while describeAsArray joins plain strings into a bracketed list.
 */
package unnamed;

public enum AccountAttribute implements Stringifiable {
   HAS_DUO_ACCOUNT,
   HAS_THIRD_PARTY_ACCOUNT,
   HAS_OFFLINE_WINDOWS_ACCT,
   HAS_OFFLINE_MAC_ACCOUNT,
   HAS_ADMIN_ACCOUNT,
   ACCOUNT_RESTORATION_STATE,
   HAS_ACCOUNT_CAN_INSTANT_RESTORE,
   BACKUP_ENABLEMENT_STATE,
   AKEYS_ARRAY,
   PKEYS_ARRAY,
   IN_WORK_PROFILE,
   AUTO_RESTORE_ENABLED,
   PHONE_BLE_STATUS,
   PERMISSIONS_LEE_GRANTED,
   WEARABLE_STATUSES;

   /**
    * Returned by stringifier(), so the same object both supplies the keys and renders the entries.
    */
   public static final ProtoCodes PROTO_CODES = new ProtoCodes(2);

   public String describeAs(StringifyContext context) {
      String description = null;
      ProtoCodes codes = PROTO_CODES;
      if (codes == null) {
         codes = null;
      }

      String key;
      if (codes != null) {
         key = ProtoCodes.stateKey(this);
      } else {
         if (codes == null) {
            this.toString();
            Failures.report();
         }
         key = null;
      }

      Stringifier stringifier = context.stringifier();
      if (stringifier == null) {
         stringifier = null;
      }

      String text;
      // If the stringifier returns null text, description stays null.
      if (stringifier != null && (text = stringifier.describeEntry(context)) != null) {
         description = text;
      } else if (stringifier == null) {
         context.toString();
         Failures.report();
      }

      return Strings.concat("`", key, "` as `", description, "`");
   }

   public String describeAsArray(String[] values) {
      String key = null;
      ProtoCodes codes = PROTO_CODES;
      if (codes == null) {
         codes = null;
      }

      if (codes != null) {
         key = ProtoCodes.stateKey(this);
      } else if (codes == null) {
         this.toString();
         Failures.report();
      }

      // Values are joined with a comma and a space, so values a and b for key k give `k` as `[a,
      // b]`.
      return Strings.concat("`", key, "` as `[", Utils.joinToString(values, ", ", null, null, null, 62), "]`");
   }

   @Override
   public Stringifier stringifier() {
      return PROTO_CODES;
   }
}
