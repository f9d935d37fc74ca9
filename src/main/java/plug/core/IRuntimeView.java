package plug.core;

public interface IRuntimeView {
	/** The text shown for a configuration or a transition. */
	String getDescription(Object element);
}
