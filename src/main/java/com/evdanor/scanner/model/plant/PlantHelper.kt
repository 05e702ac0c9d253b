/*
 * Pairs a stored Plant with its identification response so both travel together.
 */
package com.evdanor.scanner.model.plant

import com.evdanor.scanner.network.entity.resp.IdentifyPlantNetResp
import java.io.Serializable

data class PlantHelper(
    var plant:Plant, //数据库中的
    var identifyPlantNetResp: IdentifyPlantNetResp
): Serializable
