package research.ch.cern.unicos.wizard.generation;

import java.util.HashSet;
import java.util.Set;

import research.ch.cern.unicos.wizard.AWizard;

/**
 * Stand-in for the host wizard framework: the base of the generation wizards.
 */
public abstract class AGenerationWizard extends AWizard {

  /** Whether the framework checks the plug-in's resources. */
  protected boolean checkResourcesCompatibility = true;

  /** The identifiers of the plug-ins loaded by the framework. */
  private final Set<String> pluginsSet = new HashSet<String>();

  protected Set<String> getPluginsSet() {
    return pluginsSet;
  }
}
