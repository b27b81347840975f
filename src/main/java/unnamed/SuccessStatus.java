/*
 * Provides one shared ResultStatus constant, SUCCESS, built from the string "success".
 */
package unnamed;

public final class SuccessStatus extends ResultStatus {

    public static final SuccessStatus SUCCESS = new SuccessStatus("success");

    public SuccessStatus(String str) {
        super(str);
    }
}
