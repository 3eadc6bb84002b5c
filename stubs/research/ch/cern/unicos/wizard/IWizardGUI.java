package research.ch.cern.unicos.wizard;

/**
 * Stand-in for the host wizard framework: the window of a wizard.
 */
public interface IWizardGUI {

  void setCurrentPanel(Object identifier);

  void setVisible(boolean visible);
}
