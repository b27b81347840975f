package unnamed

import android.content.Context
import android.location.LocationManager

/**
 * Tells DeviceInfo whether the GPS location provider is switched on.
 */
class LocationStatusReporter(private val context: Context) {
    fun isGpsEnabled(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
    }
}
