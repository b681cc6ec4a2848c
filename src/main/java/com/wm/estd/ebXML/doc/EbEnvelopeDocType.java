package com.wm.estd.ebXML.doc;

import com.wm.app.tn.doc.BizDocEnvelope;
import com.wm.app.tn.doc.BizDocType;
import com.wm.app.tn.doc.BizDocTypeException;
import com.wm.app.tn.doc.XMLDocType;
import com.wm.data.IData;
import com.wm.data.IDataFactory;
import com.wm.data.ValuesEmulator;
import com.wm.estd.ebXML.EbLogger;

import java.sql.Timestamp;

/**
 * An Ebxml envelope document type.
 * The previous document type IDs are kept as the OLD_DOCTYPEID_* constants.
 *
 */
 
public class EbEnvelopeDocType extends XMLDocType implements EbEnvelopeConstants {
  
	public static final String DOCTYPE_DEFAULT =		"ebXML Default";
	/**
	 * Every type ID here and below is exactly 24 characters, padded with dashes; a longer suffix
	 * such as "rt" takes one dash fewer.
	 */
	public static final String DOCTYPEID_DEFAULT =		"ebXML71----------------d";
	public static final String DOCTYPE_PAYLOAD =		"ebXML Payload";
	public static final String DOCTYPEID_PAYLOAD =		"ebXML71----------------p";
	public static final String DOCTYPE_RECEIPT =		"ebXML Receipt";
	public static final String DOCTYPEID_RECEIPT =		"ebXML71----------------r";
	public static final String DOCTYPE_ERROR =			"ebXML Error";
	public static final String DOCTYPEID_ERROR =		"ebXML71----------------e";
	public static final String DOCTYPE_ROUTING =		"ebXML Routing";
	public static final String DOCTYPEID_ROUTING =		"ebXML71---------------rt";
	
	public static final String OLD_DOCTYPEID_DEFAULT =	"ebXML-v1.0-08-01-01----d";
	public static final String OLD_DOCTYPEID_PAYLOAD =	"ebXML-v1.0-08-01-01----p";
	public static final String OLD_DOCTYPEID_RECEIPT =	"ebXML-v1.0-08-01-01----r";
	public static final String OLD_DOCTYPEID_ERROR =	"ebXML-v1.0-08-01-01----e";
	public static final String OLD_DOCTYPEID_ROUTING =	"ebXML-v1.0-08-01-01---rt";


	
	private static final String EBXML_RECEIVE_SERVICE = "wm.ip.ebxml.MSH:receive";
	
	public static int debugLevel = 6;
	

	/**
	 * @return IData representing a default EbEnvelopeDocType
	 */
	public static IData create() {
	
		return new EbEnvelopeDocType();
	}

	/**
	 *	@return a <code>BizDocType</code> representing the default <code>EbEnvelopeDocType</code>
	 */
	public static BizDocType createDefaultDocType() {
		EbEnvelopeDocType ebxmlType = new EbEnvelopeDocType();
		ebxmlType.setName(DOCTYPE_DEFAULT);
		ebxmlType.setId(DOCTYPEID_DEFAULT);
		// Each factory fetches its description through EbLogger under its own code, 2008 for
		// default through 2012 for routing.
		ebxmlType.setDescription( EbLogger.serverFormat(0, 2008) );
		// Stamped at creation, so every factory call yields a fresh modification time.
		ebxmlType.setLastModifiedTime(new Timestamp(System.currentTimeMillis()));
		
		return ebxmlType;
	}
	
	/**
	 *	@return a <code>BizDocType</code> representing the error <code>EbEnvelopeDocType</code>
	 */
	public static BizDocType createErrorDocType() {
		EbEnvelopeDocType ebxmlType = new EbEnvelopeDocType();
		ebxmlType.setName(DOCTYPE_ERROR);
		ebxmlType.setId(DOCTYPEID_ERROR);
		ebxmlType.setDescription( EbLogger.serverFormat(0, 2011) );
		ebxmlType.setLastModifiedTime(new Timestamp(System.currentTimeMillis()));
		
		return ebxmlType;
	}
	
	/**
	 *	@return a <code>BizDocType</code> representing the payload <code>EbEnvelopeDocType</code>
	 */
	public static BizDocType createPayloadDocType() {
		EbEnvelopeDocType ebxmlType = new EbEnvelopeDocType();
		ebxmlType.setName(DOCTYPE_PAYLOAD);
		ebxmlType.setId(DOCTYPEID_PAYLOAD);
		ebxmlType.setDescription( EbLogger.serverFormat(0, 2009) );
		ebxmlType.setLastModifiedTime(new Timestamp(System.currentTimeMillis()));
		
		return ebxmlType;
	}
	
	/**
	 *	@return a <code>BizDocType</code> representing the receipt <code>EbEnvelopeDocType</code>
	 */
	public static BizDocType createReceiptDocType() {
		EbEnvelopeDocType ebxmlType = new EbEnvelopeDocType();
		ebxmlType.setName(DOCTYPE_RECEIPT);
		ebxmlType.setId(DOCTYPEID_RECEIPT);
		ebxmlType.setDescription( EbLogger.serverFormat(0, 2010) );
		ebxmlType.setLastModifiedTime(new Timestamp(System.currentTimeMillis()));
		
		return ebxmlType;
	}

