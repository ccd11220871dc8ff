/*
 * Serializable bean that getParticipantInfo returns one at a time and getParticipants returns as
 * an array, pairing a participant URI with its status and duration.
 */
package com.ibm.soa.parlayx21.multimedia_conference;

/**
 * A conference participant, its state and how long it has been connected (seconds).
 */
public class ParticipantInfo implements java.io.Serializable {
    private java.net.URI participant;
    /**
     * ParticipantStatus equality is identity, so test this field against the shared constants such
     * as ParticipantStatus.Connected.
     */
    private ParticipantStatus participantStatus;
    /**
     * Reads 0 until set, while participant and participantStatus read null until set.
     */
    private int duration;

    public ParticipantInfo() {
    }

    public java.net.URI getParticipant() {
        return participant;
    }

    public void setParticipant(java.net.URI participant) {
        this.participant = participant;
    }

    public ParticipantStatus getParticipantStatus() {
        return participantStatus;
    }

    public void setParticipantStatus(ParticipantStatus participantStatus) {
        this.participantStatus = participantStatus;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
