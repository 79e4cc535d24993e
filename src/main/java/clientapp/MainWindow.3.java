/*
 * Main client window: it starts the host-connection and database workers when it opens, restores
 * the last user and the last configuration file when it is shown, switches the interface language,
 * and exports device and GPRS reports to Excel or XML. Many widgets and the language table are
 * public static, so other classes and the static SMS-progress methods reach them without an
 * instance. Saving a device configuration runs on a SaveConfThread worker while a wait dialog is
 * shown. The worker reads the form, gets the IMEI from the device, records the device through
 * DBHelper and the table model, then sends the configuration to the device and hides the dialog in
 * its finally block.
 */
package clientapp;
import channelserver.Device;
import gui.ChangeDialog;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.CharBuffer;
import java.text.DateFormat;
import java.util.HashMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import jxl.write.WriteException;

import org.jdesktop.swingx.JXDatePicker;
import reports.WriteExcel;
import reports.WriteXML;
import ui.ComboboxRenderer;
import ui.ConfirmDialog;

public class MainWindow extends JFrame implements TableModelListener {

    /**
     * Fixed at 324 entries, and every lookup in this class uses a literal index, so an index of
     * 324 or more would throw ArrayIndexOutOfBoundsException. It is static so the static progress
     * methods can build label text from it.
     */
    public static String[] language = new String[324]; //константы языков
    /**
     * Filled by fillLangs and installed as the language combo model after every language change.
     */
    public String[] langs = null;
    String[] coms = null;
    private ComboboxRenderer rend;
    private String curFile = ""; //имя текущего открытого файла
    /**
     * Shared formatter for the default locale, used to put the report period into proposed report
     * file names.
     */
    static DateFormat df = DateFormat.getDateInstance();
    /**
     * Animated icon set by smsSendingStarted; the path is resolved against the working directory.
     */
    public static ImageIcon wait = new ImageIcon("pic\\10.gif");
    private JRadioButton alwaysRadio;
    private JCheckBox changeServicePassBox;
    public static JComboBox comBox;
    public static JDialog confirmDialog;
    private JTextField curFileLabel;
    private JTextArea descriptionArea;
    public static JTable devicesReportTable;
    public static JTable devicesTable;
    private JMenuItem editDevice;
    private JXDatePicker firstDateField;
    public static JTable gprsTable;
    public static JTextField imeiField;
    private JCheckBox includeInDel;
    private JTextField ipField;
    private JLabel ipLabel;
    private JFileChooser jFileChooser1;
    private JRadioButton jRadioButton2;
    public static JTabbedPane jTabbedPane1;
    private JComboBox languageBox1;
    private JTextField nameField;
    private JTextField newServicePassField;
    private JTextField otapField;
    private JPasswordField passField;
    private JTextField portField;
    private JLabel portLabel;
    public static JCheckBox randomBox;
    public static JTable remoteReportTable;
    private JXDatePicker secondDateField;
    private JRadioButton serv1Radio;
    public static JTextField serverPassField;
    private JTextField servicePassField;
    private JMenuItem setPass;
    private JTextField simPhoneField;
    public static JLabel smsProgrIcon;
    public static JLabel smsProgrLabel;
    private static JFrame smsProgressFrame; //для окошка процесса выполнения
    private JTextField sqlNameField;
    private JPasswordField sqlPassField;
    private JCheckBox useR1Box;
    public static JComboBox virtComBox;
    private JDialog waitDialog;

    /**
     * Runs on each window-opened event, starting HostConnection and DBHelper so they work
     * alongside the event thread.
     */
    private void formWindowOpened(WindowEvent evt) {
        HostConnection hc = new HostConnection();
        hc.start();

        DBHelper dh = new DBHelper();
        dh.start();
    }

