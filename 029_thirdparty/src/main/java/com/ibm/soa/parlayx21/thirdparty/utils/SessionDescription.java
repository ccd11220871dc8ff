package com.ibm.soa.parlayx21.thirdparty.utils;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

/**
 * Supports the parsing of information in an SDP:
 * A session description consists of
 * a number of lines of text of the form:
 * <type>=<value>
 */
public final class SessionDescription extends ArrayList {
	/** character representations of the different field types */
	public static final char[] type = {
		'v', 'o', 's', 'i', 'u', 'e', 'p', 'c', 'b', 'z', 'k', 'a', 't', 'r', 'm', 'i', 'c', 'b', 'k', 'a'
	};

	/** Version number supported by message */
	public static final String VERSION = "0";
	/** version field (v=) */
	public static final String VERSION_FIELD = "v=";
	/**
	 * o=<username> <sess-id> <sess-version> <nettype> <addrtype> <unicast-address>
	 */
	public static final String ORIGIN_FIELD = "o=";
	/**
	 * The session name field
	 * */
	public static final String SESSION_NAME_FIELD = "s=";
	/**
	 * i=
	 * This field provides textual information about the session.
	 * */
	public static final String INFORMATION_FIELD = "i=";
	/**
	 * u=<url> 
	 * This specifies a pointer to additional information about the session */
	public static final String URI_FIELD = "u=";
	/** e=  <email-address>
	 * This specifies an email address to which information 
	 * about the SDP file or conference should be submitted.                  */
	public static final String EMAIL_FIELD = "e=";
	/**
	 * p=  <phone-number >
	 * This specifies a phone number  to which information 
	 * about the SDP file or conference should be submitted.
	 */
	public static final String PHONE_FIELD = "p=";
	/**<p>
	 * c= <nettype=IN> <addrtype=IP4> <connection-address>	 
	 * Specify the IP address associated with the session and the media format
	 * <p/> */
	public static final String CONNECTION_DATA_FIELD = "c=";
	/** b=
	 * This specifies the proposed bandwidth to be used by the session. 
	 */
	public static final String BANDWIDTH_FIELD = "b=";
	/**t=  <start-time> <stop-time> 
	 * This specifies when a session should start and stop */
	public static final String TIME_FIELD = "t=";
	/**
	 * r=<repeat interval> <active duration> <offsets from start-time>
	 *This specifies repeat times for a session */
	public static final String REPEAT_FIELD = "r=";
	/** 
	 * z=<time><typed time>
	 * This specifies a list of time zone adjustments. */
	public static final String TIME_ZONES = "z=";
	/** k=
	 * This specifies the key information. 
	 * A key may also be part of the <media> field description
	 * use of encryption keys are a security risk for most applications*/
	public static final String KEY_FIELD = "k=";
	/**
	 * a=
	 * This specifies attributes, in the form of 
	 * <attribute-name>:<attribute-value>
	 */
	public static final String ATTRIBUTE_FIELD = "a=";
	/** 
	 * m=<media= audio|video|whiteboard|application|data> <port> <transport> <fmt list>
	 */
	public static final String MEDIA_FIELD = "m=";
	/** network and address type fragments */
	public static final String IP4 = " IN IP4 ";
	public static final String IP6 = " IN IP6 ";

	/** local host address, resolved once at class initialization */
	private static InetAddress localHostAddr = null;
	static {
		try {
			// A failure here leaves the address null, so create() falls back to localhost.
			localHostAddr = InetAddress.getLocalHost();
		} catch (Exception e) {
			localHostAddr = null;
		}
	}

	static final String CRLF = "\r\n";

