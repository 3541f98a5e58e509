/*
 * Localized strings for the licensing dialogs: the static initializer has NLS fill every public
 * static String field from the resource bundle, matching keys to field names, before any field is
 * read.
 */
package ru.dorvefen.cordon.ltk.internal.jface.i18n;

import org.eclipse.osgi.util.NLS;

public final class Messages extends NLS {

	/**
	 * Resolves to this package's name plus ".messages", so the properties file must sit in the
	 * same package as this class.
	 */
	private static final String BUNDLE_NAME = //
			Messages.class.getPackageName() + ".messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}

	public static String LicenseStatusDialog_ProgressTask;
	public static String LicenseStatusDialog_DialogFileDescription;
	public static String LicenseStatusDialog_AssessmentCompleteMessage;
	public static String LicenseStatusDialog_AssessmentCompleteTitle;
	public static String EnvironmentStateDialog_title;
	public static String EnvironmentStateDialog_error;
	public static String EnvironmentStateDialog_info;
	public static String EnvironmentStateDialog_complain;
	public static String LicenseRequest_prequel;
}
