/*
 * Builds a PIDF presence XML string from a presentity URI and a set of presence attributes.
 * generatePIDF creates the root with namespace declarations and an entity URI stripped of its
 * port. createTupleElement then adds one tuple whose basic status comes from the first Activity
 * attribute. Only when that status is open does each attribute go to appendAttributeTypeAndValue,
 * which writes RPID children under one shared person element, device, class and contact entries
 * under the tuple, or a custom element under the root. The DocumentBuilder is static and set by
 * the constructor, so an instance must be built before generatePIDF, and all instances share the
 * latest builder.
 */
package com.ibm.soa.parlayx21.presence.supplier;

import com.ibm.soa.parlayx21.presence.ActivityValue;
import com.ibm.soa.parlayx21.presence.AttributeTypeAndValue;
import com.ibm.soa.parlayx21.presence.CommunicationMeans;
import com.ibm.soa.parlayx21.presence.CommunicationMeansType;
import com.ibm.soa.parlayx21.presence.OtherValue;
import com.ibm.soa.parlayx21.presence.PlaceValue;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PrivacyValue;
import com.ibm.soa.parlayx21.presence.SphereValue;
import com.ibm.soa.parlayx21.presence.supplier.utils.LogHelper;
import com.ibm.soa.parlayx21.presence.supplier.utils.TraceLogger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;

public class PresenceDataGenerator {

    /**
     * Used for entry, exit and caught-exception traces; xLogger below is only used to report
     * failures inside appendAttributeTypeAndValue.
     */
    static final TraceLogger logger = 
        TraceLogger.getLogger(PresenceDataGenerator.class,
                              "com.ibm.soa.parlayx21.presence.supplier.msgs.SOAXMessages");
    private static final com.ibm.soa.common.utils.TraceLogger xLogger = 
        com.ibm.soa.common.utils.TraceLogger.getLogger(PresenceDataGenerator.class, "com.ibm.soa.sp.impl.messages.Messages_SOAX");

    /**
     * Only PIDF_NS is given to the DOM as a real namespace (the root's); the others are written as
     * plain xmlns attributes on the root so that the prefixed element names created later resolve
     * when the document is serialized.
     */
    static final String PIDF_NS = "urn:ietf:params:xml:ns:pidf";
    static final String DATA_MODEL_NS = "urn:ietf:params:xml:ns:pidf:data-model";
    static final String DATA_MODEL_NS_PREFIX = "xmlns:dm";
    static final String LOCATION_TYPE_NS = "urn:ietf:params:xml:ns:location-type";
    static final String LOCATION_TYPE_NS_PREFIX = "xmlns:lt";
    static final String RPID_NS = "urn:ietf:params:xml:ns:pidf:rpid";
    static final String RPID_NS_PREFIX = "xmlns:rpid";

    static final String PIDF_ROOT_TAG = "presence";
    static final String ENTITY_ATTR = "entity";
    static final String TUPLE_TAG_NAME = "tuple";
    static final String ID_ATTR = "id";
    static final String STATUS_TAG = "status";
    static final String STATUS_TYPE_TAG = "basic";

    static final String STATUS_TYPE_VALUE_OPEN = "open";
    static final String STATUS_TYPE_VALUE_CLOSED = "closed";

    /**
     * The prefixes are part of the constant because these elements are created with createElement
     * and later found with getElementsByTagName using the same full name.
     */
    static final String DATAMODEL_PERSON_TAG = "dm:person";
    static final String DATAMODEL_DEVICE_TAG = "dm:device";
    static final String DATAMODEL_PERSON_ID_ATTR = "id";

    static final String ACTIVITIES_TAG = "rpid:activities";
    static final String PRIVACY_TAG = "rpid:privacy";
    static final String PLACE_TAG = "rpid:place-type";
    static final String SPHERE_TAG = "rpid:sphere";
    static final String CLASS_TAG = "dm:class";
    static final String CONTACT_TAG = "contact";

    static final String TIME_TAG = "timestamp";

    static final String PRIORITY_ATTR_TAG = "priority";

