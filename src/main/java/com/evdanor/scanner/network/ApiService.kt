/*
 * Declares the Retrofit endpoints the app calls. Each is a suspend function, so callers run it in
 * a coroutine while Retrofit builds the request from the annotations. Most paths are relative to
 * the client's base URL and return the BaseResponse wrapper. Calls to external services use
 * absolute URLs and return those services' own types unwrapped. Uploads go either as a PUT to a
 * caller-supplied URL or as multipart POSTs.
 */
package com.evdanor.scanner.network

import com.evdanor.scanner.network.entity.BaseResponse
import com.evdanor.scanner.network.entity.req.AddScanCountReq
import com.evdanor.scanner.network.entity.req.CouponsReq
import com.evdanor.scanner.network.entity.req.CurrencyListReq
import com.evdanor.scanner.network.entity.req.CurrencyReq
import com.evdanor.scanner.network.entity.req.DeepLinkReq
import com.evdanor.scanner.network.entity.req.FCMReq
import com.evdanor.scanner.network.entity.req.FeedbackReq
import com.evdanor.scanner.network.entity.req.FoodReq
import com.evdanor.scanner.network.entity.req.GcsTokenReq
import com.evdanor.scanner.network.entity.req.ImageResourceListReq
import com.evdanor.scanner.network.entity.req.InitReq
import com.evdanor.scanner.network.entity.req.ScanFoodReq
import com.evdanor.scanner.network.entity.req.ScannerBoxReq
import com.evdanor.scanner.network.entity.req.UpdateAfInfoReq
import com.evdanor.scanner.network.entity.resp.AuthResp
import com.evdanor.scanner.network.entity.resp.CheckVersionResp
import com.evdanor.scanner.network.entity.resp.CouponsListResp
import com.evdanor.scanner.network.entity.resp.CouponsTypeList
import com.evdanor.scanner.network.entity.resp.CurrencyListResp
import com.evdanor.scanner.network.entity.resp.DeepLinkResp
import com.evdanor.scanner.network.entity.resp.EncrypDataResp
import com.evdanor.scanner.network.entity.resp.FCMTokenResp
import com.evdanor.scanner.network.entity.resp.FeedbackResp
import com.evdanor.scanner.network.entity.resp.FoodInfoListResp
import com.evdanor.scanner.network.entity.resp.FoodsResp
import com.evdanor.scanner.network.entity.resp.GcsResp
import com.evdanor.scanner.network.entity.resp.IdentifyCurrencyNetResp
import com.evdanor.scanner.network.entity.resp.IdentifyCurrencyResp
import com.evdanor.scanner.network.entity.resp.IdentifyFoodResp
import com.evdanor.scanner.network.entity.resp.IdentifyPlantNetResp
import com.evdanor.scanner.network.entity.resp.ImageResourceResp
import com.evdanor.scanner.network.entity.resp.PushPloyResp
import com.evdanor.scanner.network.entity.resp.QrcodeStyleTemplateResp
import com.evdanor.scanner.network.entity.resp.QueryPayGoodsResp
import com.evdanor.scanner.network.entity.resp.ShopWebsiteResp
import com.evdanor.scanner.network.entity.resp.TemplateResp
import com.evdanor.scanner.network.entity.resp.UserPowerResp
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.MultipartBody
import okhttp3.RequestBody

const val AUTH_API = "/open/func/AyVhjo"

interface ApiService {

    @POST(AUTH_API)
    suspend fun init(@Body req: InitReq): BaseResponse<AuthResp>

    @POST("/api/user/getClientPushStrategy")
    suspend fun getFcmClientPushStrategy(): BaseResponse<PushPloyResp>

    @POST("/api/user/fcmToken")
    suspend fun postFCMToken(@Body req: FCMReq): BaseResponse<FCMTokenResp>

    @PUT
    suspend fun putFileToService(
        @Url url: String,
        @Header("Authorization") contentRange: String,
        @Body body: okhttp3.RequestBody
    ): Response<Void>

    @POST("/api/file/token")
    suspend fun getGcsToken(@Body bean: GcsTokenReq): BaseResponse<GcsResp>

    /**
     * Void as the data type means the reply carries no usable payload beyond the wrapper.
     */
    @POST("/api/sys/scannerBox")
    suspend fun scannerBox(@Body bean: ScannerBoxReq): BaseResponse<Void>

    @POST("/api/content/imageResourceList")
    suspend fun imageResourceList(@Body bean: ImageResourceListReq): BaseResponse<ImageResourceResp>

    @POST("/api/content/businessCardList")
    suspend fun businessCardList(): BaseResponse<TemplateResp>

