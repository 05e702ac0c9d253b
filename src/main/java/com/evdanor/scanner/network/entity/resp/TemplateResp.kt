/*
 * Wraps a list of templates, which is null when none is supplied.
 */
package com.evdanor.scanner.network.entity.resp

data class TemplateResp(
    val list: List<TemplateItem>? = null
)
