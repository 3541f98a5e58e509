/* Stand-in for Eclipse Passage, which no registry serves: only the members this project calls. */
package org.eclipse.passage.lic.api.diagnostic;

import java.util.List;

/**
 * Why the examination refused, a line a trouble.
 */
public record Diagnostic(List<String> troubles) {
	// nop
}
