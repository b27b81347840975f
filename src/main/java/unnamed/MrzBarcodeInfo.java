/*
 * Value class for a barcode reading: raw payload, identification number, birthdate and expiration
 * date. equals, hashCode and toString cover all four fields. The payload is dereferenced directly,
 * so it must be non-null, while the other three may be null.
 */
package unnamed;

import java.util.Date;

public final class MrzBarcodeInfo extends BarcodeInfo {
    public final String extractionRawPayload;
    public final String identificationNumber;
    public final Date birthdate;
    public final Date expirationDate;

    public MrzBarcodeInfo(String extractionRawPayload, String identificationNumber, Date birthdate, Date expirationDate) {
        this.extractionRawPayload = extractionRawPayload;
        this.identificationNumber = identificationNumber;
        this.birthdate = birthdate;
        this.expirationDate = expirationDate;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity short-circuits to true before any field comparison.
        if (this != object) {
            if (!(object instanceof MrzBarcodeInfo)) {
                return false;
            }
            MrzBarcodeInfo mrzBarcodeInfo = (MrzBarcodeInfo) object;
            // Calling equals directly means a null payload on this side throws; the remaining
            // fields use a null-tolerant comparison.
            if (!this.extractionRawPayload.equals(mrzBarcodeInfo.extractionRawPayload)) {
                return false;
            }
            if (!Objects2.areEqual(this.identificationNumber, mrzBarcodeInfo.identificationNumber)) {
                return false;
            }
            if (!Objects2.areEqual(this.birthdate, mrzBarcodeInfo.birthdate)) {
                return false;
            }
            if (!Objects2.areEqual(this.expirationDate, mrzBarcodeInfo.expirationDate)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the fields with multiplier 31 in declaration order, and null fields add 0.
        // Example: payload hash p with all other fields null gives p * 31 * 31 * 31 = p * 29791.
        int hashCode = this.extractionRawPayload.hashCode();
        int n = 0;
        int n2 = (this.identificationNumber == null ? 0 : this.identificationNumber.hashCode()) + hashCode * 31;
        int n3 = (this.birthdate == null ? 0 : this.birthdate.hashCode()) + n2 * 31;
        if (this.expirationDate != null) {
            n = this.expirationDate.hashCode();
        }
        return n3 * 31 + n;
    }

    @Override
    public final String toString() {
        // Produces MrzBarcodeInfo(extractionRawPayload=..., identificationNumber=...,
        // birthdate=..., expirationDate=...).
        return StringBuilderHelpers.builderOf("MrzBarcodeInfo(extractionRawPayload=", this.extractionRawPayload, ", identificationNumber=", this.identificationNumber, ", birthdate=")
                .append(this.birthdate)
                .append(", expirationDate=")
                .append(this.expirationDate)
                .append(")")
                .toString();
    }
}
