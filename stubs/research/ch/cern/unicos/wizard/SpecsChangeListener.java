package research.ch.cern.unicos.wizard;

import java.util.Set;

import research.ch.cern.unicos.utilities.XMLConfigMapper;

/**
 * Stand-in for the host wizard framework: the base of the listeners that watch an application's specs in a thread of
 * their own, which run() starts and stop() interrupts.
 */
public class SpecsChangeListener {

  /** The thread of the listener. */
  protected Thread thread;

  public SpecsChangeListener(XMLConfigMapper config, Set<String> plugins) {
  }

  public void run() {
  }

  public void stop() {
    if (thread != null) {
      thread.interrupt();
    }
  }
}
