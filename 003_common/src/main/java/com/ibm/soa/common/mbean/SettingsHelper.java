/*
 * Collects the JMX operations of a settings MBean class: checkClass stores the class, then
 * reflectMethods turns each remaining public method into an MBeanOperationInfo. Before checkClass
 * is called, or after it is given null, reflectMethods returns an empty array.
 */
package com.ibm.soa.common.mbean;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Vector;

import javax.management.DynamicMBean;
import javax.management.MBeanOperationInfo;
import javax.management.NotificationBroadcaster;

/**
 * Builds the JMX operation list of a settings MBean class from its public methods. The methods of
 * Object and those of the DynamicMBean and NotificationBroadcaster interfaces are not operations.
 */
public class SettingsHelper {

    private Class mbeanClass = null;

    public SettingsHelper() {
    }

    public void checkClass(Class cls) {
        this.mbeanClass = cls;
    }

    public MBeanOperationInfo[] reflectMethods() {
        Vector ops = new Vector();
        if (mbeanClass != null) {
            Method[] methods = mbeanClass.getMethods();
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                // Static methods are skipped too, since an operation is invoked on an MBean
                // instance.
                if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class
                    || isDeclaredBy(DynamicMBean.class, m) || isDeclaredBy(NotificationBroadcaster.class, m)) {
                    continue;
                }
                ops.addElement(new MBeanOperationInfo(m.getName(), m));
            }
        }
        MBeanOperationInfo[] list = new MBeanOperationInfo[ops.size()];
        ops.copyInto(list);
        return list;
    }

    private static boolean isDeclaredBy(Class iface, Method m) {
        try {
            // Matches by name and parameter types only, so a method with the same signature is
            // left out even when the class does not implement that interface.
            iface.getMethod(m.getName(), m.getParameterTypes());
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
