package research.ch.cern.unicos.wizard;

/**
 * Stand-in for the host wizard framework: the model of a wizard.
 */
public interface IWizardModel {
}
