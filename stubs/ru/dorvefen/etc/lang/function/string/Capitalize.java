/* Stand-in for the maker's ru.dorvefen.etc library, which no registry serves: only the members this project calls. */
package ru.dorvefen.etc.lang.function.string;

import java.util.function.Function;

public final class Capitalize implements Function<String, String> {

	@Override
	public final String apply(String text) {
		return text.isEmpty() ? text : text.substring(0, 1).toUpperCase() + text.substring(1);
	}

}
