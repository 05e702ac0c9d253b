/*
 * Holds one cached bid entry, which Gson maps to one-letter JSON keys; equality and hashing cover
 * all nine fields. A private state code drives the status checks: markReady and update set it, and
 * isReady and isRetryable test specific codes. isValid also requires a positive rank and price, a
 * non-empty unit id and token, and an entry no older than a day. toBidInfo copies the bid fields
 * into a RewardAdapter2.
 */
package app.ads

import com.google.gson.annotations.SerializedName

class CacheInfo {

   @SerializedName("a")
   var unitId: String? = null

   @SerializedName("b")
   var price: Double = 0.0

   @SerializedName("c")
   var token: String? = null

   @SerializedName("d")
   var placementId: String? = null

   @SerializedName("e")
   var networkName: String? = null

   @SerializedName("f")
   var extra: String? = null

   @SerializedName("g")
   var timestamp: Long = 0L

   /**
    * This value has no public setter, so only markReady, update or deserialization change it.
    */
   @SerializedName("h")
   private var state = 0

   @SerializedName("i")
   var rank = 0


   override fun toString(): String {
      return ""
   }

   override fun hashCode(): Int {
      // Combines the fields with the usual multiply-by-31 scheme, folding the price's 64 bits into
      // 32 as Double.hashCode does.
      var result = if (this.unitId != null) this.unitId!!.hashCode() else 0
      val priceBits = java.lang.Double.doubleToLongBits(this.price)
      result = 31 * (31 * result + (priceBits xor (priceBits ushr 32)).toInt()) +
         if (this.token != null) this.token!!.hashCode() else 0
      result = 31 * result +
         if (this.placementId != null) this.placementId!!.hashCode() else 0
      result = 31 * result +
         if (this.networkName != null) this.networkName!!.hashCode() else 0
      result = 31 * result + if (this.extra != null) this.extra!!.hashCode() else 0
      result = androidx.core.app.c.c(
         31 * result,
         31,
         this.timestamp
      ) + this.state
      return 31 * result + this.rank
   }

   override fun equals(other: Any?): Boolean {
      return if (this === other) {
         return true
      } else if (this.javaClass != other?.javaClass) {
         return false
      } else {
         val that = other as CacheInfo
         // Fields are compared in declaration order, and the first difference ends the check.
         if (this.unitId != that.unitId) {
            return false
         } else if (this.price != that.price) {
            return false
         } else if (this.token != that.token) {
            return false
         } else if (this.placementId != that.placementId) {
            return false
         } else if (this.networkName != that.networkName) {
            return false
         } else if (this.extra != that.extra) {
            return false
         } else if (this.timestamp != that.timestamp) {
            return false
         } else if (this.state != that.state) {
            false
         } else {
            this.rank == that.rank
         }
      }
   }

   fun markReady() {
      this.state = 22
   }

   fun isValid(): Boolean {
      // A default instance fails here, since state, rank and timestamp start at zero and a zero
      // timestamp counts as expired.
      return this.state > 0 && this.rank > 0 && this.unitId != null && !this.unitId!!.isEmpty() && this.token != null && !this.token!!.isEmpty() && !(this.price <= 0.0) && !this.isExpired
   }

   fun update(unit: String?, state: Int, rank: Int) {
      this.unitId = unit
      this.state = state
      this.rank = rank
   }

   val isRetryable: Boolean
      get() = this.state == 11 || this.state == 6 || this.state == 14

   val isExpired: Boolean
      get() {
         val now = System.currentTimeMillis()
         // 86,400,000 ms is 24 hours, so an entry with timestamp 0 is always expired, and one
         // stamped 25 hours ago is expired too.
         return now - this.timestamp > 86400000L
      }

   /**
    * 转换为RewardAdapter2
    */
   fun toBidInfo(): RewardAdapter2 {
      // The unit id, timestamp, state and rank are not carried over.
      val bidInfo = RewardAdapter2()
      bidInfo.setPrice(this.price)
      bidInfo.setToken(this.token)
      bidInfo.setPlacementId(this.placementId)
      bidInfo.setNetworkName(this.networkName)
      bidInfo.setExtra(this.extra)
      return bidInfo
   }

   /**
    * True only after markReady, or after update with state 22.
    */
   val isReady: Boolean
      get() = this.state == 22
}
