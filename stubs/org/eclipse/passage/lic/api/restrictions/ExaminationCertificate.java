/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api.restrictions;

import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import org.eclipse.passage.lic.api.agreements.AgreementToAccept;

/**
 * What an examination found: the product, the license files it refused and the agreements to accept.
 */
public record ExaminationCertificate(String product, List<Path> refused, Collection<AgreementToAccept> agreements) {
	// nop
}
