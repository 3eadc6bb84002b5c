package research.ch.cern.unicos.userreport;

import java.util.logging.Logger;

/**
 * Stand-in for the host wizard framework: the loggers of the user report.
 */
public class UABLogger {

  public static Logger getLogger(String name) {
    return Logger.getLogger(name);
  }
}
