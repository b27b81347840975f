package auth.google;

import com.google.android.gms.common.Feature;

/**
 * A set of features for the Google auth service APIs.
 */
public abstract class GoogleAuthFeatures {
    /**
     * Each feature pairs an API name with its version; these name the Google auth service APIs.
     */
    public static final Feature accountCapabilityFeature = new Feature("account_capability_api", 1);
    public static final Feature serviceAccountsFeature = new Feature("google_auth_service_accounts", 2);
    public static final Feature serviceTokenFeature = new Feature("google_auth_service_token", 3);
}
