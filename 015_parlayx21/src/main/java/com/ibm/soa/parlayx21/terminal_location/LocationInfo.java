/*
 * Serializable bean for one location fix, stored exactly as set with no range checks on the
 * coordinates or the accuracy.
 */
package com.ibm.soa.parlayx21.terminal_location;

/**
 * A location: coordinates, optional altitude, accuracy (metres) and when it was taken.
 */
public class LocationInfo implements java.io.Serializable {
    /**
     * Primitive floats read 0.0f until set, so an unset fix looks like latitude 0, longitude 0.
     */
    private float latitude;
    private float longitude;
    /**
     * A boxed Float, so null can mark a missing altitude, which the primitive fields cannot do.
     */
    private java.lang.Float altitude;
    private float accuracy;
    /**
     * Stored by reference, so changing the Calendar after setTimestamp or getTimestamp also
     * changes the value held here.
     */
    private java.util.Calendar timestamp;

    public LocationInfo() {
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public java.lang.Float getAltitude() {
        return altitude;
    }

    public void setAltitude(java.lang.Float altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public java.util.Calendar getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(java.util.Calendar timestamp) {
        this.timestamp = timestamp;
    }
}
