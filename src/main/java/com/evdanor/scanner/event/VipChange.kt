package com.evdanor.scanner.event

/**
 * vip变化
 */
class VipChange(val isVip: Boolean)
