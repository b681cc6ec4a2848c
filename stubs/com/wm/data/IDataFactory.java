package com.wm.data;

/**
 * Stand-in for webMethods Integration Server's IDataFactory.
 */
public class IDataFactory {

	/**
	 * @return an empty IData
	 */
	public static IData create() {
		return new IData();
	}
}
