// Stand-in for the service platform's traffic shaping service (TrafficShapingInterface): each
// resource set up with setCapacity has a token bucket (the project's TokenBucket) holding at most
// burstSize tokens, refilled at rateLimit tokens a second and full at the start; a request takes its
// capacity from the bucket or fails with TrafficExceededFault. An unknown resource fails with
// NoSuchResourceFault, a negative capacity with InvalidResourceSpecificationDefinedFault.
package standin.sp;

import com.ibm.soa.common.algorithms.tokenbucket.TokenBucket;
import com.ibm.soa.sp.trafficsh.InvalidResourceSpecificationDefinedFault;
import com.ibm.soa.sp.trafficsh.NoSuchResourceFault;
import com.ibm.soa.sp.trafficsh.TrafficExceededFault;
import com.ibm.soa.sp.trafficsh.TrafficShapingInterface;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityRequest;
import com.ibm.soa.sp.trafficsh.VerifyResourceCapacityResponse;

import java.util.HashMap;
import java.util.Map;

public class TrafficShaping implements TrafficShapingInterface {

    private final Map buckets = new HashMap();

    /** Sets up (or sets up again, full) a resource's capacity. */
    public void setCapacity(String resource, int rateLimit, int burstSize) {
        TokenBucket bucket = new TokenBucket();
        bucket.setLimit(burstSize);
        bucket.setRegenerationRate(rateLimit);
        bucket.regenerateAll();
        synchronized (buckets) {
            buckets.put(resource, bucket);
        }
    }

    public VerifyResourceCapacityResponse verifyResourceCapacity(VerifyResourceCapacityRequest parameters)
            throws NoSuchResourceFault, InvalidResourceSpecificationDefinedFault, TrafficExceededFault {
        String resource = parameters.getResource();
        TokenBucket bucket;
        synchronized (buckets) {
            bucket = (TokenBucket) buckets.get(resource);
        }
        if (bucket == null) {
            throw new NoSuchResourceFault(resource);
        }
        synchronized (bucket) {
            boolean consumed;
            try {
                consumed = bucket.consumeTokensFromBucket(parameters.getRequestCapacity());
            } catch (IllegalArgumentException e) {
                throw new InvalidResourceSpecificationDefinedFault(resource, null, e.getMessage(), null);
            }
            if (!consumed) {
                throw new TrafficExceededFault(resource, parameters.getRequestCapacity(), bucket.getCounter(),
                        bucket.getRegenerationRate(), bucket.getLimit());
            }
            VerifyResourceCapacityResponse response = new VerifyResourceCapacityResponse();
            response.setRemainingCapacity(bucket.getCounter());
            return response;
        }
    }
}
