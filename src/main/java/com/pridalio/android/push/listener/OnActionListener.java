package com.pridalio.android.push.listener;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.pridalio.android.push.message.RichMessage;
import com.pridalio.android.push.message.ToastPushMessage;

/**
 * 액션 버튼 클릭 리스너.
 */
public interface OnActionListener extends PushListener {

    /**
     * 알림의 버튼을 클릭하면 호출된다.
     *
     * @param message 푸시 메시지
     * @param button 클릭된 버튼
     * @param userText 사용자가 입력한 응답 또는 {@code null}
     */
    void onAction(@NonNull ToastPushMessage message, @NonNull RichMessage.ButtonInfo button, @Nullable String userText);
}
