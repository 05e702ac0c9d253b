/*
 * Holds one id string that Gson reads from a JSON object.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlantNetPowo(

	@field:SerializedName("id")
	var id: String
) : Serializable
