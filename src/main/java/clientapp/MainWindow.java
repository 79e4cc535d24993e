/*
 * Declares the state of the application's main Swing window, which also holds settings that the
 * rest of the client reads and writes. The state covers the server address and port, the option
 * lists for the serial-port combo boxes, the language strings, shared icons and date formats, the
 * polling settings and one field for every widget, dialog and menu item. Many of these fields are
 * static, so other classes can reach them through the class name without a window reference. Every
 * object field without an initializer starts as null and stays null until something assigns it.
 * Swing objects built here must therefore exist before anything reads them.
 */
package clientapp;

import channelserver.CommandEntry;
import channelserver.Device;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.net.InetAddress;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;

import ui.ComboboxRenderer;

/**
 * Implementing TableModelListener lets a window be registered on any table model through
 * addTableModelListener, after which it receives a tableChanged callback each time that model's
 * data changes.
 */
public class MainWindow extends javax.swing.JFrame implements TableModelListener{

    
    /**
     * Static, so the whole class shares one reference to a window; it is null until something
     * assigns it, and any access through it before then throws a NullPointerException.
     */
    static MainWindow mw;
    
    /**
     * Starts as null and is public and static, so every reader in the program sees the same value;
     * code that opens a connection must check that an address has been stored before using it.
     */
    public static InetAddress IP = null;
    
    /**
     * Holds 3000 until reassigned; because it is a public static boxed Integer, any class can
     * replace it, and using it where an int is needed unboxes the current value at that moment.
     */
    public static Integer PORT = 3000;
    
    //на самом деле устройства - это канальные серверы
    private ArrayList<Device> devices = new ArrayList<>();
    
    //Время обнолвнеия данных
    public static int seconds = 0; 
    
    /**
     * Fixed at 324 slots that all start as null; valid indexes run from 0 to 323, so language[324]
     * throws ArrayIndexOutOfBoundsException, and a slot that was never filled yields null when
     * read.
     */
    public static String[] language = new String[324];
    
    /**
     * Instance field, unlike the static language table above, so each window has its own
     * reference; it is null until assigned.
     */
    public String[] langs = null;
    
    /**
     * Shared by every window because it is static; it stays null until a language is chosen, so
     * readers must handle the null case.
     */
    public static String selectedLang = null;
    
    /**
     * Fifteen rates stored as text in ascending numeric order, for example index 5 holds "9600"; a
     * selected entry must be parsed with Integer.parseInt before it can serve as a number.
     */
    String[] baudrates = {"300", "600", "1200", "2400", "4800", "9600", "14400", "19200",
                         "28800", "38400", "57600", "115200", "230400", "460800", "921600"};
    /**
     * Each entry follows the common serial notation of data bits, parity letter and stop bits, so
     * splitting "8-N-2" on '-' gives "8", "N" and "2"; every entry has exactly three parts.
     */
    String[] modes = {"7-E-1", "7-O-1", "8-E-1", "8-N-1","8-O-1", "8-N-2"};
    /**
     * These four lists and the boxed action value have no initializer, so they are null until
     * filled; reading their length or unboxing action before that throws a NullPointerException.
     */
    String[] flow = null;
    String[] parity = null;
    Integer action = null;
    String[] coms = null;
    /**
     * The three server-layout constants are plain strings and must be compared with equals;
     * because "2" is a prefix of "2+1", a startsWith test would not tell TWOTWOSERVERS and
     * TWOONESERVERS apart.
     */
    public static final String FOURSERVERS= "4"; 
    
    public static final String TWOONESERVERS= "2+1";
    
    public static final String TWOTWOSERVERS= "2";
    
    String[] operators = null;
    
    /**
     * Holds a renderer of type ComboboxRenderer and is null until one is created and stored here.
     */
    private ComboboxRenderer rend;
    
    /**
     * A public static final boolean set from a literal is a compile-time constant, so other
     * classes that test it have the value compiled into them; changing it means recompiling those
     * classes as well.
     */
    public static final boolean mainMode = true;//выбор режима работы
    
