/*
 * Receives a factory and an Action from it; newline is the only Action.
 */
package com.calnoza.evolution;

public interface EvolutionGraphFactoryObserver {
	enum Action { newline }

	void notifyObserver(EvolutionGraphFactory factory, Action action);
}
