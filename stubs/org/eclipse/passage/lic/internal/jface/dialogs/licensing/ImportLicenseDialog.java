/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.internal.jface.dialogs.licensing;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Lists the license files that its control hands over and, on OK, copies them into the product's
 * license folder.
 */
public final class ImportLicenseDialog extends Dialog {

	private final LicenseFilesControl control;
	private List<Path> licenses = List.of();
	private org.eclipse.swt.widgets.List shown;

	public ImportLicenseDialog(Shell shell, LicenseFilesControl control) {
		super(shell);
		this.control = control;
	}

	@Override
	protected final void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Import licenses"); //$NON-NLS-1$
	}

	@Override
	protected final Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		area.setLayout(new GridLayout(3, false));
		control.install(area, this::take);
		shown = new org.eclipse.swt.widgets.List(area, SWT.BORDER | SWT.V_SCROLL);
		GridDataFactory.fillDefaults().grab(true, true).span(3, 1).hint(480, 120).applyTo(shown);
		return area;
	}

	private void take(List<Path> files) {
		licenses = files;
		shown.setItems(files.stream().map(Path::toString).toArray(String[]::new));
	}

	@Override
	protected final void okPressed() {
		new SuppliedFrameworkAware().withFramework(Framework::licenses).ifPresent(this::copy);
		super.okPressed();
	}

	private void copy(Path folder) {
		try {
			Files.createDirectories(folder);
			for (Path license : licenses) {
				Files.copy(license, folder.resolve(license.getFileName()), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
