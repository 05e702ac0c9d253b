/*
 * Holds three strings, o, m and s, that Gson reads from same-named JSON keys.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlantNetUrl(

	@field:SerializedName("o")
	var o: String,

	@field:SerializedName("m")
	var m: String,

	@field:SerializedName("s")
	var s: String
) : Serializable
