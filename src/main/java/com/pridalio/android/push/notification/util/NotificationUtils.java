/*
 * Holds static notification helpers; here that means a PendingIntent for opening the app's
 * launcher activity.
 */
package com.pridalio.android.push.notification.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 알림 관련 도구.
 */
public final class NotificationUtils {

    private NotificationUtils() {}

    /**
     * 앱의 실행 Activity 를 여는 PendingIntent 를 반환한다.
     *
     * @param context 컨텍스트
     * @return PendingIntent, 실행 Activity 가 없으면 {@code null}
     */
    @Nullable
    public static PendingIntent getApplicationContentIntent(@NonNull Context context) {
        // Returns null when the package declares no launcher activity.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            return null;
        }
        // The request code is fixed at 0 and FLAG_UPDATE_CURRENT is set, so repeated calls return
        // the same immutable PendingIntent for this launch intent.
        return PendingIntent.getActivity(context, 0, launchIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
