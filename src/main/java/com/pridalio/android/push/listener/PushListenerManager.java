/*
 * Keeps one listener per PushListener.Type in a process-wide singleton, backed by an EnumMap.
 * Setting a type replaces any earlier listener, and passing null leaves nothing to return. Both
 * methods synchronize on the instance, so a read never overlaps a write. Readers cast the result
 * by type, so whatever is stored under a type must implement that type's interface.
 */
package com.pridalio.android.push.listener;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.EnumMap;
import java.util.Map;

/**
 * 타입별 푸시 리스너를 보관한다.
 */
public final class PushListenerManager {

    private static final PushListenerManager INSTANCE = new PushListenerManager();

    /**
     * EnumMap keeps one slot for each enum constant, so a type can hold at most one listener.
     */
    private final Map<PushListener.Type, PushListener> listeners = new EnumMap<>(PushListener.Type.class);

    private PushListenerManager() {}

    @NonNull
    public static PushListenerManager getInstance() {
        return INSTANCE;
    }

    /**
     * 리스너를 설정한다.
     *
     * @param type 리스너 타입
     * @param listener 리스너, {@code null}이면 해제한다
     */
    public synchronized void setListener(@NonNull PushListener.Type type, @Nullable PushListener listener) {
        // Storing null makes getListener return null, the same as a type that was never set.
        listeners.put(type, listener);
    }

    /**
     * 리스너를 반환한다.
     *
     * @param type 리스너 타입
     * @return 리스너 또는 {@code null}
     */
    @Nullable
    public synchronized PushListener getListener(@NonNull PushListener.Type type) {
        return listeners.get(type);
    }
}
