/*
 * Interface with no members and no supertypes.
 */
package com.ibm.soa.parlayx21.thirdparty.ejbs.websphere_deploy;

public interface ThirdPartyCallBeanInternalLocalHome_054b4fde
{
}
