package com.evdanor.scanner.event

/**
 * 切换tab事件
 * @property type Int
 */
class CurrencySwitchTab(val type: Int)
