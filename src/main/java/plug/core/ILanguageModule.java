/*
 * Supplies a language's name, file extensions, loader and runtime view.
 */
package plug.core;

public interface ILanguageModule {
	String getName();
	String[] getExtensions();
	ILanguageLoader getLoader();
	IRuntimeView getRuntimeView(ILanguageRuntime runtime);
}
