/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.internal.jface.dialogs.licensing;

import java.util.Collection;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.passage.lic.api.agreements.AgreementToAccept;
import org.eclipse.passage.lic.api.diagnostic.Diagnostic;
import org.eclipse.swt.widgets.Shell;

/**
 * What a button of the license status dialog does; true once its way is paved.
 */
public abstract class GoodIntention {

	public abstract boolean paveTheWay();

	private static boolean inform(Supplier<Shell> shell, String title, String message) {
		MessageDialog.openInformation(shell.get(), title, message);
		return true;
	}

	public static final class Diagnose extends GoodIntention {

		private final Supplier<Shell> shell;
		private final Diagnostic diagnostic;

		public Diagnose(Supplier<Shell> shell, Diagnostic diagnostic) {
			this.shell = shell;
			this.diagnostic = diagnostic;
		}

		@Override
		public final boolean paveTheWay() {
			return inform(shell, "Diagnostic", String.join("\n", diagnostic.troubles())); //$NON-NLS-1$ //$NON-NLS-2$
		}

	}

	public static final class ExposeLicenseAgreements extends GoodIntention {

		private final Supplier<Shell> shell;
		private final Collection<AgreementToAccept> agreements;

		public ExposeLicenseAgreements(Supplier<Shell> shell, Collection<AgreementToAccept> agreements) {
			this.shell = shell;
			this.agreements = agreements;
		}

		@Override
		public final boolean paveTheWay() {
			return inform(shell, "License agreements", agreements.isEmpty() //$NON-NLS-1$
					? "There are no license agreements to accept." //$NON-NLS-1$
					: agreements.stream().map(Object::toString).collect(Collectors.joining("\n"))); //$NON-NLS-1$
		}

	}

}
