/*
 * Bundle activator that owns a shared JFace ImageRegistry. start publishes the activator through a
 * static field and fills the registry with icon descriptors under the ids from CordonImages, and
 * stop disposes the registry. Each icon location is a platform:/plugin URI turned into a URL; a
 * location that fails to parse is printed and skipped, so its id stays absent from the registry.
 * instance() returns null until start has run.
 */
package ru.dorvefen.cordon.ltk.jface;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Optional;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public final class CordonJfacePlugin implements BundleActivator {

	/**
	 * Assigned in start; stop leaves it unchanged.
	 */
	private static CordonJfacePlugin instance = null;

	private final ImageRegistry images = new ImageRegistry();

	public static CordonJfacePlugin instance() {
		return instance;
	}

	@Override
	public final void start(BundleContext context) throws Exception {
		instance = this;
		registerImages();
	}

	@Override
	public final void stop(BundleContext context) throws Exception {
		images.dispose();
	}

	public final ImageRegistry images() {
		return images;
	}

	private void registerImages() {
		// Every icon comes from this folder, but the file name need not equal the id: keyPub maps
		// to public.png and projectDeta to project-data.png.
		final String base = "platform:/plugin/ru.dorvefen.cordon.ltk.jface/icons/full/obj16/"; //$NON-NLS-1$
		registerImage(CordonImages.agreement, base + "agreement.png"); //$NON-NLS-1$
		registerImage(CordonImages.agreementsGroup, base + "agreements-group.png"); //$NON-NLS-1$
		registerImage(CordonImages.agreementFiles, base + "agreement-files.png"); //$NON-NLS-1$
		registerImage(CordonImages.feature, base + "feature.png"); //$NON-NLS-1$
		registerImage(CordonImages.featureSet, base + "feature-set.png"); //$NON-NLS-1$
		registerImage(CordonImages.featureVersion, base + "feature-version.png"); //$NON-NLS-1$
		registerImage(CordonImages.keyPub, base + "public.png"); //$NON-NLS-1$
		registerImage(CordonImages.keyScr, base + "private.png"); //$NON-NLS-1$
		registerImage(CordonImages.keyPair, base + "public-and-private.png"); //$NON-NLS-1$
		registerImage(CordonImages.license, base + "license.png"); //$NON-NLS-1$
		registerImage(CordonImages.plan, base + "license-plan.png"); //$NON-NLS-1$
		registerImage(CordonImages.plans, base + "license-plans.png"); //$NON-NLS-1$
		registerImage(CordonImages.product, base + "product.png"); //$NON-NLS-1$
		registerImage(CordonImages.productLine, base + "product-line.png"); //$NON-NLS-1$
		registerImage(CordonImages.productVersion, base + "product-version.png"); //$NON-NLS-1$
		registerImage(CordonImages.user, base + "user.png"); //$NON-NLS-1$
		registerImage(CordonImages.userGroup, base + "user-group.png"); //$NON-NLS-1$
		registerImage(CordonImages.projectMeta, base + "project-meta.png"); //$NON-NLS-1$
		registerImage(CordonImages.projectDeta, base + "project-data.png"); //$NON-NLS-1$
	}

	private void registerImage(String imageId, String location) {
		descriptor(location).ifPresent(descriptor -> images.put(imageId, descriptor));
	}

	/**
	 * Returns empty instead of throwing, so one bad location does not stop registration of the
	 * remaining icons.
	 */
	private Optional<ImageDescriptor> descriptor(String location) {
		try {
			return Optional.ofNullable(ImageDescriptor.createFromURL(new URI(location).toURL()));
		} catch (MalformedURLException | URISyntaxException e) {
			e.printStackTrace();
			return Optional.empty();
		}
	}

}
