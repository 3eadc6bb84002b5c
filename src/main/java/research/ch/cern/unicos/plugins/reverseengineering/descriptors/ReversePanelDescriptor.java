package research.ch.cern.unicos.plugins.reverseengineering.descriptors;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The Class ReversePanelDescriptor.
 *
 * This class is the abstract class and SHOULD be inherited for defining the reverse engineering panels.
 * <p>
 * The actual Panel used for representing the GUI is a {@link research.ch.cern.unicos.wizard.components.WizardPanel}
 */
public abstract class ReversePanelDescriptor extends GenerationPanelDescriptor  implements IReversePanelDescriptor {

    /**
     * Instantiates a new reverse panel descriptor.
     *
     * @param identifier the identifier
     * @param thePanel the panel
     */
    public ReversePanelDescriptor(String identifier, WizardPanel thePanel) {
        // Subclasses pass their own identifier. Their getReverseId value becomes the configId that
        // ReverseController passes to generate.
        super(identifier, thePanel);

    }
    
    /**
     * Gets the reverse identifier of the panel.
     *
     * @return the reverse identifier
     */
    @Override
    public abstract String getReverseId();
}
