// Stand-in for the application server's PMI statistics group type.
package com.ibm.wsspi.pmi.factory;

public interface StatsGroup {
}
