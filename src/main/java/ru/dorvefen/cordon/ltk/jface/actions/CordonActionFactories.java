/*
 * Supplies the currently registered action factories as a collection.
 */
package ru.dorvefen.cordon.ltk.jface.actions;

import java.util.Collection;

public interface CordonActionFactories {

	Collection<CordonActionFactory> registered();

}
