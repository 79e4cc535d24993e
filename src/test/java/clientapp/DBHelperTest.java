/*
 * Drives DBHelper end to end: a ChannelServer on a free loopback port, a JDBC connection to
 * irzserver and a visible MainWindow are set up once, and each test then calls DBHelper or clicks
 * window controls and polls the database or the table models until the worker's results appear.
 * The server, connection, window and temporary folder are static and shared by all tests. cleanUp
 * runs before each test and once more in stop to delete rows for the two IMEIs A and B. Settings
 * files the run may write are saved in start and restored or deleted in stop. Private window
 * fields are reached by reflection through field, and export answers the file chooser so reports
 * land in the temporary folder.
 */
package clientapp;

import static org.junit.Assert.*;

import channelserver.Device;

import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import jxl.Workbook;
import org.jdesktop.swingx.JXDatePicker;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import reports.DevicesReportEntry;
import reports.RemoteReportEntry;
import stubs.ChannelServer;

/** The database jobs through the DBHelper worker, the irzserver database (.ci/run starts it) and the window. */
public class DBHelperTest {

    /**
     * Two IMEIs used only by these tests; every row they leave in the tables cleanUp lists is
     * deleted before each test and after the last one.
     */
    static final String A = "356000000000061", B = "356000000000062";
    /** When the rows that only the channel server writes were written: 03.02.2001 12:00. */
    static final long T = new GregorianCalendar(2001, 1, 3, 12, 0).getTimeInMillis();
    /**
     * Settings files the window or ParseFiles may write while the tests run; stop writes back the
     * saved bytes, or deletes a file that did not exist at start.
     */
    static final String[] FILES = {"serv/db.ini", "serv/lastuser.ini", "acc/dispatcher.ini", "sqlacc/dispatcher.ini"};
    /**
     * Keyed by the path string from FILES; only files present at start get an entry, which is how
     * stop tells a restore from a delete.
     */
    static final Map<String, byte[]> saved = new HashMap<>();
    /**
     * Created once in start and shared by every test, so the window and its workers stay up
     * between tests.
     */
    static ChannelServer server;
    static Connection db;
    static MainWindow w;
    static File dir;

    @BeforeClass
    public static void start() throws Exception {
        // The contents are read before the window is created, so they are the files as they were
        // before the run.
        for (String f : FILES) {
            if (new File(f).exists()) {
                saved.put(f, Files.readAllBytes(new File(f).toPath()));
            }
        }
        // Receives the exported report files; stop empties and deletes it.
        dir = Files.createTempDirectory("h6").toFile();
        int port;
        // Binding port 0 lets the system pick a free loopback port; the socket closes at once so
        // ChannelServer can bind the same number.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        // The server gets the same database account and address as the JDBC connection below.
        server = new ChannelServer(port, "dispatcher", "dispatcher", "127.0.0.1:3306");
        server.start();
        // The test's own connection, apart from DBHelper's, seeds rows and checks what the worker
        // wrote.
        db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/irzserver", "dispatcher", "dispatcher");
        DBHelper.setRefreshPeriod(Integer.MAX_VALUE); // the device list reloads when a test asks, not on its own
        HostConnection.IP = InetAddress.getLoopbackAddress(); // as the settings tab does
        HostConnection.PORT = port;
        // invokeAndWait blocks start until the window exists; both w and the static MainWindow.mw
        // point at it.
        SwingUtilities.invokeAndWait(() -> {
            w = MainWindow.mw = new MainWindow();
            w.setVisible(true); // formWindowOpened starts the HostConnection and DBHelper workers
        });
        MainWindow.seconds = 1000000; // the new-devices poll a login starts runs once in the tests
        ParseFiles.rememberDbParams("127.0.0.1", "3306");
        DBHelper.setDbParams(new String[]{"127.0.0.1", "3306", "dispatcher", "dispatcher"}, false);
    }

