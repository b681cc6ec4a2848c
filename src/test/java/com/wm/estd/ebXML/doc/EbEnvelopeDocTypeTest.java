/*
 * Tests EbEnvelopeDocType against IData pipelines and parsed DOM documents. They cover the five
 * factory types, loading and copying a stored type, recognition through the message entry, XPath
 * identifying queries, envelope creation and routing pipeline creation. The stored, pipeline and
 * parse helpers build the inputs.
 */
package com.wm.estd.ebXML.doc;

import static org.junit.Assert.*;

import com.wm.app.tn.doc.BizDocEnvelope;
import com.wm.app.tn.doc.BizDocType;
import com.wm.app.tn.doc.BizDocTypeException;
import com.wm.app.tn.doc.XMLDocType;
import com.wm.data.IData;
import com.wm.data.IDataFactory;
import com.wm.data.ValuesEmulator;

import java.io.StringReader;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.Test;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class EbEnvelopeDocTypeTest {

	private static final String MSH_RECEIVE = "wm.ip.ebxml.MSH:receive";

	@Test
	public void createsTheStandardTypes() {
		assertTrue(EbEnvelopeDocType.create() instanceof EbEnvelopeDocType);
		// Each id ends with its kind's suffix: d, p, r, e or rt.
		assertType(EbEnvelopeDocType.createDefaultDocType(), "ebXML Default", "ebXML71----------------d", "Default");
		assertType(EbEnvelopeDocType.createPayloadDocType(), "ebXML Payload", "ebXML71----------------p", "Payload");
		assertType(EbEnvelopeDocType.createReceiptDocType(), "ebXML Receipt", "ebXML71----------------r", "Receipt");
		assertType(EbEnvelopeDocType.createErrorDocType(), "ebXML Error", "ebXML71----------------e", "Error");
		assertType(EbEnvelopeDocType.createRoutingDocType(), "ebXML Routing", "ebXML71---------------rt", "Routing");
	}

	/**
	 * Checks that toString is "Type: " plus the name and that the description is the kind plus "
	 * ebXML envelope document type". It also checks that a lastModifiedTime was set.
	 */
	private static void assertType(BizDocType type, String name, String id, String kind) {
		assertEquals("Type: " + name, type.toString());
		assertEquals(id, type.getId());
		assertEquals(kind + " ebXML envelope document type", type.getDescription());
		assertNotNull(ValuesEmulator.get(type, "lastModifiedTime"));
	}

	@Test
	public void loadsAndCopiesAStoredType() {
		EbEnvelopeDocType type = new EbEnvelopeDocType(stored("/a", "/a/b"));
		assertEquals(2, type.getIDQueryNum());
		// A type built without stored attributes has no identifying queries.
		assertEquals(0, new EbEnvelopeDocType().getIDQueryNum());
		BizDocType copy = type.copy();
		// Renaming the original after copying must leave the copy's name unchanged, so the copy
		// does not share its attributes.
		type.setName("changed");
		assertEquals("stored", copy.getName());
	}

	@Test
	public void recognizesAnEbxmlMessage() {
		IData in = IDataFactory.create();
		// isType hinges on the message entry, and an empty IData as its value is enough.
		assertFalse(new EbEnvelopeDocType().isType(in));
		ValuesEmulator.put(in, EbEnvelopeConstants.EBXML_MESSAGE, IDataFactory.create());
		assertTrue(new EbEnvelopeDocType().isType(in));
	}

	@Test
	public void matchesIdentifyingQueries() throws Exception {
		Document node = parse("<a><b/></a>");
		assertTrue(new EbEnvelopeDocType(stored("/a", "/a/b")).matchIDQueries(node));
		// Every query must match: /a/c finds nothing in <a><b/></a>, so this returns false.
		assertFalse(new EbEnvelopeDocType(stored("/a", "/a/c")).matchIDQueries(node));
	}

	@Test
	public void createsAnEnvelopeForTheMsh() throws Exception {
		EbEnvelopeDocType type = new EbEnvelopeDocType();
		BizDocEnvelope bizDoc = type.createEnvelope(pipeline());
		assertSame(type, bizDoc.getDocType());
		assertEquals(MSH_RECEIVE, bizDoc.getReceiveSvc());
		assertEquals("multipart/related", type.getContentType(bizDoc));
		try {
			// A pipeline without a "node" entry must be rejected with BizDocTypeException.
			type.createEnvelope(IDataFactory.create());
			fail("no node");
		} catch (BizDocTypeException expected) {
		}
	}

	@Test
	public void createsTheRoutingPipeline() throws Exception {
		EbEnvelopeDocType type = new EbEnvelopeDocType();
		BizDocEnvelope bizDoc = type.createEnvelope(pipeline());
		bizDoc.setReceiveSvc("custom:receive");
		assertSame(bizDoc, ValuesEmulator.get(type.createPipeline(bizDoc), "contentBizDoc"));
		assertEquals("custom:receive", bizDoc.getReceiveSvc());
		// An existing receive service is kept, while a null one is refilled with the MSH default.
		bizDoc.setReceiveSvc(null);
		type.createPipeline(bizDoc);
		assertEquals(MSH_RECEIVE, bizDoc.getReceiveSvc());
		BizDocEnvelope other = new XMLDocType().createEnvelope(pipeline());
		// An envelope of another type gets no contentBizDoc entry.
		assertNull(ValuesEmulator.get(type.createPipeline(other), "contentBizDoc"));
	}

	private static IData stored(String... queries) {
		IData in = IDataFactory.create();
		ValuesEmulator.put(in, "name", "stored");
		ValuesEmulator.put(in, "identifyingQueries", queries);
		return in;
	}

	private static IData pipeline() throws Exception {
		IData in = IDataFactory.create();
		ValuesEmulator.put(in, "node", parse("<a/>"));
		return in;
	}

	private static Document parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
	}
}
