/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api.inspection;

import org.eclipse.passage.lic.api.Identifier;
import org.eclipse.passage.lic.api.LicensingException;

public interface RuntimeEnvironment {

	Identifier id();

	String state() throws LicensingException;

}
