package poly.ad.core

/**
 * 广告类型. [All] stands for every type at once (load all); it has no scene type of its own.
 */
enum class ADType {
    OPEN,
    INTER,
    NATIVE,
    BANNER,
    REWARD,
    All;
}
