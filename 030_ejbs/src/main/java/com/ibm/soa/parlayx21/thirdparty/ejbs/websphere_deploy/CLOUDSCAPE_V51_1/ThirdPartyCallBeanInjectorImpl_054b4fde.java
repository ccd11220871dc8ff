/*
 * Copies a third-party call bean's fields into the positional IndexedRecord used by each
 * persistence operation, using a fixed slot layout: correlator at 0, service code at 1, the two UA
 * URIs at 2 and 3, requester at 4, and the remaining fields at 5 through 13. Create and store fill
 * all fourteen slots, and remove fills only the key pair. Key lookup and read checking put the key
 * pair in a compact 0/1 layout, and the status finder writes its one argument. The partial store
 * always writes the key pair but writes other fields only when the bean reports that slot dirty.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.CLOUDSCAPE_V51_1;

import com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde;
import com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey;
import com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy.ThirdPartyCallBeanInjector_054b4fde;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBean;
import com.ibm.ws.ejbpersistence.beanextensions.ConcreteBeanInstanceExtension;

import javax.resource.cci.IndexedRecord;

public class ThirdPartyCallBeanInjectorImpl_054b4fde implements ThirdPartyCallBeanInjector_054b4fde {

	public ThirdPartyCallBeanInjectorImpl_054b4fde()
	{
	}

	/**
	 * Any change to this slot order must also be made in ejbStore and ejbPartialStore, and in the
	 * update helper's column map.
	 */
	public void ejbCreate(ConcreteBean bean, IndexedRecord record)
	{
		com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde concreteBean = (com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde) bean;
		record.set(0, concreteBean.getCorrelator());
		record.set(1, concreteBean.getServiceCode());
		record.set(2, concreteBean.getUa1_uri());
		record.set(3, concreteBean.getUa2_uri());
		record.set(4, concreteBean.getRequester());
		record.set(5, concreteBean.getChargeDescription());
		record.set(6, concreteBean.getChargeCurrency());
		record.set(7, concreteBean.getChargeAmount());
		record.set(8, concreteBean.getChargeCode());
		record.set(9, concreteBean.getInfoCallStatus());
		record.set(10, concreteBean.getInfoStartTime());
		record.set(11, concreteBean.getInfoDuration());
		record.set(12, concreteBean.getInfoTermination());
		record.set(13, concreteBean.getSipTerminationCode());
	}

	/**
	 * Writes the same full layout as ejbCreate, so every column is written back whether or not it
	 * changed.
	 */
	public void ejbStore(ConcreteBean bean, IndexedRecord record)
	{
		com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde concreteBean = (com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde) bean;
		record.set(0, concreteBean.getCorrelator());
		record.set(1, concreteBean.getServiceCode());
		record.set(2, concreteBean.getUa1_uri());
		record.set(3, concreteBean.getUa2_uri());
		record.set(4, concreteBean.getRequester());
		record.set(5, concreteBean.getChargeDescription());
		record.set(6, concreteBean.getChargeCurrency());
		record.set(7, concreteBean.getChargeAmount());
		record.set(8, concreteBean.getChargeCode());
		record.set(9, concreteBean.getInfoCallStatus());
		record.set(10, concreteBean.getInfoStartTime());
		record.set(11, concreteBean.getInfoDuration());
		record.set(12, concreteBean.getInfoTermination());
		record.set(13, concreteBean.getSipTerminationCode());
	}

	/**
	 * Only the key slots are filled, at their full-layout positions 0 and 4 rather than packed
	 * together; all other slots are left untouched.
	 */
	public void ejbRemove(ConcreteBean bean, IndexedRecord record)
	{
		com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde concreteBean = (com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde) bean;
		record.set(0, concreteBean.getCorrelator());
		record.set(4, concreteBean.getRequester());
	}

	/**
	 * The status value goes in slot 0, the only slot this finder fills.
	 */
	public void ejbFindAllCallsByStatus(String status, IndexedRecord record)
	{
		record.set(0, status);
	}

	/**
	 * Unlike the bean layout, this packs the key into slots 0 and 1, so requester lands at 1 here,
	 * not 4; a key of any other type fails the cast.
	 */
	public void ejbFindByPrimaryKey(Object key, IndexedRecord record)
	{
		com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey keyClass = (com.ibm.soa.parlayx21.thirdparty.ejbs.ThirdPartyCallKey) key;
		record.set(0, keyClass.correlator);
		record.set(1, keyClass.requester);
	}

	/**
	 * Uses the same compact 0/1 key layout as ejbFindByPrimaryKey, but reads the values from the
	 * bean instead of a key object.
	 */
	public void readReadChecking(ConcreteBean bean, IndexedRecord record)
	{
		com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde concreteBean = (com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde) bean;
		record.set(0, concreteBean.getCorrelator());
		record.set(1, concreteBean.getRequester());
	}

	public void ejbStoreGetDirtyColumnFields(ConcreteBean bean, boolean afield[])
	{
	}

	public void ejbPartialStore(ConcreteBean bean, IndexedRecord record)
	{
		com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde concreteBean = (com.ibm.soa.parlayx21.thirdparty.ejbs.ConcreteThirdPartyCall_054b4fde) bean;
		// The dirty flag index passed to isDirty is the same number as the record slot it guards.
		ConcreteBeanInstanceExtension ext = (ConcreteBeanInstanceExtension)concreteBean._WSCB_getInstanceInfo();
		// Slots 0 and 4 are written unconditionally because the update's WHERE clause needs the
		// key. For example, if only the charge amount changed, just slots 0, 4 and 7 are set.
		record.set(0, concreteBean.getCorrelator());
		if(ext.isDirty(1))
			record.set(1, concreteBean.getServiceCode());
		if(ext.isDirty(2))
			record.set(2, concreteBean.getUa1_uri());
		if(ext.isDirty(3))
			record.set(3, concreteBean.getUa2_uri());
		record.set(4, concreteBean.getRequester());
		if(ext.isDirty(5))
			record.set(5, concreteBean.getChargeDescription());
		if(ext.isDirty(6))
			record.set(6, concreteBean.getChargeCurrency());
		if(ext.isDirty(7))
			record.set(7, concreteBean.getChargeAmount());
		if(ext.isDirty(8))
			record.set(8, concreteBean.getChargeCode());
		if(ext.isDirty(9))
			record.set(9, concreteBean.getInfoCallStatus());
		if(ext.isDirty(10))
			record.set(10, concreteBean.getInfoStartTime());
		if(ext.isDirty(11))
			record.set(11, concreteBean.getInfoDuration());
		if(ext.isDirty(12))
			record.set(12, concreteBean.getInfoTermination());
		if(ext.isDirty(13))
			record.set(13, concreteBean.getSipTerminationCode());
	}

}
