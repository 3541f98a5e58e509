/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api.agreements;

/**
 * An agreement that a license asks the user to accept; this stand-in validates no license, so it
 * hands none.
 */
public interface AgreementToAccept {
	// nop
}
