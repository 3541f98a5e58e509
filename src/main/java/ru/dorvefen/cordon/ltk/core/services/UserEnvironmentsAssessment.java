/*
 * Runs one assessment of the user's environments, by one of two paths. perform looks for an
 * EnvironmentAssessmentService through this class's own bundle. If it finds one, the subclass
 * turns the service into an outcome, a file is picked for it, the content is written there and the
 * file's folder is exposed. If it finds none, the subclass shows the plain assessment instead. An
 * empty answer from facilitatedAssessment or file ends the run quietly, and then nothing is
 * written.
 */
package ru.dorvefen.cordon.ltk.core.services;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;

import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentOutcome;
import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentService;

/**
 * Uses the registered EnvironmentAssessmentService when there is one and stores its outcome in the
 * file the user chooses; otherwise, and outside OSGi, shows the plain assessment.
 */
public abstract class UserEnvironmentsAssessment {

	public final void perform() {
		service().ifPresentOrElse(this::facilitated, this::plainAssessment);
	}

	private void facilitated(EnvironmentAssessmentService service) {
		facilitatedAssessment(service).ifPresent(outcome -> file(outcome).ifPresent(file -> store(outcome, file)));
	}

	private void store(EnvironmentAssessmentOutcome outcome, File file) {
		try {
			// Files.writeString writes UTF-8 and replaces whatever the chosen file held before.
			Files.writeString(file.toPath(), outcome.content());
		} catch (IOException e) {
			// The failure leaves perform unchecked, and expose is then not reached.
			throw new UncheckedIOException(e);
		}
		expose(file.getAbsoluteFile().getParent());
	}

	private Optional<EnvironmentAssessmentService> service() {
		// FrameworkUtil.getBundle gives null when this class was not loaded by a bundle, as
		// outside OSGi; a bundle that is not active gives a null context. Either case empties the
		// Optional and sends perform to plainAssessment.
		return Optional.ofNullable(FrameworkUtil.getBundle(getClass()))//
				.map(Bundle::getBundleContext)//
				.flatMap(this::service);
	}

	private Optional<EnvironmentAssessmentService> service(BundleContext context) {
		// getServiceReference gives null when no service is registered, and getService can still
		// give null; each yields empty, so the plain path is taken.
		return Optional.ofNullable(context.getServiceReference(EnvironmentAssessmentService.class))//
				.map(context::getService);
	}

	protected abstract void plainAssessment();

	protected abstract Optional<EnvironmentAssessmentOutcome> facilitatedAssessment(
			EnvironmentAssessmentService assessor);

	protected abstract Optional<File> file(EnvironmentAssessmentOutcome outcome);

	protected abstract void expose(String parent);

}
