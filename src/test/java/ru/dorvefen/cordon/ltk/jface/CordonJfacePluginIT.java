package ru.dorvefen.cordon.ltk.jface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.osgi.framework.launch.Framework;

import ru.dorvefen.cordon.example.Launcher;

/**
 * Runs in Equinox started as the README's start does: the plug-in's classes are reached through
 * its bundle, so this class touches them by reflection only.
 */
class CordonJfacePluginIT {

	@Test
	void registersEveryImageOnStartAndReleasesThemOnStop() throws Exception {
		Framework framework = Launcher.start();
		// The plug-in's registry needs a display on this thread when the plug-in activates.
		Launcher.bundle(framework, "org.eclipse.swt").loadClass("org.eclipse.swt.widgets.Display")
				.getMethod("getDefault").invoke(null);
		Class<?> plugin = Launcher.bundle(framework, "ru.dorvefen.cordon.ltk.jface")
				.loadClass("ru.dorvefen.cordon.ltk.jface.CordonJfacePlugin");
		Object registry = invoke(invoke(plugin, null, "instance"), "images");
		Method get = registry.getClass().getMethod("get", String.class);
		Set<Object> ids = new HashSet<>();
		for (Field id : CordonImages.class.getFields()) {
			Object image = get.invoke(registry, id.get(null));
			assertNotNull(image, id.getName());
			// obj16 icons are 16 pixels wide; JFace's stand-in for an unreadable file is not.
			Object bounds = invoke(image, "getBounds");
			assertEquals(16, bounds.getClass().getField("width").getInt(bounds), id.getName());
			ids.add(id.get(null));
		}
		for (Field domain : CordonDomainImages.class.getFields()) {
			assertTrue(ids.contains(domain.get(null)), domain.getName());
		}
		framework.stop();
		framework.waitForStop(10_000);
		// A disposed registry hands no image; JFace disposes the released images with the display.
		for (Object id : ids) {
			assertNull(get.invoke(registry, id));
		}
	}

	private static Object invoke(Object target, String method) throws Exception {
		return invoke(target.getClass(), target, method);
	}

	private static Object invoke(Class<?> type, Object target, String method) throws Exception {
		return type.getMethod(method).invoke(target);
	}

}
