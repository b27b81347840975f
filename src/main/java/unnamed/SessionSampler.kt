/*
 * Resolves a sampling rate between 0.0 and 1.0. A value set in the local settings bundle comes
 * first, the fetched session config comes next, and 1.0 is used when neither holds a value in
 * range. The init block builds both sources from the app's context and its dataStore.
 * refreshConfig updates only the fetched source.
 */
package unnamed

import android.os.BaseBundle
import android.os.Bundle
import android.content.Context

class SessionSampler(
    app: AppInfo,
    fetcherContext: vp1,
    settingsContext: vp1,
    settingsSource: SettingsSource
) {
    val settingsStore: aca
    val configFetcher: ConfigFetcher

    init {
        app.checkAvailable()

        val context = app.context
        val details = AppDetailsProvider.fromApp(app)
        val localSettings = aca(context)
        val remoteFetcher = ComposeContext(details, fetcherContext)
        val dataStore = context.dataStore
        val fetcher = ConfigFetcher(settingsContext, settingsSource, details, remoteFetcher, dataStore)

        settingsStore = localSettings
        configFetcher = fetcher
    }

    val samplingRate: Double
        get() {
            val bundle: BaseBundle = settingsStore.b as Bundle
            // The key is checked first because getDouble returns 0.0 for a missing key, and that
            // value would otherwise pass the range check as an override.
            val doubleOverride = if (bundle.containsKey("firebase_sessions_sampling_rate")) {
                bundle.getDouble("firebase_sessions_sampling_rate")
            } else {
                null
            }

            // The range is inclusive, so 0.0 and 1.0 are accepted while 1.5 or -0.1 fall through
            // to the next source.
            if (doubleOverride != null && doubleOverride in 0.0..1.0) {
                return doubleOverride
            }

            val sessionConfigs = configFetcher.configStore.sessionConfigs

            val fetchedDouble = sessionConfigs.samplingRate
            if (fetchedDouble != null && fetchedDouble in 0.0..1.0) {
                return fetchedDouble
            }

            // Reached when both sources are missing or out of range.
            return 1.0
        }

    suspend fun refreshConfig() {
        configFetcher.refresh()
    }

    companion object {
        /**
         * This is an extension property on Context, so the init block reads it as
         * context.dataStore.
         */
        val Context.dataStore by SettingsDataStores.delegate(
            DataStoreNames.settings,
            CorruptionHandler(DataStoreFallbacks.settings)
        )
    }
}
