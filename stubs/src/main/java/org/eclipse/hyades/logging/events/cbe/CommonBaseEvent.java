// Stand-in for the Common Base Event model's event: holds what the code sets, and shows it in
// toString (which the stand-in emitter logs).
package org.eclipse.hyades.logging.events.cbe;

import java.util.ArrayList;
import java.util.List;

public class CommonBaseEvent {

    private String version;
    private long creationTime;
    private ComponentIdentification sourceComponentId;
    private Situation situation;
    private String localInstanceId;
    private String globalInstanceId;
    private final List extendedDataElements = new ArrayList();

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCreationTimeAsLong(long creationTime) {
        this.creationTime = creationTime;
    }

    public void setSourceComponentId(ComponentIdentification sourceComponentId) {
        this.sourceComponentId = sourceComponentId;
    }

    public void setSituation(Situation situation) {
        this.situation = situation;
    }

    public void setLocalInstanceId(String localInstanceId) {
        this.localInstanceId = localInstanceId;
    }

    public void setGlobalInstanceId(String globalInstanceId) {
        this.globalInstanceId = globalInstanceId;
    }

    public void addExtendedDataElement(ExtendedDataElement element) {
        extendedDataElements.add(element);
    }

    /** No content-completion rules are configured, so the event is left as it is. */
    public void complete() throws CompletionException {
    }

    public String toString() {
        return "CommonBaseEvent[version=" + version + ", creationTime=" + creationTime
                + ", sourceComponentId=" + sourceComponentId + ", situation=" + situation
                + ", localInstanceId=" + localInstanceId + ", globalInstanceId=" + globalInstanceId
                + ", extendedDataElements=" + extendedDataElements + "]";
    }
}
