package research.ch.cern.unicos.wizard.actions;

import javax.swing.ActionMap;

/**
 * Stand-in for the host wizard framework: the key bindings of a plug-in, kept in one instance.
 */
public class GenerationActionMap extends ActionMap {

  private static final long serialVersionUID = 1L;

  /** The one instance of the map. */
  protected static GenerationActionMap myself;
}
