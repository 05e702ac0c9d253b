/*
 * Chooses a country code for the weather screens and derives defaults from it: a default city, a
 * unit code, a list of popular cities and a language tag. getCurrentCountry is the shared step
 * that every suspend function here calls afresh. It prefers the country of the city CityOrient
 * returns and otherwise asks TelephonyManager for the SIM and network ISO codes, with "US" as the
 * last resort. Because nothing is cached, each answer follows whatever CityOrient holds at that
 * moment, and setLocationCountry writes through CityOrient, so it can change later answers.
 */
package com.evdanor.scanner.ui.weather.location

import android.content.Context
import android.telephony.TelephonyManager
import com.evdanor.scanner.CTX
import com.evdanor.scanner.ui.weather.model.City

object OrientConst {
    /**
     * Two negative status codes. They are declared as val rather than const val, so Kotlin callers
     * read them through a getter.
     */
    val CODE_LOADING = -1
    val CODE_FAIL = -2

    private fun isCountryAustralia(): Boolean {
        // The system service is fetched through CTX.app on every call; nothing here keeps the
        // TelephonyManager between calls.
        val tm = CTX.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Either source is enough, so a foreign SIM roaming on an Australian network still counts.
        // A null ISO gives false, because Kotlin's String.equals with ignoreCase returns false for
        // a null argument.
        return "AU".equals(tm.simCountryIso, ignoreCase = true) || "AU".equals(tm.networkCountryIso, ignoreCase = true)
    }

    private fun isCountryCanada(): Boolean {
        val tm = CTX.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Same SIM-or-network test as the Australian check, matched case-insensitively, so "ca"
        // from either source also passes.
        return "CA".equals(tm.simCountryIso, ignoreCase = true) || "CA".equals(tm.networkCountryIso, ignoreCase = true)
    }

    private fun isCountryGB(): Boolean {
        val tm = CTX.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // "GB" is the ISO code for the United Kingdom, so this check covers Northern Ireland as
        // well as Great Britain.
        return "GB".equals(tm.simCountryIso, ignoreCase = true) || "GB".equals(tm.networkCountryIso, ignoreCase = true)
    }

    /**
     * The stored country wins; the SIM and network checks run when no city is saved or its
     * country is empty.
     */
    suspend fun getCurrentCountry(): String {
        val city = CityOrient.getCity()
        if (city != null && city.country.isNotEmpty()) return city.country
        // The order of the checks settles conflicts. With a Canadian SIM on a British network, the
        // first check already returns "CA". With SIM "gb" and network "au", the Canada check fails
        // and the Britain check returns "GB". Any other country, or missing telephony data, ends
        // at "US".
        return if (isCountryCanada()) "CA" else if (isCountryGB()) "GB" else if (isCountryAustralia()) "AU" else "US"
    }

    suspend fun getDefaultCity(): City {
        // An empty or unrecognised country falls through to Washington.
        return when (getCurrentCountry()) {
            "GB" -> City("", "GB", 51.5072, -0.1275, "London", "London, City of", "London", "London, City of")
            "CA" -> City("", "CA", 45.4247, -75.6950, "Ottawa", "Ontario", "Ottawa", "Ontario")
            "AU" -> City("", "AU", -35.293100, 149.126900, "Canberra", "Australian Capital Territory", "Canberra", "Australian Capital Territory")
            else -> City(
                "",
                "US",
                38.910850,
                -77.017900,
                "Washington",
                "District of Columbia",
                "Washington",
                "District of Columbia",
            )
        }
    }

    /**
     * Only an exact "US" gives 0. Any other code gives 1.
     */
    suspend fun getDefaultWeatherUnit(): Int {
        // With no saved city and a phone reporting Germany, all three checks fail, the country
        // becomes "US" and the result is 0. A saved city with country "FR" is returned unchanged
        // by getCurrentCountry and gives 1.
        return when (getCurrentCountry()) {
            "US" -> 0
            else -> 1
        }
    }

