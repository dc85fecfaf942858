/*
 * Stand-in for the maker's logging SDK (not to be had here): the settings that initialize takes.
 */
package com.pridalio.android.logger;

import com.pridalio.android.ServiceZone;

public class ToastLoggerConfiguration {
    private final String appKey;
    private final boolean enabledCrashReporter;
    private final ServiceZone serviceZone;

    private ToastLoggerConfiguration(Builder builder) {
        this.appKey = builder.appKey;
        this.enabledCrashReporter = builder.enabledCrashReporter;
        this.serviceZone = builder.serviceZone;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAppKey() {
        return appKey;
    }

    public boolean isEnabledCrashReporter() {
        return enabledCrashReporter;
    }

    public ServiceZone getServiceZone() {
        return serviceZone;
    }

    public static class Builder {
        private String appKey;
        private boolean enabledCrashReporter = true;
        private ServiceZone serviceZone = ServiceZone.REAL;

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setEnabledCrashReporter(boolean enabledCrashReporter) {
            this.enabledCrashReporter = enabledCrashReporter;
            return this;
        }

        public Builder setServiceZone(ServiceZone serviceZone) {
            this.serviceZone = serviceZone;
            return this;
        }

        public ToastLoggerConfiguration build() {
            return new ToastLoggerConfiguration(this);
        }
    }
}
