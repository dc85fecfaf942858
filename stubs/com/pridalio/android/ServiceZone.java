/*
 * Stand-in for the maker's logging SDK (not to be had here): the service zone that its
 * configuration names.
 */
package com.pridalio.android;

public enum ServiceZone {
    ALPHA, BETA, REAL;

    public static ServiceZone toServiceZone(String name, ServiceZone defaultValue) {
        for (ServiceZone zone : values()) {
            if (zone.name().equals(name)) {
                return zone;
            }
        }
        return defaultValue;
    }
}
