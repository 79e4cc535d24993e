/*
 * Drives HostConnection's server jobs end to end, against a ChannelServer on a free loopback port
 * and the local MySQL database named in the JDBC URL. start() picks the port, starts the server,
 * seeds one device row and points HostConnection at the server. It then opens the MainWindow whose
 * shown handler starts the workers. Each test calls HostConnection's static methods and polls
 * Swing components, static fields or database rows for the effect. The polling helpers have no
 * limit of their own, so each test's JUnit timeout is what ends a hang. The server, window, login
 * and reflected task queue are static and shared by all tests, which may run in any order.
 */
package clientapp;

import static org.junit.Assert.*;

import gui.ChangeDialog;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import reports.RemoteReportEntry;
import stubs.ChannelServer;

/** The server jobs through HostConnection's worker and the stand-in channel server on loopback. */
public class HostConnectionTest {

    /**
     * The device row seeded in start(); cleanUp removes it together with the other IMEIs and the
     * phone numbers the tests create.
     */
    static final String IMEI = "356000000000099";
    static ChannelServer server;
    static int port;
    static Connection db;
    /**
     * HostConnection's private job queue, read through reflection. Tests check whether it is empty
     * and can append their own Callable for the worker to run.
     */
    static BlockingQueue<Callable> tasks;

