package ru.dorvefen.cordon.ltk.base.environments;

/**
 * The assessment to store: the suggested file name, its bare extension (no dot) and the content.
 */
public record EnvironmentAssessmentOutcome(String name, String resource, String content) {
	// nop
}
