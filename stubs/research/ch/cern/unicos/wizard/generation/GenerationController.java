package research.ch.cern.unicos.wizard.generation;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.GregorianCalendar;
import java.util.logging.Level;

import javax.xml.datatype.DatatypeFactory;

import org.springframework.core.io.FileSystemResource;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.utilities.AbsolutePathBuilder;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * Stand-in for the host wizard framework: the controller of a generation wizard. Back and Next move between the
 * registered panels; Next opens the application in the OPEN_APPLICATION mode and starts the generation before the
 * GENERATE panel; Exit closes the window.
 */
public class GenerationController implements IGenerationController {

  /** The window of the wizard. */
  protected GenerationGUI wizard;

  /** The thread of the running generation. */
  protected Thread m_generationThread;

  /** The listener of the open application. */
  private SpecsChangeListener specsChangeListener;

  @Override
  public void setWizard(GenerationGUI wizard) {
    this.wizard = wizard;
  }

  protected IGenerationModel getModel() {
    return wizard.getModel();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    IGenerationPanelDescriptor current = getModel().getCurrentPanelDescriptor();
    if ("Back".equals(e.getActionCommand())) {
      wizard.setCurrentPanel(current.getBackPanelIdentifier());
    } else if ("Next".equals(e.getActionCommand())) {
      if ("OPEN_APPLICATION".equals(getModel().getWizardMode())) {
        try {
          loadApplication(getModel().getApplicationPath());
        } catch (Exception ex) {
          UABLogger.getLogger("UABLogger").log(Level.SEVERE, "The application cannot be opened: " + ex.getMessage());
          return;
        }
        getModel().setWizardMode("APPLICATION_OPEN");
      }
      if (GenerationPanelDescriptor.GENERATE.equals(current.getNextPanelIdentifier())) {
        generate();
      } else {
        wizard.setCurrentPanel(current.getNextPanelIdentifier());
      }
    } else {
      if (specsChangeListener != null) {
        specsChangeListener.stop();
      }
      wizard.dispose();
    }
  }

  /**
   * Opens the application of the folder and starts watching its specs.
   */
  protected void loadApplication(String projectPath) throws Exception {
    CoreManager.getITechnicalParameters().applyConfig(new FileSystemResource(new File(projectPath, "UnicosApplication.xml")));
    XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    getModel().setApplicationName(config.getApplicationParameter("GeneralData:ApplicationName"));
    if (specsChangeListener != null) {
      specsChangeListener.stop();
    }
    specsChangeListener = getSpecsChangeListener(config);
    specsChangeListener.run();
  }

  protected SpecsChangeListener getSpecsChangeListener(XMLConfigMapper config) {
    return new SpecsChangeListener(config, getModel().getPluginIds());
  }

  /**
   * Starts the generation of the current panel; a plug-in's controller does it.
   */
  protected void generate() {
  }

  protected void setButtonsEnabled(boolean enabled) {
    wizard.setBackButtonEnabled(enabled);
    wizard.setNextFinishButtonEnabled(enabled);
    getModel().set("cancelButtonEnabled", enabled);
  }

  /**
   * Runs the plug-in on a source of the application: it reports the run and records under
   * {@code <pluginId>:Sources:<configId>:GenerationInfo} the instances file it ran on and that file's last change.
   */
  protected void generate(String pluginId, String configId) {
    UABLogger.getLogger("UABLogger").info("Generation of " + pluginId + " from " + configId);
    try {
      XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
      String instancesFile = "GeneralData:InstancesConfigurationFileName";
      GregorianCalendar calendar = new GregorianCalendar();
      calendar.setTimeInMillis(new File(AbsolutePathBuilder.getApplicationPathParameter(instancesFile)).lastModified());
      String generationInfo = pluginId + ":Sources:" + configId + ":GenerationInfo:";
      config.setTechnicalParameter(generationInfo + "InstancesConfigurationFileName", config.getApplicationParameter(instancesFile));
      config.setTechnicalParameter(generationInfo + "InstancesLastModified", DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar).toString());
      config.saveXML();
    } catch (Exception e) {
      UABLogger.getLogger("UABLogger").log(Level.SEVERE, "The generation failed: " + e.getMessage());
    }
  }
}
