/*
 * Loads interface text for the main frame from a per-language file and pushes it into every label,
 * button, tab title, dialog and combo-box model. setLanguage fills the shared static language
 * array line by line, then reads fixed indexes from it to relabel widgets and rebuild
 * language-dependent lists such as flow control and parity modes. It also reloads polling
 * translations, reapplies the stored polling commands and refreshes table models so their headers
 * change too. fillLangs reads the saved language choice, lists the available language files with
 * matching flag icons, and puts the saved one first for the selector renderer.
 */
package clientapp;

import channelserver.CommandEntry;
import gui.ChangeDialog;
import gui.RawSmsDialog;
import gui.SavePassDialog;
import gui.SendCommandDialog;
import gui.ShowColumnsDialog;
import gui.SmsAtmDialog;
import gui.UpdDialog;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.event.TableModelListener;
import ui.ComboboxRenderer;

/**
 * Main application frame. Static fields are shared across all instances and are read and written
 * directly as MainWindow.x, both by setLanguage and by other classes.
 */
public class MainWindow extends JFrame implements TableModelListener {
    //языки
    public static String[] language = new String[324];  //константы языка
    /**
     * Set by setLanguage to the requested language and by fillLangs from selected.ini. It stays
     * null if neither has run or the file could not be read.
     */
    public static String selectedLang = null;  //текущий язык
    /**
     * Three flow-control names, rebuilt from language[174..176] on every setLanguage call and used
     * as the flowBox model.
     */
    String[] flow = null;  //потоковое управление в настройках (СОМ) ---> зависит от текущего языка
    /**
     * Six HTML descriptions of data bits, stop bits and parity. The position of each entry matches
     * the index selected in databitsBox2.
     */
    String[] parity = null;//четность в настройках (СОМ) ---> зависит от текущего языка
    /**
     * SMS packets for the ATM dialog, loaded from sms/sms.ini. It keeps its previous value if that
     * load throws.
     */
    private HashMap <String, String[]> atmSms;  //пакеты смс в настройках ATM
    //опрос
    public static HashMap<String, String> pollingTrans; //переводы команд опроса
    /**
     * Current polling commands and period in minutes. They are reapplied after each translation
     * reload so command names appear in the new language; the period starts at 0.
     */
    private static ArrayList<CommandEntry> pollingCommands;
    private static int polPeriod = 0;
    private JLabel accTimeLabel;
    private JLabel accTimeLabel1;
    private JLabel accTimeLabel2;
    private JLabel accTimeLabel3;
    private JLabel accessHeader;
    private JTabbedPane additionalPane;
    private JPanel additionalTab;
    private JLabel addrLabel;
    private JCheckBox addressCheck;
    private JLabel afterMin;
    private JLabel afterText;
    private JRadioButton alwaysRadio;
    private JRadioButton anyCsdRadio;
    private JLabel balNumberLabel;
    private JLabel baudrateLabel2;
    private JMenuItem callDevice;
    private JRadioButton callRadio;
    private JRadioButton callsRadio;
    private JCheckBox ccidCheck;
    private JDialog changeDialog;
    private JCheckBox changeServicePassBox;
    private JTextPane comPane;
    private JPanel comPanel;
    private JRadioButton commandsRadio;
    private JButton confCancel;
    private JButton confOk;
    private JTabbedPane configPane;
    private JCheckBox connCheck;
    private JCheckBox csdCheckBox;
    /**
     * Text comes from DeviceTableModel.getCurText() rather than from the language array.
     */
    public static JLabel curLabel;
    private JComboBox databitsBox2;
    private JLabel databitsLabel2;
    private JLabel dbStatsLabel;
    private JLabel delPhoneText;
    private static JCheckBox delTimeCheck;
    private JMenuItem deleteDevice;
    private JLabel deliveryHeaderLabel;
    private static JCheckBox deliveryOn;
    private JCheckBox descrCheck;
    private JLabel descrLabel;
    private JCheckBox devCheck;
    private JLabel devStatsLabel;
    private JLabel deviceLabel;
    /**
     * Report dialogs and tables are static, and setLanguage refreshes their models after
     * relabeling.
     */
    public static JDialog devicesReportDialog;
    public static JTable devicesReportTable;
    public static JTable devicesTable;
    private JMenuItem editDevice;
    private JButton enterButton;
    public static JRadioButton enterRadio;
    private JLabel errLabel;
    private JButton errOk;
    private JButton excelDevicesReportButton;
    private JCheckBox firmCheck;
    private JRadioButton firmRadio;
    private JRadioButton fixedCsdRadio;
    private JComboBox flowBox;
    private JLabel flowLabel;
    public static JButton formReportButton;
    public static JButton formReportButton1;
    private JLabel from1;
    private JLabel from2;
    private JLabel from3;
    private JLabel from4;
    private JLabel fromLabel;
    private JLabel fromLabel1;
    private JLabel genServIPLabel;
    private JLabel genServLabel;
    private JLabel genServPortLabel;
    private JPanel generalTab;
    public static JDialog gprsReportDialog;
    public static JTable gprsTable;
    private JButton gprsToExcelButton;
    private JButton gprsToXmlButton;
    private JLabel groupLabel;
    private JCheckBox imeiCheck;
    private JCheckBox includeInDel;
    public static JButton inputCancelButton;
    public static JButton inputOkButton;
    private JButton instantConfButton;
    public static JDialog instantDialog;
    private JLabel ipLabel;
    private JFileChooser jFileChooser1;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel17;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel24;
    private JLabel jLabel27;
    private JLabel jLabel7;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;
    public static JTabbedPane jTabbedPane1;
    private JCheckBox licenseBox;
    private JButton licenseCancel;
    private JButton licenseOk;
    private static JTextPane licensePane;
    private JButton loadDevConfButton;
    private JButton messOk;
    private JCheckBox modbusCheckBox;
    private JCheckBox modbusCheckBox1;
    private JLabel modbusDelayLabel;
    private JLabel modbusDelayLabel1;
    private JLabel modeHint;
    private JLabel modemLabel;
    private JLabel msLabel;
    private JLabel msLabel1;
    private JLabel mySqlIpLabel;
    private JLabel mySqlLabel;
    private JLabel mySqlPortLabel;
    private JLabel nameLabel;
    private JButton newConfFileButton;
    private JRadioButton newDevsRadio;
    public static JTable newDevsTable;
    private JLabel newServicePassLabel;
    public static JLabel noIrzConnLabel;
    public static JRadioButton notEnterRadio;
    private static JCheckBox onlineInfCheck;
    private JLabel opApnLabel;
    private JButton opCancelButton;
    private JButton opCreateButton;
    private JLabel opLoginLabel;
    private JLabel opNameLabel;
    private JLabel opPassLabel;
    private JButton openConfFileButton;
    private JButton operCreateButton;
    private JDialog operCreateDialog;
    private JLabel operatorLabel;

