/*
 * A tagged holder for one presence attribute value: unionElement is the tag and the six typed
 * members are the candidates. Setters store their arguments independently and check nothing, so
 * the caller keeps the tag and the filled member in step.
 */
package com.ibm.soa.parlayx21.presence;

/**
 * Union of the presence attribute values: unionElement names the member that holds the value.
 */
public class AttributeTypeAndValue implements java.io.Serializable {
    private PresenceAttributeType unionElement;
    /**
     * A shared ActivityValue constant; its equals compares by identity.
     */
    private ActivityValue activity;
    private PlaceValue place;
    private PrivacyValue privacy;
    private SphereValue sphere;
    /**
     * The only multi-valued member: an array stored as passed, so null and an empty array stay
     * distinct, and later changes to the caller's array show here.
     */
    private CommunicationMeans[] communication;
    private OtherValue other;

    public AttributeTypeAndValue() {
    }

    public PresenceAttributeType getUnionElement() {
        return unionElement;
    }

    public void setUnionElement(PresenceAttributeType unionElement) {
        this.unionElement = unionElement;
    }

    public ActivityValue getActivity() {
        return activity;
    }

    public void setActivity(ActivityValue activity) {
        this.activity = activity;
    }

    public PlaceValue getPlace() {
        return place;
    }

    public void setPlace(PlaceValue place) {
        this.place = place;
    }

    public PrivacyValue getPrivacy() {
        return privacy;
    }

    public void setPrivacy(PrivacyValue privacy) {
        this.privacy = privacy;
    }

    public SphereValue getSphere() {
        return sphere;
    }

    public void setSphere(SphereValue sphere) {
        this.sphere = sphere;
    }

    public CommunicationMeans[] getCommunication() {
        return communication;
    }

    public void setCommunication(CommunicationMeans[] communication) {
        this.communication = communication;
    }

    public OtherValue getOther() {
        return other;
    }

    public void setOther(OtherValue other) {
        this.other = other;
    }
}
