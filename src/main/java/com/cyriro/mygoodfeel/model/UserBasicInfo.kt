package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * 사용자 신체정보 클래스
 * @property Age 나이
 * @property LastEndMenstrualDay 마지막 생리 종료일
 * @property AvgMenstrualPeriod 평균 생리 기간
 * @property AvgMenstrualRepeatCycle 평균 생리 주기
 */
data class UserBasicInfo(@SerializedName("Age") var age: String,
                         @SerializedName("LastEndMenstrualDay") var lastEndMenstrualDay: String,
                         @SerializedName("AvgMenstrualPeriod") var avgMenstrualPeriod: String,
                         @SerializedName("AvgMenstrualRepeatCycle") var avgMenstrualRepeatCycle: String
) : BaseModel()
