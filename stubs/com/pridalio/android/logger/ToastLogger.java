/*
 * Stand-in for the maker's logging SDK (not to be had here). It sends nothing to a server: each
 * entry is written to android.util.Log and handed to the listener in place of the server's answer.
 */
package com.pridalio.android.logger;

import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ToastLogger {
    private static final String TAG = "ToastLogger";

    private static ToastLoggerConfiguration configuration;
    private static final Map<String, Object> userFields = new LinkedHashMap<>();
    private static ToastLoggerListener loggerListener;
    private static CrashDataAdapter crashDataAdapter;

    private ToastLogger() {}

    public static synchronized void initialize(ToastLoggerConfiguration config) {
        if (TextUtils.isEmpty(config.getAppKey())) {
            throw new IllegalArgumentException("App key is empty.");
        }
        if (configuration != null) {
            throw new IllegalStateException("ToastLogger is already initialized.");
        }
        configuration = config;
        if (config.isEnabledCrashReporter()) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                Map<String, Object> crashFields = new LinkedHashMap<>();
                CrashDataAdapter adapter = crashDataAdapter;
                if (adapter != null) {
                    crashFields.putAll(adapter.getUserFields());
                }
                log(LogEntry.newBuilder().setLogLevel(LogLevel.FATAL)
                        .setLogMessage(Log.getStackTraceString(throwable))
                        .setUserFields(crashFields).build());
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    public static synchronized boolean isInitialized() {
        return configuration != null;
    }

    public static synchronized void setUserField(String field, Object value) {
        userFields.put(field, value);
    }

    public static synchronized void setLoggerListener(ToastLoggerListener listener) {
        loggerListener = listener;
    }

    public static synchronized void setCrashDataAdapter(CrashDataAdapter adapter) {
        crashDataAdapter = adapter;
    }

    public static void log(LogEntry entry) {
        LogEntry sent;
        ToastLoggerListener listener;
        synchronized (ToastLogger.class) {
            Map<String, Object> fields = new LinkedHashMap<>(userFields);
            fields.putAll(entry.getUserFields());
            sent = LogEntry.newBuilder().setLogLevel(entry.getLogLevel())
                    .setLogMessage(entry.getLogMessage()).setUserFields(fields).build();
            listener = loggerListener;
        }
        Log.i(TAG, sent.toString());
        if (listener != null) {
            listener.onSuccess(sent);
        }
    }
}
