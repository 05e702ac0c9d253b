/*
 * Gson-mapped response body whose fields use short serialized keys; only the data section, a
 * SegmentConfig, is exposed, through getData.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public final class ApiResponse {
   @SerializedName("code")
   private int statusCode;
   @SerializedName("x431")
   private String message;
   @SerializedName("jh9s")
   private String token;
   @SerializedName("n3tc")
   private boolean success;
   @SerializedName("nzn8")
   private SegmentConfig data;

   /**
    * Returns null when the response carried no data key.
    */
   public final SegmentConfig getData() {
      return this.data;
   }

   @Override
   public final String toString() {
      return "";
   }
}
