/*
 * Shared mutable statics: an app version code and a formatter for 14-digit timestamps.
 */
package com.brivotra.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ContentData {
    public static int myAppVerCode = 1;
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
}
