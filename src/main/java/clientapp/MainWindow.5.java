/*
 * Fills a Swing settings window from a key–value configuration map, and switches the four schedule
 * rows between a timetable layout, a periodic layout and a disabled layout. fillConfig reads the
 * map and sets combo boxes, check boxes, radio buttons and text fields. After each selection it
 * calls the matching handler method directly with an event it builds itself. The three layout
 * methods change only the enabled state, visibility, colour, font and text of the from/to rows.
 * fillConfig calls changeForTimetable before it loads schedule times, while the periodic and
 * clearing layouts empty the row texts. Display strings come from the shared static language table
 * by index.
 */
package clientapp;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.HashMap;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;

public class MainWindow extends JFrame implements TableModelListener{
    /**
     * Display texts, read by index. This code reads 122, 123 and 148, so the table must hold at
     * least 149 entries, which its fixed size of 324 covers. Because it is static, every window
     * instance shares the same table.
     */
    public static String language[]=new String[324];
    
    /**
     * Grey (RGB 153,153,153), set as the foreground of the accTimeLabel headings when their
     * schedule row is disabled.
     */
    private Color disColor = new Color(153,153,153);
    /**
     * Headings of schedule rows one to four. accTimeLabel's text switches between language[122]
     * and language[123] with the mode, and any of the four can be greyed with disColor.
     */
    private JLabel accTimeLabel;
    private JLabel accTimeLabel1;
    private JLabel accTimeLabel2;
    private JLabel accTimeLabel3;
    private JRadioButton alwaysRadio;
    private JRadioButton anyCsdRadio;
    private JComboBox baudrateBox2;
    private JRadioButton callRadio;
    private JCheckBox csdCheckBox;
    private JTextField csdField1;
    private JTextField csdField2;
    private JTextField csdField3;
    private JTextField csdField4;
    private JComboBox databitsBox2;
    private JRadioButton fixedCsdRadio;
    private JComboBox flowBox;
    /**
     * Row captions numbered by schedule row. from1 is hidden, not just disabled, in periodic mode.
     */
    private JLabel from1;
    private JLabel from2;
    private JLabel from3;
    private JLabel from4;
    /**
     * Row fields are numbered by schedule row. In periodic mode fromHourField1 holds the period
     * and toHourField1 holds the duration, and the minute fields of row one are hidden.
     */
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
    /**
     * Separators and captions of the schedule rows, toggled with their row: jLabel14 and jLabel16
     * in row one, jLabel15 and jLabel18 in row two, jLabel20, jLabel22 and jLabel23 in row three,
     * and jLabel25 and jLabel26 in row four.
     */
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel18;
    private JLabel jLabel20;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    private JCheckBox modbusCheckBox;
    private JCheckBox modbusCheckBox1;
    private JTextField modbusDelayField;
    private JTextField modbusDelayField1;
    private JComboBox operatorNameBox;
    private JTextField otapField;
    private JRadioButton periodRadio;
    private JTextField phoneField1;
    private JTextField phoneField2;
    private JTextField phoneField3;
    private JTextField phoneField4;
    private JTextField pinField3;
    /**
     * Public and static, so other classes can reach it without a window reference. fillConfig
     * always unticks it after loading a configuration.
     */
    public static JCheckBox randomBox;
    /**
     * Server address fields. Which configuration key goes into each depends on the configuration
     * type handled in fillConfig. Port fields pair with address fields of the same suffix, for
     * example s2PortField with s1IPField.
     */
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
    /**
     * Pick how many main servers are in use. fillConfig selects the one that matches the highest
     * non-empty address slot.
     */
    private JRadioButton serv1Radio;
    private JRadioButton serv2Radio;
    private JRadioButton serv3Radio;
    private JRadioButton serv4Radio;
    /**
     * Public and static like randomBox. fillConfig copies the configuration's password value into
     * it.
     */
    public static JTextField serverPassField;
    private JRadioButton timetableRadio;
    private JLabel to1;
    private JLabel to2;
    private JLabel to3;
    private JLabel to4;
    private JTextField toHourField1;
    private JTextField toHourField2;
    private JTextField toHourField3;
    private JTextField toHourField4;
    private JTextField toMinuteField1;
    private JTextField toMinuteField2;
    private JTextField toMinuteField3;
    private JTextField toMinuteField4;
    /**
     * Reserve switches for server one and server two. fillConfig ticks them when ip2 or ip4 is
     * non-empty in configuration "2", and useR1Box also for ip2 in configuration "2+1".
     */
    private JCheckBox useR1Box;
    private JCheckBox useR1Box1;
// заполняем поля формы значениями конфигурации
   private void fillConfig(HashMap<String, String>conf){
                // The operator comes from the first SIM's balance, APN, user name and password
                // values. When ParseFiles.getOperator returns null, the first list item is
                // selected instead.
                String oper=ParseFiles.getOperator(conf.get("balance1"), 
                    conf.get("apn1"), conf.get("username1"), conf.get("pass1"));
                if(oper!=null)
                    operatorNameBox.setSelectedItem(oper);
                else
                    operatorNameBox.setSelectedIndex(0);
                
                baudrateBox2.setSelectedItem(conf.get("baudrate"));
                // Builds the serial mode string as databits-parity-stopbits. Parity null or "0"
                // gives N, "1" gives E and "2" gives O. For example, databits 8, parity 1 and
                // stopbits 1 give "8-E-1"; any other parity value adds no letter, giving "8-1".
                String mode=conf.get("databits")+"-";
                    if(!(conf.get("parity")==null || conf.get("parity").equals("0"))){
                        if(conf.get("parity").equals("1")){
                            mode+="E-";
                        }
                        else if(conf.get("parity").equals("2")){
                            mode+="O-";
                        }
                    }
                    else{
                        mode+="N-";
                    }
                mode+=conf.get("stopbits");
                // If no item equals the built string, a non-editable combo box keeps its previous
                // selection.
                databitsBox2.setSelectedItem(mode);
                // A missing flow value selects index 0. Otherwise the value must parse as an
                // integer inside the box's item range, or parseInt or setSelectedIndex throws.
                flowBox.setSelectedIndex(Integer.parseInt((conf.get("flow")==null?"0":conf.get("flow"))));
                modbusDelayField.setText(conf.get("usermodbusdelay"));
                
                // Any non-empty modbus value turns Modbus on; the value itself is not used. Both
                // branches call the handler after setting the box.
                if(conf.get("modbus")!=null && !conf.get("modbus").isEmpty()){
                    modbusCheckBox.setSelected(true);
                    // The same event, with stateChange 2 (ItemEvent.DESELECTED), is passed in both
                    // branches, so only the check box's own selection tells them apart.
                    modbusCheckBoxItemStateChanged(new ItemEvent(modbusCheckBox, 2, "olo", 2));
                }
                else{
                    modbusCheckBox.setSelected(false);
                    modbusCheckBoxItemStateChanged(new ItemEvent(modbusCheckBox, 2, "olo", 2));
                }
                
                // CSD Modbus follows the same rule, but its delay field is filled only when it is
                // on, after the handler has run. The handler receives null as its event.
                if(conf.get("csdmodbus")!=null  && !conf.get("csdmodbus").isEmpty()){
                    modbusCheckBox1.setSelected(true);
                    modbusCheckBox1ItemStateChanged(null);
                    modbusDelayField1.setText(conf.get("csdusermodbusdelay"));
                }
                else{
                    modbusCheckBox1.setSelected(false);
                    modbusCheckBox1ItemStateChanged(null);
                }
                
                // Boolean.parseBoolean returns true only for "true" in any letter case, so null or
                // any other text selects jRadioButton1.
                boolean ipType=Boolean.parseBoolean(conf.get("iptype"));
                if (ipType){
                    jRadioButton2.setSelected(true);
                    jRadioButton2ActionPerformed(new ActionEvent("olo", 2, "olo"));
                }
                else{
                    jRadioButton1.setSelected(true);
                    jRadioButton1ActionPerformed(new ActionEvent("olo", 2, "olo"));
                }
                
                pinField3.setText(conf.get("pin1"));
                // The configuration type decides where the four ip/port pairs go. "2" is two
                // servers, each with a reserve; "2+1" is server one with a reserve plus servers
                // two and three; "4" is four main servers. Any other value fills no server fields.
                switch(conf.get("configuration")){
                    case "2":// два сервера с резервированием каждого
                        // Slots map as ip1/port1 to main server one, ip2/port2 to its reserve,
                        // ip3/port3 to main server two and ip4/port4 to its reserve.
                        s1IPField.setText(conf.get("ip1"));
                        s2PortField.setText(conf.get("port1"));
                        s1rIPField.setText(conf.get("ip2"));
                        s1rPortField.setText(conf.get("port2"));
                        s1IPField1.setText(conf.get("ip3"));
                        s2PortField1.setText(conf.get("port3"));
                        s1rIPField1.setText(conf.get("ip4"));
                        s1rPortField1.setText(conf.get("port4"));
                        // A non-empty reserve address ticks its reserve box. An empty one leaves
                        // the box as it was, since there is no else branch.
                        if(!conf.get("ip2").isEmpty()){
                            useR1Box.setSelected(true);
                            useR1BoxActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        if(!conf.get("ip4").isEmpty()){
                            useR1Box1.setSelected(true);
                            useR1Box1ActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        
                        // The server-count radio follows the second main address: a non-empty ip3
                        // means two servers, otherwise one.
                        if(!conf.get("ip3").isEmpty()){
                            serv2Radio.setSelected(true);
                            serv2RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        else{
                            serv1Radio.setSelected(true);
                            serv1RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                    
                        break;
                    case "2+1":
                        // Here ip2 is the reserve of server one, while ip3 and ip4 fill main
                        // servers two and three.
                        s1IPField.setText(conf.get("ip1"));
                        s2PortField.setText(conf.get("port1"));
                        s1rIPField.setText(conf.get("ip2"));
                        s1rPortField.setText(conf.get("port2"));
                        s1IPField1.setText(conf.get("ip3"));
                        s2PortField1.setText(conf.get("port3"));
                        s1IPField2.setText(conf.get("ip4"));
                        s2PortField2.setText(conf.get("port4"));
                        
                        // The highest non-empty main address sets the count: ip4 gives three
                        // servers, otherwise ip3 gives two. If both are empty, no radio is
                        // selected here.
                        if(!conf.get("ip4").isEmpty()){
                            serv3Radio.setSelected(true);
                            serv3RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        else if(!conf.get("ip3").isEmpty()){
                            serv2Radio.setSelected(true);
                            serv2RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        
                        if(!conf.get("ip2").isEmpty()){
                            useR1Box.setSelected(true);
                            useR1BoxActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        break;
                    case "4":// четыре основных сервера
                        // All four pairs are main servers, filled in order.
                        s1IPField.setText(conf.get("ip1"));
                        s2PortField.setText(conf.get("port1"));
                        s1IPField1.setText(conf.get("ip2"));
                        s2PortField1.setText(conf.get("port2"));
                        s1IPField2.setText(conf.get("ip3"));
                        s2PortField2.setText(conf.get("port3"));
                        s1IPField3.setText(conf.get("ip4"));
                        s2PortField3.setText(conf.get("port4"));
                        // Checks from ip4 downward so that the radio matches the highest filled
                        // slot. For example, ip1 and ip2 set with ip3 and ip4 empty selects
                        // serv2Radio; all four empty selects nothing.
                        if(!conf.get("ip4").isEmpty()){
                            serv4Radio.setSelected(true);
                            serv4RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        else if(!conf.get("ip3").isEmpty()){
                            serv3Radio.setSelected(true);
                            serv3RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        else if(!conf.get("ip2").isEmpty()){
                            serv2Radio.setSelected(true);
                            serv2RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        else if(!conf.get("ip1").isEmpty()){
                            serv1Radio.setSelected(true);
                            serv1RadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        }
                        break;
                }
                
                // A non-empty period selects periodic sending. The row-one hour fields then hold
                // the period and the duration instead of times.
                if(!conf.get("period").isEmpty()){
                    periodRadio.setSelected(true);
                    periodRadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                    // The values are written after the radio handler runs, so that if the handler
                    // resets these fields, as changeForPeriodic does, the loaded values are not
                    // wiped.
                    fromHourField1.setText(conf.get("period"));
                    toHourField1.setText(conf.get("duration"));
                }
                else{
                    // Restores the timetable layout before any branch, so the minute fields and
                    // colon separators are back even when call or always mode is chosen next.
                    changeForTimetable();
                    // Times are stored as "HH:MM" and each is split on the colon; for example,
                    // "08:30" gives hour "08" and minute "30". A non-empty value without a colon
                    // throws ArrayIndexOutOfBoundsException on index 1.
                    String t1=conf.get("start1");
                    String t2=conf.get("stop1");
                    String t11=conf.get("start2");
                    String t12=conf.get("stop2");
                    String t21=conf.get("start3");
                    String t22=conf.get("stop3");
                    String t31=conf.get("start4");
                    String t32=conf.get("stop4");
                    // Only a non-empty start1 chooses timetable mode. The other slots are then
                    // copied only when non-empty.
                    if(!t1.isEmpty()){
                        timetableRadio.setSelected(true);
                        timetableRadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                        switch(conf.get("configuration")){
                            // With two servers, slots 1 and 3 fill rows one and two; start2 and
                            // stop2 are not read.
                            case "2":
                                if(!t1.isEmpty()){
                                    fromHourField1.setText(t1.split(":")[0]);
                                    fromMinuteField1.setText(t1.split(":")[1]);
                                }
                                if(!t2.isEmpty()){
                                    toHourField1.setText(t2.split(":")[0]);
                                    toMinuteField1.setText(t2.split(":")[1]);
                                }
                                if(!t21.isEmpty()){
                                    fromHourField2.setText(t21.split(":")[0]);
                                    fromMinuteField2.setText(t21.split(":")[1]);
                                }
                                if(!t22.isEmpty()){
                                    toHourField2.setText(t22.split(":")[0]);
                                    toMinuteField2.setText(t22.split(":")[1]);
                                }
                                break;
                            // With 2+1 servers, slots 1, 3 and 4 fill rows one to three; slot 2 is
                            // skipped.
                            case "2+1":
                                if(!t1.isEmpty()){
                                    fromHourField1.setText(t1.split(":")[0]);
                                    fromMinuteField1.setText(t1.split(":")[1]);
                                }
                                if(!t2.isEmpty()){
                                    toHourField1.setText(t2.split(":")[0]);
                                    toMinuteField1.setText(t2.split(":")[1]);
                                }
                                if(!t21.isEmpty()){
                                    fromHourField2.setText(t21.split(":")[0]);
                                    fromMinuteField2.setText(t21.split(":")[1]);
                                }

                                if(!t22.isEmpty()){
                                    toHourField2.setText(t22.split(":")[0]);
                                    toMinuteField2.setText(t22.split(":")[1]);
                                }
                                if(!t31.isEmpty()){
                                    fromHourField3.setText(t31.split(":")[0]);
                                    fromMinuteField3.setText(t31.split(":")[1]);
                                }
                                if(!t32.isEmpty()){
                                    toHourField3.setText(t32.split(":")[0]);
                                    toMinuteField3.setText(t32.split(":")[1]);
                                }
                                break;
                            // With four servers, each slot fills the row with the same number.
                            case "4":
                                if(!t1.isEmpty()){
                                    fromHourField1.setText(t1.split(":")[0]);
                                    fromMinuteField1.setText(t1.split(":")[1]);
                                }
                                if(!t2.isEmpty()){
                                    toHourField1.setText(t2.split(":")[0]);
                                    toMinuteField1.setText(t2.split(":")[1]);
                                }
                                if(!t11.isEmpty()){
                                    fromHourField2.setText(t11.split(":")[0]);
                                    fromMinuteField2.setText(t11.split(":")[1]);
                                }
                                if(!t12.isEmpty()){
                                    toHourField2.setText(t12.split(":")[0]);
                                    toMinuteField2.setText(t12.split(":")[1]);
                                }
                                if(!t21.isEmpty()){
                                    fromHourField3.setText(t21.split(":")[0]);
                                    fromMinuteField3.setText(t21.split(":")[1]);
                                }

                                if(!t22.isEmpty()){
                                    toHourField3.setText(t22.split(":")[0]);
                                    toMinuteField3.setText(t22.split(":")[1]);
                                }
                                if(!t31.isEmpty()){
                                    fromHourField4.setText(t31.split(":")[0]);
                                    fromMinuteField4.setText(t31.split(":")[1]);
                                }
                                if(!t32.isEmpty()){
                                    toHourField4.setText(t32.split(":")[0]);
                                    toMinuteField4.setText(t32.split(":")[1]);
                                }
                                break;
                        }
                    }
                    else if(!(conf.get("onlycall")==null || conf.get("onlycall").isEmpty())){
                        callRadio.setSelected(true);
                        callRadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                    }
                    else{
                        alwaysRadio.setSelected(true);
                        alwaysRadioActionPerformed(new ActionEvent("olo", 2, "olo"));
                    }
                }
                
                // When general settings are in use, the first server's address and port are also
                // copied into the general server fields.
                if(useGeneralSettings()){
                    genServIPField.setText(conf.get("ip1"));
                    genServPortField.setText(conf.get("port1"));
                }
                
                otapField.setText(conf.get("otap"));
                // anycsd equal to "+" ticks the CSD box and selects any-number mode. Null or any
                // other value selects fixed numbers.
                if(!(conf.get("anycsd")==null || !conf.get("anycsd").equals("+"))){
                    csdCheckBox.setSelected(true);
                    anyCsdRadio.setSelected(true);
                    anyCsdRadioItemStateChanged(null);
                }
                else{
                    fixedCsdRadio.setSelected(true);
                    fixedCsdRadioItemStateChanged(null);
                    // The CSD box is ticked if any of csd1 to csd4 is non-empty, and then all four
                    // fields are filled, with null shown as an empty string. The box's handler is
                    // called only in the unticked case.
                    if(!(conf.get("csd1")==null || conf.get("csd1").isEmpty()) || 
                            !(conf.get("csd2")==null || conf.get("csd2").isEmpty()) || 
                            !(conf.get("csd3")==null || conf.get("csd3").isEmpty()) ||
                            !(conf.get("csd4")==null || conf.get("csd4").isEmpty())){
                        csdCheckBox.setSelected(true);
                        csdField1.setText(conf.get("csd1")==null?"":conf.get("csd1"));
                        csdField2.setText(conf.get("csd2")==null?"":conf.get("csd2"));
                        csdField3.setText(conf.get("csd3")==null?"":conf.get("csd3"));
                        csdField4.setText(conf.get("csd4")==null?"":conf.get("csd4"));
                    }
                    else{
                        csdCheckBox.setSelected(false);
                        csdCheckBoxItemStateChanged(null);
                    }
                }
                
                // An empty phone value leaves the field's current text in place rather than
                // clearing it.
                if (!conf.get("phone1").isEmpty()) {
                    phoneField1.setText(conf.get("phone1"));
                }
                if (!conf.get("phone2").isEmpty()) {
                    phoneField2.setText(conf.get("phone2"));
                }
                if (!conf.get("phone3").isEmpty()) {
                    phoneField3.setText(conf.get("phone3"));
                }
                if (!conf.get("phone4").isEmpty()) {
                    phoneField4.setText(conf.get("phone4"));
                }
                
                serverPassField.setText(conf.get("password"));
                // The random box is always unticked after loading, and setGenAddressEnabled runs
                // only after every other control has been set.
                randomBox.setSelected(false);
                setGenAddressEnabled();
    }
    // меняет текст и доступность полей для ввода для периодических посылок
    private void changeForPeriodic(){
        // Row one is reused for period and duration: its heading text becomes language[123], its
        // hour fields are enabled and its minute fields are hidden. Rows two to four are disabled,
        // emptied and greyed with disColor.
        accTimeLabel.setText(language[123]);
            from1.setEnabled(false);
            
            fromHourField1.setEnabled(true);
           
            toHourField1.setEnabled(true);
            // All four row-one fields are emptied, so a caller has to fill the period and duration
            // after this method returns.
            fromHourField1.setText("");
            fromMinuteField1.setText("");
            toHourField1.setText("");
            toMinuteField1.setText("");
            fromMinuteField1.setVisible(false);
            // Font style 2 is Font.ITALIC. The separator's width is set to its preferred width
            // plus 30 pixels, measured after the font change but before the text becomes
            // language[148].
            jLabel14.setFont(new java.awt.Font("Arial", 2, 13)); // NOI18N
            jLabel14.setSize(new java.awt.Dimension(jLabel14.getPreferredSize().width+30, jLabel14.getPreferredSize().height));
            jLabel14.setText(language[148]);
            toMinuteField1.setVisible(false);
            // The to-side separator of row one gets the same italic font, widening and
            // language[148] text.
            jLabel16.setFont(new java.awt.Font("Arial", 2, 13)); // NOI18N
            jLabel16.setSize(new java.awt.Dimension(jLabel16.getPreferredSize().width+30, jLabel16.getPreferredSize().height));
            jLabel16.setText(language[148]);
            
            from1.setVisible(false);
            // For rows two to four, each row's heading turns grey and its captions, separators and
            // fields are disabled and emptied.
            accTimeLabel1.setForeground(disColor);
            from2.setEnabled(false);
            
            fromHourField2.setEnabled(false);
            fromMinuteField2.setEnabled(false);
            fromHourField2.setText("");
            fromMinuteField2.setText("");
            toHourField2.setText("");
            toMinuteField2.setText("");
            jLabel15.setEnabled(false);
            to2.setEnabled(false);
            toHourField2.setEnabled(false);
            toMinuteField2.setEnabled(false);
            jLabel18.setEnabled(false);
            accTimeLabel2.setForeground(disColor);
            from3.setEnabled(false);
            fromHourField3.setEnabled(false);
            fromMinuteField3.setEnabled(false);
            to3.setEnabled(false);
            toHourField3.setEnabled(false);
            toMinuteField3.setEnabled(false);
            fromMinuteField3.setEnabled(false);
            fromHourField3.setText("");
            fromMinuteField3.setText("");
            toHourField3.setText("");
            toMinuteField3.setText("");
            jLabel20.setEnabled(false);
            jLabel22.setEnabled(false);
            jLabel23.setEnabled(false);
            accTimeLabel3.setForeground(disColor);
            from4.setEnabled(false);
            fromHourField4.setEnabled(false);
            fromMinuteField4.setEnabled(false);
            to4.setEnabled(false);
            toHourField4.setEnabled(false);
            toMinuteField4.setEnabled(false);
            fromMinuteField4.setEnabled(false);
            fromHourField4.setText("");
            fromMinuteField4.setText("");
            toHourField4.setText("");
            toMinuteField4.setText("");
            jLabel25.setEnabled(false);
            jLabel26.setEnabled(false);
    }
    // меняет текст и доступность полей для ввода для посылок по расписанию
 private void changeForTimetable(){
     // Reverses the periodic layout. The heading text becomes language[122], from1 and the row-one
     // minute fields are shown again, the separators return to a bold ":", and the controls of
     // rows two to four are enabled. Heading colours, the enabled state of the row-one fields and
     // the texts of rows two to four are not changed here.
     accTimeLabel.setText(language[122]);
            from1.setEnabled(true);
           
            
            fromHourField1.setText("");
            fromMinuteField1.setVisible(true);
            // Style 1 is Font.BOLD. The width is the preferred width minus 30 pixels, measured
            // before the text changes back to ":".
            jLabel14.setFont(new java.awt.Font("Arial", 1, 13));
            jLabel14.setSize(new java.awt.Dimension(jLabel14.getPreferredSize().width-30, jLabel14.getPreferredSize().height));
            jLabel14.setText(":");
            toHourField1.setText("");
            toMinuteField1.setVisible(true);
            jLabel16.setFont(new java.awt.Font("Arial", 1, 13));
            jLabel16.setSize(new java.awt.Dimension(jLabel16.getPreferredSize().width-30, jLabel16.getPreferredSize().height));
            jLabel16.setText(":");
            from1.setVisible(true);
            from2.setEnabled(true);
            fromHourField2.setEnabled(true);
            fromMinuteField2.setEnabled(true);
            jLabel15.setEnabled(true);
            to2.setEnabled(true);
            toHourField2.setEnabled(true);
            toMinuteField2.setEnabled(true);
            jLabel18.setEnabled(true);
            from3.setEnabled(true);
            fromHourField3.setEnabled(true);
            fromMinuteField3.setEnabled(true);
            to3.setEnabled(true);
            toHourField3.setEnabled(true);
            toMinuteField3.setEnabled(true);
            jLabel20.setEnabled(true);
            jLabel22.setEnabled(true);
            jLabel23.setEnabled(true);
            from4.setEnabled(true);
            fromHourField4.setEnabled(true);
            fromMinuteField4.setEnabled(true);
            to4.setEnabled(true);
            toHourField4.setEnabled(true);
            toMinuteField4.setEnabled(true);
            jLabel25.setEnabled(true);
            jLabel26.setEnabled(true);
 }
 // делает неактивными поля расписания и очищает их
 private void clearDisableTimes(){
     // Every from/to field of rows one to four is disabled and emptied, their captions and
     // separators are disabled, and all four headings are greyed. Unlike changeForPeriodic, row
     // one is disabled too, and nothing is hidden or re-labelled, so visibility and separator text
     // stay as the last layout left them.
     accTimeLabel.setForeground(disColor);
           fromHourField1.setEnabled(false);
            fromMinuteField1.setEnabled(false);
            toHourField1.setEnabled(false);
            toMinuteField1.setEnabled(false);
            fromHourField1.setText("");
            fromMinuteField1.setText("");
            toHourField1.setText("");
            toMinuteField1.setText("");
            from1.setEnabled(false);
            to1.setEnabled(false);
            jLabel14.setEnabled(false);
            jLabel16.setEnabled(false);
            // The same disable-and-empty steps then repeat for rows two, three and four.
            accTimeLabel1.setForeground(disColor);
            fromHourField2.setEnabled(false);
            fromMinuteField2.setEnabled(false);
            toHourField2.setEnabled(false);
            toMinuteField2.setEnabled(false);
            fromHourField2.setText("");
            fromMinuteField2.setText("");
            toHourField2.setText("");
            toMinuteField2.setText("");
            from2.setEnabled(false);
            to2.setEnabled(false);
            jLabel15.setEnabled(false);
            jLabel18.setEnabled(false);
            accTimeLabel2.setForeground(disColor);
            fromHourField3.setEnabled(false);
            fromMinuteField3.setEnabled(false);
            toHourField3.setEnabled(false);
            toMinuteField3.setEnabled(false);
            fromHourField3.setText("");
            fromMinuteField3.setText("");
            toHourField3.setText("");
            toMinuteField3.setText("");
            from3.setEnabled(false);
            to3.setEnabled(false);
            jLabel22.setEnabled(false);
            jLabel23.setEnabled(false);
            accTimeLabel3.setForeground(disColor);
            fromHourField4.setEnabled(false);
            fromMinuteField4.setEnabled(false);
            toHourField4.setEnabled(false);
            toMinuteField4.setEnabled(false);
            fromHourField4.setText("");
            fromMinuteField4.setText("");
            toHourField4.setText("");
            toMinuteField4.setText("");
            from4.setEnabled(false);
            to4.setEnabled(false);
            jLabel25.setEnabled(false);
            jLabel26.setEnabled(false);
 }
}
