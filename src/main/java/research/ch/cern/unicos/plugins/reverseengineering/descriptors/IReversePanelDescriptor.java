package research.ch.cern.unicos.plugins.reverseengineering.descriptors;

import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * This interface has to be implemented by all the panel descriptors showing the selection panels. 
 */
public interface IReversePanelDescriptor extends IGenerationPanelDescriptor {
    /**
     * Gets the reverse ID of the selection panel.
     *
     * @return the reverse identifier
     */
    public String getReverseId();
}
