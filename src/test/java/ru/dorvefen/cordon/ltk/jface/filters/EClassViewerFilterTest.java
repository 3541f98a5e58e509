/*
 * Checks that EClassViewerFilter hides only instances whose class is exactly one of those listed.
 * It sets up a real TableViewer with dynamic EMF classes and compares the items that survive the
 * filter.
 */
package ru.dorvefen.cordon.ltk.jface.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;
import org.junit.jupiter.api.Test;

class EClassViewerFilterTest {

	@Test
	void hidesObjectsOfExactlyTheListedClasses() {
		EClass listed = eClass("Listed");
		EClass derived = eClass("Derived");
		// Derived extends Listed, which shows that subclasses of a listed class stay visible.
		derived.getESuperTypes().add(listed);
		EObject other = new DynamicEObjectImpl(eClass("Other"));
		EObject subclassed = new DynamicEObjectImpl(derived);
		Shell shell = new Shell(Display.getDefault());
		TableViewer viewer = new TableViewer(shell);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.addFilter(new EClassViewerFilter(Set.of(listed)));
		// Four inputs go in: a Listed instance, an Other instance, a Derived instance and a plain
		// string. Only the first is hidden; the string, which is not an EObject, passes.
		viewer.setInput(List.of(new DynamicEObjectImpl(listed), other, subclassed, "plain"));
		// No sorter is set, so the items keep the order of the input.
		assertEquals(List.of(other, subclassed, "plain"),
				Stream.of(viewer.getTable().getItems()).map(TableItem::getData).toList());
		shell.dispose();
	}

	private static EClass eClass(String name) {
		// The EClass belongs to no package, which is enough for DynamicEObjectImpl to make
		// instances of it.
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(name);
		return eClass;
	}

}
