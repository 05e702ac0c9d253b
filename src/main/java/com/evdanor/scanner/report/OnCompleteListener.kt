/*
 * A one-method interface; implementers receive only a Boolean through onLoad, with no error detail
 * or loaded data.
 */
package com.evdanor.scanner.report

/**
 * 加载完成时的回调，告知是否成功
 */
interface OnCompleteListener {
  fun onLoad(isSuccess: Boolean)
}
