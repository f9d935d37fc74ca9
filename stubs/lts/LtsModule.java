// Stand-in language module (real modules are separate programs): a labelled transition system,
// one transition a line, "source label target"; a state is a String, a transition its line's String[].
package lts;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import plug.core.ILanguageLoader;
import plug.core.ILanguageModule;
import plug.core.ILanguageRuntime;
import plug.core.IRuntimeView;

public class LtsModule implements ILanguageModule {
	public String getName() {
		return "Labelled transition system";
	}

	public String[] getExtensions() {
		return new String[]{".lts"};
	}

	public ILanguageLoader getLoader() {
		return (modelPathName,options)->{
			try {
				return new LtsRuntime(Files.readAllLines(Path.of(modelPathName)).stream().filter(line->!line.isBlank())
						.map(line->line.trim().split("\\s+")).toList());
			} catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		};
	}

	public IRuntimeView getRuntimeView(ILanguageRuntime runtime) {
		return element->element instanceof String[] t?t[1]+" -> "+t[2]:"state "+element;
	}

	record LtsRuntime(List<String[]> transitions) implements ILanguageRuntime {
		public Object initialConfiguration() {
			return transitions.get(0)[0];
		}

		public Collection<?> fireableTransitionsFrom(Object configuration) {
			return transitions.stream().filter(t->t[0].equals(configuration)).toList();
		}

		public Object fireOneTransition(Object configuration, Object transition) {
			return ((String[])transition)[2];
		}
	}
}
