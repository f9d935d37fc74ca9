package plug.statespace;

import java.util.HashMap;
import java.util.Map;

public class SimpleStateSpaceManager {
	private final Map<Object,Object> configurations=new HashMap<>();

	/** Returns the known configuration equal to this one, storing this one when it is new. */
	public Object add(Object configuration) {
		return configurations.computeIfAbsent(configuration,known->known);
	}
}
