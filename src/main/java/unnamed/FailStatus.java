/*
 * Defines one shared status symbol labelled "fail".
 */
package unnamed;

public final class FailStatus extends StatusSymbol {

    public static final FailStatus FAIL;

    static {
        FAIL = new FailStatus("fail");
    }

    public FailStatus(String s) {
        super(s);
    }
}
