package research.ch.cern.unicos.wizard.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * Stand-in for the host wizard framework: the base of the panel descriptors, joined to its window when registered.
 * A panel with no plug-in generates nothing.
 */
public abstract class GenerationPanelDescriptor implements IGenerationPanelDescriptor {

  /** The identifier that starts the generation in place of a next panel. */
  public static final String GENERATE = "GENERATE";

  private final Object identifier;

  private final WizardPanel panel;

  private GenerationGUI wizard;

  public GenerationPanelDescriptor(Object identifier, WizardPanel panel) {
    this.identifier = identifier;
    this.panel = panel;
  }

  @Override
  public Object getPanelDescriptorIdentifier() {
    return identifier;
  }

  public WizardPanel getPanelComponent() {
    return panel;
  }

  public GenerationGUI getWizard() {
    return wizard;
  }

  public void setWizard(GenerationGUI wizard) {
    this.wizard = wizard;
  }

  public IGenerationModel getModel() {
    return wizard.getModel();
  }

  @Override
  public String getPluginId() {
    return "";
  }

  @Override
  public void aboutToDisplayPanel() {
  }

  @Override
  public void aboutToHidePanel() {
  }
}
