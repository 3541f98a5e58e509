/* Stand-in for the maker's ru.dorvefen.etc library, which no registry serves: only the members this project calls. */
package ru.dorvefen.etc.jface.control;

import java.util.function.BiFunction;
import java.util.function.Supplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A button, made by the factory, that puts the supplied text on the clipboard when pressed.
 */
public final class CopyToClipboardButton {

	private final BiFunction<Composite, String, Button> factory;
	private final Supplier<String> text;

	public CopyToClipboardButton(BiFunction<Composite, String, Button> factory, Supplier<String> text) {
		this.factory = factory;
		this.text = text;
	}

	public final void install(Composite parent) {
		factory.apply(parent, "Copy").addListener(SWT.Selection, event -> { //$NON-NLS-1$
			Clipboard clipboard = new Clipboard(event.display);
			clipboard.setContents(new Object[] { text.get() }, new Transfer[] { TextTransfer.getInstance() });
			clipboard.dispose();
		});
	}

}
