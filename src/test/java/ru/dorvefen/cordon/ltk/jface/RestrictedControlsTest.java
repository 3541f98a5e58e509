/*
 * Checks the link that RestrictedControls makes for a feature and the refusal dialog behind it.
 * JUnit builds a new instance for each test, so each test gets its own shell, and dispose frees it
 * afterwards.
 */
package ru.dorvefen.cordon.ltk.jface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.ltk.base.features.FeatureTouch;
import ru.dorvefen.cordon.ltk.internal.jface.Messages;
import ru.dorvefen.cordon.ltk.jface.dialogs.LicenseStatusDialog;

class RestrictedControlsTest {

	private final Shell shell = new Shell(Display.getDefault());
	private final RestrictedControls controls = new RestrictedControls(new FeatureTouch("cordon.export", "Export"));

	@AfterEach
	void dispose() {
		shell.dispose();
	}

	@Test
	void linkNamesTheFeatureAndIsKnownByIt() {
		Link link = (Link) controls.createLink(shell);
		// The whole formatted message sits inside one anchor, so all of the text is the clickable
		// part.
		assertEquals("<a>" + String.format(Messages.RestrictedControls_text_insufficient_coverage, "Export") + "</a>",
				link.getText());
		// isRestricted is true only for a link made for this same feature id: a plain label, null,
		// and a control checked by another feature's controls all give false.
		assertTrue(controls.isRestricted(link));
		assertFalse(controls.isRestricted(new Label(shell, SWT.NONE)));
		assertFalse(controls.isRestricted(null));
		assertFalse(new RestrictedControls(new FeatureTouch("cordon.import", "Import")).isRestricted(link));
	}

	@Test
	void clickShowsTheRefusalWithFourIntentions() {
		Control link = controls.createLink(shell);
		shell.open();
		// Dialogs.read queues the reader first; the selection then opens the dialog modally, and
		// the reader runs inside the dialog's event loop.
		Optional<List<String>> texts = Dialogs.read(LicenseStatusDialog.class,
				() -> link.notifyListeners(SWT.Selection, new Event()), Dialogs::texts);
		// With no product properties set, the product is unknown and no license is valid. The
		// order is the label, the list entry, four intention buttons, then Close.
		assertEquals(List.of("Product: <unknown product>", "No valid license", "Request...", "Import...",
				"Diagnose...", "Agreements...", IDialogConstants.CLOSE_LABEL), texts.orElseThrow());
	}

}
