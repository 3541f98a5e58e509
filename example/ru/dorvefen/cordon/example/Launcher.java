package ru.dorvefen.cordon.example;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.stream.Stream;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Starts embedded Equinox with the jars in target and target/bundles, runs the example bundle's
 * Example on this thread and stops the framework when its window closes.
 */
public final class Launcher {

	public static void main(String[] args) throws Exception {
		Framework framework = start();
		try {
			((Runnable) bundle(framework, "ru.dorvefen.cordon.ltk.jface.example") //$NON-NLS-1$
					.loadClass("ru.dorvefen.cordon.example.Example").getConstructor().newInstance()).run(); //$NON-NLS-1$
		} finally {
			framework.stop();
			framework.waitForStop(0);
		}
	}

	public static Framework start() throws IOException, BundleException {
		Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of(Constants.FRAMEWORK_STORAGE, "target/equinox", //$NON-NLS-1$
						Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
		framework.start();
		List<Bundle> installed = new ArrayList<>();
		for (Path jar : jars()) {
			installed.add(framework.getBundleContext().installBundle(jar.toUri().toString()));
		}
		for (Bundle bundle : installed) {
			if (bundle.getHeaders().get(Constants.FRAGMENT_HOST) == null) {
				// Lazy bundles, this plug-in among them, activate when their first class loads.
				bundle.start(Bundle.START_ACTIVATION_POLICY);
			}
		}
		return framework;
	}

	public static Bundle bundle(Framework framework, String name) {
		return Stream.of(framework.getBundleContext().getBundles())
				.filter(bundle -> name.equals(bundle.getSymbolicName())).findFirst().orElseThrow();
	}

	private static List<Path> jars() throws IOException {
		try (Stream<Path> built = Files.list(Path.of("target")); //$NON-NLS-1$
				Stream<Path> runtime = Files.list(Path.of("target", "bundles"))) { //$NON-NLS-1$ //$NON-NLS-2$
			return Stream.concat(built, runtime).filter(jar -> jar.toString().endsWith(".jar")).toList(); //$NON-NLS-1$
		}
	}

}
