package com.ibm.soa.parlayx21.presence.pidf.impl;

import com.ibm.soa.common.utils.TraceLogger;
import com.ibm.soa.parlayx21.presence.ActivityValue;
import com.ibm.soa.parlayx21.presence.AttributeTypeAndValue;
import com.ibm.soa.parlayx21.presence.CommunicationMeans;
import com.ibm.soa.parlayx21.presence.CommunicationMeansType;
import com.ibm.soa.parlayx21.presence.PlaceValue;
import com.ibm.soa.parlayx21.presence.PresenceAttribute;
import com.ibm.soa.parlayx21.presence.PresenceAttributeType;
import com.ibm.soa.parlayx21.presence.PrivacyValue;
import com.ibm.soa.parlayx21.presence.SphereValue;
import com.ibm.soa.parlayx21.presence.sip.impl.AttributeTypeAndValueUtils;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementData;
import com.ibm.soa.parlayx21.termstatus.pidf.ElementsPattern;
import com.ibm.soa.parlayx21.termstatus.pidf.PresencePersonActivitiesWildcard;
import com.ibm.soa.parlayx21.termstatus.pidf.PresenceTuple;
import com.ibm.soa.parlayx21.termstatus.pidf.PresenceTupleStatusBasicOpen;

import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns a presence document into a sorted array of PresenceAttribute. Activity
 * and place values become attributes as their elements end, while privacy, sphere, communication
 * and the None defaults are built in endDocument.
 */
class PidfPresenceHandler extends DefaultHandler
{
	//
	// Class-level logger
	//
	private static final TraceLogger logger = TraceLogger.getLogger(PidfPresenceHandler.class, "com.ibm.soa.common.messages.Messages_SOAC");

	//
	// ElementsPattern instances representing all of the accepted XML elements
	//
	private static final ElementsPattern presencePerson                 = new PresencePerson();
	/**
	 * These pattern objects are shared by all handlers. Each match gets the stack and index as
	 * arguments.
	 */
	private static final ElementsPattern presencePersonActitivitesWildcard = new PresencePersonActivitiesWildcard();
	private static final ElementsPattern presencePersonPlacetypeWildcard	= new PresencePersonPlacetypeWildcard();
	private static final ElementsPattern presencePersonPrivacy             = new PresencePersonPrivacy();
	private static final ElementsPattern presencePersonPrivacyWildcard  = new PresencePersonPrivacyWildcard();
	private static final ElementsPattern presencePersonSphere              = new PresencePersonSphere();
	private static final ElementsPattern presencePersonSphereWildcard               = new PresencePersonSphereWildcard();
	private static final ElementsPattern presencePersonTimestamp        = new PresencePersonTimestamp();
	private static final ElementsPattern presenceTuple                  = new PresenceTuple();
	private static final ElementsPattern presenceTupleActitivitesWildcard = new PresenceTupleActivitiesWildcard();
	private static final ElementsPattern presenceTupleContact           = new PresenceTupleContact();
	private static final ElementsPattern presenceTuplePlacetypeWildcard	= new PresenceTuplePlacetypeWildcard();
	private static final ElementsPattern presenceTuplePrivacy           = new PresenceTuplePrivacy();
	private static final ElementsPattern presenceTuplePrivacyWildcard   = new PresenceTuplePrivacyWildcard();
	private static final ElementsPattern presenceTupleSphere            = new PresenceTupleSphere();
	private static final ElementsPattern presenceTupleSphereWildcard   = new PresenceTupleSphereWildcard();
	private static final ElementsPattern presenceTupleStatusBasicOpen   = new PresenceTupleStatusBasicOpen();
	private static final ElementsPattern presenceTupleTimestamp         = new PresenceTupleTimestamp();
	private static final ElementsPattern presenceTupleDMTimestamp         = new PresenceTupleDMTimestamp();

	//
	// Locator supplied by the parser
	//
	private Locator locator;

	
	//set of activity values.
	private final String activityBusy="busy";
	private final String activityAway="away";
	private final String activityOnThePhone="on-the-phone";
	private final String [] activityMeeting = {"appointment","meeting","presentation"};
	private final String activityTravel="travel";
	private final String activitySleeping="sleeping";
	private final String [] activityMeal = {"meal","breakfast","lunch","dinner"};
	private final String activityInTransit="in-transit";
	private final String activitySteering="steering";
	private final String [] activityPerformance = {"performance","spectator"};
  private final String [] activityHoliday = {"holiday","vacation"};
	private final String activityPermanentAbsence="permanent-absence";
	private final String [] activityOther = {"other","unknown","worship","looking-for-work","playing","shopping","working","tv"};
	
	
	//sets for activity values
	private Set activitySet = new HashSet();
	private Set meetingSet = new HashSet();
	private Set mealSet = new HashSet();
	private Set performanceSet = new HashSet();
	private Set holidaySet = new HashSet();
	private Set otherActivitySet = new HashSet();
	
	//Place set constants
  private final String placeHome="residence";
  private final String placeOffice="office";
  private final String placePublicTransport="public-transport";
  private final String [] placeStreet={"automobile","cycle","parking","street","truck"};
  private final String [] placePublicPlace={"bank","convention-center","government-building","hospital","library","public"};
  private final String placeHotel="hotel";
  private final String [] placeTheater={"arena","stadium","theater"};
  private final String [] placeRestaurant={"bar","cafe","club","restaurant"};
  private final String [] placeSchool={"classroom","school"};
  private final String placeIndustrial="industrial";
  private final String placeNoisy="construction";
  private final String placeAircraft="aircraft";
  private final String placeBus="bus";
  private final String [] placeStation={"bus-station","train-station"};
  private final String [] placeMall={"shopping-area","store"};
  private final String placeAirport="airport";
  private final String placeTrain="train";
  private final String [] placeOther={"other","place-of-worship","prison","underway","warehouse","water","watercraft"};
  //create a set of Place values.
  private Set placeSet = new HashSet();
  private Set streetSet = new HashSet();
  private Set publicPlaceSet = new HashSet();
  private Set theaterSet = new HashSet();
  private Set restaurantSet = new HashSet();
  private Set schoolSet = new HashSet();
  private Set stationSet = new HashSet();
  private Set mallSet = new HashSet();
  private Set otherPlaceSet = new HashSet();
  
  //Privacy set constants
  private final String privacyAudio="audio";
  private final String privacyVideo="video";
  private final String privacyText="text";
  private final String privacyUnknown="unknown";
  private Set privacySet = new HashSet();
  