    @AfterClass
    public static void stop() throws Exception {
        // The server is closed before the tables are cleaned.
        server.close();
        // cleanUp is an instance method, so a throwaway instance runs it once more to drop rows
        // the last test left.
        new DBHelperTest().cleanUp();
        // Rows the polling test may leave in commands_list and serversettings are removed here by
        // command text and setting name, since cleanUp only deletes the id 0 command.
        sql("DELETE FROM commands_list WHERE command IN (?, ?, ?, ?, ?)", "AT+CSQ", "AT+COPS?", "AT+CCLK?", "ATI", "AT+CFUN=1,1");
        sql("DELETE FROM serversettings WHERE setting = ?", "polling period");
        db.close();
        // Puts the device-list refresh period back from the Integer.MAX_VALUE set in start.
        DBHelper.setRefreshPeriod(5000);
        for (String f : FILES) {
            if (saved.containsKey(f)) {
                Files.write(new File(f).toPath(), saved.get(f));
            } else {
                new File(f).delete();
            }
        }
        // The folder is emptied first because File.delete fails on a directory that still holds
        // files.
        for (File f : dir.listFiles()) {
            f.delete();
        }
        dir.delete();
        SwingUtilities.invokeAndWait(() -> w.dispose());
    }

    /**
     * Given a Class, reads that class's static field with a null receiver; otherwise reads the
     * instance field of the object's runtime class. getDeclaredField does not search superclasses,
     * so the field must be declared in that exact class.
     */
    static Object field(Object o, String name) {
        try {
            Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o instanceof Class ? null : o);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become unchecked so the helper can run inside the lambdas passed
            // to invokeAndWait.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Binds the values in order to placeholders 1..n with setObject, so the Java type picks the
     * SQL type, e.g. the long T for the date columns.
     */
    static void sql(String q, Object... v) throws Exception {
        try (PreparedStatement st = db.prepareStatement(q)) {
            for (int i = 0; i < v.length; i++) {
                st.setObject(i + 1, v[i]);
            }
            st.execute();
        }
    }

    /**
     * The table name is joined into the SQL text while the IMEI is bound, so callers pass the
     * fixed table names used in this class.
     */
    static int count(String table, String imei) {
        try (PreparedStatement st = db.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE imei = ?")) {
            st.setString(1, imei);
            try (ResultSet rs = st.executeQuery()) {
                // COUNT(*) always returns exactly one row, so the result of next() is not checked.
                rs.next();
                return rs.getInt(1);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void cleanUp() throws Exception {
        // Every table that can hold rows for A or B; set is quoted with backticks because SET is a
        // MySQL keyword.
        for (String t : new String[]{"devices", "devactions", "commands", "gprs", "calls", "firm", "`set`", "sms"}) {
            sql("DELETE FROM " + t + " WHERE imei IN (?, ?)", A, B);
        }
        // Id 0 is the command row that dbLoginRefusedThenPollingSetLoadedAtLogin inserts.
        sql("DELETE FROM commands_list WHERE id = ?", 0);
    }

    static void await(BooleanSupplier c) throws InterruptedException {
        // Checks before each 50 ms sleep, so a condition already true returns at once; after 30 s
        // the assertion fails with "timed out".
        for (long end = System.currentTimeMillis() + 30000; !c.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
        }
    }

    /**
     * Reads the model in model row order, so the result does not depend on how the table view is
     * sorted.
     */
    static List<Object> column(TableModel m, int col) {
        List<Object> l = new ArrayList<>();
        for (int i = 0; i < m.getRowCount(); i++) {
            l.add(m.getValueAt(i, col));
        }
        return l;
    }

    /**
     * Every device built here shares address, port 7061 and the other settings, so devices in the
     * tests differ only by IMEI and description.
     */
    static Device device(String imei, String description) {
        return new Device(imei, "127.0.0.1", description, 0, 7061, true, 0, true, "+79001112261", "", "", "", "pass61",
                false, false, null, false, 0, "232", "-", "", false, null);
    }

    /** Adds a device as the configuration save does and waits until the device list shows it. */
    static void listed(String imei, String description) throws Exception {
        // The row is awaited in the database before the refresh is asked for, so the refresh reads
        // it.
        DBHelper.registerDevice(device(imei, description), false);
        await(() -> count("devices", imei) == 1);
        DBHelper.startDeviceRefreshing();
        await(() -> column(MainWindow.devicesTable.getModel(), 0).contains(imei));
    }

    /** Sets the report dates, chooses the report and presses the button, as the user does. */
    static void report(String radio, String first, String second, String button, Date d) throws Exception {
        // One event-thread task sets both dates before the radio and the click, in the order a
        // user would.
        SwingUtilities.invokeAndWait(() -> {
            ((JXDatePicker) field(w, first)).setDate(d);
            ((JXDatePicker) field(w, second)).setDate(d);
            // A null radio serves report buttons with no report type to choose, such as the GPRS
            // report.
            if (radio != null) {
                ((AbstractButton) field(w, radio)).setSelected(true);
            }
            ((AbstractButton) field(w, button)).doClick();
        });
    }

    /** Waits until the worker has shown a report's dialog and closes it again. */
    static void shown(javax.swing.JDialog d) throws Exception {
        // The worker shows the dialog some time after the click, so it is polled; hiding it frees
        // the window for the next report.
        await(d::isVisible);
        SwingUtilities.invokeAndWait(() -> d.setVisible(false));
    }

    /** Presses an export control and answers its file chooser with a new file; returns the written file. */
    static File export(String control, String ext) throws Exception {
        // Named after the control and extension, so each control's export in a test writes its own
        // file.
        File f = new File(dir, control + ext);
        JFileChooser fc = (JFileChooser) field(w, "jFileChooser1");
        JComponent c = (JComponent) field(w, control);
        // invokeLater, not invokeAndWait: the click opens a modal chooser, and an invokeAndWait
        // would not return until the chooser closed.
        SwingUtilities.invokeLater(() -> {
            if (c instanceof AbstractButton) {
                ((AbstractButton) c).doClick();
            } else {
                // Controls that are not buttons act on a mouse release, so a release at (1,1) with
                // click count 1 is dispatched to them directly.
                c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
            }
        });
        // The chooser opens inside the pending invokeLater task, so its showing is polled.
        await(fc::isShowing);
        SwingUtilities.invokeAndWait(() -> {
            fc.setSelectedFile(f);
            fc.approveSelection();
        });
        // The empty task lets the event thread finish handling the approval before the file is
        // returned to be read.
        SwingUtilities.invokeAndWait(() -> { });
        return f;
    }

    /**
     * Looks only in the first sheet; findCell gives null when no cell text matches, and the
     * workbook is closed even if the lookup throws.
     */
    static boolean xlsHolds(File f, String text) throws Exception {
        Workbook wb = Workbook.getWorkbook(f);
        try {
            return wb.getSheet(0).findCell(text) != null;
        } finally {
            wb.close();
        }
    }

    /**
     * A plain substring search over the file read as UTF-8; it does not check that the XML is well
     * formed.
     */
    static boolean xmlHolds(File f, String text) throws Exception {
        return new String(Files.readAllBytes(f.toPath()), "UTF-8").contains(text);
    }

    /**
     * Covers both ways a device enters the list, the Excel list export, edit and delete, a failing
     * duplicate insert while the worker is held, the devices report with its Excel and XML
     * exports, and editing the address cell.
     */
    @Test
    public void devicesListedEditedDeletedJournalledAndExported() throws Exception {
        listed(A, "Pump 61");
        // B is approved with TC65 set, and its description holds an ampersand that the XML export
        // below must escape.
        DBHelper.deviceApproved(B, "pass62", "Gate 62 & 63", true, "127.0.0.1:7062", true, null); // the new-devices tab's approval
        await(() -> count("devices", B) == 1);
        DBHelper.startDeviceRefreshing();
        await(() -> column(MainWindow.devicesTable.getModel(), 0).contains(B));
        assertTrue(((DeviceTableModel) MainWindow.devicesTable.getModel()).getDevice(B).isTC65());
        File list = export("saveCurStateIc", ".xls");
        assertTrue(xlsHolds(list, A) && xlsHolds(list, B));

        DBHelper.editDevice(device(A, "Pump 61 moved"), false, false);
        DBHelper.removeDevices(new String[]{B});
        await(() -> count("devices", B) == 0);
        // Five journal rows for A and B by this point; the devices report below checks which
        // actions and descriptions they hold.
        assertEquals(5, count("devactions", A) + count("devactions", B));
        // The worker's private static job queue, read by reflection; the raw Callable type only
        // needs the queue to accept the lambda below.
        java.util.concurrent.BlockingQueue<java.util.concurrent.Callable> tasks = (java.util.concurrent.BlockingQueue<java.util.concurrent.Callable>) field(DBHelper.class, "tasks");
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        // The job blocks on the latch until hold.countDown, so every job queued after it waits
        // behind it.
        tasks.add(() -> { hold.await(); return null; }); // the worker busy a while
        DBHelper.registerDevice(device(A, "Pump 61"), false); // A is there already: the insert fails
        // The description is changed behind DBHelper, so only a fresh read of the table can show
        // it.
        sql("UPDATE devices SET description = ? WHERE imei = ?", "Pump 61 relisted", A);
        await(() -> tasks.stream().anyMatch(t -> t instanceof DBHelper.GetDevicesThread)); // the timer's refresh waits behind it
        // Releasing the latch lets the failed insert and then the queued refresh run; the list
        // must still hold A, with the description written by SQL.
        hold.countDown();
        await(() -> column(MainWindow.devicesTable.getModel(), 0).contains(A)
                && "Pump 61 relisted".equals(((DeviceTableModel) MainWindow.devicesTable.getModel()).getDevice(A).getDescription()));
        // Hides the error dialog the failed insert may have opened.
        SwingUtilities.invokeAndWait(() -> MainWindow.errorDialog.setVisible(false));

        Calendar today = Calendar.getInstance();
        // Midnight today for both date pickers; set with six arguments does not clear MILLISECOND,
        // so the milliseconds from getInstance stay.
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        report("newDevsRadio", "firstDateField", "secondDateField", "formReportButton", today.getTime());
        shown(MainWindow.devicesReportDialog);
        List<String> actions = new ArrayList<>();
        // Each report row is reduced to "IMEI action description" so the check below ignores row
        // order.
        for (DevicesReportEntry e : ((DevicesReportTableModel) MainWindow.devicesReportTable.getModel()).getData()) {
            actions.add(e.IMEI + " " + e.action + " " + e.description);
        }
        // containsAll, not equals, so rows of other devices from the same day do not fail the
        // check.
        assertTrue(actions.toString(), actions.containsAll(Arrays.asList(A + " 0 Pump 61", A + " 2 Pump 61", A + " 2 Pump 61 moved",
                B + " 0 Gate 62 & 63", B + " 1 Gate 62 & 63")));
        assertTrue(xlsHolds(export("excelDevicesReportButton", ".xls"), "Pump 61 moved"));
        // The parser throws on bad markup, so a parse proves the ampersand was escaped;
        // getTextContent joins all text nodes for the search.
        String xml = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(export("xmlDevicesReportButton", ".xml")).getDocumentElement().getTextContent(); // must be well formed
        assertTrue(xml.contains("Pump 61 moved") && xml.contains("Gate 62 & 63"));
        TableModel m = MainWindow.devicesTable.getModel(); // host:port put into the address cell
        // setValueAt runs on the event thread as a cell edit would; the row is A's model index.
        SwingUtilities.invokeAndWait(() -> m.setValueAt("127.0.0.1:7063", column(m, 0).indexOf(A), DeviceTableModel.locAddrColumn));
        assertEquals("127.0.0.1:7063", m.getValueAt(column(m, 0).indexOf(A), DeviceTableModel.locAddrColumn));
    }

    /**
     * Seeds one row per remote table at time T and checks each report type in turn, then the
     * commands report and its translated name, the column classes of empty models, and hiding two
     * rows of a new-devices model.
     */
    @Test
    public void remoteAndCommandsReportsShowTheirRows() throws Exception {
        String[] tables = {"calls", "firm", "`set`", "sms"};
        String[] radios = {"callsRadio", "firmRadio", "setRadio", "smsRadio"};
        for (int i = 0; i < tables.length; i++) {
            sql("INSERT INTO " + tables[i] + " (date, imei, description, result) VALUES (?, ?, ?, ?)", T, A, "Pump " + i, 0);
            report(radios[i], "firstDateField", "secondDateField", "formReportButton", new Date(T));
            shown(MainWindow.remoteDialog);
            // After cleanUp only the row just inserted matches A on that day, so the first entry
            // is it.
            RemoteReportEntry e = (RemoteReportEntry) ((RemoteReportTableModel) MainWindow.remoteReportTable.getModel()).getData().getFirst();
            // The expected string ends in i twice, in the description and as entryType, so calls,
            // firm, set and sms must give types 0, 1, 2 and 3 in that order.
            assertEquals(A + " Pump " + i + " " + i, e.IMEI + " " + e.description + " " + e.entryType);
        }
        // The exports hold the last report formed, the sms one, hence "Pump 3".
        assertTrue(xlsHolds(export("remote2excelButton", ".xls"), "Pump 3"));
        assertTrue(xmlHolds(export("remote2xmlButton", ".xml"), "Pump 3"));

        // The command row also uses T, so the same one-day range finds it.
        sql("INSERT INTO commands (imei, date, command, answer) VALUES (?, ?, ?, ?)", A, T, "AT+CSQ", "+CSQ: 17,0");
        report("commandsRadio", "firstDateField", "secondDateField", "formReportButton", new Date(T));
        shown(w.commandsReportDialog);
        // The commands dialog is reached through the window instance, unlike the static dialogs
        // above.
        TableModel m = ((gui.CommandsReportDialog) w.commandsReportDialog).commandsTable.getModel();
        // Columns 1, 2 and 4 hold IMEI, command and answer; column 3 holds the command's readable
        // name.
        assertEquals(Arrays.asList(A, "AT+CSQ", "+CSQ: 17,0"), Arrays.asList(m.getValueAt(0, 1), m.getValueAt(0, 2), m.getValueAt(0, 4)));
        assertEquals("Signal quality", m.getValueAt(0, 3)); // translated through polling/english.ini
        // Models built from empty lists must still give column classes: String for every column
        // except column 5 of NewDevsTableModel, which is Boolean.
        for (TableModel e : new TableModel[]{new CommandTableModel(new ArrayList<>()), new GPRSTableModel(new ArrayList<>()),
            new DevicesReportTableModel(new ArrayList<>()), new RemoteReportTableModel(new java.util.LinkedList(), 0), new NewDevsTableModel(new ArrayList<>())}) {
            for (int c = 0; c < e.getColumnCount(); c++) {
                assertEquals(c == 5 && e instanceof NewDevsTableModel ? Boolean.class : String.class, e.getColumnClass(c)); // an empty table's column classes
            }
        }
        ArrayList<Object[]> rows = new ArrayList<>();
        for (String imei : new String[]{"356000000000021", "356000000000022", "356000000000023"}) {
            // Each row carries only the IMEI, in column 0.
            rows.add(new Object[]{imei});
        }
        NewDevsTableModel n = new NewDevsTableModel(rows);
        SwingUtilities.invokeAndWait(() -> {
            n.hideRow(0); // approved
            n.hideRow(2); // and at once rejected
        });
        // The empty task waits for work the hides left on the event thread; only the middle IMEI
        // may remain, so index 2 still meant the third original row when it was hidden.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("1 356000000000022", n.getRowCount() + " " + n.getValueAt(0, 0));
    }

    /**
     * Lists A and B with one GPRS row each, opens A's GPRS report for the selected row, clicks B
     * while the dialog is open and checks that the report and both exports still show only A's
     * traffic.
     */
    @Test
    public void gprsReportOfTheSelectedDeviceAndItsExport() throws Exception {
        listed(A, "Pump 61");
        listed(B, "Gate 62");
        // signal is backquoted as a MySQL keyword; the two traffic values, 4242 for A and 777 for
        // B, show whose row the report holds.
        sql("INSERT INTO gprs (imei, `signal`, conndate, disdate, traffic, sim, balance, firmware, revision) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                A, 17, T, T + 60000, 4242, true, 99.5f, 3, 12);
        sql("INSERT INTO gprs (imei, `signal`, conndate, disdate, traffic, sim, balance, firmware, revision) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                B, 20, T, T + 60000, 777, true, 10f, 3, 12);
        SwingUtilities.invokeAndWait(() -> {
            JTable t = MainWindow.devicesTable;
            // convertRowIndexToView maps A's model index to its view row, which differs when the
            // table is sorted.
            int row = t.convertRowIndexToView(column(t.getModel(), 0).indexOf(A));
            t.setRowSelectionInterval(row, row);
        });
        // No radio here; the controls ending in 1 are the GPRS report's own dates and button.
        report(null, "firstDateField1", "secondDateField1", "formReportButton1", new Date(T));
        await(MainWindow.gprsReportDialog::isVisible);
        SwingUtilities.invokeAndWait(() -> { // the user clicks device B in the list while A's report is open
            JTable t = MainWindow.devicesTable;
            // The rectangle of B's cell in column 0; the events land one pixel inside it.
            java.awt.Rectangle r = t.getCellRect(t.convertRowIndexToView(column(t.getModel(), 0).indexOf(B)), 0, true);
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
                // Posted to the system queue rather than dispatched, so they are handled after
                // this task, as real input would be.
                java.awt.Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                        new MouseEvent(t, id, 0, MouseEvent.BUTTON1_DOWN_MASK, r.x + 1, r.y + 1, 1, false, MouseEvent.BUTTON1));
            }
        });
        // Only A's traffic, 4242, may be in column 6.
        assertEquals(Arrays.asList(4242), column(MainWindow.gprsTable.getModel(), 6));
        assertTrue(xlsHolds(export("gprsToExcelButton", ".xls"), "4242"));
        File xml = export("gprsToXmlButton", ".xml");
        assertTrue(xmlHolds(xml, "4242") && xmlHolds(xml, A));
        // The dialog is closed last, after the exports that read from it.
        shown(MainWindow.gprsReportDialog);
    }

    /**
     * Saves a polling set, logs in with a wrong and then the right database password, checks the
     * set and period loaded at login, then that a saved "polling off" comes back through
     * getPollingSet.
     */
    @Test
    public void dbLoginRefusedThenPollingSetLoadedAtLogin() throws Exception {
        // A command with id 0, neither auto-allowed nor polled, which cleanUp deletes before the
        // next test.
        sql("INSERT INTO commands_list (id, command, auto_allowed, polling) VALUES (?, ?, ?, ?)", 0, "AT+CFUN=0", false, false);
        DBHelper.updPollingSet(new int[]{3}, 15); // AT+CCLK? as the polling tab saves it
        // The label appears once the worker has saved the set.
        await(() -> w.pollingSavedLabel.isVisible());
        AbstractButton enter = (AbstractButton) field(w, "enterButton");
        JTextField[] fields = {(JTextField) field(w, "nameField"), (JTextField) field(w, "passField"),
            (JTextField) field(w, "sqlNameField"), (JTextField) field(w, "sqlPassField")};
        for (String pass : new String[]{"wrong", "dispatcher"}) {
            SwingUtilities.invokeAndWait(() -> {
                for (int i = 0; i < fields.length; i++) {
                    // The first three fields always get "dispatcher"; only the SQL password field,
                    // index 3, changes.
                    fields[i].setText(i < 3 ? "dispatcher" : pass);
                }
                enter.doClick();
            });
            // The button enabled again marks the end of a login try; the no-connection label must
            // be visible exactly when the password was wrong.
            await(() -> enter.isEnabled() && MainWindow.sqlNoConnLabel.isVisible() == pass.equals("wrong"));
        }
        JList<?> list = (JList<?>) field(w, "pollingList");
        JTextField period = (JTextField) field(w, "pollingPeriodField");
        await(() -> period.getText().equals("15") && !list.isSelectionEmpty()); // set on the worker thread
        // The list shows translated names; getOrDefault falls back to the raw command when
        // pollingTrans has no entry.
        assertEquals(Arrays.asList(MainWindow.pollingTrans.getOrDefault("AT+CCLK?", "AT+CCLK?")), list.getSelectedValuesList());

        AbstractButton polling = (AbstractButton) field(w, "pollingCheck");
        SwingUtilities.invokeAndWait(() -> {
            polling.doClick(); // polling off
            ((AbstractButton) field(w, "savePollingButton")).doClick();
            polling.setSelected(true); // as the window was before the next login
        });
        DBHelper.getPollingSet(); // what a login loads
        // getPollingSet works on the worker, so the checkbox is polled until it shows the saved
        // off state.
        await(() -> !polling.isSelected());
    }
}
