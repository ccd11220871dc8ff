/*
 * Copies values from a ThirdPartyCall bean, or from finder arguments, into the positional slots of
 * a connector IndexedRecord before each persistence operation runs. Full writes use fourteen slots
 * in the same field order as the extractor's data columns, with correlator at 0 and requester at
 * 4. Remove and partial store reuse that layout but fill only some slots. The primary-key finder
 * and the read check instead place the two key fields in slots 0 and 1. Every bean method casts to
 * ConcreteThirdPartyCall_054b4fde, so any other bean type fails with a ClassCastException.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DB2UDBNT_V8_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInjector_054b4fde;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;

import javax.resource.cci.IndexedRecord;

/**
 * This is the type safe injector used by the access methods for ThirdPartyCallBean.
 */
public class ThirdPartyCallBeanInjectorImpl_054b4fde implements ThirdPartyCallBeanInjector_054b4fde
{
   /**
    * Fills all fourteen slots in column order; serviceCode, infoDuration and sipTerminationCode go
    * in as Integer objects, so a null from the bean is placed as it is.
    */
   public void ejbCreate
      (ConcreteBean bean, IndexedRecord inputRecord)
   {
      ConcreteThirdPartyCall_054b4fde aBean = (ConcreteThirdPartyCall_054b4fde)bean;
      inputRecord.set(0,aBean.getCorrelator());
      inputRecord.set(1,aBean.getServiceCode());
      inputRecord.set(2,aBean.getUa1_uri());
      inputRecord.set(3,aBean.getUa2_uri());
      inputRecord.set(4,aBean.getRequester());
      inputRecord.set(5,aBean.getChargeDescription());
      inputRecord.set(6,aBean.getChargeCurrency());
      inputRecord.set(7,aBean.getChargeAmount());
      inputRecord.set(8,aBean.getChargeCode());
      inputRecord.set(9,aBean.getInfoCallStatus());
      inputRecord.set(10,aBean.getInfoStartTime());
      inputRecord.set(11,aBean.getInfoDuration());
      inputRecord.set(12,aBean.getInfoTermination());
      inputRecord.set(13,aBean.getSipTerminationCode());
   }

   /**
    * Writes exactly the same slots and values as ejbCreate, so a change to the column order has to
    * be made in both methods.
    */
   public void ejbStore
      (ConcreteBean bean, IndexedRecord inputRecord)
   {
      ConcreteThirdPartyCall_054b4fde aBean = (ConcreteThirdPartyCall_054b4fde)bean;
      inputRecord.set(0,aBean.getCorrelator());
      inputRecord.set(1,aBean.getServiceCode());
      inputRecord.set(2,aBean.getUa1_uri());
      inputRecord.set(3,aBean.getUa2_uri());
      inputRecord.set(4,aBean.getRequester());
      inputRecord.set(5,aBean.getChargeDescription());
      inputRecord.set(6,aBean.getChargeCurrency());
      inputRecord.set(7,aBean.getChargeAmount());
      inputRecord.set(8,aBean.getChargeCode());
      inputRecord.set(9,aBean.getInfoCallStatus());
      inputRecord.set(10,aBean.getInfoStartTime());
      inputRecord.set(11,aBean.getInfoDuration());
      inputRecord.set(12,aBean.getInfoTermination());
      inputRecord.set(13,aBean.getSipTerminationCode());
   }

   /**
    * Sets only the key slots 0 and 4, keeping the full-row positions rather than the compact 0 and
    * 1 that ejbFindByPrimaryKey uses; the other slots stay as the caller left them.
    */
   public void ejbRemove
      (ConcreteBean bean, IndexedRecord inputRecord)
   {
      ConcreteThirdPartyCall_054b4fde aBean = (ConcreteThirdPartyCall_054b4fde)bean;
      inputRecord.set(0,aBean.getCorrelator());
      inputRecord.set(4,aBean.getRequester());
   }

   public void ejbFindAllCallsByStatus
      (String status,
       IndexedRecord inputRecord)
   {
      inputRecord.set(0,status);
   }

   /**
    * Unpacks the composite key into slots 0 and 1, correlator first; a key of any other class
    * fails on the cast.
    */
   public void ejbFindByPrimaryKey
      (Object primaryKey,
       IndexedRecord inputRecord)
   {
      ThirdPartyCallKey primaryKeyValues = (ThirdPartyCallKey)primaryKey;
      inputRecord.set(0,(String)primaryKeyValues.correlator);
      inputRecord.set(1,(String)primaryKeyValues.requester);
   }

   /**
    * Uses the same two-slot key layout as ejbFindByPrimaryKey.
    */
   public void readReadChecking
      (ConcreteBean bean, IndexedRecord inputRecord)
   {
      ConcreteThirdPartyCall_054b4fde aBean = (ConcreteThirdPartyCall_054b4fde)bean;
      inputRecord.set(0,aBean.getCorrelator());
      inputRecord.set(1,aBean.getRequester());
   }

   /* This method implements partial store.               */
   /* If the bean state is dirty in one of the CMP fields,*/
   /* it will be updated in the database.                 */
   public void ejbPartialStore(com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean bean,
                               javax.resource.cci.IndexedRecord inputRecord)
   {
       ConcreteThirdPartyCall_054b4fde aBean = (ConcreteThirdPartyCall_054b4fde)bean;
       // The instance extension tracks dirty flags per field, and their indices match the record
       // slots, so isDirty(7) guards chargeAmount in slot 7.
       com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension ext=
           (com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension)
                  aBean._WSCB_getInstanceInfo();

      // Both key slots are set whether or not they are dirty, because they identify the row; for a
      // bean where only chargeAmount changed, slots 0, 4 and 7 are filled and the rest are
      // skipped.
      inputRecord.set(0, aBean.getCorrelator()); //For primaryKeyFields
      if (ext.isDirty(1))
         inputRecord.set(1,aBean.getServiceCode());
      if (ext.isDirty(2))
         inputRecord.set(2,aBean.getUa1_uri());
      if (ext.isDirty(3))
         inputRecord.set(3,aBean.getUa2_uri());
      inputRecord.set(4,aBean.getRequester());
      if (ext.isDirty(5))
         inputRecord.set(5,aBean.getChargeDescription());
      if (ext.isDirty(6))
         inputRecord.set(6,aBean.getChargeCurrency());
      if (ext.isDirty(7))
         inputRecord.set(7,aBean.getChargeAmount());
      if (ext.isDirty(8))
         inputRecord.set(8,aBean.getChargeCode());
      if (ext.isDirty(9))
         inputRecord.set(9,aBean.getInfoCallStatus());
      if (ext.isDirty(10))
         inputRecord.set(10,aBean.getInfoStartTime());
      if (ext.isDirty(11))
         inputRecord.set(11,aBean.getInfoDuration());
      if (ext.isDirty(12))
         inputRecord.set(12,aBean.getInfoTermination());
      if (ext.isDirty(13))
         inputRecord.set(13,aBean.getSipTerminationCode());

   }

   public void ejbStoreGetDirtyColumnFields
      (com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean bean,
       boolean[] buffer)
   {
   }

}
