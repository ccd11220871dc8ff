/*
 * Serves as the home bean the container calls to create and find these entities. create_Local runs
 * the container's creation steps around the entity's ejbCreate and ejbPostCreate. The two query
 * finders borrow a finder bean instance, run its query, convert the result to a local collection,
 * and then either release or discard the instance. keyFromBean and keyFromFields build the
 * two-field composite key from a bean or from raw values.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.ejs.container.EJSHome;

import javax.ejb.EntityBean;

public class EJSCMPThirdPartyCallHomeBean_054b4fde extends EJSHome {

   public EJSCMPThirdPartyCallHomeBean_054b4fde()
      throws java.rmi.RemoteException
   { super();}

   public ThirdPartyCallLocal create_Local(java.lang.String correlator, java.lang.String requester )
      throws javax.ejb.CreateException, java.rmi.RemoteException
   {
      ThirdPartyCallLocal result = null;
      com.ibm.ejs.container.BeanO beanO = null;
      Object primKey = null;
      // Set on every failure path. In the finally block it selects createFailure cleanup instead
      // of completion.
      boolean throwRemoteFromEjb = false;
      boolean postCreateSucceeded = false;

      try
      {
         beanO = (com.ibm.ejs.container.BeanO) super.createBeanO();

         ThirdPartyCallBean beanRef =
              (ThirdPartyCallBean)beanO.getEnterpriseBean();

         // The order is preEjbCreate, ejbCreate, key from bean, postCreate_Local (which yields the
         // local reference), ejbPostCreate, and then afterPostCreate. The key can only be read
         // after ejbCreate has filled correlator and requester.
         postCreateSucceeded = super.preEjbCreate(beanO);
         beanRef.ejbCreate(correlator, requester);
         primKey = keyFromBean(beanRef);
         result = (ThirdPartyCallLocal) super.postCreate_Local(beanO, primKey, true);
         beanRef.ejbPostCreate(correlator, requester);

         super.afterPostCreate(beanO, primKey);

      } catch (javax.ejb.CreateException ex) {
         throwRemoteFromEjb = true;
         throw ex;
      } catch (java.rmi.RemoteException ex) {
         throwRemoteFromEjb = true;
         throw ex;
      } catch (Throwable ex) {
         throwRemoteFromEjb = true;
         // Anything other than the two declared exceptions is wrapped in CreateFailureException.
         com.ibm.ejs.container.CreateFailureException cfe = 
         new com.ibm.ejs.container.CreateFailureException(ex);
          throw cfe;
      } finally {

         // Completion runs only when preEjbCreate returned true and nothing failed. On failure,
         // createFailure runs instead.
         if(postCreateSucceeded && !throwRemoteFromEjb) { 
            super.afterPostCreateCompletion(beanO);
         }

         if (throwRemoteFromEjb) {
            super.createFailure(beanO);
         }

      }
      return result; 
   }

   public ThirdPartyCallLocal findByPrimaryKey_Local(ThirdPartyCallKey primKey)
      throws javax.ejb.FinderException, java.rmi.RemoteException
   {
      // No query runs here; the container activates the bean for the given key.
      return (ThirdPartyCallLocal)super.activateBean_Local(primKey);
   }

   public java.util.Collection findAllThirdPartyCalls_Local()
      throws javax.ejb.FinderException, java.rmi.RemoteException
   {
      java.util.Collection result = null;
    com.ibm.ejs.container.EntityBeanO fbeanO = null;
      try {
         fbeanO = (com.ibm.ejs.container.EntityBeanO) super.getFinderEntityBeanO();
         ConcreteThirdPartyCall_054b4fde finderRef =
          (ConcreteThirdPartyCall_054b4fde) fbeanO.getEnterpriseBean();
         result = finderRef.ejbFindAllThirdPartyCalls_Local();
         // The raw key collection is converted to a local collection while the finder instance is
         // still held.
         result = super.getCMP20Collection_Local(result);
         super.releaseFinderEntityBeanO(fbeanO);
         // Clearing the reference tells the finally block the instance was released. If an
         // unchecked exception skips this, the instance is discarded rather than returned.
         fbeanO = null;
      } catch (javax.ejb.FinderException finex) {
         super.releaseFinderEntityBeanO(fbeanO);
         fbeanO = null;
         throw finex;
      } finally {
        if (null != fbeanO) {
           super.discardFinderEntityBeanO(fbeanO);
         }
      }
    return result;
   }

   public java.util.Collection findAllCallsByStatus_Local(java.lang.String callStatus)
      throws javax.ejb.FinderException, java.rmi.RemoteException
   {
      java.util.Collection result = null;
    com.ibm.ejs.container.EntityBeanO fbeanO = null;
      try {
         fbeanO = (com.ibm.ejs.container.EntityBeanO) super.getFinderEntityBeanO();
         ConcreteThirdPartyCall_054b4fde finderRef =
          (ConcreteThirdPartyCall_054b4fde) fbeanO.getEnterpriseBean();
         result = finderRef.ejbFindAllCallsByStatus_Local(callStatus);
         result = super.getCMP20Collection_Local(result);
         super.releaseFinderEntityBeanO(fbeanO);
         fbeanO = null;
      } catch (javax.ejb.FinderException finex) {
         super.releaseFinderEntityBeanO(fbeanO);
         fbeanO = null;
         throw finex;
      } finally {
        if (null != fbeanO) {
           super.discardFinderEntityBeanO(fbeanO);
         }
      }
    return result;
   }

  public Object keyFromBean(EntityBean b) {
    // The cast fails for any bean that is not this concrete class. The getters need a created or
    // hydrated bean.
    ConcreteThirdPartyCall_054b4fde bean = (ConcreteThirdPartyCall_054b4fde) b;
    ThirdPartyCallKey primKey = new ThirdPartyCallKey();
    primKey.correlator = bean.getCorrelator();
    primKey.requester = bean.getRequester();
    return primKey;
  }
  public ThirdPartyCallKey keyFromFields(java.lang.String correlator, java.lang.String requester) {
    ThirdPartyCallKey primKey = new ThirdPartyCallKey();
    primKey.correlator = correlator;
    primKey.requester = requester;
    return primKey;
  }
}
