/*
 * Localized strings for this package: on class load NLS reads the bundle named by BUNDLE_NAME and
 * assigns each public static String field the value of its same-named key.
 */
package ru.dorvefen.cordon.ltk.internal.jface;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	private static final String BUNDLE_NAME = //
			Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	public static String RestrictedControls_text_insufficient_coverage;
	public static String FromArchive_Label;
	public static String FromArchive_BrowseLabel;
	public static String FromArchive_BrowseTooltip;
	public static String FromArchive_BrowseLabelHeader;

}
