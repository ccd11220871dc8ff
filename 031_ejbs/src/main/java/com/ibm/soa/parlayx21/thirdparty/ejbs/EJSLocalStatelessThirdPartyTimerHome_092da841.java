/*
 * Routes each local home call for the ThirdPartyTimer bean through the container. create and
 * remove each fetch a deployed-support object and build JACC arguments only when the container
 * asks for them. Each then runs preInvoke to get the home bean, delegates to it, runs postInvoke
 * and hands the support object back. Both methods pass the same index to preInvoke and postInvoke,
 * 0 for create and 1 for remove. Checked EJB exceptions are recorded and rethrown; every other
 * failure is only recorded on the support object.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.ejs.container.EJSDeployedSupport;

//------------------------------------------------------------------------------
// Local Home Object Wrapper class for bean: ThirdPartyTimer
//------------------------------------------------------------------------------
public class EJSLocalStatelessThirdPartyTimerHome_092da841 extends com.ibm.ejs.container.EJSLocalWrapper implements ThirdPartyTimerLocalHome {
//------------------------------------------------------------------------------
public EJSLocalStatelessThirdPartyTimerHome_092da841() {
    super();
}

//------------------------------------------------------------------------------
//                          Home Methods
//------------------------------------------------------------------------------



public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal create()
                throws javax.ejb.CreateException        
{
    // s carries this call's state from preInvoke through postInvoke and is handed back in the
    // innermost finally block on every path.
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);
    com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyTimerLocal result = null;

    Object[] args = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
          args = new Object[0];

        EJSStatelessThirdPartyTimerHomeBean_092da841 beanObject = (EJSStatelessThirdPartyTimerHomeBean_092da841) container.preInvoke(this, 0, s, args);
        // result stays null if preInvoke or the cast fails before this assignment.
        result = beanObject.create_Local();
    }
    catch(javax.ejb.CreateException ex)
    {
        s.setCheckedException(ex);
        throw ex;
    }
    catch(java.rmi.RemoteException ex)
    {
        // RemoteException and any other throwable are recorded as unchecked and not rethrown in
        // this method, so control can reach the return with result still null.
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
            // The nested finally returns s to the container even when postInvoke throws something
            // other than RemoteException.
            container.putEJSDeployedSupport(s);
        }
    }

    return result;
}


public void remove(java.lang.Object primaryKey)
                throws javax.ejb.RemoveException, javax.ejb.EJBException        
{
    EJSDeployedSupport s = container.getEJSDeployedSupport(this);

    Object[] args = null;

    try
    {
        if (container.doesJaccNeedsEJBArguments(this))
        {
          args = new Object[1];
          // The primary key is the only argument offered for the JACC check.
          args[0] = primaryKey;
        }

        EJSStatelessThirdPartyTimerHomeBean_092da841 beanObject = (EJSStatelessThirdPartyTimerHomeBean_092da841) container.preInvoke(this, 1, s, args);
        beanObject.remove(primaryKey);
    }
    catch(javax.ejb.RemoveException ex)
    {
        s.setCheckedException(ex);
        throw ex;
    }
    catch(javax.ejb.EJBException ex)
    {
        // EJBException gets no special treatment: like the catches after it, it is recorded as
        // unchecked rather than rethrown.
        s.setUncheckedLocalException(ex);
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
