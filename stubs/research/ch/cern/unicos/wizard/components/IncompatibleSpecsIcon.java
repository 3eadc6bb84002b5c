package research.ch.cern.unicos.wizard.components;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Stand-in for the host wizard framework: the warning icon, one for each name, that the wizard's window shows while
 * the specs changed since a plug-in last ran. It starts hidden.
 */
public class IncompatibleSpecsIcon extends JLabel {

  private static final long serialVersionUID = 1L;

  /** The panel of the window that holds the icons. */
  public static final JPanel ICONS = new JPanel();

  private static final Map<String, IncompatibleSpecsIcon> icons = new HashMap<String, IncompatibleSpecsIcon>();

  private IncompatibleSpecsIcon(String name) {
    super(UIManager.getIcon("OptionPane.warningIcon"));
    setToolTipText(name + ": the instances file changed since the last run");
    setVisible(false);
  }

  public static synchronized IncompatibleSpecsIcon getIncompatibleSpecsIcon(String name) {
    IncompatibleSpecsIcon icon = icons.get(name);
    if (icon == null) {
      icon = new IncompatibleSpecsIcon(name);
      icons.put(name, icon);
      ICONS.add(icon);
      ICONS.revalidate();
    }
    return icon;
  }
}
