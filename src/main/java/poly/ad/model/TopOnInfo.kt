/*
 * Holds the TopOn app id and app key as one mutable pair.
 */
package poly.ad.model

data class TopOnInfo(var appId: String, var appKey: String)
