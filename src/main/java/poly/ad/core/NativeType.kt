package poly.ad.core

/**
 * 原生广告样式: each constant names one native template (list, card, full screen...). The
 * _Night variants are the dark-theme forms of the same template. A list adapter may use the
 * ordinal as its item view type.
 */
enum class NativeType {
    Native1,
    Native1_Night,
    Native1_1,
    Native1_1_Night,
    Native2,
    Native2_Night,
    Native4,
    Native6,
    Native7,
    Native8,
    Native9,
    Native9_1,
    Native9_3,
    Native11,
    Native12,
    NativeBanner,
    NativeInters,
    NativeOpen;
}
