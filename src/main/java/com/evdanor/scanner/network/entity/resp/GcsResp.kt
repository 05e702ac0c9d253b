/*
 * Groups the bucket, domain, expiry, token and GcsFileInfo entries of one reply; toString prints
 * all five fields.
 */
package com.evdanor.scanner.network.entity.resp

data class GcsResp(
    val bucket: String,
    val expire: Long,
    val domain: String,
    val list: List<GcsFileInfo>,
    val token: String
) {
    override fun toString(): String =
        "GcsResp(bucket='$bucket', expire=$expire, domain='$domain', list=$list, token='$token')"
}
