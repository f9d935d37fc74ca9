/*
 * Turns a model path and an option map into a runtime that can be executed.
 */
package plug.core;

import java.util.Map;

public interface ILanguageLoader {
	ILanguageRuntime getRuntime(String modelPathName, Map<String,Object> options);
}
