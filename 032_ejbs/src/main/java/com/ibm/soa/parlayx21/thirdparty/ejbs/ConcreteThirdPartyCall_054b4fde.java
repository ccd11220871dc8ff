/*
 * Implements the ThirdPartyCall entity bean by filling in the abstract accessors of
 * ThirdPartyCallBean and routing persistence work to a WebSphere instance extension. The fifteen
 * field values are held in a cache entry object. Each setter reports its field index (0 to 14) to
 * the extension as dirty and then writes to the cache entry. Each lifecycle callback runs the base
 * bean's callback first and then the extension's. ejbCreate must create the cache entry before the
 * base class stores the key fields. Finders build an input record, fill it through the injector
 * and run a named query through the extension.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs;

/**
 * Bean implementation class for Enterprise Bean: ThirdPartyCall
 */
public class ConcreteThirdPartyCall_054b4fde extends ThirdPartyCallBean implements javax.ejb.EntityBean, com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean {

   static final long serialVersionUID = 61L;

   /**
    * Persistence helper bound to this instance when the object is built; lifecycle callbacks,
    * finders, key creation and dirty tracking all go through it.
    */
   private com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension instanceExtension = com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtensionFactory
      .getInstance( this);
   /**
    * Holds every persistent field value; getters and setters read and write only this object, so
    * it must be set by hydrate or ejbCreate before any accessor runs.
    */
   private com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde dataCacheEntry;

   /**
    * Base class stores the context first, then the extension gets the same context.
    */
   public void setEntityContext(javax.ejb.EntityContext ctx) {
      super.setEntityContext(ctx);
      instanceExtension.setEntityContext(ctx);
      return;
   }

   public void unsetEntityContext() {
      super.unsetEntityContext();
      instanceExtension.unsetEntityContext();
      return;
   }

   public void ejbActivate() {
      super.ejbActivate();
      instanceExtension.ejbActivate();
      return;
   }

   /**
    * Only the extension is told here; the base ejbLoad runs from hydrate, once the loaded cache
    * entry is in place.
    */
   public void ejbLoad() {
      instanceExtension.ejbLoad();
   }

   public void ejbPassivate() {
      super.ejbPassivate();
      instanceExtension.ejbPassivate();
      return;
   }

   public void ejbRemove() throws javax.ejb.RemoveException {
      super.ejbRemove();
      instanceExtension.ejbRemove();
      return;
   }

   public void ejbStore() {
      super.ejbStore();
      instanceExtension.ejbStore();
      return;
   }

   /**
    * The instance extension also serves as the persistence manager's per-instance info.
    */
   public com.ibm.websphere.cpmi.PMConcreteBeanInstanceInfo _WSCB_getInstanceInfo() {
      return instanceExtension;
   }

   /**
    * Narrows the extension's injector to the type whose methods copy finder arguments into input
    * records.
    */
   private com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInjector_054b4fde getInjector() {
      return (com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInjector_054b4fde) instanceExtension
         .getInjector();
   }

   /**
    * Installs the loaded data as the cache entry, then runs the base ejbLoad so it sees the new
    * field values.
    */
   public void hydrate(Object o) {
      dataCacheEntry = (com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde) o;
      super.ejbLoad();
   }

   /**
    * Drops the cached field values; accessors cannot be used again until hydrate or ejbCreate
    * supplies a new entry.
    */
   public void resetCMP() {
      dataCacheEntry = null;
      return;
   }

   /**
    * No relationship state is kept, so there is nothing to clear.
    */
   public void resetCMR() {
      return;
   }

   public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey ejbFindByPrimaryKey(
         com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey key)
         throws javax.ejb.FinderException {
      return (com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey) instanceExtension.ejbFindByPrimaryKey((Object)key);
   }

