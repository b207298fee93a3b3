package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * 사용자정보 존재 여부 데이터 클래스
 * @property UserChkYN 사용자 정보 존재 여부
 */
data class UserCheckResult(@SerializedName("UserChkYN") var userChkYN: String)
