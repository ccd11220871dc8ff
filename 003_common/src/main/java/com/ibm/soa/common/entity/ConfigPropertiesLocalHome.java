package com.ibm.soa.common.entity;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home of the settings entity: one property value per String key (table CONFIGPROPERTIES).
 */
public interface ConfigPropertiesLocalHome extends EJBLocalHome {

    ConfigPropertiesLocal create(String propertyKey) throws CreateException;

    ConfigPropertiesLocal findByPrimaryKey(String propertyKey) throws FinderException;

    /** The entities whose key is LIKE the pattern ('%' matches any run of characters). */
    Collection findByKeyPattern(String keyPattern) throws FinderException;
}
