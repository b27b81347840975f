/*
 * Immutable value pairing an analysis result object with a flag for whether an active analyzer
 * produced it; equality, hashing and text form all use both fields.
 */
package unnamed;

public final class AnalyzerResult {
    public final Object result;
    public final boolean isActiveAnalyzer;

    public AnalyzerResult(Object result, boolean isActiveAnalyzer) {
        this.result = result;
        this.isActiveAnalyzer = isActiveAnalyzer;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyzerResult)) {
            return false;
        }
        AnalyzerResult that = (AnalyzerResult) other;
        return wg4.a(this.result, that.result) && this.isActiveAnalyzer == that.isActiveAnalyzer;
    }

    public final int hashCode() {
        Object obj = this.result;
        // A null result hashes as 0, so only the flag's hash remains: 1231 for true, 1237 for
        // false.
        return Boolean.hashCode(this.isActiveAnalyzer) + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnalyzerResult(result=");
        sb.append(a97.b(this.result));
        sb.append(", isActiveAnalyzer=");
        sb.append(this.isActiveAnalyzer);
        sb.append(")");
        return sb.toString();
    }
}
