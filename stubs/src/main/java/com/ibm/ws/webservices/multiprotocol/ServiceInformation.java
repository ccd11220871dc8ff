// Stand-in for the application server's web services engine: the descriptions of a service's
// operations and types that the generated *ServiceInformation classes give.
package com.ibm.ws.webservices.multiprotocol;

import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public interface ServiceInformation {

    Map getTypeMappings();

    Class getJavaType(QName xmlType);

    Map getOperationDescriptions(String portName);

    List getOperationDescriptions(String portName, String operationName);
}
