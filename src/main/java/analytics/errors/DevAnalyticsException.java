package analytics.errors;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Exception carrying a {@link DevAnalyticsIssue} and metadata that holds no personal information.
 */
public final class DevAnalyticsException extends RuntimeException {

    public final Map<String, String> nonPiiMetadata;
    public final DevAnalyticsIssue issue;

    public DevAnalyticsException(final DevAnalyticsIssue issue) {
        this(issue, null);
    }

    public DevAnalyticsException(final DevAnalyticsIssue issue, final Throwable throwable) {
        this(issue, throwable, MapsKt.emptyMap());
    }

    /** The Kotlin default-argument form: defaults is the mask of the arguments left out (4: the metadata). */
    public DevAnalyticsException(final DevAnalyticsIssue issue, final Throwable throwable, final int defaults) {
        this(issue, throwable);
    }

    public DevAnalyticsException(final DevAnalyticsIssue issue, final Throwable throwable, final Map<String, String> nonPiiMetadata) {
        // The message is always the issue's enum name. The cause may be null, as the one-argument
        // constructor passes.
        super(issue.name(), throwable);
        this.issue = issue;
        this.nonPiiMetadata = nonPiiMetadata;
    }
}
