package research.ch.cern.unicos.core;

import org.springframework.core.io.Resource;

import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Stand-in for the host wizard framework: the core, which holds the technical parameters, the configuration of the
 * application last applied.
 */
public class CoreManager {

  private static final CoreManager technicalParameters = new CoreManager();

  private volatile XMLConfigMapper xmlConfigMapper;

  public static CoreManager getITechnicalParameters() {
    return technicalParameters;
  }

  public void applyConfig(Resource config) {
    try {
      xmlConfigMapper = new XMLConfigMapper(config.getFile());
    } catch (Exception e) {
      throw new IllegalArgumentException(config.getDescription() + ": " + e.getMessage(), e);
    }
  }

  public XMLConfigMapper getXMLConfigMapper() {
    return xmlConfigMapper;
  }
}
