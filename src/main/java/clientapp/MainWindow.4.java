/*
 * Runs the Swing window for editing a device configuration: it checks the form, turns it into one
 * text of key=value entries, writes that text to a file and reads such files back.
 * validateConfigAndFormString stops at the first failed check and returns null, so saving writes
 * only a form that passed every check. Loading splits the text into a map and hands it to
 * fillConfig to fill the form. The "new" button resets every control. All handlers share the form
 * fields, the file name in curFile and the static text table language.
 */
package clientapp;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.CharBuffer;
import java.util.HashMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;
import ui.ConfirmDialog;

public class MainWindow extends JFrame implements TableModelListener{

    /**
     * Message texts are looked up by fixed position, for example language[12] and language[210] in
     * the dialogs below, so the array must be filled before any handler shows a message.
     */
    public static String[] language = new String[324];

    /**
     * Holds only the file name from getName, not its directory, or empty when no file is open;
     * saving proposes it as the default choice.
     */
    private String curFile = "";
    FileFilter tc65Filter;

    /**
     * Written in front of the entries on every save. Because it ends in "%%%", loading splits it
     * into two more map entries, "version" with value "0101" and "paramsnumber" with value "49",
     * next to the form's own keys.
     */
    public static String versionPrefix = "version=0101%%%paramsnumber=49%%%";
    private JRadioButton alwaysRadio;
    private JRadioButton anyCsdRadio;
    private JComboBox baudrateBox2;
    private JRadioButton callRadio;
    private JCheckBox changeServicePassBox;
    /**
     * Saving casts this dialog to ConfirmDialog, so it must hold a ConfirmDialog instance, and
     * prepareConfirm fills it before each showDialog call.
     */
    public static JDialog confirmDialog;
    private JCheckBox csdCheckBox;
    private JTextField csdField1;
    private JTextField csdField2;
    private JTextField csdField3;
    private JTextField csdField4;
    private JTextField curFileLabel;
    private JComboBox databitsBox2;
    private JTextArea descriptionArea;
    private JComboBox flowBox;
    private JTextField fromHourField1;
    private JTextField fromHourField2;
    private JTextField fromHourField3;
    private JTextField fromHourField4;
    private JTextField fromMinuteField1;
    private JTextField fromMinuteField2;
    private JTextField fromMinuteField3;
    private JTextField fromMinuteField4;
    private JTextField genServIPField;
    private JTextField genServPortField;
    public static JTextField imeiField;
    private JCheckBox includeInDel;
    private JTextField ipField;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JCheckBox modbusCheckBox;
    private JCheckBox modbusCheckBox1;
    private JTextField modbusDelayField;
    private JTextField modbusDelayField1;
    private JLabel modbusDelayLabel;
    private JLabel msLabel;
    private JTextField newServicePassField;
    private JFileChooser openConfFCh;
    private JComboBox operatorNameBox;
    private JTextField otapField;
    private JRadioButton periodRadio;
    private JTextField phoneField1;
    private JTextField phoneField2;
    private JTextField phoneField3;
    private JTextField phoneField4;
    private JTextField pinField3;
    private JTextField portField;
    public static JCheckBox randomBox;
    private JTextField s1IPField;
    private JTextField s1IPField1;
    private JTextField s1IPField2;
    private JTextField s1IPField3;
    private JTextField s1rIPField;
    private JTextField s1rIPField1;
    private JTextField s1rPortField;
    private JTextField s1rPortField1;
    private JTextField s2PortField;
    private JTextField s2PortField1;
    private JTextField s2PortField2;
    private JTextField s2PortField3;
    private JFileChooser saveConfFCh;
    private JRadioButton serv1Radio;
    private JRadioButton serv2Radio;
    private JRadioButton serv3Radio;
    private JRadioButton serv4Radio;
    public static JTextField serverPassField;
    private JTextField simPhoneField;
    private JTextField toHourField1;
    private JTextField toHourField2;
    private JTextField toHourField3;
    private JTextField toHourField4;
    private JTextField toMinuteField1;
    private JTextField toMinuteField2;
    private JTextField toMinuteField3;
    private JTextField toMinuteField4;
    private JCheckBox useR1Box;
    private JCheckBox useR1Box1;

