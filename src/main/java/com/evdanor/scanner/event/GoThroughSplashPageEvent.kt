package com.evdanor.scanner.event

/**
 * 从splash页面走完了
 */
class GoThroughSplashPageEvent
