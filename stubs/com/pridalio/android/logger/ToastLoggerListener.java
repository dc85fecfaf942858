/*
 * Stand-in for the maker's logging SDK (not to be had here): told of each entry that was sent.
 */
package com.pridalio.android.logger;

public interface ToastLoggerListener {
    void onSuccess(LogEntry log);
}
