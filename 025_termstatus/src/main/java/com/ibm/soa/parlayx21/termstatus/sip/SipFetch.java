package com.ibm.soa.parlayx21.termstatus.sip;

import com.ibm.soa.parlayx21.common.ServiceException;

/**
 * RFC 3265 Fetch.
 */
public interface SipFetch extends SipSubscription {

   /**
    * Gets the content materialized.
    * @return Returns the content materialized.
    * @throws ServiceException if there was a problem; this includes the case where the
    * content is not currently available.
    */
   Object getContent() throws ServiceException;
   
}
