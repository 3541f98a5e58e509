/*
 * Yields command and image pairs for a selection under a named section; BaseAction is the plain
 * record implementation.
 */
package ru.dorvefen.cordon.ltk.jface.actions;

import java.util.List;

import org.eclipse.jface.viewers.ISelection;

public interface CordonActionFactory {

	public record BaseAction(String command, String image) implements Action {
		// nop
	}

	interface Action {

		String command();

		String image();
	}

	String section();

	List<Action> actions(ISelection selection);
}
