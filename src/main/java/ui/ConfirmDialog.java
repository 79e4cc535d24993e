/*
 * Returns whatever setResult stored by the time setVisible returns, which blocks only for modal
 * dialogs.
 */
package ui;

import javax.swing.JDialog;

public class ConfirmDialog extends JDialog {
	boolean result = false;
	public boolean showDialog()
	{
		setSize(getPreferredSize());
		setVisible(true);
		return result;
	}
	public void setResult(boolean res)
	{
		result = res;
	}

}
