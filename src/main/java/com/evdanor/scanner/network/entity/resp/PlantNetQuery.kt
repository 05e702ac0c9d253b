/*
 * Describes a query as JSON: a project, lists of image and organ strings, and two boolean flags,
 * each bound by Gson to its key.
 */
package com.evdanor.scanner.network.entity.resp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PlantNetQuery(

	@field:SerializedName("project")
	var project: String,

	@field:SerializedName("images")
	var images: List<String>,

	@field:SerializedName("organs")
	var organs: List<String>,

	@field:SerializedName("includeRelatedImages")
	var includeRelatedImages: Boolean,

	@field:SerializedName("noReject")
	var noReject: Boolean
): Serializable
