package research.ch.cern.unicos.wizard.generation;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the host wizard framework: the model of a generation wizard. Every set is reported to the listeners.
 */
public class GenerationModel implements IGenerationModel {

  private final PropertyChangeSupport support = new PropertyChangeSupport(this);

  private final Map<String, Object> properties = Collections.synchronizedMap(new HashMap<String, Object>());

  private final Set<String> pluginIds;

  public GenerationModel(Set<String> pluginIds) {
    this.pluginIds = pluginIds;
    properties.put("applicationPath", "");
  }

  @Override
  public Object get(String property) {
    return properties.get(property);
  }

  @Override
  public void set(String property, Object value) {
    properties.put(property, value);
    support.firePropertyChange(property, null, value);
  }

  @Override
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    support.addPropertyChangeListener(listener);
  }

  @Override
  public Set<String> getPluginIds() {
    return pluginIds;
  }
}