    @BeforeClass
    @SuppressWarnings("unchecked")
    public static void start() throws Exception {
        // Port 0 lets the system choose a free port; the socket is closed at once so the
        // ChannelServer can bind that number.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        server = new ChannelServer(port, "dispatcher", "dispatcher", "127.0.0.1:3306");
        server.start();
        db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/irzserver", "dispatcher", "dispatcher");
        // Cleaning before the insert keeps rows left by an interrupted earlier run from lingering
        // into this one.
        cleanUp();
        // The job tests later address this device with the password pass99 and SMS its phone
        // number, so these values must match theirs.
        sql("INSERT INTO devices (imei, description, password, tc65, type, ip, port, phone1) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                IMEI, "Test point", "pass99", false, true, "127.0.0.1", 7099, "+79001112299");
        // The target is set before the window is shown, because the shown handler starts the
        // worker that connects to it.
        HostConnection.IP = InetAddress.getLoopbackAddress(); // as the settings tab does
        HostConnection.PORT = port;
        SwingUtilities.invokeAndWait(() -> {
            MainWindow.mw = new MainWindow();
            MainWindow.mw.setVisible(true); // formWindowOpened starts the HostConnection and DBHelper workers
        });
        HostConnection.setResponseWait(2);
        // This unchecked cast is why the method suppresses unchecked warnings.
        tasks = (BlockingQueue<Callable>) field(HostConnection.class, "tasks");
        DBHelper.setDbParams(new String[]{"127.0.0.1", "3306", "dispatcher", "dispatcher"}, false);
        HostConnection.rememberLoginData("dispatcher", "dispatcher");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.close();
        cleanUp();
        // Removes the commands_list rows for these command strings, among them AT+CSQ, which the
        // job test sends.
        sql("DELETE FROM commands_list WHERE command IN (?, ?, ?, ?, ?)", "AT+CSQ", "AT+COPS?", "AT+CCLK?", "ATI", "AT+CFUN=1,1");
        db.close();
        SwingUtilities.invokeAndWait(() -> MainWindow.mw.dispose());
    }

    /**
     * f.get(null) reads a static field only. A missing name throws NoSuchFieldException out to the
     * test.
     */
    static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * Binds each value to placeholders 1..n in order through setObject. In start(), the eight
     * values of the INSERT land in the eight listed columns, and false and true go to tc65 and
     * type.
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
     * Checks every 50 ms with no upper bound; a condition that never holds is cut off only by the
     * test's timeout.
     */
    static void await(BooleanSupplier c) throws InterruptedException {
        while (!c.getAsBoolean()) {
            Thread.sleep(50);
        }
    }

    /**
     * Returns as soon as loginResult holds the wanted code, whether HostConnection.OK or
     * HostConnection.REJECTED.
     */
    static void login(String pass, int result) throws InterruptedException {
        HostConnection.login("dispatcher", pass, false);
        await(() -> HostConnection.loginResult == result);
    }

    /**
     * Logs in only when not connected, so a test reuses a connection an earlier test left open.
     */
    static void loggedIn() throws InterruptedException {
        if (!HostConnection.isConnected()) {
            HostConnection.login("dispatcher", "dispatcher", false);
            await(() -> HostConnection.isConnected());
        }
    }

    /**
     * Every table is cleared by its imei column, so phone numbers are listed beside the IMEIs; set
     * is back-quoted because SET is an SQL keyword.
     */
    static void cleanUp() throws Exception {
        for (String t : new String[]{"devices", "devactions", "commands", "calls", "firm", "`set`", "sms"}) {
            sql("DELETE FROM " + t + " WHERE imei IN (?, ?, ?, ?, ?)", IMEI, "356000000000011", "+79001112233", "+79004445566", "+79007778899");
        }
    }

    /** Polls NEW, as CheckNewPassThread does, until c holds. */
    static void poll(BooleanSupplier c) throws InterruptedException {
        await(() -> {
            // A new check is queued only when the queue is empty, so polling every 50 ms never
            // piles checks up behind slower jobs.
            if (tasks.isEmpty()) {
                HostConnection.checkNewDevices();
            }
            return c.getAsBoolean();
        });
    }

    /** Polls until the report-ready notice has opened the report. */
    static void awaitReport(javax.swing.JDialog report) throws Exception {
        poll(() -> report.isVisible());
        // Hiding the report lets the next awaitReport wait for it to be opened again instead of
        // finding it still visible.
        SwingUtilities.invokeAndWait(() -> report.setVisible(false));
    }

    /**
     * Returns the result of the last matching row; the ternary keeps the previous value for other
     * IMEIs, and -1 means no row matched.
     */
    static int remoteResult() {
        int r = -1;
        for (Object o : ((RemoteReportTableModel) MainWindow.remoteReportTable.getModel()).getData()) {
            RemoteReportEntry e = (RemoteReportEntry) o;
            r = e.IMEI.equals(IMEI) ? e.result : r;
        }
        return r;
    }

    @Test(timeout = 30000)
    public void loginAcceptedRefusedAndAcceptedAgain() throws Exception {
        login("dispatcher", HostConnection.OK);
        // A refused login must also drop the connection; the next correct login reconnects.
        login("wrong", HostConnection.REJECTED);
        assertFalse(HostConnection.isConnected());
        login("dispatcher", HostConnection.OK);
        assertTrue(HostConnection.isConnected());
    }

    @Test(timeout = 30000)
    public void newDevicesListedApprovedAndRejected() throws Exception {
        loggedIn();
        JTable t = MainWindow.newDevsTable;
        HostConnection.checkNewDevices();
        // The server is expected to offer three new devices, ordered with 356000000000011 first.
        await(() -> t.getModel().getRowCount() == 3);
        assertEquals("Cash point 11", t.getModel().getValueAt(0, 4));
        SwingUtilities.invokeAndWait(() -> {
            // editCellAt installs the column's button editor, and clicking that editor performs
            // the approval; both must run on the event thread.
            t.editCellAt(0, 2); // approve 356000000000011
            ((AbstractButton) t.getEditorComponent()).doClick();
        });
        await(() -> t.getModel().getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            // After row 0 is approved the rows shift up, so 356000000000013, once at index 2, is
            // now at index 1.
            t.editCellAt(1, 3); // reject 356000000000013
            ((AbstractButton) t.getEditorComponent()).doClick();
        });
        // poll keeps requesting the new-device list until the rejected row drops out, leaving only
        // 356000000000012.
        poll(() -> t.getModel().getRowCount() == 1);
        assertEquals("356000000000012", t.getModel().getValueAt(0, 0));
        try (PreparedStatement st = db.prepareStatement("SELECT password, ip, port, state, encapsulation FROM devices WHERE imei = ?")) {
            st.setString(1, "356000000000011");
            String row = "";
            // once the server hears of the approval: online, with the encapsulation that lets commands be sent
            for (; !row.endsWith(" 1 Modbus TCP"); Thread.sleep(50)) {
                try (ResultSet rs = st.executeQuery()) {
                    assertTrue(rs.next());
                    // Joins password, ip, port, state and encapsulation with spaces, so one string
                    // comparison checks all five columns.
                    row = rs.getString(1) + " " + rs.getString(2) + " " + rs.getInt(3) + " " + rs.getInt(4) + " " + rs.getString(5);
                }
            }
            assertEquals("pass11 127.0.0.1 7011 1 Modbus TCP", row);
        }
    }

