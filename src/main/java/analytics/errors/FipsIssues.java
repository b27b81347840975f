/*
 * Groups the analytics issue codes that concern FIPS mode into one static list, FIPS_ISSUES, which
 * is used to test whether a given DevAnalyticsIssue belongs to that group.
 */
package analytics.errors;

import kotlin.collections.CollectionsKt;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;

import java.util.List;

/**
 * List of {@link DevAnalyticsIssue} values that are related to FIPS mode.
 */
public abstract class FipsIssues {

    /**
     * Holds fifteen entries in the order written. Besides the codes whose names start with FIPS,
     * it includes crypto provider, networking and passcode-generation issues, so membership in
     * this list, not the name prefix, decides what counts as FIPS-related.
     */
    public static final List<DevAnalyticsIssue> FIPS_ISSUES = CollectionsKt.listOf(new DevAnalyticsIssue[]{DevAnalyticsIssue.FIPS_TRUST_MANAGER_RETRIEVAL, DevAnalyticsIssue.FIPS_UNEXPECTED_TRUST_MANAGER_STATE, DevAnalyticsIssue.FIPS_SSL_SOCKET_FACTORY_CREATION, DevAnalyticsIssue.FIPS_STATUS_NOT_READY, DevAnalyticsIssue.CRYPTO_COMPLY_NOT_IN_APPROVED_ONLY, DevAnalyticsIssue.FIPS_KEY_STORE_INITIALIZATION_FAILED, DevAnalyticsIssue.FIPS_APPLICATION_ON_CREATE_FAIL, DevAnalyticsIssue.FIPS_APPLICATION_ATTACH_BASE_CONTEXT_FAILED, DevAnalyticsIssue.ADDING_CRYPTO_COMPLY_FIPS_PROVIDER_FAILED, DevAnalyticsIssue.ADDING_BOUNCY_CASTLE_JSSE_PROVIDER_FAILED, DevAnalyticsIssue.NETWORKING_NOT_INSTANTIATED_IN_FIPS_MODE, DevAnalyticsIssue.FIPS_CAN_NOT_CHECK_APPROVED_ONLY_MODE, DevAnalyticsIssue.CAN_NOT_GENERATE_PASSCODE, DevAnalyticsIssue.FIPS_SUCCESS_AFTER_FAIL, DevAnalyticsIssue.FIPS_CAN_NOT_CHECK_READY_STATUS});
}
