/* Stand-in for the maker's ru.dorvefen.etc library, which no registry serves: only the members this project calls. */
package ru.dorvefen.etc.equinox.common;

import java.util.Optional;
import java.util.function.Function;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;

/**
 * Wraps a throwable into an error status of the source's bundle, or of the source class outside
 * OSGi.
 */
public final class CoreExceptionAdapter implements Function<Throwable, CoreException> {

	private final Class<?> source;

	public CoreExceptionAdapter(Class<?> source) {
		this.source = source;
	}

	@Override
	public final CoreException apply(Throwable throwable) {
		String plugin = Optional.ofNullable(FrameworkUtil.getBundle(source)).map(Bundle::getSymbolicName)
				.orElse(source.getName());
		return new CoreException(new Status(IStatus.ERROR, plugin, throwable.getMessage(), throwable));
	}

}
