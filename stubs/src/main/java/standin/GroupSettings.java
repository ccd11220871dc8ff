// Host stand-in: what an administrator sets for the address list management application
// (settings component AddressListManagementIms) once it is deployed. Its defaults leave RootURI
// empty, which gives every XCAP request a malformed URL, and ProviderDomain empty. apply() sets
// both through the registered settings MBean: RootURI to the root of the XCAP server stand-in
// (standin.XcapServer serves any URI in this JVM) and ProviderDomain to the domain of the groups
// created without a domain.
package standin;

import com.ibm.soa.parlayx21.ims.group.mbean.AddressListManagementImsMBean;

import java.lang.management.ManagementFactory;

import javax.management.Attribute;
import javax.management.MBeanServer;
import javax.management.ObjectName;

public class GroupSettings {

    /** Root of the XCAP server's URIs (ends with a slash, as the setting asks). */
    public static final String XCAP_ROOT_URI = "http://localhost:9080/xcap-root/";

    public static final String PROVIDER_DOMAIN = "provider.example.com";

    static void apply() throws Exception {
        MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
        ObjectName name = new ObjectName(AddressListManagementImsMBean.getInstance().getObjectName());
        mbs.setAttribute(name, new Attribute(AddressListManagementImsMBean.ROOT_URI, XCAP_ROOT_URI));
        mbs.setAttribute(name, new Attribute(AddressListManagementImsMBean.PROVIDER_DOMAIN, PROVIDER_DOMAIN));
    }
}
