/*
 * Copies a ThirdPartyCall bean's fields into the positional record that each persistence operation
 * binds to its SQL. Insert and full store fill all fourteen slots in column order, from slot 0
 * (correlator) to slot 13 (SIP termination code). Remove and partial store put the key at slots 0
 * and 4, while the primary-key finder and the read check put correlator and requester at slots 0
 * and 1. Partial store writes only the fields whose dirty bit is set, and those bit numbers line
 * up with the field map in ThirdPartyCallBeanPartialUpdateQueryHelper.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ORACLE_V9_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInjector_054b4fde;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;

import javax.resource.cci.IndexedRecord;

public class ThirdPartyCallBeanInjectorImpl_054b4fde implements ThirdPartyCallBeanInjector_054b4fde {

  public void ejbCreate(ConcreteBean beanInstance, IndexedRecord queryData)
  {
    ConcreteThirdPartyCall_054b4fde bean = (ConcreteThirdPartyCall_054b4fde) beanInstance;
    // Slot i holds the value for data column i+1 as the extractor reads it back, so the slots must
    // stay in this order.
    queryData.set(0, bean.getCorrelator());
    queryData.set(1, bean.getServiceCode());
    queryData.set(2, bean.getUa1_uri());
    queryData.set(3, bean.getUa2_uri());
    queryData.set(4, bean.getRequester());
    queryData.set(5, bean.getChargeDescription());
    queryData.set(6, bean.getChargeCurrency());
    queryData.set(7, bean.getChargeAmount());
    queryData.set(8, bean.getChargeCode());
    queryData.set(9, bean.getInfoCallStatus());
    queryData.set(10, bean.getInfoStartTime());
    queryData.set(11, bean.getInfoDuration());
    queryData.set(12, bean.getInfoTermination());
    queryData.set(13, bean.getSipTerminationCode());
  }

  public void ejbStoreGetDirtyColumnFields(ConcreteBean beanInstance, boolean[] dirtyColumnData)
  {
  }

  public void ejbStore(ConcreteBean beanInstance, IndexedRecord queryData)
  {
    ConcreteThirdPartyCall_054b4fde bean = (ConcreteThirdPartyCall_054b4fde) beanInstance;
    // Same slot layout as ejbCreate; every field is written whether or not it changed.
    queryData.set(0, bean.getCorrelator());
    queryData.set(1, bean.getServiceCode());
    queryData.set(2, bean.getUa1_uri());
    queryData.set(3, bean.getUa2_uri());
    queryData.set(4, bean.getRequester());
    queryData.set(5, bean.getChargeDescription());
    queryData.set(6, bean.getChargeCurrency());
    queryData.set(7, bean.getChargeAmount());
    queryData.set(8, bean.getChargeCode());
    queryData.set(9, bean.getInfoCallStatus());
    queryData.set(10, bean.getInfoStartTime());
    queryData.set(11, bean.getInfoDuration());
    queryData.set(12, bean.getInfoTermination());
    queryData.set(13, bean.getSipTerminationCode());
  }

  public void ejbRemove(ConcreteBean beanInstance, IndexedRecord queryData)
  {
    // Only the key slots are filled, at the same positions (0 and 4) the key fields hold in the
    // full record.
    ConcreteThirdPartyCall_054b4fde bean = (ConcreteThirdPartyCall_054b4fde) beanInstance;
    queryData.set(0, bean.getCorrelator());
    queryData.set(4, bean.getRequester());
  }

  public void ejbFindAllCallsByStatus(String InfoCallStatus, IndexedRecord queryData)
  {
    // The status is the finder's only parameter and is bound at slot 0.
    queryData.set(0, InfoCallStatus);
  }

  public void ejbFindByPrimaryKey(Object PrimaryKey, IndexedRecord queryData)
  {
    // The cast throws ClassCastException for any key that is not a ThirdPartyCallKey. Here the two
    // key fields go to slots 0 and 1, because this record carries only the key.
    ThirdPartyCallKey primaryKey = (ThirdPartyCallKey) PrimaryKey;
    queryData.set(0, primaryKey.correlator);
    queryData.set(1, primaryKey.requester);
  } 

  public void readReadChecking(ConcreteBean beanInstance, IndexedRecord queryData)
  {
    ConcreteThirdPartyCall_054b4fde bean = (ConcreteThirdPartyCall_054b4fde) beanInstance;
    // Uses the same slot order as ejbFindByPrimaryKey, correlator then requester, taken from the
    // bean instead of a key object.
    queryData.set(0, bean.getCorrelator());
    queryData.set(1, bean.getRequester());
  }

  public void ejbPartialStore(ConcreteBean beanInstance, IndexedRecord queryData)
  {
    ConcreteThirdPartyCall_054b4fde bean = (ConcreteThirdPartyCall_054b4fde) beanInstance;
    // The instance info supplies a dirty bit per field; a field that is not marked dirty leaves
    // its slot unset.
    ConcreteBeanInstanceExtension beanInternal = (ConcreteBeanInstanceExtension) bean._WSCB_getInstanceInfo();
    
    // Key slots 0 and 4 are always set, because the update's WHERE CORRELATOR = ? AND REQUESTER =
    // ? needs them even when no other field changed.
    queryData.set(0, bean.getCorrelator());
    // Dirty bit i guards slot i, the same index the helper's cmpFieldMap uses for each SET
    // fragment.
    if (beanInternal.isDirty(1)) queryData.set(1, bean.getServiceCode());
    if (beanInternal.isDirty(2)) queryData.set(2, bean.getUa1_uri());
    if (beanInternal.isDirty(3)) queryData.set(3, bean.getUa2_uri());
    queryData.set(4, bean.getRequester());
    if (beanInternal.isDirty(5)) queryData.set(5, bean.getChargeDescription());
    if (beanInternal.isDirty(6)) queryData.set(6, bean.getChargeCurrency());
    if (beanInternal.isDirty(7)) queryData.set(7, bean.getChargeAmount());
    if (beanInternal.isDirty(8)) queryData.set(8, bean.getChargeCode());
    if (beanInternal.isDirty(9)) queryData.set(9, bean.getInfoCallStatus());
    if (beanInternal.isDirty(10)) queryData.set(10, bean.getInfoStartTime());
    if (beanInternal.isDirty(11)) queryData.set(11, bean.getInfoDuration());
    if (beanInternal.isDirty(12)) queryData.set(12, bean.getInfoTermination());
    if (beanInternal.isDirty(13)) queryData.set(13, bean.getSipTerminationCode());
  }
}
