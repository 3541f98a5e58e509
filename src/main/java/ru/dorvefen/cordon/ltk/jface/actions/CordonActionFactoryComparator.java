/*
 * Orders factories by section name with String.compareTo, so ordering is case-sensitive and a null
 * section throws.
 */
package ru.dorvefen.cordon.ltk.jface.actions;

import java.util.Comparator;

public final class CordonActionFactoryComparator implements Comparator<CordonActionFactory> {

	@Override
	public final int compare(CordonActionFactory left, CordonActionFactory right) {
		return left.section().compareTo(right.section());
	}

}