  //Sphere set constants
  private final String sphereWork="work";
  private final String sphereHome="home";
  private final String spherePrivacy="privacy";
  private Set sphereSet = new HashSet();
  
	//URI recognition strings
	private final String [] commUriPhone = {"tel","sip","sips"};
	private final String [] commUriChat = {"aim","im","pres","smpp"};
	private final String commUriSms="sms";
	private final String [] commUriWeb = {"http","https"};
	private final String commUriEmail="mailto";
	private Set phoneUriSet = new HashSet();
	private Set chatUriSet = new HashSet();
	private Set webUriSet = new HashSet();
	
	// PresenceAttribute array to hold the PresenceAttribute objects parsed from the XML
	private PresenceAttribute [] presenceAttributeArray = null;
	
	// list to hold presence attribute objects as they are read in SAX
	private List presenceAttributeList = null;
	
	//Calendar typed timestamp variable that holds the value from the document
	//reset at every presence person or presence tuple
	private Calendar timestamp = null;
	
	//boolean to indicate whether we have a presence tuple status basic open element
	private boolean statusOpen = false;
	
	//boolean to indicate whether we have created any activity elements
	private boolean activityExists = false;
	
	//PrivacyValue variable to hold the privacy value
	private PrivacyValue privacyType = null;
	//String to hold the raw privacy String
	private String privacyNote = null;
	//Calendar typed timestamp variable to hold privacy timestamps
	private Calendar privacyTimestamp = null;
	//count of privacy elements per level
	private int privacyElementCount = 0;
	
	//SphereValue variable to hold the sphere value
	private SphereValue sphereType = null;
	//String to hold the raw sphere String
	private String sphereNote = null;
	//Calendar typed timestamp variable to hold sphere timestamps
	private Calendar sphereTimestamp = null;
	//count of sphere elements per level
	private int sphereElementCount = 0;
	
	//LIST of CommunicationMeans objects to hold interim parsed contacts
	private List communicationMeansList = null;
	//String to hold the raw contact value
	private String communicationNote = null;
	//Calendar typed timestamp variable to hold communication timestamps
	private Calendar communicationTimestamp = null;
	
	//
	// Default size of the small array used to hold matching data in memory during parsing 
	// This should be large enough to avoid typical array realloc, but small enough as to avoid excessive memory usage
	//
	private static final int DEFAULT_ELEMENTDATA_SIZE = 32;

	//
	// This is essentially a 'stack based' data array. ElementData objects are reused across elements and
	// a new ElementData object is only created when the stack grows beyond its current size.
	//
	private final ArrayList elementData = new ArrayList(DEFAULT_ELEMENTDATA_SIZE);
	//
	// This index is used to track the current position in the 'stack based' data array as processing proceeds
	//
	private int elementData_index;

	/**
	 * The lookup sets and the communication list must exist before parsing starts. Every value
	 * lookup and contact add depends on them.
	 */
	public PidfPresenceHandler()
	{
		buildActivitySets();
		buildPlaceSets();
		buildPrivacySet();
		buildSphereSet();
		buildCommunicationSets();
	}


	//
	// Accessor to make the PresenceAttribute array publicly visible after parsing is complete
	//
	public PresenceAttribute [] getPresenceAttributes()
	{
		// This is null until endDocument has run. After that it is never null, because at least
		// the None attributes are always present.
		return presenceAttributeArray;
	}
	//
	// SAX Handler methods implemented 
	//
	
	public void setDocumentLocator(Locator locator)
	{
		this.locator = locator;
	}
	
	/**
	 * Only the stack index and the attribute list are reset here. The counters, flags, stored
	 * privacy, sphere and communication values are set only when the handler is constructed.
	 */
	public void startDocument() throws SAXException
	{
		// Starting at -1 lets the first startElement increment to index 0.
		elementData_index = -1;
		//initialize presence attribute list
		presenceAttributeList = new ArrayList();
	}
	
	/**
	 * Passing a zero-length array makes toArray allocate a new array of the right runtime type and
	 * size.
	 */
	private static final PresenceAttribute [] EMPTY_PRESENCE_ATTRIBUTE_ARRAY = new PresenceAttribute[0];
	
	public void endDocument() throws SAXException
	{
		//call final processing methods based on data stored
		//activity track class level variables and create attributes
		finalActivityProcessing();
		//privacy
		finalPrivacyProcessing();
		//sphere
		finalSphereProcessing();
		//communication
		finalCommunicationProcessing();
		//none values for all types
		finalNoneSemanticProcessing();
		
		//clear elementData arraylist as we're done with this.
		elementData.clear();
		//Sort elements in presence attribute list
		Collections.sort(presenceAttributeList, AttributeTypeAndValueUtils.PRESENCE_ATTRIBUTE_COMPARATOR);
		//convert list to array and assign it to class variable.
		presenceAttributeArray = (PresenceAttribute []) presenceAttributeList.toArray(EMPTY_PRESENCE_ATTRIBUTE_ARRAY);
	}

