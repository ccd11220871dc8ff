/*
 * Serves as the local home that clients call to create, find and remove these entities. Every
 * method follows the same sequence: take a deployed-support object from the container, build an
 * argument array only if authorization needs it, call preInvoke with a fixed method index to get
 * the home bean, delegate to it, record any exception on the support object, call postInvoke with
 * the same index, and hand the support object back. The indexes run 0 to 4 in the order create,
 * findByPrimaryKey, findAllCallsByStatus, findAllThirdPartyCalls and remove.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInternalLocalHome_054b4fde;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

public class EJSLocalCMPThirdPartyCallHome_054b4fde extends EJSLocalWrapper implements ThirdPartyCallLocalHome, ThirdPartyCallBeanInternalLocalHome_054b4fde
{

   public ThirdPartyCallLocal create(java.lang.String correlator, java.lang.String requester)
      throws javax.ejb.CreateException 
   {
      // The support object taken here is handed back in the innermost finally, so it is returned
      // on every path.
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] args = null;
      ThirdPartyCallLocal result = null;
      try
      {
        // When the container does not need arguments, args stays null and is passed as null.
        if (container.doesJaccNeedsEJBArguments(this))
        {
          args = new Object[2];
          args[0] = correlator;
          args[1] = requester;
        }
        // Index 0 must match the postInvoke call below so that both refer to the same method.
        EJSCMPThirdPartyCallHomeBean_054b4fde beanRef = (EJSCMPThirdPartyCallHomeBean_054b4fde) container.preInvoke(this, 0, s, args);
        result = beanRef.create_Local(correlator, requester);
      } catch (javax.ejb.CreateException ex) {
        // The declared checked exception is recorded and then rethrown unchanged to the caller.
        s.setCheckedException(ex);
        throw ex;
      } catch (java.rmi.RemoteException ex) {
        // This method does not rethrow these. They are only recorded on s before postInvoke runs,
        // and if postInvoke returns normally, result is still null.
        s.setUncheckedLocalException(ex);
      } catch (Throwable ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        try {
           // A RemoteException from postInvoke is also recorded, and the inner finally still
           // returns s.
           container.postInvoke(this, 0, s);
        } catch (java.rmi.RemoteException ex) {
           s.setUncheckedLocalException(ex);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return result;
   }

   public ThirdPartyCallLocal findByPrimaryKey(ThirdPartyCallKey primKey) 
   throws FinderException { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] args = null;
      ThirdPartyCallLocal result = null;
      try
      {
        if (container.doesJaccNeedsEJBArguments(this))
        {
          args = new Object[1];
          args[0] = primKey;
        }
        // Index 1 is used for both preInvoke and postInvoke.
        EJSCMPThirdPartyCallHomeBean_054b4fde beanRef = (EJSCMPThirdPartyCallHomeBean_054b4fde) container.preInvoke(this, 1, s, args);
        result = beanRef.findByPrimaryKey_Local(primKey);
      } catch (javax.ejb.FinderException ex) {
        s.setCheckedException(ex);
        throw ex;
      } catch (java.rmi.RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } catch (Throwable ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        try {
           container.postInvoke(this, 1, s);
        } catch (java.rmi.RemoteException ex) {
           s.setUncheckedLocalException(ex);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return result;
   }

   public java.util.Collection findAllCallsByStatus(java.lang.String callStatus)
      throws javax.ejb.FinderException
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] args = null;
      java.util.Collection result = null;
      try
      {
        if (container.doesJaccNeedsEJBArguments(this))
        {
          args = new Object[1];
          args[0] = callStatus;
        }
        // Index 2 is used for both preInvoke and postInvoke.
        EJSCMPThirdPartyCallHomeBean_054b4fde beanRef = (EJSCMPThirdPartyCallHomeBean_054b4fde) container.preInvoke(this, 2, s, args);
        result = beanRef.findAllCallsByStatus_Local(callStatus);
      } catch (javax.ejb.FinderException ex) {
        s.setCheckedException(ex);
        throw ex;
      } catch (java.rmi.RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } catch (Throwable ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        try {
           container.postInvoke(this, 2, s);
        } catch (java.rmi.RemoteException ex) {
           s.setUncheckedLocalException(ex);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return result;
   }

   public java.util.Collection findAllThirdPartyCalls()
      throws javax.ejb.FinderException
   { 
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] args = null;
      java.util.Collection result = null;
      try
      {
        if (container.doesJaccNeedsEJBArguments(this))
        {
          // The finder has no parameters, so an empty array rather than null is passed when
          // arguments are required.
          args = new Object[0];
        }
        // Index 3 is used for both preInvoke and postInvoke.
        EJSCMPThirdPartyCallHomeBean_054b4fde beanRef = (EJSCMPThirdPartyCallHomeBean_054b4fde) container.preInvoke(this, 3, s, args);
        result = beanRef.findAllThirdPartyCalls_Local();
      } catch (javax.ejb.FinderException ex) {
        s.setCheckedException(ex);
        throw ex;
      } catch (java.rmi.RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } catch (Throwable ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        try {
           container.postInvoke(this, 3, s);
        } catch (java.rmi.RemoteException ex) {
           s.setUncheckedLocalException(ex);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
      return result;
   }

   /**
    * Uses index 4 and removes by key through the home bean's inherited remove. Only
    * RemoveException is rethrown. EJBException is recorded like the other unchecked cases and then
    * left to postInvoke.
    */
   public void remove(Object primaryKey)
       throws RemoveException, EJBException
   {
      EJSDeployedSupport s = container.getEJSDeployedSupport(this);
      Object[] args = null;
      try
      {
        if (container.doesJaccNeedsEJBArguments(this))
        {
          args = new Object[1];
          args[0] = primaryKey;
        }
        EJSCMPThirdPartyCallHomeBean_054b4fde beanRef = (EJSCMPThirdPartyCallHomeBean_054b4fde) container.preInvoke(this, 4, s, args);
        beanRef.remove(primaryKey);
      } catch (javax.ejb.RemoveException ex) {
        s.setCheckedException(ex);
        throw ex;
      } catch (javax.ejb.EJBException ex) {
        s.setUncheckedLocalException(ex);
      } catch (java.rmi.RemoteException ex) {
        s.setUncheckedLocalException(ex);
      } catch (Throwable ex) {
        s.setUncheckedLocalException(ex);
      } finally {
        try {
           container.postInvoke(this, 4, s);
        } catch (java.rmi.RemoteException ex) {
           s.setUncheckedLocalException(ex);
        } finally {
          container.putEJSDeployedSupport(s);
        }
      }
   }
}
