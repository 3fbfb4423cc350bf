/*
 * Contract for registering observers and reporting the current line number.
 */
package com.calnoza.evolution;

public interface EvolutionGraphFactory {
	void addObserver(EvolutionGraphFactoryObserver observer);

	int getLineNumber();
}