    private void serverPortFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Restores the previous session. For each stored name it fills the field and then fires a
     * synthetic focus-lost event, so the same handler runs as when the user leaves the field. The
     * last file is then parsed into a key/value map for fillConfig.
     */
    private void formComponentShown(ComponentEvent evt) {
        String[] name = ParseFiles.getLastUser();
        if (name != null) {
            if (name[0] != null) {
                nameField.setText(name[0]);
                nameFieldFocusLost(new FocusEvent(passField, 0, true));
            }
            if (name[1] != null) {
                sqlNameField.setText(name[1]);
                sqlNameFieldFocusLost(new FocusEvent(sqlPassField, 0, true));
            }
        }
        String lastFile = ParseFiles.getLastFile();
        HashMap<String, String> result = new HashMap<String, String>();
        if (lastFile != null) {
            // A missing file is skipped silently, leaving the file label and curFile as they were.
            File file = new File(lastFile);
            if (file.exists()) {
                // The label and curFile are set before parsing, so they name the file even when
                // parsing fails below.
                curFileLabel.setText(file.getName());
                curFile = file.getAbsolutePath();
                try {
                    try (InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
                        // Only one read of up to 1000 characters is made, so content beyond that
                        // does not reach the map.
                        CharBuffer c = CharBuffer.allocate(1000);
                        isr.read(c);
                        // flip limits the buffer to the characters just read, so toString returns
                        // only them.
                        c.flip();
                        String s = c.toString();
                        // Entries are separated by "%%%". The limit -1 keeps trailing empty
                        // entries, which contain no "=".
                        String[] conf = s.split("%%%", -1);
                        for (int i = 0; i < conf.length; i++) {
                            // Splits at the first "=", so "a=1%%%b=x=y" gives a->"1" and b->"x=y".
                            // An entry without "=" makes indexOf return -1, substring throws, and
                            // the empty catch then skips fillConfig entirely.
                            result.put(conf[i].substring(0, conf[i].indexOf("=")), conf[i].substring(conf[i].indexOf("=") + 1));
                        }
                    }

                    fillConfig(result);
                } catch (Exception e) {
                }
            }

        }
    }

    private void devicesTableComponentShown(ComponentEvent evt) {
    }

    /**
     * Applies the chosen language first, so a failed write of the choice only prints a stack trace
     * and the new language stays in effect.
     */
    private void languageBox1ActionPerformed(ActionEvent evt) {

        setLanguage(languageBox1.getSelectedItem().toString(), true);
        try {
            // The choice is stored as a single UTF-8 line in lang\selected.ini under the
            // application directory.
            String fileName = Writables.getAppDir() + "lang\\selected.ini";
            try (PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(fileName), "UTF-8"))) {
                pw.println(languageBox1.getSelectedItem().toString());
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // The language list is rebuilt and a new model installed; the renderer is set again
        // alongside it.
        fillLangs();
        languageBox1.setModel(new DefaultComboBoxModel(langs));
        languageBox1.setRenderer(rend);
    }

    private void languageBox1PropertyChange(PropertyChangeEvent evt) {

    }

