/*
 * Serializable bean returned by MultimediaConference.getConferenceInfo, holding a conference's
 * status, participant count and duration with no validation.
 */
package com.ibm.soa.parlayx21.multimedia_conference;

/**
 * State of a conference, its number of participants and its duration (seconds).
 */
public class ConferenceInfo implements java.io.Serializable {
    /**
     * Null until set. Compare it with the shared ConferenceStatus constants, because that type's
     * equals is identity.
     */
    private ConferenceStatus conferenceStatus;
    /**
     * Both counts are plain ints that read 0 until set, so a real 0 looks the same as never set.
     */
    private int numberOfParticipants;
    private int duration;

    public ConferenceInfo() {
    }

    public ConferenceStatus getConferenceStatus() {
        return conferenceStatus;
    }

    public void setConferenceStatus(ConferenceStatus conferenceStatus) {
        this.conferenceStatus = conferenceStatus;
    }

    public int getNumberOfParticipants() {
        return numberOfParticipants;
    }

    public void setNumberOfParticipants(int numberOfParticipants) {
        this.numberOfParticipants = numberOfParticipants;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
