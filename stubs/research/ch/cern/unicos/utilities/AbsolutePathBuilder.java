package research.ch.cern.unicos.utilities;

import java.io.File;

import research.ch.cern.unicos.core.CoreManager;

/**
 * Stand-in for the host wizard framework: resolves a file that the application names against the application folder.
 */
public class AbsolutePathBuilder {

  public static String getApplicationPathParameter(String key) {
    XMLConfigMapper config = CoreManager.getITechnicalParameters().getXMLConfigMapper();
    File file = new File(config.getApplicationParameter(key));
    return file.isAbsolute() ? file.getPath() : new File(config.getFile().getAbsoluteFile().getParentFile(), file.getPath()).getPath();
  }
}
