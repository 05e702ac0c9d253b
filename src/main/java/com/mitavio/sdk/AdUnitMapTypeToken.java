/*
 * Captures the generic type Map<Integer, List<? extends CacheInfo>> so Gson can deserialize into
 * it.
 */
package com.mitavio.sdk;

import app.ads.CacheInfo;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class AdUnitMapTypeToken extends TypeToken<Map<Integer, List<? extends CacheInfo>>> {
}
