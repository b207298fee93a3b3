package com.cyriro.mygoodfeel.model

/**
 * SSO 인증 후 SSO 서버로 부터 받는 사용자 정보
 * @property data : 사용자 정보 파라미터
 */
data class SSOUserDetailResult(
        val rt_code: String,
        val rt_msg: String,
        val data: Result?
) {
    /**
     * Read only after checking the outer data for null. join_type is the one Int field; both
     * agreement flags are Strings, so compare their text instead of treating them as booleans.
     */
    data class Result(
            /**
             * 사용자의 휴대폰번호
             */
            val mobile: String,
            /**
             * 사용자 실명
             */
            val name: String,
            /**
             * 사용자의 성별
             */
            val user_gender: String,
            /**
             * 사용자의 생년월일
             */
            val birth_dt: String,
            /**
             * 가입경로
             */
            val join_type: Int,
            /**
             * 사용자 통합아이디
             */
            val user_id: String,
            /**
             * 마케팅활용동의여부
             */
            val marketing_agree: String,
            /**
             * 광고성정보수신동의여부
             */
            val adinfo_receive: String
    )
}
