// Host part: an in-memory work area service standing in for the application server's
// (com.ibm.websphere.workarea). The host binds one instance at
// java:comp/websphere/WorkAreaPartitionManager and calls complete() on a partition's work area
// when a request it began work for has ended.
package standin;

import com.ibm.websphere.workarea.NoSuchPartitionException;
import com.ibm.websphere.workarea.NoWorkArea;
import com.ibm.websphere.workarea.UserWorkArea;
import com.ibm.websphere.workarea.WorkAreaPartitionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InMemoryWorkAreaPartitionManager implements WorkAreaPartitionManager {

    private final Map partitions = new HashMap();

    /** Creates the manager with one work area partition per given name. */
    public InMemoryWorkAreaPartitionManager(String[] partitionNames) {
        for (int i = 0; i < partitionNames.length; i++) {
            partitions.put(partitionNames[i], new PartitionWorkArea(partitionNames[i]));
        }
    }

    public UserWorkArea getWorkAreaPartition(String partitionName) throws NoSuchPartitionException {
        PartitionWorkArea workArea = (PartitionWorkArea) partitions.get(partitionName);
        if (workArea == null) {
            throw new NoSuchPartitionException(partitionName);
        }
        return workArea;
    }

    /**
     * The work area of one partition. Each thread has its own stack of nested work areas; a
     * work area is a name and its properties.
     */
    public static class PartitionWorkArea implements UserWorkArea {

        private final String partitionName;

        private final ThreadLocal stack = new ThreadLocal() {
            protected Object initialValue() {
                return new ArrayList();
            }
        };

        PartitionWorkArea(String partitionName) {
            this.partitionName = partitionName;
        }

        public String getPartitionName() {
            return partitionName;
        }

        private List scopes() {
            return (List) stack.get();
        }

        public String getName() {
            List scopes = scopes();
            return scopes.isEmpty() ? null : ((Scope) scopes.get(scopes.size() - 1)).name;
        }

        public void begin(String name) {
            scopes().add(new Scope(name));
        }

        public Object get(String key) {
            List scopes = scopes();
            for (int i = scopes.size() - 1; i >= 0; i--) {
                Scope scope = (Scope) scopes.get(i);
                if (scope.properties.containsKey(key)) {
                    return scope.properties.get(key);
                }
            }
            return null;
        }

        public void set(String key, Serializable value) throws NoWorkArea {
            List scopes = scopes();
            if (scopes.isEmpty()) {
                throw new NoWorkArea("No work area begun on this thread in partition " + partitionName);
            }
            ((Scope) scopes.get(scopes.size() - 1)).properties.put(key, value);
        }

        /** Ends the innermost work area of the calling thread, dropping its properties. */
        public void complete() throws NoWorkArea {
            List scopes = scopes();
            if (scopes.isEmpty()) {
                throw new NoWorkArea("No work area begun on this thread in partition " + partitionName);
            }
            scopes.remove(scopes.size() - 1);
        }
    }

    private static class Scope {
        final String name;
        final Map properties = new HashMap();

        Scope(String name) {
            this.name = name;
        }
    }
}
