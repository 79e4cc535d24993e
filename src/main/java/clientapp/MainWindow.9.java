/*
 * Main Swing window of the client: it gathers login and database credentials, shows the device
 * table and report panels, and edits delivery and polling settings that are passed to
 * HostConnection and DBHelper. Many widgets and lists are static, so the static methods
 * fillDelSet, clearDelSet and showLogin can update the form without a reference to the window, and
 * fillDelSet reaches instance handlers through the static mw. Login is asynchronous: the enter
 * handler starts both connections, then a background thread polls their loginResult fields and
 * hands the outcome back to the event thread. Delivery settings travel as a five-element list
 * whose order is shared by saveDelSetButActionPerformed and fillDelSet.
 */
package clientapp;

import channelserver.CommandEntry;
import gui.SendCommandDialog;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import jxl.write.WriteException;
import reports.WriteExcel;
import ui.ConfirmDialog;

public class MainWindow extends JFrame implements TableModelListener {

    /**
     * Instance used by the static fillDelSet to call the delivery handlers; it must be set before
     * fillDelSet runs, or those calls throw NullPointerException.
     */
    static MainWindow mw;
    /**
     * Localized UI strings addressed by fixed index (for example 13 is the report file name prefix
     * and 71 the text shown on logout), so every index used below must stay below 324.
     */
    public static String[] language = new String[324];
    /**
     * Hint texts shown by databitsBox2ActionPerformed, indexed by the combo's selected index, so
     * it needs one entry per combo item.
     */
    String parity[] = null;
    /**
     * Filled by loadOperators: an empty first entry followed by one name per file in the operator
     * folder.
     */
    String operators[] = null;
    /**
     * Label colour used when the general server settings are on and jLabel17 is shown as disabled.
     */
    private Color disColor = new Color(153, 153, 153);
    /**
     * Label colour used when the general server settings are off and jLabel17 is shown as enabled.
     */
    private Color enColor = new Color(88, 99, 105);
    static DateFormat df = DateFormat.getDateInstance();
    private static Thread checkNewThread;
    public static HashMap<String, String> pollingTrans;
    /**
     * Passed with pollingTrans to SendCommandDialog each time the send command dialog opens.
     */
    private static ArrayList<CommandEntry> pollingCommands;
    /**
     * Rows behind the polling list; element 2 of each row is parsed as the numeric command id sent
     * to DBHelper.updPollingSet, so list index i must match row i.
     */
    private static ArrayList<String[]> polListModel;
    private static JTextField afterField;
    private JLabel afterMin;
    private JRadioButton anyCsdRadio;
    public static JDialog confirmDialog;
    private JTextField csdField1;
    private JTextField csdField2;
    private JTextField csdField3;
    private JTextField csdField4;
    public static JLabel curLabel;
    private JPanel curPanel;
    private JComboBox databitsBox2;
    private static JTextField delPhoneField;
    private static JTextField delSinceHField;
    private static JTextField delSinceMField;
    private static JTextField delTillHField;
    private static JTextField delTillMField;
    private static JCheckBox delTimeCheck;
    private static JCheckBox deliveryOn;
    public static JTable devicesTable;
    private JButton enterButton;
    public static JRadioButton enterRadio;
    private JRadioButton fixedCsdRadio;
    private JTextField genServIPField;
    private JTextField genServPortField;
    private JFileChooser jFileChooser1;
    private JLabel jLabel17;
    private JLayeredPane jLayeredPane1;
    public static JScrollPane jScrollPane1;
    private JScrollPane jScrollPane4;
    public static JPanel loginPanel;
    private JCheckBox modbusCheckBox1;
    private JTextField modbusDelayField1;
    private JLabel modeHint;
    private JTextField mySqlIpField;
    private JTextField mySqlPortField;
    private JTextField nameField;
    private static JCheckBox onlineInfCheck;
    private JPasswordField passField;
    private JTextField phoneField1;
    private static JCheckBox pollingCheck;
    private JLabel pollingCommandsLabel;
    private JList pollingList;
    private JLabel pollingMinLabel;
    private static JTextField pollingPeriodField;
    private JLabel pollingPeriodLabel;
    private JLabel rawSmsBut;
    private JDialog rawSmsDialog;
    private JPanel report1Panel;
    private JPanel report1Panel1;
    private JPanel reportsPanel;
    private JTextField s1IPField;
    private JTextField s2PortField;
    private JCheckBox saveCheck;
    private JTextField searchField;
    private JDialog searchSetDialog;
    private JDialog sendCommandDialog;
    private static JPanel servConnectPanel;
    private JDialog showColumnsDialog;
    private static JPanel sqlConnectPanel;
    private JTextField sqlNameField;
    private JPasswordField sqlPassField;
    private JCheckBox sqlSaveCheck;
    private JLabel telExample;
    public static JLabel validDataLabel;

