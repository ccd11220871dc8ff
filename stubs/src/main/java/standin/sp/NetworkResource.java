// Stand-in for the service platform's network resource service (NetworkResourceInterface): answers
// retrieveResourceProperties with the properties set for the named resource with setProperty, in
// the order first set; a resource with none set fails with NoSuchResourceFault.
// retrieveAllResourceProperties, whose request names no resource here and which no client calls,
// is not served.
package standin.sp;

import com.ibm.soa.sp.netres.NoSuchResourceFault;
import com.ibm.soa.sp.netres.ResourceProperty;
import com.ibm.soa.sp.netres.RetrieveResourcePropertiesRequest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkResource {

    private final Map resources = new HashMap();

    /** Sets (or sets again) a property of a resource, which is then known. */
    public synchronized void setProperty(String resource, String name, String value) {
        Map properties = (Map) resources.get(resource);
        if (properties == null) {
            properties = new LinkedHashMap();
            resources.put(resource, properties);
        }
        properties.put(name, value);
    }

    public synchronized ResourceProperty[] retrieveResourceProperties(RetrieveResourcePropertiesRequest parameters)
            throws NoSuchResourceFault {
        Map properties = (Map) resources.get(parameters.getResource());
        if (properties == null) {
            throw new NoSuchResourceFault();
        }
        ResourceProperty[] result = new ResourceProperty[properties.size()];
        Iterator entries = properties.entrySet().iterator();
        for (int i = 0; i < result.length; i++) {
            Map.Entry entry = (Map.Entry) entries.next();
            result[i] = new ResourceProperty();
            result[i].setName((String) entry.getKey());
            result[i].setValue((String) entry.getValue());
        }
        return result;
    }
}
