/*
 * Pairs a stored ScanFood with its IdentifyFoodNetResp so both travel together as one Serializable
 * value.
 */
package com.evdanor.scanner.model.scanfood

import com.evdanor.scanner.network.entity.resp.IdentifyFoodNetResp

import java.io.Serializable

data class ScanFoodHelper(var scanFood: ScanFood, var identifyFoodResp: IdentifyFoodNetResp) :
    Serializable
