package ru.dorvefen.cordon.ltk.base.features;

/**
 * A feature as the controls show it: the id keys its widgets, the name is shown to the user.
 */
public record FeatureTouch(String id, String name) {
	// nop
}
