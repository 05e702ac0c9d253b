/*
 * Request payload of three required strings: deep_link, channel and camp, with none defaulted.
 */
package com.evdanor.scanner.network.entity.req

data class DeepLinkReq(val deep_link: String, val channel: String, val camp: String)
