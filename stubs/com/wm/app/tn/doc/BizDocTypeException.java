package com.wm.app.tn.doc;

/**
 * Stand-in for webMethods Trading Networks' BizDocTypeException.
 */
public class BizDocTypeException extends Exception {

	public BizDocTypeException(String message) {
		super(message);
	}
}
