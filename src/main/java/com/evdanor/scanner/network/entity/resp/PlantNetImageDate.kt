/*
 * Holds a JSON object that pairs a numeric timestamp with a string form, mapped by Gson.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlantNetImageDate(

	@field:SerializedName("timestamp")
	var timestamp: Long,

	@field:SerializedName("string")
	var string: String
) : Serializable
