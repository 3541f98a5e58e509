package ru.dorvefen.cordon.ltk.jface;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

/**
 * Reads the blocking dialogs that the code under test opens, from inside their event loop.
 */
public final class Dialogs {

	/**
	 * Runs opening, which blocks in a dialog of the given type, reads that dialog and then closes
	 * every open dialog; empty when no such dialog opened.
	 */
	public static <W extends Window, R> Optional<R> read(Class<W> type, Runnable opening, Function<W, R> reader) {
		Display display = Display.getDefault();
		List<R> read = new ArrayList<>();
		display.asyncExec(() -> {
			windows().filter(type::isInstance).map(type::cast).findFirst().map(reader).ifPresent(read::add);
			windows().forEach(Window::close);
		});
		opening.run();
		return read.stream().findFirst();
	}

	public static void press(Window window, String label) {
		controls(window.getShell()).filter(Button.class::isInstance).map(Button.class::cast)
				.filter(button -> label.equals(button.getText())).findFirst().orElseThrow()
				.notifyListeners(SWT.Selection, new Event());
	}

	/**
	 * The texts of the window's labels, buttons, tabs and list items, in the order they were made.
	 */
	public static List<String> texts(Window window) {
		return controls(window.getShell()).flatMap(Dialogs::texts).toList();
	}

	private static Stream<String> texts(Control control) {
		if (control instanceof Label label) {
			return Stream.of(label.getText());
		}
		if (control instanceof Button button) {
			return Stream.of(button.getText());
		}
		if (control instanceof TabFolder folder) {
			return Stream.of(folder.getItems()).map(TabItem::getText);
		}
		if (control instanceof org.eclipse.swt.widgets.List list) {
			return Stream.of(list.getItems());
		}
		return Stream.empty();
	}

	private static Stream<Control> controls(Control control) {
		Stream<Control> children = control instanceof Composite composite
				? Stream.of(composite.getChildren()).flatMap(Dialogs::controls)
				: Stream.empty();
		return Stream.concat(Stream.of(control), children);
	}

	private static Stream<Window> windows() {
		return Stream.of(Display.getDefault().getShells()).map(Shell::getData).filter(Window.class::isInstance)
				.map(Window.class::cast);
	}

}
