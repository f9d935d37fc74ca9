/*
 * Creates a simulation controller that drives the given runtime and records each configuration it
 * reaches in the shared state space.
 */
package plug.core.fx.execution;

import plug.core.ILanguageRuntime;
import plug.simulation.ui.fx.SimulationController;
import plug.statespace.SimpleStateSpaceManager;

public class SimulationModule {
	public SimulationController newExecutionController(ILanguageRuntime runtime, SimpleStateSpaceManager stateSpace) {
		return new SimulationController(runtime,stateSpace);
	}
}
