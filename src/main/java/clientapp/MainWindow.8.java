/*
 * Main Swing frame of the client. Its handlers keep dependent controls consistent: the
 * server-count radios show one to four server panels, clear the hidden ones and restrict the
 * connection modes, and the reserve-server checkboxes enable, disable and clear their address
 * fields. Small dialogs for the license, a password prompt, operator creation and search settings
 * read and save their values through ParseFiles. Many components are public static so other
 * classes can reach them. formComponentResized recomputes absolute positions each time the frame
 * changes size.
 */
package clientapp;

import gui.ChangeDialog;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

import ui.BareBonesBrowserLaunch;
import ui.ComboboxRenderer;
import ui.InputDialog;

public class MainWindow extends JFrame implements TableModelListener {

    /**
     * Both combo boxes are static. newDevsPanelComponentShown disables them before calling
     * HostConnection.getFreeComs.
     */
    public static JComboBox comBox;
    public static JComboBox virtComBox;

    public static JTabbedPane jTabbedPane1;
    public static JTable newDevsTable;
    public static JDialog instantDialog;
    public static JProgressBar instantProgress;

    /**
     * Handlers cast inputDialog to InputDialog, so it must hold an InputDialog instance or those
     * casts throw ClassCastException.
     */
    public static JPasswordField inputField;

    public static JDialog inputDialog;

    public static JTextField serverPassField;

    /**
     * formComponentResized keeps this label 20 pixels above reportsPanel, or lower when
     * report1Panel is hidden.
     */
    public static JLabel validDataLabel;

    /**
     * Filled by fillLangs and used as the model contents of both licenseLangBox and languageBox1.
     */
    public String[] langs = null;

    /**
     * Filled by loadOperators and turned into the model of operatorNameBox after a new operator is
     * saved.
     */
    String[] operators = null;
    
    public static JScrollPane jScrollPane1;
    
    public static JScrollPane jScrollPane3;

    /**
     * randomBox locks serverPassField and fills it with a generated value. remBox is disabled and
     * unchecked whenever password entry is switched off.
     */
    public static JCheckBox randomBox;
    public static JCheckBox remBox;

    /**
     * Reapplied after each combo box model is replaced in licenseLangBoxActionPerformed, so both
     * language boxes keep the same rendering.
     */
    private ComboboxRenderer rend;
    private JCheckBox addressCheck;
    private JRadioButton alwaysRadio;
    private JTextField balNumberField;
    private JCheckBox ccidCheck;
    private JTabbedPane configPane;
    private JCheckBox connCheck;
    private JPanel curPanel;
    private JCheckBox descrCheck;
    private JCheckBox devCheck;
    private JCheckBox firmCheck;
    private JTextField genServIPField;
    private JTextField genServPortField;
    private JCheckBox imeiCheck;
    private JLabel irzLabel;
    private JLabel irzLabel1;
    private JLabel irzLabel2;
    private JLabel irzLabel3;
    private JLayeredPane jLayeredPane1;
    private JLayeredPane jLayeredPane4;
    private JComboBox languageBox1;
    private JCheckBox licenseBox;
    private static JDialog licenseDialog;
    private JComboBox licenseLangBox;
    private JButton licenseOk;
    private JTextField opApnField;
    private JTextField opLoginField;
    private JTextField opNameField;
    private JTextField opPassField;
    private JDialog operCreateDialog;
    private JComboBox operatorNameBox;
    private JCheckBox otapCheck;
    private JCheckBox phoneCheck;
    private JLabel radiofidLabel;
    private JLabel radiofidLabel1;
    private JLabel radiofidLabel2;
    private JLabel radiofidLabel3;
    private JPanel report1Panel;
    private JPanel reportsPanel;
    private JTextField s1IPField;
    private JTextField s1IPField1;
    private JTextField s1IPField2;
    private JTextField s1IPField3;
    private JTextField s1rIPField;
    private JTextField s1rIPField1;
    private JLabel s1rIPLab;
    private JLabel s1rIPLab1;
    private JTextField s1rPortField;
    private JTextField s1rPortField1;
    private JLabel s1rPortLab;
    private JLabel s1rPortLab1;
    private JTextField s2PortField;
    private JTextField s2PortField1;
    private JTextField s2PortField2;
    private JTextField s2PortField3;
    private JDialog savePassDialog;
    private JTextField searchField;
    private JDialog searchSetDialog;
    private JRadioButton serv1Radio;
    private JRadioButton serv2Radio;
    private JRadioButton serv3Radio;
    private JRadioButton serv4Radio;
    private JCheckBox servAddressCheck;
    private JPanel servHeaderPanel;
    private JPanel servHeaderPanel1;
    private JPanel servSetInTab;
    private JCheckBox simCheck;
    private JPanel singleServPanel;
    private JPanel singleServPanel1;
    private JPanel singleServPanel2;
    private JPanel singleServPanel3;
    private JCheckBox timeCheck;
    private JRadioButton timetableRadio;
    private JCheckBox useR1Box;
    private JCheckBox useR1Box1;

