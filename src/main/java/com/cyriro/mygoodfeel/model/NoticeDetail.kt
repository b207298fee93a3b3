package com.cyriro.mygoodfeel.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 공지사항 상세
data class NoticeDetail(
    @SerializedName("BoardNo") val boardNo: String, // 게시물 No (pk)
    @SerializedName("BoardTitle") val boardTitle: String, // 게시물 제목
    @SerializedName("BoardImagePath") val boardImagePath: String, // Board Image URL
    @SerializedName("BoardContent") val boardContent: String, // 게시물 내용
    @SerializedName("MainYN") val mainYN: String, // MainYN (Y:메인,N:서브)
    @SerializedName("ReadYN") val readYN: String, // 게시물 읽음 유무 (Y, N)
    @SerializedName("PreviousNo") val previousNo: String, // 이전 게시물 No(PK)
    @SerializedName("NextNo") val nextNo: String, // 다음 게시물 No(PK)
    @SerializedName("CreateDt") val createDt: String, // 게시물 등록일시
    @SerializedName("ReadCnt") val readCnt: String    // 게시물 조회수
) : Serializable
