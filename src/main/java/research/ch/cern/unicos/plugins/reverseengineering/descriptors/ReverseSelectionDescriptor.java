package research.ch.cern.unicos.plugins.reverseengineering.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The Class ReverseSelectionDescriptor.
 *
 */
public class ReverseSelectionDescriptor extends GenerationPanelDescriptor implements ActionListener {

  /** The panel identifier required by a panel descriptor. */
  public static final String IDENTIFIER = "SIEMENS_GENERATOR_SELECTION_PANEL";

  /** The next panel identifier. */
  private String nextPanelIdentifier = "";

  /**
   * Instantiates a new Selection panel descriptor
   *
   * @param thePanel The actual panel ({@link research.ch.cern.unicos.wizard.components.WizardPanel}) containing the GUI
   */
  public ReverseSelectionDescriptor(WizardPanel thePanel) {
    super(IDENTIFIER, thePanel);
    // Each button's action command is taken as the identifier of the next panel.
    thePanel.addActionListener(this);
  }

  /**
   * This method will return the next panel of the wizard or a null object if the panel is the last
   */
  public Object getNextPanelIdentifier() {
    // Before any button is pressed the identifier is empty, so there is no next panel.
    if (nextPanelIdentifier != null && !nextPanelIdentifier.equals("")) {
      return nextPanelIdentifier;
    }
    return null;
  }

  public Object getBackPanelIdentifier() {
    return AppConfigDescriptor.IDENTIFIER;
  }

  /**
   * This method is called by the button actions only.
   * 
   * @param e the event described by {@link ActionEvent}
   */
  @Override
  public void actionPerformed(ActionEvent e) {
    // The action command must equal a registered panel identifier, for example WinCCOAReverse for
    // WinCCOADescriptor.
    setNextPanelIdentifier(e.getActionCommand());
  }

  /**
   * Will set the next panel to be displayed and will make the next button available for navigation
   * 
   * @param id the identifier for the next panel
   */
  private void setNextPanelIdentifier(String id) {
    nextPanelIdentifier = id;
    // Next is enabled on any button action, whatever the command is.
    getWizard().setNextFinishButtonEnabled(true);
  }

}
