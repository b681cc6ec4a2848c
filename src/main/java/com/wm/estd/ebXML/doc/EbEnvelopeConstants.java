package com.wm.estd.ebXML.doc;

/**
* Document type constants for the ebXML package
*/

public interface EbEnvelopeConstants {

	/**
	 * isType treats an input as ebXML whenever this key is present, whatever its value holds.
	 */
	public static final String EBXML_MESSAGE = 			"ebXML_message";
}
