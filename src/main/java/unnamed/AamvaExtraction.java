/*
 * Immutable holder for identity-document values read from a scan: names, sex, one street line,
 * city, state, postal code, ID number, three dates and issuing country. The constructor sets them
 * once and nothing changes them afterwards. The static FieldKey constants are built once at class
 * load from one shared FieldKeyFactory, and no instance method here reads them. equals, hashCode
 * and toString walk the same thirteen instance fields, so two objects that compare equal also hash
 * alike.
 */
package unnamed;

import java.util.Date;

public final class AamvaExtraction {
   /**
    * Each key is assigned in the static block below by passing a three-letter code string to the
    * shared factory.
    */
   public static final FieldKey BIRTHDATE_KEY;
   public static final FieldKey CITY_KEY;
   public static final FieldKey COUNTRY_KEY;
   public static final FieldKey EXPIRATION_DATE_KEY;
   public static final FieldKey FIRST_NAME_KEY;
   public static final FieldKey ISSUE_DATE_KEY;
   public static final FieldKey LAST_NAME_KEY;
   public static final FieldKey LICENSE_CLASS_KEY;
   public static final FieldKey LICENSE_NUMBER_KEY;
   public static final FieldKey MIDDLE_NAME_KEY;
   public static final FieldKey POSTAL_CODE_KEY;
   public static final FieldKey STATE_KEY;
   public static final FieldKey STREET_KEY;
   public final String addressCity;
   public final String addressPostalCode;
   public final String addressState;
   public final String addressStreet1;
   public final Date birthdate;
   public final Date expirationDate;
   public final String firstName;
   public final String identificationNumber;
   public final String issuingCountry;
   public final String lastName;
   public final String middleName;
   public final Date issueDate;
   public final String sex;

   static {
      // One factory instance serves every create call, so all thirteen keys come from the same
      // factory.
      FieldKeyFactory factory = new FieldKeyFactory(10);
      CITY_KEY = FieldKeyFactory.create(factory, "DAI");
      STATE_KEY = FieldKeyFactory.create(factory, "DAJ");
      STREET_KEY = FieldKeyFactory.create(factory, "DAG");
      POSTAL_CODE_KEY = FieldKeyFactory.create(factory, "DAK");
      ISSUE_DATE_KEY = FieldKeyFactory.create(factory, "DBD");
      EXPIRATION_DATE_KEY = FieldKeyFactory.create(factory, "DBA");
      FIRST_NAME_KEY = FieldKeyFactory.create(factory, "DAC");
      BIRTHDATE_KEY = FieldKeyFactory.create(factory, "DBB");
      LICENSE_CLASS_KEY = FieldKeyFactory.create(factory, "DBD");
      COUNTRY_KEY = FieldKeyFactory.create(factory, "DCG");
      LAST_NAME_KEY = FieldKeyFactory.create(factory, "DCS");
      LICENSE_NUMBER_KEY = FieldKeyFactory.create(factory, "DAQ");
      MIDDLE_NAME_KEY = FieldKeyFactory.create(factory, "DAD");
   }

   /**
    * Stores each argument as given, with no null checks, so any field may be null. The three Date
    * arguments are kept by reference, so later changes to those Date objects show through this
    * object and change its hashCode.
    */
   public AamvaExtraction(String firstName, String middleName, String lastName, String sex, String addressStreet1, String addressCity, String addressState, String addressPostalCode, String identificationNumber, Date issueDate, Date expirationDate, Date birthdate, String issuingCountry) {
      this.firstName = firstName;
      this.middleName = middleName;
      this.lastName = lastName;
      this.sex = sex;
      this.addressStreet1 = addressStreet1;
      this.addressCity = addressCity;
      this.addressState = addressState;
      this.addressPostalCode = addressPostalCode;
      this.identificationNumber = identificationNumber;
      this.issueDate = issueDate;
      this.expirationDate = expirationDate;
      this.birthdate = birthdate;
      this.issuingCountry = issuingCountry;
   }