    @Test(timeout = 30000)
    public void freeComPairsAndDeliverySettings() throws Exception {
        loggedIn();
        // Clearing the static array first makes the await below see only the fresh answer.
        ChangeDialog.comPairs = null;
        HostConnection.getFreeComs();
        await(() -> ChangeDialog.comPairs != null);
        assertEquals(Arrays.asList("1 (2)", "3 (4)", "5 (6)"), Arrays.asList(ChangeDialog.comPairs));

        // The five settings values travel in this order; the await after it watches for the saved
        // label to show.
        HostConnection.setDeliverySet(new LinkedList<>(Arrays.asList("+", "+79001112233", "08:30-20:00", "-", "60")));
        await(() -> MainWindow.delSetSavedLabel.isVisible());
        // Emptying the fields first proves that getDeliverySet refills them rather than leaving
        // old text.
        SwingUtilities.invokeAndWait(() -> MainWindow.clearDelSet());
        JTextField after = (JTextField) field(MainWindow.class, "afterField");
        HostConnection.getDeliverySet();
        await(() -> after.getText().equals("60")); // the last field filled
        assertEquals("+79001112233", ((JTextField) field(MainWindow.class, "delPhoneField")).getText());
        // The first hour of 08:30-20:00 ends up in delTillHField as "08".
        assertEquals("08", ((JTextField) field(MainWindow.class, "delTillHField")).getText());
    }

    @Test(timeout = 60000)
    public void deviceJobsReachServerAndTheirReportsOpen() throws Exception {
        loggedIn();
        String[] imeis = {IMEI};
        String[] pass = {"pass99"};
        // One known and one unknown command are sent, so the report must hold an OK row and an
        // ERROR row for the device.
        HostConnection.commandDevices(imeis, pass, new String[]{"AT+CSQ", "AT+BOGUS"}, false);
        awaitReport(MainWindow.mw.commandsReportDialog);
        ArrayList<String> answers = new ArrayList<>();
        javax.swing.table.TableModel m = ((gui.CommandsReportDialog) MainWindow.mw.commandsReportDialog).commandsTable.getModel();
        for (int i = 0; i < m.getRowCount(); i++) {
            // Columns 1, 2 and 4 of the commands table give IMEI, command and answer, joined to
            // match the expected strings.
            answers.add(m.getValueAt(i, 1) + " " + m.getValueAt(i, 2) + " " + m.getValueAt(i, 4));
        }
        // containsAll ignores row order and extra rows; the whole list is the failure message.
        assertTrue(answers.toString(), answers.containsAll(Arrays.asList(IMEI + " AT+CSQ OK", IMEI + " AT+BOGUS ERROR")));

        HostConnection.callDevices(imeis);
        // Each job opens remoteDialog again, and awaitReport hides it before the next job starts.
        awaitReport(MainWindow.remoteDialog);
        assertEquals(RemoteReportEntry.CALLOK, remoteResult());
        // The password "wrong" differs from the device's pass99, so the firmware job must end with
        // UPDPASSERROR.
        HostConnection.firmwareATM(imeis, new byte[]{1, 2, 3}, new String[]{"wrong"});
        awaitReport(MainWindow.remoteDialog);
        assertEquals(RemoteReportEntry.UPDPASSERROR, remoteResult());
        HostConnection.sendRemoteSettings(imeis, "a=b".getBytes(), false, pass);
        awaitReport(MainWindow.remoteDialog);
        assertEquals(RemoteReportEntry.SETTINGSOK, remoteResult());
        HostConnection.smsDevices(new ArrayList<>(Arrays.asList("+79001112299")), "1234 status", false);
        awaitReport(MainWindow.remoteDialog);
        assertEquals(RemoteReportEntry.SMSOK, remoteResult());
    }

