/*
 * City holds a place's country, coordinates, names and timezone, filled by Gson through the
 * SerializedName keys and passed between Android components as a Parcelable. writeToParcel and the
 * CREATOR's createFromParcel must handle the fields in the same order. equals and hashCode cover
 * only the nine constructor values, leaving both caches out.
 */
package com.evdanor.scanner.ui.weather.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("country")
    var country: String,

    @SerializedName("iso")
    var iso: String,

    @SerializedName("lat")
    var lat: Double,

    @SerializedName("lon")
    var lng: Double,

    @SerializedName("name")
    var cityName: String,

    @SerializedName("admin_name")
    var stateName: String,

    @SerializedName("name_ascii")
    var cityNameAscii: String = "",

    @SerializedName("admin_name_ascii")
    var stateNameAscii: String = "",

    @SerializedName("timezone")
    var timezone: String = ""
) : Parcelable {

    /**
     * createFromParcel rebuilds the object from two strings, two doubles and five strings, in the
     * write order; each !! throws if a string slot was read back as null.
     */
    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds the built displayName; it is not rebuilt when cityName or stateName change later, and
     * it is not parceled, so a parceled copy starts empty.
     */
    private var textCache: String? = null

    /**
     * Not part of equals, hashCode or parceling.
     */
    var displayCache: CharSequence? = null

    val displayCityName: String
        get() {
            return cityName
        }

    // "city, state", built on first use and cached
    val displayName: String
        get() {
            // The cache is read into a local so the null check and the return use one value, for
            // example "Paris" and "Ile-de-France" giving "Paris, Ile-de-France".
            var cache = textCache
            if (cache == null) {
                cache = "$cityName, $stateName"
                textCache = cache
            }
            return cache
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as City

        if (country != other.country) return false
        if (iso != other.iso) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (cityName != other.cityName) return false
        if (stateName != other.stateName) return false
        if (cityNameAscii != other.cityNameAscii) return false
        if (stateNameAscii != other.stateNameAscii) return false
        if (timezone != other.timezone) return false

        return true
    }

    /**
     * Combines the same nine fields as equals, each step multiplying by 31, so equal cities give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = country.hashCode()
        result = 31 * result + iso.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + stateName.hashCode()
        result = 31 * result + cityNameAscii.hashCode()
        result = 31 * result + stateNameAscii.hashCode()
        result = 31 * result + timezone.hashCode()
        return result
    }

    override fun toString(): String {
        return "City(country=$country, iso=$iso, lat=$lat, lng=$lng, cityName=$cityName, stateName=$stateName, cityNameAscii=$cityNameAscii, stateNameAscii=$stateNameAscii, timezone=$timezone)"
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is unused; the write order is the read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(country)
            writeString(iso)
            writeDouble(lat)
            writeDouble(lng)
            writeString(cityName)
            writeString(stateName)
            writeString(cityNameAscii)
            writeString(stateNameAscii)
            writeString(timezone)
        }
    }
}
