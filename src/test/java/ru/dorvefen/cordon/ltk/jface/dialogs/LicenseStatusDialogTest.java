/*
 * Drives the license status dialog and each of its intentions through Dialogs.read, nesting one
 * read inside another when a button opens a second dialog. Without product properties the status
 * shows an unknown product. The import test sets those properties and a temporary home, and
 * dispose undoes both. The other tests depend on that reset, since with both properties present a
 * product exists.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.passage.lic.internal.jface.dialogs.licensing.ImportLicenseDialog;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.dorvefen.cordon.ltk.internal.jface.i18n.Messages;
import ru.dorvefen.cordon.ltk.jface.Dialogs;
import ru.dorvefen.cordon.ltk.jface.EquinoxPassageUI;

class LicenseStatusDialogTest {

	/**
	 * This is read once, when the class loads, so dispose can restore the real home after a test
	 * replaces it.
	 */
	private static final String HOME = System.getProperty("user.home");

	private final Shell shell = new Shell(Display.getDefault());

	@AfterEach
	void dispose() {
		shell.dispose();
		System.setProperty("user.home", HOME);
		System.clearProperty("licensing.product.identifier");
		System.clearProperty("licensing.product.version");
	}

	@Test
	void requestShowsATabPerEnvironmentAndCopiesTheRequest() {
		// Pressing Copy fills the system clipboard, and its text is appended last to the dialog
		// texts. That is why the request is taken from the end of the list.
		List<String> texts = intention("Request...", EnvironmentStateDialog.class, dialog -> {
			Dialogs.press(dialog, "Copy");
			List<String> read = new ArrayList<>(Dialogs.texts(dialog));
			read.add((String) new Clipboard(shell.getDisplay()).getContents(TextTransfer.getInstance()));
			return read;
		});
		assertTrue(texts.containsAll(List.of("Hardware", "Software")), texts::toString);
		String request = texts.get(texts.size() - 1);
		// The 2 is the number of environments: hardware and software.
		assertTrue(request.startsWith(String.format(Messages.LicenseRequest_prequel, "<unknown product>", 2)));
		// Each environment's section starts with its id framed by "---" lines.
		assertTrue(request.contains("\n---\nhardware\n---\n") && request.contains("\n---\nsoftware\n---\n"), request);
	}

	@Test
	void importOffersLocalFilesFirstThenAnArchive() {
		// In the texts, the label for local license files has to come before the archive option.
		List<String> texts = intention("Import...", ImportLicenseDialog.class, Dialogs::texts);
		assertTrue(texts.indexOf("License files:") < texts.indexOf(
				ru.dorvefen.cordon.ltk.internal.jface.Messages.FromArchive_Label), texts::toString);
	}

	@Test
	void diagnoseAndAgreementsTellWhyNoLicenseIsValid() {
		// Diagnose has to name the missing product property; Agreements reports that there are
		// none to accept.
		assertTrue(intention("Diagnose...", MessageDialog.class, Dialogs::texts).stream()
				.anyMatch(text -> text.contains("licensing.product.identifier")));
		assertTrue(intention("Agreements...", MessageDialog.class, Dialogs::texts)
				.contains("There are no license agreements to accept."));
	}

	@Test
	void importedLicensesLandInTheLicenseFolderAndAreRefused(@TempDir Path home) throws IOException {
		System.setProperty("user.home", home.toString());
		System.setProperty("licensing.product.identifier", "cordon.test");
		System.setProperty("licensing.product.version", "1.0");
		Path license = Files.writeString(home.resolve("bought.licen"), "licen");
		AtomicReference<Consumer<List<Path>>> control = new AtomicReference<>();
		// The import dialog is opened directly. Its source stores the callback it is given instead
		// of showing a file picker. The reader then feeds the license through that callback and
		// presses OK.
		Dialogs.read(ImportLicenseDialog.class,
				() -> new ImportLicenseDialog(shell, new SeveralLicenseSources((parent, action) -> control.set(action)))
						.open(),
				dialog -> {
					control.get().accept(List.of(license));
					Dialogs.press(dialog, IDialogConstants.OK_LABEL);
					return dialog;
				});
		// The file lands in user.home/.passage/<product identifier>, keeping its own name.
		Path imported = home.resolve(".passage/cordon.test/bought.licen");
		assertEquals("licen", Files.readString(imported));
		// A fresh status dialog then lists the imported file as refused.
		assertTrue(status(Dialogs::texts).orElseThrow().contains(imported + ": refused"));
	}

	/**
	 * The outer read opens the status dialog; its reader presses the button, and the inner read
	 * catches the dialog that opens. The inner read closes every window, the status dialog
	 * included. The first orElseThrow fails if no status dialog opened, the second if the expected
	 * dialog did not.
	 */
	private <W extends Window, R> R intention(String button, Class<W> type, Function<W, R> reader) {
		return status(dialog -> Dialogs.read(type, () -> Dialogs.press(dialog, button), reader)).orElseThrow()
				.orElseThrow();
	}

	/**
	 * assessLicensingStatus opens the status dialog modally, so the reader has to be queued before
	 * it.
	 */
	private <R> Optional<R> status(Function<LicenseStatusDialog, R> reader) {
		return Dialogs.read(LicenseStatusDialog.class, () -> new EquinoxPassageUI(shell).assessLicensingStatus(),
				reader);
	}

}
