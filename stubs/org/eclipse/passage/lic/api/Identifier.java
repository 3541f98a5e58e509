/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api;

public record Identifier(String identifier) {

	@Override
	public String toString() {
		return identifier;
	}

}
