package research.ch.cern.unicos.wizard.components;

import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * Stand-in for the host wizard framework: a panel of the wizard. Its action, document and item listeners reach the
 * buttons, text fields and combo boxes it holds; its data is valid.
 */
public class WizardPanel extends JPanel {

  private static final long serialVersionUID = 1L;

  public WizardPanel(JComponent... components) {
    for (JComponent component : components) {
      add(component);
    }
  }

  public boolean getDataValid() {
    return true;
  }

  public void addActionListener(ActionListener listener) {
    for (Object component : getComponents()) {
      if (component instanceof AbstractButton) {
        ((AbstractButton) component).addActionListener(listener);
      }
    }
  }

  public void addDocumentListener(DocumentListener listener) {
    for (Object component : getComponents()) {
      if (component instanceof JTextComponent) {
        ((JTextComponent) component).getDocument().addDocumentListener(listener);
      }
    }
  }

  public void addItemListener(ItemListener listener) {
    for (Object component : getComponents()) {
      if (component instanceof JComboBox) {
        ((JComboBox<?>) component).addItemListener(listener);
      }
    }
  }
}
