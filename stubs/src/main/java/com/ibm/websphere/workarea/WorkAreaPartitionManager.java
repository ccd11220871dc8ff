// Stand-in for the application server's work area partition manager
// (com.ibm.websphere.workarea.WorkAreaPartitionManager), looked up at
// java:comp/websphere/WorkAreaPartitionManager; standin.InMemoryWorkAreaPartitionManager implements it.
package com.ibm.websphere.workarea;

public interface WorkAreaPartitionManager {

    /**
     * @return the work area of the partition with the given name
     * @throws NoSuchPartitionException when no partition has that name
     */
    UserWorkArea getWorkAreaPartition(String partitionName) throws NoSuchPartitionException;
}
