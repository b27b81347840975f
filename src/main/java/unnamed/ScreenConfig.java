/*
 * Adds step count, retry limit, a navigator function and a policy to ScreenContract.
 */
package unnamed;

public interface ScreenConfig extends ScreenContract {
    int getStepCount();

    int getRetryLimit();

    Function1 getNavigator();

    ScreenPolicy getPolicy();
}
