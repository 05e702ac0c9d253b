/*
 * Models one scored match with its species, its image list, and gbif, powo and iucn objects from
 * this package.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlantNetResults(

	@field:SerializedName("score")
	var score: String,

	@field:SerializedName("species")
	var species: PlantNetSpecies,

	@field:SerializedName("images")
	var images: List<PlantNetImage>,

	@field:SerializedName("gbif")
	var gbif: PlantNetGbif,

	@field:SerializedName("powo")
	var powo: PlantNetPowo,

	@field:SerializedName("iucn")
	var iucn: PlantNetIucn
) : Serializable
