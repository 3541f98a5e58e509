/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.equinox;

import java.util.Optional;
import java.util.function.Function;

import org.eclipse.passage.lic.api.Framework;

/**
 * A framework is there only when the system properties licensing.product.identifier and
 * licensing.product.version name the product.
 */
public final class SuppliedFrameworkAware {

	public final <T> Optional<T> withFramework(Function<Framework, T> action) {
		String identifier = System.getProperty("licensing.product.identifier"); //$NON-NLS-1$
		String version = System.getProperty("licensing.product.version"); //$NON-NLS-1$
		if (identifier == null || version == null) {
			return Optional.empty();
		}
		return Optional.ofNullable(action.apply(new Framework(new Framework.Product(identifier, version))));
	}

}
