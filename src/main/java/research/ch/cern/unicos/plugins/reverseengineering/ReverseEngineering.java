package research.ch.cern.unicos.plugins.reverseengineering;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * The Class ReverseEngineering is the reverse engineering plug-in. It keeps its entries in the configuration file of
 * the application.
 */
public class ReverseEngineering {

  /** The reverse types supported by the plug-in. */
  private static final String[] REVERSE_TYPES = {"WinCCOA"};

  /** The entries kept for each reverse type. */
  private static final String[] GENERATION_INFO = {"InstancesConfigurationFileName", "InstancesLastModified"};

  /** The instance of the plug-in. */
  private static ReverseEngineering myself;

  /**
   * Instantiates the reverse engineering plug-in.
   */
  private ReverseEngineering() {
  }

  /**
   * Gets the instance of the plug-in.
   *
   * @return the instance
   */
  public static ReverseEngineering getPluginManager() {
    if (null == myself) {
      myself = new ReverseEngineering();
    }
    return myself;
  }

  /**
   * Adds to the applied configuration the generation info of each reverse type that it lacks, left empty until a
   * reverse engineering runs, and saves the configuration file.
   */
  public void updateUnicosApplicationFile() {
    XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    for (String reverseType : REVERSE_TYPES) {
      for (String entry : GENERATION_INFO) {
        String key = "ReverseEngineering:Sources:" + reverseType + ":GenerationInfo:" + entry;
        if (config.getTechnicalParameter(key) == null) {
          config.setTechnicalParameter(key, "");
        }
      }
    }
    config.saveXML();
  }
}
