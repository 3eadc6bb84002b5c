/*
 * Tests drive the reverse engineering wizard by sending Back, Next and Exit commands to its
 * controller, as its buttons would, on a temporary application folder holding a written
 * UnicosApplication.xml and a one-row instances.csv. Each test builds a fresh Wizard, shows its
 * initial panel and ends by pressing Exit. Assertions read named properties of the wizard model,
 * the applied configuration, or the application file reread from disk. Tests that start a reverse
 * run wait for the thread named "WizardThread" before asserting.
 */
package research.ch.cern.unicos.plugins.reverseengineering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.AppConfigDescriptor;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.IntroductionPanelDescriptor;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.ReversePanelDescriptor;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.ReverseSelectionDescriptor;
import research.ch.cern.unicos.plugins.reverseengineering.descriptors.WinCCOADescriptor;
import research.ch.cern.unicos.userreport.UABLogger;
import research.ch.cern.unicos.utilities.XMLConfigMapper;
import research.ch.cern.unicos.wizard.AWizard;
import research.ch.cern.unicos.wizard.SpecsChangeListener;
import research.ch.cern.unicos.wizard.components.IncompatibleSpecsIcon;
import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * Walks the wizard as the host runs it, on an application folder made for each test.
 */
public class WizardTest {

  /**
   * Path prefix under which a WinCCOA run records its instances file and that file's last change;
   * tests append the entry name.
   */
  private static final String GENERATION_INFO = "ReverseEngineering:Sources:WinCCOA:GenerationInfo:";

  /**
   * Gives each test a new folder, deleted afterwards, so files written by one test never reach
   * another.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private File application;

  private Wizard wizard;

  private IGenerationModel model;

  @Before
  public void setUp() throws Exception {
    application = folder.newFolder("application");
    // TechnicalParameters starts empty, so no generation info exists until opening or a run adds
    // it.
    writeApplicationFile("");
    // This is the file that GeneralData:InstancesConfigurationFileName names; a run records its
    // name and last-modified time.
    Files.writeString(new File(application, "instances.csv").toPath(), "Name\nTT101\n");
    wizard = new Wizard();
    model = (IGenerationModel) wizard.getWizardModel();
    // Shows the initial panel before any command is sent, as the launcher does.
    wizard.getWizardGUI().setCurrentPanel(wizard.getInitialPanelIdentifier());
  }

  @After
  public void tearDown() {
    // Exit is the command of the window's fourth button.
    press("Exit");
  }

  /**
   * The argument is placed verbatim inside TechnicalParameters, so it must be empty or well-formed
   * XML; the rest gives name Project, version 2.1, application Plant and instances file
   * instances.csv.
   */
  private void writeApplicationFile(String technicalParameters) throws Exception {
    Files.writeString(new File(application, "UnicosApplication.xml").toPath(), "<UnicosApplication>"
        + "<ConfigInfo><name>Project</name><version>2.1</version></ConfigInfo><ApplicationParameters><GeneralData>"
        + "<ApplicationName>Plant</ApplicationName><InstancesConfigurationFileName>instances.csv</InstancesConfigurationFileName>"
        + "</GeneralData></ApplicationParameters><TechnicalParameters>" + technicalParameters
        + "</TechnicalParameters></UnicosApplication>");
  }

