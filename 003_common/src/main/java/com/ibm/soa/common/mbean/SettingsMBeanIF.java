package com.ibm.soa.common.mbean;

/**
 * Marks the settings MBean classes (SettingsMBean and its subclasses).
 */
public interface SettingsMBeanIF {
}
