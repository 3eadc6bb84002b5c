package research.ch.cern.unicos.plugins.reverseengineering;

import java.awt.Dimension;
import java.io.IOException;
import java.util.MissingResourceException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.springframework.core.io.ClassPathResource;

import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * This is the GUI class for the generation wizards. It contains the navigation buttons for the wizard.
 */
public class ReverseGUI extends GenerationGUI {
  
  /** The WinCCOA icon. */
  public static Icon WINCCOA_ICON;
  
  /** Loads the wizard icon. */
  static {
    // Runs once at class load and sets the inherited WIZARD_ICON. On a missing resource or an I/O
    // error it only prints, and WIZARD_ICON keeps its previous value.
    try {
      WIZARD_ICON = new ImageIcon(new ClassPathResource("/research/ch/cern/unicos/gui/icons/rev.png").getURL());
    } catch (MissingResourceException mre) {
      System.out.println(mre);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Instantiates a new generator gui.
   *
   * @param model The model of the generation wizard.
   * @param controller The controller of the generator
   * @param width The Width of the generation wizard.
   * @param height The height of the generation wizard.
   * @throws IOException Signals that an I/O exception has occurred.
   */
  public ReverseGUI(IGenerationModel model, IGenerationController controller, int width, int height) throws IOException {
    super(model, controller, width, height);
  }

  /**
   * Sets the size of the navigation buttons.
   */
  @Override
  protected void initComponents() {
    // The superclass creates the navigation buttons, so it must run before their sizes are set.
    // All four buttons get the same 90x23 preferred size.
    super.initComponents();
    navigationButton1.setPreferredSize(new Dimension(90, 23));
    navigationButton2.setPreferredSize(new Dimension(90, 23));
    navigationButton3.setPreferredSize(new Dimension(90, 23));
    navigationButton4.setPreferredSize(new Dimension(90, 23));
  }
}