   public java.util.Collection ejbFindAllCallsByStatus_Local(java.lang.String status) throws javax.ejb.FinderException {
      // Gets an empty input record for the named query, has the injector place the status argument
      // into it, then runs the query with that record.
      javax.resource.cci.IndexedRecord inputRecord = (javax.resource.cci.IndexedRecord) instanceExtension.getInputRecord( "FindAllCallsByStatus");
      getInjector().ejbFindAllCallsByStatus(status, inputRecord);
      return (java.util.Collection) instanceExtension.executeFind( "FindAllCallsByStatus", inputRecord);
   }

   public java.util.Collection ejbFindAllThirdPartyCalls_Local() throws javax.ejb.FinderException {
      // This query takes no arguments, so a null input record is passed.
      return (java.util.Collection) instanceExtension
         .executeFind(  "FindAllThirdPartyCalls", (javax.resource.cci.IndexedRecord) null);
   }

   /**
    * Generic entry point; the argument must be a ThirdPartyCallKey or the cast throws
    * ClassCastException.
    */
   public java.lang.Object ejbFindByPrimaryKey(java.lang.Object key)
         throws javax.ejb.FinderException {
      return ejbFindByPrimaryKey((com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey)key);
   }

   public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey ejbFindByPrimaryKeyForCMR_Local(
         com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey key)
      throws javax.ejb.FinderException {
      // Same lookup as ejbFindByPrimaryKey, through the extension.
      return (com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey) instanceExtension.ejbFindByPrimaryKey((Object)key);
   }

   public com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey ejbCreate(java.lang.String correlator,
                                                     java.lang.String requester) throws
      javax.ejb.CreateException {
      // The cache entry is created first because super.ejbCreate calls setCorrelator and
      // setRequester, and those setters write into dataCacheEntry.
      dataCacheEntry = (com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanCacheEntry_054b4fde) instanceExtension
         .createDataCacheEntry();
      com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey returnKey;
      super.ejbCreate(correlator, requester);
      // The key comes from the extension, not from the base ejbCreate, which returns null.
      returnKey = (com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey) instanceExtension.ejbCreate();
      return returnKey;
   }

   public void ejbPostCreate(java.lang.String correlator,
                             java.lang.String requester) throws
      javax.ejb.CreateException {
      super.ejbPostCreate(correlator, requester);
      // The base post-create step runs before the extension's.
      instanceExtension.ejbPostCreate();
   }

   /**
    * Builds the composite key from the two key fields now held in the cache entry, for example
    * correlator "c1" and requester "r1" give a key with those two values.
    */
   public java.lang.Object createPrimaryKey() {
      com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey pk = new com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey();
      pk.correlator       = getCorrelator();
      pk.requester        = getRequester();
      return pk;
   }

   /**
    * Must match the dirty indices used by the setters, which run from 0 to 14.
    */
   public int getNumberOfFields() { 		return 15;   }

   /**
    * Value of the optimistic-concurrency column, read from the cache entry.
    */
   public long getOCCColumn() {
      return dataCacheEntry.getOCCColumn();
   }

   public java.lang.String getCorrelator() {
      return dataCacheEntry.getCorrelator();
   }

   public void setCorrelator(java.lang.String fieldValue) {

      // When the extension wants values, the old value is read through the getter before the cache
      // entry is overwritten, so the order of these steps matters; for example, changing the
      // correlator from "a" to "b" calls markDirty(0, "a", "b").
      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 0, getCorrelator(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 0);
      }

