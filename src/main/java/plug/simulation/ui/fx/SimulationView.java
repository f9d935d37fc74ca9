/*
 * Builds a pane with the current configuration at the top, the fireable transitions as a list in
 * the middle and a step button at the bottom, and takes all of its text from the runtime view.
 * Stepping fires the selected transition through the controller and then redraws everything from
 * the new configuration.
 */
package plug.simulation.ui.fx;

import java.util.ArrayList;
import java.util.List;

import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.layout.BorderPane;

import plug.core.IRuntimeView;

public class SimulationView extends BorderPane {
	public SimulationView(SimulationController controller, IRuntimeView view) {
		Label configuration=new Label();
		ListView<String> transitions=new ListView<>();
		// Holds the transition objects in the same order as the list's text items, so a selected
		// index picks the matching transition.
		List<Object> fireable=new ArrayList<>();
		Runnable refresh=()->{
			configuration.setText(view.getDescription(controller.getCurrentConfiguration()));
			fireable.clear();
			fireable.addAll(controller.getFireableTransitions());
			transitions.getItems().setAll(fireable.stream().map(view::getDescription).toList());
		};
		Button step=new Button("Step forward");
		step.setOnAction(event->{
			int index=transitions.getSelectionModel().getSelectedIndex();
			// With nothing selected the index is -1, and the click does nothing.
			if(index>=0) {
				controller.fire(fireable.get(index));
				refresh.run();
			}
		});
		// Fills the label and the list once, before any click.
		refresh.run();
		setTop(configuration);
		setCenter(transitions);
		setBottom(step);
	}
}
