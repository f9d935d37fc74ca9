/*
 * Keeps one process-wide list of language modules, found once through ServiceLoader when the class
 * initializes. It picks a module for a model file by matching the end of the file's path against
 * each module's extensions.
 */
package plug.module_loading;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import plug.core.ILanguageModule;

public class LanguageModuleRegistry {
	private static final LanguageModuleRegistry instance=new LanguageModuleRegistry();
	private final List<ILanguageModule> modules=new ArrayList<>();

	private LanguageModuleRegistry() {
		ServiceLoader.load(ILanguageModule.class).forEach(modules::add);
	}

	public static LanguageModuleRegistry getInstance() {
		return instance;
	}

	/**
	 * The list itself is returned, so any change a caller makes affects every later lookup.
	 */
	public List<ILanguageModule> getModules() {
		return modules;
	}

	/**
	 * Returns the first module, in discovery order, that has an extension the URI path ends with,
	 * or null when none does. The match is case-sensitive, so ".lts" matches "/m/model.lts" but
	 * not "/m/model.LTS".
	 */
	public ILanguageModule getModuleByExtension(URI uri) {
		return modules.stream().filter(module->Arrays.stream(module.getExtensions()).anyMatch(uri.getPath()::endsWith))
				.findFirst().orElse(null);
	}
}
