package research.ch.cern.unicos.plugins.reverseengineering;

import java.util.logging.Level;

import javax.swing.JButton;
import javax.swing.JTextField;

import research.ch.cern.unicos.plugins.reverseengineering.descriptors.AppConfigDescriptor;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.IntroductionPanelDescriptor;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.ReverseSelectionDescriptor;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.WinCCOADescriptor;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.userreport.UserReportGenerator;
import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.generation.AGenerationWizard;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.GenerationModel;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * The Class Wizard represents the actual wizard for the Reverse Engineering, containing all the required objects such as:
 * GUI, Model, Controller and their overloading.
 *
 * This class will instantiate all the required objects directly to the Generation Wizard,
 * delegating the instantiation of the plug-in specific objects to the abstract methods defined.
 */
public class Wizard extends AGenerationWizard {
  
  /** The unique identifier for the current plugin */
  private final String pluginId = "reverse-engineering-wizard";
  
  /** The GUI for the generation wizard. */
  private GenerationGUI wizardGUI;
  
  /** The model for the generation wizard. */
  private IGenerationModel model;
  
  /** The controller for the generation wizard. */
  private IGenerationController controller;
  
  /**
   * Instantiates a new generator.
   */
  public Wizard() {
    // Any failure is logged and swallowed, so fields not yet assigned stay null and their getters
    // return null.
    try {
      // Establish the ActionMap bindings for this plug-in
      ReverseActionMap.getInstance();
      // Ignore the resource compatibility check
      super.checkResourcesCompatibility = false;
      // create MVC (Model View Controller)
      model = new GenerationModel(super.getPluginsSet());
      // The model and controller are created first because the GUI constructor takes both.
      controller = new ReverseController();
      // The wizard window is 600 wide and 650 high.
      wizardGUI = new ReverseGUI(model, controller, 600, 650);
      // Register the panels: the application folder, its configuration, the choice of the source (WinCCOA, the one
      // reverse type with a panel) and the WinCCOA source.
      wizardGUI.registerWizardPanel(new IntroductionPanelDescriptor(new WizardPanel(new JTextField(40))));
      wizardGUI.registerWizardPanel(new AppConfigDescriptor(new WizardPanel()));
      wizardGUI.registerWizardPanel(new ReverseSelectionDescriptor(new WizardPanel(
          new JButton(ReverseActionMap.getInstance().get(ReverseActionMap.WINCCOA_REVERSE_ID)))));
      wizardGUI.registerWizardPanel(new WinCCOADescriptor(new WizardPanel()));
      // This is the title before any application is loaded, and ReverseController.loadApplication
      // replaces it.
      model.setWindowTitle("Rev # Wizard" + getVersionId());
    } catch (Exception e) {
      // getId works even when construction failed, because pluginId is a field initializer that
      // runs before the constructor body.
      UABLogger.getLogger("UABLogger").log(Level.SEVERE, "Exception initializing the " + getId() + " plug-in: " + e.getMessage(), UserReportGenerator.type.PROGRAM);
      e.printStackTrace();
    }
  }
  
  /**
   * Gets the GUI for the current wizard.
   *
   * @return the wizard's GUI.
   */
  public IWizardGUI getWizardGUI() {
    return wizardGUI;
  }


  public IWizardModel getWizardModel() {
    return model;
  }

  
  
  /**
   * Gets the controller for the current wizard
   *
   * @return the wizard's controller
   */
  protected IGenerationController getWizardController() {
    return controller;
  }

  
  /**
   * Returns the identifier of the first panel of the wizard.
   *
   * @return the identifier of the first panel
   */
  public Object getInitialPanelIdentifier() {
    // Panel order is Introduction, then AppConfig, then ReverseSelection, then the chosen reverse
    // panel, then GENERATE.
    return IntroductionPanelDescriptor.IDENTIFIER;
  }

  public String getId() {
    return pluginId;
  }
}
