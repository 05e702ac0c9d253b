/*
 * Holds eight string fields of ad-source and tracking data, filled from a JSON object by the
 * second constructor and written back out by toJson under separate output keys from AdConfigKeys.
 * The JSON constructor fills every field, while the no-argument constructor leaves each field
 * null. TextUtils.isEmpty treats null and "" alike in every check here.
 */
package app.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMetadata {
    public String source;
    public String sourceDetail;
    public String trackingId;
    public String trackingRef;
    public String fallbackTag;
    public String tag;
    public String trackingCode;
    public String trackingExtra;

    public AdMetadata() {
    }

    /**
     * Each optString call has an empty-string fallback, so a key missing from the input gives ""
     * rather than null.
     */
    public AdMetadata(JSONObject json) {
        this.source = json.optString(AdConfigKeys.sourceKey, "");
        this.sourceDetail = json.optString(AdConfigKeys.sourceDetailKey, "");
        this.trackingId = json.optString(AdConfigKeys.trackingIdKey, "");
        this.trackingRef = json.optString(AdConfigKeys.trackingRefKey, "");
        this.fallbackTag = json.optString(AdConfigKeys.fallbackTagKey, "");
        this.tag = json.optString(AdConfigKeys.tagKey, "");
        this.trackingCode = json.optString(AdConfigKeys.trackingCodeKey, "");
        this.trackingExtra = json.optString(AdConfigKeys.trackingExtraKey, "");
    }

    /**
     * Each field is written only when its output key in AdConfigKeys is non-empty, so blanking a
     * key there drops that field from the result. trackingExtra is the one field written under the
     * same key it is read from.
     */
    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AdConfigKeys.sourceDetailOutKey)) {
                result.put(AdConfigKeys.sourceDetailOutKey, this.sourceDetail);
            }

            // The fallback tag is only written when no usable tag is present
            if ((TextUtils.isEmpty(this.tag) || "null".equalsIgnoreCase(this.tag)) && !TextUtils.isEmpty(AdConfigKeys.fallbackTagOutKey)) {
                result.put(AdConfigKeys.fallbackTagOutKey, this.fallbackTag);
            }

            if (!TextUtils.isEmpty(AdConfigKeys.trackingCodeOutKey)) {
                result.put(AdConfigKeys.trackingCodeOutKey, this.trackingCode);
            }

            if (!TextUtils.isEmpty(AdConfigKeys.trackingIdOutKey)) {
                result.put(AdConfigKeys.trackingIdOutKey, this.trackingId);
            }

            if (!TextUtils.isEmpty(AdConfigKeys.trackingRefOutKey)) {
                result.put(AdConfigKeys.trackingRefOutKey, this.trackingRef);
            }

            if (!TextUtils.isEmpty(AdConfigKeys.tagOutKey)) {
                result.put(AdConfigKeys.tagOutKey, this.tag);
            }

            if (!TextUtils.isEmpty(AdConfigKeys.sourceOutKey)) {
                result.put(AdConfigKeys.sourceOutKey, this.source);
            }

            if (!TextUtils.isEmpty(AdConfigKeys.trackingExtraKey)) {
                result.put(AdConfigKeys.trackingExtraKey, this.trackingExtra);
            }

            return result;
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked, so callers never receive a partly
            // filled object.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true if any of trackingId, trackingRef, trackingCode or trackingExtra is non-empty.
     * source, sourceDetail, tag and fallbackTag are not checked, so an instance with only tag set
     * returns false.
     */
    public boolean hasTrackingIds() {
        if (!TextUtils.isEmpty(this.trackingId)) {
            return true;
        } else if (!TextUtils.isEmpty(this.trackingRef)) {
            return true;
        } else if (!TextUtils.isEmpty(this.trackingCode)) {
            return true;
        } else {
            return !TextUtils.isEmpty(this.trackingExtra);
        }
    }

    @Override
    public String toString() {
        // Always yields an empty string, so logging an instance shows none of its fields.
        return "";
    }
}