	/* 
	 * This method will create PresenceAttribute objects having
	 * XXXNone typed values for privacy, sphere, place, activity attributes
	 * not set already. Also, a Communication attribute having empty array
	 * will be created if no other communication attribute was created 
	 * previously
	 */
	private void finalNoneSemanticProcessing() {
		
		boolean shouldAddActivityNone = true;
		boolean shouldAddPlaceNone = true;
		boolean shouldAddPrivacyNone = true;
		boolean shouldAddSphereNone = true;
		boolean shouldAddCommunicationNone = true;
		
		
		// Entries with a null attribute or type are skipped rather than counted as any type.
		for(final Iterator iter = presenceAttributeList.iterator(); iter.hasNext(); ) {
			
			final PresenceAttribute attribute = ((PresenceAttribute) iter.next());
			final AttributeTypeAndValue atav = 
				(attribute == null) ? null : attribute.getTypeAndValue(); 
			final PresenceAttributeType pat =  
				(atav == null) ? null : atav.getUnionElement();
			
			if(PresenceAttributeType.Activity.equals(pat)) {
				shouldAddActivityNone = false;
			} else if(PresenceAttributeType.Place.equals(pat)) {
				shouldAddPlaceNone = false;
			} else if(PresenceAttributeType.Privacy.equals(pat)) {
				shouldAddPrivacyNone = false;
			} else if(PresenceAttributeType.Sphere.equals(pat)) {
				shouldAddSphereNone = false;
			} else if(PresenceAttributeType.Communication.equals(pat)) {
				shouldAddCommunicationNone = false;
			}
		}
		
		if(shouldAddActivityNone) {
			PresenceAttribute pa = new PresenceAttribute();
			// None attributes carry the last timestamp seen in the document, which may be null.
			pa.setLastChange(timestamp);
			pa.setTypeAndValue(createActivityTypeAndValue(ActivityValue.ActivityNone.toString()));
			presenceAttributeList.add(pa);
		}
		
		if(shouldAddPlaceNone) {
			PresenceAttribute pa = new PresenceAttribute();
			pa.setLastChange(timestamp);
			pa.setTypeAndValue(createPlaceTypeAndValue(PlaceValue.PlaceNone.toString()));
			presenceAttributeList.add(pa);
		}
		
		if(shouldAddPrivacyNone) {
			PresenceAttribute pa = new PresenceAttribute();
			pa.setLastChange(timestamp);
			pa.setTypeAndValue(createPrivacyTypeAndValue(PrivacyValue.PrivacyNone));
			presenceAttributeList.add(pa);
		}
		
		if(shouldAddSphereNone) {
			PresenceAttribute pa = new PresenceAttribute();
			pa.setLastChange(timestamp);
			pa.setTypeAndValue(createSphereTypeAndValue(SphereValue.SphereNone));
			presenceAttributeList.add(pa);
		}
		
		// An empty communication array is added, not a null, when no contact was recorded.
		if(shouldAddCommunicationNone) {
			PresenceAttribute pa = new PresenceAttribute();
			pa.setLastChange(timestamp);
			AttributeTypeAndValue atav = new AttributeTypeAndValue();
			atav.setUnionElement(PresenceAttributeType.Communication);
			atav.setCommunication(EMPTY_COMMUNICATION_MEANS_ARRAY);
			pa.setTypeAndValue(atav);
			presenceAttributeList.add(pa);
		}
	}

	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		// Increment 'stack index'
		elementData_index++;

		//
		// Populate the ElementData object at the indexed location
		//
		// Create another ElementData object if this one is beyond the current array size
		//
		if(elementData_index >= elementData.size()) 
		{
			elementData.add(new ElementData());
		}
		ElementData ed = (ElementData)elementData.get(elementData_index);
		ed.populate(uri, localName, attributes);
		
		//check if this is a person or tuple element, then reset the presence attribute timestamp to null 
		if(presencePerson.matches(elementData, elementData_index)||
				presenceTuple.matches(elementData, elementData_index))
		    timestamp = null;
		
