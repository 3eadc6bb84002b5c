package research.ch.cern.unicos.wizard;

/**
 * Stand-in for the host wizard framework: the base of the wizard plug-ins. The last wizard created is the wizard
 * manager, which gives the framework's version.
 */
public abstract class AWizard {

  /** The wizard manager. */
  private static AWizard wizardManager;

  protected AWizard() {
    wizardManager = this;
  }

  public static AWizard getWizardManager() {
    return wizardManager;
  }

  public String getVersionId() {
    return "1.0.0";
  }
}
