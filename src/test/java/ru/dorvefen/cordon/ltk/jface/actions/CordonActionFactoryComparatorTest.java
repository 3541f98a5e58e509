/*
 * Checks that the comparator orders action factories by their section strings.
 */
package ru.dorvefen.cordon.ltk.jface.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.junit.jupiter.api.Test;

class CordonActionFactoryComparatorTest {

	@Test
	void ordersFactoriesBySection() {
		List<CordonActionFactory> factories = new ArrayList<>(List.of(factory("view"), factory("edit"), factory("new")));
		factories.sort(new CordonActionFactoryComparator());
		// The sections go in as view, edit, new and come out in alphabetical order.
		assertEquals(List.of("edit", "new", "view"), factories.stream().map(CordonActionFactory::section).toList());
	}

	private static CordonActionFactory factory(String section) {
		// The factory offers no actions, so only section() can drive the sort.
		return new CordonActionFactory() {

			@Override
			public String section() {
				return section;
			}

			@Override
			public List<Action> actions(ISelection selection) {
				return List.of();
			}
		};
	}

}
