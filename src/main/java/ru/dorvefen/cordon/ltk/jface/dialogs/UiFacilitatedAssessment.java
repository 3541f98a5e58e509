/*
 * Supplies the JFace side of a user-environment assessment through overridden hooks: show the
 * state dialog, run the assessor under a progress dialog, ask for a target file and report where
 * the result went. Every dialog is parented to the shell from one supplier, read anew each time a
 * dialog opens.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.io.File;
import java.util.Optional;
import java.util.function.Supplier;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.widgets.Shell;

import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentOutcome;
import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentService;
import ru.dorvefen.cordon.ltk.core.services.UserEnvironmentsAssessment;
import ru.dorvefen.cordon.ltk.internal.jface.i18n.Messages;
import ru.dorvefen.etc.equinox.common.CoreExceptionAdapter;

/**
 * Details an {@link #assess() assessment} represented by assessment dialog
 * 
 * @see EnvironmentStateDialog
 */
public final class UiFacilitatedAssessment extends UserEnvironmentsAssessment {

	/**
	 * A shell passed directly stays fixed, while a supplier may yield a different shell for each
	 * dialog.
	 */
	private final Supplier<Shell> shell;

	public UiFacilitatedAssessment(Supplier<Shell> shell) {
		this.shell = shell;
	}

	public UiFacilitatedAssessment(Shell shell) {
		this(() -> shell);
	}

	@Override
	protected final void plainAssessment() {
		new EnvironmentStateDialog(shell.get()).open();
	}

	@Override
	protected final Optional<EnvironmentAssessmentOutcome> facilitatedAssessment(EnvironmentAssessmentService assessor) {
		// A one-slot array lets the lambda store the outcome, as it cannot assign a local; the
		// slot stays null if assess fails.
		EnvironmentAssessmentOutcome[] outcome = new EnvironmentAssessmentOutcome[1];
		try {
			// With fork and cancelable both false the task runs on the calling thread without a
			// cancel button, so the slot is filled before run returns.
			new ProgressMonitorDialog(shell.get()).run(false, false, monitor -> {
				monitor.beginTask(Messages.LicenseStatusDialog_ProgressTask, IProgressMonitor.UNKNOWN);
				outcome[0] = assessor.assess();
				monitor.done();
			});
		} catch (Exception e) {
			var message = "failed to assess user runtime environments"; //$NON-NLS-1$
			var source = getClass();
			var error = new CoreExceptionAdapter(source).apply(e);
			Platform.getLog(source).error(message, error);
		}
		return Optional.ofNullable(outcome[0]);
	}

	@Override
	protected final Optional<File> file(EnvironmentAssessmentOutcome completed) {
		return Optional.ofNullable(new AssessmentFileDialog(this.shell, completed.resource(), completed.name())
				.get().open()).map(File::new);
	}

	@Override
	protected final void expose(String parent) {
		MessageDialog.openInformation(shell.get(), Messages.LicenseStatusDialog_AssessmentCompleteTitle,
				String.format(Messages.LicenseStatusDialog_AssessmentCompleteMessage, parent));
	}

}