    /**
     * Clears earlier highlights first, then runs the checks in a fixed order and returns null at
     * the first failure, after marking the field or showing a message. On success, index 0 holds
     * the "%%%"-joined entries and index 1 a short timetable text.
     */
    private String[] validateConfigAndFormString(){
        resetBorders();
        if (!useGeneralSettings()){
            if (!validServConf()){
                return null;
            }
        }else{
            if (!validGenServer()){return null;}
        }
        if (!validAddParams()){return null;}
        if (!validGenParams()){return null;}
        // Time windows are checked only for per-server settings when server 2, 3 or 4 is chosen
        // and the call-only mode is off. A failed periodic check marks the first hour fields, and
        // any other failure shows a dialog.
        if (!useGeneralSettings() && (serv2Radio.isSelected() || serv3Radio.isSelected() || serv4Radio.isSelected()) && !callRadio.isSelected()){
            if (!validTimes(periodRadio.isSelected())){
                if (periodRadio.isSelected()){
                    showValid(fromHourField1, false);
                    showValid(toHourField1, false);
                }else{
                    showError(language[152], language[12]);
                }
                return null;
            }
        }
        // The new service password is checked only while its box is ticked.
        if (changeServicePassBox.isSelected()){
            if (!Validation.isPassword(newServicePassField.getText(), false)){
                showValid(newServicePassField, false);
                return null;
            }
        }
        String ip = ipField.getText().trim();
        String p = portField.getText().trim();
        // The operator array is read by position below: index 0 becomes balance1, and indexes 1 to
        // 3 become the APN, user name and password.
        String oper[] = ParseFiles.getOperator(operatorNameBox.getSelectedItem().toString());
        String pass = serverPassField.getText().trim();
        String baudrate = baudrateBox2.getSelectedItem().toString();
        String mode = databitsBox2.getSelectedItem().toString();
        // Expects a mode shaped like "8-N-1": the character at index 0 gives databits "8" and the
        // one at index 4 gives stopbits "1", so a shorter item would throw here.
        String databits = mode.substring(0, 1);
        String stopbits = mode.substring(4, 5);
        Integer parity;
        // parity letter of a mode like "8-N-1": 'N' -> 0, 'E' -> 1, otherwise 2
        int par = mode.charAt(2);
        switch (par){
            case 78: parity = 0; break;
            case 69: parity = 1; break;
            default: parity = 2; break;
        }
        String delay = modbusDelayField.getText().trim();
        String csddelay = modbusDelayField1.getText().trim();
        // The flow setting is stored as the index of the selected item, for example "0" for the
        // first one, not as its text.
        String flowControl = "" + flowBox.getSelectedIndex();
        String pin = "";
        if (pinField3.getText() != null){
            pin = pinField3.getText().trim();
        }
        String pin2 = "";
        String modbus = "";
        // Flags are written as "+" when set and as an empty value when not; only anycsd below uses
        // "-" for off.
        if (modbusCheckBox.isSelected()){modbus = "+";}
        String csdmodbus = "";
        if (modbusCheckBox1.isSelected()){csdmodbus = "+";}
        String secondApn = "";
        String secondUsername = "";
        String secondPassword = "";
        // When getTimes returns null, every start, stop, period and duration value and the
        // timetable text stay empty.
        String times[] = getTimes();
        boolean periodic = periodRadio.isSelected();
        String time1 = "";
        String time2 = "";
        String time11 = "";
        String time12 = "";
        String time21 = "";
        String time22 = "";
        String time31 = "";
        String time32 = "";
        String period1 = "";
        String duration1 = "";
        String timetable = "";
        String[] config = getConfig();
        if (times != null){
            // In periodic mode times[1] is not read. For example, times {"30", x, "5"} gives
            // period "30", duration "5" and timetable "30.5".
            if (periodic){
                period1 = times[0];
                duration1 = times[2];
                timetable = period1 + "." + duration1;
            }else{
                time1 = times[0] + ":" + times[1];
                time2 = times[2] + ":" + times[3];
                timetable = time1 + "-" + time2;
                // The layout name sets how the time windows are shared. "4" takes up to three more
                // windows from later groups of four. "2+1" copies window 1 into window 2 and takes
                // windows 3 and 4 from times 4 to 11. "2" copies window 1 into 2 and window 3 into
                // 4. Any other layout leaves windows 2 to 4 empty.
                switch(config[0]){
                    case "4":
                        if (times.length > 4){
                            time11 = times[4] + ":" + times[5];
                            time12 = times[6] + ":" + times[7];
                        }
                        if (times.length > 8){
                            time21 = times[8] + ":" + times[9];
                            time22 = times[10] + ":" + times[11];
                        }
                        if (times.length > 12){
                            time31 = times[12] + ":" + times[13];
                            time32 = times[14] + ":" + times[15];
                        }
                        break;
                    case "2+1":
                        time11 = time1;
                        time12 = time2;
                        if (times.length > 4){
                            time21 = times[4] + ":" + times[5];
                            time22 = times[6] + ":" + times[7];
                        }
                        if (times.length > 8){
                            time31 = times[8] + ":" + times[9];
                            time32 = times[10] + ":" + times[11];
                        }
                        break;
                    case "2":
                        time11 = time1;
                        time12 = time2;
                        time21 = times[4] + ":" + times[5];
                        time22 = times[6] + ":" + times[7];
                        time31 = time21;
                        time32 = time22;
                        break;
                }
                // Two empty fields join to a lone ":", so any time of length 1 is set back to
                // empty and written as, for example, "start1=".
                if (time1.length() == 1){time1 = "";}
                if (time2.length() == 1){time2 = "";}
                if (time11.length() == 1){time11 = "";}
                if (time12.length() == 1){time12 = "";}
                if (time21.length() == 1){time21 = "";}
                if (time22.length() == 1){time22 = "";}
                if (time31.length() == 1){time31 = "";}
                if (time32.length() == 1){time32 = "";}
            }
        }
        String phone[] = getPhones();
        String csd[] = getCSD();
        // jRadioButton2 chooses the IP type, which is written as iptype "true" or "false". Only in
        // that case is the port text parsed, and text that is not a number leaves 0.
        boolean type = false;
        if (jRadioButton2.isSelected()){
            type = true;
        }
        String otap = "";
        if (otapField.getText() != null){
            otap = otapField.getText().trim();
        }
        
        int port = 0;
        if (type){
            try{
                port = Integer.parseInt(p);
            }catch(NumberFormatException e){}
        }else{
            ip = "";
        }
        String onlyCall = "";
        if (callRadio.isSelected()){onlyCall = "+";}
        String[] res = new String[2];
        // The server addresses come from getConfig by position: config[1] and config[2] for server
        // 1, up to config[7] and config[8] for server 4. Loading splits at "%%%" and at the first
        // "=", so a value that contains "%%%" would come back as separate entries.
        res[0] = formString("apn1=" + oper[1], "username1=" + oper[2],
                                   "pass1=" + oper[3],
                                   "ip1="+config[1], "port1="+config[2],
                                   "baudrate="+baudrate, "databits="+databits,
                                   "stopbits="+stopbits, "parity="+parity,
                                   "pin1=" + pin,
                                   "start1="+time1, "stop1="+time2,
                                   "otap="+otap,
                                   "apn2="+secondApn, "username2="+secondUsername,
                                   "pass2="+secondPassword, "pin2="+pin2,
                                   "period="+period1, "duration="+duration1,
                                   "ip2="+config[3], "port2="+config[4], 
                                   
                                   "start2="+time11, "stop2="+time12,
                                   "ip3="+config[5], "port3="+config[6], 
                                   "start3="+time21, "stop3="+time22,
                                   "start4="+time31, "stop4="+time32,
                                   "configuration="+config[0],
                                   "ip4="+config[7], "port4="+config[8],
                                    "modbus="+modbus, "usermodbusdelay="+delay,
                                    "phone1="+phone[0], "phone2="+phone[1],
                                    "phone3="+phone[2], "phone4="+phone[3],
                                    "balance1="+oper[0],
                                    "csd1="+csd[0], "csd2="+csd[1],
                                    "csd3="+csd[2], "csd4="+csd[3],
                                    "flow="+flowControl, "password="+pass,
                                    "onlycall="+onlyCall, "iptype="+type,
                                    "csdmodbus="+csdmodbus, "csdusermodbusdelay="+csddelay,
                                    "anycsd="+(anyCsdRadio.isSelected()?"+":"-"));
        // Only index 0 is written to the file.
        res[1] = timetable;
        return res;
    }

