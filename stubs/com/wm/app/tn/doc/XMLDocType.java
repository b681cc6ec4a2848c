package com.wm.app.tn.doc;

import com.wm.data.IData;
import com.wm.data.ValuesEmulator;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

/**
 * Stand-in for webMethods Trading Networks' XMLDocType: an XML document type recognized by its identifying XPath queries.
 */
public class XMLDocType extends BizDocType {

	public String[] getIdentifyingQueries() {
		return (String[]) get("identifyingQueries");
	}

	/**
	 * @return true if every identifying query finds something in the node under <code>node</code>
	 */
	public boolean recognize(IData in) throws BizDocTypeException {
		String[] queries = getIdentifyingQueries();
		if (queries == null)
			return true;
		Object node = ValuesEmulator.get(in, "node");
		XPath xpath = XPathFactory.newInstance().newXPath();
		try {
			for (String query : queries) {
				if (!(Boolean) xpath.evaluate(query, node, XPathConstants.BOOLEAN))
					return false;
			}
		} catch (XPathExpressionException e) {
			throw new BizDocTypeException(e.getMessage());
		}
		return true;
	}

	/**
	 * @return an envelope of this type holding the document under <code>node</code>
	 */
	public BizDocEnvelope createEnvelope(IData in) throws BizDocTypeException {
		Object node = ValuesEmulator.get(in, "node");
		if (node == null)
			throw new BizDocTypeException("no node in the pipeline");
		return new BizDocEnvelope(this, node);
	}
}
