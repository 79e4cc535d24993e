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
import gnu.io.CommPortIdentifier;
import gui.ChangeDialog;
import gui.ExtensionFileFilter;
import java.awt.Font;
import java.awt.Insets;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.Enumeration;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import org.apache.commons.io.IOUtils;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import jxl.write.WriteException;
import org.jdesktop.swingx.JXDatePicker;
import reports.WriteExcel;
import reports.WriteXML;
import ui.ConfirmDialog;
import java.awt.event.ItemEvent;
import java.io.OutputStream;
import java.awt.event.InputMethodEvent;
import java.sql.SQLException;
import ui.InputDialog;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import reports.RemoteReportEntry;
import ui.BareBonesBrowserLaunch;
import javax.swing.JLayeredPane;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import gui.SendCommandDialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Iterator;
import java.util.LinkedList;
import javax.swing.JList;
import gui.ButtonColumn;
import gui.DescriptionCellEditor;
import java.awt.EventQueue;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import ui.CheckboxRenderer;
import ui.DefaultTableHeaderCellRenderer;
import ui.VertHeaderRenderer;
import gui.RawSmsDialog;
import gui.SavePassDialog;
import gui.ShowColumnsDialog;
import gui.SmsAtmDialog;
import gui.UpdDialog;
import javax.swing.JTextPane;
import java.awt.Component;
import java.awt.Container;
import javax.swing.JComponent;
import ui.InvalidBorder;
import ui.RoundBorder;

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
     * Fixed at 325 slots that all start as null; valid indexes run from 0 to 324, so language[325]
     * throws ArrayIndexOutOfBoundsException, and a slot that was never filled yields null when
     * read.
     */
    public static String[] language = new String[325];
    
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
     * directory. If a file is missing, ImageIcon does
     * not throw; it reports a width and height of -1 instead.
     */
    public static javax.swing.ImageIcon radio = new javax.swing.ImageIcon("pic/radio.png");
    public static javax.swing.ImageIcon radioChecked = new javax.swing.ImageIcon("pic/radioChecked.png");
    public static javax.swing.ImageIcon wait = new javax.swing.ImageIcon("pic/10.gif");
    
    /**
     * Same loading rule as the icons above: the relative paths are resolved against the directory
     * the program was started from, so starting it elsewhere leaves these icons without an image.
     */
    public static javax.swing.ImageIcon unchecked = new javax.swing.ImageIcon("pic/uncheck.png");
    public static javax.swing.ImageIcon checked = new javax.swing.ImageIcon("pic/check.png");
    public static javax.swing.ImageIcon left = new javax.swing.ImageIcon("pic/left.png");
    public static javax.swing.ImageIcon right = new javax.swing.ImageIcon("pic/right.png");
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

    /*
     * Builds the client's main Swing window and keeps its shared state in static fields so other
     * classes can reach the device tables, combo box and polling controls. The constructor loads the
     * logos, the selected language, the connection settings, the language list, the SMS list and the
     * serial ports, then sets look-and-feel defaults before initComponents creates the widgets. A
     * listener on newDevsTable then fills column 6 of a row with an address or a COM pair when column
     * 5 changes. setPollingCommands, clearPolSet and clearSelPolSet later refill or reset the polling
     * list, checkbox and period field.
     */


    public MainWindow() {
        try {
            // A missing image only prints a stack trace, so construction goes on with the field
            // left null.
            logo = ImageIO.read(new File("pic/logo.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            logo2 = ImageIO.read(new File("pic/fileIcon.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        logos.add(logo);
        logos.add(logo2);

        try {
            // Only the first line of the file is taken as the language name; any read error leaves
            // selectedLang null, which picks the default language below.
            String fileName = Writables.getAppDir() + "lang/selected.ini";
            InputStream is = new FileInputStream(fileName);
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            selectedLang = br.readLine();
            br.close();
        } catch (IOException ex) {
        }

        try {
            // temp[0] is the host, temp[1] the port and temp[2] the response wait in seconds; only
            // UnknownHostException is caught, so a non-numeric port or wait throws out of the
            // constructor.
            String[] temp = ParseFiles.getClientSettings();
            if (temp != null) {
                IP = InetAddress.getByName(temp[0]);
                PORT = Integer.parseInt(temp[1]);
                seconds = Integer.parseInt(temp[2]);
                HostConnection.setResponseWait(seconds);
                DBHelper.setRefreshPeriod(seconds * 1000);
            }
        } catch (UnknownHostException ex) {
        }
        loadOperators();
        File dir = new File("lang/");
        String[] langstemp = dir.list();

        // setLanguage has to run before the FileChooser texts below, because those read the
        // language array.
        if (selectedLang == null) {
            setLanguage("русский");
        } else {
            try {
                setLanguage(selectedLang);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList<String> tempLangs = new ArrayList();
        ArrayList<ImageIcon> tempLangpics = new ArrayList();
        // Skips the selected.ini entry and builds parallel lists of language names and flag icons
        // from pic/<name>.png. The selected language is moved to the front: with files en.ini,
        // ru.ini and selected.ini and "ru" selected, "en" is added first, then at i=1 it is moved
        // to the end and "ru" takes index 0, giving [ru, en].
        for (int i = 0; i < langstemp.length; i++) {
            if (!langstemp[i].contains("selected")) {
                if ((langstemp[i].split("\\.ini")[0].equals(selectedLang)) && !tempLangs.isEmpty()) {
                    tempLangs.add(tempLangs.get(0));
                    tempLangpics.add(tempLangpics.get(0));
                    tempLangs.set(0, langstemp[i].split("\\.ini")[0]);
                    tempLangpics.set(0, new ImageIcon("pic/" + tempLangs.get(0) + ".png"));
                } else {
                    tempLangs.add(langstemp[i].split("\\.ini")[0]);
                    tempLangpics.add(new ImageIcon("pic/" + tempLangs.get(tempLangs.size() - 1) + ".png"));
                }
            }
        }

        this.langs = new String[tempLangs.size()];
        this.langpics = new ImageIcon[tempLangpics.size()];
        tempLangs.toArray(this.langs);
        tempLangpics.toArray(this.langpics);
        try {
            this.atmSms = ParseFiles.getListOfAtmSms("sms", "sms.ini");
        } catch (IOException ex) {
            this.atmSms = null;
        }
        ArrayList<String> comPorts = new ArrayList();
        Enumeration portEnum = CommPortIdentifier.getPortIdentifiers();
        while (portEnum.hasMoreElements()) {
            CommPortIdentifier portIdentifier = (CommPortIdentifier) portEnum.nextElement();
            // Only serial ports are offered.
            if (portIdentifier.getPortType() == CommPortIdentifier.PORT_SERIAL) {
                comPorts.add(portIdentifier.getName());
            }
        }
        // Slot 0 is a blank entry so the combo box can show no port; finding COM1 and COM3 gives
        // [" ", "COM1", "COM3"].
        this.coms = new String[comPorts.size() + 1];
        this.coms[0] = " ";
        for (int i = 1; i < this.coms.length; i++) {
            this.coms[i] = comPorts.get(i - 1);
        }

        // These UI defaults are read when a component installs its UI, so they must be set before
        // initComponents creates the widgets.
        UIManager.put("TabbedPane.contentBorderInsets", new Insets(0, 0, 0, 0));
        UIManager.put("ToolTip.foreground", new Color(122, 121, 121));
        UIManager.put("ToolTip.background", new Color(242, 242, 242));
        UIManager.put("ToolTip.border", BorderFactory.createCompoundBorder(new ui.RoundBorder(), BorderFactory.createEmptyBorder(1, 2, 1, 2)));
        UIManager.put("ComboBox.Background", new Color(40, 40, 40));
        UIManager.put("Button.defaultButtonFollowsFocus", Boolean.TRUE);
        UIManager.put("Label.disabledForeground", new javax.swing.plaf.ColorUIResource(153, 153, 153));
        UIManager.put("ProgressBar.border", BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, new Color(164, 168, 169)), BorderFactory.createEmptyBorder(-1, -1, -1, -1)));
        UIManager.put("Separator.foreground", new Color(130, 130, 130));
        UIManager.put("Button.margin", new Insets(4, 2, 4, 2));

        UIManager.put("JXMonthView.monthStringBackground", new Color(58, 118, 188));
        UIManager.put("JXMonthView.monthStringForeground", Color.WHITE);
        UIManager.put("JXMonthView.background", new Color(245, 245, 245));
        UIManager.put("JXMonthView.daysOfTheWeekForeground", new Color(70, 70, 70));
        UIManager.put("JXMonthView.font", new Font("Arial", 0, 11));
        UIManager.put("JXMonthView.selectedBackground", new Color(22, 74, 138));
        UIManager.put("JXMonthView.selectedForeground", Color.WHITE);
        UIManager.put("JXMonthView.boxPaddingX", Integer.valueOf(1));
        UIManager.put("JXMonthView.boxPaddingY", Integer.valueOf(1));
        UIManager.put("JXMonthView.monthDownFileName", left);
        UIManager.put("JXMonthView.monthUpFileName", right);

        UIManager.put("FileChooser.cancelButtonText", language[1]);
        UIManager.put("FileChooser.lookInLabelText", language[292]);
        UIManager.put("FileChooser.fileNameLabelText", language[293]);
        UIManager.put("FileChooser.filesOfTypeLabelText", language[294]);
        UIManager.put("FileChooser.acceptAllFileFilterText", language[295]);
        UIManager.put("FileChooser.openButtonText", language[296]);
        UIManager.put("FileChooser.openDialogTitleText", language[296]);

        getContentPane().setPreferredSize(new java.awt.Dimension(1092, 683));
        getContentPane().setMinimumSize(new java.awt.Dimension(1092, 683));
        // newDevsTable is created by initComponents, so the listener can only be added after it.
        initComponents();
        ((NewDevsTableModel) newDevsTable.getModel()).addTableModelListener(new TableModelListener() {
            public void tableChanged(TableModelEvent e) {
                int column = e.getColumn();
                // Reacts only to changes in column 5; the row index is converted from view to
                // model before reading the model.
                if (column == 5) {
                    int row = newDevsTable.convertRowIndexToModel(e.getFirstRow());
                    // When column 5 is true and the IMEI belongs to an IP device in devicesTable,
                    // column 6 gets "ip:port"; otherwise column 6 is cleared.
                    if ((Boolean) newDevsTable.getModel().getValueAt(row, column)) {
                        String imei = newDevsTable.getModel().getValueAt(row, 0).toString();
                        final Device dev = ((DeviceTableModel) devicesTable.getModel()).getDevice(imei);
                        // Defers the write to column 6 until after this change event has been
                        // delivered, so the model is not written from inside its own notification.
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                if ((dev != null) && (dev.isIp())) {
                                    newDevsTable.getModel().setValueAt(dev.getIP().concat(":").concat(String.valueOf(dev.getPort())), row, 6);
                                } else {
                                    newDevsTable.getModel().setValueAt("", row, 6);
                                }
                            }
                        });
                    } else {
                        // When column 5 is false, an unknown or IP device gets a free COM pair
                        // looked up in the background, while a known non-IP device gets "ip
                        // (port)" in column 6.
                        Device dev = ((DeviceTableModel) devicesTable.getModel()).getDevice(newDevsTable.getModel().getValueAt(row, 0).toString());
                        if ((dev == null) || (dev.isIp())) {
                            newDevsTable.getModel().setValueAt("", row, 6);
                            final String imei = newDevsTable.getModel().getValueAt(row, 0).toString();
                            Thread getComPair = new Thread() {
                                public void run() {
                                    // Polls every 100 ms until ChangeDialog.comPairs is set; there
                                    // is no timeout, so the thread waits for as long as it stays
                                    // null.
                                    while (ChangeDialog.comPairs == null) {
                                        try {
                                            Thread.sleep(100L);
                                        } catch (InterruptedException e) {
                                        }
                                    }
                                    // The rows are read and written on the event thread.
                                    SwingUtilities.invokeLater(new Runnable() {
                                        public void run() {
                                            // Picks the first pair not already shown in column 6 of any
                                            // row. With pairs [A, B] and "A" already in some row, B is
                                            // written.
                                            int rows = newDevsTable.getModel().getRowCount();
                                            for (String cp : ChangeDialog.comPairs) {
                                                boolean exists = false;
                                                for (int i = 0; i < rows; i++) {
                                                    if (newDevsTable.getValueAt(i, 6).toString().equals(cp)) {
                                                        exists = true;
                                                        break;
                                                    }
                                                }
                                                if (!exists) {
                                                    int certainRow = row;
                                                    String newImei = newDevsTable.getModel().getValueAt(row, 0).toString();
                                                    // Rows may have shifted while the thread waited, so
                                                    // when the row now holds another IMEI it is found
                                                    // again by the saved IMEI, and nothing is written if
                                                    // that IMEI is gone.
                                                    if (!newImei.equals(imei)) {
                                                        certainRow = ((NewDevsTableModel) newDevsTable.getModel()).getRow(imei);
                                                        if (certainRow < 0) {
                                                            return;
                                                        }
                                                    }
                                                    newDevsTable.getModel().setValueAt(cp, certainRow, 6);
                                                    // Only one pair is assigned per toggle; if every pair
                                                    // is taken the thread ends without writing.
                                                    return;
                                                }
                                            }
                                        }
                                    });
                                }
                            };
                            getComPair.start();
                        } else {
                            newDevsTable.getModel().setValueAt(dev.getIP().concat(" (").concat(String.valueOf(dev.getPort())).concat(")"), row, 6);
                        }
                    }
                }
            }
        });
        // comBox is static and created by initComponents, so its model is set only after that
        // call.
        this.comBox.setModel(new javax.swing.DefaultComboBoxModel(this.coms));
        this.tc65Filter = new ExtensionFileFilter("tc65", new String[]{"tc65"});
        this.atm2Filter = new ExtensionFileFilter("atm2", new String[]{"atm2"});
        this.firmFilter = new ExtensionFileFilter("bin", new String[]{"bin"});
        // Polling translations load last, so setPollingCommands must not run before construction
        // has finished.
        pollingTrans = ParseFiles.loadPollingTranslations();
        setLanguage(selectedLang, true);
    }


    /**
     * Shows or hides device table columns by key. The 18 keys line up with model columns 0 to 17:
     * a listed key pins its column to its devHeaderWidth entry, and an unlisted key squeezes it to
     * width 0. For example, a list holding only "imei" leaves column 0 at 100 pixels and hides the
     * rest.
     */
    public static void updColumnsDisp(ArrayList<String> list) {
        int[] columns = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17};
        String[] abbrs = new String[]{"imei", "descr", "conn", "adress", "state", "server", "servadr", "firm", "hard", "interf", "sim", "phone1", "phone2", "time", "otap", "dev", "delivery", "prot"};
        for (int i = 0; i < columns.length; i++) {
            if (list.contains(abbrs[i])) {
                // Min, max, width and preferred width are all set to the same value so the column
                // keeps exactly that width and cannot be dragged.
                devicesTable.getColumnModel().getColumn(columns[i]).setMinWidth(devHeaderWidth[columns[i]]);
                devicesTable.getColumnModel().getColumn(columns[i]).setMaxWidth(devHeaderWidth[columns[i]]);
                devicesTable.getColumnModel().getColumn(columns[i]).setWidth(devHeaderWidth[columns[i]]);
                devicesTable.getColumnModel().getColumn(columns[i]).setPreferredWidth(devHeaderWidth[columns[i]]);
            } else {
                devicesTable.getColumnModel().getColumn(columns[i]).setPreferredWidth(0);
                devicesTable.getColumnModel().getColumn(columns[i]).setWidth(0);
                devicesTable.getColumnModel().getColumn(columns[i]).setMinWidth(0);
                devicesTable.getColumnModel().getColumn(columns[i]).setMaxWidth(0);
            }
        }
    }


    /**
     * Stores the commands and builds list rows of {command, display text, id} only for entries
     * with auto_allowed set. A positive per turns polling on, fills the period field and selects
     * entries marked auto_selected; zero or less leaves it off.
     */
    public void setPollingCommands(ArrayList<CommandEntry> pollingCommands, int per) {
        this.pollingCommands = pollingCommands;
        final ArrayList<String[]> model = new ArrayList();
        String tr;
        if (pollingCommands != null) {
            for (int i = 0; i < pollingCommands.size(); i++) {
                CommandEntry ce = pollingCommands.get(i);
                if (ce.auto_allowed) {
                    // Falls back to the raw command text when no translation exists.
                    tr = pollingTrans.get(ce.command);
                    if (tr == null) {
                        tr = ce.command;
                    }
                    model.add(new String[]{ce.command, tr, "" + ce.id});
                }
            }
        }
        // The static polListModel and the list's model share this one ArrayList, so both see the
        // same rows.
        polListModel = model;
        this.pollingList.setModel(new javax.swing.AbstractListModel() {
            ArrayList<String[]> strings = model;

            public int getSize() {
                return this.strings.size();
            }

            public Object getElementAt(int i) {
                // The list shows element 1 of each row, the translated text.
                return this.strings.get(i)[1];
            }
        });
        pollingCheck.setSelected(per > 0);
        // Called with a null event so the checkbox handler runs as though the box had been
        // clicked.
        pollingCheckActionPerformed(null);
        if (per > 0) {
            pollingPeriodField.setText("" + per);

            pollingList.clearSelection();
            // The list holds only the auto_allowed commands, so its rows count those alone.
            int row = 0;
            for (int i = 0; i < MainWindow.pollingCommands.size(); i++) {
                if (!MainWindow.pollingCommands.get(i).auto_allowed) continue;
                if (MainWindow.pollingCommands.get(i).auto_selected) {
                    pollingList.addSelectionInterval(row, row);
                }
                row++;
            }
        }
        // The checkbox is enabled at the end whether or not any commands were given.
        pollingCheck.setEnabled(true);
    }


    /**
     * Empties the stored command list in place, so other holders of the same list see it empty
     * too, and gives the list a fresh empty model.
     */
    public void clearPolSet() {
        this.pollingCommands.clear();
        this.pollingList.setModel(new javax.swing.AbstractListModel() {
            ArrayList<String[]> strings = new ArrayList();

            public int getSize() {
                return this.strings.size();
            }

            public Object getElementAt(int i) {
                return this.strings.get(i)[1];
            }
        });
    }


    /**
     * Resets the chosen polling set and period, turns polling off while leaving the checkbox
     * enabled, runs its handler, and clears the selection and period text.
     */
    public void clearSelPolSet() {
        selPolSet = null;
        polPeriod = 0;
        pollingCheck.setEnabled(true);
        pollingCheck.setSelected(false);
        pollingCheckActionPerformed(null);
        pollingList.clearSelection();
        pollingPeriodField.setText("");
    }


    /**
     * Does nothing; changes to newDevsTable are handled by the listener added in the constructor.
     */
    public void tableChanged(TableModelEvent e) {}

    /*
     * Main client window: it starts the host-connection and database workers when it opens, restores
     * the last user and the last configuration file when it is shown, switches the interface language,
     * and exports device and GPRS reports to Excel or XML. Many widgets and the language table are
     * public static, so other classes and the static SMS-progress methods reach them without an
     * instance. Saving a device configuration runs on a SaveConfThread worker while a wait dialog is
     * shown. The worker reads the form, gets the IMEI from the device, records the device through
     * DBHelper and the table model, then sends the configuration to the device and, in its finally
     * block, has the event thread hide the dialog.
     */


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
                        // The whole file is read.
                        String s = IOUtils.toString(isr);
                        // Entries are separated by "%%%". The limit -1 keeps trailing empty
                        // entries, which contain no "=".
                        String[] conf = s.split("%%%", -1);
                        for (int i = 0; i < conf.length; i++) {
                            // Splits at the first "=", so "a=1%%%b=x=y" gives a->"1" and b->"x=y".
                            // An entry without a key before "=" is skipped.
                            if (conf[i].indexOf("=") > 0) {
                                result.put(conf[i].substring(0, conf[i].indexOf("=")), conf[i].substring(conf[i].indexOf("=") + 1));
                            }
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
            // The choice is stored as a single UTF-8 line in lang/selected.ini under the
            // application directory.
            String fileName = Writables.getAppDir() + "lang/selected.ini";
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
                    // A new device starts offline, with the first SIM, TC65 true and hardware
                    // "-". A registration failure is only printed, and the row is still added and
                    // the configuration still sent.
                    dev = new Device(imei, ip, description, Device.OFFLINE, port, type, new Integer(0), 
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
                // Posted to the event thread, so the hide comes after the show that the same
                // button event runs once it has started this worker.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        waitDialog.setVisible(false);
                    }
                });
            }
        }
    }


    /**
     * The worker is started first, then the wait dialog is sized, centred on the tabbed pane and
     * shown; the worker hides it when it finishes, through the event thread, so after this show.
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
    public static void set2HeaderImei(boolean imeiHeader) {
        ((RemoteReportTableModel)remoteReportTable.getModel()).set2columnImei(imeiHeader);
    }


    /**
     * True only when both the serv1 and always radios are selected and the useR1 box is cleared.
     */
    private boolean useGeneralSettings() {
        return serv1Radio.isSelected() && alwaysRadio.isSelected() && !useR1Box.isSelected();
    }

    /*
     * Runs the Swing window for editing a device configuration: it checks the form, turns it into one
     * text of key=value entries, writes that text to a file and reads such files back.
     * validateConfigAndFormString stops at the first failed check and returns null, so saving writes
     * only a form that passed every check. Loading splits the text into a map and hands it to
     * fillConfig to fill the form. The "new" button resets every control. All handlers share the form
     * fields, the file name in curFile and the static text table language.
     */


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
                    case FOURSERVERS:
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
                    case TWOONESERVERS:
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
                    case TWOTWOSERVERS:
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
                                    "anycsd="+(csdCheckBox.isSelected() && anyCsdRadio.isSelected()?"+":"-"));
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
            // The whole file is read.
            String s = IOUtils.toString(isr);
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
                    case TWOTWOSERVERS:// два сервера с резервированием каждого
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
                        // A non-empty reserve address ticks its reserve box, an empty one
                        // unticks it.
                        useR1Box.setSelected(!conf.get("ip2").isEmpty());
                        useR1BoxActionPerformed(new ActionEvent("olo", 2, "olo"));
                        useR1Box1.setSelected(!conf.get("ip4").isEmpty());
                        useR1Box1ActionPerformed(new ActionEvent("olo", 2, "olo"));
                        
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
                    case TWOONESERVERS:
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
                    case FOURSERVERS:// четыре основных сервера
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
                            case TWOTWOSERVERS:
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
                            case TWOONESERVERS:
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
                            case FOURSERVERS:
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

    /*
     * Handles part of the main client window: saving and reloading server, MySQL and polling settings,
     * reading a device's configuration on a background thread, and acting on the device table (edit,
     * delete, firmware update). Settings are checked with Validation, written to the static
     * HostConnection and DBHelper state, and persisted through ParseFiles. The window's widgets and
     * the static IP, PORT, seconds and language fields are shared with other classes, so they are
     * reached directly instead of being passed around. Long work such as reading the device
     * configuration runs off the Swing event thread. Results are pushed back to the widgets with
     * SwingUtilities.invokeLater.
     */
               // Диалоговое окно, при загрузки и выгрузки настроек



    /**
     * Enables all four time-interval groups, each made of hour and minute fields for start and end
     * plus their captions, and recolors each group's header with enColor.
     */
    private void enableTimes(){
        fromHourField1.setEnabled(true);
        fromMinuteField1.setEnabled(true);
        toHourField1.setEnabled(true);
        toMinuteField1.setEnabled(true);
        from1.setEnabled(true);
        to1.setEnabled(true);
        jLabel14.setEnabled(true);
        jLabel16.setEnabled(true);
        accTimeLabel.setForeground(enColor);

        fromHourField2.setEnabled(true);
        fromMinuteField2.setEnabled(true);
        toHourField2.setEnabled(true);
        toMinuteField2.setEnabled(true);
        from2.setEnabled(true);
        to2.setEnabled(true);
        jLabel15.setEnabled(true);
        jLabel18.setEnabled(true);
        accTimeLabel1.setForeground(enColor);

        fromHourField3.setEnabled(true);
        fromMinuteField3.setEnabled(true);
        toHourField3.setEnabled(true);
        toMinuteField3.setEnabled(true);
        from3.setEnabled(true);
        to3.setEnabled(true);
        jLabel22.setEnabled(true);
        jLabel23.setEnabled(true);
        accTimeLabel2.setForeground(enColor);

        fromHourField4.setEnabled(true);
        fromMinuteField4.setEnabled(true);
        toHourField4.setEnabled(true);
        toMinuteField4.setEnabled(true);
        from4.setEnabled(true);
        to4.setEnabled(true);
        jLabel25.setEnabled(true);
        jLabel26.setEnabled(true);
        accTimeLabel3.setForeground(enColor);
    }


    /**
     * Validates all five settings fields, then applies and persists them; nothing is applied
     * unless every field passes.
     */
    private void saveSysButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Проверяем адрес и порт сервера и время опроса
        String ip = serverIPField.getText().trim();
        String port = serverPortField.getText().trim();
        String sqlIp = mySqlIpField.getText().trim();
        String sqlPort = mySqlPortField.getText().trim();
        String secs = refreshField.getText().trim();
        // Clears earlier error marks first, so a field that was fixed since the last attempt no
        // longer looks invalid.
        showValid(serverIPField,true);
        showValid(serverPortField,true);
        showValid(mySqlIpField,true);
        showValid(mySqlPortField,true);
        showValid(refreshField,true);
        // If any check fails, each failing field is marked on its own and the method returns
        // before any state changes.
        if (!Validation.isIP(ip,false) || !Validation.isPort(port,false) || !Validation.isIP(sqlIp,false) || !Validation.isPort(sqlPort,false) ||
                !Validation.isSeconds(secs)){
            if (!Validation.isIP(ip,false))
                showValid(serverIPField,false);
            if (!Validation.isPort(port,false))
                showValid(serverPortField,false);
            if (!Validation.isIP(sqlIp,false))
                showValid(mySqlIpField,false);
            if (!Validation.isPort(sqlPort,false))
                showValid(mySqlPortField,false);
            if (!Validation.isSeconds(secs))
                showValid(refreshField,false);
            return;
        }
        //-----------Сохранение настроек сервера разбивки, настроек опроса и настроек mysql
        seconds = Integer.parseInt(secs);
        HostConnection.setResponseWait(seconds);
        boolean dbUserSet = false;
        try{
            // Name resolution may hit DNS; UnknownHostException shows an error and returns before
            // the settings are written to file.
            IP = InetAddress.getByName(ip);
            PORT = Integer.parseInt(port);
            HostConnection.IP = IP;
            HostConnection.PORT = PORT;
            // The third argument is true when the login panel is hidden; an SQLException from here
            // skips showNoSqlConn and goes to the SQL catch.
            dbUserSet = DBHelper.setIpPort(sqlIp,sqlPort,!loginPanel.isVisible());
            showNoSqlConn(false);
        }catch (UnknownHostException e){
                showError(language[41],language[12]);
                return;
        }catch (SQLException e){
            // On a database failure, queued tasks are dropped, the disconnect error is ignored and
            // the login panel is shown, but unlike the unknown-host case the method goes on to
            // persist the settings.
            DBHelper.forgetTasks();
            try {
                DBHelper.disconnect();
            } catch (SQLException ex) {
            }
            showLogin(true);
        }
        try {
            // Persists the values as text, in the order server IP, port, seconds that
            // servSetTabComponentShown later reads back by index.
            ParseFiles.rememberClientSettings(ip, port, "" + seconds);
            ParseFiles.rememberDbParams(sqlIp,sqlPort);
            DBHelper.setRefreshPeriod(seconds * 1000);
            HostConnection.wasConnectedOnce = false;

            // Сообщение о том, что настройки сохранены
            new Thread(){
                public void run(){
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            settingsSavedLabel.setVisible(true);
                        }
                    });
                    try{Thread.sleep(3000);} catch (InterruptedException e1) {}
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            settingsSavedLabel.setVisible(false);
                        }
                    });
                }
            }.start();

            // Drops the current host connection and empties the device table so the list is loaded
            // again with the new settings.
            HostConnection.disconnect();
            // Очищаем список приборов, чтобы загрузить их по новой
            ((DeviceTableModel)devicesTable.getModel()).setDataVector(new ArrayList<>());
        } catch (IOException e) {
            e.printStackTrace();
            showError(language[136], language[12]);
        }
    }


    /**
     * Shows the "polling saved" label for 3 seconds; the sleep blocks the calling thread, so
     * calling this on the event thread would freeze the window for those 3 seconds.
     */
    public void showPollingSaved(){
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                pollingSavedLabel.setVisible(true);
            }
        });
        try{Thread.sleep(3000);} catch (InterruptedException e1) {}
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                pollingSavedLabel.setVisible(false);
            }
        });
    }


    /**
     * Syncs the four CSD phone fields with the checkbox each time the panel is shown: checked
     * enables them and keeps their text, unchecked disables them and resets each to "+7",
     * discarding typed numbers.
     */
    private void tc65PanelComponentShown(java.awt.event.ComponentEvent evt) {
        if (csdCheckBox.isSelected()) {
            csdField1.setEnabled(true);
            csdField2.setEnabled(true);
            csdField3.setEnabled(true);
            csdField4.setEnabled(true);
        } else {
            csdField1.setEnabled(false);
            csdField1.setText("+7");
            csdField2.setEnabled(false);
            csdField2.setText("+7");
            csdField3.setEnabled(false);
            csdField3.setText("+7");
            csdField4.setEnabled(false);
            csdField4.setText("+7");
        }
    }


    /**
     * Reloads the settings fields from stored files each time the tab is shown, so unsaved edits
     * are replaced; a null result leaves the matching fields as they are.
     */
    private void servSetTabComponentShown(ComponentEvent evt){
        String[] temp = ParseFiles.getClientSettings();
        if (temp != null){
            serverIPField.setText(temp[0]);
            serverPortField.setText(temp[1]);
            refreshField.setText(temp[2]);
        }
        // Index 0 is the MySQL address and index 1 its port, the same order rememberDbParams
        // receives them in the save handler.
        String[] db = ParseFiles.getDbParams();
        if (db != null){
            mySqlIpField.setText(db[0]);
            mySqlPortField.setText(db[1]);
        }
    }


    /**
     * Starts the loader before showing the wait dialog, so the work runs while the dialog is up;
     * the thread's finally block hides it on every exit path, through the event thread, so after
     * this show.
     */
    private void loadDevConfButtonActionPerformed(java.awt.event.ActionEvent evt) {
        new LoadDevConfThread(evt).start();
        waitDialog.setSize(waitDialog.getPreferredSize());
        waitDialog.setLocationRelativeTo(jTabbedPane1);
        waitDialog.setVisible(true);
    }


    /**
     * Background job that reads the IMEI and configuration from the connected device and fills the
     * form, keeping slow device calls off the event thread.
     */
    class LoadDevConfThread extends Thread{
        ActionEvent evt = null;

        /**
         * Keeps the triggering event so it can be forwarded to newConfFileButtonActionPerformed at
         * the start of run.
         */
        public LoadDevConfThread(ActionEvent evt){
            this.evt = evt;
        }

        public void run(){
            try {
                resetBorders();
                // A password typed into the field wins; otherwise a stored password for the
                // device's IMEI is used, and an empty string is sent when neither exists.
                String servicePass = "";
                // Пытаемся получить служебный пароль
                if (!servicePassField.getText().isEmpty()) {
                    servicePass = servicePassField.getText();
                }
                // Runs the new-configuration handler with the same event before anything is read
                // from the device.
                newConfFileButtonActionPerformed(evt);
                String imei;
                try {
                    // An interrupt ends the job quietly with no error shown; the finally block
                    // still closes the wait dialog.
                    imei = DeviceConfig.getImei();
                } catch (InterruptedException e) {
                    return;
                }
                // Если соединение не установлено
                if (imei == null && !DeviceConfig.wrongpass) {
                    showError(language[8], language[12]);
                    return;
                } else if (imei == null){
                    showError(language[185],language[12]);
                    return;
                }

                // getServicePass returns one entry per IMEI passed, so s[0] belongs to this device
                // and is null when nothing is stored.
                String[] s = ParseFiles.getServicePass(new String[]{imei});
                if (s[0] != null && servicePass.isEmpty())
                    servicePass = s[0];

                try {
                    // Pauses 400 ms between reading the IMEI and requesting the configuration; an
                    // interrupt during the pause is ignored.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                }

                HashMap<String, String> config;

                try {
                    config = DeviceConfig.getConfiguration(servicePass);
                } catch (InterruptedException e) {
                    return;
                }

                // The no-file case is checked before wrongpass, so it takes priority over the
                // connection and password errors.
                if (config == null && DeviceConfig.noFileFlag) {
                    showError(language[322], language[12]);
                    return;
                }

                if (config == null && !DeviceConfig.wrongpass) {
                    showError(language[8], language[12]);
                    return;
                } else if (config == null) {
                    showError(language[185], language[12]);
                    return;
                }

                // Заполняем поля конфигурации
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        imeiField.setText(imei);
                        fillConfig(config);
                    }
                });

                try {

                    // Looks the IMEI up in the device table; a device already listed also fills
                    // description, connection type, address, port and phone, while an unknown one
                    // leaves those fields untouched.
                    Device dev = ((DeviceTableModel)devicesTable.getModel()).getDevice(imei);
                    if (dev != null){
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                descriptionArea.setText(dev.getDescription());
                                // setSelected on a radio button fires no ActionEvent, so the
                                // matching handler is called by hand with a synthetic event to
                                // update the dependent fields.
                                if (dev.isIp()){
                                    jRadioButton2.setSelected(true);
                                    jRadioButton2ActionPerformed(new ActionEvent("olo",ActionEvent.CTRL_MASK,"olo"));
                                }else{
                                    jRadioButton1.setSelected(true);
                                    jRadioButton1ActionPerformed(new ActionEvent("olo",ActionEvent.CTRL_MASK,"olo"));
                                }
                                ipField.setText(dev.getIP());
                                portField.setText(dev.getPort().toString());
                                simPhoneField.setText(dev.getPhone1());
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }finally {
                // Posted to the event thread, so the hide comes after the show that the same
                // button event runs once it has started this worker.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        waitDialog.setVisible(false);
                    }
                });
            }
        }
    };


    /**
     * When the typed IMEI matches a device in the table, copies its description and connection
     * mode; IP and port are filled only for IP devices, and an empty or unknown IMEI changes
     * nothing.
     */
    private void imeiFieldInputMethodTextChanged(InputMethodEvent evt) {//GEN-FIRST:event_imeiFieldInputMethodTextChanged
        String imei = imeiField.getText().trim();
        if (!imei.isEmpty()){
            Device dev = ((DeviceTableModel)devicesTable.getModel()).getDevice(imei);
            // Устройства с таким imei нет в таблице
            if (dev == null)
                return;
            descriptionArea.setText(dev.getDescription());
            if (!dev.isIp()){
                jRadioButton1.setSelected(true);
                // The radio handlers are called with a null event here, so they must not read from
                // it.
                jRadioButton1ActionPerformed(null);
            }else{
                jRadioButton2.setSelected(true);
                jRadioButton2ActionPerformed(null);
                ipField.setText(dev.getIP());
                portField.setText("" + dev.getPort());
            }
        }
    }//GEN-LAST:event_imeiFieldInputMethodTextChanged

    /**
     * Opens the change dialog only when exactly one row is selected; multi-selection and no
     * selection do nothing.
     */
    private void editDeviceActionPerformed(java.awt.event.ActionEvent evt) {
        // Проверяем сколько приборов выбрано
        int[] rows = devicesTable.getSelectedRows();
        if (rows.length != 1)
            return;
        if (devicesTable.getSelectedRow() < 0)
            return;
        // Подготавливаем список COM портов
        ChangeDialog.comPairs = null;
        comBox.setEnabled(false);
        virtComBox.setEnabled(false);
        HostConnection.getFreeComs();
        // Выводим диалоговое окно
        changeDialog.setSize(changeDialog.getPreferredSize());
        changeDialog.setLocationRelativeTo(MainWindow.this.jTabbedPane1);
        changeDialog.setVisible(true);
    }


    /**
     * Deletes the selected devices after confirmation; the selection is cleared at the end even if
     * the user declines.
     */
    private void deleteDeviceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteDeviceActionPerformed
        int[] rows = devicesTable.getSelectedRows();
        if (rows == null)
            return;
        if (rows.length > 0) {
            // Selection indices are in view order and are mapped to model rows because sorting can
            // reorder the view, e.g. view rows {0, 2} may map to model rows {5, 1}.
            for (int i = 0; i < rows.length; i++)
                rows[i] = devicesTable.convertRowIndexToModel(rows[i]);
            prepareConfirm(language[17], language[18]);
            // Если пользователь узверждает удаление приборов
            boolean res = ((ConfirmDialog)confirmDialog).showDialog();
            if (res) {
                // Hiding the rows, reading their IMEIs from column 0 and removing them from the
                // database happen under the table's lock; the IMEIs are read after hideRow with
                // the same indices, so hideRow must not shift model rows.
                synchronized (devicesTable) {
                    ((DeviceTableModel)devicesTable.getModel()).hideRow(rows);
                    String[] imeis = new String[rows.length];
                    for (int i = 0; i < rows.length; i++)
                        imeis[i] = devicesTable.getModel().getValueAt(rows[i], 0).toString();
                    // Удаляем приборы
                    DBHelper.removeDevices(imeis);
                }
            }
        }
        devicesTable.clearSelection();
    }//GEN-LAST:event_deleteDeviceActionPerformed

    /**
     * Starts a firmware update for the selection: all selected devices must agree on whether
     * column 15 equals language[189], which picks the tc65 dialog or the file-based update.
     */
    private void updateDeviceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_updateDeviceActionPerformed
        int[] rows = devicesTable.getSelectedRows();
        if (rows == null)
            return;
        boolean tc65First = false;
        // Проверяем выбранные приборы
        if (rows.length > 0) {
            for (int i = 0; i < rows.length; i++)
                rows[i] = devicesTable.convertRowIndexToModel(rows[i]);
            // Only the first row's value is taken as the reference; with nothing selected
            // tc65First stays false and the file-based path runs with an empty device list.
            tc65First = devicesTable.getModel().getValueAt(rows[0], 15).equals(language[189]);

            for (int i = 1; i < rows.length; i++) {
                // Если среди выбранных приборов есть приборы разных модемов показываем ошибку и заканчиваем
                if (devicesTable.getModel().getValueAt(rows[i], 15).equals(language[189]) != tc65First) {
                    showError(language[2], language[12]);
                    return;
                }
            }
        }
        if (tc65First) {    // Если модемы tc65
            updDialog.setSize(updDialog.getPreferredSize());
            updDialog.setLocationRelativeTo(jTabbedPane1);
            // The update dialog is made modal, so this call blocks until it is closed.
            updDialog.setModal(true);
            updDialog.setVisible(true);
        }else{              // Если модемы не tc65
			// Запрашиваем файл прошивки
            // Заносим в массив imei всех выделенных устройств
			String[] imeis = new String[rows.length];
			for (int i = 0; i < imeis.length; i++)
				imeis[i] = ((DeviceTableModel)devicesTable.getModel()).getValueAt(rows[i], 0).toString();
			openConfFCh.setFileFilter(firmFilter);
			// Показываем диалоговое окно выбора файла
			openConfFCh.setVisible(true);
			int returnVal = openConfFCh.showOpenDialog(MainWindow.this);
			if (returnVal == JFileChooser.APPROVE_OPTION){
				File file = openConfFCh.getSelectedFile();
                // пытаемся прочитать файл и записать его в массив b
				try (InputStream is = new FileInputStream(file)){
					// Reads the whole chosen file into memory in one array; an IOException here or
					// on open shows the read error.
					byte[] b = new byte[is.available()];
					is.read(b);
                    // Получаем сохраненные сервисные пароли для устройств
                    String[] saved = ParseFiles.getServicePass(imeis);
                    // Выясняем, сколько среди них не сохраненных паролей
                    int notSaved = 0;
                    for (int i = 0; i < saved.length; i++)
                        if (saved[i] == null)
                            notSaved++;
                    // Если есть несохраненные сервисные пароли
                    if (notSaved > 0){
                        // Выбираем способ ввода паролей
                        // Если ни у одного устройства нет сохраненых паролей
                        if (notSaved == imeis.length){
                            notSavedPanel.setVisible(false);
                            enterRadio.setSelected(true);
                            enterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                            inputDialog.setPreferredSize(new Dimension(500,170));
                        }else{
                            // Инициализируем информационное сообщение о несохраненных паролях
                            unsavedLabel.setText(language[241]+" "+notSaved+" "+language[242]);
                            notSavedPanel.setVisible(true);
                            notEnterRadio.setSelected(true);
                            notEnterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                            // Увеличиваем размер панели (из-за добавлений новой информации)
                            inputDialog.setPreferredSize(new Dimension(500, 265));
                        }
                        inputDialog.setSize(inputDialog.getPreferredSize());

                        // Запрашиваем ввод пароля
                        String pass = showInput(language[218]);
                        // Если пользователь отменил
                        if (((InputDialog)inputDialog).getCancel())
                            return;
                        // Корректируем список устройств
                        int j = 0;
                        // Если выбран вариант ввода пароля для всех
                        if (enterRadio.isSelected()){
                            String[] newIms = new String[notSaved];
                            for (int i = 0; i < saved.length; i++)
                                if (saved[i] == null){
                                    saved[i] = pass;
                                    // Составляем список устройств, которым назначен введенный пароль
                                    newIms[j] = imeis[i];
                                    j++;
                                }
                            // Если стоит флаг на "запомнить пароли"
                            if (remBox.isSelected())
                                ParseFiles.rememberServicePass(newIms, pass);
                        }else{  // Если выбран вариант "не вводить пароль"
                            // With "do not enter", only devices with a stored password are kept,
                            // so for saved {p, null, null} both lists shrink to the first entry.
                            String[] ims = new String[imeis.length-notSaved];
                            String[] ps = new String[ims.length];
                            j = 0;
                            for (int i = 0; i < imeis.length; i++)
                                if (saved[i] != null){
                                    ims[j] = imeis[i];
                                    ps[j] = saved[i];
                                    j++;
                                }
                            imeis = ims;
                            saved = ps;
                        }
                    }
                    // Передаем список устройств на обработку
                    HostConnection.firmwareATM(imeis,b, saved);
				}catch (IOException e){
					showError(language[169],language[12]);
				}
			}
        }
    }//GEN-LAST:event_updateDeviceActionPerformed

    /*
     * Handles the main client window's user actions: right-clicks and selections on the device table,
     * report forms and exports, remote configuration, and small dialogs. Handlers read selected rows
     * from devicesTable, convert them to model indexes and pass device identifiers from column 0,
     * dates or file bytes on to HostConnection, DBHelper, ParseFiles and the report writers. Many
     * widgets and dialogs are static and shared, so one handler often prepares a dialog that another
     * handler closes. A right-click first sets which popup items are enabled, using the connection
     * state and the selected rows, and only then shows rPopUp.
     */


    /**
     * Updates the selection, the detail fields and the popup menu items from a mouse click on the
     * device table, then shows the popup on a right-click; the enabled items depend on the
     * connection, how many rows are selected and whether the selected devices are of mixed kinds.
     */
    private void devicesTableMouseClicked(java.awt.event.MouseEvent evt) {
        if(evt.getButton()==MouseEvent.BUTTON3)
            {
            // Without a host connection every popup action is disabled; the connected branch below
            // re-enables them according to the selection.
            if(!HostConnection.isConnected())
                {
                editDevice.setEnabled(false);
                callDevice.setEnabled(false);
                deleteDevice.setEnabled(false);
                smsATM.setEnabled(false);
                updateDevice.setEnabled(false);
                remoteSettings.setEnabled(false);
                sendCommand.setEnabled(false);
                }
            else
                {
                editDevice.setEnabled(true);
                callDevice.setEnabled(true);
                deleteDevice.setEnabled(true);
                smsATM.setEnabled(true);
                updateDevice.setEnabled(true);
                remoteSettings.setEnabled(true);
                sendCommand.setEnabled(true);
                }
            }
        // Finds the clicked row from the pixel offset and assumes equal row heights, e.g. y=40
        // with 16-pixel rows gives row 2; a click below the last row returns here, so no popup
        // appears there.
        int row=evt.getY()/devicesTable.getRowHeight();
        if (row>=devicesTable.getRowCount()|| row<0 )
              return;
        int [] rows=devicesTable.getSelectedRows();
        boolean contains=false;
        // Checks whether the clicked row is already part of the selection.
        for(int i=0;i<rows.length;i++)
            if(rows[i]==row)
            {
                contains=true;
                break;
            }
        // A plain click outside the current selection replaces it with the clicked row alone; a
        // Ctrl-click or a click inside a multi-row selection keeps that selection, so right-click
        // menus act on every selected row. A Ctrl-click with nothing selected selects the row.
        if ((!contains)&&(!evt.isControlDown() || rows.length==0))
            {
            devicesTable.clearSelection();
            devicesTable.changeSelection(row,0, false, false);
            selImei.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(devicesTable.convertRowIndexToModel(row), 0).toString());
            selDescription.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(devicesTable.convertRowIndexToModel(row), 1).toString());
            }
        // Only the first selected index is converted to a model index here; the others are
        // converted inside the loop further down, before they are used.
        int []r=devicesTable.getSelectedRows();
        if(r.length>0)
            r[0]=devicesTable.convertRowIndexToModel(r[0]);
        if(HostConnection.isConnected())
            {
            // The detail fields and the report button only make sense for exactly one device; with
            // several rows selected they are cleared and the button is disabled.
            if (r.length==1)
                {
                selImei.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(r[0], 0).toString());
                selDescription.setText(((DeviceTableModel)devicesTable.getModel()).getValueAt(r[0], 1).toString());
                formReportButton1.setEnabled(true);
                }
            else
                {
                selImei.setText("");
                selDescription.setText("");
                formReportButton1.setEnabled(false);
                }
            if(evt.getButton()==MouseEvent.BUTTON3)
                {
                // sameType starts true and becomes false as soon as one selected device differs in
                // kind from the first.
                boolean sameType=true;
                boolean useEnc;
                // r[0] already holds the model index
                if(devicesTable.getModel().getValueAt(r[0], 17).toString().isEmpty())
                    useEnc=false;
                else
                    useEnc=true;
                boolean tc65, curTC65;
                // The kind of the first selected device is set by whether column 15 equals the
                // string at index 189; each further row is compared with it below.
                if(devicesTable.getModel().getValueAt(r[0], 15).toString().equals(language[189]))
                    tc65=true;
                else
                    tc65=false;
                // Starts at 1 because r[0] was converted earlier; every further index is converted
                // before column 15 is read.
                for(int i=1;i<r.length;i++)
                    {
                    r[i]=devicesTable.convertRowIndexToModel(r[i]);
                    if(devicesTable.getModel().getValueAt(r[i], 15).toString().equals(language[189]))
                        curTC65=true;
                    else
                        curTC65=false;
                    if(tc65!=curTC65)
                        sameType=false;
                    if(!useEnc)
                        useEnc=false;
                    }
            // Editing works on a single device only, so it is disabled whenever more than one row
            // is selected.
            if(r.length>1)
                {
                editDevice.setEnabled(false);
                }
            else
                editDevice.setEnabled(true);
            // Mixed kinds leave only calling available; when every device matches index 189, the
            // SMS item stays off while update and settings are on; any other uniform selection
            // enables all four items.
            if(!sameType)
                {
                smsATM.setEnabled(false);
                updateDevice.setEnabled(false);
                remoteSettings.setEnabled(false);
                callDevice.setEnabled(true);
                }
            else if(tc65)
                {
                smsATM.setEnabled(false);
                callDevice.setEnabled(true);
                updateDevice.setEnabled(true);
                remoteSettings.setEnabled(true);
                }
            else
                {
                callDevice.setEnabled(true);
                smsATM.setEnabled(true);
                updateDevice.setEnabled(true);
                remoteSettings.setEnabled(true);
                }
            // Sending a command depends only on whether column 17 of the first selected device is
            // non-empty.
            sendCommand.setEnabled(useEnc);
            }
        }
        // Shown for any right-click on an existing row, also when disconnected, in which case
        // every item is disabled.
        if(evt.getButton()==MouseEvent.BUTTON3)
            rPopUp.show(devicesTable, evt.getX(), evt.getY());
    }


    private void imeiFieldPropertyChange(java.beans.PropertyChangeEvent evt) {
    }


    /**
     * Enables the four CSD number fields, the modbus box and the two CSD radios together,
     * selecting the fixed option by default; unchecking disables them and resets each field to the
     * same fixed prefix.
     */
    private void csdCheckBoxItemStateChanged(java.awt.event.ItemEvent evt) {
        if(csdCheckBox.isSelected())
            {
            csdField1.setEnabled(true);
            csdField2.setEnabled(true);
            csdField3.setEnabled(true);
            csdField4.setEnabled(true);
            modbusCheckBox1.setEnabled(true);
            fixedCsdRadio.setEnabled(true);
            anyCsdRadio.setEnabled(true);
            fixedCsdRadio.setSelected(true);
            }
        else
            {
            csdField1.setEnabled(false);
            csdField1.setText("+7");
            csdField2.setEnabled(false);
            csdField2.setText("+7");
            csdField3.setEnabled(false);
            csdField3.setText("+7");
            csdField4.setEnabled(false);
            csdField4.setText("+7");
            fixedCsdRadio.setEnabled(false);
            anyCsdRadio.setEnabled(false);
            // Unchecks modbus before calling its handler with the same event, so that handler sees
            // the cleared state and updates its own widgets before the box is disabled.
            modbusCheckBox1.setSelected(false);
            modbusCheckBox1ItemStateChanged(evt);
            modbusCheckBox1.setEnabled(false);
            }
    }


    private void imeiFieldActionPerformed(java.awt.event.ActionEvent evt) {
    }


    /**
     * Validates the form into configuration strings and, if valid, starts a configuration thread
     * with the first string and the service password, then shows the progress dialog; a null
     * result means validation failed and nothing is started.
     */
    private void instantConfButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String[] formedConf;
        formedConf=validateConfigAndFormString();
        if (formedConf==null)
            return;
        // An empty password field gives the thread an empty string rather than the field's text.
        String servicePass="";
        if(!servicePassField.getText().isEmpty())
            servicePass=servicePassField.getText();
        instConf=new InstConfThread(servicePass,formedConf[0],formedConf[1]);
        // The thread is started before the dialog is made visible, so the work runs while the
        // dialog is displayed.
        instConf.start();
        instantDialog.setSize(instantDialog.getPreferredSize());
        instantDialog.setLocationRelativeTo(jTabbedPane1);
        instantDialog.setTitle(language[230]);
        instantDialog.setVisible(true);
    }


    /**
     * Collects the identifier from column 0 of every selected row and asks HostConnection to call
     * all of them in one request; does nothing without a selection.
     */
    private void callDeviceActionPerformed(java.awt.event.ActionEvent evt) {
        int [] rows=devicesTable.getSelectedRows();
        if(rows==null||rows.length==0)
            return;
        // Selection indexes are view positions; they are converted to model rows so that sorting
        // the table does not pick the wrong devices.
        for(int i=0;i<rows.length;i++)
            rows[i]=devicesTable.convertRowIndexToModel(rows[i]);
        String[] imeis=new String[rows.length];
        for(int i=0;i<rows.length;i++)
            imeis[i]=devicesTable.getModel().getValueAt(rows[i], 0).toString();
        HostConnection.callDevices(imeis);
    }


    /**
     * Exports the current remote report table to an Excel file whose default name is built from
     * the report kind and the chosen date range.
     */
    private void remote2excelButtonActionPerformed(java.awt.event.ActionEvent evt) {
        WriteExcel remoteRep=new WriteExcel();
        String type="";
        // The report kind comes from the entryType of the first data entry: values 0 to 3 each map
        // to a label from the language table, and any other value leaves the name prefix empty.
        switch(((RemoteReportEntry)((RemoteReportTableModel)remoteReportTable.getModel()).getData().getFirst()).entryType)
            {
            case RemoteReportEntry.CALL:type=language[197];break;
            case RemoteReportEntry.UPDATE:type=language[198];break;
            case RemoteReportEntry.SETTINGS:type=language[199];break;
            case RemoteReportEntry.SMS:type=language[87];break;
            }
        // When both dates format the same, the name carries one date ("kind date.xls"); otherwise
        // it carries both, joined by " - ".
        if(!df.format(firstDateField.getDate()).equals(df.format(secondDateField.getDate())))
            jFileChooser1.setSelectedFile(new File("Reports/"+type+" "+df.format(firstDateField.getDate())+
                    " - "+df.format(secondDateField.getDate())+".xls"));
        else
            jFileChooser1.setSelectedFile(new File("Reports/"+type+" "+df.format(firstDateField.getDate())+".xls"));
        int returnVal=jFileChooser1.showDialog(this,language[90]);
        if(returnVal==JFileChooser.APPROVE_OPTION)
            {
            File file=jFileChooser1.getSelectedFile();
            // Overwriting an existing file needs confirmation; declining calls the handler again,
            // which opens the chooser once more, and the current call then returns without
            // writing.
            if(file.exists())
                {
                prepareConfirm(language[178], language[179]);
                boolean res=((ConfirmDialog)confirmDialog).showDialog();
                if(res==false)
                    {
                    remote2excelButtonActionPerformed(evt);
                    return;
                    }
                }
            // The writer gets the absolute path, the full data list and the header of column 1; a
            // write failure only produces an error dialog.
            remoteRep.setOutputFile(file.getAbsolutePath());
            try{remoteRep.writeRemoteReport(((RemoteReportTableModel)remoteReportTable.getModel()).getData(),
                    ((RemoteReportTableModel)remoteReportTable.getModel()).getColumnName(1));}
            catch(IOException | WriteException ex){showError(language[136],language[12]);}
            }
    }


    /**
     * Exports the remote report table to XML in the same way as the Excel export, except that the
     * default name always includes both dates.
     */
    private void remote2xmlButtonActionPerformed(java.awt.event.ActionEvent evt) {
        String type="";
        switch(((RemoteReportEntry)((RemoteReportTableModel)remoteReportTable.getModel()).getData().getFirst()).entryType)
            {
            case RemoteReportEntry.CALL:type=language[197];break;
            case RemoteReportEntry.UPDATE:type=language[198];break;
            case RemoteReportEntry.SETTINGS:type=language[199];break;
            case RemoteReportEntry.SMS:type=language[87];break;
            }
        jFileChooser1.setSelectedFile(new File("Reports/"+type+" "+df.format(firstDateField.getDate())+
                " - "+df.format(secondDateField.getDate())+".xml"));
        int returnVal=jFileChooser1.showDialog(this,language[90]);
        if(returnVal==JFileChooser.APPROVE_OPTION)
            {
            File file=jFileChooser1.getSelectedFile();
            if(file.exists())
                {
                prepareConfirm(language[178], language[179]);
                boolean res=((ConfirmDialog)confirmDialog).showDialog();
                if(res==false)
                    {
                    remote2xmlButtonActionPerformed(evt);
                    return;
                    }
                }
            // The output path is set statically on WriteXML before the write call, which depends
            // on it.
            WriteXML.setOutputFile(file.getAbsolutePath());
            try{
                // The flag passed is whether column 1's header equals the language string at index
                // 77.
                WriteXML.writeRemoteReport(((RemoteReportTableModel)
                        remoteReportTable.getModel()).getData(),(((RemoteReportTableModel)
                                remoteReportTable.getModel()).getColumnName(1).equals(language[77])));
               }
            catch(FileNotFoundException ex){showError(language[136],language[12]);}
            }
    }


    /**
     * Sends a configuration file chosen by the user to every selected device, resolving a service
     * password for each device first. All selected devices must be of the same kind (the column 15
     * test used in the table handler), or an error is shown and nothing is sent.
     */
    private void remoteSettingsActionPerformed(java.awt.event.ActionEvent evt) {
        int rows[]=devicesTable.getSelectedRows();
        if(rows==null||rows.length<1)
            return;
        String[] imeis;
        imeis=new String[rows.length];
        for(int i=0;i<rows.length;i++)
            rows[i]=devicesTable.convertRowIndexToModel(rows[i]);
        // The first device's kind sets both the expected kind for the rest and which file filter
        // the chooser offers.
        boolean tc65First=devicesTable.getModel().getValueAt(rows[0],
                15).equals(language[189]);
        imeis[0]=devicesTable.getModel().getValueAt(rows[0], 0).toString();
        if(rows.length>0)
            for(int i=1;i<rows.length;i++)
                {
                imeis[i]=devicesTable.getModel().getValueAt(rows[i], 0).toString();
                if(devicesTable.getModel().getValueAt(rows[i], 15).equals(language[189])!=tc65First)
                    {
                    showError(language[2],language[12]);
                    return;
                    }
                }
        if(tc65First)
            openConfFCh.setFileFilter(tc65Filter);
        else
            openConfFCh.setFileFilter(atm2Filter);
        openConfFCh.setVisible(true);
        int returnVal=openConfFCh.showOpenDialog(this);
        if(returnVal==JFileChooser.APPROVE_OPTION)
            {
            File file=openConfFCh.getSelectedFile();
            int i,notSaved;
            // The whole file is read into b and sent unchanged; try-with-resources closes the
            // stream, and any IOException produces an error dialog instead of a send.
            try (InputStream is=new FileInputStream(file))
                {
                byte[] b;
                b=new byte[is.available()];
                is.read(b);
                String[] saved;
                // The stored password lookup returns one entry per identifier, with null for
                // devices that have none; notSaved counts those nulls.
                saved=ParseFiles.getServicePass(imeis);
                notSaved=0;
                for(i=0;i<saved.length;i++)
                    if(saved[i]==null)
                        notSaved++;
                // devices without a stored service password: ask for one or skip them
                if(notSaved>0)
                    {
                    // When only some passwords are missing, the dialog offers a choice and
                    // defaults to skipping those devices (taller dialog, 265); when all are
                    // missing, entering a password is forced (170), since skipping would leave
                    // nothing to send.
                    if(notSaved!=imeis.length)
                        {
                        unsavedLabel.setText(language[241]+" "+notSaved+" "+language[242]);
                        notSavedPanel.setVisible(true);
                        notEnterRadio.setSelected(true);
                        notEnterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                        inputDialog.setPreferredSize(new Dimension(500,265));
                        inputDialog.setSize(inputDialog.getPreferredSize());
                        }
                    else
                        {
                        notSavedPanel.setVisible(false);
                        enterRadio.setSelected(true);
                        enterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                        inputDialog.setPreferredSize(new Dimension(500,170));
                        inputDialog.setSize(inputDialog.getPreferredSize());
                        }
                    String pass=showInput(language[218]);
                    // Cancelling the input dialog aborts the whole operation before anything is
                    // sent.
                    if(((InputDialog)inputDialog).getCancel())
                        return;
                    int j=0;
                    // Entering fills every missing slot with the one typed password and, if the
                    // remember box is ticked, stores it for just those devices. E.g. 3 devices
                    // with 1 missing: newIms holds that one identifier.
                    if(enterRadio.isSelected())
                        {
                        String [] newIms=new String[notSaved];
                        for(i=0;i<saved.length;i++)
                            if(saved[i]==null)
                                {
                                saved[i]=pass;
                                newIms[j]=imeis[i];
                                j++;
                                }
                        if(remBox.isSelected())
                            ParseFiles.rememberServicePass(newIms, pass);
                        }
                    else
                            {
                            String[] ims=new String[imeis.length-notSaved];
                            String[] ps=new String[ims.length];
                            j=0;
                            for(i=0;i<imeis.length;i++)
                                if(saved[i]!=null)
                                    {
                                    ims[j]=imeis[i];
                                    ps[j]=saved[i];
                                    j++;
                                    }
                            imeis=ims;
                            saved=ps;
                            }
                    }
                // Passes the identifiers, the raw file bytes, the device kind flag and the
                // password array to HostConnection.
                HostConnection.sendRemoteSettings(imeis, b,tc65First,saved);
                }
            catch(IOException ex)
                {
                showError(language[169],language[12]);
                }
            }
    }


    /**
     * Clears the new-password field on every toggle and enables the field and its label only while
     * the box is checked.
     */
    private void changeServicePassBoxActionPerformed(java.awt.event.ActionEvent evt) {
        newServicePassField.setText("");
        if(changeServicePassBox.isSelected())
            {
            newServicePassField.setEnabled(true);
            newServicePassLabel.setEnabled(true);
            }
        else
            {
            newServicePassField.setEnabled(false);
            newServicePassLabel.setEnabled(false);
            }
    }


    private void newDevsTableComponentShown(java.awt.event.ComponentEvent evt) {
    }


    private void newDevsTableMouseClicked(java.awt.event.MouseEvent evt) {
    }


    private void newDevsTableMouseEntered(java.awt.event.MouseEvent evt) {
    }


    private void jTabbedPane1ComponentShown(java.awt.event.ComponentEvent evt) {
    }


    /**
     * Opens the SMS dialog as modal, sized to its preferred size and centred on the tab pane.
     */
    private void smsATMActionPerformed(java.awt.event.ActionEvent evt) {
        smsATMDialog.setSize(smsATMDialog.getPreferredSize());
        smsATMDialog.setLocationRelativeTo(jTabbedPane1);
        smsATMDialog.setModal(true);
        smsATMDialog.setVisible(true);
    }


    private void rPopUpComponentShown(java.awt.event.ComponentEvent evt) {
    }


    /**
     * Requests a GPRS report for the one selected device over whole months: the start date is
     * moved to the first of its month and the end date to the first of the following month. An
     * out-of-range index from the row conversion ends the handler without a report.
     */
    private void formReportButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        int row=devicesTable.getSelectedRow();
        try{
        row=devicesTable.convertRowIndexToModel(row);
        }
        catch(IndexOutOfBoundsException e)
            {return;}
        String imei=((DeviceTableModel)devicesTable.getModel()).getValueAt(row, 0).toString();
        Date d1=firstDateField1.getDate();
        Date d2=secondDateField1.getDate();
        // Worked example: a start date in some month becomes day 1 of that month; an end date in a
        // 30-day month is first set to day 1, then moved forward 30 days to day 1 of the next
        // month. The picker's time of day is kept.
        Calendar c=Calendar.getInstance();
        c.setTime(d1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        d1=c.getTime();
        c.setTime(d2);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.setTime(new Date(c.getTime().getTime()+(long)24*60*60*1000*
                c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        d2=c.getTime();
        DBHelper.getGPRSReport(d1,d2,imei);
    }


    /**
     * Runs the report for whichever radio button is selected; every branch checks the dates with
     * repDatesValid before querying, and with no radio selected nothing happens.
     */
    private void formReportButtonActionPerformed(java.awt.event.ActionEvent evt) {
        Date one, two;
        one=firstDateField.getDate();
        two=secondDateField.getDate();
        // The end date is moved one day (86400000 ms) forward so that records from the whole last
        // chosen day fall inside the range.
        two=new Date(two.getTime()+86400000L);
        if(newDevsRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getDevicesReport(one,two);
            }
        else if(callsRadio.isSelected())
            {
            if (!repDatesValid())
                return;
            // The last argument to getRemoteReport picks the remote report kind: 0, 1, 2 or 3
            // depending on the radio.
            DBHelper.getRemoteReport(one,two,RemoteReportEntry.CALL);
            }
        else if(firmRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getRemoteReport(one,two,RemoteReportEntry.UPDATE);
            }
        else if(setRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getRemoteReport(one,two,RemoteReportEntry.SETTINGS);
            }
        else if(smsRadio.isSelected())
            {
            if (!repDatesValid())
                    return;
            DBHelper.getRemoteReport(one,two,RemoteReportEntry.SMS);
            }
        else if(commandsRadio.isSelected())
            {
            if (!repDatesValid())
                return;
            DBHelper.getCommandsReport(one,two);
            }
    }


    /**
     * Opens a fixed external web page in the system browser; the numbered label handlers below
     * repeat the same two pages.
     */
    private void radiofidLabelMouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-one.example/");
    }


    private void irzLabelMouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-two.example/");
    }


    private void editDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }


    private void deleteDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }


    private void updateDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }


    private void callDeviceItemStateChanged(java.awt.event.ItemEvent evt) {
    }


    private void remoteSettingsItemStateChanged(java.awt.event.ItemEvent evt) {
    }


    private void smsATMItemStateChanged(java.awt.event.ItemEvent evt) {
    }


    private void radiofidLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-one.example/");
    }


    private void irzLabel1MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-two.example/");
    }


    private void radiofidLabel2MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-one.example/");
    }


    private void irzLabel2MouseClicked(java.awt.event.MouseEvent evt) {
        BareBonesBrowserLaunch.openURL("http://www.vendor-two.example/");
    }


    /**
     * Resets the three operator fields to a white background before each showing, then opens the
     * modal operator dialog centred on the tab pane.
     */
    private void operCreateButtonActionPerformed(java.awt.event.ActionEvent evt) {
        balNumberField.setBackground(Color.WHITE);
        opNameField.setBackground(Color.WHITE);
        opApnField.setBackground(Color.WHITE);
        operCreateDialog.setSize(operCreateDialog.getPreferredSize());
        operCreateDialog.setLocationRelativeTo(jTabbedPane1);
        operCreateDialog.setModal(true);
        operCreateDialog.setVisible(true);
    }


    /**
     * Stores the chosen result on the shared confirm dialog and hides it; the export handlers read
     * that result through showDialog.
     */
    private void confOkActionPerformed(java.awt.event.ActionEvent evt) {
        ((ConfirmDialog)confirmDialog).setResult(true);
        confirmDialog.setVisible(false);
    }


    /**
     * Stores a negative result; in the export handlers this makes the file chooser open again
     * instead of overwriting.
     */
    private void confCancelActionPerformed(java.awt.event.ActionEvent evt) {
        ((ConfirmDialog)confirmDialog).setResult(false);
        confirmDialog.setVisible(false);
    }


    /**
     * Only hides the shared error dialog.
     */
    private void errOkActionPerformed(java.awt.event.ActionEvent evt) {
        errorDialog.setVisible(false);
    }


    private void messOkActionPerformed(java.awt.event.ActionEvent evt) {
        messageDialog.setVisible(false);
    }

    /*
     * Main Swing frame of the client. Its handlers keep dependent controls consistent: the
     * server-count radios show one to four server panels, clear the hidden ones and restrict the
     * connection modes, and the reserve-server checkboxes enable, disable and clear their address
     * fields. Small dialogs for the license, a password prompt, operator creation and search settings
     * read and save their values through ParseFiles. Many components are public static so other
     * classes can reach them. formComponentResized recomputes absolute positions each time the frame
     * changes size.
     */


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
            useR1Box1.setEnabled(false);
            useR1Box1.setSelected(false);
            useR1Box1ActionPerformed(evt);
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
    private void clearServers(boolean clearSecond, boolean clearThird, boolean clearFourth) {
        // clearSecond covers the second server, including its reserve address and port,
        // clearThird the third and clearFourth the fourth. Example: choosing two servers calls
        // (false, true, true), which empties the third and fourth.
        if (clearSecond) {
            s1IPField1.setText("");
            s2PortField1.setText("");
            s1rIPField1.setText("");
            s1rPortField1.setText("");
        }
        if (clearThird) {
            s1IPField2.setText("");
            s2PortField2.setText("");
        }
        if (clearFourth) {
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
        
        // The path is built by plain concatenation and written in
        // UTF-8. try-with-resources closes the writer even if println fails.
        try (PrintWriter pw = new PrintWriter(new OutputStreamWriter(new FileOutputStream(Writables.getAppDir() + "lang/selected.ini"), "UTF-8"))) {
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
            showNoSqlConn(false);
        } catch (SQLException ex) {
            showNoSqlConn(true);
        }
        new Thread() {
            @Override
            public void run() {
                // A loginResult of -1 means that login has not finished yet; the loop checks every
                // 200 ms and has no timeout, so it only ends once both sides have set a result.
                while (DBHelper.loginResult == DBHelper.NOTREADY || HostConnection.loginResult == HostConnection.NOTREADY) {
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
                        showNoSqlConn(DBHelper.loginResult == DBHelper.NOCONN);
                        showNoIrzConn(HostConnection.loginResult == HostConnection.NOCONN);
                        // Success needs a database result of exactly 1 and a host result of
                        // exactly 3; a result of 0 on either side only shows that side's
                        // no-connection notice.
                        if(DBHelper.loginResult == DBHelper.OK && HostConnection.loginResult == HostConnection.OK){//successful login
                            showLogin(false);
                        }
                    }
                });
                // Same success test as above, repeated here because this block runs on the
                // background thread and must not wait for the queued UI task.
                if(DBHelper.loginResult == DBHelper.OK && HostConnection.loginResult == HostConnection.OK){//successful login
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
                int afterMinutes = Integer.parseInt(afterField.getText().trim());
                if (afterMinutes < 2 || afterMinutes > 10080) {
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
        File op = new File(Writables.getAppDir() + "oper/");
        File ops[] = op.listFiles();
        operators = new String[ops.length + 1];
        operators[0] = "";
        for (int i = 1; i < ops.length + 1; i++) {
            // The name is the part before ".ini"; listFiles makes no promise about order, so the
            // list follows whatever order it returns.
            operators[i] = ops[i - 1].getName().split("\\.ini")[0];
        }
    }

    /*
     * The application's main Swing window: static tables and a language table that other code reaches
     * directly, checks on the connection and schedule entry fields, loading of interface strings from
     * a language file, and fixed styling for each table. main runs on the event dispatch thread. It
     * imports writables when needed, builds the single window, may show the license, centres and shows
     * the window, then optionally loads a configuration file named by the first argument. The
     * validation methods share one pattern: clear every border, test each field, mark each failure,
     * and return false if any failed. The reset methods set header renderers, cell renderers and
     * column widths on tables that must already be assigned.
     */


    /**
     * Returns null when general settings are in use, when always or call mode is selected, or when
     * no server button is selected. Otherwise it returns 4·n trimmed strings for n windows, each
     * group holding from-hour, from-minute, to-hour and to-minute. Example: with serv3Radio
     * selected the array has 12 entries, and indices 8–11 come from the third set of fields.
     */
    private String[] getTimes() {
        String[] times = null;
        if (!useGeneralSettings() && !alwaysRadio.isSelected() && !callRadio.isSelected()) {
            if (serv1Radio.isSelected()) {
                times = new String[4];
                times[0] = fromHourField1.getText().trim();
                times[1] = fromMinuteField1.getText().trim();
                times[2] = toHourField1.getText().trim();
                times[3] = toMinuteField1.getText().trim();
            } else if (serv2Radio.isSelected()) {
                times = new String[8];
                times[0] = fromHourField1.getText().trim();
                times[1] = fromMinuteField1.getText().trim();
                times[2] = toHourField1.getText().trim();
                times[3] = toMinuteField1.getText().trim();
                times[4] = fromHourField2.getText().trim();
                times[5] = fromMinuteField2.getText().trim();
                times[6] = toHourField2.getText().trim();
                times[7] = toMinuteField2.getText().trim();
            } else if (serv3Radio.isSelected()) {
                times = new String[12];
                times[0] = fromHourField1.getText().trim();
                times[1] = fromMinuteField1.getText().trim();
                times[2] = toHourField1.getText().trim();
                times[3] = toMinuteField1.getText().trim();
                times[4] = fromHourField2.getText().trim();
                times[5] = fromMinuteField2.getText().trim();
                times[6] = toHourField2.getText().trim();
                times[7] = toMinuteField2.getText().trim();
                times[8] = fromHourField3.getText().trim();
                times[9] = fromMinuteField3.getText().trim();
                times[10] = toHourField3.getText().trim();
                times[11] = toMinuteField3.getText().trim();
            } else if (serv4Radio.isSelected()) {
                times = new String[16];
                times[0] = fromHourField1.getText().trim();
                times[1] = fromMinuteField1.getText().trim();
                times[2] = toHourField1.getText().trim();
                times[3] = toMinuteField1.getText().trim();
                times[4] = fromHourField2.getText().trim();
                times[5] = fromMinuteField2.getText().trim();
                times[6] = toHourField2.getText().trim();
                times[7] = toMinuteField2.getText().trim();
                times[8] = fromHourField3.getText().trim();
                times[9] = fromMinuteField3.getText().trim();
                times[10] = toHourField3.getText().trim();
                times[11] = toMinuteField3.getText().trim();
                times[12] = fromHourField4.getText().trim();
                times[13] = fromMinuteField4.getText().trim();
                times[14] = toHourField4.getText().trim();
                times[15] = toMinuteField4.getText().trim();
            }
        }

        // A null result is passed unchanged into Validation.crossTimes by validTimes.
        return times;
    }


    /**
     * Главный метод
     * @param args аргументы командной строки
     */
    public static void main(String[] args) {
        // All startup work is queued on the event dispatch thread, because it creates and touches
        // Swing components.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                // The writables import runs before the window is built; an IOException is only
                // printed, and startup continues.
                if (Writables.needImportWritables()) {
                    try {
                        Writables.importWritables();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                mw = new MainWindow();

                if (ParseFiles.askLicense())
                    showLicense();

                // Centres the window on the screen. Example: a 1920×1080 screen and a 1000×700
                // window give the location (460, 190).
                Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
                Dimension window = mw.getSize();
                mw.setLocation((scr.width - window.width) / 2, (scr.height - window.height) / 2);
                mw.setVisible(true);

                // With no arguments the window stays on its default tab and no configuration is
                // loaded.
                if (args == null || args.length == 0)
                    return;
                // The argument is already decoded by the JVM, so it is used as given.
                mw.loadConfFromFile(args[0]);
                // Tab 2 is selected only after the file has loaded.
                jTabbedPane1.setSelectedIndex(2);
            }
        });
    }


    /**
     * In non-periodic mode, checks that the collected windows do not cross each other. In periodic
     * mode, passes only the first window's hour fields and a server count to
     * Validation.isPeriodAndDuration.
     */
    private boolean validTimes(boolean periodic) {
        String[] times = getTimes();
        if (!periodic)
            return !Validation.crossTimes(times);
        // The default of 2 covers both serv1Radio and serv2Radio. serv4Radio is checked last, so
        // it overrides serv3Radio if both are selected.
        int servCount = 2;

        if (serv3Radio.isSelected())
            servCount = 3;
        if (serv4Radio.isSelected())
            servCount = 4;
        return Validation.isPeriodAndDuration(fromHourField1.getText(), toHourField1.getText(), servCount);
    }


    /**
     * Both fields are always tested, so that every invalid field is highlighted in one pass rather
     * than only the first.
     */
    private boolean validGenServer() {
        boolean passed = true;

        // Clears marks left by earlier checks, so that only this check's failures stay
        // highlighted.
        resetBorders();
        if (!Validation.isIP(genServIPField.getText().trim(), false)) {
            showValid(genServIPField, false);
            passed = false;
        }
        if (!Validation.isPort(genServPortField.getText().trim(), false)) {
            showValid(genServPortField, false);
            passed = false;
        }
        return passed;
    }


    /**
     * The PIN, the server password (checked with true as the second argument) and the operator
     * choice are tested independently; each failure is marked on its own field.
     */
    private boolean validGenParams() {
        boolean passed = true;

        resetBorders();
        String pin = pinField3.getText().trim();
        String pass = serverPassField.getText().trim();
        if (!Validation.isPin(pin)) {
            showValid(pinField3, false);
            passed = false;
        }
        if (!Validation.isPassword(pass, true)) {
            showValid(serverPassField, false);
            passed = false;
        }
        if (operatorNameBox.getSelectedIndex() == 0) {
            showValid(operatorNameBox, false);
            passed = false;
        }
        return passed;
    }


    /**
     * Reads all inputs first, then clears the borders, then runs the checks. The IP and port are
     * checked only in jRadioButton2 mode, while OTAP and the Modbus delay are always checked.
     */
    private boolean validAddParams() {
        boolean passed = true;
        String ip = ipField.getText().trim();
        String port = portField.getText().trim();

        String mode = databitsBox2.getSelectedItem().toString();
        String delay;
        String modbus = "";

        // Takes the code of the character at index 3 of the mode text: 78 maps to 0, 69 maps to 1,
        // and any other code maps to 2.
        int par = mode.charAt(3);
        Integer parity;
        switch (par) {
            case 78:
                parity = 0;
                break;
            case 69:
                parity = 1;
                break;
            default:
                parity = 2;
                break;
        }
        delay = modbusDelayField.getText().trim();
        if (modbusCheckBox.isSelected())
            modbus = "+";
        resetBorders();
        String otap = "";
        // Guards the trim against a null text, leaving otap as an empty string in that case.
        if (otapField.getText() != null)
            otap = otapField.getText().trim();
        if (jRadioButton2.isSelected()) {
            if (!Validation.isIP(ip, true)) {
                showValid(ipField, false);
                passed = false;
            }
            if (!Validation.isPort(port, true)) {
                showValid(portField, false);
                passed = false;
            }
        }
        if (!Validation.isOTAP(otap)) {
            showValid(otapField, false);
            passed = false;
        }
        // The delay fails if Validation.isDelay rejects it, or if the Modbus box is ticked and the
        // delay is empty, whatever isDelay says about empty text.
        if (!Validation.isDelay(delay) || (modbus.equals("+") && delay.isEmpty())) {
            showValid(modbusDelayField, false);
            passed = false;
        }
        return passed;
    }


/**
 * Выбор языка
 * @param lang язык, который устанавливаем
 */
final void setLanguage(String lang)
{
    // selectedLang is set before the file is read, so it names the requested language even while a
    // fallback is running.
    selectedLang=lang;
    InputStream is = null;
    InputStreamReader isr = null;
    BufferedReader br = null;
    try {
            // The path is relative to the working directory, as in
            // lang/english.ini.
            String fileName = "lang/" + lang + ".ini";
            is = new FileInputStream(fileName);
            isr = new InputStreamReader(is, "UTF-8");

            br = new BufferedReader(isr);
            // Reads exactly language.length lines. Each line is trimmed and split at its first
            // space, and only the part after that space is kept; a line with no space gives an
            // empty string. Example: "12 Save file" becomes "Save file".
            for (int i = 0; i < language.length; i++) {
                String s = br.readLine();
                if (s == null) {
                    language[i] = "";
                } else {
                    String[] parts = s.trim().split(" ", 2);
                    language[i] = parts.length > 1 ? parts[1] : "";
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // A failed open or read falls back to English; the fallback call does all the
            // remaining work, so this call closes the file and returns at once. English itself
            // failing keeps going with what was read, and the file is closed at the end.
            if (!lang.equals("english")) {
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                }
                setLanguage("english");
                return;
            }
        }
    // Six display strings that join a 7 or 8, a 1 or 2 and language entries, separated by <br>.
    parity=new String[6];
    parity[0]="7 "+language[62]+"<br>"+"1 "+language[63]+"<br>"+language[67];
    parity[1]="7 "+language[62]+"<br>"+"1 "+language[63]+"<br>"+language[68];
    parity[2]="8 "+language[62]+"<br>"+"1 "+language[63]+"<br>"+language[67];
    parity[3]="8 "+language[62]+"<br>"+"1 "+language[63]+"<br>"+language[66];
    parity[4]="8 "+language[62]+"<br>"+"1 "+language[63]+"<br>"+language[68];
    parity[5]="8 "+language[62]+"<br>"+"2 "+language[63]+"<br>"+language[66];

    flow=new String[3];
    flow[0]=language[174];
    flow[1]=language[175];
    flow[2]=language[176];
    
    // The readers are closed only after the strings are built; exceptions raised while closing are
    // ignored.
    try {
        if (br != null) br.close();
        if (isr != null) isr.close();
        if (is != null) is.close();
    } catch (IOException ex) {
    }
}


/**
 * Установка выбранных строк в таблице устройств
 * @param rows индексы строк в таблице устройств, которые надо выбрать
 */
public static void selectRows(final Integer[] rows) {
	// Queued on the event dispatch thread. Each model index in the caller's array is overwritten
	// with its view index and added to the current selection, which is not cleared first. Example:
	// model row 5 shown at view row 2 becomes 2. A null entry fails on unboxing.
	SwingUtilities.invokeLater(new Runnable() {
		public void run() {
                    for (int i = 0; i < rows.length; i++) {
                        rows [i]= devicesTable.convertRowIndexToView(rows [i]);
                        devicesTable.getSelectionModel().addSelectionInterval(rows [i], rows [i]);
                    }
		}
	});
	
        
}


/**
 * Runs on the caller's thread, unlike the queued reset methods. The table must have at least 11
 * columns, one for each width.
 */
public static void resetDevicesReportHeader()
{
	// задаём оформление заголовка и размеры колонок таблицы
        devicesReportTable.getTableHeader().setBackground(new Color(160,166,170));
        devicesReportTable.getTableHeader().setForeground(Color.WHITE);
	devicesReportTable.getTableHeader().setFont(new Font("Arial",Font.PLAIN,12));
        
        int[] width2 = {110, 97, 97, 247, 37, 37,  122, 80, 80, 65, 70};
        
        // Auto-resize is turned off so that the preferred widths below are kept, not stretched to
        // fill the viewport.
        devicesReportTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for(int i=0;i<width2.length;i++)
        {
            devicesReportTable.getColumnModel().getColumn(i)
                    .setPreferredWidth(width2[i]);
        }
        devicesReportTable.getTableHeader().setResizingAllowed(false);
	devicesReportTable.getTableHeader().setReorderingAllowed(false);
        
        // Columns 4 and 5 get vertical headers; hor2 lists the other nine of the eleven columns,
        // which get the bold header renderer.
        devicesReportTable.getColumnModel().getColumn(4).setHeaderRenderer(new VertHeaderRenderer());
	devicesReportTable.getColumnModel().getColumn(5).setHeaderRenderer(new VertHeaderRenderer());
	
        DefaultTableCellRenderer centerRenderer2 = new DefaultTableCellRenderer();
        centerRenderer2.setHorizontalAlignment( SwingConstants.CENTER );
        for(int i=0;i<devicesReportTable.getColumnModel().getColumnCount();i++)
        {
	    devicesReportTable.getColumnModel().getColumn(i).setCellRenderer(centerRenderer2);
        }
        
        DefaultTableHeaderCellRenderer dth2 = new DefaultTableHeaderCellRenderer();
            dth2.setFont(new Font("Arial", Font.BOLD, 12));
        
        int[] hor2 = {0,1,2,3,6,7,8,9,10};
        for(int i=0;i<hor2.length;i++){
            devicesReportTable.getColumnModel().getColumn(hor2[i]).setHeaderRenderer(dth2);
        }
        
        
}


/**
 * Runs directly on the caller's thread. It needs at least 7 columns for the widths, gives every
 * header the bold renderer and centres every cell.
 */
public static void resetGPRSHeader()
{
    // задаём оформление заголовка и размеры колонок таблицы
        gprsTable.getTableHeader().setBackground(new Color(160,166,170));
        gprsTable.getTableHeader().setForeground(Color.WHITE);
	gprsTable.getTableHeader().setFont(new Font("Arial",Font.PLAIN,12));
        
        int[] width3 = {105, 57, 131, 71, 60, 131, 98};
        
        gprsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for(int i=0;i<width3.length;i++)
        {
            gprsTable.getColumnModel().getColumn(i)
                    .setPreferredWidth(width3[i]);
        }
        gprsTable.getTableHeader().setResizingAllowed(false);
	gprsTable.getTableHeader().setReorderingAllowed(false);
        
        DefaultTableCellRenderer centerRenderer3 = new DefaultTableCellRenderer();
        centerRenderer3.setHorizontalAlignment( SwingConstants.CENTER );
        for(int i=0;i<gprsTable.getColumnModel().getColumnCount();i++)
        {
	    gprsTable.getColumnModel().getColumn(i).setCellRenderer(centerRenderer3);
        }
        
        DefaultTableHeaderCellRenderer dth3 = new DefaultTableHeaderCellRenderer();
            dth3.setFont(new Font("Arial", Font.BOLD, 12));
        
        for(int i=0;i<gprsTable.getColumnModel().getColumnCount();i++)
        {
	    gprsTable.getColumnModel().getColumn(i).setHeaderRenderer(dth3);
        }
        
        // Turns off row selection for this table only; none of the other reset methods does this.
        gprsTable.setRowSelectionAllowed(false);
        
}


/**
 * Queued on the event dispatch thread. The table needs at least 18 columns: columns 2, 4, 5, 7–10
 * and 15–17 get vertical headers, and the list hor covers the rest of columns 0–17. No widths are
 * set here.
 */
public static void resetDevicesTable()
{
    SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                devicesTable.getColumnModel().getColumn(2).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(4).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(5).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(7).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(8).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(9).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(10).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(15).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(16).setHeaderRenderer(new VertHeaderRenderer());
                devicesTable.getColumnModel().getColumn(17).setHeaderRenderer(new VertHeaderRenderer());

                int[] hor = {0,1,3,6,11,12,13,14};
                DefaultTableHeaderCellRenderer dth = new DefaultTableHeaderCellRenderer();
                    dth.setFont(new Font("Arial", Font.BOLD, 12));

                DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                centerRenderer.setHorizontalAlignment( SwingConstants.CENTER );
                for(int i=0;i<devicesTable.getColumnModel().getColumnCount();i++)
                {
                    // Column 4 keeps its existing cell renderer; every other column is centred.
                    if (i != 4)
                        devicesTable.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                }

                for(int i=0;i<hor.length;i++){
                    devicesTable.getColumnModel().getColumn(hor[i]).setHeaderRenderer(dth);
                }

                devicesTable.getTableHeader().setBackground(new Color(160,166,170));
                devicesTable.getTableHeader().setForeground(Color.WHITE);
                
                devicesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            }
    });
    
}