    @POST("/api/sys/deepLink")
    suspend fun uploadDeepLink(@Body bean: DeepLinkReq): BaseResponse<DeepLinkResp>

    @POST("/api/sys/styleTemplateList")
    suspend fun obtainQrcodeStyleTemplateList(): BaseResponse<QrcodeStyleTemplateResp>


    @POST("/api/user/addScanCount")
    suspend fun addScanCount(@Body bean: AddScanCountReq): BaseResponse<Void>

    @POST("/api/pay/queryPayGoods")
    suspend fun queryPayGoods(): BaseResponse<QueryPayGoodsResp>


    /**
     * Without a leading slash, this path and getUserPower's resolve against the base URL's own
     * path, while "/api/..." paths resolve from the host root. With a base path of v1/, this call
     * hits v1/api/user/updateAfInfo, but addScanCount hits /api/user/addScanCount.
     */
    @POST("api/user/updateAfInfo")
    suspend fun updateAfInfo(@Body reqData: UpdateAfInfoReq): BaseResponse<Void>

    @POST("api/pay/getUserPower")
    suspend fun getUserPower(): BaseResponse<UserPowerResp>

    @POST("/api/sys/getConfig")
    suspend fun getConfig(): BaseResponse<EncrypDataResp>

    @POST("/api/content/foodInfoList")
    suspend fun foodInfoList(@Body reqData: FoodReq): BaseResponse<FoodInfoListResp>

    @POST("/api/content/currencyList")
    suspend fun currencyList(@Body reqData: CurrencyListReq): BaseResponse<CurrencyListResp>


    @POST("/open/func/DohSxp")
    suspend fun feedback(@Body reqData: FeedbackReq): BaseResponse<FeedbackResp>

    @POST("/open/func/HipOwq")
    suspend fun shopWebsiteList(): BaseResponse<ShopWebsiteResp>


    @POST("/open/func/nlPMrg")
    suspend fun checkVersion(): BaseResponse<CheckVersionResp>

    /**
     * The absolute URL overrides the base URL, and productCode replaces {code} after URL encoding.
     * The reply is the service's own JSON, so it is not wrapped in BaseResponse.
     */
    @GET("https://world.openfoodfacts.org/api/v3/product/{code}.json")
    suspend fun foodsSearch(@Path("code") productCode: String): FoodsResp

    @POST("/api/ai/foodAnalysis")
    suspend fun foodAnalysis(@Body reqData: ScanFoodReq): BaseResponse<IdentifyFoodResp>


    /**
     * The key travels in a custom header, and the CurrencyReq body is serialized by the client's
     * converter.
     */
    @POST("https://api.numista.com/api/v3/search_by_image")
    suspend fun identifyCurrencyNet(
        @Header("Numista-API-Key") apiKey: String,
        @Body imageRequest: CurrencyReq
    ): IdentifyCurrencyNetResp

    /**
     * The fixed query string in the annotation is kept and api-key is appended to it. Each
     * MultipartBody.Part in the list is sent as one part with its own headers.
     */
    @Multipart
    @POST("https://my-api.plantnet.org/v2/identify/all?include-related-images=true&no-reject=false&lang=en")
    suspend fun identifyPlantNet(
        @Query("api-key") apiKey: String,
        @Part image: List<MultipartBody.Part>

    ): IdentifyPlantNetResp

    @Multipart
    @POST("/api/image/coinCheck")
    suspend fun coinCheck(
        @Part("token") token: RequestBody,
        @Part("device_id") deviceId: RequestBody,
        @Part("app_version") appVersion: RequestBody,
        @Part("package_name") packageName: RequestBody,
        @Part("lang") lang: RequestBody,
        @Part("category") category: RequestBody,
        @Part("mime_type") mimeType: RequestBody,
        @Part file1: MultipartBody.Part,
        @Part file2: MultipartBody.Part
    ): BaseResponse<IdentifyCurrencyResp>

    @POST("/api/content/couponsList")
    suspend fun couponsList(@Body reqData: CouponsReq): BaseResponse<CouponsListResp>

    @POST("/api/content/couponsTypeList")
    suspend fun couponsTypeList(): BaseResponse<CouponsTypeList>

    /**
     * Same request and response types as couponsList; only the path differs.
     */
    @POST("/api/content/couponsListV2")
    suspend fun couponsListV2(@Body reqData: CouponsReq): BaseResponse<CouponsListResp>

    /**
     * Like couponsTypeList but on the V2 path, returning the same CouponsTypeList type.
     */
    @POST("/api/content/couponsTypeListV2")
    suspend fun couponsTypeListV2(): BaseResponse<CouponsTypeList>

}
