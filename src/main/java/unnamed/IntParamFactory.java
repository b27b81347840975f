/*
 * Policy factory carrying one int. Each create call ignores its trend spec and returns a new
 * Logger3 built from that int, and two factories are equal exactly when their ints match.
 */
package unnamed;

public final class IntParamFactory implements PolicyFactory {
    public final int value;

    public IntParamFactory(int value) {
        this.value = value;
    }

    @Override
    public final BackoffPolicy create(TrendSpec trendSpec) {
        Logger3 policy = new Logger3(this.value);
        return policy;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntParamFactory)) {
            return false;
        }

        IntParamFactory that = (IntParamFactory) other;
        return that.value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
