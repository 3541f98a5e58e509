/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api;

public final class LicensingException extends Exception {

	private static final long serialVersionUID = 1L;

	public LicensingException(Throwable cause) {
		super(cause.getMessage(), cause);
	}

}
