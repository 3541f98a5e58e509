/*
 * Maps a free-form name to one of six image keys: DomainImage checks the name for each plural
 * domain word in turn and supplies the matching key, or empty when none occurs.
 */
package ru.dorvefen.cordon.ltk.jface;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;

public interface CordonDomainImages {

	/**
	 * Each value equals an id that CordonJfacePlugin registers through CordonImages, so the result
	 * can be looked up in its image registry directly.
	 */
	String agreements = "agreements"; //$NON-NLS-1$
	String features = "feature-set"; //$NON-NLS-1$
	String keys = "public-and-private"; //$NON-NLS-1$
	String licenses = "license-plans"; //$NON-NLS-1$
	String products = "product-line"; //$NON-NLS-1$
	String users = "user-group"; //$NON-NLS-1$

	public static final class DomainImage implements Supplier<Optional<String>>, CordonDomainImages {

		private final String name;

		public DomainImage(String name) {
			this.name = Objects.requireNonNull(name);
		}

		@Override
		public final Optional<String> get() {
			// Checks run in a fixed order and the first substring hit wins, so "users-and-keys"
			// yields keys, not users; matching is case-sensitive.
			if (name.contains("agreements")) {
				return Optional.of(agreements);
			}
			if (name.contains("features")) {
				return Optional.of(features);
			}
			if (name.contains("keys")) {
				return Optional.of(keys);
			}
			if (name.contains("licenses")) {
				return Optional.of(licenses);
			}
			if (name.contains("products")) {
				return Optional.of(products);
			}
			if (name.contains("users")) {
				return Optional.of(users);
			}
			return Optional.empty();
		}
	}

}
