/*
 * Hides viewer elements that are EMF objects whose EClass is in a given set; every other element,
 * EMF or not, is shown.
 */
package ru.dorvefen.cordon.ltk.jface.filters;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

public final class EClassViewerFilter extends ViewerFilter {

	/**
	 * Holds a copy, so later changes to the caller's set do not alter filtering.
	 */
	private final Set<EClass> classes = new HashSet<>();

	public EClassViewerFilter(Set<EClass> classes) {
		this.classes.addAll(classes);
	}

	@Override
	public final boolean select(Viewer viewer, Object parentElement, Object element) {
		if (element instanceof EObject eObject) {
			// Matching is by set membership of the exact EClass, so subclasses of a listed class
			// are still shown.
			if (classes.contains(eObject.eClass())) {
				return false;
			}
			return true;
		}
		return true;
	}
}
