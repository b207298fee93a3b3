package com.cyriro.mygoodfeel.model

import java.io.Serializable

// 공지사항 상세
data class NoticeDetail(
    val BoardNo: String, // 게시물 No (pk)
    val BoardTitle: String, // 게시물 제목
    val BoardImagePath: String, // Board Image URL
    val BoardContent: String, // 게시물 내용
    val MainYN: String, // MainYN (Y:메인,N:서브)
    val ReadYN: String, // 게시물 읽음 유무 (Y, N)
    val PreviousNo: String, // 이전 게시물 No(PK)
    val NextNo: String, // 다음 게시물 No(PK)
    val CreateDt: String, // 게시물 등록일시
    val ReadCnt: String    // 게시물 조회수
) : Serializable
