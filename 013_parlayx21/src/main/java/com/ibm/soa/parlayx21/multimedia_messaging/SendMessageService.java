package com.ibm.soa.parlayx21.multimedia_messaging;

/**
 * Service of the SendMessage port, implemented by the locator.
 */
public interface SendMessageService extends javax.xml.rpc.Service {
    public java.lang.String getSendMessageAddress();

    public SendMessage getSendMessage() throws javax.xml.rpc.ServiceException;

    public SendMessage getSendMessage(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
