package com.ibm.soa.common.mbean;

/**
 * Marks a settings MBean that shows the general properties of a component; the MBeans that
 * implement it register with "GeneralProperties" as their interface key.
 */
public interface GeneralProperties {
}
