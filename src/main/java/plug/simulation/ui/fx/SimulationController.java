/*
 * Holds the configuration that a step-by-step simulation has reached, asks the runtime which
 * transitions are fireable from it, and moves to the successor when one is fired. Every
 * configuration it reaches, starting with the initial one, goes through the state space manager,
 * so the current configuration is always the stored instance equal to it.
 */
package plug.simulation.ui.fx;

import java.util.Collection;

import plug.core.ILanguageRuntime;
import plug.statespace.SimpleStateSpaceManager;

public class SimulationController {
	private final ILanguageRuntime runtime;
	private final SimpleStateSpaceManager stateSpace;
	private Object currentConfiguration;

	public SimulationController(ILanguageRuntime runtime, SimpleStateSpaceManager stateSpace) {
		this.runtime=runtime;
		this.stateSpace=stateSpace;
		currentConfiguration=stateSpace.add(runtime.initialConfiguration());
	}

	public Object getCurrentConfiguration() {
		return currentConfiguration;
	}

	/**
	 * Asks the runtime again on each call; the result is not cached.
	 */
	public Collection<?> getFireableTransitions() {
		return runtime.fireableTransitionsFrom(currentConfiguration);
	}

	/**
	 * The transition goes to the runtime unchecked, so callers pass one taken from
	 * getFireableTransitions for the current configuration.
	 */
	public void fire(Object transition) {
		currentConfiguration=stateSpace.add(runtime.fireOneTransition(currentConfiguration,transition));
	}
}
