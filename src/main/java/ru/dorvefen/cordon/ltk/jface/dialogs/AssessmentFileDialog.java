/*
 * Builds a new file dialog on each get, filtered to one extension. With no suggested name it is an
 * open dialog; with a name it is a save dialog prefilled with that name plus the extension.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.ltk.internal.jface.i18n.Messages;

public final class AssessmentFileDialog implements Supplier<FileDialog> {

	private final Supplier<Shell> shell;
	private final Optional<String> name;
	private final String resource;

	public AssessmentFileDialog(Supplier<Shell> shell, String resource, Optional<String> name) {
		this.shell = shell;
		this.name = name;
		this.resource = resource;
	}

	public AssessmentFileDialog(Supplier<Shell> shell, String resource) {
		this(shell, resource, Optional.empty());
	}

	public AssessmentFileDialog(Supplier<Shell> shell, String resource, String name) {
		this(shell, resource, Optional.ofNullable(name));
	}

	@Override
	public final FileDialog get() {
		FileDialog dialog;
		// An empty name means open; the String constructor maps null to empty, so passing a null
		// name also yields an open dialog.
		dialog = new FileDialog(shell.get(), name.isEmpty() ? SWT.OPEN : SWT.SAVE);
		dialog.setFilterNames(new String[] { Messages.LicenseStatusDialog_DialogFileDescription });
		String extension = "." + resource; //$NON-NLS-1$
		// For resource "abc" the filter is "*.abc", and a suggested name "out" becomes "out.abc".
		dialog.setFilterExtensions(new String[] { "*" + extension }); //$NON-NLS-1$
		name.ifPresent(suggested -> dialog.setFileName(suggested + extension));
		return dialog;
	}

}