	/**
	 * Placeholder SDP with no reachable media address.
	 */
	private static final String BlackholeSDP= 
		"v=0" + CRLF
		+ "o=- 1090424736047 1090424736057 IN IP4 127.0.0.1" + CRLF
		+ "s=-" + CRLF
		+ "c=IN IP4 0.0.0.0" + CRLF 
		+ TIME_FIELD + "0 0" + CRLF
		+ "m=audio 0 RTP/AVP 3 0 8" + CRLF;

	
	/**
	 * Token positions within an m= line: media, port, transport, then the format list.
	 */
	public static final int MEDIA_SUBFIELD = 0;
	public static final int PORT_SUBFIELD = 1;
	public static final int TRANSPORT_SUBFIELD = 2;
	public static final int FMT_LIST_SUBFIELD = 3;

	/**
	 * Subfields of the connection data field
	 */
	public static final int NETWORK_TYPE_SUBFIELD = 0;
	public static final int ADDRESS_TYPE_SUBFIELD = 1;
	public static final int CONNECTION_ADDRESS = 2;

	public static final String[] HEADERS = new String[] {
		VERSION_FIELD, ORIGIN_FIELD, SESSION_NAME_FIELD,
		INFORMATION_FIELD, URI_FIELD, EMAIL_FIELD, PHONE_FIELD, CONNECTION_DATA_FIELD, BANDWIDTH_FIELD,
		TIME_FIELD, REPEAT_FIELD, TIME_ZONES, KEY_FIELD, ATTRIBUTE_FIELD,
		MEDIA_FIELD};	
			
	public static final String IBM_URI = "ibm-uri";	
	public static final String IBM_TOOLKIT = "ibm-toolkit";
	
	public static final String MIME_TYPE = "application/sdp";	
	
	public static SessionDescription create(byte[] body){	
		SessionDescription sdp = new SessionDescription();
		sdp.parse(body);
		return sdp;
	}
	
	/**
	 * Creates the default session description after checking the given URI syntax.
	 * @param rtpURI
	 * @return the default session description
	 * @throws ServletException
	 */
	public static SessionDescription create(final String rtpURI) throws ServletException {	
			/* the URI is only validated; its content is not used */			
			URI.create(rtpURI);
		return create();
	}
	public static SessionDescription create() {
		SessionDescription sdp = new SessionDescription();
		String ipver = null;
		String host = null;
		if(localHostAddr == null) {
			ipver = IP4;
			host = "localhost";
		} else {
			ipver = isIPv4CompatibleAddress(localHostAddr.getAddress()) ? IP6 : IP4;
			host = localHostAddr.getHostName();
		}
		StringBuffer sb = new StringBuffer();
		sb.append(BlackholeSDP);
		sdp.parse(sb.toString().getBytes());
		return sdp;
	}
	
	ArrayList mediaDescriptions = new ArrayList();
	String session_connection_data = null;
	String origin = null;
	String ibm_uri = null;
	String ibm_toolkit = null;