    @Test(timeout = 30000)
    public void rightClickMenuOpensForTheRowCtrlClickedWithNothingSelected() throws Exception {
        loggedIn();
        ArrayList<channelserver.Device> list = new ArrayList<>();
        list.add(new channelserver.Device(IMEI, "127.0.0.1", "Test point", 0, 7099, true, 0, true, "+79001112299", "", "", "",
                "", false, false, null, false, 0, "-", "-", "", false, null));
        SwingUtilities.invokeAndWait(() -> ((DeviceTableModel) MainWindow.devicesTable.getModel()).setDataVector(list));
        SwingUtilities.invokeAndWait(() -> {
            MainWindow.devicesTable.clearSelection();
            // A Ctrl+right-click at x 5, y 2 falls in row 0, with a click count of 1 and no
            // popup-trigger flag set.
            MainWindow.devicesTable.dispatchEvent(new MouseEvent(MainWindow.devicesTable, MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, 5, 2, 1, false, MouseEvent.BUTTON3));
        });
        // Even with Ctrl held and nothing selected, the clicked row becomes the only selection
        // before the menu opens.
        assertArrayEquals(new int[]{0}, MainWindow.devicesTable.getSelectedRows());
        assertTrue(MainWindow.rPopUp.isVisible());
        SwingUtilities.invokeAndWait(() -> MainWindow.rPopUp.setVisible(false));
    }

    @Test(timeout = 30000)
    public void rawSmsProgressCountsDownAndStops() throws Exception {
        loggedIn();
        HostConnection.smsDevices(new ArrayList<>(Arrays.asList("+79001112233", "+79004445566", "+79007778899")), "Hello", true);
        // Read straight after the call, without waiting, so smsDevices must set the flag before it
        // returns.
        assertTrue((Boolean) field(CheckNewPassThread.class, "needProgressFlag"));
        HostConnection.getProgress();
        // Each getProgress reports one fewer of the three numbers: the label goes from 2 to 1 and
        // then to the finished text.
        await(() -> MainWindow.smsProgrLabel.getText().equals(MainWindow.language[281].replace("...", "2")));
        HostConnection.getProgress();
        await(() -> MainWindow.smsProgrLabel.getText().equals(MainWindow.language[281].replace("...", "1")));
        HostConnection.getProgress();
        await(() -> MainWindow.smsProgrLabel.getText().equals(MainWindow.language[283]));
        // The flag is cleared once the last number is done, so progress polling stops.
        assertFalse((Boolean) field(CheckNewPassThread.class, "needProgressFlag"));
        awaitReport(MainWindow.remoteDialog);
    }

    @Test(timeout = 30000)
    public void serverGoneShowsNoConnectionAndNextTaskReconnects() throws Exception {
        loggedIn();
        // With the server closed, the next job fails and must mark the connection as lost.
        server.close();
        HostConnection.checkNewDevices();
        await(() -> MainWindow.noIrzConnLabel.isVisible() && !HostConnection.isConnected());
        server = new ChannelServer(port, "dispatcher", "dispatcher", "127.0.0.1:3306");
        server.start();
        HostConnection.callDevices(new String[]{IMEI}); // met by the connection that is down
        // This extra job drives the worker to connect again to the server started on the same
        // port.
        HostConnection.checkNewDevices();
        await(() -> !MainWindow.noIrzConnLabel.isVisible() && HostConnection.isConnected());
        awaitReport(MainWindow.remoteDialog); // the call was made after the re-login
    }

    @Test(timeout = 30000)
    public void refusedAddressChangeIsNotSentAgainAndAgain() throws Exception {
        // Replaced by a server built with a different second string, and HostConnection is
        // disconnected so loggedIn logs in to this one.
        server.close();
        server = new ChannelServer(port, "dispatcher", "wrong", "127.0.0.1:3306"); // no database: it refuses the edit
        server.start();
        HostConnection.disconnect();
        loggedIn();
        // Fields are separated by ~ and each is a key=value pair; the two devices differ only in
        // port, 7012 against 7011.
        String dev = "imei=356000000000011~type=1~ip=127.0.0.1~port=";
        HostConnection.editDevice(new channelserver.Device((dev + 7012).split("~")), new channelserver.Device((dev + 7011).split("~")));
        javax.swing.JLabel error = (javax.swing.JLabel) field(MainWindow.class, "errMessage");
        await(() -> error.getText().contains(MainWindow.language[317]));
        Boolean[] again = {null};
        // The Callable runs on the worker after the refusal and records whether any EditDevice job
        // still sits in the queue.
        tasks.add(() -> again[0] = tasks.stream().anyMatch(t -> t instanceof HostConnection.EditDevice));
        await(() -> again[0] != null);
        assertFalse(again[0]);
        // Puts back the normal server and drops the connection, so later tests log in to it
        // afresh.
        server.close();
        server = new ChannelServer(port, "dispatcher", "dispatcher", "127.0.0.1:3306");
        server.start();
        HostConnection.disconnect();
    }
}
