// Stands in for the location library's position source (geolocator.GeoLocator, not served).
// Location is a device here: the position comes from a setting, the system property
// "location.latlng" ("lat,lng", e.g. "51.5072,-0.1275"); without it a fixed point is reported.
// The permission check is the platform's own (ACCESS_FINE / ACCESS_COARSE_LOCATION).
package geolocator

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.googlelocator.errors.ErrorCodes
import com.googlelocator.permission.LocationPermission

class GeoLocator {

    companion object {
        const val POSITION_PROPERTY = "location.latlng"
        private const val DEFAULT_LAT = 38.910850
        private const val DEFAULT_LNG = -77.017900
    }

    /** whileInUse when fine or coarse location is granted, else denied. */
    fun checkPermissionStatus(context: Context): LocationPermission {
        val fine = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        val coarse = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
        return if (fine == PackageManager.PERMISSION_GRANTED || coarse == PackageManager.PERMISSION_GRANTED) {
            LocationPermission.whileInUse
        } else {
            LocationPermission.denied
        }
    }

    /**
     * Reports one position on the main thread: the one the setting gives, or the fixed point.
     * [forceAndroidLocationManager] picks the provider name only. A setting that cannot be read
     * as "lat,lng" reports locationServicesDisabled; no permission reports permissionDenied.
     */
    fun startPositionUpdates(
        context: Context,
        forceAndroidLocationManager: Boolean,
        onPosition: (Location?) -> Unit,
        onError: (ErrorCodes) -> Unit
    ) {
        val handler = Handler(Looper.getMainLooper())
        if (checkPermissionStatus(context) < LocationPermission.whileInUse) {
            handler.post { onError(ErrorCodes.permissionDenied) }
            return
        }
        val setting = System.getProperty(POSITION_PROPERTY)
        val latLng = if (setting.isNullOrBlank()) {
            DEFAULT_LAT to DEFAULT_LNG
        } else {
            val parts = setting.split(",").map { it.trim().toDoubleOrNull() }
            val lat = parts.getOrNull(0)
            val lng = parts.getOrNull(1)
            if (parts.size != 2 || lat == null || lng == null) null else lat to lng
        }
        if (latLng == null) {
            handler.post { onError(ErrorCodes.locationServicesDisabled) }
            return
        }
        val location = Location(if (forceAndroidLocationManager) "gps" else "fused").apply {
            latitude = latLng.first
            longitude = latLng.second
            time = System.currentTimeMillis()
        }
        handler.post { onPosition(location) }
    }
}
