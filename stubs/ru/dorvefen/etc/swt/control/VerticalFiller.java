/* Stand-in for the maker's ru.dorvefen.etc library, which no registry serves: only the members this project calls. */
package ru.dorvefen.etc.swt.control;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * An empty control that takes the spare vertical space of a grid.
 */
public final class VerticalFiller {

	public final void install(Composite parent) {
		new Label(parent, SWT.NONE).setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	}

}
