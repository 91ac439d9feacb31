package com.solletix.core.util;

/**
 * Access to the system clock, so that time can be replaced where needed.
 */
public interface SystemUtilProvider {

    SystemUtilProvider ANDROID = System::currentTimeMillis;

    long currentTimeMillis();
}