    /**
     * The result is set to an empty string before the dialog is hidden, and the cancel flag is set
     * as well. A reader can only tell a cancel from an empty entry by that flag. Clearing the
     * field keeps the typed password out of the next showing.
     */
    private void inputCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ((InputDialog)inputDialog).setResult("");
        inputDialog.setVisible(false);
        inputField.setText("");
        ((InputDialog)inputDialog).setCancel(true);
    }

    private void fileChooserComponentShown(java.awt.event.ComponentEvent evt) {}

    /**
     * Login and password are optional. Only balance, name and APN are checked, and a failed check
     * only marks its field, leaving the dialog open.
     */
    private void opCreateButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String name = opNameField.getText().trim();
        String balance = balNumberField.getText().trim();
        String apn = opApnField.getText().trim();
        String login = opLoginField.getText().trim();
        String pass = opPassField.getText().trim();
        
        // All three fields are first marked valid, so markings left from an earlier failed attempt
        // are cleared.
        showValid(balNumberField, true);
        showValid(opNameField, true);
        showValid(opApnField, true);
        
        boolean valid = true;
        
        // Each check runs on its own rather than stopping at the first failure, so every bad field
        // is marked at once. Example: name "A", an invalid balance and an empty APN mark the
        // balance and APN fields, and nothing is saved.
        if (!Validation.isBalance(balance, false)) {
            valid = false;
            showValid(balNumberField, false);
        }
        if (name.isEmpty()) {
            valid = false;
            showValid(opNameField, false);
        }
        if (apn.isEmpty()) {
            valid = false;
            showValid(opApnField, false);
        }
        
        if (valid) {
            // The operator is stored first, then loadOperators rebuilds the operators array. That
            // array must be refreshed before the new model is built from it, or the new entry
            // would not appear in operatorNameBox.
            ParseFiles.rememberOperator(name, balance, apn, login, pass);

            operCreateDialog.setVisible(false);

            loadOperators();

            operatorNameBox.setModel(new DefaultComboBoxModel(operators));
        }
    }

    private void radiofidLabel3MouseClicked(java.awt.event.MouseEvent evt) {
        // Passes a fixed link to BareBonesBrowserLaunch.openURL when the footer label is clicked.
        BareBonesBrowserLaunch.openURL("http://www.radiofid.ru/");
    }

    private void irzLabel3MouseClicked(java.awt.event.MouseEvent evt) {
        // Same as the other footer label, with its own fixed link.
        BareBonesBrowserLaunch.openURL("http://www.irz.us/");
    }

    private void csdCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {}


    /**
     * The password characters are turned into a trimmed String as the result. The field is cleared
     * so the secret does not stay in the component. The cancel flag is not touched here.
     */
    private void inputOkButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ((InputDialog)inputDialog).setResult(new String(inputField.getPassword()).trim());
        inputField.setText("");
        ((InputDialog)inputDialog).setVisible(false);
    }

    private void newDevsPanelFocusGained(java.awt.event.FocusEvent evt) {}

    private void newDevsPanelComponentShown(java.awt.event.ComponentEvent evt) {
        
        // Clears the shared port pairs in ChangeDialog and disables both port boxes while
        // getFreeComs gathers the ports that are free.
        ChangeDialog.comPairs = null;
        
        comBox.setEnabled(false);
        virtComBox.setEnabled(false);

        HostConnection.getFreeComs();
    }

    private void newDevsPanelComponentHidden(java.awt.event.ComponentEvent evt) {}

    private void genServIPFieldInputMethodTextChanged(java.awt.event.InputMethodEvent evt) {}

    private void genServIPFieldFocusLost(java.awt.event.FocusEvent evt) {
        // On focus loss, the general server IP is copied into the first server's IP field so the
        // two stay equal.
        s1IPField.setText(genServIPField.getText());
    }

    private void genServIPFieldActionPerformed(java.awt.event.ActionEvent evt) {}

    private void genServIPFieldPropertyChange(java.beans.PropertyChangeEvent evt) {}

    private void genServIPFieldVetoableChange(java.beans.PropertyChangeEvent evt) throws java.beans.PropertyVetoException {}

    /**
     * Each server-count radio shows as many server panels as its number and clears the fields of
     * the hidden ones. setGenAddressEnabled runs first, in every case.
     */
    private void serv1RadioActionPerformed(java.awt.event.ActionEvent evt) {
        
        setGenAddressEnabled();
        
        // With one server, the always mode and the first reserve checkbox stay available. The
        // second, third and fourth servers' fields are cleared.
        if (serv1Radio.isSelected()) {
            singleServPanel.setVisible(true);
            singleServPanel1.setVisible(false);
            singleServPanel2.setVisible(false);
            singleServPanel3.setVisible(false);
            useR1Box.setEnabled(true);
            alwaysRadio.setEnabled(true);
            clearServers(true, true, true);
        }
        
    }

    private void serv2RadioActionPerformed(java.awt.event.ActionEvent evt) {
        
        setGenAddressEnabled();
        
        if (serv2Radio.isSelected()) {
            singleServPanel.setVisible(true);
            singleServPanel1.setVisible(true);
            singleServPanel2.setVisible(false);
            singleServPanel3.setVisible(false);
            // More than one server does not allow the always mode. setSelected fires no
            // ActionEvent, so the timetable handler is called directly to enable the times.
            if (alwaysRadio.isSelected()) {
                timetableRadio.setSelected(true);
                // The event is synthetic, and timetableRadioActionPerformed does not read its
                // argument.
                timetableRadioActionPerformed(new ActionEvent("olo", 2, "3"));
            }
            alwaysRadio.setEnabled(false);
            useR1Box.setEnabled(true);
            // The second reserve checkbox is enabled only when the first reserve is already
            // checked. useR1BoxActionPerformed applies the same rule.
            if (useR1Box.isSelected()) {
                useR1Box1.setEnabled(true);
            }
            // The second server stays visible, so only the third and fourth are cleared.
            clearServers(false, true, true);
        }
        
    }

    private void serv3RadioActionPerformed(java.awt.event.ActionEvent evt) {
        
        setGenAddressEnabled();
        
        if (serv3Radio.isSelected()) {
            singleServPanel.setVisible(true);
            singleServPanel1.setVisible(true);
            singleServPanel2.setVisible(true);
            singleServPanel3.setVisible(false);
            if (alwaysRadio.isSelected()) {
                timetableRadio.setSelected(true);
                timetableRadioActionPerformed(new ActionEvent("olo", 2, "3"));
            }
            alwaysRadio.setEnabled(false);
            // With three servers, the second reserve option is forced off. Its handler then runs
            // to disable and empty its fields, because setSelected does not fire it.
            useR1Box1.setEnabled(false);
            useR1Box1.setSelected(false);
            useR1Box1ActionPerformed(evt);
            useR1Box.setEnabled(true);
            // Only the fourth server is hidden, so only its fields are cleared.
            clearServers(false, false, true);
        }
        
    }

    private void serv4RadioActionPerformed(java.awt.event.ActionEvent evt) {
        
        setGenAddressEnabled();
        
        // With four servers, both reserve options are unchecked and disabled, and each handler is
        // run to clear its fields. No fields are cleared, because every panel is visible.
        if (serv4Radio.isSelected()) {
            singleServPanel.setVisible(true);
            singleServPanel1.setVisible(true);
            singleServPanel2.setVisible(true);
            singleServPanel3.setVisible(true);
            if (alwaysRadio.isSelected()) {
                timetableRadio.setSelected(true);
                timetableRadioActionPerformed(new ActionEvent("olo", 2, "3"));
            }
            alwaysRadio.setEnabled(false);
            useR1Box.setEnabled(false);
            useR1Box1.setEnabled(false);
            useR1Box.setSelected(false);
            useR1Box1.setSelected(false);
            useR1BoxActionPerformed(evt);
            useR1Box1ActionPerformed(evt);
        }
        
    }
    
    // Clears the address fields of the second, third and fourth server
    private void clearServers(boolean f1, boolean f2, boolean f3) {
        // f1 covers the second server, including its reserve address and port, f2 the third and f3
        // the fourth. Example: choosing two servers calls (false, true, true), which empties the
        // third and fourth.
        if (f1) {
            s1IPField1.setText("");
            s2PortField1.setText("");
            s1rIPField1.setText("");
            s1rPortField1.setText("");
        }
        if (f2) {
            s1IPField2.setText("");
            s2PortField2.setText("");
        }
        if (f3) {
            s1IPField3.setText("");
            s2PortField3.setText("");
        }
    }

    /**
     * The always and call modes clear and disable the time fields, while timetable and periodic
     * modes enable them. Each mode first refreshes the general address state.
     */
    private void alwaysRadioActionPerformed(java.awt.event.ActionEvent evt) {
        setGenAddressEnabled();
        clearDisableTimes();
    }

    private void timetableRadioActionPerformed(java.awt.event.ActionEvent evt) {
        setGenAddressEnabled();
        enableTimes();
        changeForTimetable();
    }

    private void periodRadioActionPerformed(java.awt.event.ActionEvent evt) {
        setGenAddressEnabled();
        enableTimes();
        changeForPeriodic();
    }

    private void callRadioActionPerformed(java.awt.event.ActionEvent evt) {
        setGenAddressEnabled();
        changeForTimetable();
        clearDisableTimes();
    }

    private void useR1BoxActionPerformed(java.awt.event.ActionEvent evt) {
        setGenAddressEnabled();
        // When checked, this enables the first reserve address, and the second reserve checkbox
        // only when exactly two servers are chosen.
        if (useR1Box.isSelected()) {
            s1rIPField.setEnabled(true);
            s1rPortField.setEnabled(true);
            s1rIPLab.setEnabled(true);
            s1rPortLab.setEnabled(true);
            if (serv2Radio.isSelected()) {
                useR1Box1.setEnabled(true);
            }
        }
        else {
            // When unchecked, the first reserve fields are emptied. If the second reserve option
            // was usable, it is turned off and its fields are cleared here directly, without
            // calling its handler.
            s1rIPField.setEnabled(false);
            s1rPortField.setEnabled(false);
            s1rIPField.setText("");
            s1rPortField.setText("");
            s1rIPLab.setEnabled(false);
            s1rPortLab.setEnabled(false);
            if (useR1Box1.isEnabled()) {
                useR1Box1.setEnabled(false);
                useR1Box1.setSelected(false);

                s1rIPLab1.setEnabled(false);
                s1rIPField1.setEnabled(false);
                s1rIPField1.setText("");
                s1rPortLab1.setEnabled(false);
                s1rPortField1.setEnabled(false);
                s1rPortField1.setText("");
            }
        }
    }

    private void useR1Box1ActionPerformed(java.awt.event.ActionEvent evt) {
        setGenAddressEnabled();
        // Enables or disables the second reserve fields with their labels. Unchecking also empties
        // the address and port.
        if (useR1Box1.isSelected()) {
            s1rIPField1.setEnabled(true);
            s1rPortField1.setEnabled(true);
            s1rIPLab1.setEnabled(true);
            s1rPortLab1.setEnabled(true);
        }
        else {
            s1rIPField1.setEnabled(false);
            s1rPortField1.setEnabled(false);
            s1rIPField1.setText("");
            s1rPortField1.setText("");
            s1rIPLab1.setEnabled(false);
            s1rPortLab1.setEnabled(false);
        }
    }

    private void formComponentHidden(java.awt.event.ComponentEvent evt) {}

    private void genServPortFieldFocusLost(java.awt.event.FocusEvent evt) {
        // On focus loss, the general port is copied into the first server's port field, like the
        // IP above.
        s2PortField.setText(genServPortField.getText());
    }

    private void stopInstantActionPerformed(java.awt.event.ActionEvent evt) {
        instantDialog.setVisible(false);
    }

    private void instantDialogComponentShown(java.awt.event.ComponentEvent evt) {
        // Resets the progress bar to zero on every showing, so a new run never starts from the
        // last value.
        instantProgress.setValue(0);
    }

    private void licenseBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // The OK button is enabled only while the acceptance checkbox is checked.
        if (licenseBox.isSelected()) {
            licenseOk.setEnabled(true);
        }
        else {
            licenseOk.setEnabled(false);
        }
    }

    private void licenseCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // Declining the license ends the application with exit status 0.
        System.exit(0);
    }

    private void licenseOkActionPerformed(java.awt.event.ActionEvent evt) {
        // Acceptance is recorded through ParseFiles.licenseAsked before the dialog is hidden.
        ParseFiles.licenseAsked();
        licenseDialog.setVisible(false);
    }

    private void inputFieldActionPerformed(java.awt.event.ActionEvent evt) {
        // Enter in the password field acts exactly like the OK button.
        inputOkButtonActionPerformed(evt);
    }

    private void inputDialogWindowClosed(java.awt.event.WindowEvent evt) {
        // Closing the window also clears the field, covering a close that skips both buttons.
        inputField.setText("");
    }

    private void dbStatsLabelMouseClicked(java.awt.event.MouseEvent evt) {}

    private void devStatsLabelMouseClicked(java.awt.event.MouseEvent evt) {}

    private void firstDateFieldActionPerformed(java.awt.event.ActionEvent evt) {}

    private void licenseLangBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // The language is applied first. A failed write of the selection file is only printed, and
        // the new language stays in effect for this run.
        setLanguage(licenseLangBox.getSelectedItem().toString(), true);
        
        // The path is built by plain concatenation with a backslash separator and written in
        // UTF-8. try-with-resources closes the writer even if println fails.
        try (PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(Writables.getAppDir() + "lang\\selected.ini"), "UTF-8"))) {
            pw.println(licenseLangBox.getSelectedItem().toString());
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        
        // The list is refilled and both language boxes get new models. The renderer is set again
        // on each box.
        fillLangs();
        licenseLangBox.setModel(new DefaultComboBoxModel(langs));
        licenseLangBox.setRenderer(rend);
        languageBox1.setModel(new DefaultComboBoxModel(langs));
        languageBox1.setRenderer(rend);
    }

    private void licenseLangBoxPropertyChange(java.beans.PropertyChangeEvent evt) {
        
    }

    private void saveCurStateIcMouseClicked(java.awt.event.MouseEvent evt) {}

    private void formComponentResized(java.awt.event.ComponentEvent evt) {
        // w is the content pane width but h is the full frame height, including decorations. Both
        // are used to size the layered pane and the tab pane.
        int w = getContentPane().getSize().width;
        int h = getHeight();
        
        jLayeredPane4.setPreferredSize(new Dimension(w, h));
        jLayeredPane4.setSize(jLayeredPane4.getPreferredSize());
        
        jTabbedPane1.setPreferredSize(new Dimension(w, h));
        jTabbedPane1.setSize(jTabbedPane1.getPreferredSize());
        
        // curPanel is centred horizontally: with w 1000 and a width of 800, x is 100. languageBox1
        // sits 50 pixels inside curPanel's right edge.
        curPanel.setLocation((w-curPanel.getWidth())/2, curPanel.getLocation().y);
        languageBox1.setLocation(curPanel.getLocation().x + curPanel.getWidth() - languageBox1.getWidth() - 50, languageBox1.getLocation().y);
        
        jLayeredPane1.setLocation(curPanel.getLocation().x, jLayeredPane1.getLocation().y);

        Dimension contSize = getContentPane().getSize();

        // reportsPanel sits above the footer: 25 pixels plus the footer label height from the
        // bottom of the content pane.
        reportsPanel.setLocation(curPanel.getLocation().x + 50, contSize.height-25-radiofidLabel.getHeight()-reportsPanel.getHeight());
        validDataLabel.setLocation(curPanel.getLocation().x, contSize.height-25-radiofidLabel.getHeight()-reportsPanel.getHeight()-20);
        
        // The scroll area fills the gap between curPanel and validDataLabel. Example: content
        // height 700, footer 20, reports 100 and curPanel 60 give 700-25-20-100-20-13-60 = 462.
        jLayeredPane1.setSize(jScrollPane1.getPreferredSize().width, contSize.height-25-radiofidLabel.getHeight()-reportsPanel.getHeight()-20-13-curPanel.getHeight());
        jScrollPane1.setSize(jLayeredPane1.getSize());
        
        // When report1Panel is hidden, its height is given back: reports and label move down by it
        // and the scroll area grows by it.
        if (!report1Panel.isVisible()) {
            reportsPanel.setLocation(reportsPanel.getLocation().x, reportsPanel.getLocation().y + report1Panel.getHeight());
            validDataLabel.setLocation(curPanel.getLocation().x, contSize.height-25-radiofidLabel.getHeight()-reportsPanel.getHeight()-20 + report1Panel.getHeight());
            jLayeredPane1.setSize(jLayeredPane1.getWidth(), jLayeredPane1.getHeight() + report1Panel.getHeight());
            jScrollPane1.setSize(jLayeredPane1.getSize());
        }

        // The footer label pairs are placed 10 pixels from the left and right edges, 28 pixels
        // plus the label height above the bottom. The same x and y are reused for every tab's
        // pair.
        int x = 10;
        int y = contSize.height-radiofidLabel.getHeight()-28;
        int ix = contSize.width-irzLabel.getSize().width-10;
        
        radiofidLabel.setLocation(x, y);
        irzLabel.setLocation(ix, y);

        // The two header panels are centred as one block, with the second placed flush against the
        // right edge of the first.
        servHeaderPanel.setLocation((w-servHeaderPanel.getWidth()-servHeaderPanel1.getWidth())/2, servHeaderPanel.getLocation().y);
        servHeaderPanel1.setLocation(servHeaderPanel.getLocation().x+servHeaderPanel.getWidth(), servHeaderPanel.getLocation().y);

        servSetInTab.setLocation((w-servSetInTab.getWidth())/2, servSetInTab.getLocation().y);

        radiofidLabel1.setLocation(x, y);
        irzLabel1.setLocation(ix, y);
        
        configPane.setLocation((w-configPane.getWidth())/2, configPane.getLocation().y);
        
        radiofidLabel3.setLocation(x, y);
        irzLabel3.setLocation(ix, y);

        jScrollPane3.setLocation((w-jScrollPane3.getWidth())/2, jScrollPane3.getLocation().y);

        // The preferred size is kept if the table plus 20 fits below h-135. Otherwise the height
        // is capped at h-95 so the pane scrolls. Example: with h 700 and a table 600 high, 620 is
        // not below 565, so the height becomes 605.
        if (newDevsTable.getHeight()+20 < h-135) {
            jScrollPane3.setPreferredSize(new Dimension(jScrollPane3.getPreferredSize().width, jScrollPane3.getPreferredSize().height));
        }
        else {
            jScrollPane3.setPreferredSize(new Dimension(jScrollPane3.getPreferredSize().width, h-95));
        }

        jScrollPane3.setSize(jScrollPane3.getPreferredSize());

        radiofidLabel2.setLocation(x, y);
        irzLabel2.setLocation(ix, y);
        
    }

    private void searchSetButtonMouseClicked(java.awt.event.MouseEvent evt) {}

    private void devCheckActionPerformed(java.awt.event.ActionEvent evt) {}

    private void saveSearchSetActionPerformed(java.awt.event.ActionEvent evt) {
        // Twelve flags are saved in a fixed order. searchSetDialogComponentShown reads them back
        // by index 0 to 11, so both orders must stay the same.
        ParseFiles.rememberSearchSettings(imeiCheck.isSelected(), descrCheck.isSelected(), connCheck.isSelected(), addressCheck.isSelected(), servAddressCheck.isSelected(),
                                  firmCheck.isSelected(), simCheck.isSelected(), phoneCheck.isSelected(), timeCheck.isSelected(), otapCheck.isSelected(), devCheck.isSelected(), ccidCheck.isSelected());
        searchSetDialog.setVisible(false);
    }

    private void searchButtonMouseClicked(java.awt.event.MouseEvent evt) {}

    private void searchSetDialogComponentShown(java.awt.event.ComponentEvent evt) {
        searchSetDialog.setSize(searchSetDialog.getPreferredSize());
        // getSearch must return at least twelve entries, or the reads below throw
        // ArrayIndexOutOfBoundsException.
        boolean[] s = ParseFiles.getSearch();
        imeiCheck.setSelected(s[0]);
        descrCheck.setSelected(s[1]);
        connCheck.setSelected(s[2]);
        addressCheck.setSelected(s[3]);
        servAddressCheck.setSelected(s[4]);
        firmCheck.setSelected(s[5]);
        simCheck.setSelected(s[6]);
        phoneCheck.setSelected(s[7]);
        timeCheck.setSelected(s[8]);
        otapCheck.setSelected(s[9]);
        devCheck.setSelected(s[10]);
        ccidCheck.setSelected(s[11]);
    }

    // Enter in the search field starts the search like the search button does
    private void searchFieldActionPerformed(java.awt.event.ActionEvent evt) {
        // The MouseEvent is built with searchField as its source and fixed values for every other
        // argument.
        searchButtonMouseReleased(new MouseEvent(searchField, 1, 0L, 1, 1, 1, 1, true));
    }

    private void opCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        operCreateDialog.setVisible(false);
    }

    private void notEnterRadioActionPerformed(java.awt.event.ActionEvent evt) {
        // Switching password entry off empties the field and also unchecks the remember box, so
        // nothing is kept.
        inputField.setText("");
        inputField.setEnabled(false);
        remBox.setEnabled(false);
        remBox.setSelected(false);
    }

    private void enterRadioActionPerformed(java.awt.event.ActionEvent evt) {
        // Switching entry back on only re-enables the controls. It does not restore any earlier
        // text or checkbox state.
        inputField.setEnabled(true);
        remBox.setEnabled(true);
    }

    private void setPassActionPerformed(java.awt.event.ActionEvent evt) {
        // The dialog is sized to its preferred size and made modal, so setVisible blocks until it
        // is closed.
        savePassDialog.setSize(savePassDialog.getPreferredSize());
        savePassDialog.setModal(true);
        savePassDialog.setVisible(true);
    }

    private void savePassDialogComponentShown(java.awt.event.ComponentEvent evt) {}

    private void randomBoxActionPerformed(java.awt.event.ActionEvent evt) {
        // When checked, the field is locked and filled with Pass.generate(4, 16). Unchecking only
        // unlocks it and keeps the generated text.
        if (randomBox.isSelected()) {
            serverPassField.setEditable(false);
            serverPassField.setText(Pass.generate(4, 16));
        }
        else {
            serverPassField.setEditable(true);
        }
    }

    private void servConnectLabelMouseClicked(java.awt.event.MouseEvent evt) {

    }

}
