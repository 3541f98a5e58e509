/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api;

public record Identifier(String identifier) {

	@Override
	public final String toString() {
		return identifier;
	}

}
