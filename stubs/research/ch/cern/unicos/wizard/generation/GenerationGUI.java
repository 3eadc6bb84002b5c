package research.ch.cern.unicos.wizard.generation;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * Stand-in for the host wizard framework: the window of a generation wizard. It shows the registered panels one at a
 * time, above the specs icons and the navigation buttons (Back, the panel's own button, Next and Exit), and follows
 * its model.
 */
public class GenerationGUI extends JFrame implements IWizardGUI, PropertyChangeListener {

  private static final long serialVersionUID = 1L;

  /** The icon of the window. */
  public static ImageIcon WIZARD_ICON;

  /** The text of the exit button. */
  public static final String EXIT_TEXT = "Exit";

  protected JButton navigationButton1;

  protected JButton navigationButton2;

  protected JButton navigationButton3;

  protected JButton navigationButton4;

  private final IGenerationModel model;

  private final CardLayout cardLayout = new CardLayout();

  private final JPanel cards = new JPanel(cardLayout);

  private final Map<Object, GenerationPanelDescriptor> panels = new HashMap<Object, GenerationPanelDescriptor>();

  public GenerationGUI(IGenerationModel model, IGenerationController controller, int width, int height) {
    this.model = model;
    controller.setWizard(this);
    initComponents();
    navigationButton1.setActionCommand("Back");
    navigationButton3.setActionCommand("Next");
    navigationButton4.setActionCommand("Exit");
    navigationButton1.addActionListener(controller);
    navigationButton3.addActionListener(controller);
    navigationButton4.addActionListener(controller);
    model.addPropertyChangeListener(this);
    if (WIZARD_ICON != null) {
      setIconImage(WIZARD_ICON.getImage());
    }
    setSize(width, height);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
  }

  protected void initComponents() {
    navigationButton1 = new JButton("< Back");
    navigationButton2 = new JButton();
    navigationButton3 = new JButton("Next >");
    navigationButton4 = new JButton(EXIT_TEXT);
    navigationButton2.setVisible(false);
    JPanel buttons = new JPanel();
    buttons.add(navigationButton1);
    buttons.add(navigationButton2);
    buttons.add(navigationButton3);
    buttons.add(navigationButton4);
    JPanel south = new JPanel(new BorderLayout());
    south.add(IncompatibleSpecsIcon.ICONS, BorderLayout.WEST);
    south.add(buttons, BorderLayout.EAST);
    add(cards, BorderLayout.CENTER);
    add(south, BorderLayout.SOUTH);
  }

  public IGenerationModel getModel() {
    return model;
  }

  public void registerWizardPanel(GenerationPanelDescriptor descriptor) {
    descriptor.setWizard(this);
    panels.put(descriptor.getPanelDescriptorIdentifier(), descriptor);
    cards.add(descriptor.getPanelComponent(), descriptor.getPanelDescriptorIdentifier().toString());
  }

  /**
   * Hides the current panel and shows the registered one, with Back and Next enabled where the panel names a back and
   * a next panel, until the panel sets them itself.
   */
  @Override
  public void setCurrentPanel(Object identifier) {
    IGenerationPanelDescriptor next = panels.get(identifier);
    if (next == null) {
      return;
    }
    if (model.getCurrentPanelDescriptor() != null) {
      model.getCurrentPanelDescriptor().aboutToHidePanel();
    }
    model.set("currentPanelDescriptor", next);
    cardLayout.show(cards, identifier.toString());
    setBackButtonEnabled(next.getBackPanelIdentifier() != null);
    setNextFinishButtonEnabled(next.getNextPanelIdentifier() != null);
    model.setNavigationButton2Visible(false);
    next.aboutToDisplayPanel();
  }

  public void setBackButtonEnabled(boolean enabled) {
    model.set("backButtonEnabled", enabled);
  }

  public void setNextFinishButtonEnabled(boolean enabled) {
    model.set("nextFinishButtonEnabled", enabled);
  }

  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    Object value = evt.getNewValue();
    switch (evt.getPropertyName()) {
      case "windowTitle":
        setTitle((String) value);
        break;
      case "backButtonEnabled":
        navigationButton1.setEnabled((Boolean) value);
        break;
      case "navigationButton2Action":
        navigationButton2.setAction((Action) value);
        break;
      case "navigationButton2Enabled":
        navigationButton2.setEnabled((Boolean) value);
        break;
      case "navigationButton2Visible":
        navigationButton2.setVisible((Boolean) value);
        break;
      case "nextFinishButtonEnabled":
        navigationButton3.setEnabled((Boolean) value);
        break;
      case "cancelButtonEnabled":
        navigationButton4.setEnabled((Boolean) value);
        break;
      case "cancelButtonText":
        navigationButton4.setText((String) value);
        break;
      default:
        break;
    }
  }
}
