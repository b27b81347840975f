/*
 * Search event under label 5 that sends account type, service label and search term as one bundle,
 * built anew on each getAttributes call.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchEvent extends AnalyticsEvent {
    public final String accountType;
    public final String serviceLabel;
    public final String searchTerm;

    public SearchEvent(@Nullable String accountType2, @NotNull String serviceLabel2, @NotNull String searchTerm2) {
        super(5);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceLabel2, "serviceLabel");
        // Only serviceLabel and searchTerm are null-checked; accountType may be null and goes into
        // the bundle unchanged.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchTerm2, "searchTerm");
        this.accountType = accountType2;
        this.serviceLabel = serviceLabel2;
        // The search term is stored as typed, with no trimming or case change here.
        this.searchTerm = searchTerm2;
    }

    @Override
    public final ManifestConfig getAttributes() {
        kotlin.Pair p1 = new kotlin.Pair("account_type", accountType);
        kotlin.Pair p2 = new kotlin.Pair("service_label", serviceLabel);
        kotlin.Pair p3 = new kotlin.Pair("search_term", searchTerm);
        return BundleBuilder.buildBundle(p1, p2, p3);
    }
}
