package com.ibm.soa.common.mbean;

/**
 * A settings MBean, seen either locally (SettingsMBean) or remotely (SettingsAccessor).
 */
public interface Settings {

    String getTypeName();

    String getBeanName();

    String getApplicationName();

    String getObjectName();

    String getInterfaceNames();
}