		//increment privacy count if this is an element with privacy children elements
		if(presencePersonPrivacy.matches(elementData, elementData_index)||
				presenceTuplePrivacy.matches(elementData, elementData_index)) {
			// The count is never decremented. setPrivacy relies on it being exactly 1 to accept
			// values, and finalPrivacyProcessing relies on it being above 0.
			privacyElementCount++;
			logger.trace(3, "startElement", "Privacy element encountered: "+privacyElementCount);
		}
		if(presencePersonSphere.matches(elementData, elementData_index)||
				presenceTupleSphere.matches(elementData, elementData_index)) {
			sphereElementCount++;
			logger.trace(3, "startElement", "Sphere element encountered: "+sphereElementCount);
		} 
	}

	//
	// Capturing characters in the 'current position' of the ElementData object - any trailing and leading white space
	// handled in that class. 
	//
	public void characters(char [] chars, int start, int length) throws SAXException
	{
		String arraySection = "";
		for(int i = start; i<(start+length); i++)
		{
			arraySection += chars[i]; 
		}

		// Text is appended to the element at the top of the stack. SAX may split one text node
		// across several calls.
		ElementData ed = (ElementData)elementData.get(elementData_index);
		ed.appendCharacters(chars, start, length);
	}


	public void endElement(final String uri, final String localName, final String qName) throws SAXException {
		// The branches are exclusive, so an element is handled by at most one of them.
		if(presencePersonActitivitesWildcard.matches(elementData, elementData_index) || //handle presence person activity wildcard
				presencePersonPlacetypeWildcard.matches(elementData, elementData_index) || //handle presence person place wildcard
				presencePersonPrivacyWildcard.matches(elementData, elementData_index) || //handle presence person privacy wildcard
				presencePersonSphereWildcard.matches(elementData, elementData_index) || //handle presence person sphere wildcard
				presenceTupleActitivitesWildcard.matches(elementData, elementData_index) || //handle presence tuple activity wildcard
				presenceTuplePlacetypeWildcard.matches(elementData, elementData_index) || //handle presence tuple place wildcard
				presenceTuplePrivacyWildcard.matches(elementData, elementData_index) || //handle presence tuple privacy wildcard
				presenceTupleSphereWildcard.matches(elementData, elementData_index))  //handle presence tuple sphere wildcard
		{
			ElementData ed = (ElementData)elementData.get(elementData_index);
			// Only values in the rich presence namespace are turned into attributes. Wildcard
			// children from other namespaces are ignored.
			if("urn:ietf:params:xml:ns:pidf:rpid" == ed.getNamespaceUri())
				//add typeAndValue to presence attribute list
				addPresenceAttributeToList(ed);
		} else if(presenceTupleContact.matches(elementData, elementData_index)) {
			//handle tuple contact object
			ElementData ed = (ElementData)elementData.get(elementData_index);
			// A contact is only taken from the base presence namespace.
			if("urn:ietf:params:xml:ns:pidf" == ed.getNamespaceUri()) {
				addCommunicationMeans(ed);
			}
		}  else if(presencePersonTimestamp.matches(elementData, elementData_index)||
				presenceTupleTimestamp.matches(elementData, elementData_index)) {
			//handle timestamp objects for tuple and presence person - needed because we don't know which was triggered
			ElementData personEd = (ElementData)elementData.get(elementData_index);
			// Person and tuple timestamps share this handling because the same method serves both.
			setTimestampForAttributes(personEd);
		} else if(presenceTupleDMTimestamp.matches(elementData, elementData_index)) {
			//handle device/material timestamp objects
		  ElementData personEd = (ElementData)elementData.get(elementData_index);
			setTimestampForAttributes(personEd);
		}
		else if(presenceTupleStatusBasicOpen.matches(elementData, elementData_index)) {
			// This only records that an open status occurred. Its use is deferred to
			// finalActivityProcessing.
			statusOpen = true;
		} 
		
		// The pop comes after the pattern checks, so each check above sees this element as the top
		// of the stack.
		elementData_index--;
	}	

	public void warning(SAXParseException saxpe) throws SAXException
	{
		// The level check avoids building the argument array when logging at this level is off.
		if(logger.isLoggingEnabled(2))
			logger.log(2, "warning", "SOAC0025", new Object[]{null, null, saxpe});
	}

	public void error(SAXParseException saxpe)  throws SAXException
	{
		// Recoverable errors are rethrown so the parse stops. Only warnings are logged and allowed
		// to continue.
		throw saxpe;
	}

	public void fatalError(SAXParseException saxpe)  throws SAXException
	{
		throw saxpe;
	}
	
	//helper methods to create AttributeTypeAndValue objects
	//will assume that either wildcard match has occurred and will be around that type only
	//hence will take in a string
	
	/**
	 * method to construct a typeAndValue based on a String activity value
	 * @param activity 
	 * @return AttributeTypeAndValue constructed from activity
	 */
	protected AttributeTypeAndValue createActivityTypeAndValue(final String activity) {
		logger.trace(3, "createActivityTypeAndValue", "Enter : activity="+activity);
		final AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue();
		
		typeAndValue.setUnionElement(PresenceAttributeType.Activity);
		// All name comparisons are exact and case-sensitive. A name matching no single value or
		// group yields ActivityNone.
		if(activity.equals(activityBusy)) {
			typeAndValue.setActivity(ActivityValue.Busy);
		} else if(activity.equals(activityAway)) {
			typeAndValue.setActivity(ActivityValue.Away);
		} else if(activity.equals(activityOnThePhone)) {
			//set enum to ActivityValue.OnThePhone
			typeAndValue.setActivity(ActivityValue.OnThePhone);
		} else if(activity.equals(activityTravel)) {
			//set enum to ActivityValue.Travel
			typeAndValue.setActivity(ActivityValue.Travel);
		} else if(activity.equals(activitySleeping)) {
			//set enum to ActivityValue.Sleeping
			typeAndValue.setActivity(ActivityValue.Sleeping);
		} else if(activity.equals(activityInTransit)) {
			//set enum to ActivityValue.InTransit
			typeAndValue.setActivity(ActivityValue.InTransit);
		} else if(activity.equals(activitySteering)) {
			//set enum to ActivityValue.Steering
			typeAndValue.setActivity(ActivityValue.Steering);
		} else if(activity.equals(activityPermanentAbsence)) {
			//set enum to ActivityValue.PermanentAbsence
			typeAndValue.setActivity(ActivityValue.PermanentAbsence);
		} else if(meetingSet.contains(activity)) {
			//set enum to ActivityValue.Meeting
			typeAndValue.setActivity(ActivityValue.Meeting);
		} else if(mealSet.contains(activity)) {
			//set enum to ActivityValue.Meal
			typeAndValue.setActivity(ActivityValue.Meal);
		} else if(performanceSet.contains(activity)) {
			//set enum to ActivityValue.Performance
			typeAndValue.setActivity(ActivityValue.Performance);
		} else if(holidaySet.contains(activity)) {
			//set enum to ActivityValue.Holiday
			typeAndValue.setActivity(ActivityValue.Holiday);
		} else if(otherActivitySet.contains(activity)) {
			//set enum to ActivityValue.ActivityOther
			typeAndValue.setActivity(ActivityValue.ActivityOther);
		} else {
			//having  XXXNone as the default value
			typeAndValue.setActivity(ActivityValue.ActivityNone);
		}
		
		logger.trace(3, "createActivityTypeAndValue", "Constructed typeAndValue activity="+typeAndValue.getActivity());
		return typeAndValue;
	}
	
	/**
	 * method to construct a typeAndValue based on a String place value
	 * @param place 
	 * @return AttributeTypeAndValue constructed from place value
	 */
	protected AttributeTypeAndValue createPlaceTypeAndValue(final String place) {
		logger.trace(3, "createPlaceTypeAndValue", "Enter : place="+place);
		final AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue();
		
		typeAndValue.setUnionElement(PresenceAttributeType.Place);
		// Unknown place names yield PlaceNone, the same way unknown activities yield ActivityNone.
		if(place.equals(placeHome)) {
			typeAndValue.setPlace(PlaceValue.Home);
		} else if(place.equals(placeOffice)) {
			typeAndValue.setPlace(PlaceValue.Office);
		} else if(place.equals(placePublicTransport)) {
			//set enum to PlaceValue.PublicTransport
			typeAndValue.setPlace(PlaceValue.PublicTransport);
		} else if(place.equals(placeHotel)) {
			//set enum to PlaceValue.Hotel
			typeAndValue.setPlace(PlaceValue.Hotel);
		} else if(place.equals(placeIndustrial)) {
			//set enum to PlaceValue.Industrial
			typeAndValue.setPlace(PlaceValue.Industrial);
		} else if(place.equals(placeNoisy)) {
			//set enum to PlaceValue.Noisy
			typeAndValue.setPlace(PlaceValue.Noisy);
		} else if(place.equals(placeAircraft)) {
			//set enum to PlaceValue.Aircraft
			typeAndValue.setPlace(PlaceValue.Aircraft);
		} else if(place.equals(placeBus)) {
			//set enum to PlaceValue.Bus
			typeAndValue.setPlace(PlaceValue.Bus);
		} else if(place.equals(placeAirport)) {
			//set enum to PlaceValue.Airport
			typeAndValue.setPlace(PlaceValue.Airport);
		} else if(place.equals(placeTrain)) {
			//set enum to PlaceValue.Train
			typeAndValue.setPlace(PlaceValue.Train);
		} else if(streetSet.contains(place)) {
			//set enum to PlaceValue.Street
			typeAndValue.setPlace(PlaceValue.Street);
		} else if(publicPlaceSet.contains(place)) {
			//set enum to PlaceValue.PublicPlace
			typeAndValue.setPlace(PlaceValue.PublicPlace);
		} else if(theaterSet.contains(place)) {
			//set enum to PlaceValue.Theatre
			typeAndValue.setPlace(PlaceValue.Theatre);
		} else if(restaurantSet.contains(place)) {
			//set enum to PlaceValue.Restaurant
			typeAndValue.setPlace(PlaceValue.Restaurant);
		} else if(schoolSet.contains(place)) {
			//set enum to PlaceValue.School
			typeAndValue.setPlace(PlaceValue.School);
		} else if(stationSet.contains(place)) {
			//set enum to PlaceValue.Station
			typeAndValue.setPlace(PlaceValue.Station);
		} else if(mallSet.contains(place)) {
			//set enum to PlaceValue.Mall
			typeAndValue.setPlace(PlaceValue.Mall);
		} else if(otherPlaceSet.contains(place)) {
			//set enum to PlaceValue.PlaceOther
			typeAndValue.setPlace(PlaceValue.PlaceOther);
		} else {
			//by default, having XXXNone as the default value
			typeAndValue.setPlace(PlaceValue.PlaceNone);
		}
		
		logger.trace(3, "createPlaceTypeAndValue", "Constructed typeAndValue place="+typeAndValue.getPlace());
		return typeAndValue;
	}
	
	/**
	 * method to construct a typeAndValue based on a privacy value
	 * @param privacy 
	 * @return AttributeTypeAndValue constructed from privacy value
	 */
	protected AttributeTypeAndValue createPrivacyTypeAndValue(final PrivacyValue privacy) {
		logger.trace(3, "createPrivacyAndValue", "Enter");
		// A null value returns null instead of an attribute value.
		if(privacy!=null)
		{
			final AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue();
			
			typeAndValue.setUnionElement(PresenceAttributeType.Privacy);
			typeAndValue.setPrivacy(privacy);
			
			logger.trace(3, "createPrivacyTypeAndValue", "Constructed typeAndValue privacy="+typeAndValue.getPrivacy());
			return typeAndValue;
		}
		
		return null;
	}
	
	/**
	 * method to construct a typeAndValue based on a sphere value
	 * @param sphere 
	 * @return AttributeTypeAndValue constructed from sphere value
	 */
	protected AttributeTypeAndValue createSphereTypeAndValue(final SphereValue sphere) {
		logger.trace(3, "createSphereAndValue", "Enter");
		if(sphere!=null)
		{
			final AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue();
			
			typeAndValue.setUnionElement(PresenceAttributeType.Sphere);
			typeAndValue.setSphere(sphere);
			
			logger.trace(3, "createSphereTypeAndValue", "Constructed typeAndValue sphere="+typeAndValue.getSphere());
			return typeAndValue;
		}
		
		return null;
	}

	//helper method to construct a presence attribute object and add it to presence attribute list from an elementData
	private void addPresenceAttributeToList(final ElementData ed) {
		logger.trace(3, "addPresenceAttributeToList", "Enter");
		//construct a presence attribute
		final PresenceAttribute presenceAttribute = new PresenceAttribute();
		//setting last change
		presenceAttribute.setLastChange(timestamp);
		
		//variable to hold the typeAndValue	
		AttributeTypeAndValue typeAndValue = null;
		if("urn:ietf:params:xml:ns:pidf:rpid" == ed.getNamespaceUri())
		{
			//setting note value
			presenceAttribute.setNote(ed.getLocalName());
			logger.trace(3, "addPresenceAttributeToList", "Note="+presenceAttribute.getNote());

			if(activitySet.contains(ed.getLocalName()) && //comparing to set of activities
					(presencePersonActitivitesWildcard.matches(
							elementData, elementData_index) ||
							presenceTupleActitivitesWildcard.matches(
									elementData, elementData_index))
			) {
				// Only a recognised activity name sets this flag. An unrecognised one leaves room
				// for the Available attribute in finalActivityProcessing.
				activityExists = true;
				typeAndValue = createActivityTypeAndValue(ed.getLocalName());
			} else if(placeSet.contains(ed.getLocalName()) && //comparing to set of places
					(presencePersonPlacetypeWildcard.matches(
							elementData, elementData_index) ||
							presenceTuplePlacetypeWildcard.matches(
									elementData, elementData_index))
			) {
				typeAndValue = createPlaceTypeAndValue(ed.getLocalName()); 

			} else if(privacySet.contains(ed.getLocalName()) && //comparing to set of privacy values
					(presencePersonPrivacyWildcard.matches(
							elementData, elementData_index) ||
							presenceTuplePrivacyWildcard.matches(
									elementData, elementData_index))
			) {
				//we shouldn't spit out privacy values for every element of type privacy
				//the privacy type created will depend on number of levels for privacy
				setPrivacy(ed.getLocalName());
			} else if(sphereSet.contains(ed.getLocalName()) && //comparing to set of sphere values
					(presencePersonSphereWildcard.matches(
							elementData, elementData_index) ||
							presenceTupleSphereWildcard.matches(
									elementData, elementData_index))
			) {
				//we shouldn't spit out sphere values for every element of type sphere
				//the sphere type created will depend on number of levels for sphere
				setSphere(ed.getLocalName());
			}
		}
		
		if(typeAndValue != null) {
			//set type and value in presence attribute object
			presenceAttribute.setTypeAndValue(typeAndValue);
			//add presence attribute to list
			presenceAttributeList.add(presenceAttribute);
		}
	}
	
