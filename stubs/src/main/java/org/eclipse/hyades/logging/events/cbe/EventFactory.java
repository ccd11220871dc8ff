// Stand-in for the Common Base Event model's event factory, which the code looks up in JNDI
// (com/ibm/events/EventFactory; the host binds an instance there): creates the event parts.
package org.eclipse.hyades.logging.events.cbe;

public class EventFactory {

    public CommonBaseEvent createCommonBaseEvent() {
        return new CommonBaseEvent();
    }

    public ComponentIdentification createComponentIdentification() {
        return new ComponentIdentification();
    }

    public Situation createSituation() {
        return new Situation();
    }

    public ExtendedDataElement createExtendedDataElement() {
        return new ExtendedDataElement();
    }
}
