package com.ibm.soa.parlayx21.ims.group;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.common.ServiceException;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.rpc.handler.soap.SOAPMessageContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Maps Parlay X group URIs to XCAP URIs and builds and reads the resource-lists XML (RFC 4826)
 * that the groups are kept in on the XCAP server.
 * <p>
 * A Parlay X group URI has the form <code>&lt;GroupScheme&gt;:&lt;name&gt;@&lt;domain&gt;</code>,
 * e.g. <code>group:friends@example.com</code>, or, for a group of a requester's own,
 * <code>&lt;GroupScheme&gt;:&lt;name&gt;@&lt;ProviderDomain&gt;;user=&lt;user&gt;</code>. The name is
 * percent-encoded. One XCAP document holds the groups of one domain (or of one user):
 * <ul>
 * <li><code>&lt;RootURI&gt;resource-lists/users/&lt;user&gt;/&lt;DefaultUserFileName&gt;</code> for a user,</li>
 * <li><code>&lt;RootURI&gt;resource-lists/global/&lt;domain&gt;/&lt;DefaultGlobalFileName&gt;</code> for a domain,</li>
 * <li><code>&lt;RootURI&gt;resource-lists/global/&lt;DefaultGlobalFileName&gt;</code> for the empty domain.</li>
 * </ul>
 * A group is the <code>list</code> element of that name in the document; a member is an
 * <code>entry</code> (by URI) or, for a nested group, an <code>external</code> element whose anchor
 * is the XCAP URI of that group; attributes of groups and members are <code>attribute</code>
 * elements (name, type, text value) in the namespace {@link #ATTRIBUTE_NS}.
 */
public class UriXmlUtil {

	/** Namespace of resource-lists documents. */
	public static final String RESOURCE_LISTS_NS = "urn:ietf:params:xml:ns:resource-lists";
	/** Namespace of the group and member attributes. */
	public static final String ATTRIBUTE_NS = "urn:parlayx:xml:ns:group-attributes";
	/** Namespace of XCAP error bodies. */
	private static final String XCAP_ERROR_NS = "urn:ietf:params:xml:ns:xcap-error";

	private static final String AUID = "resource-lists";
	private static final String USER_PARAMETER = "user=";
	private static final String LIST_SELECTOR = "/~~/resource-lists/list";
	private static final String ATTRIBUTE_QUERY = "?xmlns(ga=" + ATTRIBUTE_NS + ")";

	private TraceLogger logger = TraceLogger.getLogger(UriXmlUtil.class);

	private CommonUtil commonUtil;

	/**
	 * A member of a group as stored: the member's URI, or for a nested group its XCAP URI.
	 */
	public static class Member {
		private String uri;
		private boolean group;

		public Member(String uri, boolean group) {
			this.uri = uri;
			this.group = group;
		}

		public String getUri() {
			return uri;
		}

		public boolean isGroup() {
			return group;
		}
	}

	/**
	 * An attribute of a group or member as stored.
	 */
	public static class Attribute {
		private String name;
		private String type;
		private String value;

		public Attribute(String name, String type, String value) {
			this.name = name;
			this.type = type;
			this.value = value;
		}

		public String getName() {
			return name;
		}

		public String getType() {
			return type;
		}

		public String getValue() {
			return value;
		}
	}

	/** The parts of a Parlay X group URI. */
	private static class GroupParts {
		String name;
		String domain;
		String user;
	}

	public UriXmlUtil(CommonUtil commonUtil) {
		this.commonUtil = commonUtil;
	}

	/********************************************************************************
	 * URIs
	 ********************************************************************************/

	/**
	 * Builds the Parlay X URI of the group name + suffix in the domain. Without a domain the group
	 * is the requester's own (the asserted identity), or, with no requester, one of the provider
	 * domain.
	 *
	 * @param suffix appended to the name, or null
	 */
	public URI buildParlayxGroupUri(String name, String suffix, String domain,
			SOAPMessageContext context) throws ServiceException {
		GroupParts parts = new GroupParts();
		parts.name = (suffix == null) ? name : name + suffix;
		if (domain != null && domain.length() > 0) {
			parts.domain = domain;
		} else {
			parts.domain = commonUtil.getConfiguredProviderDomain();
			parts.user = getUser(commonUtil.getAssertedId(context));
		}
		return toParlayxUri(parts);
	}

	/**
	 * The XCAP URI of the group's list element; a URI that is no group URI gives SVC0002 naming
	 * messagePartName.
	 */
	public String mapToXcapGroupUri(URI group, String operationName, String messagePartName)
			throws ServiceException {
		GroupParts parts = parseGroup(group, operationName, messagePartName);
		return getDocumentUri(parts) + LIST_SELECTOR + "%5b@name=%22" + encode(parts.name, "") + "%22%5d";
	}

	/**
	 * The Parlay X URI of the group whose list element has the XCAP URI given (one built by
	 * mapToXcapGroupUri).
	 */
	public URI mapToParlayxGroupUri(String xcapUri) throws ServiceException {
		final String methodName = "mapToParlayxGroupUri";
		try {
			String root = commonUtil.getConfiguredRootUri() + AUID + "/";
			int selector = xcapUri.indexOf(LIST_SELECTOR);
			if (!xcapUri.startsWith(root) || selector < 0) {
				throw new IllegalArgumentException("not a group in the XCAP root: " + xcapUri);
			}
			String[] path = xcapUri.substring(root.length(), selector).split("/");
			String listStep = decode(xcapUri.substring(selector + LIST_SELECTOR.length()));
			if (!listStep.startsWith("[@name=\"") || !listStep.endsWith("\"]")) {
				throw new IllegalArgumentException("not a group element: " + xcapUri);
			}
			GroupParts parts = new GroupParts();
			parts.name = listStep.substring(8, listStep.length() - 2);
			if (path.length == 3 && path[0].equals("users")) {
				parts.domain = commonUtil.getConfiguredProviderDomain();
				parts.user = decode(path[1]);
			} else if (path.length == 2 && path[0].equals("global")) {
				parts.domain = "";
			} else if (path.length == 3 && path[0].equals("global")) {
				parts.domain = decode(path[1]);
			} else {
				throw new IllegalArgumentException("not a group document: " + xcapUri);
			}
			return toParlayxUri(parts);
		} catch (IllegalArgumentException e) {
			commonUtil.handleUnexpectedProblemAndExit(methodName, e, logger);
			return null;
		}
	}

	/**
	 * The XCAP URI of the member's element in the group: an entry, or for a nested group an
	 * external element.
	 */
	public String mapToXcapMemberUri(URI group, URI member, String operationName,
			String groupPartName, String memberPartName) throws ServiceException {
		String groupUri = mapToXcapGroupUri(group, operationName, groupPartName);
		if (member.getScheme() == null) {
			commonUtil.handleInputErrorAndExit(operationName, operationName, memberPartName, logger);
		}
		if (isGroup(member, operationName, memberPartName)) {
			return groupUri + "/external%5b@anchor=%22"
					+ encode(mapToXcapGroupUri(member, operationName, memberPartName), "") + "%22%5d";
		}
		return groupUri + "/entry%5b@uri=%22" + encode(member.toString(), "") + "%22%5d";
	}

	/**
	 * The XCAP URI of the named attribute of the group.
	 */
	public String mapToXcapGroupAttributeUri(URI group, String attributeName, String operationName,
			String groupPartName, String attributePartName) throws ServiceException {
		String groupUri = mapToXcapGroupUri(group, operationName, groupPartName);
		return appendAttributeStep(groupUri, attributeName, operationName, attributePartName);
	}

	/**
	 * The XCAP URI of the named attribute of the member in the group.
	 */
	public String mapToXcapMemberAttributeUri(URI group, URI member, String attributeName,
			String operationName, String groupPartName, String memberPartName,
			String attributePartName) throws ServiceException {
		String memberUri = mapToXcapMemberUri(group, member, operationName, groupPartName, memberPartName);
		return appendAttributeStep(memberUri, attributeName, operationName, attributePartName);
	}

	/**
	 * The XCAP URI of the list element at the position (from 1) in the document of the group.
	 */
	public String getXcapUriOfNthGroup(URI group, int position, String operationName,
			String messagePartName) throws ServiceException {
		GroupParts parts = parseGroup(group, operationName, messagePartName);
		return getDocumentUri(parts) + LIST_SELECTOR + "%5b" + position + "%5d";
	}

	/**
	 * The document part of an XCAP URI (up to the node selector).
	 */
	public String getDocumentUri(String xcapUri) {
		int selector = xcapUri.indexOf("/~~/");
		return (selector < 0) ? xcapUri : xcapUri.substring(0, selector);
	}

	/**
	 * The (decoded) name of the group in a Parlay X group URI, or null when it has none.
	 */
	public String getGroupName(URI group) {
		GroupParts parts = splitGroup(group);
		return (parts == null) ? null : parts.name;
	}

	/**
	 * Whether the member URI names a group (has the group scheme); a malformed group URI gives
	 * SVC0002 naming messagePartName.
	 */
	public boolean isGroup(URI member, String operationName, String messagePartName)
			throws ServiceException {
		if (member.getScheme() == null
				|| !member.getScheme().equalsIgnoreCase(commonUtil.getConfiguredGroupScheme())) {
			return false;
		}
		parseGroup(member, operationName, messagePartName);
		return true;
	}

	/********************************************************************************
	 * XML written
	 ********************************************************************************/

	/**
	 * A new resource-lists document holding the one (empty) group.
	 */
	public String getDocumentXml(String groupName, String operationName, String messagePartName)
			throws ServiceException {
		checkName(groupName, operationName, messagePartName);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<resource-lists xmlns=\"" + RESOURCE_LISTS_NS + "\">"
				+ "<list name=\"" + escape(groupName) + "\"/>"
				+ "</resource-lists>";
	}

	/**
	 * The list element of a new (empty) group.
	 */
	public String getGroupXml(String groupName, String operationName, String messagePartName)
			throws ServiceException {
		checkName(groupName, operationName, messagePartName);
		return "<list xmlns=\"" + RESOURCE_LISTS_NS + "\" name=\"" + escape(groupName) + "\"/>";
	}

	/**
	 * The element of a member: an entry, or for a group an external element anchored at the
	 * group's XCAP URI.
	 */
	public String getMemberXml(URI member) throws ServiceException {
		final String methodName = "getMemberXml";
		if (isGroup(member, methodName, "member")) {
			return "<external xmlns=\"" + RESOURCE_LISTS_NS + "\" anchor=\""
					+ escape(mapToXcapGroupUri(member, methodName, "member")) + "\"/>";
		}
		return "<entry xmlns=\"" + RESOURCE_LISTS_NS + "\" uri=\"" + escape(member.toString()) + "\"/>";
	}

	/**
	 * The element of an attribute; a type or value of null is left out.
	 */
	public String getAttributeXml(String name, String type, String value, String operationName,
			String messagePartName) throws ServiceException {
		checkName(name, operationName, messagePartName);
		StringBuffer sb = new StringBuffer();
		sb.append("<ga:attribute xmlns:ga=\"").append(ATTRIBUTE_NS).append("\" name=\"").append(escape(name)).append("\"");
		if (type != null) {
			sb.append(" type=\"").append(escape(type)).append("\"");
		}
		sb.append(">");
		if (value != null) {
			sb.append(escape(value));
		}
		sb.append("</ga:attribute>");
		return sb.toString();
	}

	/********************************************************************************
	 * XML read
	 ********************************************************************************/

	/**
	 * The name of the group whose list element is given.
	 */
	public String getGroupName(String xml) throws ServiceException {
		return parse(xml, "getGroupName").getAttribute("name");
	}

	/**
	 * The names (Strings) of the groups in a resource-lists document.
	 */
	public List getGroupNameList(String xml) throws ServiceException {
		Element root = parse(xml, "getGroupNameList");
		List names = new ArrayList();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (isElement(n, RESOURCE_LISTS_NS, "list")) {
				names.add(((Element) n).getAttribute("name"));
			}
		}
		return names;
	}

	/**
	 * The members ({@link Member}) of the group whose list element is given.
	 */
	public List getMemberList(String xml) throws ServiceException {
		Element root = parse(xml, "getMemberList");
		List members = new ArrayList();
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (isElement(n, RESOURCE_LISTS_NS, "entry")) {
				members.add(new Member(((Element) n).getAttribute("uri"), false));
			} else if (isElement(n, RESOURCE_LISTS_NS, "external")) {
				members.add(new Member(((Element) n).getAttribute("anchor"), true));
			}
		}
		return members;
	}

	/**
	 * The attributes ({@link Attribute}) of the group whose list element is given.
	 */
	public List getGroupAttributeList(String xml) throws ServiceException {
		return getAttributes(parse(xml, "getGroupAttributeList"));
	}

	/**
	 * The attributes ({@link Attribute}) of the member whose element is given.
	 */
	public List getMemberAttributeList(String xml) throws ServiceException {
		return getAttributes(parse(xml, "getMemberAttributeList"));
	}

	/**
	 * The condition of an XCAP error body (e.g. "no-parent"), or null when the body is none.
	 */
	public String getErrorCondition(String xml) {
		Element root = null;
		try {
			root = parse(xml);
		} catch (Exception e) {
			return null;
		}
		if (!isElement(root, XCAP_ERROR_NS, "xcap-error")) {
			return null;
		}
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				return n.getLocalName();
			}
		}
		return null;
	}

	/********************************************************************************
	 * Helpers
	 ********************************************************************************/

	/**
	 * The document URI of the group's domain or user.
	 */
	private String getDocumentUri(GroupParts parts) throws ServiceException {
		StringBuffer sb = new StringBuffer(commonUtil.getConfiguredRootUri());
		sb.append(AUID);
		if (parts.user != null) {
			sb.append("/users/").append(encode(parts.user, ":@"));
			sb.append("/").append(encode(commonUtil.getConfiguredDefaultUserFileName(), ""));
		} else {
			sb.append("/global/");
			if (parts.domain.length() > 0) {
				sb.append(encode(parts.domain, "")).append("/");
			}
			sb.append(encode(commonUtil.getConfiguredDefaultGlobalFileName(), ""));
		}
		return sb.toString();
	}

	private String appendAttributeStep(String elementUri, String attributeName,
			String operationName, String attributePartName) throws ServiceException {
		checkName(attributeName, operationName, attributePartName);
		return elementUri + "/ga:attribute%5b@name=%22" + encode(attributeName, "") + "%22%5d" + ATTRIBUTE_QUERY;
	}

	/**
	 * The user the group document belongs to: the requester, given the UserScheme when it has no
	 * scheme; null without a requester.
	 */
	private String getUser(String requester) throws ServiceException {
		if (requester == null) {
			return null;
		}
		String scheme = commonUtil.getConfiguredUserScheme();
		int colon = requester.indexOf(':');
		int at = requester.indexOf('@');
		boolean hasScheme = colon > 0 && (at < 0 || colon < at);
		return (hasScheme || scheme.length() == 0) ? requester : scheme + ":" + requester;
	}

	private URI toParlayxUri(GroupParts parts) throws ServiceException {
		StringBuffer sb = new StringBuffer();
		sb.append(commonUtil.getConfiguredGroupScheme()).append(':');
		sb.append(encode(parts.name, "")).append('@').append(encode(parts.domain, ""));
		if (parts.user != null) {
			sb.append(';').append(USER_PARAMETER).append(encode(parts.user, ":@"));
		}
		try {
			return new URI(sb.toString());
		} catch (URISyntaxException e) {
			commonUtil.handleUnexpectedProblemAndExit("toParlayxUri", e, logger);
			return null;
		}
	}

	/**
	 * The parts of a group URI in the group scheme; SVC0002 naming messagePartName otherwise.
	 */
	private GroupParts parseGroup(URI group, String operationName, String messagePartName)
			throws ServiceException {
		GroupParts parts = splitGroup(group);
		if (parts == null || parts.name.length() == 0
				|| !group.getScheme().equalsIgnoreCase(commonUtil.getConfiguredGroupScheme())) {
			commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
		}
		return parts;
	}

	/**
	 * Splits "scheme:name@domain;user=u" (name, domain and user percent-decoded); null when the URI
	 * has not that form.
	 */
	private GroupParts splitGroup(URI group) {
		if (group == null || group.getScheme() == null || !group.isOpaque()) {
			return null;
		}
		String ssp = group.getRawSchemeSpecificPart();
		int at = ssp.indexOf('@');
		if (at < 0) {
			return null;
		}
		GroupParts parts = new GroupParts();
		String rest = ssp.substring(at + 1);
		int semicolon = rest.indexOf(';');
		try {
			parts.name = decode(ssp.substring(0, at));
			parts.domain = decode(semicolon < 0 ? rest : rest.substring(0, semicolon));
			if (semicolon >= 0) {
				String[] parameters = rest.substring(semicolon + 1).split(";");
				for (int i = 0; i < parameters.length; i++) {
					if (parameters[i].startsWith(USER_PARAMETER)) {
						parts.user = decode(parameters[i].substring(USER_PARAMETER.length()));
					}
				}
			}
		} catch (IllegalArgumentException e) {
			return null;
		}
		return parts;
	}

	private void checkName(String name, String operationName, String messagePartName)
			throws ServiceException {
		if (name == null || name.length() == 0) {
			commonUtil.handleInputErrorAndExit(operationName, operationName, messagePartName, logger);
		}
	}

	private List getAttributes(Element element) {
		List attributes = new ArrayList();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (isElement(n, ATTRIBUTE_NS, "attribute")) {
				Element e = (Element) n;
				String type = e.hasAttribute("type") ? e.getAttribute("type") : null;
				attributes.add(new Attribute(e.getAttribute("name"), type, e.getTextContent()));
			}
		}
		return attributes;
	}

	private boolean isElement(Node n, String namespace, String localName) {
		return n.getNodeType() == Node.ELEMENT_NODE && namespace.equals(n.getNamespaceURI())
				&& localName.equals(n.getLocalName());
	}

	/**
	 * The root element of an XML body read from the XCAP server; a body that does not parse ends
	 * the operation as an unexpected problem.
	 */
	private Element parse(String xml, String methodName) throws ServiceException {
		try {
			return parse(xml);
		} catch (Exception e) {
			commonUtil.handleUnexpectedProblemAndExit(methodName, e, logger);
			return null;
		}
	}

	private Element parse(String xml) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		DocumentBuilder builder = factory.newDocumentBuilder();
		builder.setErrorHandler(new DefaultHandler());
		Document document = builder.parse(new InputSource(new StringReader(xml)));
		return document.getDocumentElement();
	}

	/**
	 * Percent-encodes (UTF-8) every character but the unreserved ones and those in keep.
	 */
	private static String encode(String text, String keep) {
		StringBuffer sb = new StringBuffer();
		byte[] bytes;
		try {
			bytes = text.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.toString());
		}
		for (int i = 0; i < bytes.length; i++) {
			char c = (char) (bytes[i] & 0xff);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| "-._~".indexOf(c) >= 0 || keep.indexOf(c) >= 0) {
				sb.append(c);
			} else {
				sb.append('%').append("0123456789ABCDEF".charAt(c >> 4)).append("0123456789ABCDEF".charAt(c & 0xf));
			}
		}
		return sb.toString();
	}

	/**
	 * Decodes percent-escapes (UTF-8); a '+' stands for itself.
	 */
	private static String decode(String text) {
		try {
			return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e.toString());
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
