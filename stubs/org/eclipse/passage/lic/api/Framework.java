/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api;

import java.nio.file.Path;

/**
 * The product being licensed; license files for it are kept in <user.home>/.passage/<product identifier>.
 */
public record Framework(Product product) {

	public record Product(String identifier, String version) {

		@Override
		public final String toString() {
			return identifier + ' ' + version;
		}

	}

	public final Path licenses() {
		return Path.of(System.getProperty("user.home"), ".passage", product.identifier()); //$NON-NLS-1$ //$NON-NLS-2$
	}

}
