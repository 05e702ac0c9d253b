/*
 * Identifies a cached ad by app key, instance id, format and bid token. price is mutable and left
 * out of both equals and hashCode, so changing it while the key sits in a HashMap neither changes
 * equality nor moves the key to another bucket.
 */
package app.ads

class CacheKey(
    format: Int,
    appKey: String,
    instanceId: String,
    price: Double,
    bidToken: String
) {
    val appKey: String
    val instanceId: String
    val bidToken: String
    val format: Int
    var price: Double

    init {
        this.appKey = appKey
        this.instanceId = instanceId
        this.bidToken = bidToken
        this.format = format
        this.price = price
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is CacheKey) {
            return false
        }
        if (appKey != other.appKey) {
            return false
        }
        if (instanceId != other.instanceId) {
            return false
        }
        if (format != other.format) {
            return false
        }
        if (bidToken != other.bidToken) {
            return false
        }
        return true
    }

    /**
     * Mixes the same four fields equals compares, using the usual multiplier of 31, so equal keys
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = appKey.hashCode()
        result = 31 * result + instanceId.hashCode()
        result = 31 * result + bidToken.hashCode()
        result = 31 * result + format
        return result
    }
}
