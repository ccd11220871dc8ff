/*
 * Local object wrapper for the ThirdPartyTimer bean. cancelEjbTimer and startEjbTimer each bracket
 * one call to ThirdPartyTimerBean between container preInvoke and postInvoke, using index 0 for
 * cancel and 1 for start on both sides. Arguments are copied into an array only when the container
 * reports that JACC needs them. No exception is rethrown; every failure is recorded on the support
 * object as unchecked, which fits the local interface declaring no checked exceptions.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.ejs.container.EJSDeployedSupport;

//------------------------------------------------------------------------------
// Local Object Wrapper class for bean: ThirdPartyTimer
//------------------------------------------------------------------------------
public class EJSLocalStatelessThirdPartyTimer_092da841 extends com.ibm.ejs.container.EJSLocalWrapper implements ThirdPartyTimerLocal {
//------------------------------------------------------------------------------
public EJSLocalStatelessThirdPartyTimer_092da841() {
    super();
}

//------------------------------------------------------------------------------
//                          Bean Methods
//------------------------------------------------------------------------------



public void cancelEjbTimer(java.lang.String timerName)        
{
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);

    Object[] args = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
          args = new Object[1];
          args[0] = timerName;
        }

        ThirdPartyTimerBean beanObject = (ThirdPartyTimerBean) container.preInvoke(this, 0, s, args);
        // The bean catches and logs any Exception inside cancelEjbTimer, so the catches below
        // mostly see failures from preInvoke or the cast.
        beanObject.cancelEjbTimer(timerName);
    }
    catch(java.rmi.RemoteException ex)
    {
        s.setUncheckedLocalException(ex);
    }
    catch(Throwable ex)
    {
        s.setUncheckedLocalException(ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 0, s);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            container.putEJSDeployedSupport(s);
        }
    }
}


public void startEjbTimer(java.lang.Long timeout, java.lang.String timerName)        
{
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);

    Object[] args = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
          // The array order matches the bean signature: timeout first, then timerName.
          args = new Object[2];
          args[0] = timeout;
          args[1] = timerName;
        }

        ThirdPartyTimerBean beanObject = (ThirdPartyTimerBean) container.preInvoke(this, 1, s, args);
        // The bean declares throws Exception and rethrows NoSuchObjectLocalException; the
        // Throwable catch below records that on s instead of passing it to the caller.
        beanObject.startEjbTimer(timeout, timerName);
    }
    catch(java.rmi.RemoteException ex)
    {
        s.setUncheckedLocalException(ex);
    }
    catch(Throwable ex)
    {
        s.setUncheckedLocalException(ex);
    }
    finally
    {
        try
        {
            container.postInvoke(this, 1, s);
        }
        catch (java.rmi.RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            container.putEJSDeployedSupport(s);
        }
    }
}

}
