// Stand-in for the service platform's admission control service (AdmissionControlInterface):
// admits every request unless its service, or that operation of its service, has been closed.
package standin.sp;

import com.ibm.soa.sp.admctl.AdmissionControlInterface;
import com.ibm.soa.sp.admctl.OperationAdmissionControlFault;
import com.ibm.soa.sp.admctl.ServiceAdmissionControlFault;
import com.ibm.soa.sp.admctl.VerifyAdmittableRequest;
import com.ibm.soa.sp.admctl.VerifyAdmittableResponse;

import java.util.HashSet;
import java.util.Set;

public class AdmissionControl implements AdmissionControlInterface {

    private final Set closedServices = new HashSet();
    private final Set closedOperations = new HashSet();

    /** Closes (true) or opens (false) a service: a closed service admits no request. */
    public synchronized void setServiceClosed(String service, boolean closed) {
        if (closed) {
            closedServices.add(service);
        } else {
            closedServices.remove(service);
        }
    }

    /** Closes (true) or opens (false) one operation of a service. */
    public synchronized void setOperationClosed(String service, String operation, boolean closed) {
        if (closed) {
            closedOperations.add(service + "\n" + operation);
        } else {
            closedOperations.remove(service + "\n" + operation);
        }
    }

    public synchronized VerifyAdmittableResponse verifyAdmittable(VerifyAdmittableRequest request)
            throws ServiceAdmissionControlFault, OperationAdmissionControlFault {
        if (closedServices.contains(request.getService())) {
            throw new ServiceAdmissionControlFault();
        }
        if (closedOperations.contains(request.getService() + "\n" + request.getOperation())) {
            throw new OperationAdmissionControlFault();
        }
        return new VerifyAdmittableResponse();
    }
}
