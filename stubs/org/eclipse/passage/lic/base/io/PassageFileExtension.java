/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.base.io;

import java.util.function.Supplier;

public interface PassageFileExtension extends Supplier<String> {

	final class LicenseEncrypted implements PassageFileExtension {

		@Override
		public final String get() {
			return ".licen"; //$NON-NLS-1$
		}

	}

}