//helper method to set the current timestamp and fill in missing last change values
private void setTimestampForAttributes(ElementData ed) {
		
		//set timestamp value
		timestamp = parseCalendarFromTimeStamp(ed.getValue());
		
		//fill up last change fields for PresenceAttribute objects which were created prior to the 
		//timestamp
		if(presenceAttributeList.size()>0) {
			// This fills every attribute still missing a lastChange, including ones left from an
			// earlier person or tuple that had no timestamp of its own.
			for(int i=0; i<presenceAttributeList.size();i++) {
				//get the presence attribute
				PresenceAttribute tempAttribute = (PresenceAttribute)presenceAttributeList.get(i);
				//check if the LastChange attribute is null
				if(tempAttribute.getLastChange() == null) {
					tempAttribute.setLastChange(timestamp);
					//set the attribute with timestamp to the list
					presenceAttributeList.set(i, tempAttribute);
				}
			}
		}
		
		//similarly, fill sphere, privacy and communication if they don't have a timestamp already set
		if(privacyTimestamp == null)
			privacyTimestamp = timestamp;
		if(sphereTimestamp == null)
			sphereTimestamp = timestamp;
		if(communicationTimestamp == null)
			communicationTimestamp = timestamp;
		
	}
	
//helper method to parse a Calendar object from a timestamp String
private Calendar parseCalendarFromTimeStamp(String strTimeStamp) {
	
	//parse year
	int yearDelimiter = strTimeStamp.indexOf("-");
	// A value with no '-' makes indexOf return -1, so substring throws
	// StringIndexOutOfBoundsException. That exception is not caught in this method.
	String year = strTimeStamp.substring(0, yearDelimiter);
	//parse month
	int monthDelimiter = strTimeStamp.indexOf("-", yearDelimiter + 1);
	String month = strTimeStamp.substring(yearDelimiter + 1, monthDelimiter);
	//parse day
	int dayDelimiter = monthDelimiter + 3;
	String day = strTimeStamp.substring(monthDelimiter + 1, dayDelimiter);
	//parse hour
	int hourDelimiter = strTimeStamp.indexOf(":", dayDelimiter + 1);
	String hour = strTimeStamp.substring(hourDelimiter - 2, hourDelimiter);
	//parse minute
	int minuteDelimiter = strTimeStamp.indexOf(":", hourDelimiter + 1);
	String minute = strTimeStamp.substring(hourDelimiter + 1, minuteDelimiter);
	//parse second
	int secondDelimiter = minuteDelimiter + 3;
	//keep the seconds end index within the string
	if(secondDelimiter > strTimeStamp.length())
		secondDelimiter = strTimeStamp.length();
	String second = strTimeStamp.substring(minuteDelimiter + 1, secondDelimiter);
	//derive time zone string
	String timeZoneString = null;
	if(secondDelimiter < strTimeStamp.length())
		timeZoneString = strTimeStamp.substring(secondDelimiter);
	
	//get a calendar instance
	Calendar calendarTimeStamp = Calendar.getInstance();
	
	//compute time zone
	//without timezone information the calendar keeps the default timezone (as configured by the JVM)
	if(timeZoneString == null) {
		//no time zone found in xml
		logger.trace(3, "parseCalendarFromTimeStamp", "No timezone in XML, presence attributes will use default value");
	} else if(timeZoneString.equalsIgnoreCase("Z")) {
		//zulu time specified
		calendarTimeStamp.setTimeZone(TimeZone.getTimeZone("GMT"));
	} else {
		//parse timezone from rest of timezone string
		try
		{
      //an unrecognised timezone ID yields GMT rather than an exception
      calendarTimeStamp.setTimeZone(TimeZone.getTimeZone("GMT" + timeZoneString));
		}
		catch (Exception e)
		{
			//couldn't parse timezone from document
			//will leave it as default time zone from Calendar object
			logger.trace(3, "parseCalendarFromTimeStamp", "Could not parse the timezone in the XML, presence attributes will use default value");
		}
	}
	
	// All six arguments are parsed before set is called. If any of them is not a number, the
	// calendar keeps the current time from getInstance, with whatever time zone was already
	// applied.
	try
	{
		//set all parsed datetime components into the calendar (Calendar months are zero based)
		calendarTimeStamp.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day), Integer.parseInt(hour), Integer.parseInt(minute), Integer.parseInt(second));
		//set the ms to 0
		calendarTimeStamp.set(Calendar.MILLISECOND, 0);
	}
	catch (NumberFormatException nfe)
	{
		logger.trace(3, "parseCalendarFromTimeStamp", "Could not parse the time in the XML, presence attributes will use default value");
	}
	
	return calendarTimeStamp;
}

