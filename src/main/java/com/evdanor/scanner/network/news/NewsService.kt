package com.evdanor.scanner.network.news

import com.evdanor.scanner.network.entity.BaseResponse
import com.evdanor.scanner.network.news.entity.LocalNewsReq
import com.evdanor.scanner.network.news.entity.NewsInfoList
import com.evdanor.scanner.network.news.entity.NewsInfoListResp
import com.evdanor.scanner.network.news.entity.NewsInfoReq
import com.evdanor.scanner.network.news.entity.NewsInfoResp
import com.evdanor.scanner.network.news.entity.PaperNews
import com.evdanor.scanner.network.news.entity.PaperNewsForCurDayResp
import com.evdanor.scanner.network.news.entity.PaperNewsForDayResp
import com.evdanor.scanner.network.news.entity.WeatherAlertsReq
import com.evdanor.scanner.network.news.entity.WeatherAlertsResp
import com.evdanor.scanner.network.news.entity.WeatherCurrentReq
import com.evdanor.scanner.network.news.entity.WeatherCurrentResp
import com.evdanor.scanner.network.news.entity.WeatherDetailReq
import com.evdanor.scanner.network.news.entity.WeatherDetailResp
import com.evdanor.scanner.network.news.entity.WeatherLocationResp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The news and weather host. The suspend calls go through NewsApi.requestNetResponse; the Call
 * ones are executed by their callers on a background thread.
 */
interface NewsService {

    /** News near the given position; token pages on from the previous list. */
    @POST("/api/news/localList")
    suspend fun localNewsList(@Body req: LocalNewsReq): BaseResponse<NewsInfoListResp>

    @POST("/api/news/info")
    suspend fun newsInfo(@Body req: NewsInfoReq): BaseResponse<NewsInfoResp>

    /** News for notifications; type 2 is the push list. */
    @POST("/api/news/forPush")
    suspend fun forPush(@Body req: NewsInfoList): BaseResponse<NewsInfoListResp>

    /** Today's paper for one kind of screen (0 recommend, 1 wake-up, 2 sleep). */
    @POST("/api/news/paperNews")
    fun paperNews(@Body req: PaperNews): Call<BaseResponse<PaperNewsForCurDayResp>>

    /** The papers of past days, grouped by day. */
    @POST("/api/news/paperNewsForDay")
    fun paperNewsForDay(@Body req: PaperNews): Call<BaseResponse<PaperNewsForDayResp>>

    /** Hot news of the current day. */
    @POST("/api/news/paperNewsForCurDay")
    fun paperNewsForCurDay(): Call<BaseResponse<PaperNewsForCurDayResp>>

    @POST("/api/weather/current")
    suspend fun getWeatherCurrent(@Body req: WeatherCurrentReq): BaseResponse<WeatherCurrentResp?>

    @POST("/api/weather/detail")
    suspend fun getWeatherDetail(@Body req: WeatherDetailReq): BaseResponse<WeatherDetailResp?>

    @POST("/api/weather/alerts")
    suspend fun getWeatherAlerts(@Body req: WeatherAlertsReq): BaseResponse<WeatherAlertsResp?>

    /** The city of the caller's IP address. */
    @POST("/api/weather/location")
    fun getLocation(): Call<BaseResponse<WeatherLocationResp>>
}
