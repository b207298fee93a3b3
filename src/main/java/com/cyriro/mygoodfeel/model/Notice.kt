package com.cyriro.mygoodfeel.model

import java.io.Serializable

// 공지사항 리스트
data class Notice(
    val BoardInfo: ArrayList<Board> // 게시판 정보
) : Serializable {
    /**
     * Must stay Serializable for Notice to serialize; MainYN and ReadYN hold "Y" or "N" text.
     */
    data class Board (
        val BoardNo: String, // 게시물 No (pk)
        val BoardTitle: String, // 게시물 제목
        val MainYN: String, // MainYN (Y:메인,N:서브)
        val DisplayOrder: String, // Board Display Order
        val ReadYN: String, // 게시물 읽음 유무(Y, N)
        val CreateDt: String // 게시물 등록일시
    ) : Serializable
}
