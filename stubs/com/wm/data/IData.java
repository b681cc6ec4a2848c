package com.wm.data;

import java.util.LinkedHashMap;

/**
 * Stand-in for webMethods Integration Server's IData: a document of named values.
 */
public class IData extends LinkedHashMap<String, Object> {
}
