// Stand-in for the application server's MBean factory type (only passed through by the code).
package com.ibm.websphere.management;

public interface MBeanFactory {
}
