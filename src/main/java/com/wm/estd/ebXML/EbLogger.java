package com.wm.estd.ebXML;

import java.util.ResourceBundle;

/**
 * Logger of the ebXML package: its messages come from the EbMessages resource bundle.
 */
public class EbLogger {

	/**
	 * Loaded once with the class, so a missing bundle makes loading EbLogger itself fail.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.wm.estd.ebXML.EbMessages");

	/**
	 * @param facility the facility the message belongs to
	 * @param number the message's number within the facility
	 * @return the text of the message
	 */
	public static String serverFormat(int facility, int number) {
		// Facility 7, number 12 looks up key "7.12"; an absent key throws
		// MissingResourceException.
		return MESSAGES.getString(facility + "." + number);
	}
}
