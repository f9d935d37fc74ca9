/*
 * Drives the simulator window on the JavaFX application thread. One test checks the window title,
 * the model file filter and the menu bar. The other loads a small transition-system model and
 * steps through it. Each test builds its own stage and UI, while the toolkit is started once for
 * the whole class.
 */
package plug.simulation.ui.fx;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.FutureTask;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import org.junit.BeforeClass;
import org.junit.Test;

import plug.module_loading.LanguageModuleRegistry;

public class PlugSimulatorUI_fxTest {
	@BeforeClass
	public static void startToolkit() {
		// Platform.startup may run only once per process, hence the class-level hook. Stages and
		// controls are then created on the thread it starts.
		Platform.startup(()->{});
	}

	/**
	 * Runs the work on the FX thread and blocks until it ends. FutureTask.get rethrows a failed
	 * assertion wrapped in ExecutionException, so the test fails on the JUnit thread rather than
	 * unnoticed on the FX thread.
	 */
	static void onFx(Runnable work) throws Exception {
		FutureTask<Void> task=new FutureTask<>(work,null);
		Platform.runLater(task);
		task.get();
	}

	static PlugSimulatorUI_fx started(Stage stage) {
		PlugSimulatorUI_fx ui=new PlugSimulatorUI_fx();
		ui.start(stage);
		return ui;
	}

	@Test
	public void startBuildsWindowMenuAndFilters() throws Exception {
		onFx(()->{
			Stage stage=new Stage();
			PlugSimulatorUI_fx ui=started(stage);
			assertEquals("OBP Simulator UI",stage.getTitle());
			assertEquals(List.of("*.lts"),ui.fileChooser.getExtensionFilters().get(0).getExtensions());
			// The menu bar is expected to be the first child of the VBox in the root's top region.
			MenuBar menuBar=(MenuBar)((VBox)ui.root.getTop()).getChildren().get(0);
			assertEquals(List.of("File","Edit","View"),menuBar.getMenus().stream().map(Menu::getText).toList());
		});
	}

	@Test
	public void loadModelSimulatesStepByStep() throws Exception {
		File model=File.createTempFile("model",".lts");
		// Gives a to b by go, b to c by left, and b to a by right; a, the first line's source, is
		// the expected start state.
		Files.writeString(model.toPath(),"a go b\n\nb left c\nb right a\n");
		onFx(()->{
			PlugSimulatorUI_fx ui=started(new Stage());
			Node before=ui.root.getCenter();
			// A null file must leave the centre of the window unchanged.
			ui.loadModel(null);
			assertSame(before,ui.root.getCenter());
			ui.loadModel(model);
			SimulationView view=(SimulationView)ui.root.getCenter();
			Label state=(Label)view.getTop();
			ListView<?> transitions=(ListView<?>)view.getCenter();
			Button step=(Button)view.getBottom();
			assertEquals("state a",state.getText());
			assertEquals(List.of("go -> b"),transitions.getItems());
			// No transition is selected yet, so stepping must leave the state at a.
			step.fire();
			assertEquals("state a",state.getText());
			// Selecting go and stepping reaches b, whose two transitions are listed in file order.
			transitions.getSelectionModel().select(0);
			step.fire();
			assertEquals("state b",state.getText());
			assertEquals(List.of("left -> c","right -> a"),transitions.getItems());
		});
		// Runs outside the FX thread: no discovered module may claim a .txt path.
		assertNull(LanguageModuleRegistry.getInstance().getModuleByExtension(new File("model.txt").toURI()));
	}
}