	/**
	 * parse the SessionDescription into an ArrayList without regard to
	 * the myriad precise rules of order.
	 * @param buf
	 */
	void parse(byte[] buf) {
		// Either \r or \n splits lines, so CRLF, bare LF and blank lines all parse; empty lines
		// yield no field.
		StringTokenizer st = new StringTokenizer(new String(buf), CRLF);
		if (st.countTokens() <= 0)
			return;

		ArrayList mediaDescription = new ArrayList();
		boolean connectionDataLocated = false;

		while (st.hasMoreTokens()) {
			String field = st.nextToken();
			// add the field to list in order
			add(field);

			if (field.startsWith(ORIGIN_FIELD))
				origin = field;
			else {

				// looking for c=
				if (field.startsWith(CONNECTION_DATA_FIELD)) {
					// A c= seen before any m= is the session-level one; after an m= it belongs to
					// the current media description.
					if (mediaDescription.size() == 0) {
						// session description connection line
						session_connection_data = field;
					} else {
						mediaDescription.add(field);
						connectionDataLocated = true;
					}
				} // looking for m
				else if (field.startsWith(MEDIA_FIELD)) {
					// An m= closes the previous media description. If that description had no c=
					// of its own, the session c= is appended when the body has one.
					if (mediaDescription.size() > 0) {
						/* otherwise, we are just started anyway */
						if (!connectionDataLocated && session_connection_data != null)
							// attach session description connection c= to this media description
							mediaDescription.add(session_connection_data);
						else
							connectionDataLocated = false; // reset flag              
						// dump current media description to mediaDescriptions list
						mediaDescriptions.add(mediaDescription.toArray(new String[mediaDescription.size()] ));
					// The current media description is stored as an array copy first, so clearing
					// the list here does not affect what was stored.
					mediaDescription.clear();
					}
					// Each stored media description therefore starts with its m= line.
					mediaDescription.add(field);
				} else if (field.startsWith(INFORMATION_FIELD)) {
					int pos = -1;
					if ((pos = field.indexOf(IBM_URI)) != -1) {
						// Skips the one separator character after the name, e.g. "i=ibm-uri:sip:a"
						// gives pos 2, then 3 + 7 = 10, so the value is "sip:a".
						pos++;
						ibm_uri = field.substring(pos + IBM_URI.length());
					} else if ((pos = field.indexOf(IBM_TOOLKIT)) != -1) {
						pos++;
						ibm_toolkit = field.substring(pos + IBM_TOOLKIT.length());
					} else if (mediaDescription.size() > 0)
						mediaDescription.add(field);
				} else if (
					(field.startsWith(BANDWIDTH_FIELD)
						|| field.startsWith(KEY_FIELD)
						|| field.startsWith(ATTRIBUTE_FIELD))
						&& mediaDescription.size() > 0) {
					// b=, k= and a= lines before the first m= are likewise kept only in the flat
					// list.
					mediaDescription.add(field);
				}
			}

		}
		// The last media description has no following m= to close it, so it is closed here under
		// the same c= rule.
		if (mediaDescription.size() > 0) {
			if (!connectionDataLocated && session_connection_data != null)
				mediaDescription.add(session_connection_data);
			mediaDescriptions.add(mediaDescription.toArray(new String[mediaDescription.size()]));
		}
	}

	/**
	 * @return the sdp origin
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * @return the session level connection data line
	 */
	public String getConnectionData() {
		return session_connection_data;
	}
	
	public void setConnectionData(String connection) {
		session_connection_data = connection;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}
	
	/**
	 * Answers connection information line associated with media description if present 
	 * otherwise session description
	 */
	public String getConnectionData(String[] mediaDescription) {
		String data = null;
		// No break: when several c= lines are present, the last one is returned; null if none.
		for (int ct = 0; ct < mediaDescription.length; ct++) {
			String field = mediaDescription[ct];
			// looking for c=
			if (field.startsWith(CONNECTION_DATA_FIELD)) {
				data = field;
			}
		}
		return data;
	}
	
	/**
	 * @return the mediaDescriptions
	 */
	public ArrayList getMediaDescriptions() {
		return mediaDescriptions;
	}
	
	public String getMediaDescription(String[] mediaDescription) {
		String media_description = null;
		// The last m= line wins; null if none.
		for (int ct = 0; ct < mediaDescription.length; ct++) {
			String field = mediaDescription[ct];
			// looking for m=
			if (field.startsWith(MEDIA_FIELD)) {
				media_description = field;
			}
		}
		return media_description;
	}
	
    /**
     * Increment the version of the origin subfield.
     */
    public String bumpOrigin(final String origin){
    	String newOrigin = "";
    	StringTokenizer st = new StringTokenizer(origin, " ");
    	if(st.countTokens() <= 0)
    		return origin;
    	ArrayList originList = new ArrayList();
		while (st.hasMoreTokens()) {
			String field = st.nextToken();
			originList.add(field);
		}
		String[] originArray = (String[])((String[])originList.toArray(new String[originList.size()]));
        for (int i=1; i < originArray.length-1; i++) {
        	try {
				Long version = new Long(originArray[i+1]);
				originArray[i+1] = (new Long(version.longValue() + 1)).toString();
				break;
        	} catch (NumberFormatException nfe) { }
        }
        // The result always ends with a trailing space. If no token is numeric, the tokens come
        // back unchanged apart from that space.
        for (int i=0; i < originArray.length; i++) {
			newOrigin += originArray[i] + " ";
		}		
		return newOrigin;
    }
    
