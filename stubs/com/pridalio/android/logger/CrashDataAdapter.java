/*
 * Stand-in for the maker's logging SDK (not to be had here): gives the fields added to a crash log.
 */
package com.pridalio.android.logger;

import java.util.Map;

public interface CrashDataAdapter {
    Map<String, Object> getUserFields();
}