/**
 * Queued on the event dispatch thread. All headers become bold and every cell except column 5 is
 * centred. The fixed widths need at least 8 columns.
 */
public static void resetNewDevsHeader()
{
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {

        DefaultTableHeaderCellRenderer dth5 = new DefaultTableHeaderCellRenderer();
                    dth5.setFont(new Font("Arial", Font.BOLD, 12));

                DefaultTableCellRenderer centerRenderer5 = new DefaultTableCellRenderer();
                centerRenderer5.setHorizontalAlignment( SwingConstants.CENTER );
                for(int i=0;i<newDevsTable.getColumnModel().getColumnCount();i++)
                {
                    if (i!=5)   // чекбоксы не выравниваем
                    {
                        newDevsTable.getColumnModel().getColumn(i).setCellRenderer(centerRenderer5);
                    }
                }
                for(int i=0;i<newDevsTable.getColumnCount();i++){
                        newDevsTable.getColumnModel().getColumn(i).setHeaderRenderer(dth5);
                }

                newDevsTable.getTableHeader().setBackground(new Color(160,166,170));
                newDevsTable.getTableHeader().setForeground(Color.WHITE);
                // задаём фиксированные размеры столбцам таблицы
                int[] width5 = {106, 150, 60, 60, 299, 115, 128, 110};
                newDevsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                for(int i=0;i<width5.length;i++)
                {
                    newDevsTable.getColumnModel().getColumn(i)
                            .setPreferredWidth(width5[i]);
                }

                // Columns 4 and 6 are edited with DescriptionCellEditor, and column 5 draws
                // through CheckboxRenderer instead of the centring renderer.
                newDevsTable.getColumnModel().getColumn(4).setCellEditor(new DescriptionCellEditor());
                newDevsTable.getColumnModel().getColumn(6).setCellEditor(new DescriptionCellEditor());
                newDevsTable.getColumnModel().getColumn(5).setCellRenderer(new CheckboxRenderer());

                newDevsTable.getTableHeader().setReorderingAllowed(false);
                // Attaches HostConnection.addAction to column 2 with true and
                // HostConnection.rejAction to column 3 with false as the last argument.
                ButtonColumn buttonColumn = new ButtonColumn(newDevsTable, HostConnection.addAction, 2, true);
                buttonColumn = new ButtonColumn(newDevsTable, HostConnection.rejAction, 3, false);
            }
        });

}