    private String curFile = "";
    /**
     * Private and final, so it never changes after construction, and only code inside this class
     * can read it.
     */
    private final String version = "2.0";
    private javax.swing.ImageIcon[] langpics = null;
    /**
     * Holds no thread until one is assigned; while it is null, nothing can be asked of it, so any
     * use must come after the assignment.
     */
    private InstConfThread instConf = null;
    /**
     * One declaration creates three separate FileFilter fields, and all three start as null; a
     * file chooser given a null filter from here would receive no filter object.
     */
    FileFilter tc65Filter, atm2Filter, firmFilter;
    /**
     * Both colours are per-window instance fields; 153,153,153 has equal red, green and blue
     * parts, so it is a neutral grey, while 88,99,105 leans slightly toward blue.
     */
    private java.awt.Color disColor = new java.awt.Color(153,153,153);
    private java.awt.Color enColor = new java.awt.Color(88, 99, 105);
    public static BufferedImage logo, logo2;
    /**
     * The 2 is only the initial capacity; the list starts with size 0, so get(0) throws until an
     * image has been added, and adding a third image simply grows the list.
     */
    public static ArrayList<BufferedImage> logos = new ArrayList<BufferedImage>(2);
    /**
     * Both formatters are built once, at class initialization, in the default locale and with the
     * default styles. They are shared statically, and DateFormat keeps working state while it
     * formats, so calls on one instance must not overlap across threads.
     */
    static DateFormat df = DateFormat.getDateInstance();
    static DateFormat dtf = DateFormat.getDateTimeInstance();
    /**
     * Both colours are light greys with equal channels, and the start colour (250) is lighter than
     * the end colour (210).
     */
    public static final Color lButStartCol = new Color(250, 250, 250);
    public static final Color lButEndCol = new Color(210, 210, 210);
    /**
     * These icons are loaded when the class is initialized, from paths relative to the working
     * directory written with Windows backslash separators. If a file is missing, ImageIcon does
     * not throw; it reports a width and height of -1 instead.
     */
    public static javax.swing.ImageIcon radio = new javax.swing.ImageIcon("pic\\radio.png");
    public static javax.swing.ImageIcon radioChecked = new javax.swing.ImageIcon("pic\\radioChecked.png");
    public static javax.swing.ImageIcon wait = new javax.swing.ImageIcon("pic\\10.gif");
    
    /**
     * Same loading rule as the icons above: the relative paths are resolved against the directory
     * the program was started from, so starting it elsewhere leaves these icons without an image.
     */
    public static javax.swing.ImageIcon unchecked = new javax.swing.ImageIcon("pic\\uncheck.png");
    public static javax.swing.ImageIcon checked = new javax.swing.ImageIcon("pic\\check.png");
    public static javax.swing.ImageIcon left = new javax.swing.ImageIcon("pic\\left.png");
    public static javax.swing.ImageIcon right = new javax.swing.ImageIcon("pic\\right.png");
    /**
     * In SimpleDateFormat, four or more M letters print the full month name in text, and yyyy
     * prints a four-digit year, so output is a month name, a space and the year in the default
     * locale's language. The instance is a shared static one, so the thread rule for DateFormat
     * applies here too.
     */
    public static SimpleDateFormat monthDateFormat = new SimpleDateFormat("MMMMMMMM yyyy");
    
    /**
     * Holds two key=value pairs, each followed by "%%%"; String.split("%%%") gives "version=0101"
     * and "paramsnumber=49", because split drops the trailing empty piece. The field is public and
     * not final, so any class can replace the prefix.
     */
    public static String versionPrefix ="version=0101%%%paramsnumber=49%%%";
    
    /**
     * Static and null until a thread is stored here, so at most one reference is kept for the
     * whole class; storing a new thread drops the reference to the previous one without stopping
     * it.
     */
    private static Thread checkNewThread;
    
    
    //данные для отображения в приглашении смс сообщений в АТМ2
    private HashMap<String, String[]> atmSms;

    /**
     * Null until a map is assigned. HashMap is not synchronized, so if several threads share this
     * public static map, their access must be coordinated by the callers.
     */
    public static HashMap<String, String> pollingTrans;
    
