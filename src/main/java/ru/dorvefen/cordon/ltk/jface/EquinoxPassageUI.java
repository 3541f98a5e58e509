/*
 * Passage licensing UI that keeps the base behavior but supplies this bundle's LicenseStatusDialog
 * whenever the base class asks for a status dialog.
 */
package ru.dorvefen.cordon.ltk.jface;

import java.util.function.Supplier;

import org.eclipse.passage.lic.api.diagnostic.Diagnostic;
import org.eclipse.passage.lic.api.restrictions.ExaminationCertificate;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.BaseLicenseStatusDialog;
import org.eclipse.passage.lic.jface.BaseEquinoxPassageUI;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.ltk.jface.dialogs.LicenseStatusDialog;

public final class EquinoxPassageUI extends BaseEquinoxPassageUI {

	public EquinoxPassageUI(Supplier<Shell> parentShell) {
		super(parentShell);
	}

	public EquinoxPassageUI(Shell parentShell) {
		// Wraps a fixed shell in a supplier so both constructors share one path; the supplier
		// returns that same shell on every call.
		this(() -> parentShell);
	}

	@Override
	protected final BaseLicenseStatusDialog licenseStatusDialog(Shell parentShell, ExaminationCertificate initial,
			Diagnostic diagnostic) {
		return new LicenseStatusDialog(parentShell, initial, diagnostic);
	}

}
