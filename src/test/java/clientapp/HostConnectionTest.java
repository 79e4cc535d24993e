package clientapp;

import static org.junit.Assert.*;

import gui.ChangeDialog;

import java.awt.event.ActionEvent;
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

import reports.CommandReportEntry;
import reports.RemoteReportEntry;
import stubs.ChannelServer;

/** The server jobs through HostConnection's worker and the stand-in channel server on loopback. */
public class HostConnectionTest {

    static final String IMEI = "356000000000099";
    static ChannelServer server;
    static int port;
    static Connection db;

    @BeforeClass
    public static void start() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        server = new ChannelServer(port, "dispatcher", "dispatcher", "127.0.0.1:3306");
        server.start();
        db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/irzserver", "dispatcher", "dispatcher");
        sql("INSERT INTO devices (imei, description, password, tc65, type, ip, port, phone1) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                IMEI, "Test point", "pass99", false, true, "127.0.0.1", 7099, "+79001112299");
        SwingUtilities.invokeAndWait(() -> {
            MainWindow.mw = new MainWindow();
            MainWindow.mw.setVisible(true); // formWindowOpened starts the HostConnection and DBHelper workers
        });
        HostConnection.IP = InetAddress.getLoopbackAddress(); // as the settings tab does
        HostConnection.PORT = port;
        DBHelper.setDbParams(new String[]{"127.0.0.1", "3306", "dispatcher", "dispatcher"}, false);
        HostConnection.rememberLoginData("dispatcher", "dispatcher");
    }

