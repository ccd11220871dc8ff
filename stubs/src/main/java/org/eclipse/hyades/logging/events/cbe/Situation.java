// Stand-in for the Common Base Event model's situation (what kind of event it is).
package org.eclipse.hyades.logging.events.cbe;

public class Situation {

    private String categoryName;
    private String reasoningScope;
    private String otherSituation;

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setOtherSituation(String reasoningScope, String otherSituation) {
        this.reasoningScope = reasoningScope;
        this.otherSituation = otherSituation;
    }

    public String toString() {
        return "[categoryName=" + categoryName + ", reasoningScope=" + reasoningScope + ", otherSituation="
                + otherSituation + "]";
    }
}
