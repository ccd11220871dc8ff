package com.ibm.soa.parlayx21.termstatus.pidf;

/**
 * The {@link AbstractElementsPattern} matching presence/person/activities followed by any element.
 */
public class PresencePersonActivitiesWildcard extends AbstractElementsPattern {

	/**
	 * Main constructor
	 */
	public PresencePersonActivitiesWildcard() {
		// Matches the element directly inside activities. The stack must end presence (pidf),
		// person (data-model), activities (rpid), then any element at currentPosition.
		super(new ElementDataPattern[] { new ElementDataPattern(Constants.NAMESPACE_PIDF, Constants.PRESENCE), new ElementDataPattern(Constants.NAMESPACE_DM, Constants.PERSON),
			new ElementDataPattern(Constants.NAMESPACE_RPID, Constants.ACTIVITIES), ElementDataPattern.WILDCARD });
	}

}
