/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.internal.jface.dialogs.licensing;

import java.util.Collection;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.passage.lic.api.agreements.AgreementToAccept;
import org.eclipse.passage.lic.api.diagnostic.Diagnostic;
import org.eclipse.passage.lic.api.restrictions.ExaminationCertificate;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows the examined product with each refused license file, and a button per intention.
 */
public abstract class BaseLicenseStatusDialog extends Dialog {

	private final ExaminationCertificate certificate;
	protected final Diagnostic diagnostic;

	protected BaseLicenseStatusDialog(Shell shell, ExaminationCertificate certificate, Diagnostic diagnostic) {
		super(shell);
		this.certificate = certificate;
		this.diagnostic = diagnostic;
	}

	@Override
	protected final void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText("Licensing status"); //$NON-NLS-1$
	}

	@Override
	protected final Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		new Label(area, SWT.NONE).setText("Product: " + certificate.product()); //$NON-NLS-1$
		List licenses = new List(area, SWT.BORDER | SWT.V_SCROLL);
		GridDataFactory.fillDefaults().grab(true, true).hint(480, 120).applyTo(licenses);
		licenses.add("No valid license"); //$NON-NLS-1$
		certificate.refused().forEach(file -> licenses.add(file + ": refused")); //$NON-NLS-1$
		return area;
	}

	@Override
	protected final void createButtonsForButtonBar(Composite parent) {
		intention(parent, "Request...", requestLicenseIntention()); //$NON-NLS-1$
		intention(parent, "Import...", importLicenseIntention()); //$NON-NLS-1$
		intention(parent, "Diagnose...", diagnoseIntention()); //$NON-NLS-1$
		intention(parent, "Agreements...", exposeLicenseAgreementsIntention(certificate.agreements())); //$NON-NLS-1$
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	private void intention(Composite parent, String label, GoodIntention intention) {
		createButton(parent, IDialogConstants.CLIENT_ID, label, false)
				.addListener(SWT.Selection, event -> intention.paveTheWay());
	}

	protected abstract GoodIntention requestLicenseIntention();

	protected abstract GoodIntention importLicenseIntention();

	protected abstract GoodIntention diagnoseIntention();

	protected abstract GoodIntention exposeLicenseAgreementsIntention(Collection<AgreementToAccept> agreements);

}
