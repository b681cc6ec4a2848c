package com.wm.app.tn.doc;

/**
 * Stand-in for webMethods Trading Networks' BizDocEnvelope: a document of a type, routed to a receive service.
 */
public class BizDocEnvelope {

	private final BizDocType docType;
	private final Object content;
	private String receiveSvc;

	BizDocEnvelope(BizDocType docType, Object content) {
		this.docType = docType;
		this.content = content;
	}

	public BizDocType getDocType() {
		return docType;
	}

	public String getReceiveSvc() {
		return receiveSvc;
	}

	public void setReceiveSvc(String receiveSvc) {
		this.receiveSvc = receiveSvc;
	}
}
