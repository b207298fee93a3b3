/*
 * Declares the HTTP endpoints as Retrofit service interfaces nested in an otherwise empty class,
 * each with one addParams method that returns an unexecuted Call. A Retrofit instance turns an
 * interface into an implementation. The caller then executes or enqueues the Call and reads the
 * typed response. Most endpoints carry their arguments as URL path segments. A few post form
 * fields, a converted object or a prebuilt request body. Paths without a leading slash resolve
 * against the base URL of whichever Retrofit instance creates the interface.
 */
package com.cyriro.mygoodfeel.module

import com.cyriro.mygoodfeel.model.ApiResponse
import com.cyriro.mygoodfeel.model.SSOLoginCheckResponse
import com.cyriro.mygoodfeel.model.SSOLogout
import com.cyriro.mygoodfeel.model.SSOUserDetailResult
import com.cyriro.mygoodfeel.model.SfmcClientRequest
import com.cyriro.mygoodfeel.model.SfmcClientResponse
import com.cyriro.mygoodfeel.model.SfmcDeviceRequest

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

class RetrofitApi {
    /**
     * A Retrofit Call can run only once, so each connection check needs a fresh addParams call or
     * a clone of the previous Call.
     */
    interface ApiConnectionCheck {
        @GET("ApiconnectionCheck")
        fun addParams(): Call<ApiResponse>
    }

    /**
     * Placeholders bind by annotation name, not by Kotlin name, so the userId argument fills
     * {InfoType}. Retrofit percent-encodes each value, so a "/" inside an id stays within one
     * segment.
     */
    interface ApiFirstLoginChk {
        @GET("ApiAppFirstLoginChk/{InfoType}/{DeviceId}/{OsType}/{UserType}")
        fun addParams(@Path("InfoType") userId: String,
                      @Path("DeviceId") deviceId: String,
                      @Path("OsType") osType: String,
                      @Path("UserType") userType: String): Call<ApiResponse>
    }

    interface ApiGetUserInfo {
        @GET("ApiGetAppUserInfo/{InfoType}/{DeviceId}/{OsType}")
        fun addParams(@Path("InfoType") userId: String,
                      @Path("DeviceId") deviceId: String,
                      @Path("OsType") osType: String): Call<ApiResponse>
    }

    /**
     * No leading slash, so the path is appended to the base URL's own path; the login key travels
     * as a form field in the body rather than in the URL.
     */
    interface ApiLogOut {
        @FormUrlEncoded
        @POST("api/v1/logout")
        fun addParams(
                @Field("login_key") loginKey: String): Call<SSOLogout>
    }

    interface ApiGetVersionInfo {
        @GET("ApiGetVersionInfo/{OsType}")
        fun addParams(@Path("OsType") osType: String): Call<ApiResponse>
    }

    interface ApiSetAppTermAgree {
        /**
         * Kotlin call arguments are positional and all share the type String, so swapping two
         * consent values still compiles but sends each value in the other's segment.
         */
        @GET("ApiSetAppTermAgree/{InfoType}/{AppTermAgreeYN}/{PersonalDataAgreeYN}/{BodyDataAgreeYN}/{MarketingAgreeYN}")
        fun addParams(@Path("InfoType") userNo: String,
                      @Path("AppTermAgreeYN") appTermAgreeYN: String,
                      @Path("PersonalDataAgreeYN") personalDataAgreeYN: String,
                      @Path("BodyDataAgreeYN") bodyDataAgreeYN: String,
                      @Path("MarketingAgreeYN") marketingAgreeYN: String
        ): Call<ApiResponse>
    }

