/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.internal.jface.dialogs.licensing;

import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.swt.widgets.Composite;

/**
 * Installs a way to choose license files into a parent of three grid columns; the chosen files go
 * to the action.
 */
public interface LicenseFilesControl {

	void install(Composite parent, Consumer<List<Path>> action);

}
