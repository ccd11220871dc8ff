package com.ibm.soa.parlayx21.termstatus.pidf;

import java.util.ArrayList;

/**
 * Base class for {@link ElementsPattern} implementors
 */
public abstract class AbstractElementsPattern implements ElementsPattern {

	/** The element data patterns to match */
	private final ElementDataPattern[] patternElements;

	/** The offsets from the current position in the element stack */
	private final int[] offsets;

	/**
	 * Main constructor
	 * 
	 * @param patternElements the elements pattern array that this pattern will match (to initialise a member variable)
	 */
	public AbstractElementsPattern(ElementDataPattern[] patternElements) {
		this.patternElements = patternElements;
		// The offsets align the last pattern element with currentPosition. For four patterns they
		// are -3, -2, -1 and 0, so pattern i is compared with arrayList[currentPosition - 3 + i].
		offsets = new int[patternElements.length];
		for (int i = 0; i < offsets.length; ++i) {
			offsets[i] = i - (offsets.length - 1);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.soa.parlayx21.termstatus.pidf.ElementsPattern#matches(java.util.ArrayList, int)
	 */
	@Override
	public boolean matches(ArrayList arrayList, int currentPosition) {
		// Check the position parameter
		if (0 > currentPosition || currentPosition >= arrayList.size()) {
			throw new IndexOutOfBoundsException("currentPosition outside arrayList boundaries");
		}

		boolean retval = true;

		// Check elements in reverse order for greatest chance of early failure
		for (int i = offsets.length - 1; i >= 0; --i) {
			// Get the stored element data
			int edPosition = currentPosition + offsets[i];
			// A stack shallower than the pattern cannot match, so false is returned instead of
			// indexing below zero.
			if (edPosition < 0) {
				return false; // Not enough stored ElementData records
			}
			ElementData ed = (ElementData) arrayList.get(edPosition);

			// Perform the match
			if (!patternElements[i].matches(ed)) {
				return false;
			}
		}

		return retval;
	}

}
