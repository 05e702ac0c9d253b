/*
 * Models a species by its scientific name with and without authorship, its genus and family
 * objects, and a list of common names, all read by Gson.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlantNetSpecies(

	@field:SerializedName("scientificNameWithoutAuthor")
	var scientificNameWithoutAuthor: String,

	@field:SerializedName("scientificNameAuthorship")
	var scientificNameAuthorship: String,

	@field:SerializedName("genus")
	var genus: PlantNetGenus,

	@field:SerializedName("family")
	var family: PlantNetFamily,

	@field:SerializedName("commonNames")
	var commonNames: List<String>,

	@field:SerializedName("scientificName")
	var scientificName: String
) : Serializable
