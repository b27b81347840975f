/*
 * Decides whether the installed store app's version code is at least the minimum constant.
 * Whenever the package info can't be read, it logs an error and reports false.
 */
package unnamed;

public final class PlayStoreVersionChecker {
    private static final int MIN_PLAY_STORE_COMPATIBLE_VERSION = 80837300;
    /**
     * Must be assigned before isPlayStoreCompatible is called, because that method reads its
     * context and logger.
     */
    public ReferrerService referrerService;

    public PlayStoreVersionChecker() {
    }

    public boolean isPlayStoreCompatible() {
        ReferrerService referrerServiceVar = this.referrerService;
        int versionCode;
        try {
            DelegatingHolder holder = PackageInfoSources.forContext(referrerServiceVar.context);
            if (holder == null) {
                ServiceLogger logger = referrerServiceVar.logger;
                ReferrerService.checkInitialized(logger);
                logger.errorLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            versionCode = holder.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception exc) {
            ServiceLogger logger = referrerServiceVar.logger;
            ReferrerService.checkInitialized(logger);
            logger.errorLog.log(exc, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
        // For example, exactly 80837300 passes and 80837299 fails.
        return versionCode >= MIN_PLAY_STORE_COMPATIBLE_VERSION;
    }
}
