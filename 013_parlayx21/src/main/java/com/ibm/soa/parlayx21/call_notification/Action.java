/*
 * Serializable bean that carries the reply to a call direction request: an ActionValues constant,
 * an optional routing URI and optional charging details, each stored as given with no checks
 * between them.
 */
package com.ibm.soa.parlayx21.call_notification;

/**
 * Answer of a call direction application: the action, the address to route to (for Route) and optional charging.
 */
public class Action implements java.io.Serializable {
    private ActionValues actionToPerform;
    /**
     * Nothing here ties this field to actionToPerform, so it may be set or left null whatever
     * action is chosen.
     */
    private java.net.URI routingAddress;
    private com.ibm.soa.parlayx21.common.ChargingInformation charging;

    public Action() {
    }

    public ActionValues getActionToPerform() {
        return actionToPerform;
    }

    public void setActionToPerform(ActionValues actionToPerform) {
        this.actionToPerform = actionToPerform;
    }

    public java.net.URI getRoutingAddress() {
        return routingAddress;
    }

    public void setRoutingAddress(java.net.URI routingAddress) {
        this.routingAddress = routingAddress;
    }

    public com.ibm.soa.parlayx21.common.ChargingInformation getCharging() {
        return charging;
    }

    public void setCharging(com.ibm.soa.parlayx21.common.ChargingInformation charging) {
        this.charging = charging;
    }
}