    /**
     * The parameters arrive as lon then lat, but City takes latitude before longitude, as the
     * fixed entries show (London is 51.5072, -0.1275). The first entry therefore passes lat, lon
     * to match. The result is always 21 entries: the caller's city first, followed by 20 fixed
     * cities for the chosen country. The caller's city is not compared with the fixed ones, so
     * passing "London" for GB lists London twice. The first entry uses the six-argument
     * constructor, so its remaining fields take City's defaults, while the fixed entries set all
     * eight.
     */
    suspend fun getPopularCities(cityName: String, stateName: String, lon: Double, lat: Double): ArrayList<City> {
        // Only "GB", "CA" and "AU" have their own lists. Every other code, including a stored one
        // such as "FR", gets the US list with "US" written into each entry.
        return when (getCurrentCountry()) {
            "GB" -> arrayListOf(
                City("", "GB", lat, lon, cityName, stateName),
                City("", "GB", 51.5072, -0.1275, "London", "London, City of", "London", "London, City of"),
                City("", "GB", 52.4800, -1.9025, "Birmingham", "Birmingham", "Birmingham", "Birmingham"),
                City("", "GB", 53.7997, -1.5492, "Leeds", "Leeds", "Leeds", "Leeds"),
                City("", "GB", 55.8611, -4.2500, "Glasgow", "Glasgow City", "Glasgow", "Glasgow City"),
                City("", "GB", 51.4500, -2.5833, "Bristol", "Bristol, City of", "Bristol", "Bristol, City of"),
                City("", "GB", 53.4794, -2.2453, "Manchester", "Manchester", "Manchester", "Manchester"),
                City("", "GB", 53.3808, -1.4703, "Sheffield", "Sheffield", "Sheffield", "Sheffield"),
                City("", "GB", 53.4075, -2.9919, "Liverpool", "Liverpool", "Liverpool", "Liverpool"),
                City("", "GB", 55.9530, -3.1890, "Edinburgh", "Edinburgh, City of", "Edinburgh", "Edinburgh, City of"),
                City("", "GB", 52.6344, -1.1319, "Leicester", "Leicester", "Leicester", "Leicester"),
                City("", "GB", 52.4081, -1.5106, "Coventry", "Coventry", "Coventry", "Coventry"),
                City("", "GB", 51.4817, -3.1792, "Caerdydd", "Cardiff", "Caerdydd", "Cardiff"),
                City("", "GB", 54.5964, -5.9300, "Belfast", "Belfast", "Belfast", "Belfast"),
                City("", "GB", 55.0077, -1.6578, "Newcastle", "Newcastle upon Tyne", "Newcastle", "Newcastle upon Tyne"),
                City("", "GB", 53.8000, -1.7500, "Bradford", "Bradford", "Bradford", "Bradford"),
                City("", "GB", 52.0594, 1.1556, "Ipswich", "Suffolk", "Ipswich", "Suffolk"),
                City("", "GB", 52.9533, -1.1500, "Nottingham", "Nottingham", "Nottingham", "Nottingham"),
                City("", "GB", 53.5780, -2.4290, "Bolton", "Bolton", "Bolton", "Bolton"),
                City("", "GB", 54.9060, -1.3810, "Sunderland", "Sunderland", "Sunderland", "Sunderland"),
                City("", "GB", 50.9025, -1.4042, "Southampton", "Southampton", "Southampton", "Southampton"),
            )

            "CA" -> arrayListOf(
                City("", "CA", lat, lon, cityName, stateName),
                City("", "CA", 43.7417, -79.3733, "Toronto", "Ontario", "Toronto", "Ontario"),
                City("", "CA", 45.5089, -73.5617, "Montréal", "Quebec", "Montreal", "Quebec"),
                City("", "CA", 49.2500, -123.1000, "Vancouver", "British Columbia", "Vancouver", "British Columbia"),
                City("", "CA", 51.0500, -114.0667, "Calgary", "Alberta", "Calgary", "Alberta"),
                City("", "CA", 53.5344, -113.4903, "Edmonton", "Alberta", "Edmonton", "Alberta"),
                City("", "CA", 45.4247, -75.6950, "Ottawa", "Ontario", "Ottawa", "Ontario"),
                City("", "CA", 43.6000, -79.6500, "Mississauga", "Ontario", "Mississauga", "Ontario"),
                City("", "CA", 49.8844, -97.1464, "Winnipeg", "Manitoba", "Winnipeg", "Manitoba"),
                City("", "CA", 46.8139, -71.2081, "Quebec City", "Quebec", "Quebec City", "Quebec"),
                City("", "CA", 43.2567, -79.8692, "Hamilton", "Ontario", "Hamilton", "Ontario"),
                City("", "CA", 43.6833, -79.7667, "Brampton", "Ontario", "Brampton", "Ontario"),
                City("", "CA", 49.1900, -122.8489, "Surrey", "British Columbia", "Surrey", "British Columbia"),
                City("", "CA", 43.4186, -80.4728, "Kitchener", "Ontario", "Kitchener", "Ontario"),
                City("", "CA", 45.5833, -73.7500, "Laval", "Quebec", "Laval", "Quebec"),
                City("", "CA", 44.6475, -63.5906, "Halifax", "Nova Scotia", "Halifax", "Nova Scotia"),
                City("", "CA", 42.9836, -81.2497, "London", "Ontario", "London", "Ontario"),
                City("", "CA", 48.4283, -123.3647, "Victoria", "British Columbia", "Victoria", "British Columbia"),
                City("", "CA", 43.8767, -79.2633, "Markham", "Ontario", "Markham", "Ontario"),
                City("", "CA", 43.1833, -79.2333, "St. Catharines", "Ontario", "St. Catharines", "Ontario"),
                City("", "CA", 43.0600, -79.1067, "Niagara Falls", "Ontario", "Niagara Falls", "Ontario"),
            )

            "AU" -> arrayListOf(
                City("", "AU", lat, lon, cityName, stateName),
                City("", "AU", -33.865, 151.2094, "Sydney", "New South Wales", "Sydney", "New South Wales"),
                City("", "AU", -37.8136, 144.9631, "Melbourne", "Victoria", "Melbourne", "Victoria"),
                City("", "AU", -27.4678, 153.0281, "Brisbane", "Queensland", "Brisbane", "Queensland"),
                City("", "AU", -31.9522, 115.8589, "Perth", "Western Australia", "Perth", "Western Australia"),
                City("", "AU", -34.9275, 138.6000, "Adelaide", "South Australia", "Adelaide", "South Australia"),
                City("", "AU", -28.0167, 153.4000, "Gold Coast", "Queensland", "Gold Coast", "Queensland"),
                City("", "AU", -38.0996, 145.2834, "Cranbourne", "Victoria", "Cranbourne", "Victoria"),
                City(
                    "",
                    "AU",
                    -35.293100,
                    149.126900,
                    "Canberra",
                    "Australian Capital Territory",
                    "Canberra",
                    "Australian Capital Territory"
                ),
                City("", "AU", -33.30, 151.20, "Central Coast", "New South Wales", "Central Coast", "New South Wales"),
                City("", "AU", -34.4331, 150.8831, "Wollongong", "New South Wales", "Wollongong", "New South Wales"),
                City("", "AU", -42.8806, 147.3250, "Hobart", "Tasmania", "Hobart", "Tasmania"),
                City("", "AU", -38.1500, 144.3500, "Geelong", "Victoria", "Geelong", "Victoria"),
                City("", "AU", -19.2500, 146.8167, "Townsville", "Queensland", "Townsville", "Queensland"),
                City("", "AU", -27.6167, 152.7667, "Ipswich", "Queensland", "Ipswich", "Queensland"),
                City("", "AU", -32.9167, 151.7500, "Newcastle", "New South Wales", "Newcastle", "New South Wales"),
                City("", "AU", -16.9200, 145.7800, "Cairns", "Queensland", "Cairns", "Queensland"),
                City("", "AU", -12.4381, 130.8411, "Darwin", "Northern Territory", "Darwin", "Northern Territory"),
                City("", "AU", -27.5667, 151.9500, "Toowoomba", "Queensland", "Toowoomba", "Queensland"),
                City("", "AU", -41.4419, 147.1450, "Launceston", "Tasmania", "Launceston", "Tasmania"),
                City("", "AU", -37.5608, 143.8475, "Ballarat", "Victoria", "Ballarat", "Victoria"),
            )

            else -> arrayListOf(
                City("", "US", lat, lon, cityName, stateName),
                City("", "US", 40.694300, -73.924900, "New York", "New York", "New York", "New York"),
                City("", "US", 34.113900, -118.406800, "Los Angeles", "California", "Los Angeles", "California"),
                City("", "US", 41.837300, -87.686200, "Chicago", "Illinois", "Chicago", "Illinois"),
                City("", "US", 25.783900, -80.210200, "Miami", "Florida", "Miami", "Florida"),
                City("", "US", 32.793600, -96.766200, "Dallas", "Texas", "Dallas", "Texas"),
                City("", "US", 40.007700, -75.133900, "Philadelphia", "Pennsylvania", "Philadelphia", "Pennsylvania"),
                City("", "US", 29.786300, -95.388900, "Houston", "Texas", "Houston", "Texas"),
                City("", "US", 33.762700, -84.422400, "Atlanta", "Georgia", "Atlanta", "Georgia"),
                City(
                    "",
                    "US",
                    38.904700,
                    -77.016300,
                    "Washington",
                    "District of Columbia",
                    "Washington",
                    "District of Columbia"
                ),
                City("", "US", 42.318800, -71.084600, "Boston", "Massachusetts", "Boston", "Massachusetts"),
                City("", "US", 33.572200, -112.089100, "Phoenix", "Arizona", "Phoenix", "Arizona"),
                City("", "US", 47.621100, -122.324400, "Seattle", "Washington", "Seattle", "Washington"),
                City("", "US", 37.756200, -122.443000, "San Francisco", "California", "San Francisco", "California"),
                City("", "US", 42.383400, -83.102400, "Detroit", "Michigan", "Detroit", "Michigan"),
                City("", "US", 32.831200, -117.122500, "San Diego", "California", "San Diego", "California"),
                City("", "US", 44.963500, -93.267800, "Minneapolis", "Minnesota", "Minneapolis", "Minnesota"),
                City("", "US", 27.994200, -82.445100, "Tampa", "Florida", "Tampa", "Florida"),
                City("", "US", 39.762100, -104.875900, "Denver", "Colorado", "Denver", "Colorado"),
                City("", "US", 40.650100, -73.949600, "Brooklyn", "New York", "Brooklyn", "New York"),
                City("", "US", 40.749800, -73.797600, "Queens", "New York", "Queens", "New York"),
            )
        }
    }

