/*
 * A mutable holder for the small icon resource and the accent color applied to notifications;
 * ToastNotifier reads them when it builds each notification.
 */
package com.pridalio.android.push.notification;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

/**
 * 알림 표시 옵션.
 */
public class ToastNotificationOptions {

    /**
     * 0, the default value, means unset; ToastNotifier then uses the application icon.
     */
    @DrawableRes
    private int smallIcon;
    /**
     * Defaults to 0; ToastNotifier applies this value whenever an options object is set, even if
     * the color was never set.
     */
    @ColorInt
    private int color;

    /**
     * 작은 아이콘의 리소스 ID를 반환한다.
     *
     * @return 작은 아이콘 리소스 ID
     */
    @DrawableRes
    public int getSmallIcon() {
        return smallIcon;
    }

    /**
     * 작은 아이콘을 설정한다.
     *
     * @param smallIcon 작은 아이콘 리소스 ID
     */
    public void setSmallIcon(@DrawableRes int smallIcon) {
        this.smallIcon = smallIcon;
    }

    /**
     * 강조 색상을 반환한다.
     *
     * @return 강조 색상
     */
    @ColorInt
    public int getColor() {
        return color;
    }

    /**
     * 강조 색상을 설정한다.
     *
     * @param color 강조 색상
     */
    public void setColor(@ColorInt int color) {
        this.color = color;
    }
}
