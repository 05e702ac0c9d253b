package com.evdanor.scanner.event

/**
 * 获取到奖励
 */
class RewardUnlock
