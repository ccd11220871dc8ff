/*
 * Declares the remote operations for a conference's lifetime. createConference returns a String
 * identifier, and every other operation takes that identifier. They read the conference's state,
 * end it, invite or disconnect a participant URI, read participant details, or add and remove a
 * medium in a given direction for a participant. Each declares RemoteException, PolicyException
 * and ServiceException.
 */
package com.ibm.soa.parlayx21.multimedia_conference;

/**
 * Multimedia Conference port: create and end conferences and manage their participants and media.
 */
public interface MultimediaConference extends java.rmi.Remote {
    /**
     * maximumDuration is a nullable Integer while maximumNumberOfParticipants is a primitive int,
     * so only the duration can be left out by passing null.
     */
    public java.lang.String createConference(java.lang.String conferenceType, java.lang.String conferenceDescription, com.ibm.soa.parlayx21.common.ChargingInformation charging, java.lang.Integer maximumDuration, int maximumNumberOfParticipants, java.net.URI conferenceOwner) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public ConferenceInfo getConferenceInfo(java.lang.String conferenceIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void endConference(java.lang.String conferenceIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void inviteParticipant(java.lang.String conferenceIdentifier, java.net.URI participant) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void disconnectParticipant(java.lang.String conferenceIdentifier, java.net.URI participant) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public ParticipantInfo getParticipantInfo(java.lang.String conferenceIdentifier, java.net.URI participant) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public ParticipantInfo[] getParticipants(java.lang.String conferenceIdentifier) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Media and MediaDirection compare by identity, so pass their shared constants or the values
     * returned by fromValue rather than newly built instances.
     */
    public void addMediaForParticipant(java.lang.String conferenceIdentifer, java.net.URI participant, Media media, MediaDirection direction) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public void deleteMediaForParticipant(java.lang.String conferenceIdentifer, java.net.URI participant, Media media, MediaDirection direction) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
