package research.ch.cern.unicos.wizard.generation;

import java.awt.event.ActionListener;

/**
 * Stand-in for the host wizard framework: the controller behind the navigation buttons of a window.
 */
public interface IGenerationController extends ActionListener {

  void setWizard(GenerationGUI wizard);
}
