package network

/**
 * Options of one flow request in [com.common.android.coroutinehttp.lib.BaseApi.flowResp]; a retry
 * hands the same object on.
 */
class FlowRequestOptions
