package com.cyriro.mygoodfeel.model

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
    val PushInfo: ArrayList<Push>
) {
    /**
     * One entry of PushInfo. Every field is a String, including DisplayOrder, TargetIndexNo and
     * ReadYN, so callers must parse them before sorting, indexing or testing the flag.
     */
    data class Push(
        var MessageSeq: String,
        var MessageTitle: String,
        var MessageCd: String,
        var MessageType: String,
        var MessageSendDt: String,
        var TargetIndexNo: String,
        var TargetIndexInfo: String,
        var TargetUrl: String,
        var DisplayOrder: String,
        var ReadYN: String
    )
}
