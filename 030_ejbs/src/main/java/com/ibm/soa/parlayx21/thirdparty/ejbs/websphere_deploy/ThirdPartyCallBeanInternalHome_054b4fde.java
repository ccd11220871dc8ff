/*
 * Home type that adds no methods beyond those inherited from EJBHome.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy;

import javax.ejb.EJBHome;

public interface ThirdPartyCallBeanInternalHome_054b4fde
  extends EJBHome
{
}
