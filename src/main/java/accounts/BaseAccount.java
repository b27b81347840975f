/*
 * Holds the account fields that a builder fills in before building. The constructor rejects a null
 * pkey or name, so both final fields are set on any constructed instance.
 */
package accounts;

import app.accounts.OtpGenerator;

public abstract class BaseAccount {

    public String logoUrl;
    public Integer accentColor;
    public final String name;
    public final String pkey;
    public String label;
    public OtpGenerator otpGenerator;

    public BaseAccount(String pkey, String name) {
        if (pkey == null) {
            throw new IllegalArgumentException("Pkey cannot be null!");
        }
        if (name == null) {
            throw new IllegalArgumentException("Name must be set!");
        }
        this.name = name;
        this.pkey = pkey;
    }
}
