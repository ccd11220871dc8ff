package com.ibm.soa.parlayx21.presence.supplier.sip;

import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.supplier.IRequestBase;
import com.ibm.soa.parlayx21.presence.supplier.PublishPresenceServiceRequest;
import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.sip.ServletParseException;
import javax.servlet.sip.SipFactory;
import javax.servlet.sip.SipURI;
import javax.servlet.sip.URI;

/**
 * Acts as a data bean for the details and contents of the presence to be
 * published to a Presence Server. Provides the API to be used by applications
 * to create new presence information or to modify or remove the presence
 * information already published to the Presence Server. The API used for application programming is based on the
 * OMA Presence SIMPLE specification.
 */

public class PresencePublish implements IPresSupplierBase, Serializable {
	static final long serialVersionUID = 3434L;
	
	static final TraceLogger logger = TraceLogger.getLogger(PresencePublish.class,
			"com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages");  //$NON-NLS-1$
	
	private static final com.ibm.soa.common.utils.TraceLogger xLogger = com.ibm.soa.common.utils.TraceLogger.getLogger(PresencePublish.class,
			"com.ibm.soa.sp.impl.messages.Messages_SOAX");  //$NON-NLS-1$

	private Set<PresenceAttribute> presenceAttributeSet;

	private URI presentityURI;

	private URI presenceServerURI;

	private int presenceTimeout;

	private SipFactory sipFactory;

	private String eventPackageName;

	private String content;
	
	private String requesterID;
	
	/**
	 * Defaults to "" so that addPAssertedIdentity adds no P-Asserted-Identity header. It must
	 * never become null, because that method calls equals on it.
	 */
	private String x3GPPValue = "";   

	private PublishPresenceServiceRequest publishRequest; 


	public String getX3GPPValue(){
		return x3GPPValue;
	}
	
	/**
	 * Only the first comma-separated entry is used as the P-Asserted-Identity. It gets "sip:"
	 * prefixed when it has no sip, sips or tel scheme.
	 */
	public void setX3GPPValue(String value) {
		x3GPPValue = value;
	}	

	/**
	 * 
	 * Constructor that should be used by application developers to create a new
	 * bean to be published to the Presence Server.
	 * 
	 * @param presentityURI
	 *            Identification of the Presentity who is the publishing the
	 *            information.
	 * @param presenceContent
	 *            Presence attributes that includes all the attributes of
	 *            presence as described in the OMA Presence SIMPLE specification
	 */
	public PresencePublish(String presentityURI,
			PresenceAttribute[] presenceContent, String correlator, SipFactory sipFactory) {
		// This constructor leaves publishRequest, presenceServerURI, eventPackageName and content
		// null and the timeout 0. getApplicationName, getGlobalTransactionId and getRequesterId then
		// return null.
		this.presenceAttributeSet = new HashSet<PresenceAttribute>();

		// A null or empty array gives an empty set. Duplicates collapse according to
		// PresenceAttribute's equals.
		if (presenceContent != null && presenceContent.length > 0) {
			for (int i = 0; i < presenceContent.length ; i++) {
				this.presenceAttributeSet.add(presenceContent[i]);
			}
		}
		this.sipFactory = sipFactory;
		try {
			// On a parse failure the error is only logged, and presentityURI stays null.
			this.presentityURI = sipFactory.createURI(presentityURI);
		} catch (ServletParseException e) {
			 if (LogHelper.isExceptionEnabled(logger)) LogHelper.caughtTrace(logger, "<init>", e);
		}


	}
	public PresencePublish(IRequestBase pubRequest, SipFactory sipFactory) {
	
		if (LogHelper.isEntryEnabled(logger)) LogHelper.entry(logger, "<init>", new Object[]{pubRequest, sipFactory});
	
		// pubRequest must be a PublishPresenceServiceRequest, otherwise this cast throws
		// ClassCastException.
		this.publishRequest = (PublishPresenceServiceRequest)pubRequest;
	
		this.sipFactory = sipFactory;
		this.requesterID = ((PublishPresenceServiceRequest)pubRequest).getRequesterId();
		this.x3GPPValue = ((PublishPresenceServiceRequest)pubRequest).getX3GPPvalue();

		try {
			// The request's presentity URI must parse as a SipURI. A URI of another kind throws an
			// uncaught ClassCastException, while a parse failure only leaves the field null.
			this.presentityURI = (SipURI)sipFactory.createURI(pubRequest.getPresentityURI().toString());
	
		} catch (ServletParseException spe) {
			if (LogHelper.isExceptionEnabled(logger)) LogHelper.caughtTrace(logger, "<init>", spe);
		}
	
		try {
			// Same rule as the presentity: it must parse as a SipURI, or the field stays null
			// after a logged parse failure.
			this.presenceServerURI = (SipURI)sipFactory.createURI(pubRequest.getPresenceServerURI().toString());
	
		} catch (ServletParseException spe) {
			if (LogHelper.isExceptionEnabled(logger)) LogHelper.caughtTrace(logger, "<init>", spe);
		}
	
		this.presenceTimeout = pubRequest.getPublishTimeout();
		// Always the presence package, whatever the request holds.
		this.eventPackageName = EventPackage.presence.getPackageName();
	
	
		// When this stays null, createInitialPublish sends the PUBLISH without a body.
		this.content = pubRequest.getContent();
		if(null == this.content){
		this.presenceAttributeSet = pubRequest.getRequestPresenceAttributes();
		}
	
		if (LogHelper.isExitEnabled(logger)) LogHelper.exit(logger, "<init>");
	}

