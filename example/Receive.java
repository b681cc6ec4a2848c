/*
 * Builds the five standard ebXML envelope types and prints each one's name, id and description. It
 * then parses each file argument into a DOM and puts it in an IData pipeline under "node". The
 * types are tried in array order, and the first one whose isType and matchIDQueries both pass
 * builds a BizDocEnvelope. For that envelope it prints the receive service, the content type and
 * the keys of the routing pipeline; if no type passes, it prints "not recognized".
 */
import com.wm.app.tn.doc.BizDocEnvelope;
import com.wm.data.IData;
import com.wm.data.IDataFactory;
import com.wm.data.ValuesEmulator;
import com.wm.estd.ebXML.doc.EbEnvelopeDocType;

import java.io.File;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;

/**
 * Plays Trading Networks' part: registers the five standard ebXML envelope document types
 * and hands each XML file named on the command line to the first type that accepts it.
 */
public class Receive {

	public static void main(String[] args) throws Exception {
		EbEnvelopeDocType[] types = {
			(EbEnvelopeDocType) EbEnvelopeDocType.createDefaultDocType(),
			(EbEnvelopeDocType) EbEnvelopeDocType.createPayloadDocType(),
			(EbEnvelopeDocType) EbEnvelopeDocType.createReceiptDocType(),
			(EbEnvelopeDocType) EbEnvelopeDocType.createErrorDocType(),
			(EbEnvelopeDocType) EbEnvelopeDocType.createRoutingDocType()
		};
		for (EbEnvelopeDocType type : types)
			System.out.println(type + ", " + type.getId() + ", " + type.getDescription());

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, getLocalName and getNamespaceURI return null, so no file
		// would pass the SOAP envelope check.
		factory.setNamespaceAware(true);
		for (String file : args) {
			// A parse error propagates out of main, and any remaining files are skipped.
			Document doc = factory.newDocumentBuilder().parse(new File(file));
			IData in = IDataFactory.create();
			ValuesEmulator.put(in, "node", doc);
			// The message entry is added only for a root Envelope in the SOAP envelope namespace;
			// the test shows that a bare type's isType needs this entry.
			if ("Envelope".equals(doc.getDocumentElement().getLocalName())
					&& "http://schemas.xmlsoap.org/soap/envelope/".equals(doc.getDocumentElement().getNamespaceURI())) {
				IData message = IDataFactory.create();
				ValuesEmulator.put(message, "node", doc);
				ValuesEmulator.put(in, EbEnvelopeDocType.EBXML_MESSAGE, message);
			}
			String result = "not recognized";
			// The array order decides which type wins when more than one accepts a file.
			for (EbEnvelopeDocType type : types) {
				if (type.isType(in) && type.matchIDQueries(doc)) {
					BizDocEnvelope bizDoc = type.createEnvelope(in);
					result = type + ", receive service " + bizDoc.getReceiveSvc() + ", content type "
							+ type.getContentType(bizDoc) + ", routing pipeline " + type.createPipeline(bizDoc).keySet();
					break;
				}
			}
			System.out.println(file + ": " + result);
		}
	}
}
