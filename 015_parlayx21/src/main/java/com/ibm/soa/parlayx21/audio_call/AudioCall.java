/*
 * Remote interface of five operations: three start playing text, an audio URL or a VoiceXML URL to
 * a terminal address and each returns a correlator string. getMessageStatus and endMessage take
 * that correlator back, and both answer with a MessageStatus.
 */
package com.ibm.soa.parlayx21.audio_call;

/**
 * Audio Call port: play text, audio or VoiceXML to a terminal and follow its state.
 */
public interface AudioCall extends java.rmi.Remote {
    /**
     * The text travels with a separate language string; keep the returned correlator, because it
     * is the only handle the later calls accept.
     */
    public java.lang.String playTextMessage(java.net.URI address, java.lang.String text, java.lang.String language, com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public java.lang.String playAudioMessage(java.net.URI address, java.net.URI audioUrl, com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public java.lang.String playVoiceXmlMessage(java.net.URI address, java.net.URI voiceXmlUrl, com.ibm.soa.parlayx21.common.ChargingInformation charging) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    public MessageStatus getMessageStatus(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
    /**
     * Returns a MessageStatus, so the caller learns the message's state as it is ended.
     */
    public MessageStatus endMessage(java.lang.String correlator) throws java.rmi.RemoteException, com.ibm.soa.parlayx21.common.PolicyException, com.ibm.soa.parlayx21.common.ServiceException;
}
