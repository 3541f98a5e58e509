/*
 * Builds the plain-text body of a license request: a localized heading with the product name and
 * the number of text widgets, followed by one block per widget. Each block holds the widget's
 * runtime environment id and its text. Every Text must carry a RuntimeEnvironment as its data.
 */
package ru.dorvefen.cordon.ltk.jface.dialogs;

import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.eclipse.passage.lic.api.Framework;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;
import org.eclipse.passage.lic.equinox.SuppliedFrameworkAware;
import org.eclipse.swt.widgets.Text;

import ru.dorvefen.cordon.ltk.internal.jface.i18n.Messages;

final class LicenseRequest implements Supplier<String> {

	private final List<Text> assessments;

	public LicenseRequest(List<Text> assessments) {
		this.assessments = assessments;
	}

	@Override
	public String get() {
		return prequel() + assessment();
	}

	private String prequel() {
		// The format arguments are the product, then the widget count.
		return String.format(Messages.LicenseRequest_prequel, product(), assessments.size());
	}

	private String product() {
		return new SuppliedFrameworkAware().withFramework(Framework::product).map(Object::toString)
				.orElse("<unknown product>"); //$NON-NLS-1$
	}

	private String assessment() {
		return assessments.stream().map(this::assessment).collect(Collectors.joining("\n")); //$NON-NLS-1$
	}

	private String assessment(Text text) {
		// A widget with id "a" and text "x" gives "\n---\na\n---\nx\n". The cast throws
		// ClassCastException if the widget's data is not a RuntimeEnvironment.
		return String.format("\n---\n%s\n---\n%s\n", ((RuntimeEnvironment) text.getData()).id(), text.getText()); //$NON-NLS-1$
	}

}
