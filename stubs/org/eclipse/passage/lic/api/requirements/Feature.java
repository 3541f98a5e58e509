/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api.requirements;

import org.eclipse.passage.lic.api.Identifier;

public interface Feature {

	Identifier identifier();

	String name();

}