	/**
	 * Returns the given existing Presence content in the form of a string. The
	 * string may or may not contain XML depending on the MIME type required to
	 * publish the presence information to the Presence Server.
	 * 
	 * @return The presence content in the form of a string.
	 */
	public String getContent() {
		return this.content;
	}

	/**
	 * Returns the presentity URI for the identification of the entity. This
	 * method is expected to be available to the corresponding classes which
	 * implements Publishable interface.
	 * 
	 * @return javax.servlet.sip.URI The presentity URI of this SipEntity
	 */
	public URI getPresentityURI() {
		return presentityURI;
	}

	/**
	 * Returns the SIP ETag value of the SIP dialogue.
	 * 
	 * @return etag The SIP Etag for the page of presence information published.
	 */
	public String getSipETag() {
		//Should never be set for the initial PUBLISH
		return null;
	}

	/**
	 * This returns the name of the Event Package, which is "presence".
	 * 
	 * @return eventPackageName Event Package name: presence
	 */
	public String getEventPackageName() {
		return eventPackageName;
	}

	/**
	 * Returns the initialized Presence attributes of the SIP dialogue.
	 */
	public Set<PresenceAttribute> getPresenceAttributeSet() {
		// Returns the live set, so changes made by a caller change this bean.
		return this.presenceAttributeSet;
	}

	/**
	 * Returns the SIP URI Representation of the Presence Server.
	 */
	public URI getPresenceServerURI()
	{
		return this.presenceServerURI;
	}
	
	/**
	 * Returns the timeout value of the SIP dialogue.
	 * 
	 * @return timeout the expires value to publish the presence information
	 *         published.
	 */
	public int getPresenceTimeout() {
		return presenceTimeout;
	}

   /**
    * Delegates to publishRequest, and returns null for beans not built from an IRequestBase.
    */
   public String getApplicationName() {
		return publishRequest == null ? null : publishRequest.getApplicationName();
	}

	public String getGlobalTransactionId() {
		return publishRequest == null ? null : publishRequest.getGlobalTransactionId();
	}

	public String getRequesterId() {
		return publishRequest == null ? null : publishRequest.getRequesterId();
	}
} // end of class

// end of file.
