package research.ch.cern.unicos.wizard.components;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Stand-in for the host wizard framework: gives the wizard's components the applied configuration.
 */
public class Component {

  public static XMLConfigMapper getConfigMapper() {
    return CoreManager.getITechnicalParameters().getXMLConfigMapper();
  }
}
