package research.ch.cern.unicos.wizard.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Stand-in for the host wizard framework: an action that a button and its mnemonic key start. The panels act on its
 * command.
 */
public class KeyboardAction extends AbstractAction {

  private static final long serialVersionUID = 1L;

  public KeyboardAction(String name, String command, String acceleratorText, int mnemonic) {
    super(name);
    putValue(ACTION_COMMAND_KEY, command);
    putValue(SHORT_DESCRIPTION, name + " (" + acceleratorText + ")");
    putValue(MNEMONIC_KEY, mnemonic);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
  }
}