//helper method to set privacy type and remembering value and timestamp
protected void setPrivacy(String privacyString) {
	
	//check if this is a single level privacy or not
	if(privacyElementCount == 1) {
		//we have a single level of privacy
		//check privacy value in raw string
		if(privacyString.equals(privacyAudio) ||
				privacyString.equals(privacyVideo)) {
			//set privacy to private
			privacyType = PrivacyValue.PrivacyPrivate;
			// An audio or video value overwrites any earlier PrivacyOther, along with its note and
			// timestamp.
			privacyNote = privacyString;
			privacyTimestamp = timestamp;
			logger.trace(3, "setPrivacy", "Privacy set to PrivacyPrivate");
		} else {
			//all others are PrivacyOther
			if(privacyType == null) {
				//set privacy type to PrivacyOther, remember note and timestamp
				//however don't override it later if it has been set already 
				//this can happen when say we have multiple elements for a unit of type "privacy"
				privacyType = PrivacyValue.PrivacyOther;
				privacyNote = privacyString;
				privacyTimestamp = timestamp;
				logger.trace(3, "setPrivacy", "Privacy set to PrivacyOther");
			}
		}
	}
}

//helper method to set Sphere type and remembering value and timestamp
protected void setSphere(String sphereString) {
	//check if this is a single level sphere or not
	if(sphereElementCount == 1) {
		//we have a single level sphere
		//check sphere value in raw string
		if(sphereString.equals(sphereHome)) {
			//set sphere to SphereHome
			sphereType = SphereValue.SphereHome;
			sphereNote = sphereString;
			sphereTimestamp = timestamp;
			logger.trace(3, "setSphere", "Sphere set to SphereHome");
		} else if(sphereString.equals(sphereWork)) {
			//set sphere to SphereWork
			sphereType = SphereValue.SphereWork;
			// Each accepted value stores its note and the timestamp current at the moment the
			// element ends.
			sphereNote = sphereString;
			sphereTimestamp = timestamp;
			logger.trace(3, "setSphere", "Sphere set to SphereWork");
		} else if(sphereString.equals(spherePrivacy)) {
			//set sphere to SphereOther
			sphereType = SphereValue.SphereOther;
			sphereNote = sphereString;
			sphereTimestamp = timestamp;
			logger.trace(3, "setSphere", "Sphere set to SphereOther");
		} else {
			// A name that passed the sphere set check but matches none of the three still records
			// SphereNone. It also counts as the single accepted value.
			sphereType = SphereValue.SphereNone;
			sphereNote = sphereString;
			sphereTimestamp = timestamp;
			logger.trace(3, "setSphere", "Sphere set to SphereNone");
		}
	}
	//else absorb the sphere element; the count is still incremented so later sphere values are ignored
	sphereElementCount++;
}
	
	/**
	 * helper method to construct a CommunicationMeans object from an ElementData object
	 * and add it to a temporary list held for contacts.
	 * @param elementData
	 */
	private void addCommunicationMeans(final ElementData elementData) {
		logger.trace(3, "addCommunicationMeans", "Enter");
		//load the priority of the contact
		final float priority = getPriority(elementData);
		
		//load the contact uri string from the element value
		final String contactString = elementData.getValue();
		
		if(contactString != null) {
			try {
				// A value that is not URI syntax is skipped without creating a contact. A null
				// value is skipped as well.
				final URI contactURI = new URI(contactString);
				//getting type of contact from prefix of contact string
				final CommunicationMeansType type = getCommunicationType(contactString);
				
				//create CommunicationMeans object
				final CommunicationMeans communicationMeans = new CommunicationMeans();
				communicationMeans.setPriority(priority);
				communicationMeans.setContact(contactURI);
				communicationMeans.setType(type);
				
				//add it to the Communication means list
				communicationMeansList.add(communicationMeans);
				//set the communication note; it ends up holding the local name of the last contact processed
				communicationNote = elementData.getLocalName();
			} catch (URISyntaxException usex) {
				logger.trace(3, "addCommunicationMeans", "Contact is not a valid URI, no PresenceAttribute created");
			}
		}
	}
		
	/** 
	 * Helper method to get the priority attribute out from the contact element
	 * @param elementData
	 * @return float representing the priority of the contact, this will be <= 1 and >=0 and will default to 0 if something goes wrong
	 */
	private float getPriority(final ElementData elementData) {
		//retrieving all attributes of the contact element
		final Attributes xmlAttributes = elementData.getAttributes();
		if(xmlAttributes != null) {
			//get the priority attribute out
			String priorityString = xmlAttributes.getValue("priority");
			float priorityFloat = -1; 
			if(priorityString != null){
				final NumberFormat formatter = NumberFormat.getInstance(Locale.US);
				formatter.setMinimumFractionDigits(2); 
				formatter.setMaximumFractionDigits(2);
				
				try {
					logger.trace(3, "getPriority", "XML priority value="+priorityString);
					// The value is rounded to two decimals through a text round trip. For example,
					// "0.333" is formatted as "0.33" and parsed back as 0.33.
					priorityString = formatter.format(Float.parseFloat(priorityString));
					priorityFloat = Float.parseFloat(priorityString);
				} catch(Exception ex) {
					logger.trace(3, "getPriority", "Could not parse priority, defaulting to 0.00");
				}
			}
			
			//clamp the priority to the range 0..1
			if(priorityFloat < 0)
				priorityFloat = 0;
			else if(priorityFloat > 1)
				priorityFloat = 1;
			
			logger.trace(3, "getPriority", "Processed priority value="+priorityFloat);
			//return back the found out float
			return priorityFloat;
		} else {
			//can't figure out the priority, defaulting to 0
			logger.trace(3, "getPriority", "No priority found, defaulting to 0.00");
			return 0;
		}
	}
	
	/**
	 * helper method to get the type of communication from the contact String
	 * @param contactString
	 * @return CommunicationMeansType, which will be MeansOther if the prefix is not one of the known types
	 * returns null if the contact string is null or has no prefix before a ':'
	 */
	private CommunicationMeansType getCommunicationType(final String contactString) {
		// The colon must come after at least one character. A leading colon or no colon gives a
		// null type, which addCommunicationMeans still stores on the contact.
		if(contactString != null && contactString.indexOf(":") > 0) {
			final String prefix = contactString.substring(0,contactString.indexOf(":"));
			// Prefixes are matched case-sensitively against the lower-case scheme names. "TEL:"
			// therefore falls through to MeansOther.
			if(phoneUriSet.contains(prefix)) {
				return CommunicationMeansType.Phone;
			} else if(chatUriSet.contains(prefix)) {
				return CommunicationMeansType.Chat;
			} else if(webUriSet.contains(prefix)) {
				return CommunicationMeansType.Web;
			} else if(prefix.equals(commUriSms)) {
				return CommunicationMeansType.Sms;
			} else if(prefix.equals(commUriEmail)){
				return CommunicationMeansType.Email;
			} else {
				return CommunicationMeansType.MeansOther; 
			}
		} else {
			//can't figure out type of communication
			//will return null for this
			return null;
		}
	}	
	
	//helper methods for final processing
	//to create data items from any semantic information we may have collected during parsing
	
	//for activity 
	private void finalActivityProcessing() {
		//if we don't have any activities then we must send out available in case the document says
		//so (using the state of the statusOpen boolean, set by the presenceTupleStatusBasicOpen element)
		if(!activityExists && statusOpen) {
			final PresenceAttribute presenceAttribute = new PresenceAttribute();
			final AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue();
			typeAndValue.setUnionElement(PresenceAttributeType.Activity);
			typeAndValue.setActivity(ActivityValue.Available);
			
			presenceAttribute.setTypeAndValue(typeAndValue);
			presenceAttribute.setLastChange(timestamp);
			presenceAttributeList.add(presenceAttribute);
		}
	}
	
	//for privacy
	private void finalPrivacyProcessing() {
		//if there were privacy elements, privacyElementCount variable would be greater than 0
		if(privacyElementCount > 0) {
			//get privacy type and value from class level set in the privacyType variable
			final AttributeTypeAndValue typeAndValue;
			// A privacy element with no recognised children still yields an attribute, defaulting
			// to PrivacyPublic. Its note is then null.
			if(privacyType == null) {
				//we had privacy elements but no privacy type was set
				//defaulting to public privacy
				typeAndValue = createPrivacyTypeAndValue(PrivacyValue.PrivacyPublic);
			} else {
				typeAndValue = createPrivacyTypeAndValue(privacyType);
			}
			//construct presence attribute object
			final PresenceAttribute presenceAttribute = new PresenceAttribute();
			//set the created typeAndValue
			presenceAttribute.setTypeAndValue(typeAndValue);
			//set note
			presenceAttribute.setNote(privacyNote);
			//set last change to the timestamp set during parsing
			presenceAttribute.setLastChange(privacyTimestamp);
			//add this presence attribute to the list
			presenceAttributeList.add(presenceAttribute);
		}
	}
	
	//for sphere
	private void finalSphereProcessing() {
		//if there were sphere elements, sphereElementCount variable would be greater than 0
		if(sphereElementCount > 0) {
			//get sphere type and value from class level set in the sphereType variable
			final AttributeTypeAndValue typeAndValue;
			// A sphere element with no recognised children yields SphereNone, with a null note.
			if(sphereType == null) {
				//we had sphere elements but no sphere type was set
				//defaulting to SphereNone
				typeAndValue = createSphereTypeAndValue(SphereValue.SphereNone);
			} else {
				typeAndValue = createSphereTypeAndValue(sphereType);
			}
			//construct presence attribute object
			final PresenceAttribute presenceAttribute = new PresenceAttribute();
			//set the created typeAndValue
			presenceAttribute.setTypeAndValue(typeAndValue);
			//set note
			presenceAttribute.setNote(sphereNote);
			//set last change to the timestamp set during parsing
			presenceAttribute.setLastChange(sphereTimestamp);
			//add this presence attribute to the list
			presenceAttributeList.add(presenceAttribute);
		}
	}
	
	/**
	 * A zero-length array has no slots to change. It serves both as the toArray type and as the
	 * empty communication value.
	 */
	private static final CommunicationMeans [] EMPTY_COMMUNICATION_MEANS_ARRAY = new CommunicationMeans[0];
	//for communication
	private void finalCommunicationProcessing() {
		//first sort the list of communication means we have
		if(communicationMeansList.size() > 0) {
			Collections.sort(communicationMeansList, AttributeTypeAndValueUtils.COMMUNICATION_MEANS_COMPARATOR);

			//and next, convert it to an array after that
			final CommunicationMeans [] communicationArray = 
				(CommunicationMeans []) communicationMeansList.toArray(EMPTY_COMMUNICATION_MEANS_ARRAY);
		
			//construct the typeAndValue object for communication
			final AttributeTypeAndValue typeAndValue = new AttributeTypeAndValue();
			typeAndValue.setUnionElement(PresenceAttributeType.Communication);
			typeAndValue.setCommunication(communicationArray);
			
			//construct presence attribute object
			final PresenceAttribute presenceAttribute = new PresenceAttribute();
			//set the created typeAndValue
			presenceAttribute.setTypeAndValue(typeAndValue);
			//set note
			presenceAttribute.setNote(communicationNote);
			//set last change to the timestamp set during parsing
			presenceAttribute.setLastChange(communicationTimestamp);
			//add this presence attribute to the list
			presenceAttributeList.add(presenceAttribute);
		}
	}
	
	/**
	 * activitySet is the union of every name mapped in createActivityTypeAndValue. A name must be
	 * in both places: if it is missing from the set, it is never mapped, and if it is in the set
	 * but not mapped, it becomes ActivityNone.
	 */
	private void buildActivitySets() {
		//add single values to activity set first
		activitySet.add(activityBusy);
		activitySet.add(activityAway);
		activitySet.add(activityOnThePhone);
		activitySet.add(activityTravel);
		activitySet.add(activitySleeping);
		activitySet.add(activityInTransit);
		activitySet.add(activitySteering);
		activitySet.add(activityPermanentAbsence);
		
		//adding values to meeting set
		for(int i=0; i<activityMeeting.length; i++) {
			activitySet.add(activityMeeting[i]);
			meetingSet.add(activityMeeting[i]);
		}
		//adding values to meal set
		for(int i=0; i<activityMeal.length; i++) {
			activitySet.add(activityMeal[i]);
			mealSet.add(activityMeal[i]);
		}
		//adding values to performance set
		for(int i=0; i<activityPerformance.length; i++) {
			activitySet.add(activityPerformance[i]);
			performanceSet.add(activityPerformance[i]);
		}
		//adding values to holiday set
		for(int i=0; i<activityHoliday.length; i++) {
			activitySet.add(activityHoliday[i]);
			holidaySet.add(activityHoliday[i]);
		}
		//adding values to other set
		for(int i=0; i<activityOther.length; i++) {
			activitySet.add(activityOther[i]);
			otherActivitySet.add(activityOther[i]);
		}
		
	}
	
	/**
	 * placeSet must stay the union of every name mapped in createPlaceTypeAndValue, in the same
	 * way as the activity sets.
	 */
	private void buildPlaceSets() {
		//add single values to place set first
		placeSet.add(placeHome);
		placeSet.add(placeOffice);
		placeSet.add(placePublicTransport);
		placeSet.add(placeHotel);
		placeSet.add(placeIndustrial);
		placeSet.add(placeNoisy);
		placeSet.add(placeAircraft);
		placeSet.add(placeBus);
		placeSet.add(placeAirport);
		placeSet.add(placeTrain);
		//add values to street set
		for(int i=0; i<placeStreet.length; i++) {
			placeSet.add(placeStreet[i]);
			streetSet.add(placeStreet[i]);
		}
		//add values to public places set
		for(int i=0; i< placePublicPlace.length; i++) {
			placeSet.add(placePublicPlace[i]);
			publicPlaceSet.add(placePublicPlace[i]);
		}
		//add values to theater set
		for(int i=0; i<placeTheater.length; i++) {
			placeSet.add(placeTheater[i]);
			theaterSet.add(placeTheater[i]);
		}
		//add values to restaurant set
		for(int i=0; i<placeRestaurant.length; i++) {
			placeSet.add(placeRestaurant[i]);
			restaurantSet.add(placeRestaurant[i]);
		}
		//add values to school set
		for(int i=0; i<placeSchool.length; i++) {
			placeSet.add(placeSchool[i]);
			schoolSet.add(placeSchool[i]);
		}
		//add values to station set
		for(int i=0; i<placeStation.length; i++) {
			placeSet.add(placeStation[i]);
			stationSet.add(placeStation[i]);
		}
		//add values to mall set
		for(int i=0; i<placeMall.length; i++) {
			placeSet.add(placeMall[i]);
			mallSet.add(placeMall[i]);
		}
		//add values to other 
		for(int i=0; i<placeOther.length; i++) {
			placeSet.add(placeOther[i]);
			otherPlaceSet.add(placeOther[i]);
		}
		
	}
	
	private void buildPrivacySet() {
		//add different privacy values
		privacySet.add(privacyAudio);
		privacySet.add(privacyVideo);
		privacySet.add(privacyText);
		privacySet.add(privacyUnknown);
	}
	
	private void buildSphereSet() {
		//add different sphere values
		sphereSet.add(sphereWork);
		sphereSet.add(sphereHome);
		sphereSet.add(spherePrivacy);
	}
	
	/**
	 * The SMS and email schemes are single values, so getCommunicationType compares them directly.
	 */
	private void buildCommunicationSets() {
		//add different communication types
		for(int i=0; i<commUriPhone.length; i++)
			phoneUriSet.add(commUriPhone[i]);
		for(int i=0; i<commUriChat.length; i++) 
			chatUriSet.add(commUriChat[i]);
		for(int i=0; i<commUriWeb.length; i++)
			webUriSet.add(commUriWeb[i]);
		//commUriEmail and commUriSms are compared directly, not through a set
		
		//construct communication means list
		communicationMeansList = new ArrayList();
	}
}
