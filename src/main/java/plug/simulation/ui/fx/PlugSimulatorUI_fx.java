/*
 * Builds a JavaFX window for opening a model file and showing a simulation of it. start puts a
 * menu bar and toolbar at the top and fills the file chooser's filters from the language module
 * registry. The toolbar's Open button shows that chooser and passes the chosen file to loadModel.
 * loadModel finds the module for the file, builds a runtime, a runtime view and a simulation
 * controller, and puts a SimulationView in the centre of the window. The chooser is created in
 * start and read later by the button handler.
 */
package plug.simulation.ui.fx;

import java.io.File;
import java.util.Map;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.geometry.Orientation;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.ListView;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuBar;
import javafx.scene.control.MenuItem;
import javafx.scene.control.Separator;
import javafx.scene.control.ToolBar;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.VBox;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import plug.core.ILanguageModule;
import plug.core.ILanguageRuntime;
import plug.core.IRuntimeView;
import plug.core.fx.execution.SimulationModule;
import plug.module_loading.LanguageModuleRegistry;
import plug.statespace.SimpleStateSpaceManager;

public class PlugSimulatorUI_fx extends Application  {
	
	BorderPane root;
	FileChooser fileChooser;
	/**
	 * The registry singleton supplies the modules both for the chooser's filters and for finding a
	 * loaded file's language.
	 */
	LanguageModuleRegistry registry=LanguageModuleRegistry.getInstance();
	public static void main(String[] args) {
		launch(args);
	}

	@Override
	public void start(Stage primaryStage) {
		primaryStage.setTitle("OBP Simulator UI");
		root= new BorderPane();
		root.setTop(new VBox(createMenuBar(primaryStage),createToolBar(primaryStage)));
		fileChooser=new FileChooser();
		ObservableList<FileChooser.ExtensionFilter> extensionFilters=fileChooser.getExtensionFilters();
		// Modules with no extensions are skipped, because a JavaFX ExtensionFilter rejects an
		// empty extension list.
		registry.getModules().stream().forEach(module->{
			if(module.getExtensions().length!=0)
				extensionFilters.add(new FileChooser.ExtensionFilter(module.getName(),
						prefixStar(module.getExtensions())));
		});
		primaryStage.setScene(new Scene(root, 800, 600));
		// Platform.exit stops the JavaFX toolkit, and System.exit then ends the JVM even if other
		// non-daemon threads are still running.
		primaryStage.setOnCloseRequest(event->{
			Platform.exit();
			System.exit(0);
		});
		
		// index.jpg is resolved relative to this class's package on the classpath.
		primaryStage.getIcons().add(new Image(getClass().getResource("index.jpg").toExternalForm()));
		primaryStage.show();
	}
	
	/**
	 * Turns each extension into a glob pattern for the filter, so {".txt"} becomes {"*.txt"}. The
	 * output array has the same length as the input.
	 */
	private String[] prefixStar(String[] ext) {
		String []res=new String[ext.length];
		for(int i=0;i<ext.length;i++) {
			res[i]="*"+ext[i];
		}
		return res;
	}
	
	void loadModel(File modelFile) {
		// showOpenDialog returns null when the dialog is cancelled, so nothing is loaded.
		if(modelFile==null) return;
		String modelFileName=modelFile.getName();
		ILanguageModule module=registry.getModuleByExtension(modelFile.toURI());
		Map<String,Object> options=null;
		// The full path is rebuilt from the parent directory and the file name, joined with "/".
		String modelPathName=modelFile.getParent()+"/"+modelFileName;
		ILanguageRuntime runtime=module.getLoader().getRuntime(modelPathName,options);
		IRuntimeView runtimeView=module.getRuntimeView(runtime);
		SimulationModule simulationModule=new SimulationModule();
		// Each load gets a new SimulationModule and SimpleStateSpaceManager, and its view replaces
		// whatever was in the centre before.
		SimulationController simulationController=simulationModule.newExecutionController(runtime,new SimpleStateSpaceManager());
		root.setCenter(new SimulationView(simulationController, runtimeView));

	}
	
	
	
	
	MenuBar createMenuBar(Stage stage) {
		MenuBar menuBar=new MenuBar();
		Platform.runLater(()->menuBar.setUseSystemMenuBar(true));
		Menu menuFile=new Menu("File");
		MenuItem openItem;
		menuFile.getItems().add(openItem=new MenuItem("Open"));
		openItem.setOnAction(event->{
			System.out.println("menu open click!");
		});
		Menu menuEdit=new Menu("Edit");
		Menu menuView=new Menu("View");
		menuBar.getMenus().addAll(menuFile,menuEdit,menuView);
		return menuBar;
	}

	ToolBar createToolBar(Stage stage) {
		Button openButton=new Button("Open");
		openButton.setOnAction(event->{
			// The dialog is owned by the stage and blocks until the user picks a file or cancels.
			File file=fileChooser.showOpenDialog(stage);
			loadModel(file);
		});
		ToolBar toolBar=new ToolBar(
				openButton,
				new Button("Save"),
				new Separator(Orientation.VERTICAL),
				new Button("Restart"),
				new Button("Step back"),
				new Separator(Orientation.VERTICAL),
				new Button("Debug"),
				new Button("Profile")
				);
		
		return toolBar;
	}
	
	VBox createTransitionList() {
		VBox vBox=new VBox();
		// The Step forward icon is loaded by an absolute classpath path, unlike the window icon's
		// relative path.
		ToolBar toolBar=new ToolBar(
				new Button("Step forward",
						new ImageView(
								new Image(getClass().getResourceAsStream("/plug/simulation/ui/icones/forward_nav.gif")))
						),
				new Button("Step randomly"),
				new Button("StepIn")
				);
		vBox.getChildren().add(toolBar);
		ObservableList<String> names = 
			    FXCollections.observableArrayList(
			        "Julia", "Ian", "Sue", "Matthew", "Hannah", "Stephan", "Denise");
		ListView<String> listView=new ListView<String>(names);
		vBox.getChildren().add(listView);
		Label label=new Label("here should be transition details");
		vBox.getChildren().add(label);
		return vBox;
	}
}
