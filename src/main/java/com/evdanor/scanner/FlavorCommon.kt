package com.evdanor.scanner

/**
 * The flavor this build ships (ScanApp.flavor). It keeps every IFlavorCommon default except the
 * notification consent page, which a first start shows before the language page.
 */
class FlavorCommon : IFlavorCommon {
    override fun isDefaultShowNoticeConfirm() = true
}
