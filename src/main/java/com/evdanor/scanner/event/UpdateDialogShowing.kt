package com.evdanor.scanner.event

/**
 * 更新dialog是否显示
 * @property showing Boolean
 */
class UpdateDialogShowing(var showing: Boolean)
