/*
 * Holds an SDP body as an ordered list of its text lines, so list positions follow the body's line
 * order starting at 0. Each factory builds an empty instance and runs parse, which adds every line
 * to the list and also records the origin line, the session-level connection line, optional
 * ibm-uri and ibm-toolkit values, and one String array per media section. The derived fields are
 * set only while parsing, so later edits through the list (set, add) change toString output but
 * not getConnectionData or getMediaDescriptions. PrackUtil.sendAck relies on getConnectionData
 * returning the whole c= line, finds it with indexOf and replaces it with set.
 */
package com.ibm.soa.parlayx21.thirdparty.utils;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;
import java.util.StringTokenizer;

import javax.servlet.ServletException;

/**
 * A class which holds a SessionDescription.  It works
 * like a list, that is, the position value starts at
 * 0.
 */
public final class SessionDescription extends ArrayList {
    /**
     * 1-Char fields
     */
    public static final char[] type = {'v', 'o', 's', 'i', 'u', 'e', 'p',
    'c', 'b', 'z', 'k', 'a', 't', 'r', 'm', 'i',
    'c', 'b', 'k', 'a'};
    /**
     * 2-Char fields
     */
    public static final String VERSION = "0";
    public static final String VERSION_FIELD = "v=";
    public static final String ORIGIN_FIELD = "o=";
    public static final String SESSION_NAME_FIELD = "s=";
    public static final String INFORMATION_FIELD = "i=";
    public static final String URI_FIELD = "u=";
    public static final String EMAIL_FIELD = "e=";
    public static final String PHONE_FIELD = "p=";
    public static final String CONNECTION_DATA_FIELD = "c=";
    public static final String BANDWIDTH_FIELD = "b=";
    public static final String TIME_FIELD = "t=";
    public static final String REPEAT_FIELD = "r=";
    public static final String TIME_ZONES = "z=";
    public static final String KEY_FIELD = "k=";
    public static final String ATTRIBUTE_FIELD = "a=";
    public static final String MEDIA_FIELD = "m=";

    public static final String IP4 = " IN IP4 ";
    public static final String IP6 = " IN IP6 ";

    /**
     * Read by create() to choose host and IP version; null means the lookup in the static block
     * failed.
     */
    private static InetAddress localHostAddr = null;
    static {
        // If resolving the local host fails, the address stays null and create() falls back to
        // localhost.
        try {
            localHostAddr = InetAddress.getLocalHost();
        } catch (Exception e) {
            localHostAddr = null;
        }
    }


    /**
     * Field prefixes in SDP line order, from version through media.
     */
    public static final String HEADERS[] = new String[] {
        VERSION_FIELD, ORIGIN_FIELD,
        SESSION_NAME_FIELD,
        INFORMATION_FIELD, URI_FIELD,
        EMAIL_FIELD, PHONE_FIELD,
        CONNECTION_DATA_FIELD, BANDWIDTH_FIELD,
        TIME_FIELD, REPEAT_FIELD, TIME_ZONES,
        KEY_FIELD, ATTRIBUTE_FIELD,
        MEDIA_FIELD
    };
    public static final String IBM_URI = "ibm-uri";
    public static final String IBM_TOOLKIT = "ibm-toolkit";
    public static final String MIME_TYPE = "application/sdp";
    /**
     * Also used as the StringTokenizer delimiter set in parse, where each of '\r' and '\n'
     * separates lines on its own, so blank lines vanish.
     */
    static final String CRLF = "\r\n";

    String session_connection_data = null;
    String origin = null;
    String ibm_uri = null;
    String ibm_toolkit = null;
    /**
     * Each entry is a String[] holding one m= line followed by the c=, i=, b=, k= and a= lines of
     * that section.
     */
    ArrayList mediaDescriptions = new ArrayList();
    static final Random random = new Random();

    static final private String BlackholeSDP = "v=0" + CRLF
            + "o=- 1090424736047 1090424736057 IN IP4 127.0.0.1" + CRLF
            + "s=-" + CRLF
            + "c=IN IP4 0.0.0.0" + CRLF
            + "t=0 0" + CRLF
            + "m=audio 0 RTP/AVP 3 0 8" + CRLF;

