/*
 * Maps numeric article type codes to enum entries with titles from string resources.
 */
package com.evdanor.scanner.model

import com.evdanor.scanner.R
import com.evdanor.scanner.CTX as ApplicationContextProvider

enum class ArticlesType(val type:Int, val strId:Int){
    ALL(0, R.string.App_All),
    News(102, R.string.App_Message);
    /**
     * Read through the app context on every access rather than cached.
     */
    val title get() = ApplicationContextProvider.getContext().resources.getString(strId)
    companion object{
        fun fromType(type: Int):ArticlesType{
           // Unknown codes fall back to ALL, so fromType(102) gives News and fromType(5) gives
           // ALL.
           return values().firstOrNull { it.type == type } ?: ALL
        }
    }
}