    suspend fun getPopularCitiesError(code: Int): ArrayList<City> {
        // The leading entry is filled with an empty name and state at latitude and longitude 0.0.
        // The list therefore still has 21 entries, and the 20 fixed cities keep their positions
        // after the first.
        val city = ""
        val state = ""
        val lon = 0.0
        val lat = 0.0
        // Arguments go in the callee's lon-then-lat order. Both are 0.0 here, so the order has no
        // effect on the result.
        return getPopularCities(city, state, lon, lat)
    }

    /**
     * Unlike the other lookups, this one is not suspend and never consults getCurrentCountry, so
     * it depends only on its argument. The match is exact and case-sensitive: "JP" gives "jp",
     * "BR" gives "pt_br", and "jp", "br" or an empty string all give "en".
     */
    fun getSelectLanguage(iso: String): String {
         return if (iso == "JP") "jp"
         else if (iso == "BR") "pt_br"
         else "en"
   }

    /**
     * Only a non-empty country on the city that CityOrient.getCity returns overrides the telephony
     * checks in getCurrentCountry. Whether that holds after this call depends on how CityOrient
     * stores and returns the saved city.
     */
    suspend fun setLocationCountry(iso: String) {
        // Only the country is passed; every other field keeps its default
        CityOrient.saveCity(country = iso)
    }
}
