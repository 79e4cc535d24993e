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
package clientapp;

import gui.ButtonColumn;
import gui.DescriptionCellEditor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import ui.CheckboxRenderer;
import ui.DefaultTableHeaderCellRenderer;
import ui.VertHeaderRenderer;

/**
 * Основное окно приложения
 * @see JFrame
 */
public class MainWindow extends JFrame implements TableModelListener {
/**
 * The single window instance, assigned in main before anything else reads it.
 */
static MainWindow mw;
/**
 * Языковая таблица
 */
public static String[] language=new String[324];
/**
 * Текущий язык
 */
public static String selectedLang=null;
/**
 * Display strings built by setLanguage from language entries; they stay null until a language file
 * has been read.
 */
String[] flow=null, parity=null;

/**
 * When either this button or callRadio is selected, getTimes returns null instead of a list of
 * time windows.
 */
private JRadioButton alwaysRadio;
private JRadioButton callRadio;

    /**
     * validAddParams reads the text of this box's selected item and indexes it up to position 4.
     */
    private JComboBox databitsBox2;
/**
 * Таблица устройств.
 * @see JTable
 */
public static JTable devicesTable;
/**
 * Таблица отчёта по устройствам.
 * @see JTable
 */
public static JTable devicesReportTable;
    /**
     * The from/to hour and minute fields numbered 1 to 4 form up to four time windows, collected
     * in order by getTimes.
     */
    private JTextField fromHourField1;
    private JTextField fromHourField2;
    private JTextField fromHourField3;
    private JTextField fromHourField4;
    private JTextField fromMinuteField1;
    private JTextField fromMinuteField2;
    private JTextField fromMinuteField3;
    private JTextField fromMinuteField4;
    /**
     * Checked by validGenServer, which passes false as the second argument to the IP and port
     * checks.
     */
    private JTextField genServIPField;
    private JTextField genServPortField;
public static JTable gprsTable;
    /**
     * ipField and portField are validated only while jRadioButton2 is selected.
     */
    private JTextField ipField;
private JRadioButton jRadioButton2;
    /**
 * Содержит главные закладки основного окна
 * @see JTabbedPane
 */
public static JTabbedPane jTabbedPane1;
    /**
     * While this box is ticked, validAddParams rejects an empty Modbus delay.
     */
    private JCheckBox modbusCheckBox;
    private JTextField modbusDelayField;
/**
 * Таблица новых устройств
 * @see JTable
 */
public static JTable newDevsTable;
    /**
     * Index 0 of this box counts as no choice and fails validGenParams.
     */
    private JComboBox operatorNameBox;
    private JTextField otapField;
private JTextField pinField3;
    private JTextField portField;
/**
 * Таблица удалённого отчёта
 * @see JTable
 */
public static JTable remoteReportTable;
    /**
     * These buttons set how many time windows getTimes collects; the checks run in order 1 to 4,
     * so the first selected one wins.
     */
    private JRadioButton serv1Radio;
    private JRadioButton serv2Radio;
    private JRadioButton serv3Radio;
    private JRadioButton serv4Radio;
/**
 * Пароль сервера
 */
public static JTextField serverPassField;
    private JTextField toHourField1;
    private JTextField toHourField2;
    private JTextField toHourField3;
    private JTextField toHourField4;
    private JTextField toMinuteField1;
    private JTextField toMinuteField2;
    private JTextField toMinuteField3;
    private JTextField toMinuteField4;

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
                try {
                    // Turns the argument back into its ISO-8859-1 bytes and decodes them with the
                    // platform charset. Characters outside Latin-1 have already turned into '?' at
                    // the getBytes step.
                    args[0] = new String(args[0].getBytes("ISO-8859-1"), Charset.defaultCharset());
                    mw.loadConfFromFile(args[0]);
                    // Tab 2 is selected only after the file has loaded.
                    jTabbedPane1.setSelectedIndex(2);
                } catch (UnsupportedEncodingException e) {}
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

        mode.substring(0, 1);
        mode.substring(4, 5);
        // Takes the code of the character at index 3 of the mode text: 78 maps to 0, 69 maps to 1,
        // and any other code maps to 2.
        int par = (int)mode.charAt(3);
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
            // The path is relative to the working directory and uses a backslash separator, as in
            // lang\english.ini.
            String fileName = "lang\\" + lang + ".ini";
            is = new FileInputStream(fileName);
            isr = new InputStreamReader(is, "UTF-8");

            br = new BufferedReader(isr);
            // Reads exactly language.length lines. Each line is trimmed and split at its first
            // space, and only the part after that space is kept; a line with no space throws
            // ArrayIndexOutOfBoundsException. Example: "12 Save file" becomes "Save file".
            for (int i = 0; i < language.length; i++) {
                String s = br.readLine();
                if (s == null) {
                    language[i] = "";
                } else {
                    s = s.trim();
                    language[i] = s.split(" ", 2)[1];
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            // A failed open or read falls back to English; the fallback call does all the
            // remaining work, so this call returns at once.
            setLanguage("english");
            return;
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
        br.close();
        isr.close();
        is.close();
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

}
