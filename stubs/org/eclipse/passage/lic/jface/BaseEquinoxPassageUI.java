/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.jface;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.diagnostic.Diagnostic;
import org.eclipse.passage.lic.api.restrictions.ExaminationCertificate;
import org.eclipse.passage.lic.base.io.PassageFileExtension;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.BaseLicenseStatusDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Examines the licensing of the product and shows the outcome. The examination always refuses:
 * this stand-in can verify no license, so every license file found is refused.
 */
public abstract class BaseEquinoxPassageUI {

	private final Supplier<Shell> shell;

	protected BaseEquinoxPassageUI(Supplier<Shell> shell) {
		this.shell = shell;
	}

	public final void assessLicensingStatus() {
		SuppliedFrameworkAware framework = new SuppliedFrameworkAware();
		Optional<Path> folder = framework.withFramework(Framework::licenses);
		List<Path> refused = folder.map(BaseEquinoxPassageUI::licenseFiles).orElse(List.of());
		String product = framework.withFramework(Framework::product).map(Object::toString)
				.orElse("<unknown product>"); //$NON-NLS-1$
		licenseStatusDialog(shell.get(), new ExaminationCertificate(product, refused, List.of()),
				new Diagnostic(troubles(folder, refused))).open();
	}

	private static List<Path> licenseFiles(Path folder) {
		String extension = new PassageFileExtension.LicenseEncrypted().get();
		try (Stream<Path> files = Files.list(folder)) {
			return files.filter(file -> file.getFileName().toString().endsWith(extension)).sorted().toList();
		} catch (IOException e) {
			// no license folder yet
			return List.of();
		}
	}

	private static List<String> troubles(Optional<Path> folder, List<Path> refused) {
		if (folder.isEmpty()) {
			return List.of("The product is not named: set licensing.product.identifier and licensing.product.version."); //$NON-NLS-1$
		}
		if (refused.isEmpty()) {
			return List.of("No license file in " + folder.get()); //$NON-NLS-1$
		}
		return refused.stream().map(file -> file.getFileName() + ": refused, no license can be verified here") //$NON-NLS-1$
				.toList();
	}

	protected abstract BaseLicenseStatusDialog licenseStatusDialog(Shell parentShell, ExaminationCertificate initial,
			Diagnostic diagnostic);

}
