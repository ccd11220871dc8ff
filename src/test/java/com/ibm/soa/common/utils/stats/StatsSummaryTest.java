package com.ibm.soa.common.utils.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.soa.parlayx21.terminal_status.Status;
import com.ibm.soa.parlayx21.terminal_status.TerminalStatusBindingStub;
import com.ibm.soa.parlayx21.termstatus.TerminalStatusJobTest;
import com.ibm.websphere.management.AdminServiceFactory;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

import standin.Host;

/** The statistics summary: with a summary format set, a job's values are written once a window to its component's file. */
public class StatsSummaryTest {

    @Test
    public void getStatusIsListedInTheServicesSummary() throws Exception {
        TerminalStatusJobTest.startHost();
        System.setProperty("IMS.StatsSummaryFormat", "csv");
        System.setProperty("IMS.StatsSummaryWindow", "500");
        // Another test may have set the component up without a format: Stats sets it up again on
        // its next value once its marker is gone.
        StatsCache.getInstance().remove("IMSServices.init");

        assertEquals(Status.Unreachable, new TerminalStatusBindingStub(new URL(Host.BASE_URL
                + "/soa/parlayx21/terminal_status/services/TerminalStatus"), null).getStatus(new URI("sip:stats-sam@example.com")));

        File summary = new File("logs/" + AdminServiceFactory.SERVER + "/IMSPerf_IMSServices.csv");
        String text = "";
        long end = System.currentTimeMillis() + 10000;
        while (!text.contains(",IMSServices,getStatus time,1,") && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            text = new String(Files.readAllBytes(summary.toPath()));
        }
        assertTrue(text, text.contains(",IMSServices,getStatus time,1,"));
    }
}