	/**
	 *	@return a <code>BizDocType</code> representing the routing <code>EbEnvelopeDocType</code>
	 */
	public static BizDocType createRoutingDocType() {
		EbEnvelopeDocType ebxmlType = new EbEnvelopeDocType();
		ebxmlType.setName(DOCTYPE_ROUTING);
		ebxmlType.setId(DOCTYPEID_ROUTING);
		ebxmlType.setDescription( EbLogger.serverFormat(0, 2012) );
		ebxmlType.setLastModifiedTime(new Timestamp(System.currentTimeMillis()));
		
		return ebxmlType;
	}
	
	/**
	 * Constructor
	 */
	public EbEnvelopeDocType() {	
		super();
	}
	
	/**
	 * Constructor
	 * 
	 * @param in IData containing info for the new <code>EbEnvelopeDocType</code>
	 */

	
	public EbEnvelopeDocType(IData in) {	
		super();
		this.setIData(in);			
	}

	/**
	 * Returns a copy of the <code>EbEnvelopeDocType</code>
	 *
	 */
	public BizDocType copy() {
		EbEnvelopeDocType edt = new EbEnvelopeDocType();
		// The copy is built by loading this type's IData into a new instance rather than by
		// setting fields one by one.
		edt.setIData(this.getIData());
		return edt;
	}
	
	
	/**
	 * Creates a <code>BizDocEnvelope</code> using this <code>EbEnvelopeDocType</code>
	 * 
	 * @param in an IData object containing the data to be parsed
	 * @return the created <code>BizDocEnvelope</code>
	 */	
	public BizDocEnvelope createEnvelope(IData in) throws BizDocTypeException {
		BizDocEnvelope bizDoc = super.createEnvelope(in);
		// Always replaces whatever receive service the inherited envelope carries, so ebXML
		// documents go to the MSH receive service.
		bizDoc.setReceiveSvc(EBXML_RECEIVE_SERVICE);
		
		return bizDoc;
	}

	/**
	 * Creates a pipeline containing the required information for invoking  the IS XML routing service
	 * 
	 * @param  bizDoc the document that is being routed
	 * @return IData pipeline containing "contentBizDoc"
	 */
	public IData createPipeline(BizDocEnvelope bizDoc) throws BizDocTypeException{
		IData pipeline = IDataFactory.create();
		// For any other doc type the pipeline is returned empty, without "contentBizDoc".
		if (bizDoc.getDocType() instanceof EbEnvelopeDocType) {
	        // Only fills in a missing receive service; an existing one is kept. This changes the
	        // passed document itself.
	        if(bizDoc.getReceiveSvc()==null) {
				bizDoc.setReceiveSvc(EBXML_RECEIVE_SERVICE);
	        }
	        ValuesEmulator.put(pipeline, "contentBizDoc", bizDoc);
		}
		return pipeline;
	}
	
	/**
	 * Returns the content type applied to the passed-in <code>BizDocument</code>
	 * iff this <code>EbEnvelopeDocType</code> is used.
	 * 
	 * @param bizdoc the <code>BizDocument</code> to apply the content type to. 
	 * @return the applied content type as a <code>String</code> object.
	 */
	public String getContentType(BizDocEnvelope bizdoc) {
		// Fixed for every document; the argument is not consulted.
		return "multipart/related";
	}
	
	/**
	 * Returns the length of the ID queries array.
	 * 
	 * @return the length of the ID query array as an <code>int</code>.
	 */
	public int getIDQueryNum()
	{
		String[] idQueries = this.getIdentifyingQueries();	
		// A type with no identifying queries reports zero rather than failing.
		if (idQueries==null)
				return 0;
		else
			return idQueries.length;
	}

	/**
	 * Determines whether the passed in <code>IData</code> is of this <code>EbEnvelopeDocType</code>.
	 * 
	 * @param in an IData node to recognize
	 *       
	 * @return true if and only if the passed in node is of this XMLDocType
	 */
	public boolean isType(IData in) {
		// Only the key's presence is checked; identifying queries play no part. A non-IData value
		// under the key throws ClassCastException.
		IData ebxmlMsg = (IData) ValuesEmulator.get(in,EBXML_MESSAGE);
		return ebxmlMsg != null; 	
	}
	
	
	/**
	 * Determines whether the given node is of this <code>EbEnvelopeDocType</code>.
	 * 
	 * @param node a node to be tested against this type
	 * @return true if the given node is of this type
	 */
	public boolean matchIDQueries(Object node) throws BizDocTypeException{
		IData in = IDataFactory.create();
		// The node is placed under the key "node" so the inherited recognize check can test it.
		ValuesEmulator.put(in,"node",node);
		return super.recognize(in);
	}
	
	public String toString() {
		return "Type: " + this.getName();
	}

}
