/*
 * Checks that each of the six domain words names its image.
 */
package ru.dorvefen.cordon.ltk.jface;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import ru.dorvefen.cordon.ltk.jface.CordonDomainImages.DomainImage;

class CordonDomainImagesTest {

	@Test
	void namesTheImageOfTheFirstWordFound() {
		Map.of("agreements", CordonDomainImages.agreements, "all features", CordonDomainImages.features, "keys", CordonDomainImages.keys, //
				"licenses", CordonDomainImages.licenses, "products", CordonDomainImages.products, //
				"users", CordonDomainImages.users)
				.forEach((name, image) -> assertEquals(Optional.of(image), new DomainImage(name).get(), name));
		// A name holding two known words still gives one image: here keys, though users comes
		// first in the text.
		assertEquals(Optional.of(CordonDomainImages.keys), new DomainImage("users and keys").get());
		// An unknown word gives empty, not a default image.
		assertEquals(Optional.empty(), new DomainImage("tokens").get());
	}

}
