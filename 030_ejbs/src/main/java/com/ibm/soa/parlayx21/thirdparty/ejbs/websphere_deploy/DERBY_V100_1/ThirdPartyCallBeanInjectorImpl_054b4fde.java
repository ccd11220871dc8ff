package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.DERBY_V100_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInjector_054b4fde;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;

import javax.resource.cci.IndexedRecord;

//-------------------------------------------------------------------------------
// Class ThirdPartyCallBeanInjectorImpl
//-------------------------------------------------------------------------------
public class ThirdPartyCallBeanInjectorImpl_054b4fde implements ThirdPartyCallBeanInjector_054b4fde
{

   /**
    * Record slots 0 to 13 follow the extractor's data-column order. Slots 0 and 4 are the key
    * fields, correlator and requester. Integer fields go in as null when unset.
    */
   public void ejbCreate(com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean bean, javax.resource.cci.IndexedRecord data)
   {
      ConcreteThirdPartyCall_054b4fde cb = (ConcreteThirdPartyCall_054b4fde) bean;
      /* CMP Field: Correlator */
      data.set(0, cb.getCorrelator());
      /* CMP Field: ServiceCode */
      data.set(1, cb.getServiceCode());
      /* CMP Field: UA1_URI */
      data.set(2, cb.getUa1_uri());
      /* CMP Field: UA2_URI */
      data.set(3, cb.getUa2_uri());
      /* CMP Field: Requester */
      data.set(4, cb.getRequester());
      /* CMP Field: ChargeDescription */
      data.set(5, cb.getChargeDescription());
      /* CMP Field: ChargeCurrency */
      data.set(6, cb.getChargeCurrency());
      /* CMP Field: ChargeAmount */
      data.set(7, cb.getChargeAmount());
      /* CMP Field: ChargeCode */
      data.set(8, cb.getChargeCode());
      /* CMP Field: InfoCallStatus */
      data.set(9, cb.getInfoCallStatus());
      /* CMP Field: InfoStartTime */
      data.set(10, cb.getInfoStartTime());
      /* CMP Field: InfoDuration */
      data.set(11, cb.getInfoDuration());
      /* CMP Field: InfoTermination */
      data.set(12, cb.getInfoTermination());
      /* CMP Field: SipTerminationCode */
      data.set(13, cb.getSipTerminationCode());

   }


   /**
    * Writes every field, dirty or not. Slot order must match the data columns and the
    * partial-update field map.
    */
   public void ejbStore(com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean bean, javax.resource.cci.IndexedRecord data)
   {
      ConcreteThirdPartyCall_054b4fde cb = (ConcreteThirdPartyCall_054b4fde) bean;

      /* CMP Field: Correlator */
      data.set(0, cb.getCorrelator());

      /* CMP Field: ServiceCode */
      data.set(1, cb.getServiceCode());
      
      /* CMP Field: UA1_URI */
      data.set(2, cb.getUa1_uri());
      
      /* CMP Field: UA2_URI */
      data.set(3, cb.getUa2_uri());
      
      /* CMP Field: Requester */
      data.set(4, cb.getRequester());
      
      /* CMP Field: ChargeDescription */
      data.set(5, cb.getChargeDescription());
      
      /* CMP Field: ChargeCurrency */
      data.set(6, cb.getChargeCurrency());
      
      /* CMP Field: ChargeAmount */
      data.set(7, cb.getChargeAmount());
      
      /* CMP Field: ChargeCode */
      data.set(8, cb.getChargeCode());
      
      /* CMP Field: InfoCallStatus */
      data.set(9, cb.getInfoCallStatus());
      
      /* CMP Field: InfoStartTime */
      data.set(10, cb.getInfoStartTime());
      
      /* CMP Field: InfoDuration */
      data.set(11, cb.getInfoDuration());
      
      /* CMP Field: InfoTermination */
      data.set(12, cb.getInfoTermination());
      
      /* CMP Field: SipTerminationCode */
      data.set(13, cb.getSipTerminationCode());
      
   }
   
   /**
    * Intentionally empty. dirtyCmpFields is left as passed in.
    */
   public void ejbStoreGetDirtyColumnFields(com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean bean, boolean[] dirtyCmpFields)
   {
   }

