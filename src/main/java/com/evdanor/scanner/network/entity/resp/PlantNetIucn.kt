/*
 * Holds the single id field of a JSON object, read by Gson.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlantNetIucn(

	@field:SerializedName("id")
	var id: String
) : Serializable