    /**
     * These polling fields are static, so every window reads the same command list, selected set
     * and list model; the lists stay null until assigned.
     */
    private static ArrayList<CommandEntry> pollingCommands;
    private static String[] selPolSet;
    /**
     * Starts at 0; code that uses it as a divisor or as a sleep interval has to handle that
     * starting value.
     */
    private static int polPeriod = 0;
    private static ArrayList<String[]> polListModel;
    /**
     * Defaults to false and is public and static, so any class can switch it for the whole
     * program.
     */
    public static boolean serv64 = false;
    
     //горизонтальный размер столбцов
    static int[] devHeaderWidth = {100,214,30,122,24,23,122,39,28,29,13,89,87,68,45,
     40,20,40};
    
    /**
     * From here down, every widget field is null until the window's controls are created. Swing
     * components should be read and changed only on the event dispatch thread.
     */
    private javax.swing.JLabel accTimeLabel;
    private javax.swing.JLabel accTimeLabel1;
    private javax.swing.JLabel accTimeLabel2;
    private javax.swing.JLabel accTimeLabel3;
    private javax.swing.JLabel accessHeader;
    private javax.swing.JTabbedPane additionalPane;
    private javax.swing.JPanel additionalTab;
    private javax.swing.JLabel addrLabel;
    private javax.swing.JCheckBox addressCheck;
    /**
     * Static widget fields like this one are shared by the class rather than owned by one window.
     * If a second window were built, its components would replace these references and leave them
     * pointing at the newer window.
     */
    private static javax.swing.JTextField afterField;
    private javax.swing.JLabel afterMin;
    private javax.swing.JLabel afterText;
    private javax.swing.JRadioButton alwaysRadio;
    private javax.swing.JRadioButton anyCsdRadio;
    private javax.swing.JTextField balNumberField;
    private javax.swing.JLabel balNumberLabel;
    private javax.swing.JComboBox baudrateBox2;
    private javax.swing.JLabel baudrateLabel2;
    /**
     * A ButtonGroup lets at most one of its added buttons be selected at once; selecting a button
     * in the group clears the one selected before it.
     */
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JMenuItem callDevice;
    private javax.swing.JRadioButton callRadio;
    private javax.swing.JRadioButton callsRadio;
    private javax.swing.JCheckBox ccidCheck;
    private javax.swing.JDialog changeDialog;
    private javax.swing.JCheckBox changeServicePassBox;
    private javax.swing.JLabel clockLabel;
    private javax.swing.JLabel clockLabel1;
    private javax.swing.JLabel clockLabel2;
    private javax.swing.JLabel clockLabel3;
    private javax.swing.JLabel clockLabel4;
    /**
     * Declared as a raw JComboBox, so getSelectedItem returns Object and the result must be cast,
     * for example to String, before it can be used as text.
     */
    public static javax.swing.JComboBox comBox;
    private javax.swing.JTextPane comPane;
    private javax.swing.JPanel comPanel;
    private javax.swing.JRadioButton commandsRadio;
    public JDialog commandsReportDialog;
    private javax.swing.ButtonGroup conTypeGroup;
    private javax.swing.JPanel confButPanel;
    private javax.swing.JButton confCancel;
    private javax.swing.JLabel confIcon;
    private javax.swing.JLabel confIcon1;
    private static javax.swing.JLabel confMessage;
    private javax.swing.JButton confOk;
    private javax.swing.JTabbedPane configPane;
    /**
     * Public and static, so other classes can show or hide this dialog directly through the class
     * name once it has been created.
     */
    public static javax.swing.JDialog confirmDialog;
    private javax.swing.JCheckBox connCheck;
    private javax.swing.JCheckBox csdCheckBox;
    /**
     * The four csdField, phoneField, fromHourField and toHourField sets are each numbered 1 to 4.
     * JTextField.getText returns a String, so any hour, minute or port value read from them must
     * be parsed and range-checked by the reader.
     */
    private javax.swing.JTextField csdField1;
    private javax.swing.JTextField csdField2;
    private javax.swing.JTextField csdField3;
    private javax.swing.JTextField csdField4;
    private javax.swing.ButtonGroup csdGroup;
    private javax.swing.JLabel csdNumberLabel;
    private javax.swing.JPanel csdPanel;
    private javax.swing.JSeparator csdSeparator;
    private javax.swing.JTextField curFileLabel;
    public static javax.swing.JLabel curLabel;
    private javax.swing.JPanel curPanel;
    private javax.swing.JPanel curPanel1;
    private javax.swing.JPanel curPanel2;
    private javax.swing.JComboBox databitsBox2;
    private javax.swing.JLabel databitsLabel2;
    private javax.swing.JLabel dbStatsLabel;
    private javax.swing.ButtonGroup delModeGroup;
    private javax.swing.JPanel delPanel;
    private static javax.swing.JTextField delPhoneField;
    private javax.swing.JLabel delPhoneText;
    public static javax.swing.JLabel delSetSavedLabel;
    private static javax.swing.JTextField delSinceHField;
    private static javax.swing.JTextField delSinceMField;
    private static javax.swing.JTextField delTillHField;
    private static javax.swing.JTextField delTillMField;
    private static javax.swing.JCheckBox delTimeCheck;
    private javax.swing.JMenuItem deleteDevice;
    private javax.swing.JLabel deliveryHeaderLabel;
    private static javax.swing.JCheckBox deliveryOn;
    private javax.swing.JPanel deliveryPanel;
    private javax.swing.JCheckBox descrCheck;
    private javax.swing.JLabel descrLabel;
    private javax.swing.JTextArea descriptionArea;
    private javax.swing.JCheckBox devCheck;
    private javax.swing.JLabel devStatsLabel;
    private javax.swing.JLabel deviceLabel;
    public static JDialog devicesReportDialog;
    public static JTable devicesReportTable;
    /**
     * Public and static, so other classes reach the table through the class; its model, and any
     * listener registered on it, belong to whatever table instance is assigned here.
     */
    public static javax.swing.JTable devicesTable;
    private javax.swing.JMenuItem editDevice;
    private javax.swing.JButton enterButton;
    public static javax.swing.JRadioButton enterRadio;
    private javax.swing.JLabel errLabel;
    private static javax.swing.JLabel errMessage;
    private javax.swing.JButton errOk;
    public static javax.swing.JDialog errorDialog;
    private JButton excelDevicesReportButton;
    private javax.swing.JDialog fileChooser;
    private javax.swing.JCheckBox firmCheck;
    private javax.swing.JRadioButton firmRadio;
    private javax.swing.JFileChooser firmwareFileChooser;
    /**
     * These date pickers come from the SwingX library; a picker hands its value back as a
     * java.util.Date through getDate.
     */
    private org.jdesktop.swingx.JXDatePicker firstDateField;
    private org.jdesktop.swingx.JXDatePicker firstDateField1;
    private javax.swing.JRadioButton fixedCsdRadio;
    private javax.swing.JComboBox flowBox;
    private javax.swing.JLabel flowLabel;
    public static javax.swing.JButton formReportButton;
    public static javax.swing.JButton formReportButton1;
    private javax.swing.JLabel from1;
    private javax.swing.JLabel from2;
    private javax.swing.JLabel from3;
    private javax.swing.JLabel from4;
    private javax.swing.JTextField fromHourField1;
    private javax.swing.JTextField fromHourField2;
    private javax.swing.JTextField fromHourField3;
    private javax.swing.JTextField fromHourField4;
    private javax.swing.JLabel fromLabel;
    private javax.swing.JLabel fromLabel1;
    private javax.swing.JTextField fromMinuteField1;
    private javax.swing.JTextField fromMinuteField2;
    private javax.swing.JTextField fromMinuteField3;
    private javax.swing.JTextField fromMinuteField4;
    private javax.swing.JTextField genServIPField;
    private javax.swing.JLabel genServIPLabel;
    private javax.swing.JLabel genServLabel;
    private javax.swing.JTextField genServPortField;
    private javax.swing.JLabel genServPortLabel;
    private javax.swing.JPanel generalPanel;
    private javax.swing.JPanel generalTab;
    private javax.swing.JPanel gerServPanel;
    public static JDialog gprsReportDialog;
    public static JTable gprsTable;
    private JButton gprsToExcelButton;
    private JButton gprsToXmlButton;
    private javax.swing.JLabel groupLabel;
    private javax.swing.ButtonGroup identGroup;
    private javax.swing.JCheckBox imeiCheck;
    public static javax.swing.JTextField imeiField;
    private javax.swing.ButtonGroup immedGroup;
    private javax.swing.JCheckBox includeInDel;
    public static javax.swing.JButton inputCancelButton;
    public static javax.swing.JDialog inputDialog;
    /**
     * For a JPasswordField, getPassword returns a char[] rather than a String, so the caller can
     * clear the array after use.
     */
    public static javax.swing.JPasswordField inputField;
    public static javax.swing.JButton inputOkButton;
    private javax.swing.JButton instantConfButton;
    public static JDialog instantDialog;
    /**
     * Public and static, so a background task can update this bar through the class name; updates
     * should still be passed to the event dispatch thread.
     */
    public static javax.swing.JProgressBar instantProgress;
    private javax.swing.JTextField ipField;
    private javax.swing.JLabel ipLabel;
    private javax.swing.JLabel irzLabel;
    private javax.swing.JLabel irzLabel1;
    private javax.swing.JLabel irzLabel2;
    private javax.swing.JLabel irzLabel3;
    private javax.swing.JFileChooser jFileChooser1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel27;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLayeredPane jLayeredPane1;
    private javax.swing.JLayeredPane jLayeredPane4;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel17;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel20;
    private javax.swing.JPanel jPanel21;
    private javax.swing.JPanel jPanel22;
    private javax.swing.JPanel jPanel23;
    private javax.swing.JPanel jPanel26;
    private javax.swing.JPanel jPanel27;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    public static javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    public static javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    /**
     * Unlike most scroll panes here, this one is private static, so only code in this class can
     * reach it, while still sharing one reference across all windows.
     */
    private static javax.swing.JScrollPane jScrollPane9;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator10;
    private javax.swing.JSeparator jSeparator11;
    private javax.swing.JSeparator jSeparator12;
    private javax.swing.JSeparator jSeparator13;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator6;
    private javax.swing.JSeparator jSeparator7;
    private javax.swing.JSeparator jSeparator8;
    private javax.swing.JSeparator jSeparator9;
    public static javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JComboBox languageBox1;
    private javax.swing.JCheckBox licenseBox;
    private javax.swing.JButton licenseCancel;
    private static javax.swing.JDialog licenseDialog;
    private javax.swing.JComboBox licenseLangBox;
    private javax.swing.JButton licenseOk;
    private static javax.swing.JTextPane licensePane;
    private javax.swing.JPanel licensePanel;
    private javax.swing.JButton loadDevConfButton;
    public static javax.swing.JPanel loginPanel;
    private javax.swing.JButton messOk;
    public static javax.swing.JDialog messageDialog;
    private static javax.swing.JLabel messageText;
    private javax.swing.JCheckBox modbusCheckBox;
    private javax.swing.JCheckBox modbusCheckBox1;
    private javax.swing.JTextField modbusDelayField;
    private javax.swing.JTextField modbusDelayField1;
    private javax.swing.JLabel modbusDelayLabel;
    private javax.swing.JLabel modbusDelayLabel1;
    private javax.swing.ButtonGroup modeGroup;
    private javax.swing.JLabel modeHint;
    private javax.swing.JPanel modePanel;
    private javax.swing.JComboBox modemBox;
    private javax.swing.JLabel modemLabel;
    private javax.swing.JLabel msLabel;
    private javax.swing.JLabel msLabel1;
    private javax.swing.JTextField mySqlIpField;
    private javax.swing.JLabel mySqlIpLabel;
    private javax.swing.JLabel mySqlLabel;
    private javax.swing.JTextField mySqlPortField;
    private javax.swing.JLabel mySqlPortLabel;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JButton newConfFileButton;
    public static javax.swing.JPanel newDevsPanel;
    private javax.swing.JRadioButton newDevsRadio;
    /**
     * Public and static, like devicesTable, so other classes can reach and refresh this table
     * without holding a window reference.
     */
    public static javax.swing.JTable newDevsTable;
    private javax.swing.JTextField newServicePassField;
    private javax.swing.JLabel newServicePassLabel;
    public static javax.swing.JLabel noConnLabel;
    public static javax.swing.JLabel noIrzConnLabel;
    public static javax.swing.JRadioButton notEnterRadio;
    public static javax.swing.JPanel notSavedPanel;
    private static javax.swing.JCheckBox onlineInfCheck;
    private javax.swing.JTextField opApnField;
    private javax.swing.JLabel opApnLabel;
    private javax.swing.JButton opCancelButton;
    private javax.swing.JButton opCreateButton;
    private javax.swing.JTextField opLoginField;
    private javax.swing.JLabel opLoginLabel;
    private javax.swing.JTextField opNameField;
    private javax.swing.JLabel opNameLabel;
    private javax.swing.JTextField opPassField;
    private javax.swing.JLabel opPassLabel;
    private javax.swing.JFileChooser openConfFCh;
    private javax.swing.JButton openConfFileButton;
    private javax.swing.JButton operCreateButton;
    private javax.swing.JDialog operCreateDialog;
    private javax.swing.JPanel operCreatePanel;
    private javax.swing.JPopupMenu operPopup;
    private javax.swing.JLabel operatorLabel;
    private javax.swing.JComboBox operatorNameBox;
    private javax.swing.JLabel operatorNameLabel;
    private javax.swing.JPanel operatorPanel;
    private javax.swing.JCheckBox otapCheck;
    private javax.swing.JTextField otapField;
    private javax.swing.JLabel otapLabel;
    private javax.swing.JTextPane otapPane;
    private javax.swing.JPanel otapPanel;
    private javax.swing.JPanel paramsPanel;
    private javax.swing.ButtonGroup passButtonGroup;
    private javax.swing.JPasswordField passField;
    private javax.swing.ButtonGroup passGroup;
    private javax.swing.JLabel passLabel;
    public static javax.swing.JPanel passPanel;
    private javax.swing.JRadioButton periodRadio;
    private javax.swing.JLabel phone1Label;
    private javax.swing.JCheckBox phoneCheck;
    private javax.swing.JTextField phoneField1;
    private javax.swing.JTextField phoneField2;
    private javax.swing.JTextField phoneField3;
    private javax.swing.JTextField phoneField4;
    private javax.swing.JTextField pinField3;
    private javax.swing.JLabel pinLabel3;
    private static javax.swing.JCheckBox pollingCheck;
    private javax.swing.JLabel pollingCommandsLabel;
    private javax.swing.JLabel pollingHeader;
    /**
     * Declared as a raw JList, so selected values come back as Object and must be cast before use.
     */
    private javax.swing.JList pollingList;
    private javax.swing.JLabel pollingMinLabel;
    private static javax.swing.JTextField pollingPeriodField;
    private javax.swing.JLabel pollingPeriodLabel;
    public javax.swing.JLabel pollingSavedLabel;
    private javax.swing.JTextField portField;
    private javax.swing.JLabel portLabel;
    /**
     * Public and static, so one popup-menu reference is shared and can be shown from other classes
     * by calling show with a component and coordinates.
     */
    public static javax.swing.JPopupMenu rPopUp;
    private javax.swing.JLabel radiofidLabel;
    private javax.swing.JLabel radiofidLabel1;
    private javax.swing.JLabel radiofidLabel2;
    private javax.swing.JLabel radiofidLabel3;
    public static javax.swing.JCheckBox randomBox;
    private javax.swing.JLabel rawSmsBut;
    private JDialog rawSmsDialog;
    private javax.swing.JTextField refreshField;
    private javax.swing.JLabel refreshLabel;
    public static javax.swing.JCheckBox remBox;
    private javax.swing.JButton remote2excelButton;
    private javax.swing.JButton remote2xmlButton;
    public static javax.swing.JDialog remoteDialog;
    public static javax.swing.JTable remoteReportTable;
    private javax.swing.JMenuItem remoteSettings;
    private javax.swing.JPanel report1Panel;
    private javax.swing.JPanel report1Panel1;
    private javax.swing.JPanel report2HeaderPanel;
    private javax.swing.ButtonGroup reportGroup;
    private javax.swing.JPanel reportHeaderPanel;
    private javax.swing.JLabel reportLabel;
    private javax.swing.JPanel reportsPanel;
    private javax.swing.JTextField s1IPField;
    private javax.swing.JTextField s1IPField1;
    private javax.swing.JTextField s1IPField2;
    private javax.swing.JTextField s1IPField3;
    private javax.swing.JLabel s1IPLab;
    private javax.swing.JLabel s1IPLab1;
    private javax.swing.JLabel s1IPLab2;
    private javax.swing.JLabel s1IPLab3;
    private javax.swing.JLabel s1PortLab;
    private javax.swing.JLabel s1PortLab1;
    private javax.swing.JLabel s1PortLab2;
    private javax.swing.JLabel s1PortLab3;
    private javax.swing.JTextField s1rIPField;
    private javax.swing.JTextField s1rIPField1;
    private javax.swing.JLabel s1rIPLab;
    private javax.swing.JLabel s1rIPLab1;
    private javax.swing.JTextField s1rPortField;
    private javax.swing.JTextField s1rPortField1;
    private javax.swing.JLabel s1rPortLab;
    private javax.swing.JLabel s1rPortLab1;
    private javax.swing.JTextField s2PortField;
    private javax.swing.JTextField s2PortField1;
    private javax.swing.JTextField s2PortField2;
    private javax.swing.JTextField s2PortField3;
    private javax.swing.JLabel sLabel;
    private javax.swing.JButton saveButton;
    private javax.swing.JCheckBox saveCheck;
    /**
     * The save and open choosers are separate objects, so each one keeps its own current directory
     * and filter list between uses.
     */
    private javax.swing.JFileChooser saveConfFCh;
    private javax.swing.JButton saveConfFileButton;
    private javax.swing.JLabel saveCurStateIc;
    private javax.swing.JButton saveDelSetBut;
    private javax.swing.JDialog savePassDialog;
    private javax.swing.JButton savePollingButton;
    private javax.swing.JButton saveSearchSet;
    private javax.swing.JButton saveSysButton;
    private javax.swing.JScrollPane scrollPanes;
    private javax.swing.JLabel searchButton;
    private javax.swing.JTextField searchField;
    private javax.swing.JLabel searchSetButton;
    private javax.swing.JDialog searchSetDialog;
    private org.jdesktop.swingx.JXDatePicker secondDateField;
    private org.jdesktop.swingx.JXDatePicker secondDateField1;
    private javax.swing.JLabel sekLabel;
    private javax.swing.JLabel selDescrLabel;
    public static javax.swing.JTextArea selDescription;
    public static javax.swing.JTextField selImei;
    private javax.swing.JLabel selImeiLabel;
    private javax.swing.JMenuItem sendCommand;
    private javax.swing.JDialog sendCommandDialog;
    private javax.swing.JLabel serv1Lab;
    private javax.swing.JLabel serv1Lab1;
    private javax.swing.JLabel serv1Lab2;
    private javax.swing.JLabel serv1Lab3;
    private javax.swing.JRadioButton serv1Radio;
    private javax.swing.JRadioButton serv2Radio;
    private javax.swing.JRadioButton serv3Radio;
    private javax.swing.JRadioButton serv4Radio;
    private javax.swing.JCheckBox servAddressCheck;
    private javax.swing.JLabel servConfHeader;
    private javax.swing.JLabel servConnectLabel;
    private javax.swing.JLabel servConnectLabel1;
    private static javax.swing.JPanel servConnectPanel;
    private javax.swing.JLabel servHeaderLabel;
    private javax.swing.JPanel servHeaderPanel;
    private javax.swing.JPanel servHeaderPanel1;
    private javax.swing.ButtonGroup servNumGroup;
    private javax.swing.JLabel servNumLabel;
    private javax.swing.JPanel servSetInTab;
    private javax.swing.JPanel servSetTab;
    private javax.swing.JPanel serverHeaderLabel;
    private javax.swing.JTextField serverIPField;
    private javax.swing.JPanel serverPanel;
    public static javax.swing.JTextField serverPassField;
    private javax.swing.JLabel serverPassLabel;
    private javax.swing.JTextField serverPortField;
    private javax.swing.JTextField servicePassField;
    private javax.swing.JLabel servicePassLabel;
    private javax.swing.JPanel servsPanel;
    private javax.swing.JMenuItem setPass;
    private javax.swing.JRadioButton setRadio;
    private javax.swing.JLabel settingsSavedLabel;
    private javax.swing.JLabel showColumnsBut;
    private JDialog showColumnsDialog;
    private javax.swing.JLabel sim1HeaderLabel;
    private javax.swing.JCheckBox simCheck;
    private javax.swing.JTextField simPhoneField;
    private javax.swing.JPanel singleServPanel;
    private javax.swing.JPanel singleServPanel1;
    private javax.swing.JPanel singleServPanel2;
    private javax.swing.JPanel singleServPanel3;
    private javax.swing.JMenuItem smsATM;
    private javax.swing.JDialog smsATMDialog;
    public static javax.swing.JLabel smsProgrIcon;
    public static javax.swing.JLabel smsProgrLabel;
    /**
     * A separate top-level JFrame held statically, so it exists apart from the main window and is
     * shown or hidden on its own.
     */
    private static javax.swing.JFrame smsProgressFrame;
    private javax.swing.JRadioButton smsRadio;
    private static javax.swing.JPanel sqlConnectPanel;
    private javax.swing.JTextField sqlNameField;
    private javax.swing.JLabel sqlNameLabel;
    public static javax.swing.JLabel sqlNoConnLabel;
    private javax.swing.JPasswordField sqlPassField;
    private javax.swing.JLabel sqlPassLabel;
    private javax.swing.JCheckBox sqlSaveCheck;
    private javax.swing.JButton stopInstant;
    private javax.swing.ButtonGroup sysConfButtonGroup;
    private javax.swing.ButtonGroup tc65Group;
    private javax.swing.JPanel tc65Panel;
    private javax.swing.JLabel telExample;
    private javax.swing.JLabel tillLabel;
    private javax.swing.JLabel tillLabel1;
    private javax.swing.JCheckBox timeCheck;
    private javax.swing.JRadioButton timetableRadio;
    private javax.swing.JLabel to1;
    private javax.swing.JLabel to2;
    private javax.swing.JLabel to3;
    private javax.swing.JLabel to4;
    private javax.swing.JTextField toHourField1;
    private javax.swing.JTextField toHourField2;
    private javax.swing.JTextField toHourField3;
    private javax.swing.JTextField toHourField4;
    private javax.swing.JTextField toMinuteField1;
    private javax.swing.JTextField toMinuteField2;
    private javax.swing.JTextField toMinuteField3;
    private javax.swing.JTextField toMinuteField4;
    private javax.swing.JLabel underContrLabel;
    public static javax.swing.JLabel unsavedLabel;
    private javax.swing.ButtonGroup updButtonGroup;
    private javax.swing.ButtonGroup updButtonGroup1;
    private javax.swing.JDialog updDialog;
    private javax.swing.JMenuItem updateDevice;
    private javax.swing.JCheckBox useR1Box;
    private javax.swing.JCheckBox useR1Box1;
    public static javax.swing.JLabel validDataLabel;
    /**
     * Public static and raw, like comBox; a value from getSelectedItem must be cast, and the box
     * can be reached from any class once it is built.
     */
    public static javax.swing.JComboBox virtComBox;
    private javax.swing.JLabel virtLabel;
    private javax.swing.JPanel virtPanel;
    private javax.swing.JTextPane virtualPane;
    /**
     * Private to this window and null until created, so only code in this class can show or
     * dispose of it.
     */
    private javax.swing.JDialog waitDialog;
    /**
     * Last of the widget fields; like the other report buttons it does nothing until it has been
     * created, added to a container and given an action listener.
     */
    private javax.swing.JButton xmlDevicesReportButton;




}
