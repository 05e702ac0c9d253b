/*
 * Static helpers wrapping Android and java.time factory calls: fixed-pattern DateTimeFormatter
 * builders in year-first, month-first, day-first, Chinese- and Korean-style layouts, a fallback
 * notification channel, waveform vibration effects, and receiver registration with an explicit
 * export flag. Each formatter method builds a new instance on every call rather than caching one.
 */
package com.google.firebase.messaging;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.VibrationEffect;

import java.time.format.DateTimeFormatter;

public abstract class e {
    public static DateTimeFormatter A() {
        // ISO-style local date-time with a literal T and no fractional seconds or zone.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    }

    public static DateTimeFormatter B() {
        return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    }

    public static DateTimeFormatter C() {
        return DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm:ss");
    }

    public static DateTimeFormatter D() {
        // Unlike C, hours, minutes and seconds are unpadded, so 09:05:03 prints as 9时5分3秒.
        return DateTimeFormatter.ofPattern("yyyy年M月d日 H时m分s秒");
    }

    public static DateTimeFormatter o() {
        return DateTimeFormatter.ofPattern("MM/dd/yyyy");
    }

    public static DateTimeFormatter q() {
        return DateTimeFormatter.ofPattern("yyyy년M월d일 HH:mm:ss");
    }

    public static DateTimeFormatter r() {
        return DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
    }

    public static DateTimeFormatter s() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
    }

    public static DateTimeFormatter t() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
    }

    public static DateTimeFormatter u() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
    }

    public static DateTimeFormatter v() {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy");
    }

    public static DateTimeFormatter x() {
        return DateTimeFormatter.ofPattern("dd.MM.yyyy");
    }

    public static DateTimeFormatter y() {
        return DateTimeFormatter.ofPattern("dd-MM-yyyy");
    }

    public static DateTimeFormatter z() {
        // Includes milliseconds, e.g. 2024-01-02 03:04:05.678 style output.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
    }

    public static NotificationChannel a(String name) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the channel id is fixed, so
        // repeated calls describe the same channel.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static VibrationEffect b(long[] timings) {
        // Repeat index -1 plays the timings pattern once and stops.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static VibrationEffect c(long[] timings, int[] amplitudes) {
        // Repeat index 0 loops the whole pattern from its first entry until cancelled; timings and
        // amplitudes must have equal length or createWaveform throws IllegalArgumentException.
        return VibrationEffect.createWaveform(timings, amplitudes, 0);
    }

    public static void j(NotificationChannel notificationChannel) {
        // Null sound and attributes make the channel silent; this only takes effect if done before
        // the channel is created, since the app cannot change an existing channel's sound.
        notificationChannel.setSound(null, null);
    }

    public static void l(android.app.Activity loadingActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so broadcasts from other apps do not reach this
        // receiver.
        loadingActivity.registerReceiver(broadcastReceiver, intentFilter, 4);
    }

    public static void m(android.app.Activity basePushActivity, BroadcastReceiver receiver, IntentFilter intentFilter) {
        // Flag 2 is Context.RECEIVER_EXPORTED, so other apps may send broadcasts that match the
        // filter to this receiver.
        basePushActivity.registerReceiver(receiver, intentFilter, 2);
    }
}
