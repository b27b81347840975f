/*
 * Calls HintFactory.from for a fixed list of autofill hint names when the class initializes, and
 * keeps only the result for "password" in a field for later use.
 */
package unnamed;

public final class AutofillHints {

  /**
   * Eagerly created singleton; the class has no instance state, so this only gives callers an
   * object to refer to.
   */
  public static final AutofillHints INSTANCE = new AutofillHints();

  public static final AutofillHint Password;

  static {
    // These calls run once, in the listed order, when the class is first initialized; only the
    // result for "password" is stored, and every other return value is dropped.
    HintFactory.from("username");
    Password = HintFactory.from("password");
    HintFactory.from("emailAddress");
    HintFactory.from("newUsername");
    HintFactory.from("newPassword");
    HintFactory.from("postalAddress");
    HintFactory.from("postalCode");
    HintFactory.from("creditCardNumber");
    HintFactory.from("creditCardSecurityCode");
    HintFactory.from("creditCardExpirationDate");
    HintFactory.from("creditCardExpirationMonth");
    HintFactory.from("creditCardExpirationYear");
    HintFactory.from("creditCardExpirationDay");
    HintFactory.from("addressCountry");
    HintFactory.from("addressRegion");
    HintFactory.from("addressLocality");
    HintFactory.from("streetAddress");
    HintFactory.from("extendedAddress");
    HintFactory.from("extendedPostalCode");
    HintFactory.from("personName");
    HintFactory.from("personGivenName");
    HintFactory.from("personFamilyName");
    HintFactory.from("personMiddleName");
    HintFactory.from("personMiddleInitial");
    HintFactory.from("personNamePrefix");
    HintFactory.from("personNameSuffix");
    HintFactory.from("phoneNumber");
    HintFactory.from("phoneNumberDevice");
    HintFactory.from("phoneCountryCode");
    HintFactory.from("phoneNational");
    HintFactory.from("gender");
    HintFactory.from("birthDateFull");
    HintFactory.from("birthDateDay");
    HintFactory.from("birthDateMonth");
    HintFactory.from("birthDateYear");
    HintFactory.from("smsOTPCode");
  }
}
