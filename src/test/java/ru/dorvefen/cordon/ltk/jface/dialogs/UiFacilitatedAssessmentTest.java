/*
 * Checks that the facilitated assessment passes the service's outcome through, and how the
 * assessment file dialog is set up.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Optional;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.ltk.base.environments.EnvironmentAssessmentOutcome;

class UiFacilitatedAssessmentTest {

	private final Shell shell = new Shell(Display.getDefault());

	@AfterEach
	void dispose() {
		shell.dispose();
	}

	@Test
	void facilitatedAssessmentHandsTheServiceOutcomeBack() {
		EnvironmentAssessmentOutcome outcome = new EnvironmentAssessmentOutcome("request", "xml", "<environments/>");
		// The lambda serves as the service; its outcome has to come back unchanged, inside an
		// Optional.
		assertEquals(Optional.of(outcome), new UiFacilitatedAssessment(shell).facilitatedAssessment(() -> outcome));
	}

	@Test
	void fileDialogSavesUnderTheSuggestedNameAndOpensWithout() {
		// The dialogs are only built and inspected, never opened, so the test does not block.
		FileDialog save = new AssessmentFileDialog(() -> shell, "xml", "request").get();
		// Given a suggested name, the dialog saves: the file name joins name and extension, and
		// the filter is "*." plus that extension.
		assertEquals("request.xml", save.getFileName());
		assertArrayEquals(new String[] { "*.xml" }, save.getFilterExtensions());
		assertEquals(SWT.SAVE, save.getStyle() & SWT.SAVE);
		// Without a name the style carries no SAVE bit, so the dialog opens files.
		assertEquals(0, new AssessmentFileDialog(() -> shell, "xml").get().getStyle() & SWT.SAVE);
	}

}