    @AfterClass
    public static void stop() throws Exception {
        // park the worker so that later test classes keep their queued tasks
        queue().add(new HostConnection.LoginThread(null, null, false) {
            @Override
            public Boolean call() {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException e) {
                }
                return false;
            }
        });
        server.close();
        for (String t : new String[]{"devices", "devactions", "commands", "calls", "firm", "`set`", "sms"}) {
            sql("DELETE FROM " + t + " WHERE imei IN (?, ?, ?)", IMEI, "356000000000011", "+79001112233");
        }
        db.close();
        SwingUtilities.invokeAndWait(() -> MainWindow.mw.dispose());
    }

    @SuppressWarnings("unchecked")
    static BlockingQueue<Callable> queue() throws Exception {
        Field f = HostConnection.class.getDeclaredField("tasks");
        f.setAccessible(true);
        return (BlockingQueue<Callable>) f.get(null);
    }

    static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    static void sql(String q, Object... v) throws Exception {
        try (PreparedStatement st = db.prepareStatement(q)) {
            for (int i = 0; i < v.length; i++) {
                st.setObject(i + 1, v[i]);
            }
            st.execute();
        }
    }

    static void await(BooleanSupplier c) throws InterruptedException {
        while (!c.getAsBoolean()) {
            Thread.sleep(50);
        }
    }

    static void login(String pass, int result) throws InterruptedException {
        HostConnection.login("dispatcher", pass, false);
        await(() -> HostConnection.loginResult == result);
    }

    static void loggedIn() throws InterruptedException {
        if (!HostConnection.isConnected()) {
            login("dispatcher", HostConnection.OK);
        }
    }

    /** Polls NEW, as CheckNewPassThread does, until the report-ready notice has opened the report. */
    static void awaitReport(javax.swing.JDialog report) throws Exception {
        await(() -> {
            HostConnection.checkNewDevices();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
            return report.isVisible();
        });
        SwingUtilities.invokeAndWait(() -> report.setVisible(false));
    }

    static int remoteResult() {
        for (Object o : ((RemoteReportTableModel) MainWindow.remoteReportTable.getModel()).getData()) {
            RemoteReportEntry e = (RemoteReportEntry) o;
            if (e.IMEI.equals(IMEI)) {
                return e.result;
            }
        }
        return -1;
    }

    @Test(timeout = 30000)
    public void loginAcceptedRefusedAndAcceptedAgain() throws Exception {
        login("dispatcher", HostConnection.OK);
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
        await(() -> t.getModel().getRowCount() == 3);
        assertEquals("Cash point 11", t.getModel().getValueAt(0, 4));
        SwingUtilities.invokeAndWait(() -> {
            t.editCellAt(0, 2); // approve 356000000000011
            ((AbstractButton) t.getEditorComponent()).doClick();
        });
        await(() -> t.getModel().getRowCount() == 2);
        SwingUtilities.invokeAndWait(() -> {
            t.editCellAt(1, 3); // reject 356000000000013
            ((AbstractButton) t.getEditorComponent()).doClick();
        });
        await(() -> {
            HostConnection.checkNewDevices();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
            return t.getModel().getRowCount() == 1;
        });
        assertEquals("356000000000012", t.getModel().getValueAt(0, 0));
        try (PreparedStatement st = db.prepareStatement("SELECT password, ip, port FROM devices WHERE imei = ?")) {
            st.setString(1, "356000000000011");
            try (ResultSet rs = st.executeQuery()) {
                assertTrue(rs.next());
                assertEquals("pass11 127.0.0.1 7011", rs.getString(1) + " " + rs.getString(2) + " " + rs.getInt(3));
            }
        }
    }

    @Test(timeout = 30000)
    public void freeComPairsAndDeliverySettings() throws Exception {
        loggedIn();
        ChangeDialog.comPairs = null;
        HostConnection.getFreeComs();
        await(() -> ChangeDialog.comPairs != null);
        assertEquals(Arrays.asList("1 (2)", "3 (4)", "5 (6)"), Arrays.asList(ChangeDialog.comPairs));

        HostConnection.setDeliverySet(new LinkedList<>(Arrays.asList("+", "+79001112233", "08:30-20:00", "-", "60")));
        await(() -> MainWindow.delSetSavedLabel.isVisible());
        SwingUtilities.invokeAndWait(() -> MainWindow.clearDelSet());
        JTextField phones = (JTextField) field(MainWindow.class, "delPhoneField");
        HostConnection.getDeliverySet();
        await(() -> phones.getText().equals("+79001112233"));
        assertEquals("60", ((JTextField) field(MainWindow.class, "afterField")).getText());
        assertEquals("08", ((JTextField) field(MainWindow.class, "delTillHField")).getText());
    }

    @Test(timeout = 60000)
    public void deviceJobsReachServerAndTheirReportsOpen() throws Exception {
        loggedIn();
        String[] imeis = {IMEI};
        String[] pass = {"pass99"};
        HostConnection.commandDevices(imeis, pass, new String[]{"AT+CSQ", "AT+BOGUS"}, false);
        awaitReport(MainWindow.mw.commandsReportDialog);
        ArrayList<String> answers = new ArrayList<>();
        for (CommandReportEntry e : ((CommandTableModel) ((gui.CommandsReportDialog) MainWindow.mw.commandsReportDialog).commandsTable.getModel()).data) {
            answers.add(e.imei + " " + e.command + " " + e.answer);
        }
        assertTrue(answers.toString(), answers.containsAll(Arrays.asList(IMEI + " AT+CSQ OK", IMEI + " AT+BOGUS ERROR")));

        HostConnection.callDevices(imeis);
        awaitReport(MainWindow.remoteDialog);
        assertEquals(RemoteReportEntry.CALLOK, remoteResult());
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
    public void rawSmsProgressCountsDownAndStops() throws Exception {
        loggedIn();
        HostConnection.smsDevices(new ArrayList<>(Arrays.asList("+79001112233", "+79004445566", "+79007778899")), "Hello", true);
        assertTrue((Boolean) field(CheckNewPassThread.class, "needProgressFlag"));
        HostConnection.getProgress();
        await(() -> MainWindow.smsProgrLabel.getText().equals(MainWindow.language[281].replace("...", "2")));
        HostConnection.getProgress();
        await(() -> MainWindow.smsProgrLabel.getText().equals(MainWindow.language[281].replace("...", "1")));
        HostConnection.getProgress();
        await(() -> MainWindow.smsProgrLabel.getText().equals(MainWindow.language[283]));
        assertFalse((Boolean) field(CheckNewPassThread.class, "needProgressFlag"));
    }

    @Test(timeout = 30000)
    public void serverGoneShowsNoConnectionAndNextTaskReconnects() throws Exception {
        loggedIn();
        server.close();
        HostConnection.checkNewDevices();
        await(() -> MainWindow.noIrzConnLabel.isVisible() && !HostConnection.isConnected());
        server = new ChannelServer(port, "dispatcher", "dispatcher", "127.0.0.1:3306");
        server.start();
        HostConnection.checkNewDevices();
        await(() -> !MainWindow.noIrzConnLabel.isVisible() && HostConnection.isConnected());
    }
}
