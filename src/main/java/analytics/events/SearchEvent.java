package analytics.events;

import app.analytics2.BundleBuilder;
import app.analytics2.ManifestConfig;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchEvent extends AnalyticsEvent {
    public final String accountType;
    public final String serviceLabel;
    public final String searchTerm;

    /**
     * Label 5. accountType may be null and is passed into the bundle unchanged; the other two
     * values go through ah.g_2.G first.
     */
    public SearchEvent(@Nullable String accountType2, @NotNull String serviceLabel2, @NotNull String searchTerm2) {
        super(5);
        ah.g_2.G(serviceLabel2, "serviceLabel");
        ah.g_2.G(searchTerm2, "searchTerm");
        this.accountType = accountType2;
        this.serviceLabel = serviceLabel2;
        this.searchTerm = searchTerm2;
    }

    @Override
    public final ManifestConfig getAttributes() {
        pj.g_2 p1 = new pj.g_2("account_type", accountType);
        pj.g_2 p2 = new pj.g_2("service_label", serviceLabel);
        pj.g_2 p3 = new pj.g_2("search_term", searchTerm);
        return BundleBuilder.buildBundle(p1, p2, p3);
    }
}
