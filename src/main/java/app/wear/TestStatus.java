/*
 * Status of one wearable check, declared in this order; isFinished holds only for PASS and FAIL.
 */
package app.wear;

public enum TestStatus {
    NOT_STARTED,
    STARTED,
    PASS,
    FAIL;

    public final boolean isFinished() {
        return kotlin.collections.SetsKt.setOf(new TestStatus[]{PASS, FAIL}).contains(this);
    }
}
