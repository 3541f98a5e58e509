/*
 * License-file source that reads a zip archive. install adds a label, a read-only path field and a
 * browse button to the parent. Pressing the button opens a zip file dialog, extracts license files
 * with ZipLicenseFiles and passes their paths to the caller's action. The path field is created
 * only by install, so browsing relies on install having run first.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.passage.lic.internal.jface.dialogs.licensing.LicenseFilesControl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.ltk.internal.jface.Messages;

public final class FromArchive implements LicenseFilesControl {

	/**
	 * Created by withLabeledTextField; its shell parents the file dialog, and it keeps the last
	 * extracted list as widget data.
	 */
	private Text path;

	@Override
	public final void install(Composite parent, Consumer<List<Path>> action) {
		// The label and field are added before the button, so they come first in the parent's
		// child order.
		withLabeledTextField(parent);
		withBrowseButton(parent, action);
	}

	private void withBrowseButton(Composite parent, Consumer<List<Path>> action) {
		Button browse;
		browse = new Button(parent, SWT.PUSH);
		browse.setText(Messages.FromArchive_BrowseLabel);
		browse.setToolTipText(Messages.FromArchive_BrowseTooltip);
		browse.addListener(SWT.Selection, event -> browseAndLoad(action));
	}

	private void withLabeledTextField(Composite parent) {
		Label label;
		label = new Label(parent, SWT.NONE);
		label.setText(Messages.FromArchive_Label);
		path = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
		path.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	private void browseAndLoad(Consumer<List<Path>> action) {
		action.accept(browse());
	}

	private List<Path> browse() {
		FileDialog dialog;
		dialog = new FileDialog(path.getShell(), SWT.OPEN | SWT.SHEET);
		dialog.setText(Messages.FromArchive_BrowseLabelHeader);
		dialog.setFilterExtensions(new String[] { "*.zip" }); //$NON-NLS-1$
		dialog.setFilterNames(new String[] { "Zip files (*.zip)" });//$NON-NLS-1$
		String selected;
		selected = dialog.open();
		// A cancelled dialog returns null; the action then receives an empty list, and the field
		// keeps its previous text and data.
		if (selected == null) {
			return Collections.emptyList();
		}
		path.setText(selected);
		List<Path> files;
		files = new ZipLicenseFiles(selected).extractLicenseFiles();
		path.setData(files);
		return files;
	}

}
