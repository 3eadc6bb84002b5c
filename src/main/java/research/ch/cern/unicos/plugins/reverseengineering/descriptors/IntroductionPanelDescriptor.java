package research.ch.cern.unicos.plugins.reverseengineering.descriptors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

import research.ch.cern.unicos.wizard.components.WizardPanel;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;

/**
 * The Class IntroductionPanelDescriptor.
 * It describes the first panel of the reverse engineering wizard, where the application is selected.
 */
public class IntroductionPanelDescriptor extends GenerationPanelDescriptor implements ActionListener, DocumentListener, ItemListener {

    /** The Constant IDENTIFIER. */
    public static final String IDENTIFIER = "INTRODUCTION_PANEL";

    /**
     * Instantiates a new introduction panel descriptor.
     *
     * @param thePanel           the panel
     */
    public IntroductionPanelDescriptor(WizardPanel thePanel) {
        super(IDENTIFIER, thePanel);
        // Button, text and combo-box events from the panel all arrive here, and each one
        // re-evaluates Next.
        thePanel.addActionListener(this);
        thePanel.addDocumentListener(this);
        thePanel.addItemListener(this);
    }

    /**
     * This method will return the next panel of the wizard or a null object if
     * the panel is the last
     */
    public Object getNextPanelIdentifier() {
        return AppConfigDescriptor.IDENTIFIER;
    }

    /**
     * Returns null because this is the first panel of the wizard.
     */
    public Object getBackPanelIdentifier() {
        return null;
    }

    /**
     * Before the panel is being displayed the wizard mode is set to open an
     * application and the next button is enabled only if an application path
     * is specified
     */
    public void aboutToDisplayPanel() {
        // The mode is set on every display, including a return to this panel.
        getModel().setWizardMode("OPEN_APPLICATION");
        setNextButton();
    }

    /**
     * This method is invoked by the application selection panel, prior to hiding
     * the component.
     */
    public void aboutToHidePanel() {

    }

    /**
     * This method is called by the button actions only.
     *
     * @param e the event {@link ActionEvent}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // Any button action re-checks Next against the current application path.
        setNextButton();
    }
    
    /**
     * Will set the availability of the next button.
     */
    private void setNextButton() {
        // Only an empty path disables Next. Any other text enables it, and the path is not checked
        // for existence.
        if (getModel().getApplicationPath().equals("")) {
            // Get the reference to parent wizard frame
            getWizard().setNextFinishButtonEnabled(false);
        } else {
            getWizard().setNextFinishButtonEnabled(true);
        }
    }

    /**
     * Will set the path to a text element.
     *
     * @param e the event described by {@link DocumentEvent}
     */
    private void setSelectedDocument(DocumentEvent e) {
        try {
            // The range 0 to length covers the whole document, so the model path mirrors the text
            // field after every edit.
            getModel().setApplicationPath(e.getDocument().getText(0, e.getDocument().getLength()));
            setNextButton();
        } catch (BadLocationException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * This method is called by a {@link javax.swing.text.JTextComponent} which serves the
     * purpose to store the path to the xml configuration file
     *
     * @see DocumentListener
     */
    @Override
    public void changedUpdate(DocumentEvent e) {
        // Attribute-only changes also re-read the text, which leaves the path unchanged.
        setSelectedDocument(e);
    }

    /**
     * This method is called by a {@link javax.swing.text.JTextComponent} which serves the
     * purpose to store the path to the xml configuration file
     *
     * @see DocumentListener
     */
    @Override
    public void insertUpdate(DocumentEvent e) {
        setSelectedDocument(e);
    }

    /**
     * This method is called by a {@link javax.swing.text.JTextComponent} which serves the
     * purpose to store the path to the xml configuration file
     *
     * @see DocumentListener
     */
    @Override
    public void removeUpdate(DocumentEvent e) {
        setSelectedDocument(e);
    }

    /**
     * This method is called by a JComboBox which serves the purpose to display
     * the recent accessed files from which an xml configuration might be
     * resolved
     *
     * @see ItemListener
     */
    @Override
    public void itemStateChanged(ItemEvent e) {
        // A combo box fires DESELECTED for the old item and SELECTED for the new one. Only
        // SELECTED sets the path, so the old item is never stored.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            getModel().setApplicationPath(e.getItem().toString());
            setNextButton();
        }
    }

}
