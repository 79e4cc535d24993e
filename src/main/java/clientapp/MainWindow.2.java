/*
 * Builds the client's main Swing window and keeps its shared state in static fields so other
 * classes can reach the device tables, combo box and polling controls. The constructor loads the
 * logos, the selected language, the connection settings, the language list, the SMS list and the
 * serial ports, then sets look-and-feel defaults before initComponents creates the widgets. A
 * listener on newDevsTable then fills column 6 of a row with an address or a COM pair when column
 * 5 changes. setPollingCommands, clearPolSet and clearSelPolSet later refill or reset the polling
 * list, checkbox and period field.
 */
package clientapp;

import channelserver.CommandEntry;
import channelserver.Device;

import gnu.io.CommPortIdentifier;
import gui.ChangeDialog;
import gui.ExtensionFileFilter;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;

public class MainWindow extends javax.swing.JFrame implements TableModelListener {

    /**
     * Connection target and response wait from the client settings; these keep their defaults when
     * no settings are returned.
     */
    public static InetAddress IP = null;
    public static Integer PORT = Integer.valueOf(3000);
    public static int seconds = 0;
    /**
     * Text table filled by setLanguage and read by fixed index, e.g. language[296] for the file
     * chooser's open button, so it must hold at least 297 entries.
     */
    public static String[] language = new String[324];
    public String[] langs = null;
    public static String selectedLang = null;
    String[] coms = null;
    private ImageIcon[] langpics = null;
    FileFilter tc65Filter;
    FileFilter atm2Filter;
    FileFilter firmFilter;
    public static BufferedImage logo;
    public static BufferedImage logo2;
    /**
     * Always gets two entries, logo then logo2, and an image that failed to load is added as null.
     */
    public static ArrayList<BufferedImage> logos = new ArrayList(2);
    public static ImageIcon left = new ImageIcon("pic\\left.png");
    public static ImageIcon right = new ImageIcon("pic\\right.png");
    private HashMap<String, String[]> atmSms;
    /**
     * Maps a polling command to its display text; it is filled only on the last line of the
     * constructor.
     */
    public static HashMap<String, String> pollingTrans;
    private static ArrayList<CommandEntry> pollingCommands;
    private static String[] selPolSet;
    private static int polPeriod = 0;
    private static ArrayList<String[]> polListModel;
    /**
     * Pinned width for each of the 18 device table columns, indexed by model column and used by
     * updColumnsDisp.
     */
    static int[] devHeaderWidth = new int[]{100, 214, 30, 122, 24, 23, 122, 39, 28, 29, 13, 89, 87, 68, 45, 40, 20, 40};
    public static javax.swing.JComboBox comBox;
    public static JTable devicesTable;
    public static JTable newDevsTable;
    private static javax.swing.JCheckBox pollingCheck;
    private javax.swing.JList pollingList;
    private static javax.swing.JTextField pollingPeriodField;

    public MainWindow() {
        try {
            // A missing image only prints a stack trace, so construction goes on with the field
            // left null.
            logo = ImageIO.read(new File("pic\\logo.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            logo2 = ImageIO.read(new File("pic\\fileIcon.png"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        logos.add(logo);
        logos.add(logo2);

        try {
            // Only the first line of the file is taken as the language name; any read error leaves
            // selectedLang null, which picks the default language below.
            String fileName = Writables.getAppDir() + "lang\\selected.ini";
            InputStream is = new FileInputStream(fileName);
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            selectedLang = br.readLine();
        } catch (IOException ex) {
        }

        try {
            // temp[0] is the host, temp[1] the port and temp[2] the response wait in seconds; only
            // UnknownHostException is caught, so a non-numeric port or wait throws out of the
            // constructor.
            String[] temp = ParseFiles.getClientSettings();
            if (temp != null) {
                IP = InetAddress.getByName(temp[0]);
                PORT = Integer.valueOf(Integer.parseInt(temp[1]));
                seconds = Integer.parseInt(temp[2]);
                HostConnection.setResponseWait(seconds);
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
        // from pic\<name>.png. The selected language is moved to the front: with files en.ini,
        // ru.ini and selected.ini and "ru" selected, "en" is added first, then at i=1 it is moved
        // to the end and "ru" takes index 0, giving [ru, en].
        for (int i = 0; i < langstemp.length; i++) {
            if (!langstemp[i].contains("selected")) {
                if ((langstemp[i].split(".ini")[0].equals(selectedLang)) && (i != 0)) {
                    tempLangs.add((String) tempLangs.get(0));
                    tempLangpics.add((ImageIcon) tempLangpics.get(0));
                    tempLangs.set(0, langstemp[i].split(".ini")[0]);
                    tempLangpics.set(0, new ImageIcon("pic\\" + (String) tempLangs.get(0) + ".png"));
                } else {
                    tempLangs.add(langstemp[i].split(".ini")[0]);
                    tempLangpics.add(new ImageIcon("pic\\" + (String) tempLangs.get(tempLangs.size() - 1) + ".png"));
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
            // In gnu.io, port type 1 is the serial port type, so only serial ports are offered.
            if (portIdentifier.getPortType() == 1) {
                comPorts.add(portIdentifier.getName());
            }
        }
        // Slot 0 is a blank entry so the combo box can show no port; finding COM1 and COM3 gives
        // [" ", "COM1", "COM3"].
        this.coms = new String[comPorts.size() + 1];
        this.coms[0] = " ";
        for (int i = 1; i < this.coms.length; i++) {
            this.coms[i] = ((String) comPorts.get(i - 1));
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
                    if (((Boolean) newDevsTable.getModel().getValueAt(row, column)).booleanValue()) {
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
                CommandEntry ce = (CommandEntry) pollingCommands.get(i);
                if (ce.auto_allowed) {
                    // Falls back to the raw command text when no translation exists.
                    tr = (String) pollingTrans.get(ce.command);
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
                return ((String[]) this.strings.get(i))[1];
            }
        });
        pollingCheck.setSelected(per > 0);
        // Called with a null event so the checkbox handler runs as though the box had been
        // clicked.
        pollingCheckActionPerformed(null);
        if (per > 0) {
            pollingPeriodField.setText("" + per);

            pollingList.clearSelection();
            // Selection indices are taken from positions in pollingCommands.
            for (int i = 0; i < MainWindow.pollingCommands.size(); i++) {
                if (((CommandEntry) MainWindow.pollingCommands.get(i)).auto_selected) {
                    pollingList.addSelectionInterval(i, i);
                }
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
                return ((String[]) this.strings.get(i))[1];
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
}
