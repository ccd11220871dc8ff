// Stand-in for the application server's PMI statistics factory. PMI is off in the stand-in host:
// isPMIEnabled() is false, so the code never asks for groups or instances (and is refused if it does).
package com.ibm.wsspi.pmi.factory;

import javax.management.ObjectName;

public class StatsFactory {

    public static boolean isPMIEnabled() {
        return false;
    }

    public static StatsGroup createStatsGroup(String groupName, String statsTemplate, ObjectName mBean) {
        throw new IllegalStateException("PMI is not enabled");
    }

    public static StatsInstance createStatsInstance(String instanceName, String statsTemplate, StatsGroup parentGroup,
                                                    ObjectName mBean, Object listener) {
        throw new IllegalStateException("PMI is not enabled");
    }
}
