package com.wm.data;

/**
 * Stand-in for webMethods Integration Server's ValuesEmulator: reads and writes one value of an IData.
 */
public class ValuesEmulator {

	public static Object get(IData data, String key) {
		return data.get(key);
	}

	public static void put(IData data, String key, Object value) {
		data.put(key, value);
	}
}
