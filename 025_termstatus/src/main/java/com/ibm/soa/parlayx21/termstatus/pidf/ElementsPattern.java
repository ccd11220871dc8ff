package com.ibm.soa.parlayx21.termstatus.pidf;

import java.util.ArrayList;

/**
 * Interface for 'matching' elements using an array list of {@link ElementData} instances as the source data. <br>
 * For convenience the 'match' operation can be done for an array list other than the one that created this instance.
 */
public interface ElementsPattern {

	/**
	 * Determine whether this instance matches, according to whatever logic the implementor wants.
	 * 
	 * @param arrayList the array list of ElementData
	 * @param currentPosition the 'top' of the element stack contained in <code>arrayList</code>
	 * @return true if matched, false otherwise
	 * @exception IndexOutOfBoundsException if <code>currentPosition</code> is outside <code>arrayList</code>
	 */
	public boolean matches(ArrayList arrayList, int currentPosition);

}
