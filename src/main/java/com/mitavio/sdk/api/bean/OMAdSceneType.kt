package com.mitavio.sdk.api.bean

/**
 * Scene type passed to the mediation layer with each show, one per app ad type.
 */
enum class OMAdSceneType {
    OPEN,
    INTER,
    NATIVE,
    BANNER,
    REWARD;
}