/**
 * Queued on the event dispatch thread. It sets four fixed widths, so the table needs at least 4
 * columns, then centres every cell and gives every header the bold renderer.
 */
public static void resetRemoteHeader()
{
    SwingUtilities.invokeLater(new Runnable() {

        public void run() 
        {
            remoteReportTable.getTableHeader().setBackground(new Color(160,166,170));
            remoteReportTable.getTableHeader().setForeground(Color.WHITE);
            remoteReportTable.getTableHeader().setFont(new Font("Arial",Font.PLAIN,12));

            int[] width4 = {131, 105, 247, 201};

            remoteReportTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            for(int i=0;i<width4.length;i++)
            {
                remoteReportTable.getColumnModel().getColumn(i)
                        .setPreferredWidth(width4[i]);
            }

            DefaultTableCellRenderer centerRenderer4 = new DefaultTableCellRenderer();
            centerRenderer4.setHorizontalAlignment( SwingConstants.CENTER );
            for(int i=0;i<remoteReportTable.getColumnModel().getColumnCount();i++)
            {
                remoteReportTable.getColumnModel().getColumn(i).setCellRenderer(centerRenderer4);
            }

            DefaultTableHeaderCellRenderer dth4 = new DefaultTableHeaderCellRenderer();
                    dth4.setFont(new Font("Arial", Font.BOLD, 12));

            for(int i=0;i<remoteReportTable.getColumnModel().getColumnCount();i++)
            {
                remoteReportTable.getColumnModel().getColumn(i).setHeaderRenderer(dth4);
            }
        }
    });

}

    /*
     * Loads interface text for the main frame from a per-language file and pushes it into every label,
     * button, tab title, dialog and combo-box model. setLanguage fills the shared static language
     * array line by line, then reads fixed indexes from it to relabel widgets and rebuild
     * language-dependent lists such as flow control and parity modes. It also reloads polling
     * translations, reapplies the stored polling commands and refreshes table models so their headers
     * change too. fillLangs reads the saved language choice, lists the available language files with
     * matching flag icons, and puts the saved one first for the selector renderer.
     */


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
            // The path is relative to the working directory; for
            // example, lang "de" gives "lang/de.ini".
            String fileName = "lang/" + lang + ".ini";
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
                // all". A line with no space gives an empty string.
                if (s != null) {
                    String[] parts = s.trim().split(" ", 2);
                    MainWindow.language[i] = parts.length > 1 ? parts[1] : "";
                }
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
        setTitle(language[10] + " " + version);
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
            String fileName = Writables.getAppDir() + "lang/selected.ini";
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
                // split takes a regular expression, so the dot is escaped; for "de.ini" the first
                // element is "de". The swap only happens when the list already has an
                // entry; otherwise the else branch adds the selected language at index 0 anyway.
                if (langstemp[i].split("\\.ini")[0].equals(MainWindow.selectedLang) && !tempLangs.isEmpty()) {
                    // Moves the current first entry to the end and puts the selected language at
                    // index 0. For files a, b, c with c selected: after a and b the list is [a,
                    // b]; then a is appended to give [a, b, a], and index 0 is set to c, giving
                    // [c, b, a].
                    tempLangs.add(tempLangs.get(0));
                    tempLangpics.add(tempLangpics.get(0));
                    tempLangs.set(0, langstemp[i].split("\\.ini")[0]);
                    tempLangpics.set(0, new ImageIcon("pic/" + tempLangs.get(0) + ".png"));
                }
                else {
                    tempLangs.add(langstemp[i].split("\\.ini")[0]);
                    tempLangpics.add(new ImageIcon("pic/" + tempLangs.get(tempLangs.size()-1) + ".png"));
                }
            }
        }
        // The arrays are sized exactly to the lists, so toArray fills these same arrays in place
        // instead of allocating new ones.
        this.langs = new String[tempLangs.size()];
        this.langpics = new ImageIcon[tempLangpics.size()];
        tempLangs.toArray(this.langs);
        tempLangpics.toArray(this.langpics);
        // The renderer receives the names and icons as parallel arrays, so index i of one must
        // describe index i of the other; both lists were built in step above to keep that true.
        this.rend = new ComboboxRenderer(langpics, langs);
    }

    /*
     * Main Swing window of the client: it holds the configuration form fields and a set of static
     * dialogs and status labels that any code can reach through the static show helpers. The status
     * and error helpers queue their work on the event dispatch thread with invokeLater; the message,
     * input and confirm helpers act at once on the calling thread. Validation runs one check after
     * another over the server, reserve, CSD, schedule and phone fields, marks each failing field with
     * showValid and opens the tabs that hold it. resetBorders puts the normal border back, and
     * getConfig, getPhones and getCSD read the accepted values out into string arrays.
     */


    /**
     * Centres the license dialog on the whole screen using its preferred size; for example, a
     * 1920x1080 screen and a 600x400 dialog put its corner at (660, 340).
     */
    public static void showLicense() {
        Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension window = licenseDialog.getPreferredSize();
        // The scroll bar and the caret are put at the top, so the dialog always opens at the start
        // of the license.
        jScrollPane9.getVerticalScrollBar().setValue(0);
        licenseDialog.setBounds((scr.width - window.width) / 2, (scr.height - window.height) / 2, window.width, window.height);
        licensePane.setText(ParseFiles.getLicenseText());
        licensePane.setCaretPosition(0);
        licenseDialog.setVisible(true);
    }


    /**
     * Runs later on the event dispatch thread, so it returns at once and may be called from any
     * thread. The message is wrapped in html tags so the label wraps long text, and the dialog is
     * placed relative to JFrame.getFrames()[0], so at least one frame must exist.
     */
    public static void showError(final String message, final String title) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                errorDialog.setSize(errorDialog.getPreferredSize());
                errMessage.setText("<html>" + message + "</html>");
                errorDialog.setTitle(title);
                errorDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
                errorDialog.setVisible(true);
            }
        });
    }


    /**
     * Swaps the border of c between the invalid style and the normal round style. A combo box gets
     * the bare border; any other component gets it inside an empty padding of 1 and 5 pixels. When
     * valid is false it also walks up the parent chain and selects every tab page on the way, so
     * the bad field becomes visible.
     */
    public static void showValid(JComponent c, boolean valid) {
        boolean combo = true;
        try {
            // The cast alone tests the type: a ClassCastException means c is not a combo box, and
            // combo stays true only when the cast succeeds.
            JComboBox j = (JComboBox) c;
        } catch (Exception e) {
            combo = false;
        }
        if (!valid) {
            if (!combo) {
                c.setBorder(BorderFactory.createCompoundBorder(new InvalidBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
            } else {
                c.setBorder(new InvalidBorder(true));
            }
        } else if (!combo) {
            c.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        } else {
            c.setBorder(new RoundBorder());
        }

        // select every tab on the way up to the invalid component
        if (!valid) {
            // panel always holds the container we just came up from, so when parent turns out to
            // be a JTabbedPane, panel is the page that holds c and that page is selected. The loop
            // goes on to the top, so tabs nested inside tabs are all opened.
            Container parent = c.getParent();
            Container panel = null;
            while (parent != null) {
                boolean tab = true;
                JTabbedPane tp = null;
                try {
                    tp = (JTabbedPane) parent;
                } catch (Exception e) {
                    tab = false;
                }
                if (tab) {
                    tp.setSelectedComponent(panel);
                }
                panel = parent;
                parent = parent.getParent();
            }
        }
    }


    /**
     * Shows or hides the database no-connection label on the event dispatch thread.
     */
    public static void showNoSqlConn(final boolean show) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                sqlNoConnLabel.setVisible(show);
            }
        });
    }


    /**
     * Shows or hides the noConnLabel on the event dispatch thread, the same way as showNoSqlConn.
     */
    public static void showNoIrzConn(final boolean show) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                noConnLabel.setVisible(show);
            }
        });
    }


    /**
     * While show is true the warning label is visible and both report buttons are disabled; show
     * false reverses both.
     */
    public static void showSqlConnLost(final boolean show) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The timestamp is written only when the label goes from hidden to shown, so
                // repeated calls with true keep the time of the first loss instead of moving it
                // forward.
                if (show && !validDataLabel.isVisible()) {
                    validDataLabel.setText(language[100] + " " + dtf.format(new Date()));
                }
                validDataLabel.setVisible(show);
                formReportButton.setEnabled(!show);
                formReportButton1.setEnabled(!show);
            }
        });
    }


    /**
     * Unlike showError, this acts on the calling thread at once, so it should be called on the
     * event dispatch thread. The html wrapping lets long messages wrap.
     */
    public static void showMessage(String message, String title) {
        messageDialog.setSize(messageDialog.getPreferredSize());
        messageText.setText("<html>" + message + "</html>");
        messageDialog.setTitle(title);
        messageDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
        messageDialog.setVisible(true);
    }


    /**
     * Sets title, size and position, then returns whatever InputDialog.showDialog returns for the
     * text entered.
     */
    public static String showInput(String title) {
        inputDialog.setTitle(title);
        inputDialog.setSize(inputDialog.getPreferredSize());
        inputDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
        return ((InputDialog) inputDialog).showDialog();
    }


    /**
     * Fills in the message, title, size and position of the confirm dialog but never calls
     * setVisible, so the dialog stays hidden until other code shows it.
     */
    public static void prepareConfirm(String message, String header) {
        confirmDialog.setSize(confirmDialog.getPreferredSize());
        confMessage.setText("<html>" + message + "</html>");
        confirmDialog.setTitle(header);
        confirmDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
    }

    // logic functions

    private boolean repDatesValid() {
        // Each picker is checked for a parseable edit in turn; the first that fails is tinted pink
        // and the method stops, so at most one picker is marked by this step.
        if (!firstDateField.isEditValid()) {
            firstDateField.setBackground(Color.PINK);
            return false;
        }
        if (!secondDateField.isEditValid()) {
            secondDateField.setBackground(Color.PINK);
            return false;
        }
        // Both pickers go back to white before the order check, clearing pink left by an earlier
        // call.
        firstDateField.setBackground(Color.WHITE);
        secondDateField.setBackground(Color.WHITE);
        java.util.Date one = firstDateField.getDate();
        java.util.Date two = secondDateField.getDate();
        // An equal start and end are accepted; only an end strictly before the start marks both
        // pickers and fails.
        if (two.before(one)) {
            secondDateField.setBackground(Color.PINK);
            firstDateField.setBackground(Color.PINK);
            return false;
        }
        return true;
    }


    /**
     * Runs every check even after one fails, so all bad fields are marked in a single pass, and
     * the result is true only if no check set passed to false. It only ever marks fields invalid,
     * so borders left from an earlier run stay red unless resetBorders ran first.
     */
    private boolean validServConf() {
        boolean passed = true;
        // The flags build on each other: serv4Radio sets all three, serv3Radio sets use2 and use3,
        // serv2Radio sets only use2. For example, with serv3Radio selected the third-slot checks
        // get false and the fourth-slot checks get true.
        boolean use2 = serv2Radio.isSelected() || serv3Radio.isSelected() || serv4Radio.isSelected();
        boolean use3 = serv3Radio.isSelected() || serv4Radio.isSelected();
        boolean use4 = serv4Radio.isSelected();
        // The first slot is always checked with false; slots two to four pass the negated use
        // flag, so the flag is true for every slot not in use.
        if (!Validation.isIP(s1IPField.getText().trim(), false)) {
            passed = false;
            showValid(s1IPField, false);
        }
        if (!Validation.isIP(s1IPField1.getText().trim(), !use2)) {
            passed = false;
            showValid(s1IPField1, false);
        }
        if (!Validation.isIP(s1IPField2.getText().trim(), !use3)) {
            passed = false;
            showValid(s1IPField2, false);
        }
        if (!Validation.isIP(s1IPField3.getText().trim(), !use4)) {
            passed = false;
            showValid(s1IPField3, false);
        }
        // Each reserve address and port is checked only when its own checkbox is ticked.
        if (useR1Box.isSelected()) {
            if (!Validation.isIP(s1rIPField.getText().trim(), false)) {
                passed = false;
                showValid(s1rIPField, false);
            }
            if (!Validation.isPort(s1rPortField.getText().trim(), false)) {
                passed = false;
                showValid(s1rPortField, false);
            }
        }
        if (useR1Box1.isSelected()) {
            if (!Validation.isIP(s1rIPField1.getText().trim(), false)) {
                passed = false;
                showValid(s1rIPField1, false);
            }
            if (!Validation.isPort(s1rPortField1.getText().trim(), false)) {
                passed = false;
                showValid(s1rPortField1, false);
            }
        }
        if (!Validation.isPort(s2PortField.getText().trim(), false)) {
            passed = false;
            showValid(s2PortField, false);
        }
        if (!Validation.isPort(s2PortField1.getText().trim(), !use2)) {
            passed = false;
            showValid(s2PortField1, false);
        }
        if (!Validation.isPort(s2PortField2.getText().trim(), !use3)) {
            passed = false;
            showValid(s2PortField2, false);
        }
        if (!Validation.isPort(s2PortField3.getText().trim(), !use4)) {
            passed = false;
            showValid(s2PortField3, false);
        }
        // Receives the raw untrimmed text of twelve address and port fields. When hostsCross
        // returns true every one of these fields is marked, since the method gives no single
        // culprit, and the message at index 324 of language is shown.
        if (Validation.hostsCross(s1IPField.getText(), s2PortField.getText(), s1rIPField.getText(),
                s1rPortField.getText(), s1IPField1.getText(), s2PortField1.getText(), s1rIPField1.getText(),
                s1rPortField1.getText(), s1IPField2.getText(), s2PortField2.getText(),
                s1IPField3.getText(), s2PortField3.getText())) {
            passed = false;
            showValid(s1IPField, false);
            showValid(s2PortField, false);
            showValid(s1rIPField, false);
            showValid(s1rPortField, false);
            showValid(s1IPField1, false);
            showValid(s2PortField1, false);
            showValid(s1rIPField1, false);
            showValid(s1rPortField1, false);
            showValid(s1IPField2, false);
            showValid(s2PortField2, false);
            showValid(s1IPField3, false);
            showValid(s2PortField3, false);
            showError(language[324], language[12]);
        }
        // When CSD is enabled, the first number's flag follows anyCsdRadio and the other three
        // always get true.
        if (csdCheckBox.isSelected()) {
            if (!Validation.isPhone(csdField1.getText().trim(), anyCsdRadio.isSelected())) {
                showValid(csdField1, false);
                passed = false;
            }
            if (!Validation.isPhone(csdField2.getText().trim(), true)) {
                showValid(csdField2, false);
                passed = false;
            }
            if (!Validation.isPhone(csdField3.getText().trim(), true)) {
                showValid(csdField3, false);
                passed = false;
            }
            if (!Validation.isPhone(csdField4.getText().trim(), true)) {
                showValid(csdField4, false);
                passed = false;
            }
        }
        // The schedule is checked only when neither alwaysRadio nor callRadio is selected.
        if (!(alwaysRadio.isSelected() || callRadio.isSelected())) {
            boolean periodic = periodRadio.isSelected();
            // In periodic mode the from-hour and to-hour fields of the first row are passed
            // together as one isTime pair; otherwise each start and end is an hour and minute
            // pair, checked for the first row and for each further row whose server slot is in
            // use.
            if (periodic) {
                if (!Validation.isTime(fromHourField1.getText().trim(), toHourField1.getText().trim(), periodic)) {
                    passed = false;
                    showValid(fromHourField1, false);
                    showValid(toHourField1, false);
                }
            } else {
                if (!Validation.isTime(fromHourField1.getText().trim(), fromMinuteField1.getText().trim(), periodic)) {
                    passed = false;
                    showValid(fromHourField1, false);
                    showValid(fromMinuteField1, false);
                }
                if (!Validation.isTime(toHourField1.getText().trim(), toMinuteField1.getText().trim(), periodic)) {
                    passed = false;
                    showValid(toHourField1, false);
                    showValid(toMinuteField1, false);
                }
                if (serv2Radio.isSelected() || serv3Radio.isSelected() || serv4Radio.isSelected()) {
                    if (!Validation.isTime(fromHourField2.getText().trim(), fromMinuteField2.getText().trim(), periodic)) {
                        passed = false;
                        showValid(fromHourField2, false);
                        showValid(fromMinuteField2, false);
                    }
                    if (!Validation.isTime(toHourField2.getText().trim(), toMinuteField2.getText().trim(), periodic)) {
                        passed = false;
                        showValid(toHourField2, false);
                        showValid(toMinuteField2, false);
                    }
                }
                if (serv3Radio.isSelected() || serv4Radio.isSelected()) {
                    if (!Validation.isTime(fromHourField3.getText().trim(), fromMinuteField3.getText().trim(), periodic)) {
                        passed = false;
                        showValid(fromHourField3, false);
                        showValid(fromMinuteField3, false);
                    }
                    if (!Validation.isTime(toHourField3.getText().trim(), toMinuteField3.getText().trim(), periodic)) {
                        passed = false;
                        showValid(toHourField3, false);
                        showValid(toMinuteField3, false);
                    }
                }
                if (serv4Radio.isSelected()) {
                    if (!Validation.isTime(fromHourField4.getText().trim(), fromMinuteField4.getText().trim(), periodic)) {
                        passed = false;
                        showValid(fromHourField4, false);
                        showValid(fromMinuteField4, false);
                    }
                    if (!Validation.isTime(toHourField4.getText().trim(), toMinuteField4.getText().trim(), periodic)) {
                        passed = false;
                        showValid(toHourField4, false);
                        showValid(toMinuteField4, false);
                    }
                }
            }
        }
        // Unless callRadio is selected all four phones get true. With callRadio the first phone
        // gets false and phones two to four get the negated use flag of their slot, as with the
        // server fields.
        if (!callRadio.isSelected()) {
            if (!Validation.isPhone(phoneField1.getText().trim(), true)) {
                showValid(phoneField1, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField2.getText().trim(), true)) {
                showValid(phoneField2, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField3.getText().trim(), true)) {
                showValid(phoneField3, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField4.getText().trim(), true)) {
                showValid(phoneField4, false);
                passed = false;
            }
        } else {
            if (!Validation.isPhone(phoneField1.getText().trim(), false)) {
                showValid(phoneField1, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField2.getText().trim(), !use2)) {
                showValid(phoneField2, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField3.getText().trim(), !use3)) {
                showValid(phoneField3, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField4.getText().trim(), !use4)) {
                showValid(phoneField4, false);
                passed = false;
            }
        }
        // The four trimmed phone numbers are handed together to checkNotEquals; on failure the
        // message at index 156 of language is shown, but no phone field is marked.
        if (!Validation.checkNotEquals(phoneField1.getText().trim(), phoneField2.getText().trim(),
                phoneField3.getText().trim(), phoneField4.getText().trim())) {
            showError(language[156], language[12]);
            passed = false;
        }
        return passed;
    }


    /**
     * Sets visibility on the panel and its direct children only; components nested deeper keep
     * their own flag.
     */
    private void visiblePanel(JPanel panel, boolean setVisible) {
        panel.setVisible(setVisible);
        Component[] c = panel.getComponents();
        for (int i = 0; i < c.length; i++) {
            c[i].setVisible(setVisible);
        }
    }


    /**
     * Builds nine strings: element 0 is a layout tag and elements 1 to 8 are four address and port
     * pairs. Both reserves ticked gives "2" with each main server followed by its reserve. Neither
     * ticked gives "4" with the four main servers. One ticked gives "2+1": the server with the
     * reserve and that reserve come first, then the other main server, then the third server.
     */
    private String[] getConfig() {
        String[] config = new String[9];
        if (!useGeneralSettings()) {
            if (useR1Box.isSelected() && useR1Box1.isSelected()) {
                config[0] = TWOTWOSERVERS;
                config[1] = s1IPField.getText();
                config[2] = s2PortField.getText();
                config[3] = s1rIPField.getText();
                config[4] = s1rPortField.getText();
                config[5] = s1IPField1.getText();
                config[6] = s2PortField1.getText();
                config[7] = s1rIPField1.getText();
                config[8] = s1rPortField1.getText();
            } else if (!useR1Box.isSelected() && !useR1Box1.isSelected()) {
                config[0] = FOURSERVERS;
                config[1] = s1IPField.getText();
                config[2] = s2PortField.getText();
                config[3] = s1IPField1.getText();
                config[4] = s2PortField1.getText();
                config[5] = s1IPField2.getText();
                config[6] = s2PortField2.getText();
                config[7] = s1IPField3.getText();
                config[8] = s2PortField3.getText();
            } else {
                config[0] = TWOONESERVERS;
                if (useR1Box.isSelected()) {
                    config[1] = s1IPField.getText();
                    config[2] = s2PortField.getText();
                    config[3] = s1rIPField.getText();
                    config[4] = s1rPortField.getText();
                    config[5] = s1IPField1.getText();
                    config[6] = s2PortField1.getText();
                    config[7] = s1IPField2.getText();
                    config[8] = s2PortField2.getText();
                } else {
                    config[1] = s1IPField1.getText();
                    config[2] = s2PortField1.getText();
                    config[3] = s1rIPField1.getText();
                    config[4] = s1rPortField1.getText();
                    config[5] = s1IPField.getText();
                    config[6] = s2PortField.getText();
                    config[7] = s1IPField2.getText();
                    config[8] = s2PortField2.getText();
                }
            }
        } else {
            // With general settings the tag is "4", only the general address and port are filled,
            // and the other six elements are empty strings rather than null.
            config[0] = FOURSERVERS;
            config[1] = genServIPField.getText();
            config[2] = genServPortField.getText();
            config[3] = "";
            config[4] = "";
            config[5] = "";
            config[6] = "";
            config[7] = "";
            config[8] = "";
        }
        return config;
    }


    /**
     * Trims each phone, then clears any value shorter than 3 characters; for example "12" becomes
     * "" while "112" is kept. The result always has four non-null elements.
     */
    private String[] getPhones() {
        String[] phone = new String[4];
        phone[0] = phoneField1.getText().trim();
        phone[1] = phoneField2.getText().trim();
        phone[2] = phoneField3.getText().trim();
        phone[3] = phoneField4.getText().trim();
        for (int i = 0; i < 4; i++) {
            if (phone[i].length() < 3) {
                phone[i] = "";
            }
        }
        return phone;
    }


    /**
     * Same length-under-3 clearing as getPhones, but the text is not trimmed first, so surrounding
     * spaces count toward the length; for example "  5" has length 3 and is kept.
     */
    private String[] getCSD() {
        String[] csd = new String[4];
        csd[0] = csdField1.getText();
        csd[1] = csdField2.getText();
        csd[2] = csdField3.getText();
        csd[3] = csdField4.getText();
        for (int i = 0; i < 4; i++) {
            if (csd[i].length() < 3) {
                csd[i] = "";
            }
        }
        return csd;
    }


    /**
     * Puts the normal border back on every field that a check can mark invalid, so each validation
     * run starts from a clean form. Calling showValid with true never changes the selected tab.
     */
    private void resetBorders() {
        showValid(genServIPField, true);
        showValid(genServPortField, true);

        showValid(operatorNameBox, true);
        showValid(simPhoneField, true);

        showValid(fromHourField1, true);
        showValid(toHourField1, true);

        showValid(newServicePassField, true);

        showValid(ipField, true);
        showValid(portField, true);
        showValid(refreshField, true);

        showValid(pinField3, true);
        showValid(serverPassField, true);

        showValid(operatorNameBox, true);
        showValid(databitsBox2, true);

        showValid(ipField, true);
        showValid(portField, true);
        showValid(otapField, true);
        showValid(modbusDelayField, true);

        showValid(s1IPField, true);
        showValid(s1IPField1, true);
        showValid(s1IPField2, true);
        showValid(s1IPField3, true);
        showValid(s1rIPField, true);
        showValid(s1rPortField, true);
        showValid(s1rIPField1, true);
        showValid(s1rPortField1, true);
        showValid(s2PortField, true);
        showValid(s2PortField1, true);
        showValid(s2PortField2, true);
        showValid(s2PortField3, true);

        showValid(csdField1, true);
        showValid(csdField2, true);
        showValid(csdField3, true);
        showValid(csdField4, true);
        showValid(fromHourField1, true);
        showValid(toHourField1, true);
        showValid(fromHourField1, true);
        showValid(fromMinuteField1, true);
        showValid(toMinuteField1, true);
        showValid(fromHourField2, true);
        showValid(fromMinuteField2, true);
        showValid(toHourField2, true);
        showValid(toMinuteField2, true);
        showValid(fromHourField3, true);
        showValid(fromMinuteField3, true);
        showValid(toHourField3, true);
        showValid(toMinuteField3, true);
        showValid(fromHourField4, true);
        showValid(fromMinuteField4, true);
        showValid(toHourField4, true);
        showValid(toMinuteField4, true);

        showValid(phoneField1, true);
        showValid(phoneField2, true);
        showValid(phoneField3, true);
        showValid(phoneField4, true);
    }

    /**
     * Creates the popup menu of the device list, the file choosers and the window's own dialogs:
     * confirm, error, message, password input, wait, instant configuration, licence, operator
     * profile, search options, the three reports and the SMS progress frame.
     */
    @SuppressWarnings("unchecked")
    private void initDialogs() {

        rPopUp = new javax.swing.JPopupMenu();
        editDevice = new javax.swing.JMenuItem();
        callDevice = new javax.swing.JMenuItem();
        deleteDevice = new javax.swing.JMenuItem();
        updateDevice = new javax.swing.JMenuItem();
        remoteSettings = new javax.swing.JMenuItem();
        smsATM = new javax.swing.JMenuItem();
        setPass = new javax.swing.JMenuItem();
        sendCommand = new javax.swing.JMenuItem();
        jFileChooser1 = new javax.swing.JFileChooser();
        openConfFCh = new javax.swing.JFileChooser();
        saveConfFCh = new javax.swing.JFileChooser();
        confirmDialog = new ConfirmDialog();
        confIcon = new javax.swing.JLabel();
        confMessage = new javax.swing.JLabel();
        confButPanel = new javax.swing.JPanel();
        confOk = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        confCancel = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        errorDialog = new javax.swing.JDialog();
        confIcon1 = new javax.swing.JLabel();
        errLabel = new javax.swing.JLabel();
        errMessage = new javax.swing.JLabel();
        errOk = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        messageDialog = new javax.swing.JDialog();
        jLabel11 = new javax.swing.JLabel();
        messageText = new javax.swing.JLabel();
        messOk = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        inputDialog = new InputDialog();
        notSavedPanel = new javax.swing.JPanel();
        unsavedLabel = new javax.swing.JLabel();
        enterRadio = new javax.swing.JRadioButton();
        notEnterRadio = new javax.swing.JRadioButton();
        passGroup = new javax.swing.ButtonGroup();
        jPanel13 = new javax.swing.JPanel();
        inputField = new javax.swing.JPasswordField();
        remBox = new javax.swing.JCheckBox();
        inputOkButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        inputCancelButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        waitDialog = new javax.swing.JDialog();
        jLabel9 = new javax.swing.JLabel();
        instantDialog = new javax.swing.JDialog();
        instantProgress = new ui.ProgressBar(false);
        stopInstant = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        licenseDialog = new javax.swing.JDialog();
        licensePanel = new javax.swing.JPanel();
        licenseLangBox = new javax.swing.JComboBox();
        jScrollPane9 = new javax.swing.JScrollPane();
        licensePane = new javax.swing.JTextPane();
        licenseBox = new javax.swing.JCheckBox();
        licenseOk = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        licenseCancel = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        operCreateDialog = new javax.swing.JDialog();
        operCreatePanel = new javax.swing.JPanel();
        opNameLabel = new javax.swing.JLabel();
        opNameField = new javax.swing.JTextField();
        balNumberLabel = new javax.swing.JLabel();
        balNumberField = new javax.swing.JTextField();
        opApnLabel = new javax.swing.JLabel();
        opApnField = new javax.swing.JTextField();
        opLoginLabel = new javax.swing.JLabel();
        opLoginField = new javax.swing.JTextField();
        opPassLabel = new javax.swing.JLabel();
        opPassField = new javax.swing.JTextField();
        opCreateButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        opCancelButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        searchSetDialog = new javax.swing.JDialog();
        imeiCheck = new javax.swing.JCheckBox();
        descrCheck = new javax.swing.JCheckBox();
        connCheck = new javax.swing.JCheckBox();
        addressCheck = new javax.swing.JCheckBox();
        servAddressCheck = new javax.swing.JCheckBox();
        firmCheck = new javax.swing.JCheckBox();
        simCheck = new javax.swing.JCheckBox();
        phoneCheck = new javax.swing.JCheckBox();
        timeCheck = new javax.swing.JCheckBox();
        otapCheck = new javax.swing.JCheckBox();
        devCheck = new javax.swing.JCheckBox();
        ccidCheck = new javax.swing.JCheckBox();
        saveSearchSet = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        devicesReportDialog = new javax.swing.JDialog();
        jScrollPane5 = new javax.swing.JScrollPane();
        devicesReportTable = new javax.swing.JTable();
        excelDevicesReportButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        xmlDevicesReportButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        gprsReportDialog = new javax.swing.JDialog();
        jScrollPane7 = new javax.swing.JScrollPane();
        gprsTable = new javax.swing.JTable();
        gprsToExcelButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        gprsToXmlButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        remoteDialog = new javax.swing.JDialog();
        jScrollPane6 = new javax.swing.JScrollPane();
        remoteReportTable = new javax.swing.JTable();
        remote2excelButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        remote2xmlButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        smsProgressFrame = new javax.swing.JFrame();
        smsProgrIcon = new javax.swing.JLabel();
        smsProgrLabel = new javax.swing.JLabel();

        editDevice.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        editDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editDeviceActionPerformed(evt);
            }
        });
        rPopUp.add(editDevice);

        callDevice.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        callDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                callDeviceActionPerformed(evt);
            }
        });
        rPopUp.add(callDevice);

        deleteDevice.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        deleteDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteDeviceActionPerformed(evt);
            }
        });
        rPopUp.add(deleteDevice);

        updateDevice.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        updateDevice.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateDeviceActionPerformed(evt);
            }
        });
        rPopUp.add(updateDevice);

        remoteSettings.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        remoteSettings.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                remoteSettingsActionPerformed(evt);
            }
        });
        rPopUp.add(remoteSettings);

        smsATM.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        smsATM.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                smsATMActionPerformed(evt);
            }
        });
        rPopUp.add(smsATM);

        setPass.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        setPass.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setPassActionPerformed(evt);
            }
        });
        rPopUp.add(setPass);

        sendCommand.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        sendCommand.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendCommandActionPerformed(evt);
            }
        });
        rPopUp.add(sendCommand);

        confirmDialog.setModal(true);
        confirmDialog.setPreferredSize(new java.awt.Dimension(420, 180));
        confirmDialog.setResizable(false);
        confirmDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        confirmDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        confIcon.setIcon(UIManager.getIcon("OptionPane.questionIcon"));
        confirmDialog.getContentPane().add(confIcon, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        confMessage.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        confMessage.setForeground(new java.awt.Color(88, 99, 105));
        confMessage.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        confirmDialog.getContentPane().add(confMessage, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 330, 70));

        confButPanel.setOpaque(false);
        confButPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        confOk.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        confOk.setForeground(new java.awt.Color(70, 68, 68));
        confOk.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        confOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confOkActionPerformed(evt);
            }
        });
        confButPanel.add(confOk, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 5, 120, 26));

        confCancel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        confCancel.setForeground(new java.awt.Color(70, 68, 68));
        confCancel.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        confCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                confCancelActionPerformed(evt);
            }
        });
        confButPanel.add(confCancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 5, 120, 26));

        confirmDialog.getContentPane().add(confButPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, 420, 36));

        errorDialog.setPreferredSize(new java.awt.Dimension(420, 190));
        errorDialog.setResizable(false);
        errorDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        errorDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        confIcon1.setIcon(UIManager.getIcon("OptionPane.errorIcon"));
        errorDialog.getContentPane().add(confIcon1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        errLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        errLabel.setForeground(new java.awt.Color(204, 0, 0));
        errorDialog.getContentPane().add(errLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 330, -1));

        errMessage.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        errMessage.setForeground(new java.awt.Color(88, 99, 105));
        errMessage.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        errorDialog.getContentPane().add(errMessage, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 42, 330, 64));

        errOk.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        errOk.setForeground(new java.awt.Color(70, 68, 68));
        errOk.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        errOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                errOkActionPerformed(evt);
            }
        });
        errorDialog.getContentPane().add(errOk, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 115, 120, 26));

        messageDialog.setPreferredSize(new java.awt.Dimension(420, 180));
        messageDialog.setResizable(false);
        messageDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        messageDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel11.setIcon(UIManager.getIcon("OptionPane.informationIcon"));
        messageDialog.getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        messageText.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        messageText.setForeground(new java.awt.Color(88, 99, 105));
        messageText.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        messageDialog.getContentPane().add(messageText, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 20, 330, 80));

        messOk.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        messOk.setForeground(new java.awt.Color(70, 68, 68));
        messOk.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        messOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                messOkActionPerformed(evt);
            }
        });
        messageDialog.getContentPane().add(messOk, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 108, 120, 26));

        inputDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        inputDialog.setModal(true);
        inputDialog.setPreferredSize(new java.awt.Dimension(500, 170));
        inputDialog.setResizable(false);
        inputDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        inputDialog.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                inputDialogWindowClosed(evt);
            }
        });

        notSavedPanel.setOpaque(false);
        notSavedPanel.setPreferredSize(new java.awt.Dimension(500, 95));
        notSavedPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        unsavedLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        unsavedLabel.setForeground(new java.awt.Color(88, 99, 105));
        unsavedLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        notSavedPanel.add(unsavedLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 12, 460, 36));

        enterRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        enterRadio.setForeground(new java.awt.Color(88, 99, 105));
        enterRadio.setIcon(radio);
        enterRadio.setSelectedIcon(radioChecked);
        enterRadio.setOpaque(false);
        enterRadio.setSelected(true);
        passGroup.add(enterRadio);
        enterRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                enterRadioActionPerformed(evt);
            }
        });
        notSavedPanel.add(enterRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 58, 225, -1));

        notEnterRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        notEnterRadio.setForeground(new java.awt.Color(88, 99, 105));
        notEnterRadio.setIcon(radio);
        notEnterRadio.setSelectedIcon(radioChecked);
        notEnterRadio.setOpaque(false);
        passGroup.add(notEnterRadio);
        notEnterRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                notEnterRadioActionPerformed(evt);
            }
        });
        notSavedPanel.add(notEnterRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(255, 58, 225, -1));

        notSavedPanel.setVisible(false);
        inputDialog.getContentPane().add(notSavedPanel, java.awt.BorderLayout.NORTH);

        jPanel13.setOpaque(false);
        jPanel13.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        jPanel13.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                jPanel13ComponentShown(evt);
            }
        });

        inputField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        inputField.setForeground(new java.awt.Color(88, 99, 105));
        inputField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        inputField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputFieldActionPerformed(evt);
            }
        });
        jPanel13.add(inputField, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 15, 420, 24));

        remBox.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        remBox.setForeground(new java.awt.Color(88, 99, 105));
        remBox.setText(language[238]);
        remBox.setIcon(unchecked);
        remBox.setSelectedIcon(checked);
        remBox.setOpaque(false);
        jPanel13.add(remBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 46, 420, -1));

        inputOkButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        inputOkButton.setForeground(new java.awt.Color(70, 68, 68));
        inputOkButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        inputOkButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputOkButtonActionPerformed(evt);
            }
        });
        jPanel13.add(inputOkButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 78, 130, 26));

        inputCancelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        inputCancelButton.setForeground(new java.awt.Color(70, 68, 68));
        inputCancelButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        inputCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                inputCancelButtonActionPerformed(evt);
            }
        });
        jPanel13.add(inputCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 78, 130, 26));

        inputDialog.getContentPane().add(jPanel13, java.awt.BorderLayout.CENTER);

        waitDialog.setPreferredSize(new java.awt.Dimension(300, 110));
        waitDialog.setResizable(false);
        waitDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));

        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel9.setIcon(wait);
        waitDialog.getContentPane().add(jLabel9, java.awt.BorderLayout.CENTER);

        instantDialog.setModal(true);
        instantDialog.setPreferredSize(new java.awt.Dimension(420, 140));
        instantDialog.setResizable(false);
        instantDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        instantDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        instantDialog.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                instantDialogComponentShown(evt);
            }
        });
        instantDialog.getContentPane().add(instantProgress, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 25, 380, 13));

        stopInstant.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        stopInstant.setForeground(new java.awt.Color(70, 68, 68));
        stopInstant.setText(language[1]);
        stopInstant.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        stopInstant.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                stopInstantActionPerformed(evt);
            }
        });
        instantDialog.getContentPane().add(stopInstant, new org.netbeans.lib.awtextra.AbsoluteConstraints(145, 55, 130, 26));

        licenseDialog.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        licenseDialog.setModal(true);
        licenseDialog.setPreferredSize(new java.awt.Dimension(620, 470));
        licenseDialog.setResizable(false);

        licensePanel.setBackground(new java.awt.Color(242, 245, 236));
        licensePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        licenseLangBox.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        licenseLangBox.setModel(new javax.swing.DefaultComboBoxModel(langs));
        licenseLangBox.setRenderer(rend);
        licenseLangBox.setUI(ui.ColorArrowUI.createUI(licenseLangBox));
        licenseLangBox.setBorder(new ui.RoundBorder());
        licenseLangBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                licenseLangBoxActionPerformed(evt);
            }
        });
        licensePanel.add(licenseLangBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 10, 140, 22));

        licensePane.setEditable(false);
        licensePane.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        licensePane.setForeground(new java.awt.Color(88, 99, 105));
        jScrollPane9.setViewportView(licensePane);
        jScrollPane9.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        licensePanel.add(jScrollPane9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 580, 300));

        licenseBox.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        licenseBox.setForeground(new java.awt.Color(88, 99, 105));
        licenseBox.setIcon(unchecked);
        licenseBox.setSelectedIcon(checked);
        licenseBox.setOpaque(false);
        licenseBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                licenseBoxActionPerformed(evt);
            }
        });
        licensePanel.add(licenseBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 350, 580, -1));

        licenseOk.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        licenseOk.setForeground(new java.awt.Color(70, 68, 68));
        licenseOk.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        licenseOk.setEnabled(false);
        licenseOk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                licenseOkActionPerformed(evt);
            }
        });
        licensePanel.add(licenseOk, new org.netbeans.lib.awtextra.AbsoluteConstraints(325, 385, 130, 26));

        licenseCancel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        licenseCancel.setForeground(new java.awt.Color(70, 68, 68));
        licenseCancel.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        licenseCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                licenseCancelActionPerformed(evt);
            }
        });
        licensePanel.add(licenseCancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 385, 130, 26));

        licenseDialog.getContentPane().add(licensePanel, java.awt.BorderLayout.CENTER);

        operCreateDialog.setPreferredSize(new java.awt.Dimension(480, 270));
        operCreateDialog.setResizable(false);

        operCreatePanel.setBackground(new java.awt.Color(242, 245, 236));
        operCreatePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        opNameLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        opNameLabel.setForeground(new java.awt.Color(88, 99, 105));
        opNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        operCreatePanel.add(opNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 23, 200, -1));

        opNameField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        opNameField.setForeground(new java.awt.Color(88, 99, 105));
        opNameField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        operCreatePanel.add(opNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 20, 230, 22));

        balNumberLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        balNumberLabel.setForeground(new java.awt.Color(88, 99, 105));
        balNumberLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        operCreatePanel.add(balNumberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 53, 200, -1));

        balNumberField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        balNumberField.setForeground(new java.awt.Color(88, 99, 105));
        balNumberField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        operCreatePanel.add(balNumberField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 50, 230, 22));

        opApnLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        opApnLabel.setForeground(new java.awt.Color(88, 99, 105));
        opApnLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        operCreatePanel.add(opApnLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 83, 200, -1));

        opApnField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        opApnField.setForeground(new java.awt.Color(88, 99, 105));
        opApnField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        operCreatePanel.add(opApnField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 80, 230, 22));

        opLoginLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        opLoginLabel.setForeground(new java.awt.Color(88, 99, 105));
        opLoginLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        operCreatePanel.add(opLoginLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 113, 200, -1));

        opLoginField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        opLoginField.setForeground(new java.awt.Color(88, 99, 105));
        opLoginField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        operCreatePanel.add(opLoginField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 110, 230, 22));

        opPassLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        opPassLabel.setForeground(new java.awt.Color(88, 99, 105));
        opPassLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        operCreatePanel.add(opPassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 143, 200, -1));

        opPassField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        opPassField.setForeground(new java.awt.Color(88, 99, 105));
        opPassField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        operCreatePanel.add(opPassField, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 140, 230, 22));

        opCreateButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        opCreateButton.setForeground(new java.awt.Color(70, 68, 68));
        opCreateButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        opCreateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opCreateButtonActionPerformed(evt);
            }
        });
        operCreatePanel.add(opCreateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 185, 130, 26));

        opCancelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        opCancelButton.setForeground(new java.awt.Color(70, 68, 68));
        opCancelButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        opCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                opCancelButtonActionPerformed(evt);
            }
        });
        operCreatePanel.add(opCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 185, 130, 26));

        operCreateDialog.getContentPane().add(operCreatePanel, java.awt.BorderLayout.CENTER);

        searchSetDialog.setModal(true);
        searchSetDialog.setPreferredSize(new java.awt.Dimension(510, 230));
        searchSetDialog.setResizable(false);
        searchSetDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        searchSetDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        searchSetDialog.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                searchSetDialogComponentShown(evt);
            }
        });

        imeiCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        imeiCheck.setForeground(new java.awt.Color(88, 99, 105));
        imeiCheck.setIcon(unchecked);
        imeiCheck.setSelectedIcon(checked);
        imeiCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(imeiCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 15, 150, -1));

        descrCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        descrCheck.setForeground(new java.awt.Color(88, 99, 105));
        descrCheck.setIcon(unchecked);
        descrCheck.setSelectedIcon(checked);
        descrCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(descrCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 15, 150, -1));

        connCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        connCheck.setForeground(new java.awt.Color(88, 99, 105));
        connCheck.setIcon(unchecked);
        connCheck.setSelectedIcon(checked);
        connCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(connCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 15, 150, -1));

        addressCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        addressCheck.setForeground(new java.awt.Color(88, 99, 105));
        addressCheck.setIcon(unchecked);
        addressCheck.setSelectedIcon(checked);
        addressCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(addressCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 45, 150, -1));

        servAddressCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        servAddressCheck.setForeground(new java.awt.Color(88, 99, 105));
        servAddressCheck.setIcon(unchecked);
        servAddressCheck.setSelectedIcon(checked);
        servAddressCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(servAddressCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 45, 150, -1));

        firmCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        firmCheck.setForeground(new java.awt.Color(88, 99, 105));
        firmCheck.setIcon(unchecked);
        firmCheck.setSelectedIcon(checked);
        firmCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(firmCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 45, 150, -1));

        simCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        simCheck.setForeground(new java.awt.Color(88, 99, 105));
        simCheck.setIcon(unchecked);
        simCheck.setSelectedIcon(checked);
        simCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(simCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 75, 150, -1));

        phoneCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        phoneCheck.setForeground(new java.awt.Color(88, 99, 105));
        phoneCheck.setIcon(unchecked);
        phoneCheck.setSelectedIcon(checked);
        phoneCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(phoneCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 75, 150, -1));

        timeCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        timeCheck.setForeground(new java.awt.Color(88, 99, 105));
        timeCheck.setIcon(unchecked);
        timeCheck.setSelectedIcon(checked);
        timeCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(timeCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 75, 150, -1));

        otapCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        otapCheck.setForeground(new java.awt.Color(88, 99, 105));
        otapCheck.setIcon(unchecked);
        otapCheck.setSelectedIcon(checked);
        otapCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(otapCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 105, 150, -1));

        devCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        devCheck.setForeground(new java.awt.Color(88, 99, 105));
        devCheck.setIcon(unchecked);
        devCheck.setSelectedIcon(checked);
        devCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(devCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 105, 150, -1));

        ccidCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        ccidCheck.setForeground(new java.awt.Color(88, 99, 105));
        ccidCheck.setIcon(unchecked);
        ccidCheck.setSelectedIcon(checked);
        ccidCheck.setOpaque(false);
        searchSetDialog.getContentPane().add(ccidCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 105, 150, -1));

        saveSearchSet.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        saveSearchSet.setForeground(new java.awt.Color(70, 68, 68));
        saveSearchSet.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        saveSearchSet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSearchSetActionPerformed(evt);
            }
        });
        searchSetDialog.getContentPane().add(saveSearchSet, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 150, 150, 26));

        devicesReportDialog.setPreferredSize(new java.awt.Dimension(1060, 520));
        devicesReportDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        devicesReportDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        devicesReportTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        devicesReportTable.setForeground(new java.awt.Color(88, 99, 105));
        devicesReportTable.setModel(new DevicesReportTableModel(new ArrayList<>()));
        devicesReportTable.setRowHeight(20);
        jScrollPane5.setViewportView(devicesReportTable);
        jScrollPane5.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        jScrollPane5.getHorizontalScrollBar().setUI(new ui.MyScrollBarUI());
        devicesReportDialog.getContentPane().add(jScrollPane5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 1030, 420));

        excelDevicesReportButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        excelDevicesReportButton.setForeground(new java.awt.Color(70, 68, 68));
        excelDevicesReportButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        excelDevicesReportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                excelDevicesReportButtonActionPerformed(evt);
            }
        });
        devicesReportDialog.getContentPane().add(excelDevicesReportButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 445, 160, 26));

        xmlDevicesReportButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        xmlDevicesReportButton.setForeground(new java.awt.Color(70, 68, 68));
        xmlDevicesReportButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        xmlDevicesReportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                xmlDevicesReportButtonActionPerformed(evt);
            }
        });
        devicesReportDialog.getContentPane().add(xmlDevicesReportButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(525, 445, 160, 26));

        gprsReportDialog.setModal(true);
        gprsReportDialog.setPreferredSize(new java.awt.Dimension(720, 500));
        gprsReportDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        gprsReportDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        gprsTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        gprsTable.setForeground(new java.awt.Color(88, 99, 105));
        gprsTable.setModel(new GPRSTableModel(new ArrayList<>()));
        gprsTable.setRowHeight(20);
        jScrollPane7.setViewportView(gprsTable);
        jScrollPane7.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        jScrollPane7.getHorizontalScrollBar().setUI(new ui.MyScrollBarUI());
        gprsReportDialog.getContentPane().add(jScrollPane7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 690, 400));

        gprsToExcelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        gprsToExcelButton.setForeground(new java.awt.Color(70, 68, 68));
        gprsToExcelButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        gprsToExcelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gprsToExcelButtonActionPerformed(evt);
            }
        });
        gprsReportDialog.getContentPane().add(gprsToExcelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(175, 425, 160, 26));

        gprsToXmlButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        gprsToXmlButton.setForeground(new java.awt.Color(70, 68, 68));
        gprsToXmlButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        gprsToXmlButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                gprsToXmlButtonActionPerformed(evt);
            }
        });
        gprsReportDialog.getContentPane().add(gprsToXmlButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(365, 425, 160, 26));

        remoteDialog.setPreferredSize(new java.awt.Dimension(740, 500));
        remoteDialog.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        remoteDialog.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        remoteReportTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        remoteReportTable.setForeground(new java.awt.Color(88, 99, 105));
        remoteReportTable.setModel(new RemoteReportTableModel(new LinkedList(), 0));
        remoteReportTable.setRowHeight(20);
        jScrollPane6.setViewportView(remoteReportTable);
        jScrollPane6.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        jScrollPane6.getHorizontalScrollBar().setUI(new ui.MyScrollBarUI());
        remoteDialog.getContentPane().add(jScrollPane6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 710, 400));

        remote2excelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        remote2excelButton.setForeground(new java.awt.Color(70, 68, 68));
        remote2excelButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        remote2excelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                remote2excelButtonActionPerformed(evt);
            }
        });
        remoteDialog.getContentPane().add(remote2excelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(185, 425, 160, 26));

        remote2xmlButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        remote2xmlButton.setForeground(new java.awt.Color(70, 68, 68));
        remote2xmlButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        remote2xmlButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                remote2xmlButtonActionPerformed(evt);
            }
        });
        remoteDialog.getContentPane().add(remote2xmlButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 425, 160, 26));

        smsProgressFrame.setIconImages(logos);
        smsProgressFrame.setPreferredSize(new java.awt.Dimension(400, 120));
        smsProgressFrame.setResizable(false);
        smsProgressFrame.getContentPane().setBackground(new java.awt.Color(242, 245, 236));
        smsProgressFrame.getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        smsProgressFrame.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentHidden(java.awt.event.ComponentEvent evt) {
                smsProgressFrameComponentHidden(evt);
            }
        });

        smsProgrIcon.setIcon(wait);
        smsProgressFrame.getContentPane().add(smsProgrIcon, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 40, 40));

        smsProgrLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        smsProgrLabel.setForeground(new java.awt.Color(88, 99, 105));
        smsProgressFrame.getContentPane().add(smsProgrLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 32, 310, -1));
    }

    /**
     * Creates tab 0: the device list with its header strip, the report area and the footer.
     */
    private void initDevicesTab() {

        curPanel = new ui.GradientPanel(true, true, true);
        curLabel = new javax.swing.JLabel();
        searchField = new javax.swing.JTextField();
        searchButton = new javax.swing.JLabel();
        searchSetButton = new javax.swing.JLabel();
        showColumnsBut = new javax.swing.JLabel();
        saveCurStateIc = new javax.swing.JLabel();
        rawSmsBut = new javax.swing.JLabel();
        jLayeredPane1 = new javax.swing.JLayeredPane();
        jScrollPane1 = new javax.swing.JScrollPane();
        devicesTable = new javax.swing.JTable();
        validDataLabel = new javax.swing.JLabel();
        reportsPanel = new javax.swing.JPanel();
        reportHeaderPanel = new ui.GradientPanel(true, false, true);
        dbStatsLabel = new javax.swing.JLabel();
        report1Panel = new javax.swing.JPanel();
        reportLabel = new javax.swing.JLabel();
        newDevsRadio = new javax.swing.JRadioButton();
        callsRadio = new javax.swing.JRadioButton();
        firmRadio = new javax.swing.JRadioButton();
        setRadio = new javax.swing.JRadioButton();
        smsRadio = new javax.swing.JRadioButton();
        commandsRadio = new javax.swing.JRadioButton();
        reportGroup = new javax.swing.ButtonGroup();
        fromLabel = new javax.swing.JLabel();
        firstDateField = new org.jdesktop.swingx.JXDatePicker(new Date());
        tillLabel = new javax.swing.JLabel();
        secondDateField = new org.jdesktop.swingx.JXDatePicker(new Date());
        formReportButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        report2HeaderPanel = new ui.GradientPanel(true, false, true);
        devStatsLabel = new javax.swing.JLabel();
        report1Panel1 = new javax.swing.JPanel();
        deviceLabel = new javax.swing.JLabel();
        selImeiLabel = new javax.swing.JLabel();
        selImei = new javax.swing.JTextField();
        selDescrLabel = new javax.swing.JLabel();
        scrollPanes = new javax.swing.JScrollPane();
        selDescription = new javax.swing.JTextArea();
        fromLabel1 = new javax.swing.JLabel();
        firstDateField1 = new org.jdesktop.swingx.JXDatePicker(new Date());
        tillLabel1 = new javax.swing.JLabel();
        secondDateField1 = new org.jdesktop.swingx.JXDatePicker(new Date());
        formReportButton1 = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        radiofidLabel = new javax.swing.JLabel();
        irzLabel = new javax.swing.JLabel();

        jPanel1.setBackground(new java.awt.Color(242, 245, 236));
        jPanel1.setLayout(null);

        curPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        curLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        curLabel.setForeground(new java.awt.Color(88, 99, 105));
        curPanel.add(curLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 9, 500, -1));

        searchField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        searchField.setForeground(new java.awt.Color(88, 99, 105));
        searchField.setUI(new ui.RoundFieldUI());
        searchField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        searchField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchFieldActionPerformed(evt);
            }
        });
        curPanel.add(searchField, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 6, 190, 22));

        searchButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        searchButton.setIcon(right);
        searchButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        searchButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                searchButtonMouseReleased(evt);
            }
        });
        curPanel.add(searchButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(752, 6, 22, 22));

        searchSetButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        searchSetButton.setIcon(UIManager.getIcon("FileChooser.detailsViewIcon"));
        searchSetButton.setToolTipText(language[240]);
        searchSetButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        searchSetButton.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                searchSetButtonMouseReleased(evt);
            }
        });
        curPanel.add(searchSetButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 6, 22, 22));

        showColumnsBut.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        showColumnsBut.setIcon(UIManager.getIcon("FileChooser.listViewIcon"));
        showColumnsBut.setToolTipText(language[321]);
        showColumnsBut.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        showColumnsBut.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                showColumnsButMouseReleased(evt);
            }
        });
        curPanel.add(showColumnsBut, new org.netbeans.lib.awtextra.AbsoluteConstraints(808, 6, 22, 22));

        saveCurStateIc.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        saveCurStateIc.setIcon(UIManager.getIcon("FileView.floppyDriveIcon"));
        saveCurStateIc.setToolTipText(language[81]);
        saveCurStateIc.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        saveCurStateIc.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                saveCurStateIcMouseReleased(evt);
            }
        });
        curPanel.add(saveCurStateIc, new org.netbeans.lib.awtextra.AbsoluteConstraints(836, 6, 22, 22));

        rawSmsBut.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        rawSmsBut.setForeground(new java.awt.Color(157, 157, 157));
        rawSmsBut.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        rawSmsBut.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                rawSmsButMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                rawSmsButMouseExited(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                rawSmsButMousePressed(evt);
            }
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                rawSmsButMouseReleased(evt);
            }
        });
        curPanel.add(rawSmsBut, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 9, 160, -1));

        jPanel1.add(curPanel);
        curPanel.setBounds(21, 6, 1050, 34);

        devicesTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        devicesTable.setForeground(new java.awt.Color(88, 99, 105));
        devicesTable.setModel(new DeviceTableModel(new ArrayList<Device>()));
        devicesTable.setAutoCreateRowSorter(true);
        devicesTable.setRowHeight(20);
        devicesTable.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                devicesTableMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(devicesTable);
        jScrollPane1.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        jScrollPane1.getHorizontalScrollBar().setUI(new ui.MyScrollBarUI());
        jScrollPane1.setPreferredSize(new java.awt.Dimension(1050, 350));

        jLayeredPane1.add(jScrollPane1, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jScrollPane1.setBounds(0, 0, 1050, 350);

        jPanel1.add(jLayeredPane1);
        jLayeredPane1.setBounds(21, 46, 1050, 350);

        validDataLabel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        validDataLabel.setForeground(new java.awt.Color(204, 0, 0));
        validDataLabel.setVisible(false);
        jPanel1.add(validDataLabel);
        validDataLabel.setBounds(21, 397, 700, 16);

        reportsPanel.setOpaque(false);
        reportsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        reportHeaderPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        dbStatsLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        dbStatsLabel.setForeground(new java.awt.Color(88, 99, 105));
        dbStatsLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        dbStatsLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                dbStatsLabelMouseReleased(evt);
            }
        });
        reportHeaderPanel.add(dbStatsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 450, -1));

        reportsPanel.add(reportHeaderPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 470, 26));

        report1Panel.setBackground(new java.awt.Color(248, 248, 248));
        report1Panel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(185, 189, 189)));
        report1Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        reportLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        reportLabel.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel.add(reportLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        newDevsRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        newDevsRadio.setForeground(new java.awt.Color(88, 99, 105));
        newDevsRadio.setIcon(radio);
        newDevsRadio.setSelectedIcon(radioChecked);
        newDevsRadio.setOpaque(false);
        newDevsRadio.setSelected(true);
        reportGroup.add(newDevsRadio);
        report1Panel.add(newDevsRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 220, -1));

        callsRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        callsRadio.setForeground(new java.awt.Color(88, 99, 105));
        callsRadio.setIcon(radio);
        callsRadio.setSelectedIcon(radioChecked);
        callsRadio.setOpaque(false);
        reportGroup.add(callsRadio);
        report1Panel.add(callsRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 56, 220, -1));

        firmRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        firmRadio.setForeground(new java.awt.Color(88, 99, 105));
        firmRadio.setIcon(radio);
        firmRadio.setSelectedIcon(radioChecked);
        firmRadio.setOpaque(false);
        reportGroup.add(firmRadio);
        report1Panel.add(firmRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 220, -1));

        setRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        setRadio.setForeground(new java.awt.Color(88, 99, 105));
        setRadio.setIcon(radio);
        setRadio.setSelectedIcon(radioChecked);
        setRadio.setOpaque(false);
        reportGroup.add(setRadio);
        report1Panel.add(setRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 32, 220, -1));

        smsRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        smsRadio.setForeground(new java.awt.Color(88, 99, 105));
        smsRadio.setIcon(radio);
        smsRadio.setSelectedIcon(radioChecked);
        smsRadio.setOpaque(false);
        reportGroup.add(smsRadio);
        report1Panel.add(smsRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 56, 220, -1));

        commandsRadio.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        commandsRadio.setForeground(new java.awt.Color(88, 99, 105));
        commandsRadio.setIcon(radio);
        commandsRadio.setSelectedIcon(radioChecked);
        commandsRadio.setOpaque(false);
        reportGroup.add(commandsRadio);
        report1Panel.add(commandsRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 80, 220, -1));

        fromLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        fromLabel.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel.add(fromLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 117, 40, -1));

        firstDateField.setUI(new ui.MyDatePickerUI());
        report1Panel.add(firstDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 112, 150, 24));

        tillLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        tillLabel.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel.add(tillLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 117, 40, -1));

        secondDateField.setUI(new ui.MyDatePickerUI());
        report1Panel.add(secondDateField, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 112, 150, 24));

        formReportButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        formReportButton.setForeground(new java.awt.Color(70, 68, 68));
        formReportButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        formReportButton.setEnabled(false);
        formReportButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formReportButtonActionPerformed(evt);
            }
        });
        report1Panel.add(formReportButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 150, 26));

        reportsPanel.add(report1Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 26, 470, 185));

        report2HeaderPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        devStatsLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        devStatsLabel.setForeground(new java.awt.Color(88, 99, 105));
        devStatsLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        devStatsLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                devStatsLabelMouseReleased(evt);
            }
        });
        report2HeaderPanel.add(devStatsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 450, -1));

        reportsPanel.add(report2HeaderPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 0, 470, 26));

        report1Panel1.setBackground(new java.awt.Color(248, 248, 248));
        report1Panel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(185, 189, 189)));
        report1Panel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        deviceLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        deviceLabel.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel1.add(deviceLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        selImeiLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        selImeiLabel.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel1.add(selImeiLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 37, 90, -1));

        selImei.setEditable(false);
        selImei.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        selImei.setForeground(new java.awt.Color(88, 99, 105));
        selImei.setUI(new ui.RoundFieldUI());
        selImei.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        report1Panel1.add(selImei, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 34, 180, 22));

        selDescrLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        selDescrLabel.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel1.add(selDescrLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 90, -1));

        selDescription.setEditable(false);
        selDescription.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        selDescription.setForeground(new java.awt.Color(88, 99, 105));
        selDescription.setLineWrap(true);
        selDescription.setWrapStyleWord(true);
        selDescription.setUI(new ui.RoundAreaUI());
        scrollPanes.setViewportView(selDescription);
        scrollPanes.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1)));
        scrollPanes.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        report1Panel1.add(scrollPanes, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 62, 355, 40));

        fromLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        fromLabel1.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel1.add(fromLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 117, 40, -1));

        firstDateField1.setUI(new ui.MyDatePickerUI());
        report1Panel1.add(firstDateField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 112, 150, 24));

        tillLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        tillLabel1.setForeground(new java.awt.Color(88, 99, 105));
        report1Panel1.add(tillLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 117, 40, -1));

        secondDateField1.setUI(new ui.MyDatePickerUI());
        report1Panel1.add(secondDateField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 112, 150, 24));

        formReportButton1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        formReportButton1.setForeground(new java.awt.Color(70, 68, 68));
        formReportButton1.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        formReportButton1.setEnabled(false);
        formReportButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                formReportButton1ActionPerformed(evt);
            }
        });
        report1Panel1.add(formReportButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 150, 150, 26));

        reportsPanel.add(report1Panel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 26, 470, 185));

        jPanel1.add(reportsPanel);
        reportsPanel.setBounds(71, 417, 950, 211);

        radiofidLabel.setIcon(new javax.swing.ImageIcon("pic/logo.png")); // NOI18N
        radiofidLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        radiofidLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                radiofidLabelMouseClicked(evt);
            }
        });
        jPanel1.add(radiofidLabel);
        radiofidLabel.setBounds(10, 625, 100, 30);

        irzLabel.setIcon(new javax.swing.ImageIcon("pic/fileIcon.png")); // NOI18N
        irzLabel.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        irzLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                irzLabelMouseClicked(evt);
            }
        });
        jPanel1.add(irzLabel);
        irzLabel.setBounds(1066, 625, 16, 16);
    }

    /**
     * Creates tab 1: the logins, the server and database addresses, the notification and the
     * polling settings, and the footer.
     */
    @SuppressWarnings("unchecked")
    private void initServSetTab() {

        servHeaderPanel = new ui.GradientPanel(true, false, true);
        servHeaderLabel = new javax.swing.JLabel();
        servHeaderPanel1 = new ui.GradientPanel(true, false, true);
        deliveryHeaderLabel = new javax.swing.JLabel();
        servSetInTab = new javax.swing.JPanel();
        servConnectPanel = new javax.swing.JPanel();
        servConnectLabel = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        passLabel = new javax.swing.JLabel();
        passField = new javax.swing.JPasswordField();
        saveCheck = new javax.swing.JCheckBox();
        noConnLabel = new javax.swing.JLabel();
        sqlConnectPanel = new javax.swing.JPanel();
        servConnectLabel1 = new javax.swing.JLabel();
        sqlNameLabel = new javax.swing.JLabel();
        sqlNameField = new javax.swing.JTextField();
        sqlPassLabel = new javax.swing.JLabel();
        sqlPassField = new javax.swing.JPasswordField();
        sqlSaveCheck = new javax.swing.JCheckBox();
        sqlNoConnLabel = new javax.swing.JLabel();
        loginPanel = new javax.swing.JPanel();
        enterButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        addrLabel = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        serverIPField = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        serverPortField = new javax.swing.JTextField();
        mySqlLabel = new javax.swing.JLabel();
        mySqlIpLabel = new javax.swing.JLabel();
        mySqlIpField = new javax.swing.JTextField();
        mySqlPortLabel = new javax.swing.JLabel();
        mySqlPortField = new javax.swing.JTextField();
        refreshLabel = new javax.swing.JLabel();
        refreshField = new javax.swing.JTextField();
        sekLabel = new javax.swing.JLabel();
        saveSysButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        settingsSavedLabel = new javax.swing.JLabel();
        deliveryPanel = new javax.swing.JPanel();
        deliveryOn = new javax.swing.JCheckBox();
        delPhoneText = new javax.swing.JLabel();
        delPhoneField = new javax.swing.JTextField();
        telExample = new javax.swing.JLabel();
        delTimeCheck = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        delSinceHField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        delSinceMField = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        delTillHField = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        delTillMField = new javax.swing.JTextField();
        afterText = new javax.swing.JLabel();
        afterField = new javax.swing.JTextField();
        afterMin = new javax.swing.JLabel();
        onlineInfCheck = new javax.swing.JCheckBox();
        saveDelSetBut = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        delSetSavedLabel = new javax.swing.JLabel();
        pollingHeader = new javax.swing.JLabel();
        pollingCheck = new javax.swing.JCheckBox();
        pollingPeriodLabel = new javax.swing.JLabel();
        pollingPeriodField = new javax.swing.JTextField();
        pollingMinLabel = new javax.swing.JLabel();
        pollingCommandsLabel = new javax.swing.JLabel();
        jScrollPane4 = new javax.swing.JScrollPane();
        pollingList = new javax.swing.JList();
        underContrLabel = new javax.swing.JLabel();
        savePollingButton = new ui.GradientButton(null, null, lButStartCol, lButEndCol, true);
        pollingSavedLabel = new javax.swing.JLabel();
        radiofidLabel1 = new javax.swing.JLabel();
        irzLabel1 = new javax.swing.JLabel();

        servSetTab.setBackground(new java.awt.Color(242, 245, 236));
        servSetTab.setFocusable(true);
        servSetTab.setLayout(null);
        servSetTab.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                servSetTabComponentShown(evt);
            }
        });
        servSetTab.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                servSetTabFocusGained(evt);
            }
        });

        servHeaderPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        servHeaderLabel.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        servHeaderLabel.setForeground(new java.awt.Color(88, 99, 105));
        servHeaderPanel.add(servHeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 6, -1, -1));

        servSetTab.add(servHeaderPanel);
        servHeaderPanel.setBounds(21, 6, 525, 28);

        servHeaderPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        deliveryHeaderLabel.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        deliveryHeaderLabel.setForeground(new java.awt.Color(88, 99, 105));
        servHeaderPanel1.add(deliveryHeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 6, -1, -1));

        servSetTab.add(servHeaderPanel1);
        servHeaderPanel1.setBounds(546, 6, 525, 28);

        servSetInTab.setOpaque(false);
        servSetInTab.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        servConnectPanel.setOpaque(false);
        servConnectPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        servConnectLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        servConnectLabel.setForeground(new java.awt.Color(22, 74, 138));
        servConnectPanel.add(servConnectLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 5, -1, -1));

        nameLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        nameLabel.setForeground(new java.awt.Color(88, 99, 105));
        nameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        servConnectPanel.add(nameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 33, 135, -1));

        nameField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        nameField.setForeground(new java.awt.Color(88, 99, 105));
        nameField.setUI(new ui.RoundFieldUI());
        nameField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        nameField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                nameFieldFocusLost(evt);
            }
        });
        servConnectPanel.add(nameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 30, 170, 22));

        passLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        passLabel.setForeground(new java.awt.Color(88, 99, 105));
        passLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        servConnectPanel.add(passLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 63, 135, -1));

        passField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        passField.setForeground(new java.awt.Color(88, 99, 105));
        passField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        passField.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                passFieldActionPerformed(evt);
            }
        });
        servConnectPanel.add(passField, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 60, 170, 22));

        saveCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        saveCheck.setForeground(new java.awt.Color(88, 99, 105));
        saveCheck.setIcon(unchecked);
        saveCheck.setSelectedIcon(checked);
        saveCheck.setOpaque(false);
        servConnectPanel.add(saveCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 60, -1, -1));

        noConnLabel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        noConnLabel.setForeground(new java.awt.Color(204, 0, 0));
        noConnLabel.setText(language[323]);
        noConnLabel.setVisible(false);
        servConnectPanel.add(noConnLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 86, 340, -1));

        servSetInTab.add(servConnectPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 520, 104));

        sqlConnectPanel.setOpaque(false);
        sqlConnectPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        servConnectLabel1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        servConnectLabel1.setForeground(new java.awt.Color(22, 74, 138));
        sqlConnectPanel.add(servConnectLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 5, -1, -1));

        sqlNameLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        sqlNameLabel.setForeground(new java.awt.Color(88, 99, 105));
        sqlNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        sqlConnectPanel.add(sqlNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 33, 135, -1));

        sqlNameField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        sqlNameField.setForeground(new java.awt.Color(88, 99, 105));
        sqlNameField.setUI(new ui.RoundFieldUI());
        sqlNameField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        sqlNameField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                sqlNameFieldFocusLost(evt);
            }
        });
        sqlConnectPanel.add(sqlNameField, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 30, 170, 22));

        sqlPassLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        sqlPassLabel.setForeground(new java.awt.Color(88, 99, 105));
        sqlPassLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        sqlConnectPanel.add(sqlPassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 63, 135, -1));

        sqlPassField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        sqlPassField.setForeground(new java.awt.Color(88, 99, 105));
        sqlPassField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        sqlConnectPanel.add(sqlPassField, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 60, 170, 22));

        sqlSaveCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        sqlSaveCheck.setForeground(new java.awt.Color(88, 99, 105));
        sqlSaveCheck.setIcon(unchecked);
        sqlSaveCheck.setSelectedIcon(checked);
        sqlSaveCheck.setOpaque(false);
        sqlConnectPanel.add(sqlSaveCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(335, 60, -1, -1));

        sqlNoConnLabel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        sqlNoConnLabel.setForeground(new java.awt.Color(204, 0, 0));
        sqlNoConnLabel.setText(language[313]);
        sqlNoConnLabel.setVisible(false);
        sqlConnectPanel.add(sqlNoConnLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 86, 340, -1));

        servSetInTab.add(sqlConnectPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 116, 520, 104));

        loginPanel.setOpaque(false);
        loginPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        enterButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        enterButton.setForeground(new java.awt.Color(70, 68, 68));
        enterButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        enterButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                enterButtonActionPerformed(evt);
            }
        });
        loginPanel.add(enterButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 4, 170, 26));

        servSetInTab.add(loginPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 222, 520, 34));

        addrLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        addrLabel.setForeground(new java.awt.Color(88, 99, 105));
        addrLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        servSetInTab.add(addrLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 274, 135, 20));

        jLabel20.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 277, -1, -1));

        serverIPField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        serverIPField.setForeground(new java.awt.Color(88, 99, 105));
        serverIPField.setUI(new ui.RoundFieldUI());
        serverIPField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        servSetInTab.add(serverIPField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 274, 125, 22));

        jLabel21.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 277, -1, -1));

        serverPortField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        serverPortField.setForeground(new java.awt.Color(88, 99, 105));
        serverPortField.setUI(new ui.RoundFieldUI());
        serverPortField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        servSetInTab.add(serverPortField, new org.netbeans.lib.awtextra.AbsoluteConstraints(415, 274, 70, 22));

        mySqlLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        mySqlLabel.setForeground(new java.awt.Color(88, 99, 105));
        mySqlLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        servSetInTab.add(mySqlLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 309, 135, 20));

        mySqlIpLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        mySqlIpLabel.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(mySqlIpLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(155, 312, -1, -1));

        mySqlIpField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        mySqlIpField.setForeground(new java.awt.Color(88, 99, 105));
        mySqlIpField.setUI(new ui.RoundFieldUI());
        mySqlIpField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        servSetInTab.add(mySqlIpField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 309, 125, 22));

        mySqlPortLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        mySqlPortLabel.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(mySqlPortLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 312, -1, -1));

        mySqlPortField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        mySqlPortField.setForeground(new java.awt.Color(88, 99, 105));
        mySqlPortField.setUI(new ui.RoundFieldUI());
        mySqlPortField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        servSetInTab.add(mySqlPortField, new org.netbeans.lib.awtextra.AbsoluteConstraints(415, 309, 70, 22));

        refreshLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        refreshLabel.setForeground(new java.awt.Color(88, 99, 105));
        refreshLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        servSetInTab.add(refreshLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 344, 220, 20));

        refreshField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        refreshField.setForeground(new java.awt.Color(88, 99, 105));
        refreshField.setUI(new ui.RoundFieldUI());
        refreshField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        servSetInTab.add(refreshField, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 344, 50, 22));

        sekLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        sekLabel.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(sekLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 347, -1, -1));

        saveSysButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        saveSysButton.setForeground(new java.awt.Color(70, 68, 68));
        saveSysButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        saveSysButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSysButtonActionPerformed(evt);
            }
        });
        servSetInTab.add(saveSysButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 384, 150, 26));

        settingsSavedLabel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        settingsSavedLabel.setForeground(new java.awt.Color(51, 153, 51));
        settingsSavedLabel.setVisible(false);
        servSetInTab.add(settingsSavedLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 389, -1, -1));

        deliveryPanel.setOpaque(false);
        deliveryPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        deliveryOn.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        deliveryOn.setForeground(new java.awt.Color(88, 99, 105));
        deliveryOn.setIcon(unchecked);
        deliveryOn.setSelectedIcon(checked);
        deliveryOn.setOpaque(false);
        deliveryOn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deliveryOnActionPerformed(evt);
            }
        });
        deliveryPanel.add(deliveryOn, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 480, -1));

        delPhoneText.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        delPhoneText.setForeground(new java.awt.Color(88, 99, 105));
        deliveryPanel.add(delPhoneText, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 32, 170, 36));

        delPhoneField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        delPhoneField.setForeground(new java.awt.Color(88, 99, 105));
        delPhoneField.setUI(new ui.RoundFieldUI());
        delPhoneField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        deliveryPanel.add(delPhoneField, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 38, 300, 22));

        telExample.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        telExample.setForeground(new java.awt.Color(134, 134, 134));
        telExample.setText("+79001234567, +79007654321");
        deliveryPanel.add(telExample, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 63, 295, -1));

        delTimeCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        delTimeCheck.setForeground(new java.awt.Color(88, 99, 105));
        delTimeCheck.setIcon(unchecked);
        delTimeCheck.setSelectedIcon(checked);
        delTimeCheck.setOpaque(false);
        delTimeCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                delTimeCheckActionPerformed(evt);
            }
        });
        deliveryPanel.add(delTimeCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 86, 480, -1));

        jLabel7.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(88, 99, 105));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        deliveryPanel.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 117, 70, -1));

        delSinceHField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        delSinceHField.setForeground(new java.awt.Color(88, 99, 105));
        delSinceHField.setUI(new ui.RoundFieldUI());
        delSinceHField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        deliveryPanel.add(delSinceHField, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 114, 32, 22));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(88, 99, 105));
        jLabel2.setText(":");
        deliveryPanel.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(225, 117, -1, -1));

        delSinceMField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        delSinceMField.setForeground(new java.awt.Color(88, 99, 105));
        delSinceMField.setUI(new ui.RoundFieldUI());
        delSinceMField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        deliveryPanel.add(delSinceMField, new org.netbeans.lib.awtextra.AbsoluteConstraints(232, 114, 32, 22));

        jLabel10.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(88, 99, 105));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        deliveryPanel.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 117, 40, -1));

        delTillHField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        delTillHField.setForeground(new java.awt.Color(88, 99, 105));
        delTillHField.setUI(new ui.RoundFieldUI());
        delTillHField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        deliveryPanel.add(delTillHField, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 114, 32, 22));

        jLabel3.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(88, 99, 105));
        jLabel3.setText(":");
        deliveryPanel.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(355, 117, -1, -1));

        delTillMField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        delTillMField.setForeground(new java.awt.Color(88, 99, 105));
        delTillMField.setUI(new ui.RoundFieldUI());
        delTillMField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        deliveryPanel.add(delTillMField, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 114, 32, 22));

        afterText.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        afterText.setForeground(new java.awt.Color(88, 99, 105));
        deliveryPanel.add(afterText, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 146, 170, 36));

        afterField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        afterField.setForeground(new java.awt.Color(88, 99, 105));
        afterField.setUI(new ui.RoundFieldUI());
        afterField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        deliveryPanel.add(afterField, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 153, 60, 22));

        afterMin.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        afterMin.setForeground(new java.awt.Color(88, 99, 105));
        deliveryPanel.add(afterMin, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 156, -1, -1));

        onlineInfCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        onlineInfCheck.setForeground(new java.awt.Color(88, 99, 105));
        onlineInfCheck.setIcon(unchecked);
        onlineInfCheck.setSelectedIcon(checked);
        onlineInfCheck.setOpaque(false);
        deliveryPanel.add(onlineInfCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 188, 480, -1));

        saveDelSetBut.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        saveDelSetBut.setForeground(new java.awt.Color(70, 68, 68));
        saveDelSetBut.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        saveDelSetBut.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveDelSetButActionPerformed(evt);
            }
        });
        deliveryPanel.add(saveDelSetBut, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 216, 150, 26));

        delSetSavedLabel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        delSetSavedLabel.setForeground(new java.awt.Color(51, 153, 51));
        delSetSavedLabel.setText(language[145]);
        delSetSavedLabel.setVisible(false);
        deliveryPanel.add(delSetSavedLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 221, -1, -1));

        servSetInTab.add(deliveryPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 10, 500, 250));

        pollingHeader.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        pollingHeader.setForeground(new java.awt.Color(22, 74, 138));
        servSetInTab.add(pollingHeader, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 274, -1, -1));

        pollingCheck.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        pollingCheck.setForeground(new java.awt.Color(88, 99, 105));
        pollingCheck.setIcon(unchecked);
        pollingCheck.setSelectedIcon(checked);
        pollingCheck.setOpaque(false);
        pollingCheck.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pollingCheckActionPerformed(evt);
            }
        });
        servSetInTab.add(pollingCheck, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 298, 480, -1));

        pollingPeriodLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        pollingPeriodLabel.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(pollingPeriodLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(545, 331, 170, -1));

        pollingPeriodField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        pollingPeriodField.setForeground(new java.awt.Color(88, 99, 105));
        pollingPeriodField.setUI(new ui.RoundFieldUI());
        pollingPeriodField.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        servSetInTab.add(pollingPeriodField, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 328, 60, 22));

        pollingMinLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        pollingMinLabel.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(pollingMinLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(788, 331, -1, -1));

        pollingCommandsLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        pollingCommandsLabel.setForeground(new java.awt.Color(88, 99, 105));
        servSetInTab.add(pollingCommandsLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(545, 362, -1, -1));

        pollingList.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        pollingList.setForeground(new java.awt.Color(88, 99, 105));
        pollingList.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jScrollPane4.setViewportView(pollingList);
        jScrollPane4.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jScrollPane4.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        servSetInTab.add(jScrollPane4, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 360, 300, 120));

        underContrLabel.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
        underContrLabel.setForeground(new java.awt.Color(134, 134, 134));
        servSetInTab.add(underContrLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(545, 486, 480, -1));

        savePollingButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        savePollingButton.setForeground(new java.awt.Color(70, 68, 68));
        savePollingButton.setBorder(javax.swing.BorderFactory.createCompoundBorder(new ui.RoundBorder(), javax.swing.BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        savePollingButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                savePollingButtonActionPerformed(evt);
            }
        });
        servSetInTab.add(savePollingButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 508, 150, 26));

        pollingSavedLabel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        pollingSavedLabel.setForeground(new java.awt.Color(51, 153, 51));
        pollingSavedLabel.setVisible(false);
        servSetInTab.add(pollingSavedLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 513, -1, -1));

        servSetTab.add(servSetInTab);
        servSetInTab.setBounds(21, 40, 1050, 545);
        deliveryOnActionPerformed(null);

        radiofidLabel1.setIcon(new javax.swing.ImageIcon("pic/logo.png")); // NOI18N
        radiofidLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        radiofidLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                radiofidLabel1MouseClicked(evt);
            }
        });
        servSetTab.add(radiofidLabel1);
        radiofidLabel1.setBounds(10, 625, 100, 30);

        irzLabel1.setIcon(new javax.swing.ImageIcon("pic/fileIcon.png")); // NOI18N
        irzLabel1.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        irzLabel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                irzLabel1MouseClicked(evt);
            }
        });
        servSetTab.add(irzLabel1);
        irzLabel1.setBounds(1066, 625, 16, 16);
    }

    /**
     * Creates the window's widgets, dialogs and models and joins their listeners to the handlers
     * above.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLayeredPane4 = new javax.swing.JLayeredPane();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        servSetTab = new javax.swing.JPanel();
        newDevsPanel = new javax.swing.JPanel();
        jScrollPane3 = new javax.swing.JScrollPane();
        newDevsTable = new javax.swing.JTable();
        radiofidLabel2 = new javax.swing.JLabel();
        irzLabel2 = new javax.swing.JLabel();
        languageBox1 = new javax.swing.JComboBox();
        noIrzConnLabel = new javax.swing.JLabel();

        // the constructor has built langs and langpics; the language boxes draw them with rend
        rend = new ComboboxRenderer(langpics, langs);
        initDialogs();
        initDevicesTab();
        initServSetTab();
        initConfigComponents();
        changeDialog = new ChangeDialog(this, true);
        updDialog = new UpdDialog(this, true);
        savePassDialog = new SavePassDialog(this, true);
        rawSmsDialog = new RawSmsDialog(this, true);
        sendCommandDialog = new SendCommandDialog(this, true);
        showColumnsDialog = new ShowColumnsDialog(this, true);
        smsATMDialog = new SmsAtmDialog(this, true, atmSms);
        commandsReportDialog = new gui.CommandsReportDialog(this, false);

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setIconImages(logos);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentResized(java.awt.event.ComponentEvent evt) {
                formComponentResized(evt);
            }
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jLayeredPane4.setPreferredSize(new java.awt.Dimension(1092, 683));

        jTabbedPane1.setBackground(new java.awt.Color(242, 245, 236));
        jTabbedPane1.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        jTabbedPane1.setUI(new ui.CustomTabbedPaneUI(true));

        newDevsPanel.setBackground(new java.awt.Color(242, 245, 236));
        newDevsPanel.setLayout(null);
        newDevsPanel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                newDevsPanelComponentShown(evt);
            }
        });

        newDevsTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        newDevsTable.setForeground(new java.awt.Color(88, 99, 105));
        newDevsTable.setModel(new NewDevsTableModel(new ArrayList<Object[]>()));
        newDevsTable.setRowHeight(24);
        jScrollPane3.setViewportView(newDevsTable);
        jScrollPane3.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        jScrollPane3.getHorizontalScrollBar().setUI(new ui.MyScrollBarUI());
        jScrollPane3.setPreferredSize(new java.awt.Dimension(1050, 400));
        newDevsPanel.add(jScrollPane3);
        jScrollPane3.setBounds(21, 15, 1050, 400);

        radiofidLabel2.setIcon(new javax.swing.ImageIcon("pic/logo.png")); // NOI18N
        radiofidLabel2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        radiofidLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                radiofidLabel2MouseClicked(evt);
            }
        });
        newDevsPanel.add(radiofidLabel2);
        radiofidLabel2.setBounds(10, 625, 100, 30);

        irzLabel2.setIcon(new javax.swing.ImageIcon("pic/fileIcon.png")); // NOI18N
        irzLabel2.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        irzLabel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                irzLabel2MouseClicked(evt);
            }
        });
        newDevsPanel.add(irzLabel2);
        irzLabel2.setBounds(1066, 625, 16, 16);

        jTabbedPane1.addTab(language[13], jPanel1);
        jTabbedPane1.addTab(language[32], servSetTab);
        jTabbedPane1.addTab(language[19], tc65Panel);
        jTabbedPane1.addTab(language[33], newDevsPanel);
        jTabbedPane1.setEnabledAt(3, false);

        jLayeredPane4.add(jTabbedPane1, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jTabbedPane1.setBounds(0, 0, 1092, 683);

        languageBox1.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        languageBox1.setModel(new javax.swing.DefaultComboBoxModel(langs));
        languageBox1.setRenderer(rend);
        languageBox1.setUI(ui.ColorArrowUI.createUI(languageBox1));
        languageBox1.setBorder(new ui.RoundBorder());
        languageBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                languageBox1ActionPerformed(evt);
            }
        });
        jLayeredPane4.add(languageBox1, javax.swing.JLayeredPane.PALETTE_LAYER);
        languageBox1.setBounds(901, 3, 120, 22);

        noIrzConnLabel.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        noIrzConnLabel.setForeground(new java.awt.Color(204, 0, 0));
        noIrzConnLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        noIrzConnLabel.setVisible(false);
        jLayeredPane4.add(noIrzConnLabel, javax.swing.JLayeredPane.PALETTE_LAYER);
        noIrzConnLabel.setBounds(600, 6, 290, 16);

        getContentPane().add(jLayeredPane4, java.awt.BorderLayout.CENTER);

        pack();
    }

    /**
     * Creates tab 2, the device configuration form tc65Panel with its toolbar, configPane and
     * footer, and joins its widgets to the handlers above.
     */
    @SuppressWarnings("unchecked")
    private void initConfigComponents() {
        tc65Panel = new javax.swing.JPanel();
        newConfFileButton = new ui.GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        openConfFileButton = new ui.GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        saveConfFileButton = new ui.GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        curFileLabel = new javax.swing.JTextField();
        loadDevConfButton = new ui.GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        instantConfButton = new ui.GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        saveButton = new ui.GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        comBox = new javax.swing.JComboBox();
        configPane = new javax.swing.JTabbedPane();
        generalTab = new javax.swing.JPanel();
        modemLabel = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        imeiField = new javax.swing.JTextField();
        descrLabel = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();
        groupLabel = new javax.swing.JLabel();
        jRadioButton2 = new javax.swing.JRadioButton();
        jRadioButton1 = new javax.swing.JRadioButton();
        conTypeGroup = new javax.swing.ButtonGroup();
        ipLabel = new javax.swing.JLabel();
        ipField = new javax.swing.JTextField();
        virtComBox = new javax.swing.JComboBox();
        portLabel = new javax.swing.JLabel();
        portField = new javax.swing.JTextField();
        includeInDel = new javax.swing.JCheckBox();
        virtLabel = new javax.swing.JLabel();
        virtualPane = new javax.swing.JTextPane();
        sim1HeaderLabel = new javax.swing.JLabel();
        operatorNameLabel = new javax.swing.JLabel();
        operatorNameBox = new javax.swing.JComboBox();
        operatorLabel = new javax.swing.JLabel();
        operCreateButton = new ui.GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        phone1Label = new javax.swing.JLabel();
        simPhoneField = new javax.swing.JTextField();
        pinLabel3 = new javax.swing.JLabel();
        pinField3 = new javax.swing.JTextField();
        servConfHeader = new javax.swing.JLabel();
        genServLabel = new javax.swing.JLabel();
        genServIPLabel = new javax.swing.JLabel();
        genServIPField = new javax.swing.JTextField();
        genServPortLabel = new javax.swing.JLabel();
        genServPortField = new javax.swing.JTextField();
        accessHeader = new javax.swing.JLabel();
        serverPassLabel = new javax.swing.JLabel();
        serverPassField = new javax.swing.JTextField();
        randomBox = new javax.swing.JCheckBox();
        servicePassLabel = new javax.swing.JLabel();
        servicePassField = new javax.swing.JTextField();
        changeServicePassBox = new javax.swing.JCheckBox();
        newServicePassLabel = new javax.swing.JLabel();
        newServicePassField = new javax.swing.JTextField();
        additionalTab = new javax.swing.JPanel();
        additionalPane = new javax.swing.JTabbedPane();
        serverPanel = new javax.swing.JPanel();
        servNumLabel = new javax.swing.JLabel();
        serv1Radio = new javax.swing.JRadioButton();
        serv2Radio = new javax.swing.JRadioButton();
        serv3Radio = new javax.swing.JRadioButton();
        serv4Radio = new javax.swing.JRadioButton();
        servNumGroup = new javax.swing.ButtonGroup();
        sLabel = new javax.swing.JLabel();
        alwaysRadio = new javax.swing.JRadioButton();
        timetableRadio = new javax.swing.JRadioButton();
        periodRadio = new javax.swing.JRadioButton();
        callRadio = new javax.swing.JRadioButton();
        modeGroup = new javax.swing.ButtonGroup();
        singleServPanel = new javax.swing.JPanel();
        serv1Lab = new javax.swing.JLabel();
        s1IPLab = new javax.swing.JLabel();
        s1IPField = new javax.swing.JTextField();
        s1PortLab = new javax.swing.JLabel();
        s2PortField = new javax.swing.JTextField();
        clockLabel = new javax.swing.JLabel();
        accTimeLabel = new javax.swing.JLabel();
        from1 = new javax.swing.JLabel();
        fromHourField1 = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        fromMinuteField1 = new javax.swing.JTextField();
        to1 = new javax.swing.JLabel();
        toHourField1 = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        toMinuteField1 = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        phoneField1 = new javax.swing.JTextField();
        useR1Box = new javax.swing.JCheckBox();
        s1rIPLab = new javax.swing.JLabel();
        s1rIPField = new javax.swing.JTextField();
        s1rPortLab = new javax.swing.JLabel();
        s1rPortField = new javax.swing.JTextField();
        singleServPanel1 = new javax.swing.JPanel();
        serv1Lab1 = new javax.swing.JLabel();
        s1IPLab1 = new javax.swing.JLabel();
        s1IPField1 = new javax.swing.JTextField();
        s1PortLab1 = new javax.swing.JLabel();
        s2PortField1 = new javax.swing.JTextField();
        clockLabel1 = new javax.swing.JLabel();
        accTimeLabel1 = new javax.swing.JLabel();
        from2 = new javax.swing.JLabel();
        fromHourField2 = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        fromMinuteField2 = new javax.swing.JTextField();
        to2 = new javax.swing.JLabel();
        toHourField2 = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        toMinuteField2 = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        phoneField2 = new javax.swing.JTextField();
        useR1Box1 = new javax.swing.JCheckBox();
        s1rIPLab1 = new javax.swing.JLabel();
        s1rIPField1 = new javax.swing.JTextField();
        s1rPortLab1 = new javax.swing.JLabel();
        s1rPortField1 = new javax.swing.JTextField();
        singleServPanel2 = new javax.swing.JPanel();
        serv1Lab2 = new javax.swing.JLabel();
        s1IPLab2 = new javax.swing.JLabel();
        s1IPField2 = new javax.swing.JTextField();
        s1PortLab2 = new javax.swing.JLabel();
        s2PortField2 = new javax.swing.JTextField();
        clockLabel2 = new javax.swing.JLabel();
        accTimeLabel2 = new javax.swing.JLabel();
        from3 = new javax.swing.JLabel();
        fromHourField3 = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        fromMinuteField3 = new javax.swing.JTextField();
        to3 = new javax.swing.JLabel();
        toHourField3 = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        toMinuteField3 = new javax.swing.JTextField();
        jLabel24 = new javax.swing.JLabel();
        phoneField3 = new javax.swing.JTextField();
        singleServPanel3 = new javax.swing.JPanel();
        serv1Lab3 = new javax.swing.JLabel();
        s1IPLab3 = new javax.swing.JLabel();
        s1IPField3 = new javax.swing.JTextField();
        s1PortLab3 = new javax.swing.JLabel();
        s2PortField3 = new javax.swing.JTextField();
        clockLabel3 = new javax.swing.JLabel();
        accTimeLabel3 = new javax.swing.JLabel();
        from4 = new javax.swing.JLabel();
        fromHourField4 = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        fromMinuteField4 = new javax.swing.JTextField();
        to4 = new javax.swing.JLabel();
        toHourField4 = new javax.swing.JTextField();
        jLabel26 = new javax.swing.JLabel();
        toMinuteField4 = new javax.swing.JTextField();
        jLabel27 = new javax.swing.JLabel();
        phoneField4 = new javax.swing.JTextField();
        virtPanel = new javax.swing.JPanel();
        modbusCheckBox = new javax.swing.JCheckBox();
        modbusDelayLabel = new javax.swing.JLabel();
        modbusDelayField = new javax.swing.JTextField();
        msLabel = new javax.swing.JLabel();
        csdCheckBox = new javax.swing.JCheckBox();
        fixedCsdRadio = new javax.swing.JRadioButton();
        anyCsdRadio = new javax.swing.JRadioButton();
        csdGroup = new javax.swing.ButtonGroup();
        csdNumberLabel = new javax.swing.JLabel();
        csdField1 = new javax.swing.JTextField();
        csdField2 = new javax.swing.JTextField();
        csdField3 = new javax.swing.JTextField();
        csdField4 = new javax.swing.JTextField();
        modbusCheckBox1 = new javax.swing.JCheckBox();
        modbusDelayLabel1 = new javax.swing.JLabel();
        modbusDelayField1 = new javax.swing.JTextField();
        msLabel1 = new javax.swing.JLabel();
        comPanel = new javax.swing.JPanel();
        baudrateLabel2 = new javax.swing.JLabel();
        baudrateBox2 = new javax.swing.JComboBox();
        databitsLabel2 = new javax.swing.JLabel();
        databitsBox2 = new javax.swing.JComboBox();
        modeHint = new javax.swing.JLabel();
        flowLabel = new javax.swing.JLabel();
        flowBox = new javax.swing.JComboBox();
        comPane = new javax.swing.JTextPane();
        otapPanel = new javax.swing.JPanel();
        otapLabel = new javax.swing.JLabel();
        otapField = new javax.swing.JTextField();
        otapPane = new javax.swing.JTextPane();
        radiofidLabel3 = new javax.swing.JLabel();
        irzLabel3 = new javax.swing.JLabel();

        tc65Panel.setBackground(new Color(242, 245, 236));
        tc65Panel.setLayout(null);
        tc65Panel.addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentShown(java.awt.event.ComponentEvent evt) {
                tc65PanelComponentShown(evt);
            }
        });

        // Toolbar: the file buttons on the left, the device buttons and the port on the right.
        newConfFileButton.setFont(new Font("Arial", 1, 12));
        newConfFileButton.setForeground(new Color(70, 68, 68));
        newConfFileButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        newConfFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newConfFileButtonActionPerformed(evt);
            }
        });
        tc65Panel.add(newConfFileButton);
        newConfFileButton.setBounds(46, 8, 110, 48);

        openConfFileButton.setFont(new Font("Arial", 1, 12));
        openConfFileButton.setForeground(new Color(70, 68, 68));
        openConfFileButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        openConfFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openConfFileButtonActionPerformed(evt);
            }
        });
        tc65Panel.add(openConfFileButton);
        openConfFileButton.setBounds(160, 8, 110, 48);

        saveConfFileButton.setFont(new Font("Arial", 1, 12));
        saveConfFileButton.setForeground(new Color(70, 68, 68));
        saveConfFileButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        saveConfFileButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveConfFileButtonActionPerformed(evt);
            }
        });
        tc65Panel.add(saveConfFileButton);
        saveConfFileButton.setBounds(274, 8, 110, 48);

        curFileLabel.setEditable(false);
        curFileLabel.setFont(new Font("Arial", 0, 13));
        curFileLabel.setForeground(new Color(88, 99, 105));
        curFileLabel.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        curFileLabel.setUI(new ui.RoundFieldUI());
        tc65Panel.add(curFileLabel);
        curFileLabel.setBounds(46, 60, 338, 22);

        loadDevConfButton.setFont(new Font("Arial", 1, 12));
        loadDevConfButton.setForeground(new Color(70, 68, 68));
        loadDevConfButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        loadDevConfButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadDevConfButtonActionPerformed(evt);
            }
        });
        tc65Panel.add(loadDevConfButton);
        loadDevConfButton.setBounds(652, 8, 128, 48);

        instantConfButton.setFont(new Font("Arial", 1, 12));
        instantConfButton.setForeground(new Color(70, 68, 68));
        instantConfButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        instantConfButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                instantConfButtonActionPerformed(evt);
            }
        });
        tc65Panel.add(instantConfButton);
        instantConfButton.setBounds(784, 8, 128, 48);

        saveButton.setFont(new Font("Arial", 1, 12));
        saveButton.setForeground(new Color(70, 68, 68));
        saveButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        tc65Panel.add(saveButton);
        saveButton.setBounds(916, 8, 130, 48);

        // The model (the local serial ports) is set by the constructor after initComponents.
        comBox.setFont(new Font("Arial", 0, 13));
        comBox.setForeground(new Color(88, 99, 105));
        comBox.setUI(ui.ColorArrowUI.createUI(comBox));
        comBox.setBorder(new RoundBorder());
        comBox.setRenderer(new ui.IndentedRenderer(false));
        tc65Panel.add(comBox);
        comBox.setBounds(652, 60, 128, 22);

        configPane.setUI(new ui.CustomTabbedPaneUI());
        configPane.setFont(new Font("Arial", 1, 12));

        // configPane tab 0: device and SIM on the left, server address and passwords on the right.
        generalTab.setBackground(new Color(242, 245, 236));
        generalTab.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        modemLabel.setFont(new Font("Arial", 1, 14));
        modemLabel.setForeground(new Color(22, 74, 138));
        generalTab.add(modemLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 12, 440, -1));

        jLabel1.setFont(new Font("Arial", 1, 13));
        jLabel1.setForeground(new Color(88, 99, 105));
        generalTab.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 120, -1));

        imeiField.setFont(new Font("Arial", 0, 13));
        imeiField.setForeground(new Color(88, 99, 105));
        imeiField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        imeiField.setUI(new ui.RoundFieldUI());
        imeiField.addInputMethodListener(new java.awt.event.InputMethodListener() {
            public void caretPositionChanged(java.awt.event.InputMethodEvent evt) {
            }
            public void inputMethodTextChanged(java.awt.event.InputMethodEvent evt) {
                imeiFieldInputMethodTextChanged(evt);
            }
        });
        generalTab.add(imeiField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 42, 220, 22));

        descrLabel.setFont(new Font("Arial", 1, 13));
        descrLabel.setForeground(new Color(88, 99, 105));
        descrLabel.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        generalTab.add(descrLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 120, 40));

        jScrollPane2.setBackground(Color.WHITE);
        jScrollPane2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 1)));
        jScrollPane2.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        jScrollPane2.getVerticalScrollBar().setUI(new ui.MyScrollBarUI());
        descriptionArea.setFont(new Font("Arial", 0, 13));
        descriptionArea.setForeground(new Color(88, 99, 105));
        descriptionArea.setLineWrap(true);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setUI(new ui.RoundAreaUI());
        jScrollPane2.setViewportView(descriptionArea);
        generalTab.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 72, 310, 60));

        groupLabel.setFont(new Font("Arial", 1, 13));
        groupLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(groupLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 147, 120, -1));

        conTypeGroup.add(jRadioButton2);
        jRadioButton2.setFont(new Font("Arial", 1, 12));
        jRadioButton2.setForeground(new Color(88, 99, 105));
        jRadioButton2.setOpaque(false);
        jRadioButton2.setIcon(radio);
        jRadioButton2.setSelectedIcon(radioChecked);
        jRadioButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        generalTab.add(jRadioButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 144, 100, -1));

        conTypeGroup.add(jRadioButton1);
        jRadioButton1.setFont(new Font("Arial", 1, 12));
        jRadioButton1.setForeground(new Color(88, 99, 105));
        jRadioButton1.setOpaque(false);
        jRadioButton1.setIcon(radio);
        jRadioButton1.setSelectedIcon(radioChecked);
        jRadioButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRadioButton1ActionPerformed(evt);
            }
        });
        generalTab.add(jRadioButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 144, 100, -1));

        ipLabel.setFont(new Font("Arial", 1, 13));
        ipLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(ipLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 120, -1));

        ipField.setFont(new Font("Arial", 0, 13));
        ipField.setForeground(new Color(88, 99, 105));
        ipField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        ipField.setUI(new ui.RoundFieldUI());
        generalTab.add(ipField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 177, 220, 22));

        // Takes the place of the address fields in COM mode; ChangeDialog.setComPairs fills it.
        virtComBox.setFont(new Font("Arial", 0, 13));
        virtComBox.setForeground(new Color(88, 99, 105));
        virtComBox.setUI(ui.ColorArrowUI.createUI(virtComBox));
        virtComBox.setBorder(new RoundBorder());
        virtComBox.setRenderer(new ui.IndentedRenderer(false));
        generalTab.add(virtComBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 177, 220, 22));

        portLabel.setFont(new Font("Arial", 1, 13));
        portLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(portLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 120, -1));

        portField.setFont(new Font("Arial", 0, 13));
        portField.setForeground(new Color(88, 99, 105));
        portField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        portField.setUI(new ui.RoundFieldUI());
        generalTab.add(portField, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 207, 80, 22));

        includeInDel.setFont(new Font("Arial", 1, 12));
        includeInDel.setForeground(new Color(88, 99, 105));
        includeInDel.setOpaque(false);
        includeInDel.setIcon(unchecked);
        includeInDel.setSelectedIcon(checked);
        generalTab.add(includeInDel, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 240, 310, -1));

        virtLabel.setFont(new Font("Arial", 1, 13));
        virtLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(virtLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 280, 440, -1));

        virtualPane.setContentType("text/html");
        virtualPane.setEditable(false);
        virtualPane.setBackground(new Color(230, 230, 230));
        virtualPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(154, 154, 154)), BorderFactory.createEmptyBorder(3, 5, 3, 5)));
        generalTab.add(virtualPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 302, 440, 110));

        sim1HeaderLabel.setFont(new Font("Arial", 1, 14));
        sim1HeaderLabel.setForeground(new Color(22, 74, 138));
        generalTab.add(sim1HeaderLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 12, 440, -1));

        operatorNameLabel.setFont(new Font("Arial", 1, 13));
        operatorNameLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(operatorNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 45, 175, -1));

        operatorNameBox.setFont(new Font("Arial", 0, 13));
        operatorNameBox.setForeground(new Color(88, 99, 105));
        operatorNameBox.setModel(new DefaultComboBoxModel(operators));
        operatorNameBox.setUI(ui.ColorArrowUI.createUI(operatorNameBox));
        operatorNameBox.setBorder(new RoundBorder());
        operatorNameBox.setRenderer(new ui.IndentedRenderer(false));
        generalTab.add(operatorNameBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 42, 200, 22));

        operatorLabel.setFont(new Font("Arial", 1, 13));
        operatorLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(operatorLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 75, 175, -1));

        operCreateButton.setFont(new Font("Arial", 1, 12));
        operCreateButton.setForeground(new Color(70, 68, 68));
        operCreateButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        operCreateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                operCreateButtonActionPerformed(evt);
            }
        });
        generalTab.add(operCreateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 72, 130, 23));

        phone1Label.setFont(new Font("Arial", 1, 13));
        phone1Label.setForeground(new Color(88, 99, 105));
        generalTab.add(phone1Label, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 108, 175, -1));

        simPhoneField.setFont(new Font("Arial", 0, 13));
        simPhoneField.setForeground(new Color(88, 99, 105));
        simPhoneField.setText("+7");
        simPhoneField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        simPhoneField.setUI(new ui.RoundFieldUI());
        generalTab.add(simPhoneField, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 105, 200, 22));

        pinLabel3.setFont(new Font("Arial", 1, 13));
        pinLabel3.setForeground(new Color(88, 99, 105));
        generalTab.add(pinLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 138, 175, -1));

        pinField3.setFont(new Font("Arial", 0, 13));
        pinField3.setForeground(new Color(88, 99, 105));
        pinField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        pinField3.setUI(new ui.RoundFieldUI());
        generalTab.add(pinField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 135, 80, 22));

        servConfHeader.setFont(new Font("Arial", 1, 14));
        servConfHeader.setForeground(new Color(22, 74, 138));
        generalTab.add(servConfHeader, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 175, 440, -1));

        genServLabel.setFont(new Font("Arial", 1, 13));
        genServLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(genServLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 205, 440, -1));

        genServIPLabel.setFont(new Font("Arial", 1, 13));
        genServIPLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(genServIPLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 232, 175, -1));

        genServIPField.setFont(new Font("Arial", 0, 13));
        genServIPField.setForeground(new Color(88, 99, 105));
        genServIPField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        genServIPField.setUI(new ui.RoundFieldUI());
        genServIPField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                genServIPFieldFocusLost(evt);
            }
        });
        generalTab.add(genServIPField, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 229, 200, 22));

        genServPortLabel.setFont(new Font("Arial", 1, 13));
        genServPortLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(genServPortLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 262, 175, -1));

        genServPortField.setFont(new Font("Arial", 0, 13));
        genServPortField.setForeground(new Color(88, 99, 105));
        genServPortField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        genServPortField.setUI(new ui.RoundFieldUI());
        genServPortField.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                genServPortFieldFocusLost(evt);
            }
        });
        generalTab.add(genServPortField, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 259, 80, 22));

        accessHeader.setFont(new Font("Arial", 1, 14));
        accessHeader.setForeground(new Color(22, 74, 138));
        generalTab.add(accessHeader, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 300, 440, -1));

        serverPassLabel.setFont(new Font("Arial", 1, 13));
        serverPassLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(serverPassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 330, 175, -1));

        serverPassField.setFont(new Font("Arial", 0, 13));
        serverPassField.setForeground(new Color(88, 99, 105));
        serverPassField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        serverPassField.setUI(new ui.RoundFieldUI());
        generalTab.add(serverPassField, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 327, 200, 22));

        // fillConfig and newConfFileButtonActionPerformed untick the box by code, which must unlock
        // the password field as a click does.
        randomBox.setFont(new Font("Arial", 1, 12));
        randomBox.setForeground(new Color(88, 99, 105));
        randomBox.setOpaque(false);
        randomBox.setIcon(unchecked);
        randomBox.setSelectedIcon(checked);
        randomBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                randomBoxActionPerformed(null);
            }
        });
        generalTab.add(randomBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 327, 85, -1));

        servicePassLabel.setFont(new Font("Arial", 1, 13));
        servicePassLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(servicePassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 368, 175, -1));

        servicePassField.setFont(new Font("Arial", 0, 13));
        servicePassField.setForeground(new Color(88, 99, 105));
        servicePassField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        servicePassField.setUI(new ui.RoundFieldUI());
        generalTab.add(servicePassField, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 365, 200, 22));

        changeServicePassBox.setFont(new Font("Arial", 1, 12));
        changeServicePassBox.setForeground(new Color(88, 99, 105));
        changeServicePassBox.setOpaque(false);
        changeServicePassBox.setIcon(unchecked);
        changeServicePassBox.setSelectedIcon(checked);
        changeServicePassBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                changeServicePassBoxActionPerformed(evt);
            }
        });
        generalTab.add(changeServicePassBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 395, 290, -1));

        newServicePassLabel.setFont(new Font("Arial", 1, 13));
        newServicePassLabel.setForeground(new Color(88, 99, 105));
        generalTab.add(newServicePassLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 428, 175, -1));

        newServicePassField.setFont(new Font("Arial", 0, 13));
        newServicePassField.setForeground(new Color(88, 99, 105));
        newServicePassField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        newServicePassField.setUI(new ui.RoundFieldUI());
        generalTab.add(newServicePassField, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 425, 200, 22));

        configPane.addTab(null, generalTab);

        // configPane tab 1: additionalPane with the servers, virtual COM, data port and OTAP tabs.
        additionalTab.setBackground(new Color(242, 245, 236));
        additionalTab.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        additionalPane.setUI(new ui.CustomTabbedPaneUI());
        additionalPane.setFont(new Font("Arial", 1, 12));

        serverPanel.setBackground(new Color(242, 245, 236));
        serverPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        servNumLabel.setFont(new Font("Arial", 1, 13));
        servNumLabel.setForeground(new Color(88, 99, 105));
        serverPanel.add(servNumLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 170, -1));

        servNumGroup.add(serv1Radio);
        serv1Radio.setFont(new Font("Arial", 1, 12));
        serv1Radio.setForeground(new Color(88, 99, 105));
        serv1Radio.setOpaque(false);
        serv1Radio.setIcon(radio);
        serv1Radio.setSelectedIcon(radioChecked);
        serv1Radio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                serv1RadioActionPerformed(evt);
            }
        });
        serverPanel.add(serv1Radio, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 12, 100, -1));

        servNumGroup.add(serv2Radio);
        serv2Radio.setFont(new Font("Arial", 1, 12));
        serv2Radio.setForeground(new Color(88, 99, 105));
        serv2Radio.setOpaque(false);
        serv2Radio.setIcon(radio);
        serv2Radio.setSelectedIcon(radioChecked);
        serv2Radio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                serv2RadioActionPerformed(evt);
            }
        });
        serverPanel.add(serv2Radio, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 12, 100, -1));

        servNumGroup.add(serv3Radio);
        serv3Radio.setFont(new Font("Arial", 1, 12));
        serv3Radio.setForeground(new Color(88, 99, 105));
        serv3Radio.setOpaque(false);
        serv3Radio.setIcon(radio);
        serv3Radio.setSelectedIcon(radioChecked);
        serv3Radio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                serv3RadioActionPerformed(evt);
            }
        });
        serverPanel.add(serv3Radio, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 12, 100, -1));

        servNumGroup.add(serv4Radio);
        serv4Radio.setFont(new Font("Arial", 1, 12));
        serv4Radio.setForeground(new Color(88, 99, 105));
        serv4Radio.setOpaque(false);
        serv4Radio.setIcon(radio);
        serv4Radio.setSelectedIcon(radioChecked);
        serv4Radio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                serv4RadioActionPerformed(evt);
            }
        });
        serverPanel.add(serv4Radio, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 12, 100, -1));

        sLabel.setFont(new Font("Arial", 1, 13));
        sLabel.setForeground(new Color(88, 99, 105));
        serverPanel.add(sLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 170, -1));

        modeGroup.add(alwaysRadio);
        alwaysRadio.setFont(new Font("Arial", 1, 12));
        alwaysRadio.setForeground(new Color(88, 99, 105));
        alwaysRadio.setOpaque(false);
        alwaysRadio.setIcon(radio);
        alwaysRadio.setSelectedIcon(radioChecked);
        alwaysRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                alwaysRadioActionPerformed(evt);
            }
        });
        serverPanel.add(alwaysRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 42, 170, -1));

        modeGroup.add(timetableRadio);
        timetableRadio.setFont(new Font("Arial", 1, 12));
        timetableRadio.setForeground(new Color(88, 99, 105));
        timetableRadio.setOpaque(false);
        timetableRadio.setIcon(radio);
        timetableRadio.setSelectedIcon(radioChecked);
        timetableRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                timetableRadioActionPerformed(evt);
            }
        });
        serverPanel.add(timetableRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 42, 170, -1));

        modeGroup.add(periodRadio);
        periodRadio.setFont(new Font("Arial", 1, 12));
        periodRadio.setForeground(new Color(88, 99, 105));
        periodRadio.setOpaque(false);
        periodRadio.setIcon(radio);
        periodRadio.setSelectedIcon(radioChecked);
        periodRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                periodRadioActionPerformed(evt);
            }
        });
        serverPanel.add(periodRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 42, 170, -1));

        modeGroup.add(callRadio);
        callRadio.setFont(new Font("Arial", 1, 12));
        callRadio.setForeground(new Color(88, 99, 105));
        callRadio.setOpaque(false);
        callRadio.setIcon(radio);
        callRadio.setSelectedIcon(radioChecked);
        callRadio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                callRadioActionPerformed(evt);
            }
        });
        serverPanel.add(callRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 42, 170, -1));

        singleServPanel.setOpaque(false);
        singleServPanel.setBorder(new RoundBorder());
        singleServPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        serv1Lab.setFont(new Font("Arial", 1, 13));
        serv1Lab.setForeground(new Color(88, 99, 105));
        singleServPanel.add(serv1Lab, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 210, -1));

        s1IPLab.setFont(new Font("Arial", 1, 13));
        s1IPLab.setForeground(new Color(88, 99, 105));
        singleServPanel.add(s1IPLab, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, 80, -1));

        s1IPField.setFont(new Font("Arial", 0, 13));
        s1IPField.setForeground(new Color(88, 99, 105));
        s1IPField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1IPField.setUI(new ui.RoundFieldUI());
        singleServPanel.add(s1IPField, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 35, 128, 22));

        s1PortLab.setFont(new Font("Arial", 1, 13));
        s1PortLab.setForeground(new Color(88, 99, 105));
        singleServPanel.add(s1PortLab, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 66, 80, -1));

        s2PortField.setFont(new Font("Arial", 0, 13));
        s2PortField.setForeground(new Color(88, 99, 105));
        s2PortField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s2PortField.setUI(new ui.RoundFieldUI());
        singleServPanel.add(s2PortField, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 63, 70, 22));

        clockLabel.setIcon(new ImageIcon("pic/clock.png"));
        singleServPanel.add(clockLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 94, 16, 16));

        accTimeLabel.setFont(new Font("Arial", 1, 13));
        accTimeLabel.setForeground(new Color(88, 99, 105));
        singleServPanel.add(accTimeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 95, 190, -1));

        from1.setFont(new Font("Arial", 1, 13));
        from1.setForeground(new Color(88, 99, 105));
        singleServPanel.add(from1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 123, 40, -1));

        fromHourField1.setFont(new Font("Arial", 0, 13));
        fromHourField1.setForeground(new Color(88, 99, 105));
        fromHourField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromHourField1.setUI(new ui.RoundFieldUI());
        singleServPanel.add(fromHourField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 120, 30, 22));

        jLabel14.setFont(new Font("Arial", 1, 13));
        jLabel14.setForeground(new Color(88, 99, 105));
        jLabel14.setText(":");
        singleServPanel.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 123, -1, -1));

        fromMinuteField1.setFont(new Font("Arial", 0, 13));
        fromMinuteField1.setForeground(new Color(88, 99, 105));
        fromMinuteField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromMinuteField1.setUI(new ui.RoundFieldUI());
        singleServPanel.add(fromMinuteField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 120, 30, 22));

        to1.setFont(new Font("Arial", 1, 13));
        to1.setForeground(new Color(88, 99, 105));
        singleServPanel.add(to1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 151, 40, -1));

        toHourField1.setFont(new Font("Arial", 0, 13));
        toHourField1.setForeground(new Color(88, 99, 105));
        toHourField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toHourField1.setUI(new ui.RoundFieldUI());
        singleServPanel.add(toHourField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 148, 30, 22));

        jLabel16.setFont(new Font("Arial", 1, 13));
        jLabel16.setForeground(new Color(88, 99, 105));
        jLabel16.setText(":");
        singleServPanel.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 151, -1, -1));

        toMinuteField1.setFont(new Font("Arial", 0, 13));
        toMinuteField1.setForeground(new Color(88, 99, 105));
        toMinuteField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toMinuteField1.setUI(new ui.RoundFieldUI());
        singleServPanel.add(toMinuteField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 148, 30, 22));

        jLabel17.setFont(new Font("Arial", 1, 13));
        jLabel17.setForeground(new Color(88, 99, 105));
        singleServPanel.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 183, 80, -1));

        phoneField1.setFont(new Font("Arial", 0, 13));
        phoneField1.setForeground(new Color(88, 99, 105));
        phoneField1.setText("+7");
        phoneField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        phoneField1.setUI(new ui.RoundFieldUI());
        singleServPanel.add(phoneField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 180, 128, 22));

        // Item listeners: fillConfig and the server handlers set these boxes by code too.
        useR1Box.setFont(new Font("Arial", 1, 12));
        useR1Box.setForeground(new Color(88, 99, 105));
        useR1Box.setOpaque(false);
        useR1Box.setIcon(unchecked);
        useR1Box.setSelectedIcon(checked);
        useR1Box.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                useR1BoxActionPerformed(null);
            }
        });
        singleServPanel.add(useR1Box, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 212, 210, -1));

        s1rIPLab.setFont(new Font("Arial", 1, 13));
        s1rIPLab.setForeground(new Color(88, 99, 105));
        singleServPanel.add(s1rIPLab, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 242, 80, -1));

        s1rIPField.setFont(new Font("Arial", 0, 13));
        s1rIPField.setForeground(new Color(88, 99, 105));
        s1rIPField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1rIPField.setUI(new ui.RoundFieldUI());
        singleServPanel.add(s1rIPField, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 239, 128, 22));

        s1rPortLab.setFont(new Font("Arial", 1, 13));
        s1rPortLab.setForeground(new Color(88, 99, 105));
        singleServPanel.add(s1rPortLab, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 80, -1));

        s1rPortField.setFont(new Font("Arial", 0, 13));
        s1rPortField.setForeground(new Color(88, 99, 105));
        s1rPortField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1rPortField.setUI(new ui.RoundFieldUI());
        singleServPanel.add(s1rPortField, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 267, 70, 22));

        serverPanel.add(singleServPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 230, 300));

        singleServPanel1.setOpaque(false);
        singleServPanel1.setBorder(new RoundBorder());
        singleServPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        serv1Lab1.setFont(new Font("Arial", 1, 13));
        serv1Lab1.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(serv1Lab1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 210, -1));

        s1IPLab1.setFont(new Font("Arial", 1, 13));
        s1IPLab1.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(s1IPLab1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, 80, -1));

        s1IPField1.setFont(new Font("Arial", 0, 13));
        s1IPField1.setForeground(new Color(88, 99, 105));
        s1IPField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1IPField1.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(s1IPField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 35, 128, 22));

        s1PortLab1.setFont(new Font("Arial", 1, 13));
        s1PortLab1.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(s1PortLab1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 66, 80, -1));

        s2PortField1.setFont(new Font("Arial", 0, 13));
        s2PortField1.setForeground(new Color(88, 99, 105));
        s2PortField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s2PortField1.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(s2PortField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 63, 70, 22));

        clockLabel1.setIcon(new ImageIcon("pic/clock.png"));
        singleServPanel1.add(clockLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 94, 16, 16));

        accTimeLabel1.setFont(new Font("Arial", 1, 13));
        accTimeLabel1.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(accTimeLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 95, 190, -1));

        from2.setFont(new Font("Arial", 1, 13));
        from2.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(from2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 123, 40, -1));

        fromHourField2.setFont(new Font("Arial", 0, 13));
        fromHourField2.setForeground(new Color(88, 99, 105));
        fromHourField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromHourField2.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(fromHourField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 120, 30, 22));

        jLabel15.setFont(new Font("Arial", 1, 13));
        jLabel15.setForeground(new Color(88, 99, 105));
        jLabel15.setText(":");
        singleServPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 123, -1, -1));

        fromMinuteField2.setFont(new Font("Arial", 0, 13));
        fromMinuteField2.setForeground(new Color(88, 99, 105));
        fromMinuteField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromMinuteField2.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(fromMinuteField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 120, 30, 22));

        to2.setFont(new Font("Arial", 1, 13));
        to2.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(to2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 151, 40, -1));

        toHourField2.setFont(new Font("Arial", 0, 13));
        toHourField2.setForeground(new Color(88, 99, 105));
        toHourField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toHourField2.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(toHourField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 148, 30, 22));

        jLabel18.setFont(new Font("Arial", 1, 13));
        jLabel18.setForeground(new Color(88, 99, 105));
        jLabel18.setText(":");
        singleServPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 151, -1, -1));

        toMinuteField2.setFont(new Font("Arial", 0, 13));
        toMinuteField2.setForeground(new Color(88, 99, 105));
        toMinuteField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toMinuteField2.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(toMinuteField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 148, 30, 22));

        jLabel19.setFont(new Font("Arial", 1, 13));
        jLabel19.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 183, 80, -1));

        phoneField2.setFont(new Font("Arial", 0, 13));
        phoneField2.setForeground(new Color(88, 99, 105));
        phoneField2.setText("+7");
        phoneField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        phoneField2.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(phoneField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 180, 128, 22));

        useR1Box1.setFont(new Font("Arial", 1, 12));
        useR1Box1.setForeground(new Color(88, 99, 105));
        useR1Box1.setOpaque(false);
        useR1Box1.setIcon(unchecked);
        useR1Box1.setSelectedIcon(checked);
        useR1Box1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                useR1Box1ActionPerformed(null);
            }
        });
        singleServPanel1.add(useR1Box1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 212, 210, -1));

        s1rIPLab1.setFont(new Font("Arial", 1, 13));
        s1rIPLab1.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(s1rIPLab1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 242, 80, -1));

        s1rIPField1.setFont(new Font("Arial", 0, 13));
        s1rIPField1.setForeground(new Color(88, 99, 105));
        s1rIPField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1rIPField1.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(s1rIPField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 239, 128, 22));

        s1rPortLab1.setFont(new Font("Arial", 1, 13));
        s1rPortLab1.setForeground(new Color(88, 99, 105));
        singleServPanel1.add(s1rPortLab1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 80, -1));

        s1rPortField1.setFont(new Font("Arial", 0, 13));
        s1rPortField1.setForeground(new Color(88, 99, 105));
        s1rPortField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1rPortField1.setUI(new ui.RoundFieldUI());
        singleServPanel1.add(s1rPortField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 267, 70, 22));

        serverPanel.add(singleServPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 80, 230, 300));

        singleServPanel2.setOpaque(false);
        singleServPanel2.setBorder(new RoundBorder());
        singleServPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        serv1Lab2.setFont(new Font("Arial", 1, 13));
        serv1Lab2.setForeground(new Color(88, 99, 105));
        singleServPanel2.add(serv1Lab2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 210, -1));

        s1IPLab2.setFont(new Font("Arial", 1, 13));
        s1IPLab2.setForeground(new Color(88, 99, 105));
        singleServPanel2.add(s1IPLab2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, 80, -1));

        s1IPField2.setFont(new Font("Arial", 0, 13));
        s1IPField2.setForeground(new Color(88, 99, 105));
        s1IPField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1IPField2.setUI(new ui.RoundFieldUI());
        singleServPanel2.add(s1IPField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 35, 128, 22));

        s1PortLab2.setFont(new Font("Arial", 1, 13));
        s1PortLab2.setForeground(new Color(88, 99, 105));
        singleServPanel2.add(s1PortLab2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 66, 80, -1));

        s2PortField2.setFont(new Font("Arial", 0, 13));
        s2PortField2.setForeground(new Color(88, 99, 105));
        s2PortField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s2PortField2.setUI(new ui.RoundFieldUI());
        singleServPanel2.add(s2PortField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 63, 70, 22));

        clockLabel2.setIcon(new ImageIcon("pic/clock.png"));
        singleServPanel2.add(clockLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 94, 16, 16));

        accTimeLabel2.setFont(new Font("Arial", 1, 13));
        accTimeLabel2.setForeground(new Color(88, 99, 105));
        singleServPanel2.add(accTimeLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 95, 190, -1));

        from3.setFont(new Font("Arial", 1, 13));
        from3.setForeground(new Color(88, 99, 105));
        singleServPanel2.add(from3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 123, 40, -1));

        fromHourField3.setFont(new Font("Arial", 0, 13));
        fromHourField3.setForeground(new Color(88, 99, 105));
        fromHourField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromHourField3.setUI(new ui.RoundFieldUI());
        singleServPanel2.add(fromHourField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 120, 30, 22));

        jLabel22.setFont(new Font("Arial", 1, 13));
        jLabel22.setForeground(new Color(88, 99, 105));
        jLabel22.setText(":");
        singleServPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 123, -1, -1));

        fromMinuteField3.setFont(new Font("Arial", 0, 13));
        fromMinuteField3.setForeground(new Color(88, 99, 105));
        fromMinuteField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromMinuteField3.setUI(new ui.RoundFieldUI());
        singleServPanel2.add(fromMinuteField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 120, 30, 22));

        to3.setFont(new Font("Arial", 1, 13));
        to3.setForeground(new Color(88, 99, 105));
        singleServPanel2.add(to3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 151, 40, -1));

        toHourField3.setFont(new Font("Arial", 0, 13));
        toHourField3.setForeground(new Color(88, 99, 105));
        toHourField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toHourField3.setUI(new ui.RoundFieldUI());
        singleServPanel2.add(toHourField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 148, 30, 22));

        jLabel23.setFont(new Font("Arial", 1, 13));
        jLabel23.setForeground(new Color(88, 99, 105));
        jLabel23.setText(":");
        singleServPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 151, -1, -1));

        toMinuteField3.setFont(new Font("Arial", 0, 13));
        toMinuteField3.setForeground(new Color(88, 99, 105));
        toMinuteField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toMinuteField3.setUI(new ui.RoundFieldUI());
        singleServPanel2.add(toMinuteField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 148, 30, 22));

        jLabel24.setFont(new Font("Arial", 1, 13));
        jLabel24.setForeground(new Color(88, 99, 105));
        singleServPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 183, 80, -1));

        phoneField3.setFont(new Font("Arial", 0, 13));
        phoneField3.setForeground(new Color(88, 99, 105));
        phoneField3.setText("+7");
        phoneField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        phoneField3.setUI(new ui.RoundFieldUI());
        singleServPanel2.add(phoneField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 180, 128, 22));

        serverPanel.add(singleServPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(496, 80, 230, 300));

        singleServPanel3.setOpaque(false);
        singleServPanel3.setBorder(new RoundBorder());
        singleServPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        serv1Lab3.setFont(new Font("Arial", 1, 13));
        serv1Lab3.setForeground(new Color(88, 99, 105));
        singleServPanel3.add(serv1Lab3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 210, -1));

        s1IPLab3.setFont(new Font("Arial", 1, 13));
        s1IPLab3.setForeground(new Color(88, 99, 105));
        singleServPanel3.add(s1IPLab3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 38, 80, -1));

        s1IPField3.setFont(new Font("Arial", 0, 13));
        s1IPField3.setForeground(new Color(88, 99, 105));
        s1IPField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s1IPField3.setUI(new ui.RoundFieldUI());
        singleServPanel3.add(s1IPField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 35, 128, 22));

        s1PortLab3.setFont(new Font("Arial", 1, 13));
        s1PortLab3.setForeground(new Color(88, 99, 105));
        singleServPanel3.add(s1PortLab3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 66, 80, -1));

        s2PortField3.setFont(new Font("Arial", 0, 13));
        s2PortField3.setForeground(new Color(88, 99, 105));
        s2PortField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        s2PortField3.setUI(new ui.RoundFieldUI());
        singleServPanel3.add(s2PortField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 63, 70, 22));

        clockLabel3.setIcon(new ImageIcon("pic/clock.png"));
        singleServPanel3.add(clockLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 94, 16, 16));

        accTimeLabel3.setFont(new Font("Arial", 1, 13));
        accTimeLabel3.setForeground(new Color(88, 99, 105));
        singleServPanel3.add(accTimeLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 95, 190, -1));

        from4.setFont(new Font("Arial", 1, 13));
        from4.setForeground(new Color(88, 99, 105));
        singleServPanel3.add(from4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 123, 40, -1));

        fromHourField4.setFont(new Font("Arial", 0, 13));
        fromHourField4.setForeground(new Color(88, 99, 105));
        fromHourField4.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromHourField4.setUI(new ui.RoundFieldUI());
        singleServPanel3.add(fromHourField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 120, 30, 22));

        jLabel25.setFont(new Font("Arial", 1, 13));
        jLabel25.setForeground(new Color(88, 99, 105));
        jLabel25.setText(":");
        singleServPanel3.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 123, -1, -1));

        fromMinuteField4.setFont(new Font("Arial", 0, 13));
        fromMinuteField4.setForeground(new Color(88, 99, 105));
        fromMinuteField4.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        fromMinuteField4.setUI(new ui.RoundFieldUI());
        singleServPanel3.add(fromMinuteField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 120, 30, 22));

        to4.setFont(new Font("Arial", 1, 13));
        to4.setForeground(new Color(88, 99, 105));
        singleServPanel3.add(to4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 151, 40, -1));

        toHourField4.setFont(new Font("Arial", 0, 13));
        toHourField4.setForeground(new Color(88, 99, 105));
        toHourField4.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toHourField4.setUI(new ui.RoundFieldUI());
        singleServPanel3.add(toHourField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(55, 148, 30, 22));

        jLabel26.setFont(new Font("Arial", 1, 13));
        jLabel26.setForeground(new Color(88, 99, 105));
        jLabel26.setText(":");
        singleServPanel3.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(88, 151, -1, -1));

        toMinuteField4.setFont(new Font("Arial", 0, 13));
        toMinuteField4.setForeground(new Color(88, 99, 105));
        toMinuteField4.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        toMinuteField4.setUI(new ui.RoundFieldUI());
        singleServPanel3.add(toMinuteField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(96, 148, 30, 22));

        jLabel27.setFont(new Font("Arial", 1, 13));
        jLabel27.setForeground(new Color(88, 99, 105));
        singleServPanel3.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 183, 80, -1));

        phoneField4.setFont(new Font("Arial", 0, 13));
        phoneField4.setForeground(new Color(88, 99, 105));
        phoneField4.setText("+7");
        phoneField4.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        phoneField4.setUI(new ui.RoundFieldUI());
        singleServPanel3.add(phoneField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(92, 180, 128, 22));

        serverPanel.add(singleServPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(734, 80, 230, 300));

        additionalPane.addTab(null, serverPanel);

        virtPanel.setBackground(new Color(242, 245, 236));
        virtPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Item listeners: fillConfig and the CSD handler set these boxes by code, and the form must
        // follow them as it follows a click.
        modbusCheckBox.setFont(new Font("Arial", 1, 12));
        modbusCheckBox.setForeground(new Color(88, 99, 105));
        modbusCheckBox.setOpaque(false);
        modbusCheckBox.setIcon(unchecked);
        modbusCheckBox.setSelectedIcon(checked);
        modbusCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                modbusCheckBoxItemStateChanged(evt);
            }
        });
        virtPanel.add(modbusCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 400, -1));

        modbusDelayLabel.setFont(new Font("Arial", 1, 13));
        modbusDelayLabel.setForeground(new Color(88, 99, 105));
        virtPanel.add(modbusDelayLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 52, 250, -1));

        modbusDelayField.setFont(new Font("Arial", 0, 13));
        modbusDelayField.setForeground(new Color(88, 99, 105));
        modbusDelayField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        modbusDelayField.setUI(new ui.RoundFieldUI());
        virtPanel.add(modbusDelayField, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 49, 60, 22));

        msLabel.setFont(new Font("Arial", 1, 13));
        msLabel.setForeground(new Color(88, 99, 105));
        virtPanel.add(msLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(368, 52, 60, -1));

        csdCheckBox.setFont(new Font("Arial", 1, 12));
        csdCheckBox.setForeground(new Color(88, 99, 105));
        csdCheckBox.setOpaque(false);
        csdCheckBox.setIcon(unchecked);
        csdCheckBox.setSelectedIcon(checked);
        csdCheckBox.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                csdCheckBoxItemStateChanged(evt);
            }
        });
        virtPanel.add(csdCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 400, -1));

        csdGroup.add(fixedCsdRadio);
        fixedCsdRadio.setFont(new Font("Arial", 1, 12));
        fixedCsdRadio.setForeground(new Color(88, 99, 105));
        fixedCsdRadio.setOpaque(false);
        fixedCsdRadio.setIcon(radio);
        fixedCsdRadio.setSelectedIcon(radioChecked);
        fixedCsdRadio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                fixedCsdRadioItemStateChanged(evt);
            }
        });
        virtPanel.add(fixedCsdRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 130, 400, -1));

        csdGroup.add(anyCsdRadio);
        anyCsdRadio.setFont(new Font("Arial", 1, 12));
        anyCsdRadio.setForeground(new Color(88, 99, 105));
        anyCsdRadio.setOpaque(false);
        anyCsdRadio.setIcon(radio);
        anyCsdRadio.setSelectedIcon(radioChecked);
        anyCsdRadio.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                anyCsdRadioItemStateChanged(evt);
            }
        });
        virtPanel.add(anyCsdRadio, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 158, 400, -1));

        csdNumberLabel.setFont(new Font("Arial", 1, 13));
        csdNumberLabel.setForeground(new Color(88, 99, 105));
        csdNumberLabel.setText(language[157]);
        virtPanel.add(csdNumberLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 193, 400, -1));

        csdField1.setFont(new Font("Arial", 0, 13));
        csdField1.setForeground(new Color(88, 99, 105));
        csdField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        csdField1.setUI(new ui.RoundFieldUI());
        virtPanel.add(csdField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 215, 140, 22));

        csdField2.setFont(new Font("Arial", 0, 13));
        csdField2.setForeground(new Color(88, 99, 105));
        csdField2.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        csdField2.setUI(new ui.RoundFieldUI());
        virtPanel.add(csdField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 215, 140, 22));

        csdField3.setFont(new Font("Arial", 0, 13));
        csdField3.setForeground(new Color(88, 99, 105));
        csdField3.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        csdField3.setUI(new ui.RoundFieldUI());
        virtPanel.add(csdField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(345, 215, 140, 22));

        csdField4.setFont(new Font("Arial", 0, 13));
        csdField4.setForeground(new Color(88, 99, 105));
        csdField4.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        csdField4.setUI(new ui.RoundFieldUI());
        virtPanel.add(csdField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 215, 140, 22));

        modbusCheckBox1.setFont(new Font("Arial", 1, 12));
        modbusCheckBox1.setForeground(new Color(88, 99, 105));
        modbusCheckBox1.setOpaque(false);
        modbusCheckBox1.setIcon(unchecked);
        modbusCheckBox1.setSelectedIcon(checked);
        modbusCheckBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                modbusCheckBox1ItemStateChanged(evt);
            }
        });
        virtPanel.add(modbusCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 255, 400, -1));

        modbusDelayLabel1.setFont(new Font("Arial", 1, 13));
        modbusDelayLabel1.setForeground(new Color(88, 99, 105));
        virtPanel.add(modbusDelayLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 287, 225, -1));

        modbusDelayField1.setFont(new Font("Arial", 0, 13));
        modbusDelayField1.setForeground(new Color(88, 99, 105));
        modbusDelayField1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        modbusDelayField1.setUI(new ui.RoundFieldUI());
        virtPanel.add(modbusDelayField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 284, 60, 22));

        msLabel1.setFont(new Font("Arial", 1, 13));
        msLabel1.setForeground(new Color(88, 99, 105));
        virtPanel.add(msLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(368, 287, 60, -1));

        additionalPane.addTab(null, virtPanel);

        comPanel.setBackground(new Color(242, 245, 236));
        comPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        baudrateLabel2.setFont(new Font("Arial", 1, 13));
        baudrateLabel2.setForeground(new Color(88, 99, 105));
        comPanel.add(baudrateLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 23, 150, -1));

        baudrateBox2.setFont(new Font("Arial", 0, 13));
        baudrateBox2.setForeground(new Color(88, 99, 105));
        baudrateBox2.setModel(new DefaultComboBoxModel(baudrates));
        baudrateBox2.setSelectedItem("9600");
        baudrateBox2.setUI(ui.ColorArrowUI.createUI(baudrateBox2));
        baudrateBox2.setBorder(new RoundBorder());
        baudrateBox2.setRenderer(new ui.IndentedRenderer(false));
        comPanel.add(baudrateBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, 120, 22));

        databitsLabel2.setFont(new Font("Arial", 1, 13));
        databitsLabel2.setForeground(new Color(88, 99, 105));
        comPanel.add(databitsLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 58, 150, -1));

        modeHint.setFont(new Font("Arial", 0, 13));
        modeHint.setForeground(new Color(88, 99, 105));
        comPanel.add(modeHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 45, 400, 60));

        // modes in this order: parity[i] is the hint for item i.
        databitsBox2.setFont(new Font("Arial", 0, 13));
        databitsBox2.setForeground(new Color(88, 99, 105));
        databitsBox2.setModel(new DefaultComboBoxModel(modes));
        databitsBox2.setUI(ui.ColorArrowUI.createUI(databitsBox2));
        databitsBox2.setBorder(new RoundBorder());
        databitsBox2.setRenderer(new ui.IndentedRenderer(false));
        databitsBox2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                databitsBox2ActionPerformed(evt);
            }
        });
        databitsBox2.setSelectedItem("8-N-1");
        comPanel.add(databitsBox2, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 55, 120, 22));

        flowLabel.setFont(new Font("Arial", 1, 13));
        flowLabel.setForeground(new Color(88, 99, 105));
        comPanel.add(flowLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 128, 150, -1));

        flowBox.setFont(new Font("Arial", 0, 13));
        flowBox.setForeground(new Color(88, 99, 105));
        flowBox.setModel(new DefaultComboBoxModel(flow));
        flowBox.setUI(ui.ColorArrowUI.createUI(flowBox));
        flowBox.setBorder(new RoundBorder());
        flowBox.setRenderer(new ui.IndentedRenderer(false));
        comPanel.add(flowBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 125, 200, 22));

        comPane.setContentType("text/html");
        comPane.setEditable(false);
        comPane.setBackground(new Color(230, 230, 230));
        comPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(154, 154, 154)), BorderFactory.createEmptyBorder(3, 5, 3, 5)));
        comPanel.add(comPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 170, 600, 110));

        additionalPane.addTab(null, comPanel);

        otapPanel.setBackground(new Color(242, 245, 236));
        otapPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        otapLabel.setFont(new Font("Arial", 1, 13));
        otapLabel.setForeground(new Color(88, 99, 105));
        otapPanel.add(otapLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 23, 150, -1));

        otapField.setFont(new Font("Arial", 0, 13));
        otapField.setForeground(new Color(88, 99, 105));
        otapField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        otapField.setUI(new ui.RoundFieldUI());
        otapPanel.add(otapField, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 20, 300, 22));

        otapPane.setContentType("text/html");
        otapPane.setEditable(false);
        otapPane.setBackground(new Color(230, 230, 230));
        otapPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(154, 154, 154)), BorderFactory.createEmptyBorder(3, 5, 3, 5)));
        otapPanel.add(otapPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 65, 600, 110));

        additionalPane.addTab(null, otapPanel);

        additionalTab.add(additionalPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1000, 495));

        configPane.addTab(null, additionalTab);

        tc65Panel.add(configPane);
        configPane.setBounds(46, 90, 1000, 525);

        radiofidLabel3.setIcon(new ImageIcon("pic/logo.png"));
        radiofidLabel3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        radiofidLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                radiofidLabel3MouseClicked(evt);
            }
        });
        tc65Panel.add(radiofidLabel3);
        radiofidLabel3.setBounds(10, 623, 32, 32);

        irzLabel3.setIcon(new ImageIcon("pic/fileIcon.png"));
        irzLabel3.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        irzLabel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                irzLabel3MouseClicked(evt);
            }
        });
        tc65Panel.add(irzLabel3);
        irzLabel3.setBounds(1066, 623, 16, 16);

        // The state of a new configuration (as newConfFileButtonActionPerformed leaves it), reached
        // through the handlers of this tab only.
        serv1Radio.setSelected(true);
        alwaysRadio.setSelected(true);
        jRadioButton2.setSelected(true);
        serv1RadioActionPerformed(null);
        alwaysRadioActionPerformed(null);
        useR1BoxActionPerformed(null);
        useR1Box.setEnabled(false);
        jRadioButton2ActionPerformed(null);
        csdCheckBoxItemStateChanged(null);
        modbusCheckBoxItemStateChanged(null);
        changeServicePassBoxActionPerformed(null);
    }
}
