package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName

/**
 * 푸시 알람 및 공지사항 정보 데이터 모델
 * @property MessageSeq [String] 메시지 고유번호
 * @property MessageTitle [String] 메시지 제목
 * @property MessageCd [String] 메시지 분류
 * @property MessageType [String] 메시지 타입
 * @property MessageSendDt [String] 메시지 보내는 시간
 * @property TargetIndexNo [String] 타겟 인덱스 배열의 순서
 * @property DisplayOrder [String] 배열 순서
 * @property ReadYN [String] 열람여부
 */
data class Notification(
    @SerializedName("PushInfo") val pushInfo: ArrayList<Push>
) {
    /**
     * One entry of PushInfo. Every field is a String, including DisplayOrder, TargetIndexNo and
     * ReadYN, so callers must parse them before sorting, indexing or testing the flag.
     */
    data class Push(
        @SerializedName("MessageSeq") var messageSeq: String,
        @SerializedName("MessageTitle") var messageTitle: String,
        @SerializedName("MessageCd") var messageCd: String,
        @SerializedName("MessageType") var messageType: String,
        @SerializedName("MessageSendDt") var messageSendDt: String,
        @SerializedName("TargetIndexNo") var targetIndexNo: String,
        @SerializedName("TargetIndexInfo") var targetIndexInfo: String,
        @SerializedName("TargetUrl") var targetUrl: String,
        @SerializedName("DisplayOrder") var displayOrder: String,
        @SerializedName("ReadYN") var readYN: String
    )
}
