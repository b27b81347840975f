/*
 * Filters accounts by kind. A predicateType of 0 accepts ThirdPartyAccount instances, and any
 * other value accepts DuoAccount instances.
 */
package pelrozo;

import java.util.function.Predicate;

import accounts.DuoAccount;
import accounts.OtpAccount;
import accounts.ThirdPartyAccount;

public final class AccountKindPredicate implements Predicate {
    public final int predicateType;

    public AccountKindPredicate(int i) {
        this.predicateType = i;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.predicateType) {
            case 0:
                // The input must be an OtpAccount or null. Null passes the cast and gives false,
                // and any other type throws ClassCastException.
                return ((OtpAccount) obj) instanceof ThirdPartyAccount;
            default:
                return ((OtpAccount) obj) instanceof DuoAccount;
        }
    }
}
