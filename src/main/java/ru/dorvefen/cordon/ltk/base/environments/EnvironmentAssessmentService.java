package ru.dorvefen.cordon.ltk.base.environments;

/**
 * Assesses the user's runtime environments. The program that loads this plug-in may register one
 * as an OSGi service; without one the environments are shown as they are.
 */
public interface EnvironmentAssessmentService {

	EnvironmentAssessmentOutcome assess();

}
