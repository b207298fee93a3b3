package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 공지사항 리스트
data class Notice(
    @SerializedName("BoardInfo") val boardInfo: ArrayList<Board> // 게시판 정보
) : Serializable {
    /**
     * Must stay Serializable for Notice to serialize; MainYN and ReadYN hold "Y" or "N" text.
     */
    data class Board (
        @SerializedName("BoardNo") val boardNo: String, // 게시물 No (pk)
        @SerializedName("BoardTitle") val boardTitle: String, // 게시물 제목
        @SerializedName("MainYN") val mainYN: String, // MainYN (Y:메인,N:서브)
        @SerializedName("DisplayOrder") val displayOrder: String, // Board Display Order
        @SerializedName("ReadYN") val readYN: String, // 게시물 읽음 유무(Y, N)
        @SerializedName("CreateDt") val createDt: String // 게시물 등록일시
    ) : Serializable
}
