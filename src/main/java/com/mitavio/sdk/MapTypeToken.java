/*
 * Gson TypeToken that keeps the generic type Map<Integer, List<? extends Double>> available at
 * runtime so Gson can deserialize into it despite erasure.
 */
package com.mitavio.sdk;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<Integer, List<? extends Double>>> {
}