	/**
	 * Convenience method to get the resolved host address followed by the port
	 * @return the host address with the port appended
	 * @throws UnknownHostException
	 */
	static String getMediaURI(String address, String port)
		throws UnknownHostException {
		// The address may be a host name, in which case resolution can throw UnknownHostException.
		java.net.InetAddress ipAddress = InetAddress.getByName(address);
		StringBuffer sb = new StringBuffer();
		sb.append(ipAddress.getHostAddress());
		sb.append(port);
        return sb.toString();
	}
	public String getDefaultMediaFormat(final String formatList) {
		String value = null;
		// Returns the first whitespace-separated format; a blank list is returned as given.
		StringTokenizer st = new StringTokenizer(formatList);
		if (st.countTokens() > 0)
			value = st.nextToken();
		else
			value = formatList;
		return value;
	}
	
	/**
	 * @param ipaddress, The IPv4-compatible IPv6 address to check for
	 * @return true if it is a an IPv4 compatible IPv6 address
	 */
	public static boolean isIPv4CompatibleAddress(final byte ipaddress[]) {
		// a 4-byte IPv4 address is not an IPv4-compatible IPv6 address
		if (ipaddress.length < 16)
			return false;
		// True only for 16-byte addresses whose first 12 bytes are zero, such as ::1.
		if(ipaddress[0] == 0 &&
		   ipaddress[1] == 0 &&
		   ipaddress[2] == 0 &&
		   ipaddress[3] == 0 &&
		   ipaddress[4] == 0 &&
		   ipaddress[5] == 0 &&
		   ipaddress[6] == 0 &&
		   ipaddress[7] == 0 &&
		   ipaddress[8] == 0 &&
		   ipaddress[9] == 0 &&
		   ipaddress[10] == 0 &&
		   ipaddress[11] == 0) {
				return true;
		   }
		   return false;
	}
	public String getConnectionDataValue(final String connectionData, int subfield) {
		String value = null;
		// Fewer than three tokens throws NoSuchElementException. The value is expected without the
		// "c=" prefix, otherwise the first token reads "c=IN".
		StringTokenizer st = new StringTokenizer(connectionData);
		String network_type = st.nextToken();
		String address_type = st.nextToken();
		String connection_address = st.nextToken();
		// An unknown subfield index returns null.
		switch (subfield) {
			case SessionDescription.NETWORK_TYPE_SUBFIELD :
				value = network_type;
				break;
			case SessionDescription.ADDRESS_TYPE_SUBFIELD :
				value = address_type;
				break;
			case SessionDescription.CONNECTION_ADDRESS :
				value = connection_address;
				break;
		}
		return value;		
	}

	/**
	 * Renders the session description, replacing each line that starts with query by origin.
	 * @return - string buffer.
	 */
	public StringBuffer getSDP(final String query, final String origin) {
		StringBuffer buffer = new StringBuffer();
		// Replacement happens on an array copy, so the stored lines are left unchanged.
		String[] entries = (String[]) super.toArray(new String[super.size()]);
		for (int i = 0; i < entries.length; i++) {
			// Every line matching the prefix is replaced, not just the first.
			if (entries[i].startsWith(query))
				entries[i] = origin;
			buffer.append(entries[i]);
			buffer.append(CRLF);
		}
		return buffer;
	}	

	/**
	 * Override the ArrayList toString method to present
	 * the content of this ArrayList in string format per
	 * the session description protocol
	 * @return the string format of this session description
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		Object[] entries = toArray();
		for (int i = 0; i < entries.length; i++) {
			buffer.append(entries[i]);
			buffer.append(CRLF);
		}
		return buffer.toString();
	}
	static final Random random = new Random();
}
