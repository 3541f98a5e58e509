/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.internal.jface.dialogs.licensing;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public final class FromLocalFileSystem implements LicenseFilesControl {

	@Override
	public final void install(Composite parent, Consumer<List<Path>> action) {
		new Label(parent, SWT.NONE).setText("License files:"); //$NON-NLS-1$
		Text folder = new Text(parent, SWT.READ_ONLY | SWT.BORDER);
		folder.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button browse = new Button(parent, SWT.PUSH);
		browse.setText("Browse..."); //$NON-NLS-1$
		browse.addListener(SWT.Selection, event -> action.accept(chosen(folder)));
	}

	private List<Path> chosen(Text folder) {
		FileDialog dialog = new FileDialog(folder.getShell(), SWT.OPEN | SWT.MULTI);
		dialog.setFilterExtensions(new String[] { "*" + new PassageFileExtension.LicenseEncrypted().get() }); //$NON-NLS-1$
		if (dialog.open() == null) {
			return List.of();
		}
		folder.setText(dialog.getFilterPath());
		return Stream.of(dialog.getFileNames()).map(name -> Path.of(dialog.getFilterPath(), name)).toList();
	}

}
