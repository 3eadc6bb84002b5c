package research.ch.cern.unicos.wizard.generation;

import java.beans.PropertyChangeListener;
import java.util.Set;

import javax.swing.Action;

import research.ch.cern.unicos.wizard.IWizardModel;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * Stand-in for the host wizard framework: the model of a generation wizard, a set of named properties whose changes
 * its window follows.
 */
public interface IGenerationModel extends IWizardModel {

  Object get(String property);

  void set(String property, Object value);

  void addPropertyChangeListener(PropertyChangeListener listener);

  Set<String> getPluginIds();

  default IGenerationPanelDescriptor getCurrentPanelDescriptor() {
    return (IGenerationPanelDescriptor) get("currentPanelDescriptor");
  }

  default String getApplicationPath() {
    return (String) get("applicationPath");
  }

  default void setApplicationPath(String path) {
    set("applicationPath", path);
  }

  default String getApplicationName() {
    return (String) get("applicationName");
  }

  default void setApplicationName(String name) {
    set("applicationName", name);
  }

  default void setProjectName(String name) {
    set("projectName", name);
  }

  default void setApplicationVersion(String version) {
    set("applicationVersion", version);
  }

  default String getWizardMode() {
    return (String) get("wizardMode");
  }

  default void setWizardMode(String mode) {
    set("wizardMode", mode);
  }

  default void setWindowTitle(String title) {
    set("windowTitle", title);
  }

  default void setCancelButtonText(String text) {
    set("cancelButtonText", text);
  }

  default void setNavigationButton2Action(Action action) {
    set("navigationButton2Action", action);
  }

  default void setNavigationButton2Enabled(boolean enabled) {
    set("navigationButton2Enabled", enabled);
  }

  default void setNavigationButton2Visible(boolean visible) {
    set("navigationButton2Visible", visible);
  }
}
