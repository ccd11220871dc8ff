package com.ibm.soa.common.siputils.icid;

import com.ibm.soa.common.messages.util.SOACMessages;
import com.ibm.soa.common.siputils.SipGrammar;
import com.ibm.soa.common.utils.TraceLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.sip.SipApplicationSession;
import javax.servlet.sip.SipServletMessage;
import javax.servlet.sip.SipServletRequest;
import javax.servlet.sip.SipServletResponse;
import javax.servlet.sip.SipSession;

/**
 * This class contains static constants and methods to support piggybacking the appropriate <code>P-Charging-Vector</code>
 * headers onto a chain of SIP requests and responses which need to traverse a SIP server in the endpoint.
 * <p>
 * This class should not be instantiated.
 */
public class PChargingVector {
    private static final TraceLogger logger = TraceLogger.getLogger(PChargingVector.class);
    /**
     * The name of the <code>P-Charging-Vector</code> header
     */
    public static final String HEADER = "P-Charging-Vector";
    /**
     * The name of the <code>icid-value</code> parameter
     */
    public static final String PARAM_ICID_VALUE = "icid-value";
    /**
     * The name of the <code>icid-generated-at</code> parameter
     */
    public static final String PARAM_ICID_GENERATED_AT = "icid-generated-at";
    /**
     * The name of a <code>P-Charging-Vector</code> parameter
     */
    public static final String PARAM_ORIG_IOI = "";
    /**
     * The name of a <code>P-Charging-Vector</code> parameter
     */
    public static final String PARAM_TERM_IOI = "";
    /**
     * The name of the <code>SipSession</code> attribute which holds the dialog-wide
     * <code>P-Charging-Vector</code> header's value
     */
    private static final String ATTRIBUTE_DIALOG_VECTOR = new StringBuffer().append(PChargingVector.class.getName()).append(".dialogVector").toString();
    /**
     * An array holding the hex digits
     */
    private static final char[] HEX_DIGIT_ARRAY = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    /**
     * The empty <code>char[]</code>
     */
    private static final char[] EMPTY_CHARS = new char[0];
    /**
     * The <em>generated at</em> host identifier used for generating the <code>icid-generated-at</code> parameter value
     */
    private static final String ICID_GENERATED_AT_HOST;
    /**
     * @see PChargingVector#ICID_GENERATED_AT_HOST
     */
    static {
        String thisHostAddress;
        try {
            thisHostAddress = InetAddress.getLocalHost().getHostAddress();
        } catch (UnknownHostException uhe) {
            logger.logException("<cinit>", uhe);
            thisHostAddress = "";
        }
        ICID_GENERATED_AT_HOST = thisHostAddress;
    }
    /**
     * The regular expression for retrieving the value of the <code>icid-value</code> parameter from a <code>P-Charging-Vector</code> header's value
     * 
     * @see PChargingVector#PATTERN_RETRIEVE_ICID_VALUE
     */
    private static String REGEX_RETRIEVE_ICID_VALUE="";
    /**
     * The regular expression pattern for retrieving the value of the <code>icid-value</code> parameter from a <code>P-Charging-Vector</code> header's value
     */
    private static final Pattern PATTERN_RETRIEVE_ICID_VALUE = Pattern.compile(REGEX_RETRIEVE_ICID_VALUE);
    /**
     * The regular expression for retrieving the value of the <code>icid-generated-at</code> parameter from a <code>P-Charging-Vector</code> header's value.
     * The retrieved <code>icid-generated-at</code> parameter value is found in capture group 1.
     * 
     * @see PChargingVector#PATTERN_RETRIEVE_ICID_GEN_ADDR
     */
    private static String REGEX_RETRIEVE_ICID_GEN_ADDR =
        "(?:\\A\\s*|(?:\\s*;\\s*))icid-generated-at(?:\\s*=\\s*)((?:(?:(?:(?:(?:(?:\\p{Alnum}(?:\\p{Alnum}|-)*\\p{Alnum})|(?:\\p{Alnum}))\\.)*(?:(?:\\p{Alpha}(?:\\p{Alnum}|-)*\\p{Alnum})|(?:\\p{Alpha}))\\.?))|(?:(?:\\p{Digit}{1,3}\\.\\p{Digit}{1,3}\\.\\p{Digit}{1,3}\\.\\p{Digit}{1,3}))|(?:(?:\\[(?:(?:(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*)::(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*))*)|(?:::(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*))*)|(?:(?:(?:[0-9A-Fa-f]{1,4})(?::(?:[0-9A-Fa-f]{1,4}))*)))(?::(?:\\p{Digit}{1,3}\\.\\p{Digit}{1,3}\\.\\p{Digit}{1,3}\\.\\p{Digit}{1,3}))*)\\]))))";
    
