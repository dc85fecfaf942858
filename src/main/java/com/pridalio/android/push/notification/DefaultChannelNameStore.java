/*
 * Keeps the name that is given to the default notification channel, held in a singleton bound to
 * the application context. If no name has been set, the application's label from the package
 * manager is used instead. Every method is synchronized on either the class or the instance.
 */
package com.pridalio.android.push.notification;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 기본 채널 이름을 보관한다.
 */
final class DefaultChannelNameStore {

    private static DefaultChannelNameStore instance;

    @NonNull
    private final Context context;
    @Nullable
    private String name;

    private DefaultChannelNameStore(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    static synchronized DefaultChannelNameStore getInstance(@NonNull Context context) {
        Context applicationContext = context.getApplicationContext();
        // The instance is tied to the application context; if a different application context
        // arrives, a fresh instance replaces it and the stored name is lost.
        if (instance == null || instance.context != applicationContext) {
            instance = new DefaultChannelNameStore(applicationContext);
        }
        return instance;
    }

    synchronized void setName(@NonNull String name) {
        this.name = name;
    }

    /**
     * 기본 채널 이름을 반환한다. 설정된 이름이 없으면 앱 이름을 반환한다.
     */
    @NonNull
    synchronized String getName() {
        if (name != null) {
            return name;
        }
        // This is the label currently in the manifest, loaded on each call and not cached.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
