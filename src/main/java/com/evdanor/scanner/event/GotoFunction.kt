package com.evdanor.scanner.event

/**
 * 去某个功能
 * @property function String
 * @property fromPush Boolean 通知栏过来需要true
 */
class GotoFunction(val function: String, var fromPush: Boolean = true)
