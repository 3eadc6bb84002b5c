package research.ch.cern.unicos.plugins.reverseengineering.descriptors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.components.Component;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * This class describes the application configuration panel.
 * This will allow the user to review and save the configuration of his application.
 * <p>
 * The actual Panel used for representing the GUI is a {@link research.ch.cern.unicos.wizard.components.WizardPanel}
 */
public class AppConfigDescriptor extends GenerationPanelDescriptor implements PropertyChangeListener {
  
  /** The panel identifier. */
  public static final String IDENTIFIER = "APPLICATION_CONFIG_PANEL";
  
  /** The instance of the current configuration file. */
  private XMLConfigMapper config;
  
  /**
   * Instantiates a new generation configuration panel descriptor.
   *
   * @param thePanel The actual panel containing this information
   */
  public AppConfigDescriptor(WizardPanel thePanel) {
    super(IDENTIFIER, thePanel);
    // Only "dataValid" changes reach propertyChange, which keeps Next in step with the panel's
    // validity.
    thePanel.addPropertyChangeListener("dataValid", this);
  }
  
  /**
   * This method will return the next panel of the wizard or a null object if the panel is the last.
   *
   * @return the next panel identifier
   */
  public Object getNextPanelIdentifier() {
    return ReverseSelectionDescriptor.IDENTIFIER;
  }
  
  /**
   * Gets the identifier of the back panel.
   *
   * @return java.lang.Object
   */
  public Object getBackPanelIdentifier() {
    // There is no back panel, and aboutToDisplayPanel also disables the Back button.
    return null;
  }
  
  /**
   * Will disable the back button and will enable the next one if the data is already valid
   * in order to allow to go forward to next panel.
   */
  public void aboutToDisplayPanel() {
    // The mapper is fetched fresh on each display rather than reusing the earlier field value.
    config = Component.getConfigMapper();
    // Disable the back button
    getWizard().setBackButtonEnabled(false);
    // If the data is invalid disable the next button
    getWizard().setNextFinishButtonEnabled(getPanelComponent().getDataValid());
  }
  
  /**
   * This method is invoked prior to hiding the component.
   * This will allow to save the currently displayed configuration.
   */
  public void aboutToHidePanel() {
    // The configuration is saved before the values are read, so the model receives exactly what
    // was written.
    config = Component.getConfigMapper();
    config.saveXML();
    // Read the project and application data
    String projectName = config.getConfigInfoParameter("name");
    String appName = config.getApplicationParameter("GeneralData:ApplicationName");
    String appVersion = config.getConfigInfoParameter("version");
    // Update the model
    getModel().setProjectName(projectName);
    getModel().setApplicationName(appName);
    getModel().setApplicationVersion(appVersion);
    
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    // The listener stays registered while other panels are shown. Events arriving then are ignored
    // so they cannot toggle Next for another panel.
    if (!getWizard().getModel().getCurrentPanelDescriptor().getPanelDescriptorIdentifier().equals(IDENTIFIER)) {
      // If the property change is not for this descriptor return
      return;
    }
    String propertyName = evt.getPropertyName();
    Object propertyValue = evt.getNewValue();
    // GetDataValid() method has changed
    if (propertyName != null && propertyName.equals("dataValid")) {
      // The new value is expected to be a Boolean, and a null value throws on unboxing.
      boolean value = ((Boolean) propertyValue).booleanValue();
      getWizard().setNextFinishButtonEnabled(value);
    }
  }  
}
