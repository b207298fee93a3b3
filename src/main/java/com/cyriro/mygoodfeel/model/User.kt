package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * 사용자 데이터 정보 클래스
 * @property UserId 사용자 ID
 * @property UserNo 사용자 번호
 * @property UserType 사용자 타입 * 회원 / 비회원 여부, 101:회원, 102:비회원
 * @property UserStatus 사용자 상태
 * @property AppTermAgreeYN 애플리케이션 약관동의 여부
 * @property PersonalDataAgreeYN 개인정보동의 여부
 * @property BodyDataAgreeYN 신체정보동의 여부
 * @property MarketingAgreeYN 마케팅동의 여부
 * @property MarketingPushYN 광고수신동의 여부
 * @property MarketingPushDt 광고수신 동의 일시
 * @property IsPreDataYN 건강/생리데이터 입력 여부
 * @property ReadCnt 읽지 않은 글 갯수
 * @see BaseModel
 */
data class User(@SerializedName("UserId") var userId: String,
                @SerializedName("UserNo") var userNo: String,
                @SerializedName("UserType") var userType: String,
                @SerializedName("UserStatus") var userStatus: String,
                @SerializedName("AppTermAgreeYN") var appTermAgreeYN: String,
                @SerializedName("PersonalDataAgreeYN") var personalDataAgreeYN: String,
                @SerializedName("BodyDataAgreeYN") var bodyDataAgreeYN: String,
                @SerializedName("MarketingAgreeYN") var marketingAgreeYN: String,
                @SerializedName("MarketingPushYN") var marketingPushYN: String,
                @SerializedName("MarketingPushDt") var marketingPushDt: String,
                @SerializedName("IsPreDataYN") var isPreDataYN: String,
                @SerializedName("ReadCnt") var readCnt: String
) : BaseModel() {
    /**
     * UserType is a String, so these codes are kept as strings and must be compared with string
     * equality. Comparing against the numbers 101 or 102 would never match.
     */
    companion object {
        const val USER_TYPE_MEMBER = "101"
        /**
         * Any UserType other than these two codes matches neither constant.
         */
        const val USER_TYPE_NONMEMBER = "102"
    }
}
