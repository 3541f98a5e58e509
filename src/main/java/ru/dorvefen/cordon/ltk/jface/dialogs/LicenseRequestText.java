/*
 * Builds the plain-text body of a license request from SWT text fields: a header with the product
 * name and the field count, then one block per field pairing the environment id kept as the
 * field's data with the text typed into it.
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

final class LicenseRequestText implements Supplier<String> {

	private final List<Text> texts;

	public LicenseRequestText(List<Text> texts) {
		this.texts = texts;
	}

	private String describeRequest() {
		return buildHeader() + describeTexts();
	}

	private String buildHeader() {
		return String.format(Messages.LicenseRequest_prequel, productName(), texts.size());
	}

	/**
	 * Falls back to a fixed placeholder when no framework or product is supplied.
	 */
	private static String productName() {
		return new SuppliedFrameworkAware()//
				.withFramework(Framework::product)//
				.map(Object::toString)//
				.orElse("<unknown product>"); //$NON-NLS-1$
	}

	private String describeTexts() {
		return texts.stream()//
				.map(this::describeText)//
				.collect(Collectors.joining("\n")); //$NON-NLS-1$
	}

	private String describeText(Text it) {
		// Each field's data must be a RuntimeEnvironment or the cast throws; for id env and text
		// abc the block is a blank line, ---, env, ---, abc and a newline.
		return String.format("\n---\n%s\n---\n%s\n", ((RuntimeEnvironment) it.getData()).id(), it.getText()); //$NON-NLS-1$
	}

	@Override
	public final String get() {
		return describeRequest();
	}

}
