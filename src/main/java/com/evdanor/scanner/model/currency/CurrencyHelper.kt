/*
 * Pairs a stored Currency row with an IdentifyCurrencyNetResp as one Serializable value.
 */
package com.evdanor.scanner.model.currency

import com.evdanor.scanner.network.entity.resp.IdentifyCurrencyNetResp
import java.io.Serializable

data class CurrencyHelper(
    var currency: Currency,
    var identifyCurrencyNetResp: IdentifyCurrencyNetResp
) : Serializable
