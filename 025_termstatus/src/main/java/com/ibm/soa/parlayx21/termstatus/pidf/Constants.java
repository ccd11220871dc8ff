package com.ibm.soa.parlayx21.termstatus.pidf;

/**
 * Namespace and local name constants.
 * <p>
 * The scope is limited to pidf, pidf data-model and pidf rpid
 */
public class Constants {

	/**
	 * Matching compares interned strings by reference. These literals are interned by the
	 * language, so they must equal the parser's namespace URI character for character.
	 */
	public static final String NAMESPACE_PIDF = "urn:ietf:params:xml:ns:pidf"; //$NON-NLS-1$
	public static final String NAMESPACE_DM = "urn:ietf:params:xml:ns:pidf:data-model"; //$NON-NLS-1$
	public static final String NAMESPACE_RPID = "urn:ietf:params:xml:ns:pidf:rpid"; //$NON-NLS-1$

	// constants
	public static final String ACTIVITIES = "activities"; //$NON-NLS-1$
	/**
	 * These are local names without any prefix, compared with the SAX local name of each element.
	 */
	public static final String BASIC = "basic"; //$NON-NLS-1$
	public static final String CONTACT = "contact"; //$NON-NLS-1$
	public static final String PERSON = "person"; //$NON-NLS-1$
	public static final String PLACETYPE = "place-type"; //$NON-NLS-1$
	public static final String PRESENCE = "presence"; //$NON-NLS-1$
	public static final String PRIVACY = "privacy"; //$NON-NLS-1$
	public static final String RELATIONSHIP = "relationship"; //$NON-NLS-1$
	public static final String SELF = "self"; //$NON-NLS-1$
	public static final String SPHERE = "sphere"; //$NON-NLS-1$
	public static final String STATUS = "status"; //$NON-NLS-1$
	public static final String TIMESTAMP = "timestamp"; //$NON-NLS-1$
	public static final String TUPLE = "tuple"; //$NON-NLS-1$

	/**
	 * Simple private constructor to prevent instantiation
	 */
	private Constants() {
		super();
	}
}
