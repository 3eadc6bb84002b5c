package research.ch.cern.unicos.wizard;

import javax.swing.SwingUtilities;

import research.ch.cern.unicos.plugins.reverseengineering.Wizard;

/**
 * Stand-in for the host wizard framework: starts the reverse engineering wizard as the host does, showing its window
 * at the initial panel.
 */
public class Launcher {

  public static void main(String[] args) {
    SwingUtilities.invokeLater(() -> {
      Wizard wizard = new Wizard();
      wizard.getWizardGUI().setCurrentPanel(wizard.getInitialPanelIdentifier());
      wizard.getWizardGUI().setVisible(true);
    });
  }
}
