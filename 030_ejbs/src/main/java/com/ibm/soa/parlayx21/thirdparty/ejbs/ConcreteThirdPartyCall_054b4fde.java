/*
 * Implements the persistence side of a container-managed entity bean. Each persistent field value
 * is held in a cache entry object, and lifecycle, finder and create calls are forwarded to an
 * instance extension obtained from a factory. Most lifecycle callbacks run the superclass hook
 * first and then the extension. ejbLoad is the exception: the superclass load hook runs from
 * hydrate, once a cache entry is in place. Each setter reports a fixed field index to the
 * extension before it writes the new value into the cache entry, and the create path must build
 * the cache entry before any field is touched.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde;
import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInjector_054b4fde;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtensionFactory;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.resource.cci.IndexedRecord;

public class ConcreteThirdPartyCall_054b4fde extends ThirdPartyCallBean implements EntityBean, ConcreteBean {
  /**
   * Built during field initialisation with this instance, so it exists before any container
   * callback; every method below relies on it being non-null.
   */
  private ConcreteBeanInstanceExtension instanceExtension = ConcreteBeanInstanceExtensionFactory.getInstance(this);
  /**
   * Holds all fourteen field values. It is null before hydrate or ejbCreate and after resetCMP,
   * and any getter or setter called in that state throws a NullPointerException.
   */
  private ThirdPartyCallBeanCacheEntry_054b4fde dataCacheEntry;
  public void setEntityContext(EntityContext _ctx) {
    super.setEntityContext(_ctx);
    instanceExtension.setEntityContext(_ctx);
  }
  public void unsetEntityContext() {
    super.unsetEntityContext();
    instanceExtension.unsetEntityContext();
  }
  public void ejbActivate() {
    super.ejbActivate();
    instanceExtension.ejbActivate();
  }
  public void ejbLoad() {
    // super.ejbLoad is not called here. hydrate calls it after storing the cache entry, so the
    // superclass hook sees the loaded values.
    instanceExtension.ejbLoad();
  }
  public void ejbPassivate() {
    super.ejbPassivate();
    instanceExtension.ejbPassivate();
  }
  public void ejbRemove() throws RemoveException {
    super.ejbRemove();
    instanceExtension.ejbRemove();
  }
  public void ejbStore() {
    super.ejbStore();
    instanceExtension.ejbStore();
  }
  public com.ibm.websphere.cpmi.PMConcreteBeanInstanceInfo _WSCB_getInstanceInfo() {
    return this.instanceExtension;
  }
  private ThirdPartyCallBeanInjector_054b4fde getInjector() {
    return (ThirdPartyCallBeanInjector_054b4fde) instanceExtension.getInjector();
  }
  public void hydrate(Object _dataCacheEntry) {
    // The argument must be this bean's cache entry type or the cast throws ClassCastException. The
    // assignment must come before super.ejbLoad, because that hook reads fields through the
    // getters.
    this.dataCacheEntry = (ThirdPartyCallBeanCacheEntry_054b4fde) _dataCacheEntry;
    super.ejbLoad();
  }
  public void resetCMP() {
    this.dataCacheEntry = null;
  }
  /**
   * The body is empty because this class holds no relationship state to clear.
   */
  public void resetCMR() {
  }
  public ThirdPartyCallKey ejbFindByPrimaryKey(ThirdPartyCallKey _primKey) throws FinderException {
    return (ThirdPartyCallKey)instanceExtension.ejbFindByPrimaryKey(_primKey);
  }
  public java.util.Collection ejbFindAllCallsByStatus_Local(java.lang.String callStatus) throws FinderException {
    // The query name must match in getInputRecord and executeFind. Between the two calls, the
    // injector writes callStatus into the record.
    IndexedRecord inputRecord = instanceExtension.getInputRecord("FindAllCallsByStatus");
    getInjector().ejbFindAllCallsByStatus(callStatus, inputRecord);
    return (java.util.Collection) instanceExtension.executeFind("FindAllCallsByStatus", inputRecord);
  }
  public java.util.Collection ejbFindAllThirdPartyCalls_Local() throws FinderException {
    // This query takes no parameters, so no input record is built and null is passed.
    return (java.util.Collection) instanceExtension.executeFind("FindAllThirdPartyCalls", null);
  }
  public Object ejbFindByPrimaryKey(Object _primKey) throws FinderException {
    // Any key that is not a ThirdPartyCallKey fails the cast with ClassCastException.
    return ejbFindByPrimaryKey((ThirdPartyCallKey) _primKey);
  }
  public ThirdPartyCallKey ejbFindByPrimaryKeyForCMR_Local(ThirdPartyCallKey _primKey) throws FinderException {
    return (ThirdPartyCallKey)instanceExtension.ejbFindByPrimaryKey(_primKey);
  }
  public ThirdPartyCallKey ejbCreate(java.lang.String correlator, java.lang.String requester) throws CreateException {
    // The cache entry is created first because every getter and setter goes through
    // dataCacheEntry, so any field access in super.ejbCreate needs it in place. The extension
    // supplies the returned key only after the fields are set.
    dataCacheEntry = (ThirdPartyCallBeanCacheEntry_054b4fde) instanceExtension.createDataCacheEntry();
    super.ejbCreate(correlator, requester);
    return (ThirdPartyCallKey)instanceExtension.ejbCreate();
  }
  public void ejbPostCreate(java.lang.String correlator, java.lang.String requester) throws CreateException {
    super.ejbPostCreate(correlator, requester);
    instanceExtension.ejbPostCreate();
  }
  public Object createPrimaryKey() {
    // Builds the composite key from the same two fields, in the same way as keyFromBean in the
    // home bean, so both paths produce equal keys for the same bean.
    ThirdPartyCallKey _primaryKey = new ThirdPartyCallKey();
    _primaryKey.correlator = getCorrelator();
    _primaryKey.requester = getRequester();
    return _primaryKey;
  }
  public int getNumberOfFields() {
    // Must equal the number of field indexes the setters pass to markDirty, which run from 0 to
    // 13.
    return 14;
  }
  public long getOCCColumn() {
    return dataCacheEntry.getOCCColumn();
  }
  public java.lang.String getCorrelator() {
    return dataCacheEntry.getCorrelator();
  }
  public void setCorrelator(java.lang.String _v) {
    // When the extension asks for values, the old value is read through the getter before the
    // cache entry is overwritten, so this order matters. For example, setChargeAmount would report
    // index 7 with the previous and new amounts. Otherwise only the index is reported.
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(0, this.getCorrelator(), _v);
    } else {
      instanceExtension.markDirty(0);
    }
    dataCacheEntry.setCorrelator(_v);
  }
  public java.lang.Integer getServiceCode() {
    return dataCacheEntry.getServiceCode();
  }
  public void setServiceCode(java.lang.Integer _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(1, this.getServiceCode(), _v);
    } else {
      instanceExtension.markDirty(1);
    }
    dataCacheEntry.setServiceCode(_v);
  }
  public java.lang.String getUa1_uri() {
    return dataCacheEntry.getUa1_uri();
  }
  public void setUa1_uri(java.lang.String _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(2, this.getUa1_uri(), _v);
    } else {
      instanceExtension.markDirty(2);
    }
    dataCacheEntry.setUa1_uri(_v);
  }
  public java.lang.String getUa2_uri() {
    return dataCacheEntry.getUa2_uri();
  }
  public void setUa2_uri(java.lang.String _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(3, this.getUa2_uri(), _v);
    } else {
      instanceExtension.markDirty(3);
    }
    dataCacheEntry.setUa2_uri(_v);
  }
  public java.lang.String getRequester() {
    return dataCacheEntry.getRequester();
  }
  public void setRequester(java.lang.String _v) {
    // The requester is part of the primary key with correlator, yet it is marked dirty like any
    // other field at index 4.
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(4, this.getRequester(), _v);
    } else {
      instanceExtension.markDirty(4);
    }
    dataCacheEntry.setRequester(_v);
  }
  public java.lang.String getChargeDescription() {
    return dataCacheEntry.getChargeDescription();
  }
  public void setChargeDescription(java.lang.String _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(5, this.getChargeDescription(), _v);
    } else {
      instanceExtension.markDirty(5);
    }
    dataCacheEntry.setChargeDescription(_v);
  }
  public java.lang.String getChargeCurrency() {
    return dataCacheEntry.getChargeCurrency();
  }
  public void setChargeCurrency(java.lang.String _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(6, this.getChargeCurrency(), _v);
    } else {
      instanceExtension.markDirty(6);
    }
    dataCacheEntry.setChargeCurrency(_v);
  }
  public java.math.BigDecimal getChargeAmount() {
    return dataCacheEntry.getChargeAmount();
  }
  public void setChargeAmount(java.math.BigDecimal _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(7, this.getChargeAmount(), _v);
    } else {
      instanceExtension.markDirty(7);
    }
    dataCacheEntry.setChargeAmount(_v);
  }
  public java.lang.String getChargeCode() {
    return dataCacheEntry.getChargeCode();
  }
  public void setChargeCode(java.lang.String _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(8, this.getChargeCode(), _v);
    } else {
      instanceExtension.markDirty(8);
    }
    dataCacheEntry.setChargeCode(_v);
  }
  public java.lang.String getInfoCallStatus() {
    return dataCacheEntry.getInfoCallStatus();
  }
  public void setInfoCallStatus(java.lang.String _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(9, this.getInfoCallStatus(), _v);
    } else {
      instanceExtension.markDirty(9);
    }
    dataCacheEntry.setInfoCallStatus(_v);
  }
  public java.sql.Timestamp getInfoStartTime() {
    return dataCacheEntry.getInfoStartTime();
  }
  public void setInfoStartTime(java.sql.Timestamp _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(10, this.getInfoStartTime(), _v);
    } else {
      instanceExtension.markDirty(10);
    }
    dataCacheEntry.setInfoStartTime(_v);
  }
  public java.lang.Integer getInfoDuration() {
    return dataCacheEntry.getInfoDuration();
  }
  public void setInfoDuration(java.lang.Integer _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(11, this.getInfoDuration(), _v);
    } else {
      instanceExtension.markDirty(11);
    }
    dataCacheEntry.setInfoDuration(_v);
  }
  public java.lang.String getInfoTermination() {
    return dataCacheEntry.getInfoTermination();
  }
  public void setInfoTermination(java.lang.String _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      instanceExtension.markDirty(12, this.getInfoTermination(), _v);
    } else {
      instanceExtension.markDirty(12);
    }
    dataCacheEntry.setInfoTermination(_v);
  }
  public java.lang.Integer getSipTerminationCode() {
    return dataCacheEntry.getSipTerminationCode();
  }
  public void setSipTerminationCode(java.lang.Integer _v) {
    if(instanceExtension.needValuesOnMarkDirty() == true) {
      // Index 13 is the highest field index, one less than getNumberOfFields.
      instanceExtension.markDirty(13, this.getSipTerminationCode(), _v);
    } else {
      instanceExtension.markDirty(13);
    }
    dataCacheEntry.setSipTerminationCode(_v);
  }
}
