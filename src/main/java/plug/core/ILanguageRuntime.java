/*
 * Gives a start configuration, lists the transitions fireable from a configuration, and fires one
 * to get the next configuration.
 */
package plug.core;

import java.util.Collection;

public interface ILanguageRuntime {
	Object initialConfiguration();
	Collection<?> fireableTransitionsFrom(Object configuration);
	Object fireOneTransition(Object configuration, Object transition);
}