      // Written only after markDirty, so markDirty still sees the previous value.
      dataCacheEntry.setCorrelator(fieldValue);
   }

   public java.lang.Integer getServiceCode() {
      return dataCacheEntry.getServiceCode();
   }

   public void setServiceCode(java.lang.Integer fieldValue) {

      if(instanceExtension.needValuesOnMarkDirty()) {
         // Index 1 identifies the service code field to the extension.
         instanceExtension.markDirty( 1, getServiceCode(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 1);
      }

      dataCacheEntry.setServiceCode(fieldValue);
   }

   public java.lang.String getCaller() {
      return dataCacheEntry.getCaller();
   }

   public void setCaller(java.lang.String fieldValue) {

      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 2, getCaller(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 2);
      }

      dataCacheEntry.setCaller(fieldValue);
   }

   public java.lang.String getCalled_party() {
      return dataCacheEntry.getCalled_party();
   }

   public void setCalled_party(java.lang.String fieldValue) {

      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 3, getCalled_party(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 3);
      }

      dataCacheEntry.setCalled_party(fieldValue);
   }

   public java.lang.String getRequester() {
      return dataCacheEntry.getRequester();
   }

   public void setRequester(java.lang.String fieldValue) {

      // Index 4 is the second key field, alongside the correlator at index 0.
      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 4, getRequester(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 4);
      }

      dataCacheEntry.setRequester(fieldValue);
   }

   public java.lang.String getOperation_name() {
      return dataCacheEntry.getOperation_name();
   }

   public void setOperation_name(java.lang.String fieldValue) {
      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 5, getOperation_name(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 5);
      }

      dataCacheEntry.setOperation_name(fieldValue);
   }

   public java.lang.String getCharge_description() {
      return dataCacheEntry.getCharge_description();
   }

   public void setCharge_description(java.lang.String fieldValue) {

      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 6, getCharge_description(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 6);
      }

      dataCacheEntry.setCharge_description(fieldValue);
   }

   public java.lang.String getCharge_currency() {
      return dataCacheEntry.getCharge_currency();
   }

   public void setCharge_currency(java.lang.String fieldValue) {

       if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 7, getCharge_currency(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 7);
      }

      dataCacheEntry.setCharge_currency(fieldValue);
   }

   public java.math.BigDecimal getCharge_amount() {
      return dataCacheEntry.getCharge_amount();
   }

   public void setCharge_amount(java.math.BigDecimal fieldValue) {

       // BigDecimal amount; old and new values are passed as objects, like every other field.
       if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 8, getCharge_amount(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 8);
      }

      dataCacheEntry.setCharge_amount(fieldValue);
   }

   public java.lang.String getCharge_code() {
      return dataCacheEntry.getCharge_code();
   }

   public void setCharge_code(java.lang.String fieldValue) {

        if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 9, getCharge_code(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 9);
      }

      dataCacheEntry.setCharge_code(fieldValue);
   }

   public java.lang.String getCall_status() {
      return dataCacheEntry.getCall_status();
   }

   public void setCall_status(java.lang.String fieldValue) {

      // The call status is also the argument of the FindAllCallsByStatus query.
      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 10, getCall_status(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 10);
      }

      dataCacheEntry.setCall_status(fieldValue);
   }

   public java.lang.Long getStart_time() {
      return dataCacheEntry.getStart_time();
   }

   public void setStart_time(java.lang.Long fieldValue) {

      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 11, getStart_time(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 11);
      }

      dataCacheEntry.setStart_time(fieldValue);
   }

   public java.lang.Integer getCall_duration() {
      return dataCacheEntry.getCall_duration();
   }

   public void setCall_duration(java.lang.Integer fieldValue) {

      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 12, getCall_duration(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 12);
      }

      dataCacheEntry.setCall_duration(fieldValue);
   }

   public java.lang.String getTermination_cause() {
      return dataCacheEntry.getTermination_cause();
   }

   public void setTermination_cause(java.lang.String fieldValue) {

      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 13, getTermination_cause(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 13);
      }

      dataCacheEntry.setTermination_cause(fieldValue);
   }

   public java.lang.Long getStatus_retain_time() {
      return dataCacheEntry.getStatus_retain_time();
   }

   public void setStatus_retain_time(java.lang.Long fieldValue) {

      // Index 14 is the last field, matching getNumberOfFields returning 15.
      if(instanceExtension.needValuesOnMarkDirty()) {
         instanceExtension.markDirty( 14, getStatus_retain_time(), fieldValue);
      }
      else {
         instanceExtension.markDirty( 14);
      }

      dataCacheEntry.setStatus_retain_time(fieldValue);
   }
}
