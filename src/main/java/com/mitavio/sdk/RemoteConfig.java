/*
 * Gson model of a remote configuration tree. The root holds a PlacementGroup; the group holds
 * placements, networks and a StrategyConfig; each network holds LoadConfigs; the strategy holds a
 * RuleConfig, thresholds and ad units. JSON keys are bound through short SerializedName values, so
 * Java fields can be renamed freely but changing a serialized name breaks parsing. Every class has
 * an implicit no-arg constructor that Gson uses, so field initializers act as defaults for absent
 * keys, while absent lists and objects stay null.
 */
package com.mitavio.sdk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RemoteConfig {
   @SerializedName("n3tc")
   private boolean enabled = true;
   @SerializedName("uwoc")
   private int status;
   @SerializedName("nzn8")
   private RemoteConfig.PlacementGroup strategy;

   public final RemoteConfig.PlacementGroup getStrategy() {
      return this.strategy;
   }

   public static final class AdUnitConfig {
      /**
       * Same serialized key as NetworkConfig.weight and ThresholdConfig.weight, but it defaults to
       * 0 here instead of 2 or -1.
       */
      @SerializedName("czz0")
      private int weight;
      @SerializedName("c282")
      @NotNull
      private String adUnitId = "";

      public final int getWeight() {
         return this.weight;
      }

      @NotNull
      public final String getAdUnitId() {
         return this.adUnitId;
      }
   }

   public static final class LoadConfig {
      @SerializedName("o7xg")
      @NotNull
      private String placement = "";
      @SerializedName("mac2")
      private int loadCount;
      @SerializedName("xfnu")
      private int cacheSize;
      /**
       * Shares its key with PlacementConfig.priority and has the same default of 4.
       */
      @SerializedName("kq7g")
      private int priority = 4;
      @SerializedName("a2r8")
      private int pageSize;
      @SerializedName("oywh")
      private int bufferSize;
      /**
       * A long, unlike the other counters here, so large millisecond values parse without
       * overflow.
       */
      @SerializedName("fwig")
      private long timeoutMs;
      /**
       * Defaults to 2 when absent, whereas maxRetry defaults to 0.
       */
      @SerializedName("l40f")
      private int retryLimit = 2;
      @SerializedName("twar")
      private int maxRetry;
      @SerializedName("et4t")
      private double ratio;
      @SerializedName("zqv5")
      private int refreshSeconds;

      public final int getBufferSize() {
         return this.bufferSize;
      }

      public final int getCacheSize() {
         return this.cacheSize;
      }

      public final int getPageSize() {
         return this.pageSize;
      }

      public final int getLoadCount() {
         return this.loadCount;
      }

      @NotNull
      public final String getPlacement() {
         return this.placement;
      }

      public final double getRatio() {
         return this.ratio;
      }

      public final int getRefreshSeconds() {
         return this.refreshSeconds;
      }

      public final int getRetryLimit() {
         return this.retryLimit;
      }

      public final long getTimeoutMs() {
         return this.timeoutMs;
      }

      public final int getPriority() {
         return this.priority;
      }

      public final int getMaxRetry() {
         return this.maxRetry;
      }
   }

   public static final class NetworkConfig {
      /**
       * sequence and weight both default to 2 when their keys are absent.
       */
      @SerializedName("ohhk")
      private int sequence = 2;
      @SerializedName("czz0")
      private int weight = 2;
      /**
       * Null when absent rather than an empty list.
       */
      @SerializedName("y8o7")
      private List<RemoteConfig.LoadConfig> loadConfigs;
      /**
       * Uses the same key string that AppOpenAdAdapter.load reads its token from in the params
       * map.
       */
      @SerializedName("wbwe")
      @NotNull
      private String adId = "";
      @SerializedName("mb2r")
      private int maxLoad;

      public final String getAdId() {
         return this.adId;
      }

      public final List<RemoteConfig.LoadConfig> getLoadConfigs() {
         return this.loadConfigs;
      }

      public final int getMaxLoad() {
         return this.maxLoad;
      }

      public final int getSequence() {
         return this.sequence;
      }

      public final int getWeight() {
         return this.weight;
      }
   }

   public static final class PlacementConfig {
      @SerializedName("m8og")
      @NotNull
      private String placement = "";
      @SerializedName("kq7g")
      private int priority = 4;

      @NotNull
      public final String getPlacement() {
         return this.placement;
      }

      public final int getPriority() {
         return this.priority;
      }
   }

   public static final class PlacementGroup {
      /**
       * All three members stay null if their keys are absent.
       */
      @SerializedName("rh7n")
      private List<RemoteConfig.PlacementConfig> placements;
      @SerializedName("nope")
      private List<RemoteConfig.NetworkConfig> networks;
      @SerializedName("f8sg")
      private RemoteConfig.StrategyConfig strategy;

      public final List<RemoteConfig.NetworkConfig> getNetworks() {
         return this.networks;
      }

      public final List<RemoteConfig.PlacementConfig> getPlacements() {
         return this.placements;
      }

      public final RemoteConfig.StrategyConfig getStrategy() {
         return this.strategy;
      }
   }

   public static final class StrategyConfig {
      /**
       * ceiling defaults to -1.0, floor to 1.0 and mode to 1.
       */
      @SerializedName("er94")
      private double ceiling = -1.0D;
      @SerializedName("jnas")
      private double floor = 1.0D;
      @SerializedName("u2nn")
      private int mode = 1;
      @SerializedName("bprn")
      private RemoteConfig.RuleConfig rule;
      /**
       * thresholds and adUnits are null when absent, so getThresholds and getAdUnits can return
       * null.
       */
      @SerializedName("npt1")
      private List<RemoteConfig.ThresholdConfig> thresholds;
      @SerializedName("lawa")
      private List<RemoteConfig.AdUnitConfig> adUnits;
      @SerializedName("cknp")
      private int limit;

      public final List<RemoteConfig.AdUnitConfig> getAdUnits() {
         return this.adUnits;
      }

      public final double getFloor() {
         return this.floor;
      }

      public final int getLimit() {
         return this.limit;
      }

      public final int getMode() {
         return this.mode;
      }

      public final RemoteConfig.RuleConfig getRule() {
         return this.rule;
      }

      public final List<RemoteConfig.ThresholdConfig> getThresholds() {
         return this.thresholds;
      }
   }

   public static final class RuleConfig {
      /**
       * Defaults to -1 when absent; tags and title stay null.
       */
      @SerializedName("m6fd")
      private int priority = -1;
      @SerializedName("xgov")
      private List<String> tags;
      @SerializedName("efvv")
      private String title;

      public final int getPriority() {
         return this.priority;
      }

      public final List<String> getTags() {
         return this.tags;
      }

      public final String getTitle() {
         return this.title;
      }
   }

   public static final class ThresholdConfig {
      @SerializedName("jh9s")
      @NotNull
      private String key = "";
      /**
       * Numeric members default to -1 or -1.0, marking a value the JSON did not supply.
       */
      @SerializedName("czz0")
      private int weight = -1;
      @SerializedName("v2ch")
      private double minPrice = -1.0D;
      @SerializedName("mz0p")
      private double maxPrice = -1.0D;
      @SerializedName("zo21")
      private double ratio = -1.0D;

      @NotNull
      public final String getKey() {
         return this.key;
      }

      public final double getMinPrice() {
         return this.minPrice;
      }

      public final int getWeight() {
         return this.weight;
      }
   }
}
