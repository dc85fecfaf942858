package com.pridalio.android.push.listener;

import android.support.annotation.NonNull;

import com.pridalio.android.push.message.ToastPushMessage;

/**
 * 알림 클릭 리스너.
 */
public interface OnClickListener extends PushListener {

    /**
     * 알림을 클릭하면 호출된다.
     *
     * @param message 클릭된 알림의 푸시 메시지
     */
    void onClick(@NonNull ToastPushMessage message);
}
