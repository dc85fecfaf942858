package com.pridalio.android.push.listener;

/**
 * 푸시 리스너의 상위 인터페이스.
 */
public interface PushListener {

    /**
     * 리스너 타입.
     */
    enum Type {
        /** 알림 클릭 */
        CLICK_NOTIFICATION,
        /** 액션 버튼 클릭 */
        RECEIVE_ACTION,
        /** 응답 입력 (deprecated) */
        DEPRECATED_RECEIVE_ACTION
    }
}