    public static SessionDescription create(byte[] body) {
        SessionDescription sdp = new SessionDescription();
        sdp.parse(body);
        return sdp;
    }

    /**
     * URI.create throws IllegalArgumentException for a malformed string before any SDP is built;
     * otherwise the result is the same as create().
     */
    public static SessionDescription create(String rtpURI) throws ServletException {
        URI uri = URI.create(rtpURI);
        return create();
    }
    public static SessionDescription create() {
        SessionDescription sdp = new SessionDescription();
        String ipver = null;
        String host = null;

        if (localHostAddr == null) {
            ipver = IP4;
            host = "localhost";
        } else {
            ipver = (isIPv4CompatibleAddress(localHostAddr.getAddress()) ? IP6 : IP4);
            host = localHostAddr.getHostName();
        }

        StringBuffer sb = new StringBuffer();
        sb.append("v=0" + CRLF
                + "o=- 1090424736047 1090424736057 IN IP4 127.0.0.1" + CRLF
                + "s=-" + CRLF
                + "c=IN IP4 0.0.0.0" + CRLF
                + "t=0 0" + CRLF
                + "m=audio 0 RTP/AVP 3 0 8" + CRLF);
        sdp.parse(sb.toString().getBytes());
        return sdp;
    }

    /**
     * An empty or delimiter-only body returns at once, leaving the list empty and every derived
     * field null.
     */
    void parse(byte[] buf) {
        StringTokenizer st = new StringTokenizer(new String(buf), CRLF);
        // return out when nothing to parse
        if (st.countTokens() <= 0)
            return;
        ArrayList mediaDescription = new ArrayList();
        boolean connectionDataLocated = false;
        while (st.hasMoreTokens()){
            String field = st.nextToken();
            add(field);
            // A later o= line overwrites an earlier one, so the last one wins.
            if (field.startsWith(ORIGIN_FIELD)){
                origin = field;
            } else if (field.startsWith(CONNECTION_DATA_FIELD)){
                // A c= line seen before any m= line is session-level; after an m= line it belongs
                // to the open media section.
                if (mediaDescription.size()==0){
                    session_connection_data = field;
                } else {
                    mediaDescription.add(field);
                    connectionDataLocated = true;
                }
            } else if (field.startsWith(MEDIA_FIELD)){
                // A new m= line closes the open section: a section without its own c= line
                // inherits the session c= line seen so far, and the flag is reset for the next
                // section.
                if (mediaDescription.size()>0){
                    if (!connectionDataLocated && session_connection_data != null) {
                        mediaDescription.add(session_connection_data);
                    } else {
                        connectionDataLocated = false;
                    }
                    mediaDescriptions.add(mediaDescription.toArray(new String[mediaDescription.size()]));
                    mediaDescription.clear();
                }
                mediaDescription.add(field);
            } else if (field.startsWith(INFORMATION_FIELD)){
                int pos = -1;
                if ((pos = field.indexOf(IBM_URI)) != -1){
                    pos++;
                    ibm_uri = field.substring(pos+IBM_URI.length());
                } else if ((pos = field.indexOf(IBM_TOOLKIT)) != -1) {
                    pos++;
                    ibm_toolkit = field.substring(pos+IBM_TOOLKIT.length());
                } else if (mediaDescription.size()>0){
                     mediaDescription.add(field);
                }
            } else if ((field.startsWith(BANDWIDTH_FIELD) ||
                    field.startsWith(KEY_FIELD) ||
                    field.startsWith(ATTRIBUTE_FIELD)) &&
                    mediaDescription.size()>0) {
                mediaDescription.add(field);
            }
        }
        // Closes the last section the same way an m= line closes the one before it.
        if (mediaDescription.size()>0){
            if (!connectionDataLocated && session_connection_data != null) {
                mediaDescription.add(session_connection_data);
            }
            mediaDescriptions.add(mediaDescription.toArray(new String[mediaDescription.size()]));
        }
    }
    public String getOrigin() {
        return origin;
    }
    /**
     * Returns the whole session c= line, so ArrayList.indexOf can locate it for set().
     */
    public String getConnectionData() {
        return session_connection_data;
    }
    public void setConnectionData(String connection) {
        this.session_connection_data = connection;
    }
    /**
     * Returns the string value for the last "c=" connection data field
     * found in the media description.
     * @param mediaDescription media description field
     * @return the value of the last media "c=" field encountered.
     *         null is returned if there is not <code>c=</code> field found.
     */
    public String getConnectionData(String[] mediaDescription) {
        // Keeps the last matching line; sections built by parse end with the inherited session c=
        // line when they had none of their own.
        String data  = null;
        for (int ct=0;ct<mediaDescription.length; ct++){
            String field = mediaDescription[ct];
            if (field.startsWith(CONNECTION_DATA_FIELD)){
                data = field;
            }
        }
        return data;
    }
    public ArrayList getMediaDescriptions() {
        return mediaDescriptions;
    }
    public String getMediaDescription(String [] mediaDescription){
        String media_description = null;
        for (int ct=0;ct<mediaDescription.length; ct++){
            String field = mediaDescription[ct];
            if (field.startsWith(MEDIA_FIELD)){
                media_description = field;
            }
        }
        return media_description;
    }
    /**
     * The port is appended with no separator, so a caller must include any ':' in it; getByName
     * may resolve the name through DNS and throws UnknownHostException if it cannot.
     */
    static String getMediaURI(String address, String port)
    throws UnknownHostException {
        StringBuffer sb = new StringBuffer();
        sb.append(InetAddress.getByName(address).getHostAddress());

        sb.append(port);
        return new String(sb.toString());
    }

