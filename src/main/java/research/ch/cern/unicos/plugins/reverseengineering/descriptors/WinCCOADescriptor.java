package research.ch.cern.unicos.plugins.reverseengineering.descriptors;

import research.ch.cern.unicos.plugins.reverseengineering.ReverseActionMap;
import research.ch.cern.unicos.wizard.components.WizardPanel;

/**
 * This class is generating the panel to enable the reverse engineering from WinCCOA.
 */
public class WinCCOADescriptor extends ReversePanelDescriptor {
  
  /** The panel identifier. */
  public static String IDENTIFIER = ReverseActionMap.WINCCOA_REVERSE_ID;
  
  /** The reverse identifier of this panel. */
  private final String EXT_CONFIG_NAME = "WinCCOA";
  
  /**
   * Instantiates a new WinCCOA descriptor.
   *
   * @param thePanel the panel
   */
  public WinCCOADescriptor(WizardPanel thePanel) {
    // IDENTIFIER equals the action-map key WinCCOAReverse, so a selection action with that command
    // leads to this panel.
    super(IDENTIFIER, thePanel);
  }
  
  /**
   * {@inheritDoc} 
   */
  public Object getNextPanelIdentifier() {
    // Next goes straight to the generation step.
    return GENERATE;
  }
  
  /**
   * {@inheritDoc} 
   */
  public Object getBackPanelIdentifier() {
    return ReverseSelectionDescriptor.IDENTIFIER;
  }
  
  /**
   * {@inheritDoc} 
   */
  @Override
  public String getPluginId() {
    // ReverseController generates only when this value is non-empty. The reverse ID "WinCCOA"
    // matches the type that ReverseSpecsChangeListener polls.
    return "ReverseEngineering";
  }
  
  /**
   * {@inheritDoc} 
   */
  @Override
  public String getReverseId() {
    return EXT_CONFIG_NAME;
  }
  
  /**
   * This method is called prior to showing the component.
   */
  public void aboutToDisplayPanel() {
    ReverseActionMap actionMap = ReverseActionMap.getInstance();
    // Navigation button 2 is bound to the WinCCOA action and shown, but it starts out disabled.
    getModel().setNavigationButton2Action(actionMap.get(ReverseActionMap.WINCCOA_REVERSE_ID));
    getModel().setNavigationButton2Enabled(false);
    getModel().setNavigationButton2Visible(true);
  }

}