    /**
     * The regular expression pattern for retrieving the value of the <code>icid-generated-at</code> parameter from a <code>P-Charging-Vector</code> header's value
     */
    private static final Pattern PATTERN_RETRIEVE_ICID_GEN_ADDR = Pattern.compile(REGEX_RETRIEVE_ICID_GEN_ADDR);
       
    /**
     * The regular expression used by {@link #getOrigIOI(CharSequence)}
     * 
     * @see PChargingVector#PATTERN_RETRIEVE_ORIG_IOI
     */
    private static String REGEX_RETRIEVE_ORIG_IOI = "";
    /**
     * The regular expression pattern used by {@link #getOrigIOI(CharSequence)}
     */
    private static final Pattern PATTERN_RETRIEVE_ORIG_IOI = Pattern.compile(REGEX_RETRIEVE_ORIG_IOI);
    /**
     * The regular expression used by {@link #getTermIOI(CharSequence)}
     * 
     * @see PChargingVector#PATTERN_RETRIEVE_TERM_IOI
     */
    private static String REGEX_RETRIEVE_TERM_IOI = "";
    /**
     * The regular expression pattern used by {@link #getTermIOI(CharSequence)}
     */
    private static final Pattern PATTERN_RETRIEVE_TERM_IOI = Pattern.compile(REGEX_RETRIEVE_TERM_IOI);
    /**
     * This class should not be instantiated
     */
    private PChargingVector() {
        // empty
    }
    /**
     * Returns whether the specified <em>Inter-Operator Identifier</em> (<em>IOI</em>) is valid. This method
     * simply checks the specified <em>IOI</em> as being a <code>gen-value</code> token.
     * 
     * @param ioi
     *            The <em>IOI</em> to be checked for validity
     * 
     * @return <code>true</code> if the specified <em>IOI</em> is valid, or <code>false</code> otherwise
     */
    public static boolean isValidIOI(final CharSequence ioi) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(ioi) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "", message); //$NON-NLS-1$
        }
        final boolean retval = SipGrammar.isGenValue(ioi);
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, Boolean.toString(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * Returns whether the specified <code>icid-value</code> is valid. This method simply checks the specified
     * <code>icid-value</code> as being a <code>gen-value</code> token.
     * 
     * @param icidValue
     *            The <code>icid-value</code> to be checked for validity
     * 
     * @return <code>true</code> if the specified <code>icid-value</code> is valid, or <code>false</code> otherwise
     */
    public static boolean isValidIcidValue(final CharSequence icidValue) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(icidValue) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "isValidIcidValue", message); //$NON-NLS-1$
        }
        final boolean retval = SipGrammar.isGenValue(icidValue);
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, Boolean.toString(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "isValidIcidValue", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * Generates an <code>icid-value</code> by hashing the ids and creation times of the message's application session and SIP session.
     * 
     * @param msg
     *            The <code>SipServletMessage</code> for which an <code>icid-value</code> is to be generated
     * 
     * @return The <code>icid-value</code> for the specified SIP message <code>msg</code>
     * 
     * @throws NullPointerException
     *             If <code>msg == null</code>
     */
    public static String generateIcidValue(final SipServletMessage msg) throws NullPointerException {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(msg) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "generateIcidValue", message); //$NON-NLS-1$
        }
        /*
         * Sanity Check Parameters
         */
        if (msg == null) {
            throw new NullPointerException("msg == null");
        }
        /*
         * Get the MessageDigest algorithm
         */
        final MessageDigest icidMD5;
        try {
            icidMD5 = MessageDigest.getInstance("");
        } catch (final NoSuchAlgorithmException nsae) {
            logger.logException("generateIcidValue", nsae);
            throw new IllegalStateException(new StringBuffer().append("Unable to retrieve").append(" MD5 MessageDigest: ").append(nsae.getLocalizedMessage()).toString());
        }
        /*
         * Produce hash digested material from the message's session context
         */
        final SipApplicationSession sas = msg.getApplicationSession();
        icidMD5.update(sas.getId().getBytes());
        final SipSession ss = msg.getSession();
        icidMD5.update(ss.getId().getBytes());
        icidMD5.update(longToBytes(sas.getCreationTime()));
        icidMD5.update(longToBytes(ss.getCreationTime()));

        final String retval = new String(bytesToHexChars(icidMD5.digest()));
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "generateIcidValue", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * This method converts a <code>byte[]</code> into an array of hexidecimal <code>chars</code>
     * 
     * @param bytes
     *            The <code>byte[]</code> to be converted into an array of hexidecimal <code>chars</code>
     * 
     * @return The resultant array of hexidecimal <code>chars</code>
     */
    private static char[] bytesToHexChars(final byte[] bytes) {
        final char[] retval;
        if (bytes == null) {
            retval = null;
        } else if (bytes.length == 0) {
            retval = EMPTY_CHARS;
        } else {
            retval = new char[bytes.length << 1];
            for (int i = 0; i < bytes.length; i++) {
                final byte b = bytes[i];
                retval[i << 1] = HEX_DIGIT_ARRAY[(b & 0xf0) >>> 4];
                retval[(i << 1) + 1] = HEX_DIGIT_ARRAY[b & 0x0f];
            }
        }
        return retval;
    }
    /**
     * This method turns the specified long value into an array of <code>bytes</code>, least significant byte first.
     * 
     * @param l
     *            The <code>long</code> value to be converted into an array of <code>bytes</code>
     * 
     * @return The converted <code>long</code> value as an array of <code>bytes</code>
     */
    private static byte[] longToBytes(long l) {
        final byte[] retval = new byte[8];
        retval[0] = (byte) l;
        l >>>= 8;
        retval[1] = (byte) l;
        l >>>= 8;
        retval[2] = (byte) l;
        l >>>= 8;
        retval[3] = (byte) l;
        l >>>= 8;
        retval[4] = (byte) l;
        l >>>= 8;
        retval[5] = (byte) l;
        l >>>= 8;
        retval[6] = (byte) l;
        l >>>= 8;
        retval[7] = (byte) l;
        return retval;
    }
    /**
     * Returns whether the specified <code>icid-generated-at</code> is valid. This method simply checks the
     * specified <code>icid-generated-at</code> as being a <code>host</code> token.
     * 
     * @param icidGeneratedAt
     *            The <code>icid-generated-at</code> to be checked for validity
     * 
     * @return <code>true</code> if the specified <code>icid-generated-at</code> is valid, or <code>false</code> otherwise
     */
    public static boolean isValidIcidGeneratedAt(final CharSequence icidGeneratedAt) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(icidGeneratedAt) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "isValidIcidGeneratedAt", message); //$NON-NLS-1$
        }
        final boolean retval = SipGrammar.isHost(icidGeneratedAt);
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, Boolean.toString(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "isValidIcidGeneratedAt", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * This method returns the <code>icid-generated-at</code> parameter value for a <code>P-Charging-Vector</code> header. This method simply returns
     * the host address of the local server generating the <code>P-Charging-Vector</code> header.
     * 
     * @return The <code>icid-generated-at</code> parameter value of a <code>P-Charging-Vector</code> header
     */
    public static String generateIcidGeneratedAt() {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0004", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "generateIcidGeneratedAt", message); //$NON-NLS-1$
        }
        final String retval = ICID_GENERATED_AT_HOST;
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "generateIcidGeneratedAt", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * This method returns the <code>icid-value</code> parameter value from the specified <code>P-Charging-Vector</code> header's value.
     * 
     * @param pChargingVector
     *            The <code>P-Charging-Vector</code> header's value from which to extract the <code>icid-value</code> parameter value
     * 
     * @return The <code>icid-value</code> parameter value from the specified <code>P-Charging-Vector</code> header's value
     */
    public static String getIcidValue(final CharSequence pChargingVector) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(pChargingVector) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getIcidValue", message); //$NON-NLS-1$
        }
        final String retval;
        if (pChargingVector == null) {
            retval = null;
        } else {
            final Matcher matcher = PATTERN_RETRIEVE_ICID_VALUE.matcher(pChargingVector);
            if (matcher.find()) {
                retval = matcher.group(1); // MATCH CAPTURE GROUP #1 !
            } else {
                retval = null;
            }
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getIcidValue", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * This method returns the <code>icid-generated-at</code> parameter value from the specified <code>P-Charging-Vector</code> header's value.
     * 
     * @param pChargingVector
     *            The <code>P-Charging-Vector</code> header's value from which to extract the <code>icid-generated-at</code> parameter value
     * 
     * @return The <code>icid-generated-at</code> parameter value from the specified <code>P-Charging-Vector</code> header's value
     */
    public static String getIcidGeneratedAt(final CharSequence pChargingVector) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(pChargingVector) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getIcidGeneratedAt", message); //$NON-NLS-1$
        }
        final String retval;
        if (pChargingVector == null) {
            retval = null;
        } else {
            final Matcher matcher = PATTERN_RETRIEVE_ICID_GEN_ADDR.matcher(pChargingVector);
            if (matcher.find()) {
                retval = matcher.group(1); // MATCH CAPTURE GROUP #1 !
            } else {
                retval = null;
            }
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getIcidGeneratedAt", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * This method returns the originating IOI parameter value from the specified <code>P-Charging-Vector</code> header's value.
     * 
     * @param pChargingVector
     *            The <code>P-Charging-Vector</code> header's value from which to extract the parameter value
     * 
     * @return The parameter value from the specified <code>P-Charging-Vector</code> header's value, or <code>null</code> if none is found
     */
    public static String getOrigIOI(final CharSequence pChargingVector) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(pChargingVector) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getOrigIOI", message); //$NON-NLS-1$
        }
        final String retval;
        if (pChargingVector == null) {
            retval = null;
        } else {
            final Matcher matcher = PATTERN_RETRIEVE_ORIG_IOI.matcher(pChargingVector);
            if (matcher.find()) {
                retval = matcher.group(1); // MATCH CAPTURE GROUP #1 !
            } else {
                retval = null;
            }
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getOrigIOI", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * This method returns the terminating IOI parameter value from the specified <code>P-Charging-Vector</code> header's value.
     * 
     * @param pChargingVector
     *            The <code>P-Charging-Vector</code> header's value from which to extract the parameter value
     * 
     * @return The parameter value from the specified <code>P-Charging-Vector</code> header's value, or <code>null</code> if none is found
     */
    public static String getTermIOI(final CharSequence pChargingVector) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(pChargingVector) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getTermIOI", message); //$NON-NLS-1$
        }
        final String retval;
        if (pChargingVector == null) {
            retval = null;
        } else {
            final Matcher matcher = PATTERN_RETRIEVE_TERM_IOI.matcher(pChargingVector);
            if (matcher.find()) {
                retval = matcher.group(1); // MATCH CAPTURE GROUP #1 !
            } else {
                retval = null;
            }
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "getTermIOI", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * This method manages the <code>P-Charging-Vector</code> header of the specified message, depending on whether it is a request or a
     * response, inbound or outbound, and initial or subsequent within its dialog.
     * 
     * @param msg
     *            The <code>SipServletMessage</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value to be added to the <code>P-Charging-Vector</code> header. Nothing is managed if it is <code>null</code> or blank.
     * 
     * @return The dialog-wide <code>P-Charging-Vector</code> header value stored in the session of the specified SIP message <code>msg</code>
     * 
     * @throws NullPointerException
     *             If <code>msg == null</code>
     * @throws IllegalStateException
     *             If <code>msg</code> is neither a request nor a response
     */
    public static String piggybackOnto(final SipServletMessage msg, String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(msg), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOnto", message); //$NON-NLS-1$
        }
        /*
         * Sanity Check Parameters
         */
        if (msg == null) {
            throw new NullPointerException("msg == null");
        }

        /*
         * Normalize the supplemental parameter as needed...
         */
        supplementalParameter = supplementalParameter == null ? null : supplementalParameter.trim();
        if ((supplementalParameter != null) && (!"".equals(supplementalParameter))) {
            if (msg instanceof SipServletRequest) {
                final SipServletRequest req = (SipServletRequest) msg;
                final String reqMethod = req.getMethod();
                if ("".equalsIgnoreCase(reqMethod)) {
                    req.removeHeader(HEADER);
                } else if ("CANCEL".equalsIgnoreCase(reqMethod)) {
                    /*
                     * No management of the P-Charging-Vector header for CANCEL requests
                     */
                    req.removeHeader(HEADER);
                } else if (req.getLocalPort() == -1) {
                    if (req.getTo().getParameter("tag") == null) {
                        piggybackOntoOutboundInitialRequest(req, supplementalParameter);
                    } else {
                        piggybackOntoOutboundSubsequentRequest(req, supplementalParameter);
                    }
                } else {
                    if (req.getTo().getParameter("tag") == null) {
                        piggybackOntoInboundInitialRequest(req, supplementalParameter);
                    } else {
                        piggybackOntoInboundSubsequentRequest(req, supplementalParameter);
                    }

                }
            } else if (msg instanceof SipServletResponse) {
                final SipServletResponse resp = (SipServletResponse) msg;
                final SipServletRequest req = resp.getRequest();
                final String reqMethod = req.getMethod();
                if ("".equalsIgnoreCase(reqMethod)) {
                    resp.removeHeader(HEADER);
                } else if ("CANCEL".equalsIgnoreCase(reqMethod)) {
                    /*
                     * No management of the P-Charging-Vector header for responses to CANCEL requests
                     */
                    resp.removeHeader(HEADER);
                } else if (req.getLocalPort() == -1) {
                    if (req.getTo().getParameter("tag") == null) {
                        piggybackOntoOutboundInitialResponse(resp, supplementalParameter);
                    } else {
                        piggybackOntoOutboundSubsequentResponse(resp, supplementalParameter);
                    }
                } else {
                    if (req.getTo().getParameter("tag") == null) {
                        piggybackOntoInboundInitialResponse(resp, supplementalParameter);
                    } else {
                        piggybackOntoInboundSubsequentResponse(resp, supplementalParameter);
                    }
                }
            } else {
                throw new IllegalStateException("!(msg instanceof SipServletRequest) && !(msgInstanceof SipServletResponse");
            }
        }

        /*
         * Return the dialog-wide vector
         */
        final String retval = (String) msg.getSession().getAttribute(ATTRIBUTE_DIALOG_VECTOR);
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(retval) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0015", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOnto", message); //$NON-NLS-1$
        }
        return retval;
    }
    /**
     * Builds a new <code>P-Charging-Vector</code> from a generated <code>icid-value</code>, the <code>icid-generated-at</code> host and the
     * supplied IOI, stores it as the dialog-wide vector and sets it as the request's header.
     * 
     * @param req
     *            The outbound initial <code>SipServletRequest</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value to be added to the <code>P-Charging-Vector</code> header
     */
    private static void piggybackOntoOutboundInitialRequest(final SipServletRequest req, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(req), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundInitialRequest", message); //$NON-NLS-1$
        }
        final StringBuffer vectorBuffer = new StringBuffer();
        vectorBuffer.append(PChargingVector.PARAM_ICID_VALUE);
        vectorBuffer.append('=');
        vectorBuffer.append(generateIcidValue(req));
        vectorBuffer.append(';');
        vectorBuffer.append(PChargingVector.PARAM_ICID_GENERATED_AT);
        vectorBuffer.append('=');
        vectorBuffer.append(generateIcidGeneratedAt());
        vectorBuffer.append(';');
        vectorBuffer.append(PChargingVector.PARAM_ORIG_IOI);
        vectorBuffer.append('=');
        vectorBuffer.append(supplementalParameter);
        final String vector = vectorBuffer.toString();
        req.getSession().setAttribute(ATTRIBUTE_DIALOG_VECTOR, vector);
        req.setHeader(HEADER, vector);
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundInitialRequest", message); //$NON-NLS-1$
        }
    }
    /**
     * Sets the dialog-wide <code>P-Charging-Vector</code> as the request's header, or removes the header if there is none.
     * 
     * @param req
     *            The outbound subsequent <code>SipServletRequest</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value; not used here
     */
    private static void piggybackOntoOutboundSubsequentRequest(final SipServletRequest req, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(req), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundSubsequentRequest", message); //$NON-NLS-1$
        }
        final String vector = (String) req.getSession().getAttribute(ATTRIBUTE_DIALOG_VECTOR);
        if (vector == null) {
            req.removeHeader(HEADER);
        } else {
            req.setHeader(HEADER, vector);
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundSubsequentRequest", message); //$NON-NLS-1$
        }
    }
    /**
     * Saves the request's <code>P-Charging-Vector</code> header, if present, as the dialog-wide vector.
     * 
     * @param req
     *            The inbound initial <code>SipServletRequest</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value; not used here
     */
    private static void piggybackOntoInboundInitialRequest(final SipServletRequest req, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(req), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundInitialRequest", message); //$NON-NLS-1$
        }
        final String vector = req.getHeader(HEADER);
        if (vector != null) {
            req.getSession().setAttribute(ATTRIBUTE_DIALOG_VECTOR, vector);
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundInitialRequest", message); //$NON-NLS-1$
        }
    }
    /**
     * Saves the request's <code>P-Charging-Vector</code> header, if present, as the dialog-wide vector.
     * 
     * @param req
     *            The inbound subsequent <code>SipServletRequest</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value; not used here
     */
    private static void piggybackOntoInboundSubsequentRequest(final SipServletRequest req, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(req), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundSubsequentRequest", message); //$NON-NLS-1$
        }
        final String vector = req.getHeader(HEADER);
        if (vector != null) {
            req.getSession().setAttribute(ATTRIBUTE_DIALOG_VECTOR, vector);
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundSubsequentRequest", message); //$NON-NLS-1$
        }
    }
    /**
     * Saves the response's <code>P-Charging-Vector</code> header, if present, as the dialog-wide vector.
     * 
     * @param resp
     *            The outbound initial <code>SipServletResponse</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value; not used here
     */
    private static void piggybackOntoOutboundInitialResponse(final SipServletResponse resp, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(resp), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundInitialResponse", message); //$NON-NLS-1$
        }
        final String vector = resp.getHeader(HEADER);
        if (vector != null) {
            resp.getSession().setAttribute(ATTRIBUTE_DIALOG_VECTOR, vector);
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundInitialResponse", message); //$NON-NLS-1$
        }
    }
    /**
     * Saves the response's <code>P-Charging-Vector</code> header, if present, as the dialog-wide vector.
     * 
     * @param resp
     *            The outbound subsequent <code>SipServletResponse</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value; not used here
     */
    private static void piggybackOntoOutboundSubsequentResponse(final SipServletResponse resp, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(resp), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0005", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundSubsequentResponse", message); //$NON-NLS-1$
        }
        final String vector = resp.getHeader(HEADER);
        if (vector != null) {
            resp.getSession().setAttribute(ATTRIBUTE_DIALOG_VECTOR, vector);
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoOutboundSubsequentResponse", message); //$NON-NLS-1$
        }
    }
    /**
     * If a dialog-wide <code>P-Charging-Vector</code> exists, appends the supplied IOI to it unless {@link #getTermIOI(CharSequence)} already finds
     * one, stores the result and sets it as the response's header. Otherwise the header is removed.
     * 
     * @param resp
     *            The inbound initial <code>SipServletResponse</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value to be added to the <code>P-Charging-Vector</code> header
     */
    private static void piggybackOntoInboundInitialResponse(final SipServletResponse resp, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(resp), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundInitialResponse", message); //$NON-NLS-1$
        }
        String vector = (String) resp.getSession().getAttribute(ATTRIBUTE_DIALOG_VECTOR);
        if (vector == null) {
            /*
             * No dialog wide vector found...
             */
            resp.removeHeader(HEADER);
        } else {
            /*
             * Append the IOI parameter to the dialog-wide vector only once
             */
            if (getTermIOI(vector) == null) {
                final StringBuffer vectorBuffer = new StringBuffer();
                vectorBuffer.append(vector);
                vectorBuffer.append(';');
                vectorBuffer.append(PARAM_TERM_IOI);
                vectorBuffer.append('=');
                vectorBuffer.append(supplementalParameter);
                vector = vectorBuffer.toString();
                resp.getSession().setAttribute(ATTRIBUTE_DIALOG_VECTOR, vector);
            }
            resp.setHeader(HEADER, vector);
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundInitialResponse", message); //$NON-NLS-1$
        }
    }
    /**
     * Sets the dialog-wide <code>P-Charging-Vector</code> as the response's header, or removes the header if there is none.
     * 
     * @param resp
     *            The inbound subsequent <code>SipServletResponse</code> whose <code>P-Charging-Vector</code> header is to be managed
     * @param supplementalParameter
     *            The IOI value; not used here
     */
    private static void piggybackOntoInboundSubsequentResponse(final SipServletResponse resp, final String supplementalParameter) {
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null, String.valueOf(resp), String.valueOf(supplementalParameter) };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0006", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundSubsequentResponse", message); //$NON-NLS-1$
        }
        final String vector = (String) resp.getSession().getAttribute(ATTRIBUTE_DIALOG_VECTOR);
        if (vector == null) {
            /*
             * No dialog wide vector found...
             */
            resp.removeHeader(HEADER);
        } else {
            resp.setHeader(HEADER, vector);
        }
        if (logger.isLoggingEnabled(2)) {
            final String[] substitutions = new String[] { null, null };
            final String message = SOACMessages.getSubstitutedMessage("SOAC0014", null, null, substitutions); //$NON-NLS-1$
            logger.log(2, "piggybackOntoInboundSubsequentResponse", message); //$NON-NLS-1$
        }
    }
}
