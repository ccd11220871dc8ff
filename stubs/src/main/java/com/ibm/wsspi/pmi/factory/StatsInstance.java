// Stand-in for the application server's PMI statistics instance: the members the code calls.
package com.ibm.wsspi.pmi.factory;

import com.ibm.wsspi.pmi.stat.SPIStatistic;

public interface StatsInstance {

    int getInstrumentationLevel();

    SPIStatistic getStatistic(int dataId);
}
