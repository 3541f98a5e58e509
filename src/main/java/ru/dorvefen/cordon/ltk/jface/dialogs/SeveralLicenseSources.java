/*
 * Combines several license-file controls into one: install installs each delegate in constructor
 * order into the same parent with the same action, so any of them can deliver paths.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.passage.lic.internal.jface.dialogs.licensing.LicenseFilesControl;
import org.eclipse.swt.widgets.Composite;

public final class SeveralLicenseSources implements LicenseFilesControl {

	private final List<LicenseFilesControl> delegates = new ArrayList<>();

	public SeveralLicenseSources(LicenseFilesControl... delegates) {
		// Copied into an owned list; passing no arguments gives a control that installs nothing.
		this.delegates.addAll(Arrays.asList(delegates));
	}

	@Override
	public final void install(Composite parent, Consumer<List<Path>> action) {
		for (LicenseFilesControl delegate : delegates) {
			delegate.install(parent, action);
		}
	}

}
