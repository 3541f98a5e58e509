/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.equinox;

import java.net.InetAddress;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import org.eclipse.passage.lic.api.Identifier;
import org.eclipse.passage.lic.api.LicensingException;
import org.eclipse.passage.lic.api.inspection.RuntimeEnvironment;

/**
 * Reads this machine when asked, as two environments: its hardware and its software.
 */
public final class Environments implements Supplier<Collection<RuntimeEnvironment>> {

	@Override
	public final Collection<RuntimeEnvironment> get() {
		return List.of(new Reading("hardware", Environments::hardware), new Reading("software", Environments::software)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String hardware() throws Exception {
		Runtime runtime = Runtime.getRuntime();
		return String.format("arch: %s%nprocessors: %d%nmemory: %d MB%nhost: %s%n", System.getProperty("os.arch"), //$NON-NLS-1$ //$NON-NLS-2$
				runtime.availableProcessors(), runtime.maxMemory() >> 20, InetAddress.getLocalHost().getHostName());
	}

	private static String software() {
		return String.format("os: %s %s%njava: %s%nuser: %s%n", System.getProperty("os.name"), //$NON-NLS-1$ //$NON-NLS-2$
				System.getProperty("os.version"), System.getProperty("java.version"), System.getProperty("user.name")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private record Reading(Identifier id, Callable<String> reader) implements RuntimeEnvironment {

		Reading(String id, Callable<String> reader) {
			this(new Identifier(id), reader);
		}

		@Override
		public final String state() throws LicensingException {
			try {
				return reader.call();
			} catch (Exception e) {
				throw new LicensingException(e);
			}
		}

	}

}
