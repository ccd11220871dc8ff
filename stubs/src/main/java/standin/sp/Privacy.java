// Stand-in for the service platform's privacy service (PrivacyInterface): permits each target to a
// requester unless that (requester, target) pair has been denied with setDenied.
package standin.sp;

import com.ibm.soa.sp.privacy.PrivacyInterface;
import com.ibm.soa.sp.privacy.PrivacyRetrievalFault;
import com.ibm.soa.sp.privacy.VerifyPrivacyPermitsRequest;

import java.util.HashSet;
import java.util.Set;

public class Privacy implements PrivacyInterface {

    private final Set denied = new HashSet();

    /** Denies (true) or permits again (false) the target to the requester. */
    public void setDenied(String requester, String target, boolean isDenied) {
        synchronized (denied) {
            if (isDenied) {
                denied.add(key(requester, target));
            } else {
                denied.remove(key(requester, target));
            }
        }
    }

    /** One answer per target, in the order of the targets: true when permitted. */
    public boolean[] verifyPrivacyPermits(VerifyPrivacyPermitsRequest parameters) throws PrivacyRetrievalFault {
        String[] targets = parameters.getTargets();
        boolean[] permits = new boolean[targets.length];
        synchronized (denied) {
            for (int i = 0; i < targets.length; i++) {
                permits[i] = !denied.contains(key(parameters.getRequester(), targets[i]));
            }
        }
        return permits;
    }

    private static String key(String requester, String target) {
        return requester + "\n" + target;
    }
}
