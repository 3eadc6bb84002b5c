package research.ch.cern.unicos.wizard.descriptors;

/**
 * Stand-in for the host wizard framework: a panel of a generation wizard as its window and controller see it.
 */
public interface IGenerationPanelDescriptor {

  Object getPanelDescriptorIdentifier();

  Object getNextPanelIdentifier();

  Object getBackPanelIdentifier();

  void aboutToDisplayPanel();

  void aboutToHidePanel();

  String getPluginId();
}
