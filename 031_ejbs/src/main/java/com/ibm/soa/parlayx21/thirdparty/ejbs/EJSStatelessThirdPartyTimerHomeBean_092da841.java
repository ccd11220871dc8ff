/*
 * Home bean that builds local ThirdPartyTimer wrappers. create_Local asks the EJSHome superclass
 * for a wrapper. If that throws, it reports the failure through createFailure before the exception
 * leaves. CreateException and RemoteException pass through unchanged; any other throwable is
 * wrapped in a CreateFailureException.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

public class EJSStatelessThirdPartyTimerHomeBean_092da841 extends EJSHome
{
    // Begin Home Interface methods

    
public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal create_Local()  
  throws javax.ejb.CreateException, java.rmi.RemoteException
{		
    int retryCount = 0;
	    BeanO beanO = null;
    com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal result = null;	
    
    boolean exceptionThrown = false;
   
        try
        {	   
            // beanO is still null here, and the same null goes to createFailure if this call
            // fails.
            result = 
            (com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal)
            super.createWrapper_Local(beanO);         
	    
        }
        catch(javax.ejb.CreateException ex)
        {
            exceptionThrown=true;
            throw ex;
        }
        catch(java.rmi.RemoteException ex)
        {
            exceptionThrown=true;
            throw ex;
        }
        catch (Throwable ex)
        {
            exceptionThrown=true;
            throw new CreateFailureException(ex);
        }
        finally
        {
            // The flag lets the finally block call createFailure only on the three failing paths,
            // never after a successful wrapper creation.
            if (exceptionThrown)
            {
                super.createFailure(beanO);
            }
        }
    return result;
}

    // Constructor
    public EJSStatelessThirdPartyTimerHomeBean_092da841() throws java.rmi.RemoteException { super(); }

}
