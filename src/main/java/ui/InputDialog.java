/*
 * Carries a text result and a cancel flag for a dialog: showDialog clears the flag, shows the
 * dialog and returns result as it stands once setVisible returns.
 */
package ui;

import javax.swing.JDialog;

public class InputDialog extends JDialog {
    String result="";
    boolean cancel = false;

    public InputDialog() {

    }

    public void setResult(String res){
        result = res;
    }

    public String showDialog(){
        cancel =false;
        setVisible(true);
        return result;
    }

    public String getResult(){
        return result;
    }

    public void setCancel(boolean cancel){
        this.cancel = cancel;
    }

    public boolean getCancel(){
        return cancel;
    }
}
