/*
 * Wraps a nullable list of PloyEntity items, so callers must handle null.
 */
package com.evdanor.scanner.network.entity.resp

import java.util.ArrayList

class PushPloyResp(val list: ArrayList<PloyEntity>?)