  private void press(String command) {
    // Calls the controller directly with the same command a button sends, so the window need not
    // be shown.
    wizard.getWizardController().actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command));
  }

  private WizardPanel currentPanel() {
    // Tests pick children of this panel by index, so they rely on the panel's child order: the
    // text field first on the introduction, the WinCCOA button first on the selection panel.
    return ((GenerationPanelDescriptor) model.getCurrentPanelDescriptor()).getPanelComponent();
  }

  private Object currentPanelIdentifier() {
    return model.getCurrentPanelDescriptor().getPanelDescriptorIdentifier();
  }

  /** Types the application folder and opens it, which shows the configuration panel. */
  private void open() {
    ((JTextField) currentPanel().getComponent(0)).setText(application.getPath());
    // The first Next opens the application from the typed folder and moves to the configuration
    // panel, as the opening test checks.
    press("Next");
  }

  /** Opens the application and goes on to the WinCCOA panel. */
  private void openWinCCOAPanel() {
    open();
    // Goes to the reverse selection panel, which has no next panel until a source is chosen.
    press("Next");
    ((JButton) currentPanel().getComponent(0)).doClick();
    // The click set the selection panel's next panel, so this Next reaches the WinCCOA panel.
    press("Next");
  }

  private static void joinWizardThread() throws InterruptedException {
    // Finds the generation thread by name and waits up to 5 s; if it already ended or never
    // started, nothing matches and the method returns at once.
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      if (thread.getName().equals("WizardThread")) {
        thread.join(5000);
      }
    }
  }

  /**
   * Counts buttons of exactly this preferred size anywhere below the container.
   */
  private static int countButtons(Container container, Dimension size) {
    int count = 0;
    for (java.awt.Component component : container.getComponents()) {
      if (component instanceof JButton && component.getPreferredSize().equals(size)) {
        count++;
      }
      // Recurses into every child; the cast holds for Swing components, which all extend
      // Container.
      count += countButtons((Container) component, size);
    }
    return count;
  }

  private static void awaitIcon(IncompatibleSpecsIcon icon, boolean visible) throws InterruptedException {
    // The listener changes visibility from its own thread, so this polls every 100 ms, up to 50
    // times (about 5 s), then asserts the last state seen.
    for (int i = 0; i < 50 && icon.isVisible() != visible; i++) {
      Thread.sleep(100);
    }
    assertEquals(visible, icon.isVisible());
  }

  @Test
  public void startTitlesTheWindowAndShowsTheIntroduction() {
    JFrame window = (JFrame) wizard.getWizardGUI();
    // With no application open the version follows "Wizard" with no space; after opening, the
    // title adds the application name and a space.
    assertEquals("Rev # Wizard" + AWizard.getWizardManager().getVersionId(), window.getTitle());
    // The window is expected to hold four buttons of 90 by 23.
    assertEquals(4, countButtons(window, new Dimension(90, 23)));
    assertEquals(IntroductionPanelDescriptor.IDENTIFIER, currentPanelIdentifier());
  }

  @Test
  public void typingTheFolderEnablesNextAndAnEmptyFieldDisablesIt() {
    JTextField field = (JTextField) currentPanel().getComponent(0);
    // Each edit fires document events, so the model follows the field: the path is copied, and
    // Next is enabled only while it is non-empty.
    field.setText(application.getPath());
    assertEquals(application.getPath(), model.getApplicationPath());
    assertEquals(true, model.get("nextFinishButtonEnabled"));
    field.setText("");
    assertEquals(false, model.get("nextFinishButtonEnabled"));
  }

  @Test
  public void openingAddsTheMissingGenerationInfoAndTitlesTheWindow() throws Exception {
    // The file already holds the instances file name but lacks InstancesLastModified, to check
    // that opening keeps existing entries and adds only the missing one, as empty.
    writeApplicationFile("<ReverseEngineering><Sources><WinCCOA><GenerationInfo>"
        + "<InstancesConfigurationFileName>old.csv</InstancesConfigurationFileName></GenerationInfo></WinCCOA></Sources></ReverseEngineering>");
    open();
    // Reread from disk, so the assertions see what was saved rather than the mapper in memory.
    XMLConfigMapper saved = new XMLConfigMapper(new File(application, "UnicosApplication.xml"));
    assertEquals("old.csv", saved.getTechnicalParameter(GENERATION_INFO + "InstancesConfigurationFileName"));
    assertEquals("", saved.getTechnicalParameter(GENERATION_INFO + "InstancesLastModified"));
    assertEquals("Rev # Plant # Wizard " + AWizard.getWizardManager().getVersionId(), ((JFrame) wizard.getWizardGUI()).getTitle());
    assertEquals(AppConfigDescriptor.IDENTIFIER, currentPanelIdentifier());
  }

  @Test
  public void leavingTheConfigurationSavesItAndFillsTheModel() throws Exception {
    open();
    WizardPanel configurationPanel = currentPanel();
    // Changed only in memory; the next Next must save it for the assertion below to pass.
    CoreManager.getITechnicalParameters().getXMLConfigMapper().setTechnicalParameter("Reviewed", "yes");
    press("Next");
    assertEquals("yes", new XMLConfigMapper(new File(application, "UnicosApplication.xml")).getTechnicalParameter("Reviewed"));
    // These come from ConfigInfo and GeneralData of the file written in setUp.
    assertEquals("Project", model.get("projectName"));
    assertEquals("Plant", model.getApplicationName());
    assertEquals("2.1", model.get("applicationVersion"));
    // A "dataValid" change of the configuration panel leaves Next of the selection panel alone.
    configurationPanel.firePropertyChange("dataValid", false, true);
    // The selection panel has no next panel yet, so Next stays disabled.
    assertEquals(false, model.get("nextFinishButtonEnabled"));
  }

  @Test
  public void theWinCCOAButtonChoosesTheWinCCOAPanel() {
    open();
    press("Next");
    assertEquals(ReverseSelectionDescriptor.IDENTIFIER, currentPanelIdentifier());
    // No source is chosen yet, so there is nowhere to go.
    assertNull(model.getCurrentPanelDescriptor().getNextPanelIdentifier());
    ((JButton) currentPanel().getComponent(0)).doClick();
    // Choosing WinCCOA sets the next panel to the WinCCOA reverse id and enables Next.
    assertEquals(ReverseActionMap.WINCCOA_REVERSE_ID, model.getCurrentPanelDescriptor().getNextPanelIdentifier());
    assertEquals(true, model.get("nextFinishButtonEnabled"));
  }

  @Test
  public void theWinCCOAPanelShowsItsActionDisabled() {
    openWinCCOAPanel();
    assertEquals(WinCCOADescriptor.IDENTIFIER, currentPanelIdentifier());
    // The panel's own button carries the WinCCOA action from the action map and is shown but
    // disabled.
    assertEquals(ReverseActionMap.getInstance().get(ReverseActionMap.WINCCOA_REVERSE_ID), model.get("navigationButton2Action"));
    assertEquals(false, model.get("navigationButton2Enabled"));
    assertEquals(true, model.get("navigationButton2Visible"));
  }

  @Test
  public void nextOnTheWinCCOAPanelRunsTheReverseEngineering() throws Exception {
    openWinCCOAPanel();
    List<String> whileRunning = new ArrayList<String>();
    // Records the cancel text and Next state at each log record, capturing the state while the run
    // is logging.
    Handler handler = new Handler() {
      @Override
      public void publish(LogRecord record) {
        whileRunning.add(model.get("cancelButtonText") + "/" + model.get("nextFinishButtonEnabled"));
      }

      @Override
      public void flush() {
      }

      @Override
      public void close() {
      }
    };
    Logger logger = UABLogger.getLogger("UABLogger");
    logger.addHandler(handler);
    // The logger is shared by name across tests, so the handler is removed even if the run throws.
    try {
      press("Next");
      joinWizardThread();
    } finally {
      logger.removeHandler(handler);
    }
    // Exactly one record is expected, logged while Cancel is shown and Next is disabled; any
    // further record, such as a failure, adds an entry and fails this.
    assertEquals(List.of(" Cancel /false"), whileRunning);
    // After the run the button reads Exit again and Next is enabled.
    assertEquals(GenerationGUI.EXIT_TEXT, model.get("cancelButtonText"));
    assertEquals(true, model.get("nextFinishButtonEnabled"));
    // The run recorded the instances file it used in the applied configuration.
    assertEquals("instances.csv", CoreManager.getITechnicalParameters().getXMLConfigMapper()
        .getTechnicalParameter(GENERATION_INFO + "InstancesConfigurationFileName"));
  }

  @Test
  public void aPanelWithoutPluginStartsNoGeneration() throws Exception {
    open();
    // The descriptor has reverse id WinCCOA and GENERATE as its next panel, but it keeps the base
    // getPluginId.
    ReversePanelDescriptor panel = new ReversePanelDescriptor("NO_PLUGIN_PANEL", new WizardPanel()) {
      @Override
      public String getReverseId() {
        return "WinCCOA";
      }

      @Override
      public Object getNextPanelIdentifier() {
        return GENERATE;
      }

      @Override
      public Object getBackPanelIdentifier() {
        return null;
      }
    };
    ((GenerationGUI) wizard.getWizardGUI()).registerWizardPanel(panel);
    wizard.getWizardGUI().setCurrentPanel("NO_PLUGIN_PANEL");
    // With GENERATE as the next panel, Next starts a generation instead of moving to another
    // panel.
    press("Next");
    joinWizardThread();
    // A run sets the cancel text, so a value still null shows that no run started.
    assertNull(model.get("cancelButtonText"));
  }

  @Test
  public void theSpecsIconShowsWhenTheInstancesFileChangedSinceTheRun() throws Exception {
    IncompatibleSpecsIcon icon = IncompatibleSpecsIcon.getIncompatibleSpecsIcon("ReverseEngineeringWinCCOA");
    // The icon is kept by name for the whole process, so it is set visible here to see the
    // listener hide it.
    icon.setVisible(true);
    // Opening starts the listener, while nothing is recorded yet.
    openWinCCOAPanel();
    // With nothing recorded, the listener hides the icon.
    awaitIcon(icon, false);
    // The run records the instances file and its current last-modified time.
    press("Next");
    joinWizardThread();
    ReverseController controller = (ReverseController) wizard.getWizardController();
    icon.setVisible(true);
    SpecsChangeListener listener = controller.getSpecsChangeListener(CoreManager.getITechnicalParameters().getXMLConfigMapper());
    // Its run starts the listener's thread, which compares the recorded time with the file's.
    listener.run();
    // The times match, so the icon is hidden again.
    awaitIcon(icon, false);
    // Stopped first, so two listeners never set the icon at the same time.
    listener.stop();
    File instances = new File(application, "instances.csv");
    // Moves the file's last change back one minute, so it no longer matches the recorded time and
    // the icon should show.
    instances.setLastModified(instances.lastModified() - 60000);
    listener = controller.getSpecsChangeListener(CoreManager.getITechnicalParameters().getXMLConfigMapper());
    listener.run();
    try {
      awaitIcon(icon, true);
    } finally {
      // Stopped in finally, so the listener's thread does not outlive the test.
      listener.stop();
    }
  }
}