    interface ApiGetAppTermAgree {
        @GET("ApiGetAppTermAgree/{InfoType}")
        fun addParams(@Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiSetMarketingPushInfo {
        @GET("ApiSetMarketingPushInfo/{InfoType}/{MarketingPushYN}")
        fun addParams(@Path("InfoType") userNo: String, @Path("MarketingPushYN") marketingPushYN: String): Call<ApiResponse>
    }

    interface ApiGetHomeInfo {
        @GET("ApiGetHomeInfo/{InfoType}/{UserStatus}/{TargetDt}")
        fun addParams(@Path("InfoType") userNo: String, @Path("UserStatus") userStatus: String,
                      @Path("TargetDt") targetDt: String): Call<ApiResponse>
    }

    interface ApiGetMonthlyCycleDiaryData {
        /**
         * The template spells {TarGetDt} and the annotation must match it exactly; Retrofit checks
         * placeholder names when it first parses the method and throws if one is unmatched.
         */
        @GET("ApiGetMonthlyCycleDiaryData/{InfoType}/{TarGetDt}/{UserStatus}")
        fun addParams(@Path("InfoType") userNo: String, @Path("TarGetDt") targetDt: String,
                      @Path("UserStatus") userStatus: String): Call<ApiResponse>
    }

    interface ApiGetEasyCycleDiaryCheck {
        @GET("ApiGetEasyCycleDiaryCheck/{InfoType}/{StartDt}/{EndDt}")
        fun addParams(@Path("InfoType") userNo: String, @Path("StartDt") startDt: String,
                      @Path("EndDt") endDt: String): Call<ApiResponse>
    }

    interface ApiSetEasyCycleDiaryData {
        /**
         * Same path shape as ApiGetEasyCycleDiaryCheck under a different endpoint name; this write
         * also goes out as a GET with its data in the path.
         */
        @GET("ApiSetEasyCycleDiaryData/{InfoType}/{StartDt}/{EndDt}")
        fun addParams(@Path("InfoType") userNo: String, @Path("StartDt") startDt: String,
                      @Path("EndDt") endDt: String): Call<ApiResponse>
    }

    interface ApiGetCycleDailyData {
        @GET("ApiGetCycleDailyData/{InfoType}/{TarGetDt}/{UserStatus}")
        fun addParams(@Path("InfoType") userNo: String, @Path("TarGetDt") targetDt: String,
                      @Path("UserStatus") userStatus: String): Call<ApiResponse>
    }

    /**
     * Form-encoded POST with 19 fields, every one a non-null String, so each answer must be given
     * as some string. Retrofit percent-encodes the values, so Memo text can be passed unescaped.
     */
    interface ApiSetCycleDiaryData {
        @FormUrlEncoded
        @POST("ApiSetCycleDiaryData")
        fun addParams(
                @Field("InfoType") userNo: String,
                @Field("MenstrualCd") mensesCd: String,
                @Field("SexYN") sexYN: String,
                @Field("DrugYN") drugYN: String,
                @Field("DrugNewYN") drugNewYN: String,
                @Field("MenstrualPainYN") menstrualPainYN: String,
                @Field("FeverYN") feverYN: String,
                @Field("TroubleYN")troubleYN: String,
                @Field("EdibleChangeYN") edibleChangeYN: String,
                @Field("ConstipationYN") constipationYN: String,
                @Field("DiarrheaYN") diarrheaYN: String,
                @Field("MusclePainYN") musclePainYN: String,
                @Field("ChestPainYN") chestPainYN: String,
                @Field("FatigueYN") fatigueYN: String,
                @Field("IndigestionYN") indigestionYN: String,
                @Field("EmotionUpDownYN") emotionUpDownYN: String,
                @Field("Weight") weight: String,
                @Field("Memo") memo: String,
                @Field("CycleinfoDt") cycleinfoDt: String): Call<ApiResponse>
    }

    interface ApiGetUserBasicsInfo {
        @GET("ApiGetUserBasicsInfo/{InfoType}")
        fun addParams(@Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiSetUserBasicsInfo {
        /**
         * Age and the averages travel as path strings, so the caller formats them before the call;
         * the five segments follow the template order regardless of argument names.
         */
        @GET("ApiSetUserBasicsInfo/{InfoType}/{Age}/{LastEndMenstrualDay}/{AvgMenstrualPeriod}/{AvgMenstrualRepeatCycle}")
        fun addParams(@Path("InfoType") userNo: String, @Path("Age") age: String,
                      @Path("LastEndMenstrualDay") lastEndMenstrualDay: String,
                      @Path("AvgMenstrualPeriod") avgMenstrualPeriod: String,
                      @Path("AvgMenstrualRepeatCycle") avgMenstrualRepeatCycle: String): Call<ApiResponse>
    }

    interface ApiGetAppStoreInfo {
        @GET("ApiGetAppStoreInfo/{InfoType}")
        fun addParams(@Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiGetEventList {
        @GET("ApiGetEventList/{InfoType}")
        fun addParams(@Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiGetEventListPaging {
        /**
         * Unlike most endpoints here, CategoryCd comes before InfoType in the path, and the page
         * number is passed as a string.
         */
        @GET("ApiGetEventListPaging/{CategoryCd}/{InfoType}/{PagingNo}")
        fun addParams(@Path("CategoryCd") categoryCd: String, @Path("InfoType") userNo: String, @Path("PagingNo") pagingNo: String): Call<ApiResponse>
    }

    interface ApiGetEventData {
        @GET("ApiGetEventData/{InfoType}/{EventNo}")
        fun addParams(@Path("InfoType") userNo: String,@Path("EventNo") eventNo: String): Call<ApiResponse>
    }

    interface ApiGetNoticeList {
        @GET("ApiGetNoticeList/{InfoType}/{PagingNo}")
        fun addParams(@Path("InfoType") userNo: String,@Path("PagingNo") pagingNo: String): Call<ApiResponse>
    }

    interface ApiGetNoticeDetail {
        /**
         * BoardNo precedes InfoType here and in ApiSetNoticeRead, the reverse of ApiGetNoticeList.
         */
        @GET("ApiGetNoticeDetail/{BoardNo}/{InfoType}")
        fun addParams(@Path("BoardNo") boardNo: String,@Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiGetPushDataList {
        @GET("ApiGetPushDataList/{InfoType}/{PagingNo}")
        fun addParams(@Path("InfoType") userNo: String,@Path("PagingNo") pagingNo: String): Call<ApiResponse>
    }

    interface ApiSetPushDataRead {
        @GET("ApiSetPushDataRead/{InfoType}/{MessageSeq}")
        fun addParams(@Path("InfoType") userNo: String,@Path("MessageSeq") messageSeq: String): Call<ApiResponse>
    }

    interface ApiSetUserAppConfig {
        /**
         * InfoType1 and InfoType2 are two distinct placeholders: the first takes the user number,
         * the second takes the infoType argument, and infoData fills the last segment.
         */
        @GET("ApiSetUserAppConfig/{InfoType1}/{InfoType2}/{InfoData}")
        fun addParams(@Path("InfoType1") userNo: String,@Path("InfoType2") infoType: String,
                      @Path("InfoData") infoData: String): Call<ApiResponse>
    }

    interface ApiGetUserAppConfig {
        @GET("ApiGetUserAppConfig/{InfoType}")
        fun addParams(@Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiSetUserAppConfigAll {
        /**
         * Sends all twelve settings at once as path segments; each argument lands in the segment
         * named by its annotation, so the parameter list order need not match the template.
         */
        @GET("ApiSetUserAppConfigAll/{InfoType}/{ExpectedDateReminderYN}/{BeforeCyclePushYN}/{BeforeCyclePushDt}/{BeforeCyclePushTime}/{WeightPushYN}/{WeightPushTime}/{ShakeYN}/{DrugModeYN}/{DrugType}/{DrugReminderYN}/{DrugReminderTime}")
        fun addParams(@Path("InfoType") userNo: String, @Path("ExpectedDateReminderYN") expectedDateReminderYN: String, @Path("BeforeCyclePushYN") beforeCyclePushYN: String, @Path("BeforeCyclePushDt") beforeCyclePushDt: String, @Path("BeforeCyclePushTime") beforeCyclePushTime: String,
                      @Path("WeightPushYN") weightPushYN: String, @Path("WeightPushTime") weightPushTime: String,@Path("ShakeYN") shakeYN: String,@Path("DrugModeYN") drugModeYN: String,
                      @Path("DrugType") drugType: String,@Path("DrugReminderYN") drugReminderYN: String,@Path("DrugReminderTime") drugReminderTime: String
        ): Call<ApiResponse>
    }

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path the
     * base URL carries, unlike the relative paths elsewhere in this class.
     */
    interface ApiSSOAutoLoginCheck {
        @FormUrlEncoded
        @POST("/api/v1/auto/login/check")
        fun addParams(
                @Field("site_code") siteCode: String,
                @Field("login_key") loginKey: String): Call<SSOLoginCheckResponse>
    }

    /**
     * encoded = true makes Retrofit send jsonEnc exactly as given without percent-encoding, so the
     * caller must pass a value already encoded for a form body.
     */
    interface ApiSSOUserDetail {
        @FormUrlEncoded
        @POST("api/v1/MYGF/user-detail")
        fun addParams(
                @Field("jsonEnc", encoded = true) jsonEnc: String):Call<SSOUserDetailResult>
    }

    interface ApiRequestSfmcToken {
        /**
         * The request object is serialized by the converter the Retrofit instance was built with,
         * and the reply is parsed into SfmcClientResponse the same way.
         */
        @POST("v1/requestToken")
        fun addParams(@Body sfmcClientRequest: SfmcClientRequest): Call<SfmcClientResponse>
    }

    interface ApiRegisterSfmcDevice {
        /**
         * Posts an array of rows as the body; with Call<Void> the response body is discarded, so
         * callers learn only the HTTP status.
         */
        @POST("v1/dataevents/key:YOUR_DATA_EXTENSION_KEY/rowset")
        fun addParams(@Body sfmcDeviceRequest: Array<SfmcDeviceRequest>): Call<Void>
    }

    interface ApiGetContentList {
        @GET("ApiGetContentList/{InfoType}/{OrderType}/{CategoryCd}/{PagingNo}")
        fun addParams(@Path("InfoType") userNo: String,
                      @Path("OrderType") orderType: String,
                      @Path("CategoryCd") categoryCd: String,
                      @Path("PagingNo") pagingNo: String): Call<ApiResponse>
    }

    interface ApiGetContentInfo {
        /**
         * Same user number and order type segments as ApiGetContentList, without the category and
         * page segments.
         */
        @GET("ApiGetContentInfo/{InfoType}/{OrderType}")
        fun addParams(@Path("InfoType") userNo: String,
                      @Path("OrderType") orderType: String): Call<ApiResponse>
    }

    interface ApiGetContentDetail {
        @GET("ApiGetContentDetail/{InfoType}/{ContentNo}")
        fun addParams(@Path("InfoType") userNo: String, @Path("ContentNo") contentsNo: String): Call<ApiResponse>
    }

    interface ApiSetContentLike {
        @GET("ApiSetContentLike/{InfoType}/{ContentNo}")
        fun addParams(@Path("InfoType") userNo: String, @Path("ContentNo") contentsNo: String): Call<ApiResponse>
    }

    interface ApiGetContentCommList {
        @GET("ApiGetContentCommList/{InfoType}/{ContentNo}/{PagingNo}")
        fun addParams(@Path("InfoType") userNo: String,
                      @Path("ContentNo") contentsNo: String,
                      @Path("PagingNo") pagingNo: String): Call<ApiResponse>
    }

    interface ApiAddComment {
        /**
         * A prebuilt RequestBody is sent without any converter, so the caller chooses its content
         * type and encoding.
         */
        @POST("ApiAddComment")
        fun addParams(@Body body: RequestBody): Call<ApiResponse>
    }

    interface ApiModifyComment {
        /**
         * Form-encoded like ApiRemoveComment; the comment text is percent-encoded by Retrofit, so
         * spaces and non-ASCII characters can be passed unescaped.
         */
        @FormUrlEncoded
        @POST("ApiModifyComment")
        fun addParams(
                @Field("InfoType") userNo: String,
                @Field("CommentNo") commentNo: String,
                @Field("CommentMsg") commentMsg: String): Call<ApiResponse>
    }

    interface ApiRemoveComment {
        @FormUrlEncoded
        @POST("ApiRemoveComment")
        fun addParams(
                @Field("InfoType") userNo: String,
                @Field("CommentNo") commentNo: String): Call<ApiResponse>
    }

    interface ApiSetNoticeRead {
        @GET("ApiSetNoticeRead/{BoardNo}/{InfoType}")
        fun addParams(@Path("BoardNo") boardNo: String, @Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiGetSampleInfo {
        @GET("ApiGetSampleInfo/{InfoType}")
        fun addParams(@Path("InfoType") userNo: String): Call<ApiResponse>
    }

    interface ApiSetRequestSampleInfo {
        /**
         * As with ApiAddComment, the caller builds the RequestBody and its media type.
         */
        @POST("ApiSetRequestSampleInfo")
        fun addParams(@Body body: RequestBody): Call<ApiResponse>
    }

    interface ApiGetMyYearReport {
        /**
         * targetYear fills the same {TarGetDt} placeholder that the daily, weight and symptom
         * reports fill with a date; the caller decides the string's format.
         */
        @GET("ApiGetMyYearReport/{InfoType}/{TarGetDt}")
        fun addParams(@Path("InfoType") userNo: String, @Path("TarGetDt") targetYear: String): Call<ApiResponse>
    }

    interface ApiGetMyDailyReport {
        @GET("ApiGetMyDailyReport/{InfoType}/{TarGetDt}")
        fun addParams(@Path("InfoType") userNo: String, @Path("TarGetDt") targetDate: String): Call<ApiResponse>
    }

    interface ApiGetMyAvgWeight {
        @GET("ApiGetMyAvgWeight/{InfoType}/{TarGetDt}")
        fun addParams(@Path("InfoType") userNo: String, @Path("TarGetDt") targetDate: String): Call<ApiResponse>
    }

    interface ApiGetMySymptoms {
        @GET("ApiGetMySymptoms/{InfoType}/{TarGetDt}")
        fun addParams(@Path("InfoType") userNo: String, @Path("TarGetDt") targetDate: String): Call<ApiResponse>
    }

    interface ApiGetFNBInfo {
        /**
         * UserStatus sits between InfoType and TargetDt, matching ApiGetHomeInfo rather than
         * ApiGetCycleDailyData, where the date comes second.
         */
        @GET("ApiGetFNBInfo/{InfoType}/{UserStatus}/{TargetDt}")
        fun addParams(@Path("InfoType") userNo: String,  @Path("UserStatus") userStatus: String, @Path("TargetDt") targetDate: String): Call<ApiResponse>
    }

    interface ApiGetUserChk {
        @GET("ApiGetUserChk/{InfoType}")
        fun addParams(@Path("InfoType") userNo: String): Call<ApiResponse>
    }
}