    /**
     * Joins the arguments with "%%%" and puts none after the last one, so ("a=1", "b=2") gives
     * "a=1%%%b=2". At least one argument is needed, since zero arguments would read index -1.
     */
    private String formString(String...pars){
        String res = "";
        for (int i = 0; i < pars.length - 1; i++){
            res = res + pars[i] + "%%%";
        }
        res = res + pars[pars.length - 1];
        return res;
    }

    /**
     * Shows the delay controls only while Modbus is ticked. Unticking also clears the delay, so a
     * save then writes an empty usermodbusdelay.
     */
    private void modbusCheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if (modbusCheckBox.isSelected()){
            modbusDelayLabel.setVisible(true);
            modbusDelayField.setVisible(true);
            modbusDelayLabel.setVisible(true);
            msLabel.setVisible(true);
        }else{
            modbusDelayLabel.setVisible(false);
            modbusDelayField.setVisible(false);
            modbusDelayLabel.setVisible(false);
            msLabel.setVisible(false);
            modbusDelayField.setText("");
        }
    }

    /**
     * setSelected on a radio button fires no ActionEvent, so the handlers are called directly with
     * built events to apply their enabling and visibility logic. The Modbus handler is called
     * directly as well, because setSelected(false) fires no item event when the box is already
     * clear.
     */
    private void newConfFileButtonActionPerformed(java.awt.event.ActionEvent evt) {
        resetBorders();
        serv1Radio.setSelected(true);
        serv1RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
        alwaysRadio.setSelected(true);
        genServIPField.setText("");
        genServPortField.setText("");
        s1IPField.setText("");
        s2PortField.setText("");
        fromHourField1.setText("");
        fromMinuteField1.setText("");
        toHourField1.setText("");
        toMinuteField1.setText("");
        phoneField1.setText("+7");
        s1rIPField.setText("");
        s1rPortField.setText("");
        useR1Box.setSelected(false);
        alwaysRadioActionPerformed(new ActionEvent("olo", 2, "olo"));
        changeForTimetable();
        s1IPField1.setText("");
        s2PortField1.setText("");
        fromHourField2.setText("");
        fromMinuteField2.setText("");
        toHourField2.setText("");
        toMinuteField2.setText("");
        phoneField2.setText("+7");
        s1rIPField1.setText("");
        s1rPortField1.setText("");
        useR1Box1.setSelected(false);
        s1IPField2.setText("");
        s2PortField2.setText("");
        fromHourField3.setText("");
        fromMinuteField3.setText("");
        toHourField3.setText("");
        toMinuteField3.setText("");
        phoneField3.setText("+7");
        s1IPField3.setText("");
        s2PortField3.setText("");
        fromHourField4.setText("");
        fromMinuteField4.setText("");
        toHourField4.setText("");
        toMinuteField4.setText("");
        phoneField4.setText("+7");
        operatorNameBox.setSelectedIndex(0);
        simPhoneField.setText("+7");
        pinField3.setText("");
        baudrateBox2.setSelectedItem("9600");
        databitsBox2.setSelectedItem("8-N-1");
        flowBox.setSelectedIndex(0);
        modbusCheckBox.setSelected(false);
        modbusCheckBoxItemStateChanged(new ItemEvent(modbusCheckBox, 2, "olo", 2));
        modbusDelayField.setText("");
        modbusCheckBox1.setSelected(false);
        // This handler is passed null, so it must not read its event.
        modbusCheckBox1ItemStateChanged(null);
        modbusDelayField1.setText("");
        otapField.setText("");
        randomBox.setSelected(false);
        serverPassField.setText("");
        // With no current file, the next save proposes "configuration.tc65".
        curFile = "";
        curFileLabel.setText(curFile);
        imeiField.setText("");
        descriptionArea.setText("");
        includeInDel.setSelected(false);
        jRadioButton2.setSelected(true);
        jRadioButton2ActionPerformed(new ActionEvent("olo", 2, "olo"));
        jRadioButton1.setSelected(false);
        csdCheckBox.setSelected(false);
        csdCheckBoxActionPerformed(new ActionEvent("olo", 2, "olo"));
        csdField1.setText("+7");
        csdField2.setText("+7");
        csdField3.setText("+7");
        csdField4.setText("+7");
        // The handlers run once more after every field is set, and the R1 controls are disabled
        // last, so they end up disabled whatever the handlers set.
        serv1RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
        alwaysRadioActionPerformed(new ActionEvent("olo", 2, "olo"));
        useR1Box.setEnabled(false);
        s1rIPField.setEnabled(false);
        s1rPortField.setEnabled(false);
    }

    /**
     * Nothing is written unless validation passes. The file gets versionPrefix followed by the
     * entries string, and the timetable text is not stored.
     */
    private void saveConfFileButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String formedConf[] = validateConfigAndFormString();
        if (formedConf == null){return;}
        // Only the bare name is kept, so the proposed file is resolved against the chooser's
        // current directory.
        if (curFile != null && !curFile.isEmpty()){
            saveConfFCh.setSelectedFile(new File(curFile));
        }else{
            saveConfFCh.setSelectedFile(new File("configuration.tc65"));
        }
        saveConfFCh.setVisible(true);
        int returnVal = saveConfFCh.showDialog(this, language[210]);
        if (returnVal == JFileChooser.APPROVE_OPTION){
            File file = saveConfFCh.getSelectedFile();
            // If the user declines to overwrite, the whole save starts again and opens the chooser
            // once more, so the user can pick another name or cancel.
            if (file.exists()){
                prepareConfirm(language[178], language[179]);
                boolean res = ((ConfirmDialog)confirmDialog).showDialog();
                if (!res){
                    // overwrite declined: let the user pick another file
                    saveConfFileButtonActionPerformed(evt);
                    return;
                }
            }
            try{
                // Returns false for a file that already exists; the FileOutputStream below then
                // empties it before writing.
                file.createNewFile();
                try(OutputStream os = new FileOutputStream(file);
                    OutputStreamWriter osw = new OutputStreamWriter(os, "UTF-8")){
                    // The text is written as UTF-8, which the loader also expects. The current
                    // file name and the remembered path change only after both writes return.
                    osw.write(versionPrefix);
                    osw.write(formedConf[0]);
                    curFile = file.getName();
                    curFileLabel.setText(curFile);
                    ParseFiles.rememberLastFile(file.getAbsolutePath());
                }
            }catch(IOException e){showError(language[168], language[12]);}
        }
    }

    /**
     * When reading fails, the loader shows its own error and returns null, so a second error
     * appears here. A file with no usable entries gives an empty map and also shows that second
     * error, and the form is left as it was.
     */
    private void openConfFileButtonActionPerformed(java.awt.event.ActionEvent evt) {
        resetBorders();
        openConfFCh.setFileFilter(tc65Filter);
        openConfFCh.setVisible(true);
        int returnVal = openConfFCh.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION){
            File file = openConfFCh.getSelectedFile();
            HashMap<String, String> result = loadConfFromFile(file.getAbsolutePath());
            if (result == null || result.isEmpty()){
                showError(language[248], language[12]);
            }else{
                fillConfig(result);
            }
        }
    }

    /**
     * The label, curFile and the remembered path are updated before reading, so they point at the
     * chosen file even when the read fails.
     */
    private HashMap<String, String> loadConfFromFile(String filePath){
        HashMap<String, String> result = new HashMap<>();
        File file = new File(filePath);
        ParseFiles.rememberLastFile(file.getAbsolutePath());
        curFileLabel.setText(file.getName());
        curFile = file.getName();
        try(InputStreamReader isr = new InputStreamReader(new FileInputStream(file), "UTF-8")){
            // A single read into a 1000-character buffer, so the map is built from at most the
            // first 1000 characters of the file.
            CharBuffer c = CharBuffer.allocate(1000);
            isr.read(c);
            c.flip();
            String s = c.toString();
            // entries are "key=value" pairs separated by "%%%"
            String[] conf = s.split("%%%");
            for (int i = 0; i < conf.length; i++){
                // An entry needs a non-empty key before its first "=", so pieces with no "=" or
                // with "=" first are skipped. The value is everything after the first "=", so
                // "a=b=c" gives key "a" and value "b=c". When a key repeats, the later value
                // replaces the earlier one.
                if (conf[i].indexOf("=") > 0){
                    result.put(conf[i].substring(0, conf[i].indexOf("=")), conf[i].substring(conf[i].indexOf("=") + 1));
                }
            }
        }catch(IOException e){
            showError(language[169], language[12]);
            return null;
        }
        return result;
    }
}
