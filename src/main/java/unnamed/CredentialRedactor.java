/*
 * Builds a masked credential record from an existing one; the input record's fields are only read,
 * never assigned.
 */
package unnamed;

import java.util.List;

/**
 * Returns a copy of a CredentialRecord whose second field is replaced with "XXXXXX".
 */
public abstract class CredentialRedactor {

    private static final String REDACTED_PASSCODE_OR_TOKEN = "XXXXXX";

    /**
     * A null record throws NullPointerException on the first field read.
     */
    public static final CredentialRecord redact(CredentialRecord credentialRecord) {

        String username = credentialRecord.username;
        String creationTimestampIso8601 = credentialRecord.creationTimestampIso8601;
        boolean userHotp = credentialRecord.userHotp;
        List otherPasscodes = credentialRecord.otherPasscodes;
        Boolean accountWasCreatedFromV2POST = credentialRecord.accountWasCreatedFromV2POST;
        // Arguments follow the constructor's order, so the placeholder lands second. The
        // otherPasscodes list and the Boolean flag are passed on as the same references.
        return new CredentialRecord(username, REDACTED_PASSCODE_OR_TOKEN, creationTimestampIso8601, userHotp, otherPasscodes, accountWasCreatedFromV2POST);

    }

}
