package com.ibm.soa.common.entity;

import javax.ejb.EJBLocalObject;

/**
 * Local view of one settings entity; its primary key is the property key.
 */
public interface ConfigPropertiesLocal extends EJBLocalObject {

    String getPropertyValue();

    void setPropertyValue(String propertyValue);
}
