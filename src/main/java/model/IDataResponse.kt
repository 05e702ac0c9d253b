package model

/**
 * A response envelope whose payload [com.common.android.coroutinehttp.lib.TypedApi.flowDataResp]
 * unwraps; a null payload counts as an error.
 */
interface IDataResponse<D> {
    fun data(): D?
}
