package ru.dorvefen.cordon.example;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.ltk.base.features.FeatureTouch;
import ru.dorvefen.cordon.ltk.jface.CordonDomainImages;
import ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin;
import ru.dorvefen.cordon.ltk.jface.RestrictedControls;

/**
 * What a calling application does: a window with a domain image and a link for a feature that is
 * not licensed. Runs on the launcher's thread until the window closes.
 */
public final class Example implements Runnable {

	@Override
	public final void run() {
		// The display comes first: the plug-in's registry needs it when the plug-in activates.
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setText("Cordon example"); //$NON-NLS-1$
		shell.setLayout(new GridLayout());
		Label image = new Label(shell, SWT.NONE);
		new CordonDomainImages.DomainImage("licenses").get() //$NON-NLS-1$
				.map(CordonJfacePlugin.instance().images()::get).ifPresent(image::setImage);
		new RestrictedControls(new FeatureTouch("example.feature", "Example feature")).createLink(shell); //$NON-NLS-1$ //$NON-NLS-2$
		shell.setSize(480, 160);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

}
