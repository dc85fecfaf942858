/*
 * Stand-in for the maker's logging SDK (not to be had here): the level of a log entry.
 */
package com.pridalio.android.logger;

public enum LogLevel {
    DEBUG, INFO, WARN, ERROR, FATAL
}
