/*
 * Serves as the home for ThirdPartyCall beans: it creates beans, looks them up by key, and runs
 * the two collection finders. Each finder borrows a pooled finder bean instance, calls its query
 * method and turns the result into a collection of local objects. The borrowed instance is
 * released on success or FinderException and discarded on any other failure. Creation calls
 * container hooks and bean callbacks in a fixed order and reports any failure to the container.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.ejs.container.CreateFailureException;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * This object is the home for the ThirdPartyCall enterprise bean.
 */
public class EJSCMPThirdPartyCallHomeBean_054b4fde extends com.ibm.ejs.container.EJSHome
{

   static final long serialVersionUID = 61L;


    public EJSCMPThirdPartyCallHomeBean_054b4fde() throws java.rmi.RemoteException 
    {
        super();
    }
    /**
     * findAllThirdPartyCalls finder method.
     */
    public java.util.Collection findAllThirdPartyCalls_Local()
    throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Object [] args = null;
        Collection result;
        com.ibm.ejs.container.EntityBeanO beano = null;
        try {
            // Borrows a bean instance only to run the query; it holds no entity identity.
            beano = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteThirdPartyCall_054b4fde wlBean = (ConcreteThirdPartyCall_054b4fde) beano.getEnterpriseBean();
            // The bean returns keys or raw results; getCMP20Collection_Local turns them into local
            // objects.
            result = getCMP20Collection_Local(wlBean.ejbFindAllThirdPartyCalls_Local());
            releaseFinderEntityBeanO(beano);
            // Nulling beano tells the finally block that the instance has already been released.
            beano = null;
        } catch(FinderException ex) {
            releaseFinderEntityBeanO(beano);
            beano = null;
            throw ex;
        } finally {
            // Only an exception other than FinderException leaves beano set, so such an instance
            // is discarded instead of returned to the pool.
            if (beano != null) {
                discardFinderEntityBeanO(beano);
            }
        }
        return result;
    }

    /**
     * create(String correlator, String requester ) method.
     */
    public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocal create_Local(
      String correlator,
      String requester  ) throws javax.ejb.CreateException, java.rmi.RemoteException
    {
        com.ibm.ejs.container.BeanO beanO = null;
        Object key = null;
        boolean createFailure = false;
        boolean completedSuccessfully = false;
        try {
        
            // Obtains a fresh bean instance from the container.
            beanO = createBeanO();
            
           // ** BEGIN INVOKE BEFORE PRE CREATE **
            com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean enterpriseBean = (com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallBean) beanO.getEnterpriseBean();
            // Whether the pre-create hook succeeded decides if afterPostCreateCompletion runs
            // later.
            completedSuccessfully = preEjbCreate(beanO);
           // ** BEGIN INVOKE BEAN CREATE **
            enterpriseBean.ejbCreate(
               correlator,
               requester);
            
           // ** BEGIN INVOKE KEY FROM BEAN **
            key = keyFromBean((javax.ejb.EntityBean) enterpriseBean);
            
           // ** BEGIN POST CREATE **
            com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocal createLocalObject =(com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocal)postCreate_Local(beanO, key, true);
            // ejbPostCreate runs only after postCreate_Local has built the local object for the
            // key.
            enterpriseBean.ejbPostCreate(correlator, requester);
           // ** BEGIN AFTER POST CREATE **
            afterPostCreate(beanO, key);
            return createLocalObject;
        } catch (CreateException cex) {
            createFailure = true;
            throw cex;
        } catch (java.rmi.RemoteException rex) {
            createFailure = true;
            throw rex;
        } catch (Throwable ex) {
            // Any other Throwable is wrapped in CreateFailureException; all three catch branches
            // set createFailure.
            createFailure = true;
            throw new CreateFailureException(ex);
        } finally {
            // Completion runs only when the pre-create hook succeeded and nothing failed.
            if (completedSuccessfully && !createFailure) {
                afterPostCreateCompletion(beanO);
            }
            if (createFailure) {
                // Any failure during creation is reported to the container with the bean instance.
                createFailure(beanO);
            }
        }
    }
    /**
     * findByPrimaryKey(ThirdPartyCallKey) method.
     */
    public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallLocal findByPrimaryKey_Local(
      ThirdPartyCallKey primaryKey ) throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        // Lookup by key goes through the container's activation, which loads the bean if needed.
        Object bean = super.activateBean_Local((Object)primaryKey);
        return (ThirdPartyCallLocal)bean;
    }
    /**
     * findAllCallsByStatus finder method.
     */
    public java.util.Collection findAllCallsByStatus_Local(String status)
    throws javax.ejb.FinderException, java.rmi.RemoteException
    {
        Object [] args = null;
        Collection result;
        com.ibm.ejs.container.EntityBeanO beano = null;
        try {
            beano = (com.ibm.ejs.container.EntityBeanO) getFinderEntityBeanO();
            ConcreteThirdPartyCall_054b4fde wlBean = (ConcreteThirdPartyCall_054b4fde) beano.getEnterpriseBean();
            // The status string is passed unchanged to the bean's query method.
            result = getCMP20Collection_Local(wlBean.ejbFindAllCallsByStatus_Local( status));
            releaseFinderEntityBeanO(beano);
            beano = null;
        } catch(FinderException ex) {
            releaseFinderEntityBeanO(beano);
            beano = null;
            throw ex;
        } finally {
            if (beano != null) {
                discardFinderEntityBeanO(beano);
            }
        }
        return result;
    }
    /**
     * keyFromBean(EntityBean) method.
     */
    public Object keyFromBean(
      javax.ejb.EntityBean bean) {
        // Builds the key from the bean's current field values; the bean must be the concrete type
        // or the cast fails.
        com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde castBean =
            (com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde)bean;
        com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey keyClass = new com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey();
        keyClass.correlator = castBean.getCorrelator();
        keyClass.requester = castBean.getRequester();
        return keyClass;
    }
    /**
     * keyFromFields(Primary Key Fields) method.
     */
    public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey keyFromFields(
      String PK_correlator,
      String PK_requester) {
        // Builds a key from raw field values without touching any bean.
        com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey keyClass = new com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey();
        keyClass.correlator = PK_correlator;
        keyClass.requester = PK_requester;
        return keyClass;
    }
}