    /**
     * Returns the first whitespace-separated token, for example "3" from "3 0 8"; an empty or
     * blank list is returned unchanged.
     */
    public String getDefaultMediaFormat(String formatList) {
        String value = null;
        StringTokenizer st = new StringTokenizer(formatList);
        if (st.countTokens() > 0){
            value = st.nextToken();
        } else {
            value = formatList;
        }
        return value;
    }

    /**
     * Checks if this is an IPv4-compatible IPv6 address.
     * @param ipaddress
     * @return true if this is an IPv4-compatible IPv6 address.
     */
    public static boolean isIPv4CompatibleAddress(byte[] ipaddress) {
        // True only when the first twelve bytes are zero, as in the 16-byte IPv4-compatible IPv6
        // form.
        if ((ipaddress[0] == 0x00) && (ipaddress[1] == 0x00) &&
                (ipaddress[2] == 0x00) && (ipaddress[3] == 0x00) &&
                (ipaddress[4] == 0x00) && (ipaddress[5] == 0x00) &&
                (ipaddress[6] == 0x00) && (ipaddress[7] == 0x00) &&
                (ipaddress[8] == 0x00) && (ipaddress[9] == 0x00) &&
                (ipaddress[10]== 0x00) && (ipaddress[11]== 0x00)) {
            return true;
        }
        return false;
    }
    /**
     * Token positions inside an m= line value.
     */
    public static final int MEDIA_SUBFIELD = 0,
                            PORT_SUBFIELD  = 1,
                            TRANSPORT_SUBFIELD = 2,
                            FMT_LIST_SUBFIELD = 3;

    public static final int NETWORK_TYPE_SUBFIELD = 0;
    public static final int ADDRESS_TYPE_SUBFIELD = 1;
    public static final int CONNECTION_ADDRESS = 2;

    public String getConnectionDataValue(String connectionData, int subfield) {
        String network_type = null;
        String address_type = null;
        String connection_address = null;
        String value = null;
        StringTokenizer st = new StringTokenizer(connectionData);

        network_type = st.nextToken();

        address_type = st.nextToken();

        connection_address = st.nextToken();

        switch(subfield) {
            case NETWORK_TYPE_SUBFIELD:
                value = network_type;
                break;

            case ADDRESS_TYPE_SUBFIELD:
                value = address_type;
                break;

            case CONNECTION_ADDRESS:
                value = connection_address;
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Return a string representation of the SDP
     * @return a string with one field per line.
     */
    public String toString() {
        // Each list entry is followed by CRLF, so edits made through set() appear here.
        StringBuffer buffer = new StringBuffer();
        Object[] entries = this.toArray();
        for (int i = 0; i < entries.length; i++){
            buffer.append(entries[i]);
            buffer.append(CRLF);
        }
        return buffer.toString();
    }
}