    /**
     * Checks that all four credential fields are filled, then starts the host and SQL logins and
     * waits for both on a background thread; on success it loads server state and saves or forgets
     * the stored accounts according to the two save checkboxes.
     */
    private void enterButtonActionPerformed(ActionEvent evt) {
        String name = nameField.getText().trim();
        String pass = new String(passField.getPassword()).trim();
        String sqlName = sqlNameField.getText().trim();
        String sqlPass = new String(sqlPassField.getPassword()).trim();
        // Every empty field is marked invalid, not only the first, so the user sees all gaps at
        // once before the method returns.
        if (name.isEmpty() || pass.isEmpty() || sqlName.isEmpty() || sqlPass.isEmpty()) {//check fields for fillness
            if (name.isEmpty()) {
                showValid(nameField, false);
            }
            if (pass.isEmpty()) {
                showValid(passField, false);
            }
            if (sqlName.isEmpty()) {
                showValid(sqlNameField, false);
            }
            if (sqlPass.isEmpty()) {
                showValid(sqlPassField, false);
            }
            return;
        } else {
            showValid(nameField, true);
            showValid(passField, true);
            showValid(sqlNameField, true);
            showValid(sqlPassField, true);
        }
        try {
            // Name and SQL user are remembered before login succeeds, so they persist even if the
            // login later fails.
            ParseFiles.rememberLastUser(name, sqlName);
        } catch (IOException ex) {
        }
        HostConnection.rememberLoginData(nameField.getText().trim(), new String(passField.getPassword()).trim());
        HostConnection.login(nameField.getText().trim(), new String(passField.getPassword()).trim(), true);//connect for login check
        // Database host and port come from the settings file; a null result means they are not
        // set, so both fields are marked invalid and no SQL login is attempted.
        String db[] = ParseFiles.getDbParams();
        if (db == null) {
            showValid(mySqlIpField, false);
            showValid(mySqlPortField, false);
            return;
        }
        // Disabled until the waiting thread sees both results, which keeps a second click from
        // starting an overlapping login.
        enterButton.setEnabled(false);
        try {
            DBHelper.setDbParams(new String[]{db[0], db[1], sqlName, sqlPass}, false);
        } catch (SQLException ex) {
            showNoSqlConn(true);
        }
        showNoSqlConn(false);
        new Thread() {
            @Override
            public void run() {
                // A loginResult of -1 means that login has not finished yet; the loop checks every
                // 200 ms and has no timeout, so it only ends once both sides have set a result.
                while (DBHelper.loginResult == -1 || HostConnection.loginResult == -1) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ex) {
                    }
                }
                // Swing components are changed only on the event thread, so the UI update is
                // queued here while the loading below continues on this thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        enterButton.setEnabled(true);
                        showNoSqlConn(DBHelper.loginResult == 0);
                        showNoIrzConn(HostConnection.loginResult == 0);
                        // Success needs a database result of exactly 1 and a host result of
                        // exactly 3; a result of 0 on either side only shows that side's
                        // no-connection notice.
                        if(DBHelper.loginResult == 1 && HostConnection.loginResult == 3){//successful login
                            showLogin(false);
                        }
                    }
                });
                // Same success test as above, repeated here because this block runs on the
                // background thread and must not wait for the queued UI task.
                if(DBHelper.loginResult == 1 && HostConnection.loginResult == 3){//successful login
                    HostConnection.getDeliverySet();
                    DBHelper.startDeviceRefreshing();
                    DBHelper.getPollingSet();
                    if (saveCheck.isSelected()) {
                        try {
                            ParseFiles.rememberAccount(nameField.getText().trim(), new String(passField.getPassword()).trim());
                        } catch (IOException ex) {
                        }
                    } else {
                        ParseFiles.deleteAccount(nameField.getText().trim());
                    }
                    if (sqlSaveCheck.isSelected()) {
                        try {
                            ParseFiles.rememberSqlAccount(sqlName.trim(), sqlPass);
                        } catch (IOException ex) {
                        }
                    } else {
                        ParseFiles.deleteSqlAccount(sqlName.trim());
                    }
                }
            }
        }.start();
    }

    /**
     * When a name is entered, a stored password for it is filled in and the save box ticked, so a
     * remembered account can log in with one click.
     */
    private void nameFieldFocusLost(FocusEvent evt) {
        if (!nameField.getText().isEmpty()) {
            String pass = ParseFiles.getAccountPass(nameField.getText().trim());
            if (!pass.isEmpty()) {
                passField.setText(pass);
                saveCheck.setSelected(true);
            }
        }
    }

    /**
     * Pressing Enter in the password field runs the same login path as the button.
     */
    private void passFieldActionPerformed(ActionEvent evt) {
        enterButtonActionPerformed(evt);
    }

    private void loginPanelComponentShown(ComponentEvent evt) {
    }

    private void jPanel13ComponentHidden(ComponentEvent evt) {
    }

    private void jPanel13ComponentShown(ComponentEvent evt) {
        enterRadio.setSelected(true);
    }

    /**
     * Toggles the two report panels; hiding them moves reportsPanel down 185 px and grows the
     * scroll pane, table and layered pane by the same 185 px, and showing them reverses this. For
     * example, reportsPanel at y 400 moves to 585 when hidden, and validDataLabel goes to y 564,
     * always 21 px above it.
     */
    private void dbStatsLabelMouseReleased(MouseEvent evt) {
        if (report1Panel.isVisible()) {
            report1Panel.setVisible(false);
            report1Panel1.setVisible(false);
            Point r = reportsPanel.getLocation();
            r.y += 185;
            reportsPanel.setLocation(r);
            validDataLabel.setLocation(curPanel.getLocation().x, r.y - 21);
            jScrollPane1.setSize(jScrollPane1.getWidth(), jScrollPane1.getHeight() + 185);
            devicesTable.setSize(devicesTable.getWidth(), devicesTable.getHeight() + 185);
            jLayeredPane1.setSize(jLayeredPane1.getWidth(), jLayeredPane1.getHeight() + 185);
        } else {
            report1Panel.setVisible(true);
            report1Panel1.setVisible(true);
            Point r = reportsPanel.getLocation();
            r.y -= 185;
            reportsPanel.setLocation(r);
            validDataLabel.setLocation(curPanel.getLocation().x, r.y - 21);
            jScrollPane1.setSize(jScrollPane1.getWidth(), jScrollPane1.getHeight() - 185);
            devicesTable.setSize(devicesTable.getWidth(), devicesTable.getHeight() - 185);
            jLayeredPane1.setSize(jLayeredPane1.getWidth(), jLayeredPane1.getHeight() - 185);
        }
    }

    /**
     * Either stats label toggles the same report area.
     */
    private void devStatsLabelMouseReleased(MouseEvent evt) {
        dbStatsLabelMouseReleased(evt);
    }

    /**
     * Selects every device row matching the search text and scrolls to the first match; empty text
     * does nothing.
     */
    private void searchButtonMouseReleased(MouseEvent evt) {
        String search = searchField.getText().trim();
        if (search.isEmpty()) {
            return;
        }
        devicesTable.clearSelection();
        // search returns model row indices; the scroll step converts the first one to a view index
        // because sorting can make view order differ from model order.
        Integer r[] = ((DeviceTableModel) devicesTable.getModel()).search(search);
        selectRows(r);
        if (r.length > 0) {
            devicesTable.scrollRectToVisible(new Rectangle(devicesTable.getCellRect(devicesTable.convertRowIndexToView(r[0]), 0, true)));
        }
    }

    private void searchSetButtonMouseReleased(MouseEvent evt) {
        searchSetDialog.setSize(searchSetDialog.getPreferredSize());
        searchSetDialog.setLocationRelativeTo(this);
        searchSetDialog.setVisible(true);
    }

    /**
     * Asks for a target .xls file, named by default with language[13] and today's date, and writes
     * the current device list to it with WriteExcel.
     */
    private void saveCurStateIcMouseReleased(MouseEvent evt) {
        jFileChooser1.setSelectedFile(new File(language[13] + " " + df.format(new Date()) + ".xls"));
        int returnVal = jFileChooser1.showDialog(this, language[90]);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = jFileChooser1.getSelectedFile();
            if (file.exists()) {
                // An existing file is overwritten only after confirmation; declining passes the
                // event to saveCurStateIcMouseClicked and writes nothing here.
                prepareConfirm(language[178], language[179]);
                boolean res = ((ConfirmDialog) confirmDialog).showDialog();
                if (!res) {
                    saveCurStateIcMouseClicked(evt);
                    return;
                }
            }
            WriteExcel cur = new WriteExcel();
            cur.setOutputFile(file.getAbsolutePath());
            try {
                cur.writeCurrentReport(DeviceTableModel.devices);
            } catch (IOException | WriteException ex) {
                showError(language[136], language[12]);
            }
        }
    }

    private void databitsBox2ActionPerformed(ActionEvent evt) {
        modeHint.setText("<html>" + parity[databitsBox2.getSelectedIndex()] + "</html>");
    }

    /**
     * Validates the delivery form only when delivery is switched on, marks each bad field, and
     * sends nothing unless every check passes.
     */
    private void saveDelSetButActionPerformed(ActionEvent evt) {
        boolean valid = true;
        if (deliveryOn.isSelected()) {
            if (delTimeCheck.isSelected()) {
                if (!Validation.isTime(delSinceHField.getText(), delSinceMField.getText(), false)) {
                    showValid(delSinceHField, false);
                    showValid(delSinceMField, false);
                    valid = false;
                }
                if (!Validation.isTime(delTillHField.getText(), delTillMField.getText(), false)) {
                    showValid(delTillHField, false);
                    showValid(delTillMField, false);
                    valid = false;
                }
            }
            // Phones are comma separated; each is trimmed and checked, and the first invalid one
            // marks the whole field and stops the loop.
            String phones[] = delPhoneField.getText().trim().split(",");
            for (String n : phones) {
                if (!Validation.isPhone(n.trim(), false)) {
                    showValid(delPhoneField, false);
                    valid = false;
                    break;
                }
            }
            try {
                // The after value must be a whole number from 2 to 10080 inclusive; an out of
                // range value is turned into the same exception as unparsable text so both take
                // one error path.
                int symb = Integer.parseInt(afterField.getText().trim());
                if (symb < 2 || symb > 10080) {
                    throw new NumberFormatException();
                }
            } catch (NumberFormatException e) {
                showValid(afterField, false);
                valid = false;
            }
        }
        if(!valid){
            return;
        }
        // List order is fixed and matches fillDelSet: delivery flag, phones, time window, online
        // flag, after value.
        LinkedList<String> set = new LinkedList<>();
        if(deliveryOn.isSelected()){
            set.add("+");
        }else{
            set.add("-");
        }
        set.add(delPhoneField.getText());
        if(delTimeCheck.isSelected()){
            // The window is written as till time first, then since time, for example till 08:30
            // and since 20:00 give 08:30-20:00; an empty string stands for no window.
            String tt = delTillHField.getText() + ":" + delTillMField.getText() + "-" + delSinceHField.getText() + ":" + delSinceMField.getText();
            set.add(tt);
        }else{
            set.add("");
        }
        if(onlineInfCheck.isSelected()){
            set.add("+");
        }else{
            set.add("-");
        }
        set.add(afterField.getText());
        HostConnection.setDeliverySet(set);
    }

    private void delPanelComponentShown(ComponentEvent evt) {
    }

    /**
     * Enables or disables the delivery inputs together; turning delivery off also clears the time
     * checkbox, and both branches re-run delTimeCheckActionPerformed so the time fields follow.
     */
    private void deliveryOnActionPerformed(java.awt.event.ActionEvent evt) {
        if(deliveryOn.isSelected()){
            delPhoneField.setEnabled(true);
            delTimeCheck.setEnabled(true);
            afterField.setEnabled(true);
            onlineInfCheck.setEnabled(true);
            afterMin.setEnabled(true);
            telExample.setEnabled(true);
            delTimeCheckActionPerformed(evt);
        }else{
            delPhoneField.setEnabled(false);
            delTimeCheck.setEnabled(false);
            afterField.setEnabled(false);
            onlineInfCheck.setEnabled(false);
            afterMin.setEnabled(false);
            telExample.setEnabled(false);
            delTimeCheck.setSelected(false);
            delTimeCheckActionPerformed(evt);
        }
    }

    /**
     * The four time fields are editable only while the time window checkbox is ticked.
     */
    private void delTimeCheckActionPerformed(ActionEvent evt) {
        if(delTimeCheck.isSelected()){
            delSinceHField.setEnabled(true);
            delSinceMField.setEnabled(true);
            delTillHField.setEnabled(true);
            delTillMField.setEnabled(true);
        }else{
            delSinceHField.setEnabled(false);
            delSinceMField.setEnabled(false);
            delTillHField.setEnabled(false);
            delTillMField.setEnabled(false);
        }
    }

    /**
     * Requests the delivery settings from the host whenever the server settings tab gains focus.
     */
    private void servSetTabFocusGained(java.awt.event.FocusEvent evt) {
        HostConnection.getDeliverySet();
    }

    /**
     * Unticking modbus clears the delay field as well as disabling it.
     */
    private void modbusCheckBox1ItemStateChanged(java.awt.event.ItemEvent evt) {
        if (modbusCheckBox1.isSelected()) {
            modbusDelayField1.setEnabled(true);
        } else {
            modbusDelayField1.setText("");
            modbusDelayField1.setEnabled(false);
        }
    }

    private void modbusCheckBox1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * The dialog is modal, so setVisible blocks until it closes and the label colour is reset
     * afterwards.
     */
    private void rawSmsButMouseReleased(java.awt.event.MouseEvent evt) {
        rawSmsDialog.setSize(rawSmsDialog.getPreferredSize());
        rawSmsDialog.setLocationRelativeTo(this);
        rawSmsDialog.setModal(true);
        rawSmsDialog.setVisible(true);
        rawSmsBut.setForeground(new Color(134, 134, 134));
    }

    /**
     * Hiding the SMS progress frame stops the progress run in CheckNewPassThread.
     */
    private void smsProgressFrameComponentHidden(java.awt.event.ComponentEvent evt) {
        CheckNewPassThread.stopProgress();
    }

    /**
     * Three grey shades give hover, normal and pressed feedback on the raw SMS label.
     */
    private void rawSmsButMouseEntered(java.awt.event.MouseEvent evt) {
        rawSmsBut.setForeground(new Color(134, 134, 134));
    }

    private void rawSmsButMouseExited(java.awt.event.MouseEvent evt) {
        rawSmsBut.setForeground(new Color(157, 157, 157));
    }

    private void rawSmsButMousePressed(java.awt.event.MouseEvent evt) {
        rawSmsBut.setForeground(new Color(112, 112, 112));
    }

    private void fixedCsdRadioItemStateChanged(java.awt.event.ItemEvent evt) {
        if (fixedCsdRadio.isSelected()) {
            csdField1.setEnabled(true);
            csdField2.setEnabled(true);
            csdField3.setEnabled(true);
            csdField4.setEnabled(true);
        }
    }

    /**
     * Choosing any number disables the four CSD fields and resets each to "+7".
     */
    private void anyCsdRadioItemStateChanged(java.awt.event.ItemEvent evt) {
        if (anyCsdRadio.isSelected()) {
            csdField1.setEnabled(false);
            csdField2.setEnabled(false);
            csdField3.setEnabled(false);
            csdField4.setEnabled(false);
            csdField1.setText("+7");
            csdField2.setText("+7");
            csdField3.setText("+7");
            csdField4.setText("+7");
        }
    }

    private void afterFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * All polling controls follow the checkbox; unticking it also drops the list selection and the
     * period text.
     */
    private void pollingCheckActionPerformed(java.awt.event.ActionEvent evt) {
        boolean checked = pollingCheck.isSelected();
        pollingPeriodLabel.setEnabled(checked);
        pollingPeriodField.setEnabled(checked);
        pollingMinLabel.setEnabled(checked);
        pollingCommandsLabel.setEnabled(checked);
        pollingList.setEnabled(checked);
        if(!checked){
            pollingList.clearSelection();
            pollingPeriodField.setText("");
        }
    }

    private void pollingPeriodFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Sends the polling settings to DBHelper.updPollingSet: with polling on, a period of at least
     * 1 and the ids of the selected commands; with polling off, null ids and a period of 0.
     */
    private void savePollingButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Both fields are cleared of earlier error marks first, so only the current problems stay
        // shown.
        showValid(pollingPeriodField, true);
        showValid(jScrollPane4, true);
        int polPer = 0;
        try {
            int ids[] = null;
            if (pollingCheck.isSelected()) {
                polPer = Integer.parseInt(pollingPeriodField.getText());
                if (polPer < 1) {
                    throw new NumberFormatException();
                }
                int sel[] = pollingList.getSelectedIndices();
                ids = new int[sel.length];
                // At least one command must be selected; for example selected indices 0 and 2 send
                // the ids parsed from element 2 of rows 0 and 2.
                if(sel.length < 1){
                    showValid(jScrollPane4, false);
                    return;
                }
                for (int i = 0; i < sel.length; i++) {
                    ids[i] = Integer.parseInt(polListModel.get(sel[i])[2]);
                }
            }
            DBHelper.updPollingSet(ids, polPer);
        } catch (NumberFormatException e) {
            showValid(pollingPeriodField, false);
        }
    }

    /**
     * The command tables are handed to SendCommandDialog before it is shown, so it opens with the
     * current command lists.
     */
    private void sendCommandActionPerformed(java.awt.event.ActionEvent evt) {
        sendCommandDialog.setSize(sendCommandDialog.getPreferredSize());
        sendCommandDialog.setLocationRelativeTo(this);
        SendCommandDialog.setCommandTrans(pollingTrans, pollingCommands);
        sendCommandDialog.setVisible(true);
    }

    private void secondDateFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void mySqlPortFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void servConnectLabel1MouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void nameFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void sqlPassFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void sqlNameFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Works like nameFieldFocusLost but for the SQL account and its save checkbox.
     */
    private void sqlNameFieldFocusLost(java.awt.event.FocusEvent evt) {
        if (!sqlNameField.getText().isEmpty()) {
            String pass = ParseFiles.getSqlAccountPass(sqlNameField.getText().trim());
            if (!pass.isEmpty()) {
                sqlPassField.setText(pass);
                sqlSaveCheck.setSelected(true);
            }
        }
    }

    private void showColumnsButMouseReleased(java.awt.event.MouseEvent evt) {
        showColumnsDialog.setSize(showColumnsDialog.getPreferredSize());
        showColumnsDialog.setLocationRelativeTo(this);
        showColumnsDialog.setVisible(true);
    }

    private void virtPanelComponentShown(java.awt.event.ComponentEvent evt) {
    }

    /**
     * Loads delivery settings into the form from a list in the order written by
     * saveDelSetButActionPerformed; it reads exactly five elements, so a shorter list throws
     * NoSuchElementException.
     */
    public static void fillDelSet(LinkedList<String> res) {
        Iterator<String> it = res.iterator();
        deliveryOn.setSelected(it.next().equals("+"));
        delPhoneField.setText(it.next());
        String tt = it.next();
        if(tt != null && !tt.isEmpty()){
            delTimeCheck.setSelected(true);
            // A window such as 08:30-20:00 is split at "-" and ":", filling the till fields with
            // 08 and 30 and the since fields with 20 and 00; each part must contain a colon.
            String st[] = tt.split("-");
            delTillHField.setText(st[0].split(":")[0]);
            delTillMField.setText(st[0].split(":")[1]);
            delSinceHField.setText(st[1].split(":")[0]);
            delSinceMField.setText(st[1].split(":")[1]);
            mw.delTimeCheckActionPerformed(null);
        }
        onlineInfCheck.setSelected(it.next().equals("+"));
        // Re-applies the enabled state from the loaded delivery flag; the handler reads only
        // checkbox state, not the event.
        mw.deliveryOnActionPerformed(new ActionEvent(onlineInfCheck, 0, null));
        afterField.setText(it.next());
    }

    /**
     * Resets the delivery form to empty and unticked without changing which fields are enabled.
     */
    public static void clearDelSet() {
        deliveryOn.setSelected(false);
        delPhoneField.setText("");
        delTimeCheck.setSelected(false);
        delTillHField.setText("");
        delTillMField.setText("");
        delSinceHField.setText("");
        delSinceMField.setText("");
        onlineInfCheck.setSelected(false);
        afterField.setText("");
    }

    /**
     * Shows or hides the login and connection panels; showing them also empties the device table,
     * sets curLabel to language[71] and hides validDataLabel.
     */
    public static void showLogin(boolean show) {
        servConnectPanel.setVisible(show);
        sqlConnectPanel.setVisible(show);
        loginPanel.setVisible(show);
        if(show){
            ((DeviceTableModel)devicesTable.getModel()).setDataVector(new ArrayList<>());
            curLabel.setText(language[71]);
            validDataLabel.setVisible(false);
        }
    }

    /**
     * Each call creates and starts a new CheckNewPassThread and keeps only the latest in
     * checkNewThread.
     */
    public static void startRefreshing() {
        checkNewThread = new CheckNewPassThread();
        checkNewThread.start();
    }

    /**
     * With general settings off, the general address fields are cleared and locked and the
     * per-server fields are editable; with them on, the two sets are synchronised and the
     * per-server fields are locked.
     */
    private void setGenAddressEnabled() {
        if (!useGeneralSettings()) {
            genServIPField.setText("");
            genServPortField.setText("");
            genServIPField.setEnabled(false);
            genServPortField.setEnabled(false);
            s1IPField.setEditable(true);
            s2PortField.setEditable(true);
            phoneField1.setEnabled(true);
            jLabel17.setForeground(enColor);
        } else {
            genServIPField.setEnabled(true);
            genServPortField.setEnabled(true);
            s1IPField.setEditable(false);
            s2PortField.setEditable(false);
            // The copy direction depends on which side holds data: an empty general IP takes the
            // per-server values, otherwise the general values overwrite the per-server ones.
            if (genServIPField.getText().isEmpty()) {
                genServIPField.setText(s1IPField.getText());
                genServPortField.setText(s2PortField.getText());
            } else {
                s1IPField.setText(genServIPField.getText());
                s2PortField.setText(genServPortField.getText());
            }
            phoneField1.setEnabled(false);
            jLabel17.setForeground(disColor);
        }
    }

    /**
     * Builds operators from the files in the oper folder under the app directory, keeping index 0
     * empty; for example files a.ini and b.ini give "", "a", "b".
     */
    public void loadOperators() {
        File op = new File(Writables.getAppDir() + "oper\\");
        File ops[] = op.listFiles();
        operators = new String[ops.length + 1];
        operators[0] = "";
        for (int i = 1; i < ops.length + 1; i++) {
            // The name is the part before ".ini"; listFiles makes no promise about order, so the
            // list follows whatever order it returns.
            operators[i] = ops[i - 1].getName().split(".ini")[0];
        }
    }

}
