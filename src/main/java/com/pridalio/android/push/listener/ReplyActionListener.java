package com.pridalio.android.push.listener;

import android.support.annotation.NonNull;

import com.pridalio.android.push.message.ToastPushMessage;

/**
 * 응답 입력 리스너.
 *
 * @deprecated {@link OnActionListener}를 사용한다.
 */
@Deprecated
public interface ReplyActionListener extends PushListener {

    /**
     * 사용자가 응답을 입력하면 호출된다.
     *
     * @param message 푸시 메시지
     * @param userText 사용자가 입력한 응답
     */
    void onReceive(@NonNull ToastPushMessage message, @NonNull String userText);
}
