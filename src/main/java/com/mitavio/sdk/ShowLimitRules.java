/*
 * Keeps process-wide show rules in two static maps: per-scene flags keyed by scene type and then
 * ad type, and a count of allowed shows per report tag. checkShowAllowed matches a tag against the
 * regex and tag list in SdkGlobals.ruleConfig, choosing between them by its priority, and counts
 * each allowed show. isFrequencyCapped then reports a tag as capped once that count reaches 10
 * while the policy is on. The maps are plain LinkedHashMaps with no locking.
 */
package com.mitavio.sdk;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.Regex;

public abstract class ShowLimitRules {

    public static final LinkedHashMap<String, Integer> showCounts = new LinkedHashMap<>();

    public static final LinkedHashMap<Integer, Map<Integer, Boolean>> sceneShowFlags =
            new LinkedHashMap<>();

    public static void setSceneFlag(int type, int sceneType, boolean flag) {
        Map<Integer, Map<Integer, Boolean>> flags = sceneShowFlags;
        // The inner map is created on first use for a scene; setting ad type 3 and then ad type 4
        // on scene 7 fills one shared inner map.
        Map<Integer, Boolean> adTypeFlag = flags.get(sceneType);
        if (adTypeFlag == null) {
            adTypeFlag = new LinkedHashMap<>();
            flags.put(sceneType, adTypeFlag);
        }
        adTypeFlag.put(type, flag);
    }

    public static boolean getSceneFlag(int type, int sceneType) {
        Map<Integer, Map<Integer, Boolean>> flags = sceneShowFlags;
        Map<Integer, Boolean> adTypeFlag = flags.get(sceneType);
        // An unknown scene, or a known scene without this ad type, reads as false.
        if (adTypeFlag == null) {
            return false;
        }
        Boolean flag = adTypeFlag.get(type);
        return flag != null && flag;
    }

    public static boolean isFrequencyCapped(String reportTag) {
        // With the policy off, nothing is capped, whatever the counts.
        if (!isPolicyEnabled()) return false;
        // A tag counted 10 times is capped; at 9, the next check still passes.
        return !kotlin.text.x_2.B(reportTag) &&
                showCounts.getOrDefault(reportTag, 0) >= 10;
    }

    public static boolean isPolicyEnabled() {
        RemoteConfig.RuleConfig ruleConfig = SdkGlobals.ruleConfig;
        // A missing config or priority 0 turns the policy off.
        return ruleConfig != null && ruleConfig.getPriority() != 0;
    }

    public static boolean checkShowAllowed(String tag,
                                           String reportTag) {
        if (tag == null || kotlin.text.x_2.B(tag)) return false;

        RemoteConfig.RuleConfig ruleConfig = SdkGlobals.ruleConfig;
        // No config means no show is allowed, and nothing is counted.
        if (ruleConfig == null) return false;

        boolean allowed = false;
        // 1: regex only, 2: tags only, 3: regex or tags; anything else matches nothing
        switch (ruleConfig.getPriority()) {

            case 2:
                allowed = matchesAnyRule(tag, ruleConfig.getTags());
                break;

            case 3:
                String regex = ruleConfig.getTitle();
                boolean regexMatch = false;

                // 正则匹配
                if (regex != null && !kotlin.text.x_2.B(regex)) {
                    // An invalid pattern throws inside Regex; the exception is swallowed, so the
                    // regex side counts as no match and the tags alone decide.
                    try {
                        regexMatch = new Regex(regex).d(tag);
                    } catch (Exception ignored) {
                    }
                }

                // 正则 或 tags 匹配
                allowed = regexMatch || matchesAnyRule(tag, ruleConfig.getTags());
                break;

            case 1:
                String regex2 = ruleConfig.getTitle();
                // 正则匹配
                if (regex2 != null && !kotlin.text.x_2.B(regex2)) {
                    try {
                        allowed = new Regex(regex2).d(tag);
                    } catch (Exception ignored) {
                    }
                }
                break;

            default:
                break;
        }

        // Counting happens only on an allowed result, so the count grows toward the cap of 10 that
        // isFrequencyCapped checks.
        if (allowed && !kotlin.text.x_2.B(reportTag)) {
            int oldCount = showCounts.getOrDefault(reportTag, 0);
            showCounts.put(reportTag, oldCount + 1);
        }
        return allowed;
    }

    public static boolean matchesAnyRule(String title, List<String> tagList) {
        // A null or empty list matches nothing.
        if (tagList == null || tagList.isEmpty()) {
            return false;
        }
        for (String item : tagList) {
            boolean matched;
            // A null on only one side never matches.
            if (title != null && item != null) {
                matched = kotlin.text.u.l(title, item, true);
            } else {
                // two nulls count as equal
                matched = title == item;
            }
            if (matched)
                return true;
        }
        return false;
    }
}