    /**
     * Reads the language file for lang into the language array, then sets the text of every widget
     * and dialog from fixed indexes. Widgets must already exist, because every field is
     * dereferenced. The file is closed before any widget is touched.
     */
    void setLanguage(String lang, boolean firstStart) {
        selectedLang = lang;
        //загрузка языка
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // The path is relative to the working directory and uses a backslash separator; for
            // example, lang "de" gives "lang\de.ini".
            String fileName = "lang\\" + lang + ".ini";
            is = new FileInputStream(fileName);
            isr = new InputStreamReader(is, "UTF-8");
            br = new BufferedReader(isr);
            String s;
            // Reads exactly language.length lines, and line i goes to index i. If the file is
            // shorter, the remaining entries become empty strings; extra lines are never read.
            for (int i = 0; i < MainWindow.language.length; i++) {
                s = br.readLine();
                // Each line has the form "key text". After trimming, it is split at the first
                // space and everything after that space is kept: "15  Save all" becomes "Save
                // all". A line with no space gives a one-element array, and index 1 then throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                if (s != null) { MainWindow.language[i] = s.trim().split(" ", 2)[1]; }
                else { MainWindow.language[i] = ""; }
            }
        } catch (IOException ex) {
            // On a read failure, entries already read keep their new values. The rest keep the
            // previous language's text, or null on a first load.
            ex.printStackTrace();
        }
        // Closes the readers in reverse order of opening and ignores close errors. This runs after
        // the catch, so it also runs when loading failed.
        try {
            if (br != null) br.close();
            if (isr != null) isr.close();
            if (is != null) is.close();
        } catch (IOException ex) { }
        //установка текста в интерфейсе (название вкладок и элементов интерфейса)
        ((ShowColumnsDialog)showColumnsDialog).setLanguage();
        // Tab index 3 is the new-devices tab checked further down with isEnabledAt(3).
        jTabbedPane1.setTitleAt(3, language[33]);
        rawSmsBut.setText(language[60]);
        //для диалога "Выбор отображаемых столбцов"
        imeiCheck.setText(language[22]);
        descrCheck.setText(language[78]);
        // Some groups of indexes are written as base plus offset; 237+16 reads language[253], and
        // 240+16 reads language[256].
        connCheck.setText(language[237+16]);
        addressCheck.setText(language[238+16]);
        servAddressCheck.setText(language[240+16]);
        firmCheck.setText(language[95]);
        simCheck.setText(language[98]);
        phoneCheck.setText(language[157]);
        timeCheck.setText(language[209]);
        otapCheck.setText(language[128]);
        devCheck.setText(language[188]);
        ccidCheck.setText(language[239]);
        saveSearchSet.setText(language[210]);
        searchSetDialog.setTitle(language[240]);
        //вкладка настроек
        //опрос
        pollingHeader.setText(language[273+26]);
        pollingCheck.setText(language[271+26]);
        pollingPeriodLabel.setText(language[274+26]);
        pollingMinLabel.setText(language[154]);
        pollingCommandsLabel.setText(language[272+26]);
        savePollingButton.setText(language[202]);
        pollingSavedLabel.setText(language[145]);
        underContrLabel.setText(language[294+26]);
        configPane.setTitleAt(0, language[108]);  //основные настройки
        configPane.setTitleAt(1, language[109] );  //дополнительные настройки
        // The leading br pushes the caption down one line, and the div centres it inside the tall
        // button.
        loadDevConfButton.setText("<html><br><div align=\"center\">"+ language[166] +"</div></html>");
        instantConfButton.setText("<html><br><div align=\"center\">"+ language[167] +"</div></html>");
        saveButton.setText("<html><br><div align=\"center\">" + language[0] + "</div></html>");
        additionalPane.setTitleAt(0, language[110] );  //настройки серверов
        additionalPane.setTitleAt(1, language[111] );   //настройки виртуального COM-порта
        additionalPane.setTitleAt(2, language[57]);  //настройки потока данных
        additionalPane.setTitleAt(3, language[128]);  //отправка ОТАР-команд
        //общие настройки
        includeInDel.setText(language[257]);
        virtualPane.setText("<html><font size=\"3\" face=\"Arial\" color=\"#586369\">" + language[142] + "</font></html>");
        virtLabel.setText(language[162]);
        portLabel.setText(language[25]);
        ipLabel.setText(language[35]);
        groupLabel.setText(language[24]);
        remoteSettings.setText(language[42]);
        callDevice.setText(language[186]);
        updateDevice.setText(language[91]);
        deleteDevice.setText(language[4]);
        editDevice.setText(language[3]);
        smsATM.setText(language[60]);
        setPass.setText(language[244]);
        sendCommand.setText(language[303]);
        //полные имена вкладок
        jTabbedPane1.setTitleAt(1, language[32]);
        additionalTab.setName(language[109]);
        generalTab.setName(language[108]);
        serverPanel.setName(language[110]);
        operatorLabel.setText(language[129]);
        virtPanel.setName(language[111]);
        comPanel.setName(language[57]);
        operCreateButton.setText(language[213]);
        servHeaderLabel.setText(language[203]);
        otapPanel.setName(language[128]);
        otapPane.setText("<html><font size=\"3\" face=\"Arial\" color=\"#586369\">" + language[133] + "</font></html>");
        otapLabel.setText(language[127]);
        modemLabel.setText(language[119]);
        jLabel1.setText(language[22]);
        descrLabel.setText("<html><div align=\"right\">" + language[23] +"</div></html>");
        ipLabel.setText(language[46]);
        // 8+27 reads language[35] and 9+27 reads language[36].
        jRadioButton2.setText(language[8+27] );
        jRadioButton1.setText(language[9+27] );
        phone1Label.setText(language[101]);
        pinLabel3.setText(language[72]);
        comPane.setText("<html><font size=\"3\" face=\"Arial\" color=\"#586369\">" + language[130] + "</font></html>");
        modbusCheckBox.setText(language[153]);
        modbusDelayLabel.setText(language[155]);
        csdCheckBox.setText(language[161]);
        anyCsdRadio.setText(language[284]);
        fixedCsdRadio.setText(language[285]);        
        baudrateLabel2.setText(language[61]);
        databitsLabel2.setText(language[252]);
        // Fills the current parity array with six mode descriptions so that modeHint can show the
        // one for the selected data-bits index. The selected index must lie in 0..5.
        parity[0] = "7 " + language[62] + "<br>1 " + language[63] + "<br>" + language[67];
        parity[1] = "7 " + language[62] + "<br>1 " + language[63] + "<br>" + language[68];
        parity[2] = "8 " + language[62] + "<br>1 " + language[63] + "<br>" + language[67];
        parity[3] = "8 " + language[62] + "<br>1 " + language[63] + "<br>" + language[66];
        parity[4] = "8 " + language[62] + "<br>1 " + language[63] + "<br>" + language[68];
        parity[5] = "8 " + language[62] + "<br>2 " + language[63] + "<br>" + language[66];
        modeHint.setText("<html>" + parity[databitsBox2.getSelectedIndex()] + "</html>");
        modbusDelayLabel.setText(language[155]);
        msLabel.setText(language[150]);
        openConfFileButton.setText("<html><br><div align=\"center\">"+ language[163] +"</div></html>");
        saveConfFileButton.setText("<html><br><div align=\"center\">"+ language[164] +"</div></html>");
        newConfFileButton.setText("<html><br><div align=\"center\">"+ language[165] +"</div></html>");
        serverPassLabel.setText("<html><div align=\"right\">" + language[59] + "</div></html>");
        servConfHeader.setText(language[223]);
        accessHeader.setText(language[224]);
        serv1Radio.setText(language[226]);
        serv2Radio.setText(language[227]);
        serv3Radio.setText(language[228]);
        serv4Radio.setText(language[229]);
        alwaysRadio.setText(language[137]);
        timetableRadio.setText(language[138]);
        periodRadio.setText(language[143]);
        callRadio.setText(language[144]);
        servNumLabel.setText(language[225]);
        sLabel.setText(language[110]);
        serv1Lab.setText(language[110] + " 1");
        s1IPLab.setText(language[37]);
        s1PortLab.setText(language[38]);
        accTimeLabel.setText(language[122]);
        from1.setText(language[94]);
        to1.setText(language[97]);
        jLabel17.setText(language[125]);
        useR1Box.setText(language[124]);
        s1rIPLab.setText(language[37]);
        s1rPortLab.setText(language[38]);
        serv1Lab1.setText(language[110] + " 2");
        s1IPLab1.setText(language[37]);
        s1PortLab1.setText(language[38]);
        accTimeLabel1.setText(language[122]);
        from2.setText(language[94]);
        to2.setText(language[97]);
        jLabel19.setText(language[125]);
        useR1Box1.setText(language[124]);
        s1rIPLab1.setText(language[37]);
        s1rPortLab1.setText(language[38]);
        serv1Lab2.setText(language[110] + " 3");
        s1IPLab2.setText(language[37]);
        s1PortLab2.setText(language[38]);
        accTimeLabel2.setText(language[122]);
        from3.setText(language[94]);
        to3.setText(language[97]);
        jLabel24.setText(language[125]);
        serv1Lab3.setText(language[110] + " 4");
        s1IPLab3.setText(language[37]);
        s1PortLab3.setText(language[38]);
        accTimeLabel3.setText(language[122]);
        from4.setText(language[94]);
        to4.setText(language[97]);
        jLabel27.setText(language[125]);
        modbusCheckBox1.setText(language[153]);
        modbusDelayLabel1.setText(language[155]);
        msLabel1.setText(language[150]);
        validDataLabel.setText(language[100]);
        noIrzConnLabel.setText(language[323]);
        fromLabel1.setText(language[94]);
        tillLabel1.setText(language[97]);
        formReportButton1.setText(language[126]);
        selDescrLabel.setText(language[78]);
        selImeiLabel.setText(language[22]);
        deviceLabel.setText(language[132]);
        newDevsRadio.setText(language[74]);
        callsRadio.setText(language[197]);
        firmRadio.setText(language[198]);
        smsRadio.setText(language[99]);
        setRadio.setText(language[199]);
        commandsRadio.setText(language[309]);
        // curLabel takes its text from the device table model, so it follows whatever that model
        // reports in the current language.
        curLabel.setText(DeviceTableModel.getCurText());
        //вкладка "Приборы"
        tillLabel.setText(language[97]);
        fromLabel.setText(language[94]);
        reportLabel.setText(language[93]);
        formReportButton.setText(language[126]);
        ((DeviceTableModel)devicesTable.getModel()).modelChanged();
        //вкладка статистики
        dbStatsLabel.setText(language[204]);
        devStatsLabel.setText(language[205]);
        //заголовок
        setTitle(language[10] + " " + "2.0");
        //название вкладок
        jTabbedPane1.setTitleAt(0, language[13]);
        //таблица новых устройств
        if (jTabbedPane1.isEnabledAt(3))
            ((NewDevsTableModel)newDevsTable.getModel()).modelChanged();
        //модальные окна
        try {
            // If loading the SMS packets throws, the ATM SMS dialog keeps its old language and
            // atmSms keeps its old contents; the exception is swallowed.
            this.atmSms = ParseFiles.getListOfAtmSms("sms", "sms.ini");
            ((SmsAtmDialog)smsATMDialog).setLanguage(language, atmSms);
        } catch (IOException ex) {
        }
        ((RawSmsDialog)rawSmsDialog).setLanguage(language);
        ((ChangeDialog)changeDialog).setLanguage(language);
        addrLabel.setText("<html><div align=\"right\">" + language[200] + "</div></html>");
        jTabbedPane1.setTitleAt(2, language[19]);
        jLabel20.setText(language[37]);
        jLabel21.setText(language[38]);
        refreshLabel.setText("<html><div align=\"right\">" + language[47] + "</div></html>");
        sekLabel.setText(language[201]);
        mySqlLabel.setText(language[314]);
        mySqlIpLabel.setText(language[37]);
        mySqlPortLabel.setText(language[38]);
        saveSysButton.setText(language[202]);
        settingsSavedLabel.setText(language[145]);
        //окна-предупреждения
        waitDialog.setTitle(language[45]);
        // The report dialogs are relabeled, and their table models are told of the change so
        // column headers follow the new language.
        devicesReportDialog.setTitle(language[39]);
        excelDevicesReportButton.setText(language[81]);
        xmlDevicesReportButton.setText(language[135]);
        ((DevicesReportTableModel)devicesReportTable.getModel()).modelChanged();
        remote2xmlButton.setText(language[135]);
        remote2excelButton.setText(language[81]);
        ((RemoteReportTableModel)remoteReportTable.getModel()).modelChanged();
        this.jFileChooser1.setDialogTitle(language[90]);
        ((UpdDialog)updDialog).setLanguage(language);
        this.gprsReportDialog.setTitle(language[43]);
        gprsToExcelButton.setText(language[81]);
        gprsToXmlButton.setText(language[135]);
        ((GPRSTableModel)gprsTable.getModel()).modelChanged();
        csdCheckBox.setText(language[161]);
        //язык для данных табличек
        flow = new String[3];
        flow[0] = language[174];
        flow[1] = language[175];
        flow[2] = language[176];
        flowBox.setModel(new DefaultComboBoxModel<String>(flow));
        flowLabel.setText(language[173]);
        // Builds a new parity array that later readers see. modeHint above was rendered from the
        // array as it stood before this line.
        parity = new String[6];
        parity[0] = "7 " + language[62] + "<br>1 " + language[63] + "<br>" + language[67];
        parity[1] = "7 " + language[62] + "<br>1 " + language[63] + "<br>" + language[68];
        parity[2] = "8 " + language[62] + "<br>1 " + language[63] + "<br>" + language[67];
        parity[3] = "8 " + language[62] + "<br>1 " + language[63] + "<br>" + language[66];
        parity[4] = "8 " + language[62] + "<br>1 " + language[63] + "<br>" + language[68];
        parity[5] = "8 " + language[62] + "<br>2 " + language[63] + "<br>" + language[66];
        ///////////////окно оперативной настройки
        instantDialog.setTitle(language[54]);
        sim1HeaderLabel.setText(language[9]);
        operatorNameLabel.setText(language[58]);
        genServIPLabel.setText(language[37]);
        genServPortLabel.setText(language[38]);
        randomBox.setText(language[65]);
        servicePassLabel.setText(language[49]);
        changeServicePassBox.setText(language[5]);
        newServicePassLabel.setText(language[50]);
        genServLabel.setText(language[110]);
        //окно создания/редактирования оператора
        opNameLabel.setText(language[214]);
        balNumberLabel.setText(language[215]);
        opApnLabel.setText(language[29]);
        opLoginLabel.setText(language[30]);
        opPassLabel.setText(language[31]);
        operCreateDialog.setTitle(language[129]);
        opCreateButton.setText(language[213]);
        opCancelButton.setText(language[1]);        
        confOk.setText(language[15]);
        confCancel.setText(language[16]);
        errLabel.setText(language[216] + ":");
        errOk.setText(language[114]);
        messOk.setText(language[114]);
        unsavedLabel.setText(language[241] + " " + language[242]);
        enterRadio.setText(language[184]);
        notEnterRadio.setText(language[243]);
        inputOkButton.setText(language[114]);
        inputCancelButton.setText(language[1]);
        this.jFileChooser1.setDialogTitle(language[90]);
        licenseBox.setText(language[234]);
        licenseOk.setText(language[235]);
        licenseCancel.setText(language[1]);
        // The license text comes from ParseFiles rather than from the language array.
        licensePane.setText(ParseFiles.getLicenseText());
        ((SavePassDialog)savePassDialog).setLanguage(language);
        saveCheck.setText(language[238]);
        passLabel.setText(language[31]);
        nameLabel.setText(language[30]);
        servConnectLabel.setText(language[249]);
        sqlNameLabel.setText(language[30]);
        sqlPassLabel.setText(language[31]);
        servConnectLabel1.setText(language[316]);
        sqlSaveCheck.setText(language[238]);
        enterButton.setText(language[250]);
        deliveryOn.setText(language[259]);
        delPhoneText.setText("<html><div align=\"right\">" + language[267] + "</div></html>");
        delTimeCheck.setText(language[265]);
        this.jLabel7.setText(language[94]);
        this.jLabel10.setText(language[97]);
        afterText.setText("<html><div align=\"right\">" + language[262] + "</html>");
        afterMin.setText(language[154]);
        onlineInfCheck.setText(language[264]);
        deliveryHeaderLabel.setText(language[266]);
        saveDelSetBut.setText(language[202]);
        //прогресс СМС-рассылки
        smsProgrLabel.setText(language[281]);
        smsProgressFrame.setTitle(language[282]);
        ((RawSmsDialog)rawSmsDialog).setLanguage(language);
        // These UIManager keys relabel standard JFileChooser captions. Only choosers whose UI is
        // installed after this call pick them up.
        UIManager.put("FileChooser.cancelButtonText",language[1]);
        UIManager.put("FileChooser.lookInLabelText",language[292]);
        UIManager.put("FileChooser.fileNameLabelText",language[293]);
        UIManager.put("FileChooser.filesOfTypeLabelText",language[294]);
        UIManager.put("FileChooser.acceptAllFileFilterText",language[295]);
        UIManager.put("FileChooser.openButtonText",language[296]);
        UIManager.put("FileChooser.openDialogTitleText",language[296]);
        //перезагрузка опроса
        pollingTrans = ParseFiles.loadPollingTranslations();
        setPollingCommands(pollingCommands, polPeriod);
        ((SendCommandDialog)sendCommandDialog).setLanguage(language);
        SendCommandDialog.setCommandTrans(pollingTrans, pollingCommands);
        //диалог "Настройка отображения столбцов"
        updColumnsDisp(ParseFiles.getColumnsShown());
    }
    
    /**
     * Reads the saved language name, then lists the lang directory to build parallel arrays of
     * language names and flag icons, with the saved language first. It then builds the combo
     * renderer from them.
     */
    private void fillLangs() {
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            // selected.ini is resolved against Writables.getAppDir(), while the language files are
            // listed from the working directory. Its first line becomes selectedLang, which is
            // left unchanged if reading fails.
            String fileName = Writables.getAppDir() + "lang\\selected.ini";
            is = new FileInputStream(fileName);
            isr = new InputStreamReader(is, "UTF-8");
            br = new BufferedReader(isr);
            MainWindow.selectedLang = br.readLine();
        } catch (IOException e) {
        }
	// If opening failed, br is null and the first close throws NullPointerException. The catch of
	// Exception absorbs it, and the later closes are skipped.
	try {
            br.close();
            isr.close();
            is.close();
	} catch (Exception ex) {
        }
        // If lang is not a readable directory, list() returns null and the loop below throws
        // NullPointerException.
        File dir = new File("lang");
        String[] langstemp = dir.list();
        ArrayList<String> tempLangs = new ArrayList<>();
        ArrayList<ImageIcon> tempLangpics = new ArrayList<>();
        //выбранный язык ставится первым в списке
        for (int i=0; i<langstemp.length; i++) {
            // Skips selected.ini and any other name containing "selected", so only language files
            // become entries.
            if (!langstemp[i].contains("selected")) {
                // split takes a regular expression, so the dot matches any character; for "de.ini"
                // the first element is "de". The swap only happens when the list already has an
                // entry; otherwise the else branch adds the selected language at index 0 anyway.
                if (langstemp[i].split(".ini")[0].equals(MainWindow.selectedLang) && !tempLangs.isEmpty()) {
                    // Moves the current first entry to the end and puts the selected language at
                    // index 0. For files a, b, c with c selected: after a and b the list is [a,
                    // b]; then a is appended to give [a, b, a], and index 0 is set to c, giving
                    // [c, b, a].
                    tempLangs.add(tempLangs.get(0));
                    tempLangpics.add(tempLangpics.get(0));
                    tempLangs.set(0, langstemp[i].split(".ini")[0]);
                    tempLangpics.set(0, new ImageIcon("pic\\" + tempLangs.get(0) + ".png"));
                }
                else {
                    tempLangs.add(langstemp[i].split(".ini")[0]);
                    tempLangpics.add(new ImageIcon("pic\\" + tempLangs.get(tempLangs.size()-1) + ".png"));
                }
            }
        }
        // The arrays are sized exactly to the lists, so toArray fills these same arrays in place
        // instead of allocating new ones.
        MainWindow.langs = new String[tempLangs.size()];
        MainWindow.langpics = new ImageIcon[tempLangpics.size()];
        tempLangs.<String>toArray(MainWindow.langs);
        tempLangpics.<ImageIcon>toArray(MainWindow.langpics);
        // The renderer receives the names and icons as parallel arrays, so index i of one must
        // describe index i of the other; both lists were built in step above to keep that true.
        MainWindow.rend = new ComboboxRenderer(langpics, langs);
    }
}