    /**
     * Shared by every instance and replaced by each constructor call; generatePIDF reads it
     * without a null check.
     */
    private static DocumentBuilder domBldr;

    public PresenceDataGenerator() {

        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, "<init>", null);
        }

        // If building the factory or builder fails, the error is only traced and printed, and
        // domBldr keeps its previous value, which is null if no earlier instance succeeded.
        try {
            DocumentBuilderFactory docBldrFactory = DocumentBuilderFactory.newInstance();
            docBldrFactory.setNamespaceAware(true);

            domBldr = docBldrFactory.newDocumentBuilder();
        } catch (Exception e) {
            if (LogHelper.isExceptionEnabled(logger)) {
                LogHelper.caughtTrace(logger, "<init>", e);
            }
            e.printStackTrace();
        }
    }

    public String generatePIDF(String presentityURI, Set<PresenceAttribute> presenceAttributeSet) {

        if (LogHelper.isEntryEnabled(logger)) {
            Object[] params = { presentityURI, presenceAttributeSet };
            LogHelper.entry(logger, "generatePIDF", params);
        }

        DOMImplementation domImpl = domBldr.getDOMImplementation();
        Document doc =
            domImpl.createDocument(PIDF_NS, PIDF_ROOT_TAG, null);

        // Declares the dm, lt and rpid prefixes used by the element names built below.
        doc.getDocumentElement().setAttribute(DATA_MODEL_NS_PREFIX, DATA_MODEL_NS);
        doc.getDocumentElement().setAttribute(LOCATION_TYPE_NS_PREFIX, LOCATION_TYPE_NS);
        doc.getDocumentElement().setAttribute(RPID_NS_PREFIX, RPID_NS);

        // drop the second colon and the port digits after it from presentityURI
        int firstIndexOfColon = presentityURI.indexOf(':');
        // Worked example: in "sip:u@h:5060" the colons are at 3 and 7, portEnd advances past the
        // four digits to 12, and the entity becomes "sip:u@h". With no second colon the URI is
        // kept. If no digits follow the second colon, only that colon is removed.
        if (firstIndexOfColon != -1) {
            int secondIndexOfColon = presentityURI.indexOf(':', firstIndexOfColon + 1);
            if (secondIndexOfColon != -1) {
                int portEnd = secondIndexOfColon + 1;
                while (portEnd < presentityURI.length() && Character.isDigit(presentityURI.charAt(portEnd)))
                    portEnd++;
                presentityURI =
                        presentityURI.substring(0, secondIndexOfColon) + presentityURI.substring(portEnd);
            }
        }
        doc.getDocumentElement().setAttribute(ENTITY_ATTR, presentityURI);

        // The tuple is always added, but when its status is closed the attributes are skipped,
        // leaving only the tuple with a closed status.
        if (createTupleElement(doc, presenceAttributeSet)) {

            for (Iterator<PresenceAttribute> iter = presenceAttributeSet.iterator(); iter.hasNext();) {
                PresenceAttribute presAttr = iter.next();
                AttributeTypeAndValue typeAndValue = presAttr.getTypeAndValue();
                // Each attribute supplies its own lastChange and note, so the first timestamp
                // written for the person or tuple is the one kept.
                appendAttributeTypeAndValue(doc, typeAndValue, presAttr.getLastChange(), presAttr.getNote());
            }
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, "generatePIDF");
        }

        // Returns null if serialize fails.
        return serialize(doc);
    }

    private void appendAttributeTypeAndValue(Document doc, AttributeTypeAndValue typeAndValue, Calendar timestamp,
                                             String note) {

        if (LogHelper.isEntryEnabled(logger)) {
            LogHelper.entry(logger, "appendAttributeTypeAndValue", new Object[] { typeAndValue });
        }
        Element person = null;
        Element child = null;

        try {
            // Dispatch is on the exact, case-sensitive discriminator string. An unmatched value
            // adds nothing, and a null union element throws inside the try and is only logged.
            if (typeAndValue.getUnionElement().getValue().equals("Activity")) {
                ActivityValue activityValue = typeAndValue.getActivity();

                if (activityValue != null) {

                    // All person-level attributes reuse the first dm:person in the document, which
                    // is created on first use, so Activity, Place, Privacy and Sphere end up as
                    // siblings in one person.
                    person = getPersonElement(doc);

                    if (person == null) {
                        person = createPersonElement(doc);
                    }

                    if (person != null) {
                        child = doc.createElement(ACTIVITIES_TAG);

                        // The child's name is built from the translated value, e.g. "OnThePhone"
                        // becomes rpid:on-the-phone inside rpid:activities.
                        child.appendChild(doc.createElement("rpid:" + translateActivityValue(activityValue.getValue())));
                        person.appendChild(child);

                        // Each attribute that has a note adds another note element, while a
                        // timestamp is added only if the person has none yet.
                        if (note != null && !"".equals(note))
                            addNoteToPerson(doc, person, note);
                        if (timestamp != null)
                            addTimeStampToPerson(doc, person, timestamp);

                    }
                }

            } else if (typeAndValue.getUnionElement().getValue().equals("Place")) {
                PlaceValue placeValue = typeAndValue.getPlace();

                if (placeValue != null) {

                    person = getPersonElement(doc);

                    if (person == null) {
                        person = createPersonElement(doc);
                    }

                    if (person != null) {

                        child = doc.createElement(PLACE_TAG);
                        child.appendChild(doc.createElement("rpid:" + translatePlaceValue(placeValue.getValue())));
                        person.appendChild(child);

                        if (note != null && !"".equals(note))
                            addNoteToPerson(doc, person, note);
                        if (timestamp != null)
                            addTimeStampToPerson(doc, person, timestamp);

                    }
                }
            } else if (typeAndValue.getUnionElement().getValue().equals("Privacy")) {
                PrivacyValue privacyValue = typeAndValue.getPrivacy();

                // PrivacyNone writes no element at all.
                if (privacyValue != null && !privacyValue.getValue().equals("PrivacyNone")) {

                    person = getPersonElement(doc);

                    if (person == null) {
                        person = createPersonElement(doc);
                    }

                    if (person != null) {

                        child = doc.createElement(PRIVACY_TAG);

                        // PrivacyPublic yields an empty rpid:privacy element; the other values get
                        // one translated child.
                        if (!privacyValue.getValue().equals("PrivacyPublic"))
                            child.appendChild(doc.createElement("rpid:" +
                                                               translatePrivacyValue(privacyValue.getValue())));

                        person.appendChild(child);

                        if (note != null && !"".equals(note))
                            addNoteToPerson(doc, person, note);
                        if (timestamp != null)
                            addTimeStampToPerson(doc, person, timestamp);

                    }
                }
            } else if (typeAndValue.getUnionElement().getValue().equals("Sphere")) {
                SphereValue sphereValue = typeAndValue.getSphere();

                if (sphereValue != null) {

                    person = getPersonElement(doc);

                    if (person == null) {
                        person = createPersonElement(doc);
                    }

                    if (person != null) {

                        child = doc.createElement(SPHERE_TAG);
                        child.appendChild(doc.createElement("rpid:" + translateSphereValue(sphereValue.getValue())));
                        person.appendChild(child);

                        if (note != null && !"".equals(note))
                            addNoteToPerson(doc, person, note);
                        if (timestamp != null)
                            addTimeStampToPerson(doc, person, timestamp);

                    }
                }
            } else if (typeAndValue.getUnionElement().getValue().equals("Communication")) {
                CommunicationMeans[] communicationValue = typeAndValue.getCommunication();


                // A null array writes nothing; an empty array enters the loop zero times.
                if (communicationValue != null) {
                    CommunicationMeans[] commMeans = communicationValue;

                    if (commMeans != null) {
                        Element tuple = getTupleElement(doc);

                        // The tuple from createTupleElement is always present here, because this
                        // branch runs only after it was added.
                        if (tuple != null) {

                            // Each means appends three siblings straight into the tuple in the
                            // order device, class, contact; two means give device, class, contact,
                            // device, class, contact, with no grouping element.
                            for (int i = 0; i < commMeans.length; i++) {

                                child = doc.createElement(DATAMODEL_DEVICE_TAG);
                                child.setAttribute(ID_ATTR, "" + genID());
                                // Every device element gets the same fixed text; only its random
                                // id differs.
                                child.appendChild(doc.createTextNode("urn:device:000"));
                                tuple.appendChild(child);

                                child = doc.createElement(CLASS_TAG);
                                CommunicationMeansType commMeansType = commMeans[i].getType();
                                child.appendChild(doc.createTextNode(translateCommMeansTypeValue(commMeansType.getValue())));
                                tuple.appendChild(child);

                                String contactURIStr = commMeans[i].getContact().toString();

                                child = doc.createElement(CONTACT_TAG);
                                // Priority is written with Float.toString, e.g. 0.5f becomes
                                // "0.5".
                                child.setAttribute(PRIORITY_ATTR_TAG, (Float.toString(commMeans[i].getPriority())));
                                child.appendChild(doc.createTextNode(contactURIStr));
                                tuple.appendChild(child);

                                // The note is appended once per means, so a note repeats for each
                                // entry, while the tuple timestamp is written only once.
                                if (note != null && !"".equals(note))
                                    addNoteToTuple(doc, tuple, note);
                                if (timestamp != null)
                                    addTimeStampToTuple(doc, tuple, timestamp);
                            }
                        }
                    }
                }
            } else if (typeAndValue.getUnionElement().getValue().equals("Other")) {
                OtherValue otherValue = typeAndValue.getOther();

                if (otherValue != null) {
                    // The element name comes straight from the OtherValue. A name that is not a
                    // legal XML name makes createElement throw a DOMException, which is caught
                    // below, and nothing is added.
                    Element otherTag = doc.createElement(otherValue.getName());
                    otherTag.appendChild(doc.createTextNode(otherValue.getValue()));
                    doc.getDocumentElement().appendChild(otherTag);
                }
            }
        } catch (Exception e) {
            // Failures are reported only when xLogger level 2 is enabled and are otherwise dropped
            // silently. Elements appended before the failure stay in the document.
            if (xLogger.isLoggingEnabled(2)) {
                String message = e.getMessage();
                e.printStackTrace();
                xLogger.log(2, "appendAttributeTypeAndValue", message);
            }
        }

        if (LogHelper.isExitEnabled(logger)) {
            LogHelper.exit(logger, "appendAttributeTypeAndValue");
        }
    }

    /**
     * Returns the first tuple in document order, or null when there is none, because item(0) on an
     * empty list returns null.
     */
    private Element getTupleElement(Document doc) {

        Element tuple = null;
        NodeList list = doc.getElementsByTagName(TUPLE_TAG_NAME);
        if (list != null)
            tuple = (Element)list.item(0);

        return tuple;
    }

    /**
     * Returns true only when the first Activity attribute in iteration order has a value other
     * than ActivityNone; that result decides whether generatePIDF writes any attributes at all.
     */
    private Boolean createTupleElement(Document doc, Set<PresenceAttribute> presenceAttributeSet) {

        Element tuple = null;
        Element child = null;
        ActivityValue activityValue = null;
        Boolean isPresenceStatusOpen = false;

        tuple = doc.createElement(TUPLE_TAG_NAME);
        tuple.setAttribute(ID_ATTR, "" + genID());
               
        // Stops at the first Activity attribute, so later Activity entries never affect the
        // status.
        for (Iterator<PresenceAttribute> iter = presenceAttributeSet.iterator(); iter.hasNext();) {
            PresenceAttribute presAttr = iter.next();
            AttributeTypeAndValue typeAndValue = presAttr.getTypeAndValue();

            if (typeAndValue.getUnionElement().getValue().equals("Activity")) {
                activityValue = typeAndValue.getActivity();
                break;
            }
        }

        child = doc.createElement(STATUS_TYPE_TAG);

        // No Activity attribute, or one with a null activity, gives closed; "ActivityNone" in any
        // letter case gives closed; any other value, e.g. "Busy", gives open.
        if (activityValue == null) {
            child.appendChild(doc.createTextNode(STATUS_TYPE_VALUE_CLOSED));
        } else if (activityValue.getValue().equalsIgnoreCase("ActivityNone")) {
            child.appendChild(doc.createTextNode(STATUS_TYPE_VALUE_CLOSED));
        } else {
            child.appendChild(doc.createTextNode(STATUS_TYPE_VALUE_OPEN));
            isPresenceStatusOpen = true;
        }

        if (child != null) {
            Element statusTag = doc.createElement(STATUS_TAG);
            statusTag.appendChild(child);
            tuple.appendChild(statusTag);

            doc.getDocumentElement().appendChild(tuple);
        }

        // Appending a node that is already in the tree moves it, so the document still holds one
        // tuple, placed as the root's last child at this point.
        doc.getDocumentElement().appendChild(tuple);
        
              
        return isPresenceStatusOpen;
    }

    /**
     * Matches by the full "dm:person" tag name, the same name createPersonElement uses; returns
     * null if none exists yet.
     */
    private Element getPersonElement(Document doc) {
        Element person = null;
        NodeList list = doc.getElementsByTagName(DATAMODEL_PERSON_TAG);
        if (list != null)
            person = (Element)list.item(0);

        return person;
    }

    /**
     * The person is appended after the tuple, so the root order is tuple, then person, then any
     * Other elements in the order they were processed.
     */
    private Element createPersonElement(Document doc) {

        Element person = null;

        person = doc.createElement(DATAMODEL_PERSON_TAG);
        person.setAttribute(DATAMODEL_PERSON_ID_ATTR, "" + genID());
        doc.getDocumentElement().appendChild(person);
        return person;
    }

    private void addNoteToPerson(Document doc, Element person, String note) {

        Element child = doc.createElement("note");
        if (child != null) {
            child.appendChild(doc.createTextNode(note));
            person.appendChild(child);
        }
    }

    /**
     * getElementsByTagName searches all descendants, so an existing timestamp anywhere under the
     * person blocks a new one; the first timestamp written wins.
     */
    private void addTimeStampToPerson(Document doc, Element person, Calendar timestamp) {

        Element child = null;

        if (person.getElementsByTagName(TIME_TAG) != null)
            child = (Element)(person.getElementsByTagName(TIME_TAG)).item(0);

        if (child == null) {
            child = doc.createElement(TIME_TAG);
            if (child != null) {
                // Fields are printed in UTC. The trailing Z is a literal
                // character from the pattern.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // The zone must be set before format so the fields really are UTC; without it the
                // local time would be printed next to the literal Z.
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = sdf.format(timestamp.getTime());
                child.appendChild(doc.createTextNode(time));
                person.appendChild(child);
            }
        }
    }

    private void addNoteToTuple(Document doc, Element tuple, String note) {

        Element child = doc.createElement("note");
        if (child != null) {
            child.appendChild(doc.createTextNode(note));
            tuple.appendChild(child);
        }
    }

    /**
     * Same rule as for the person: only the first timestamp is kept on the tuple, and it is
     * formatted in UTC with milliseconds.
     */
    private void addTimeStampToTuple(Document doc, Element tuple, Calendar timestamp) {

        Element child = null;

        if (tuple.getElementsByTagName(TIME_TAG) != null)
            child = (Element)(tuple.getElementsByTagName(TIME_TAG)).item(0);

        if (child == null) {
            child = doc.createElement(TIME_TAG);
            if (child != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String time = sdf.format(timestamp.getTime());
                child.appendChild(doc.createTextNode(time));
                tuple.appendChild(child);
            }
        }
    }

    /**
     * A new Random is made per call and its value passed through Math.abs; the id is used as
     * attribute text only, and uniqueness is not checked.
     */
    private int genID() {
        Random generator = new Random();
        return Math.abs(generator.nextInt());
    }

    /**
     * Looks up a DOM Load and Save implementation through the registry and writes the whole
     * document to a string; any exception is printed and null is returned.
     */
    private String serialize(Document doc) {

        try {
            DOMImplementationRegistry domImplRegistry = DOMImplementationRegistry.newInstance();
            DOMImplementationLS domImplLS =
                (DOMImplementationLS)domImplRegistry.getDOMImplementation("LS");
            LSSerializer lsSerializer = domImplLS.createLSSerializer();
            return lsSerializer.writeToString(doc);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Four names are mapped explicitly; any other value is lowercased, e.g. "Busy" becomes "busy".
     * A null value throws, which the caller's catch logs.
     */
    private String translateActivityValue(String activityVal) {

        String rpidActivityVal = null;

        if (activityVal.equals("OnThePhone")) {
            rpidActivityVal = new String("on-the-phone");
        } else if (activityVal.equals("PermanentAbsence")) {
            rpidActivityVal = new String("permanent-absence");
        } else if (activityVal.equals("InTransit")) {
            rpidActivityVal = new String("in-transit");
        } else if (activityVal.equals("ActivityOther")) {
            rpidActivityVal = new String("other");
        } else {
            rpidActivityVal = new String(activityVal.toLowerCase());
        }
        return rpidActivityVal;
    }

    /**
     * Several Parlay X places map to different RPID names, e.g. "Home" to residence and "Noisy" to
     * construction; unlisted values are lowercased, so "Office" becomes "office".
     */
    private String translatePlaceValue(String placeVal) {
        String rpidPlaceVal = null;

        if (placeVal.equals("Home")) {
            rpidPlaceVal = new String("residence");
        } else if (placeVal.equals("PublicTransport")) {
            rpidPlaceVal = new String("public-transport");
        } else if (placeVal.equals("PublicPlace")) {
            rpidPlaceVal = new String("public");
        } else if (placeVal.equals("Noisy")) {
            rpidPlaceVal = new String("construction");
        } else if (placeVal.equals("Station")) {
            rpidPlaceVal = new String("bus-station");
        } else if (placeVal.equals("Mall")) {
            rpidPlaceVal = new String("shopping-area");
        } else if (placeVal.equals("PlaceOther")) {
            rpidPlaceVal = new String("other");
        } else {
            rpidPlaceVal = new String(placeVal.toLowerCase());
        }

        return rpidPlaceVal;
    }

    /**
     * Returns null for any value other than the three listed; the caller never passes PrivacyNone
     * or PrivacyPublic here.
     */
    private String translatePrivacyValue(String privacyVal) {
        String rpidPrivacyVal = null;

        if (privacyVal.equals("PrivacyPrivate")) {
            rpidPrivacyVal = new String("audio");
        } else if (privacyVal.equals("PrivacyQuiet")) {
            rpidPrivacyVal = new String("quiet");
        } else if (privacyVal.equals("PrivacyOther")) {
            rpidPrivacyVal = new String("other");
        }


        return rpidPrivacyVal;
    }

    /**
     * The checks are independent ifs, but the values are distinct, so at most one matches; any
     * other value returns null.
     */
    private String translateSphereValue(String sphereVal) {
        String rpidSphereVal = null;

        if (sphereVal.equals("SphereWork")) {
            rpidSphereVal = new String("work");
        }
        if (sphereVal.equals("SphereHome")) {
            rpidSphereVal = new String("home");
        }
        if (sphereVal.equals("SphereOther")) {
            rpidSphereVal = new String("other");
        }

        return rpidSphereVal;
    }

    /**
     * The result becomes the text of dm:class; values outside the six listed give null.
     */
    private String translateCommMeansTypeValue(String typeVal) {
        String rpidCommMeansTypeVal = null;

        if (typeVal.equals("Phone")) {
            rpidCommMeansTypeVal = new String("tel");
        } else if (typeVal.equals("Chat")) {
            rpidCommMeansTypeVal = new String("im");
        } else if (typeVal.equals("Sms")) {
            rpidCommMeansTypeVal = new String("sms");
        } else if (typeVal.equals("Web")) {
            rpidCommMeansTypeVal = new String("http");
        } else if (typeVal.equals("Email")) {
            rpidCommMeansTypeVal = new String("mailto");
        } else if (typeVal.equals("MeansOther")) {
            rpidCommMeansTypeVal = new String("other");
        }

        return rpidCommMeansTypeVal;
    }

}
