/*
 * Passage license status dialog whose actions are replaced by this bundle's own intentions.
 * Requesting a license runs UiFacilitatedAssessment, and importing opens the import dialog with
 * both local-file and zip-archive sources. Diagnosing uses the base Diagnose intention, and
 * agreements go through a wrapper around the base ExposeLicenseAgreements. Each intention gets the
 * parent shell through a supplier, so the shell is looked up when the intention runs.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.util.Collection;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.agreements.AgreementToAccept;
import org.eclipse.passage.lic.api.diagnostic.Diagnostic;
import org.eclipse.passage.lic.api.restrictions.ExaminationCertificate;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.BaseLicenseStatusDialog;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.FromLocalFileSystem;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.GoodIntention;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.ImportLicenseDialog;
import org.eclipse.swt.widgets.Shell;

public final class LicenseStatusDialog extends BaseLicenseStatusDialog {

	public LicenseStatusDialog(Shell shell, ExaminationCertificate initial, Diagnostic diagnostic) {
		super(shell, initial, diagnostic);
	}

	@Override
	protected final GoodIntention requestLicenseIntention() {
		return new RequestLicenseIntention(this::getParentShell);
	}

	static final class RequestLicenseIntention extends GoodIntention {

		private final Supplier<Shell> shell;

		RequestLicenseIntention(Supplier<Shell> shell) {
			this.shell = shell;
		}

		@Override
		public final boolean paveTheWay() {
			new UiFacilitatedAssessment(shell).perform();
			// Returns true whatever the assessment did.
			return true;
		}
	}

	@Override
	protected final GoodIntention importLicenseIntention() {
		return new ImportLicenseIntention(this::getParentShell);
	}

	static final class ImportLicenseIntention extends GoodIntention {

		private final Supplier<Shell> shell;

		ImportLicenseIntention(Supplier<Shell> shell) {
			this.shell = shell;
		}

		@Override
		public final boolean paveTheWay() {
			new ImportLicenseDialog(shell.get(), createLicenseSources()).open();
			return true;
		}

		private static SeveralLicenseSources createLicenseSources() {
			// The local file system control comes first, then the archive control; both are
			// installed into the same parent.
			return new SeveralLicenseSources(new FromLocalFileSystem(), new FromArchive());
		}
	}

	@Override
	protected final GoodIntention diagnoseIntention() {
		return new GoodIntention.Diagnose(this::getParentShell, diagnostic);
	}

	@Override
	protected final GoodIntention exposeLicenseAgreementsIntention(Collection<AgreementToAccept> agreements) {
		return new ExposeLicenseAgreementsIntention(this::getParentShell, agreements);
	}

	static final class ExposeLicenseAgreementsIntention extends GoodIntention {

		private final GoodIntention.ExposeLicenseAgreements delegate;

		ExposeLicenseAgreementsIntention(Supplier<Shell> shell, Collection<AgreementToAccept> agreements) {
			this.delegate = new GoodIntention.ExposeLicenseAgreements(shell, agreements);
		}

		@Override
		public final boolean paveTheWay() {
			// The delegate's result is discarded, and true is always returned.
			delegate.paveTheWay();
			return true;
		}
	}
}