    /**
     * Proposes Reports/<language[85]> <first date> - <second date>.xls. If the chosen file exists
     * and the user declines to overwrite, the method calls itself to reopen the chooser, adding a
     * stack frame for each decline.
     */
    private void excelDevicesReportButtonActionPerformed(ActionEvent event) {
        WriteExcel devicesRep = new WriteExcel();        
        jFileChooser1.setSelectedFile(new File("Reports/"+language[85] +" "+df.format(firstDateField.getDate())+ " - " + df.format(secondDateField.getDate())+".xls"));
        int returnVal = jFileChooser1.showDialog(this, language[90]);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = jFileChooser1.getSelectedFile();
                if (file.exists()) {
                    prepareConfirm(language[178], language[179]);
                    boolean res = ((ConfirmDialog) confirmDialog).showDialog();
                    if (!res) {
                        excelDevicesReportButtonActionPerformed(event);
                        return;
                    }
                }
                devicesRep.setOutputFile(file.getAbsolutePath());
                try{
                // Writes the whole devices-report model data; I/O and jxl write errors both end in
                // the same error message.
                devicesRep.writeDevicesReport(((DevicesReportTableModel) devicesReportTable.getModel()).getData());
                }
                catch(IOException | WriteException ex)
                {
                    showError(language[136], language[12]);
                }                
            }
    }

    private void firmwareFileChooserActionPerformed(ActionEvent evt) {
    }
    /**
     * The selected devices-table row is converted to a model index, because sorting can reorder
     * view rows. Column 0 of that row names the file. The exported rows come from gprsTable, not
     * from the selected row.
     */
    private void gprsToExcelButtonActionPerformed(ActionEvent event) {
        WriteExcel gprsRep = new WriteExcel();
        int row = devicesTable.getSelectedRow();
        row = devicesTable.convertRowIndexToModel(row);
        String imei = ((DeviceTableModel) devicesTable.getModel()).getValueAt(row, 0).toString();
        jFileChooser1.setSelectedFile(new File("Reports/" + language[121]+" "+imei + ".xls"));
        int returnVal = jFileChooser1.showDialog(this, language[90]);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
                File file = jFileChooser1.getSelectedFile();
                if (file.exists()) {
                    prepareConfirm(language[178], language[179]);
                    boolean res = ((ConfirmDialog) confirmDialog).showDialog();
                    if (!res) {
                        gprsToExcelButtonActionPerformed(event);
                        return;
                    }
                }
                gprsRep.setOutputFile(file.getAbsolutePath());
                try{
                gprsRep.writeGPRSReport(((GPRSTableModel) gprsTable.getModel()).getData());
                }
                catch(IOException | WriteException ex)
                {
                    showError(language[136], language[12]);
                }                
            }                
    }

    /**
     * XML counterpart of the GPRS export. WriteXML keeps its output path in static state, so
     * setOutputFile must come before writeGPRSReport, which also receives the IMEI.
     */
    private void gprsToXmlButtonActionPerformed(ActionEvent event) {
        
        int row = devicesTable.getSelectedRow();
        row = devicesTable.convertRowIndexToModel(row);
        String imei = ((DeviceTableModel) devicesTable.getModel()).getValueAt(row, 0).toString();
        jFileChooser1.setSelectedFile(new File("Reports/" + language[121]+" "+imei + ".xml"));
        int returnVal = jFileChooser1.showDialog(this, language[90]);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = jFileChooser1.getSelectedFile();
            if (file.exists()) {
                prepareConfirm(language[178], language[179]);
                boolean res = ((ConfirmDialog) confirmDialog).showDialog();
                if (!res) {
                    gprsToXmlButtonActionPerformed(event);
                    return;
                }
            }            
            WriteXML.setOutputFile(file.getAbsolutePath());
            try{
                WriteXML.writeGPRSReport(((GPRSTableModel) gprsTable.getModel()).getData(), imei);
            }
            catch(FileNotFoundException ex)
            {
                // Only FileNotFoundException is handled here; other exceptions from the writer
                // propagate to the event thread.
                showError(language[136], language[12]);
            }                
        }
    }

    /**
     * XML counterpart of the devices report, using the same name pattern with .xml and the same
     * decline-and-reopen loop.
     */
    private void xmlDevicesReportButtonActionPerformed(ActionEvent event) {
        jFileChooser1.setSelectedFile(new File("Reports/" + language[85] + " " + df.format(firstDateField.getDate()) + " - " + df.format(secondDateField.getDate()) + ".xml"));
        int returnVal = jFileChooser1.showDialog(this, language[90]);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            File file = jFileChooser1.getSelectedFile();
            if (file.exists()) {
                prepareConfirm(language[178], language[179]);
                boolean res = ((ConfirmDialog) confirmDialog).showDialog();
                if (!res) {
                    xmlDevicesReportButtonActionPerformed(event);
                    return;
                }
            }
            WriteXML.setOutputFile(file.getAbsolutePath());
            try {
                WriteXML.writeDevicesReport(((DevicesReportTableModel) devicesReportTable.getModel()).getData());
            } catch (FileNotFoundException ex) {
                showError(language[136], language[12]);
            }
        }
    }

    private void simPhoneFieldActionPerformed(ActionEvent evt) {
    }

    /**
     * Switches to the local port list. It clears ChangeDialog.comPairs and disables both combos
     * before calling HostConnection.getFreeComs, and nothing in this method enables them again.
     * The address fields are hidden and the port text is cleared, so a saved port in this mode
     * always comes from the list.
     */
    private void jRadioButton1ActionPerformed(ActionEvent evt) {
        ChangeDialog.comPairs = null;
        comBox.setEnabled(false);
        virtComBox.setEnabled(false);
        HostConnection.getFreeComs();
        portField.setVisible(false);
        ipField.setVisible(false);
        portField.setText(null);
        ipLabel.setVisible(false);        
        portLabel.setVisible(false);
        virtComBox.setVisible(true);
    }

    /**
     * Switches to entering an address by hand: it shows and empties the IP and port fields and
     * hides the list. comBox is left as it is.
     */
    private void jRadioButton2ActionPerformed(ActionEvent evt) {
        portField.setVisible(true);
        ipField.setVisible(true);
        ipField.setText("");
        portField.setText("");
        portLabel.setVisible(true);
        ipLabel.setVisible(true);
        virtComBox.setVisible(false);
    }

    /**
     * Runs off the event thread and reads Swing fields directly. Every return path, and any
     * exception, still reaches the finally block that hides the wait dialog.
     */
    class SaveConfThread implements Runnable {

        @Override
        public void run() {
            try {
                resetBorders();
                // A null result means validation failed. Element 0 is the text sent to the device
                // and element 1 is stored in the Device record.
                String[] formedConf = validateConfigAndFormString();
                if (formedConf == null) {
                    return;
                }                
                String description = descriptionArea.getText().trim();
                // Single quotes are stripped, and the text is capped at 100 characters, so a
                // 120-character description keeps its first 100.
                description = description.replace("'", "");
                if (description.length() > 100) {
                    description = description.substring(0, 100);
                }
                String ip = ipField.getText().trim();
                String p = portField.getText().trim();
                String pass = serverPassField.getText().trim();
                boolean deliver = includeInDel.isSelected();
                boolean type = false;
                // type is true for manual address entry and false for the port list; it is passed
                // to Device and chooses how ip and port are obtained.
                if (jRadioButton2.isSelected()) {
                    type = true;
                }
                String devPhone = simPhoneField.getText().trim();
                if (!Validation.isPhone(devPhone, true)) {
                    showValid(simPhoneField, false);
                    return;
                }
                // A bare "+7" counts as no phone, so an existing device keeps its stored phone
                // below.
                if(devPhone.equals("+7")) {devPhone = "";}
                String servicePass = "";
                // When the field is empty, the password stored for this IMEI is used instead, once
                // the IMEI is known.
                if (!servicePassField.getText().isEmpty()) {
                    servicePass = servicePassField.getText();
                }
                String imei = null;
                try {
                    // This may block while talking to the device. An interrupt ends the save
                    // without a message.
                    imei = DeviceConfig.getImei();
                } catch (InterruptedException e) {
                    return;
                }
                // A null IMEI gets one of two messages, chosen by DeviceConfig.wrongpass.
                if (imei == null && !DeviceConfig.wrongpass) {
                    showError(language[8], language[12]);
                    return;
                }
                if (imei == null) {
                    showError(language[185], language[12]);
                    return;
                }
                imeiField.setText(imei);
                String[] s = ParseFiles.getServicePass(new String[]{imei});
                if (s[0] != null && servicePass.isEmpty()) {
                    servicePass = s[0];
                }
                int port = 0;
                if (type) {
                    // An unparsable port leaves 0. An existing device then keeps its stored port,
                    // and a new device is checked and stored with port 0.
                    try {
                        port = Integer.parseInt(p);
                    } catch (NumberFormatException e) {
                    }
                } else {
                    // элемент списка вида "<адрес> (<порт>)..."
                    Object selected = virtComBox.getSelectedItem();
                    if (selected == null) {
                        showValid(virtComBox, false);
                        return;
                    }
                    // An item such as "host (4001) x" splits to "host" and "(4001)", giving ip
                    // "host" and port 4001. An item with no space or no ")" throws, and the
                    // exception ends run after finally hides the dialog.
                    String[] coms = selected.toString().split(" ");
                    ip = coms[0];
                    port = Integer.valueOf(coms[1].substring(1, coms[1].indexOf(")")));
                }
                Device dev = ((DeviceTableModel) devicesTable.getModel()).getDevice(imei);
                // Availability is checked only for manual addresses. A known device passes its own
                // IMEI as an extra argument to the check.
                if (type) {
                    if (dev == null) {
                        if (!SetAddress.checkAvailable(ip, port)) {
                            showError(language[21], language[12]);
                            return;
                        }
                    } else {
                        if (!SetAddress.checkAvailable(ip, port, dev.getImei())) {
                            showError(language[21], language[12]);
                            return;
                        }
                    }
                }                
                boolean tc65 = true;
                String otap = "";
                
                 if (otapField.getText() != null) {
                 otap = otapField.getText().trim();
                 }
                
                // For a known device, blank fields inherit the stored values. Status, SIM choice,
                // TC65 flag, hardware, encryption and polling are copied unchanged.
                if (dev != null) {
                    if (description.isEmpty()) {
                        description = dev.getDescription();
                    }
                    if (ip.isEmpty()) {
                        ip = dev.getIP();
                    }
                    if (port == 0) {
                        port = dev.getPort();
                    }
                    if (devPhone.isEmpty()) {
                        devPhone = dev.getPhone1();
                        
                    }
                    tc65 = dev.isTC65();
                    boolean curSim = dev.useFirstSim();
                    Device dev2 = new Device(imei, ip, description.isEmpty() ? dev.getDescription() : description, dev.getStatus(), port, type, new Integer(0), 
                            curSim, devPhone, "", otap, formedConf[1], pass, tc65, false, null, deliver, new Integer(0), "232", dev.getHardware(), dev.getEncProt(), dev.getPolling(),"");
                    // изменения сохраняются, только если данные отличаются
                    if (!dev.isEqual(dev2)) {
                        DBHelper.editDevice(dev2, true, false);
                    }                    
                    ((DeviceTableModel)devicesTable.getModel()).updateRow(dev2);
                }
                else
                {
                    // A new device starts with status 0, the first SIM, TC65 true and hardware
                    // "-". A registration failure is only printed, and the row is still added and
                    // the configuration still sent.
                    dev = new Device(imei, ip, description, 0, port, type, new Integer(0), 
                            true, devPhone, "", otap, formedConf[1], pass, tc65, false, null, deliver, new Integer(0), "232", "-", "", false, null);
                    try {
                        DBHelper.registerDevice(dev, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ((DeviceTableModel) devicesTable.getModel()).updateRow(dev);
                }

                try {
                    // The configuration is sent to the device only after the database and table
                    // are updated, using the typed or stored service password.
                    DeviceConfig.setConfiguration(servicePass, formedConf[0]);
                    if (changeServicePassBox.isSelected()) {
                        // The new password is remembered locally only when a password was already
                        // stored for this IMEI.
                        DeviceConfig.setPass(servicePass, newServicePassField.getText().trim());
                        String[] ss = ParseFiles.getServicePass(new String[]{imei});
                        if (ss[0] != null) {
                            ParseFiles.rememberServicePass(new String[]{imei}, newServicePassField.getText().trim());
                        }
                    }
                } catch (InterruptedException e) {
                    return;
                }
                // Fires the random-box handler with a synthetic event so it runs again with the
                // current state.
                randomBoxActionPerformed(new ActionEvent(randomBox, 0, ""));
                return;
            } finally {
                waitDialog.setVisible(false);
            }
        }
    }

    /**
     * The worker is started first, then the wait dialog is sized, centred on the tabbed pane and
     * shown; the worker hides it when it finishes.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        new Thread(new SaveConfThread()).start();
        waitDialog.setSize(waitDialog.getPreferredSize());
        waitDialog.setLocationRelativeTo(jTabbedPane1);
        waitDialog.setVisible(true);

    }

    /**
     * language[281] must contain "...", which is replaced by the count. "Left ... SMS" with left 5
     * gives "Left 5 SMS", and without "..." substring throws. The frame is centred on screen:
     * width 1920 and frame 400 give x = 760.
     */
    public static void smsSendingStarted(int left) {
        smsProgrLabel.setText(language[281].substring(0, language[281].indexOf("..."))
                + left + language[281].substring(language[281].indexOf("...") + 3));
        smsProgressFrame.setSize(smsProgressFrame.getPreferredSize());
        Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension window = smsProgressFrame.getSize();
        smsProgressFrame.setLocation((scr.width - window.width) / 2, (scr.height - window.height) / 2);
        smsProgressFrame.setVisible(true);
        smsProgrIcon.setIcon(wait);
    }

    /**
     * A value of "0", ignoring surrounding spaces, stops the progress through CheckNewPassThread.
     * Any other value replaces "..." in the label text, posted to the event thread with
     * invokeLater.
     */
    public static void setSmsProgress(String val) {
        if (val.trim().equals("0")) {
            CheckNewPassThread.stopProgress();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    smsProgrLabel.setText(
                            language[281].substring(0, language[281].indexOf("...")) + val
                            + language[281].substring(language[281].indexOf("...") + 3));
                }
            });
        }
    }

    /**
     * Forwards the flag to the remote-report table model, which decides how its second column is
     * used.
     */
    public static void set2HeaderImei(boolean val2) {
        ((RemoteReportTableModel)remoteReportTable.getModel()).set2columnImei(val2);
    }

    /**
     * True only when both the serv1 and always radios are selected and the useR1 box is cleared.
     */
    private boolean useGeneralSettings() {
        return serv1Radio.isSelected() && alwaysRadio.isSelected() && !useR1Box.isSelected();
    }
}
