package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * 사용 동의정보 데이터 클래스
 * @property AppTermAgreeYN 애플리케이션 약관동의 여부
 * @property PersonalDataAgreeYN 개인정보동의 여부
 * @property BodyDataAgreeYN 신체정보동의 여부
 * @property MarketingAgreeYN 마케팅동의 여부
 * @property MarketingPushYN 광고수신동의 여부
 */
data class TermsInfo(@SerializedName("AppTermAgreeYN") var appTermAgreeYN: String,
                     @SerializedName("PersonalDataAgreeYN") var personalDataAgreeYN: String,
                     @SerializedName("BodyDataAgreeYN") var bodyDataAgreeYN: String,
                     @SerializedName("MarketingAgreeYN") var marketingAgreeYN: String,
                     @SerializedName("MarketingPushYN") var marketingPushYN: String
) : BaseModel()
