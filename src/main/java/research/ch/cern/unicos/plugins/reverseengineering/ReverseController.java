package research.ch.cern.unicos.plugins.reverseengineering;

import java.io.File;

import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.IReversePanelDescriptor;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.generation.GenerationController;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;

/**
 * This class is the controller of the reverse engineering wizard. It starts the reverse engineering of the selected
 * panel in a separate thread and keeps the window title up to date with the loaded application.
 */
public class ReverseController extends GenerationController {
  
  /**
   * Starts the generation process within the UABWizard.
   */
  protected void generate() {
    // The current panel must implement IReversePanelDescriptor or this cast throws
    // ClassCastException.
    IReversePanelDescriptor descriptor = (IReversePanelDescriptor) getModel().getCurrentPanelDescriptor();
    final String pluginId = descriptor.getPluginId();
    final String configId = descriptor.getReverseId();
    // A null or empty plugin ID returns without starting any thread, so nothing is generated.
    if (pluginId == null || pluginId.equals("")) {
      return;
    }
    // Spawn a new thread to do the work
    // Generation runs off the calling thread, and the anonymous Runnable can capture only final
    // locals, hence the final pluginId and configId.
    m_generationThread = new Thread(new Runnable() {
      @Override
      public void run() {
        // Disable the back/next/finish/cancel buttons
        setButtonsEnabled(false);
        // The Cancel label is shown only while generation runs, and EXIT_TEXT is restored after it
        // returns.
        wizard.getModel().setCancelButtonText(" Cancel ");
        generate(pluginId, configId);
        // Enable the buttons again
        wizard.getModel().setCancelButtonText(GenerationGUI.EXIT_TEXT);
        setButtonsEnabled(true);
      }
    }, "WizardThread");
    m_generationThread.start();
  }
  
  /**
   * Loads the application.
   *
   * @param projectPath The path of the application
   * @throws Exception If an error occurs while loading the XML file.
   */
  @Override
  protected void loadApplication(String projectPath) throws Exception {
    // The plugin updates the application file before the superclass loads the application from
    // that path.
    checkPluginConfig();
    super.loadApplication(projectPath);
    // The title reads "Rev # <application name> # Wizard <version>" and is set only after loading,
    // once the application name is known.
    getModel().setWindowTitle("Rev # " + getModel().getApplicationName() + " # Wizard " + AWizard.getWizardManager().getVersionId());
    UserReportGenerator.getInstance().setFrameTitle("Rev # " + getModel().getApplicationName());
  }

  /**
   * Applies the configuration of the application and lets the plugin update the configuration file.
   */
  private void checkPluginConfig() {
    String projectPath = getModel().getApplicationPath();
    // For example, a project path /p gives /p/UnicosApplication.xml where the separator is a
    // slash.
    String applicationFilePath = projectPath + File.separator + "UnicosApplication.xml";
    Resource configResource = new FileSystemResource(applicationFilePath);
    CoreManager.getITechnicalParameters().applyConfig(configResource);
    
    ReverseEngineering.getPluginManager().updateUnicosApplicationFile();
  }
  
  /**
   * Gets the SpecsChangeListener instance for checking the modifications of the "instances" file of the application.
   *
   * @param config the config
   * @return the SpecsChangeListener
   */
  protected SpecsChangeListener getSpecsChangeListener(XMLConfigMapper config) {
    // Each call builds a new listener from the given config and the model's plugin IDs.
    return new ReverseSpecsChangeListener(config, getModel().getPluginIds());
  }
}
