package research.ch.cern.unicos.plugins.reverseengineering;

import java.awt.event.KeyEvent;

import research.ch.cern.unicos.wizard.actions.GenerationActionMap;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;

/**
 * The Class ReverseActionMap is responsible to hold the key bindings for each of the possible plug-ins. Each plug-in may
 * have multiple ActionMap entities in order to allow the key bindings for each supported technology. The definition
 * name space is static.
 */
public class ReverseActionMap extends GenerationActionMap {
  
  /** The Constant serialVersionUID. */
  private static final long serialVersionUID = -3327238345680942288L;

  /** The Constant WINCCOA_REVERSE_ID. */
  public static final String WINCCOA_REVERSE_ID = "WinCCOAReverse";
  
  /** The Constant SIEMENS_REVERSE_ID. */
  public static final String SIEMENS_REVERSE_ID = "SiemensReverse";
  
  /** The Constant SCHNEIDER_REVERSE_ID. */
  public static final String SCHNEIDER_REVERSE_ID = "SchneiderReverse";

  /**
   * Instantiates a new reverse action map.
   */
  private ReverseActionMap() {
    // The keys are the public ID constants, so panels fetch their action by ID; for example,
    // WinCCOADescriptor looks up WINCCOA_REVERSE_ID. Each entry pairs a name, a command and a
    // mnemonic, and Alt-W, Alt-S and Alt-U stay distinct.
    put(WINCCOA_REVERSE_ID, new KeyboardAction("WinCCOA", "WinCCOAReverse", "Alt-W", KeyEvent.VK_W));
    put(SIEMENS_REVERSE_ID, new KeyboardAction("Siemens", "SiemensReverse", "Alt-S", KeyEvent.VK_S));
    put(SCHNEIDER_REVERSE_ID, new KeyboardAction("Schneider", "SchneiderReverse", "Alt-U", KeyEvent.VK_U));
  }
  
  /**
   * Gets an instance of the reverse action map.
   *
   * @return the instance
   */
  public static ReverseActionMap getInstance() {
    // Lazy singleton kept in the inherited myself field: the first call builds the map and later
    // calls return that same object.
    if (null == myself) {
      myself = new ReverseActionMap();
    }
    return (ReverseActionMap) myself;
  }
}
