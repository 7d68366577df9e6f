package com.melsanix.voca.inapp.post

/**
 * 아무 일도 하지 않는 빈 함수 객체.
 */
val EMPTY_UNIT_LAMBDA: Function0<Unit> = {}
