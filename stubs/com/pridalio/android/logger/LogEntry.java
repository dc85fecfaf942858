/*
 * Stand-in for the maker's logging SDK (not to be had here): one log line with its level and
 * user fields.
 */
package com.pridalio.android.logger;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class LogEntry {
    private final LogLevel logLevel;
    private final String logMessage;
    private final Map<String, Object> userFields;

    private LogEntry(Builder builder) {
        this.logLevel = builder.logLevel;
        this.logMessage = builder.logMessage;
        this.userFields = Collections.unmodifiableMap(new LinkedHashMap<>(builder.userFields));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public Map<String, Object> getUserFields() {
        return userFields;
    }

    @Override
    public String toString() {
        return logLevel + " " + logMessage + " " + userFields;
    }

    public static class Builder {
        private LogLevel logLevel = LogLevel.INFO;
        private String logMessage = "";
        private final Map<String, Object> userFields = new LinkedHashMap<>();

        public Builder setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setLogMessage(String logMessage) {
            this.logMessage = logMessage;
            return this;
        }

        public Builder setUserFields(Map<String, ?> userFields) {
            this.userFields.putAll(userFields);
            return this;
        }

        public LogEntry build() {
            return new LogEntry(this);
        }
    }
}
