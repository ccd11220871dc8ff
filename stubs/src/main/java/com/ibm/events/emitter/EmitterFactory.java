// Stand-in for the common event infrastructure's emitter factory, which the code looks up in JNDI
// (com/ibm/events/configuration/emitter/Default; the host binds an instance there).
package com.ibm.events.emitter;

public class EmitterFactory {

    public Emitter getEmitter() {
        return new Emitter();
    }
}