   @Override
   public boolean equals(Object other) {
      // An object compared with itself returns true without checking any field.
      if(this == other) {
         return true;
      } else if(!(other instanceof AamvaExtraction)) {
         return false;
      } else {
         AamvaExtraction that = (AamvaExtraction)other;
         // Fields are compared in constructor order and the first mismatch returns false. Only
         // when the first twelve match does the issuingCountry comparison decide the result.
         if(!Objects2.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if(!Objects2.areEqual(this.middleName, that.middleName)) {
            return false;
         } else if(!Objects2.areEqual(this.lastName, that.lastName)) {
            return false;
         } else if(!Objects2.areEqual(this.sex, that.sex)) {
            return false;
         } else if(!Objects2.areEqual(this.addressStreet1, that.addressStreet1)) {
            return false;
         } else if(!Objects2.areEqual(this.addressCity, that.addressCity)) {
            return false;
         } else if(!Objects2.areEqual(this.addressState, that.addressState)) {
            return false;
         } else if(!Objects2.areEqual(this.addressPostalCode, that.addressPostalCode)) {
            return false;
         } else if(!Objects2.areEqual(this.identificationNumber, that.identificationNumber)) {
            return false;
         } else if(!Objects2.areEqual(this.issueDate, that.issueDate)) {
            return false;
         } else if(!Objects2.areEqual(this.expirationDate, that.expirationDate)) {
            return false;
         } else if(!Objects2.areEqual(this.birthdate, that.birthdate)) {
            return false;
         } else {
            return Objects2.areEqual(this.issuingCountry, that.issuingCountry);
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field contributes its own hashCode, or 0 when it is null, so objects with missing
      // values still hash consistently.
      String text = this.firstName;
      int firstNameHash;
      if(text == null) {
         firstNameHash = 0;
      } else {
         firstNameHash = text.hashCode();
      }

      text = this.middleName;
      int middleNameHash;
      if(text == null) {
         middleNameHash = 0;
      } else {
         middleNameHash = text.hashCode();
      }

      text = this.lastName;
      int lastNameHash;
      if(text == null) {
         lastNameHash = 0;
      } else {
         lastNameHash = text.hashCode();
      }

      text = this.sex;
      int sexHash;
      if(text == null) {
         sexHash = 0;
      } else {
         sexHash = text.hashCode();
      }

      text = this.addressStreet1;
      int streetHash;
      if(text == null) {
         streetHash = 0;
      } else {
         streetHash = text.hashCode();
      }

      text = this.addressCity;
      int cityHash;
      if(text == null) {
         cityHash = 0;
      } else {
         cityHash = text.hashCode();
      }

      text = this.addressState;
      int stateHash;
      if(text == null) {
         stateHash = 0;
      } else {
         stateHash = text.hashCode();
      }

      text = this.addressPostalCode;
      int postalCodeHash;
      if(text == null) {
         postalCodeHash = 0;
      } else {
         postalCodeHash = text.hashCode();
      }

      text = this.identificationNumber;
      int idNumberHash;
      if(text == null) {
         idNumberHash = 0;
      } else {
         idNumberHash = text.hashCode();
      }

      Date date = this.issueDate;
      int issueDateHash;
      if(date == null) {
         issueDateHash = 0;
      } else {
         issueDateHash = date.hashCode();
      }

      date = this.expirationDate;
      int expirationDateHash;
      if(date == null) {
         expirationDateHash = 0;
      } else {
         expirationDateHash = date.hashCode();
      }

      date = this.birthdate;
      int birthdateHash;
      if(date == null) {
         birthdateHash = 0;
      } else {
         birthdateHash = date.hashCode();
      }

      text = this.issuingCountry;
      int countryHash;
      if(text == null) {
         countryHash = 0;
      } else {
         countryHash = text.hashCode();
      }

      // Horner-style fold with multiplier 31 in constructor field order, wrapping on int overflow.
      // For example, if only birthdate (hash d) and issuingCountry (hash c) are set, every earlier
      // term is 0 and the result is d*31 + c.
      return (((((((((((firstNameHash * 31 + middleNameHash) * 31 + lastNameHash) * 31 + sexHash) * 31 + streetHash) * 31 + cityHash) * 31 + stateHash) * 31 + postalCodeHash) * 31 + idNumberHash) * 31 + issueDateHash) * 31 + expirationDateHash) * 31 + birthdateHash) * 31 + countryHash;
   }

   @Override
   public String toString() {
      // The text opens with a fixed idClass=null entry that no field feeds. It labels the name
      // fields nameFirst, nameMiddle and nameLast rather than by their field names.
      StringBuilder builder = new StringBuilder("AamvaExtraction(idClass=null, nameFirst=");
      // StringBuilder.append writes the text null for a null field, so missing values print as
      // null instead of throwing.
      builder.append(this.firstName);
      builder.append(", nameMiddle=");
      builder.append(this.middleName);
      builder.append(", nameLast=");
      builder.append(this.lastName);
      builder.append(", sex=");
      builder.append(this.sex);
      builder.append(", addressStreet1=");
      builder.append(this.addressStreet1);
      builder.append(", addressCity=");
      builder.append(this.addressCity);
      builder.append(", addressState=");
      builder.append(this.addressState);
      builder.append(", addressPostalCode=");
      builder.append(this.addressPostalCode);
      builder.append(", identificationNumber=");
      builder.append(this.identificationNumber);
      builder.append(", issueDate=");
      builder.append(this.issueDate);
      builder.append(", expirationDate=");
      builder.append(this.expirationDate);
      builder.append(", birthdate=");
      builder.append(this.birthdate);
      builder.append(", issuingCountry=");
      builder.append(this.issuingCountry);
      builder.append(")");
      return builder.toString();
   }
}