   /**
    * Key slots 0 and 4 are always filled because they feed the WHERE clause. Other slots are
    * filled only when dirty, and clean slots keep whatever the record already held.
    */
   public void ejbPartialStore(com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean bean, javax.resource.cci.IndexedRecord data)
   {
      ConcreteThirdPartyCall_054b4fde cb = (ConcreteThirdPartyCall_054b4fde) bean;
      // Dirty indices use the same numbering as the record slots.
      ConcreteBeanInstanceExtension _dirty_ext = (ConcreteBeanInstanceExtension)cb._WSCB_getInstanceInfo();

      /* CMP Field: Correlator */
      data.set(0, cb.getCorrelator());

      /* CMP Field: ServiceCode */
      if(_dirty_ext.isDirty(1))
      {
         data.set(1, cb.getServiceCode());
      }
      
      /* CMP Field: UA1_URI */
      if(_dirty_ext.isDirty(2))
      {
         data.set(2, cb.getUa1_uri());
      }
      
      /* CMP Field: UA2_URI */
      if(_dirty_ext.isDirty(3))
      {
         data.set(3, cb.getUa2_uri());
      }
      
      /* CMP Field: Requester */
      data.set(4, cb.getRequester());
      
      /* CMP Field: ChargeDescription */
      if(_dirty_ext.isDirty(5))
      {
         data.set(5, cb.getChargeDescription());
      }
      
      /* CMP Field: ChargeCurrency */
      if(_dirty_ext.isDirty(6))
      {
         data.set(6, cb.getChargeCurrency());
      }
      
      /* CMP Field: ChargeAmount */
      if(_dirty_ext.isDirty(7))
      {
         data.set(7, cb.getChargeAmount());
      }
      
      /* CMP Field: ChargeCode */
      if(_dirty_ext.isDirty(8))
      {
         data.set(8, cb.getChargeCode());
      }
      
      /* CMP Field: InfoCallStatus */
      if(_dirty_ext.isDirty(9))
      {
         data.set(9, cb.getInfoCallStatus());
      }
      
      /* CMP Field: InfoStartTime */
      if(_dirty_ext.isDirty(10))
      {
         data.set(10, cb.getInfoStartTime());
      }
      
      /* CMP Field: InfoDuration */
      if(_dirty_ext.isDirty(11))
      {
         data.set(11, cb.getInfoDuration());
      }
      
      /* CMP Field: InfoTermination */
      if(_dirty_ext.isDirty(12))
      {
         data.set(12, cb.getInfoTermination());
      }
      
      /* CMP Field: SipTerminationCode */
      if(_dirty_ext.isDirty(13))
      {
         data.set(13, cb.getSipTerminationCode());
      }
      
   }


   /**
    * Only the key slots are needed to identify the row to delete.
    */
   public void ejbRemove(com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean bean, javax.resource.cci.IndexedRecord data)
   {
      ConcreteThirdPartyCall_054b4fde cb = (ConcreteThirdPartyCall_054b4fde) bean;

      /* CMP Field: Correlator */
      data.set(0, cb.getCorrelator());


      /* CMP Field: Requester */
      data.set(4, cb.getRequester());

   }


   /**
    * The finder takes a single parameter, bound at slot 0.
    */
   public void ejbFindAllCallsByStatus(java.lang.String status, javax.resource.cci.IndexedRecord data)
   {
      //set values for input
      data.set(0, status);

   }

   
   /**
    * Here the key uses slots 0 and 1, not the 0 and 4 layout of the full record. Any key that is
    * not a ThirdPartyCallKey fails the cast.
    */
   public void ejbFindByPrimaryKey(Object primaryKey, javax.resource.cci.IndexedRecord data)
   {
      //extracting out the PK for properly return type 
      ThirdPartyCallKey tmp = (ThirdPartyCallKey)primaryKey;

      //primary key
      data.set(0, tmp.correlator);

      //requester column
      data.set(1, tmp.requester);


   }


   /**
    * Uses the same two-slot key layout as ejbFindByPrimaryKey: correlator first, then requester.
    */
   public void readReadChecking(ConcreteBean bean, IndexedRecord data)
   {  
      ConcreteThirdPartyCall_054b4fde cb = (ConcreteThirdPartyCall_054b4fde)bean;
   
      data.set(0, cb.getCorrelator());
   
  
      data.set(1, cb.getRequester());
  
   }
}
