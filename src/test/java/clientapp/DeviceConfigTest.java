/*
 * Drives the configuration features of MainWindow against a ModemStub thread that answers on one
 * end of a socat pseudo-terminal pair while the window's port is set to the other end. start saves
 * the serv and oper folders, creates the pair, writes two operators and client settings and shows
 * the window; stop kills socat, restores or deletes those files, disposes the window and deletes
 * the rows the tests register. Before each test the window's messages become t0, t1, … so errors
 * are checked by index, and the port is selected; after each test the modem thread is ended. Each
 * test starts a modem with its own IMEI and checks its answers, the window fields and the
 * database.
 */
package clientapp;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ModemStub;

/**
 * The configuration jobs through the window and the modem stand-in on a socat pseudo-terminal
 * (needs socat, a display and the irzserver database).
 */
public class DeviceConfigTest {

    static final String OPER = "h8test", LONG = "h8long", R = "353000000000081", S = "353000000000082", I = "353000000000083";
    static Path dir;
    static String port;
    static Process socat;
    static Connection db;
    /**
     * Keyed by File; files created under serv and oper during the run have no key, which is how
     * stop knows to delete them.
     */
    static final Map<File, byte[]> saved = new HashMap<>();
    /**
     * One modem per test, null when a test starts none; stopModem ends it.
     */
    ModemStub modem;

    @BeforeClass
    public static void start() throws Exception {
        for (String d : new String[]{"serv", "oper"}) {
            File[] fs = new File(d).listFiles();
            // listFiles gives null for a missing folder, which the loop condition allows for.
            for (int i = 0; fs != null && i < fs.length; i++) {
                saved.put(fs[i], Files.readAllBytes(fs[i].toPath()));
            }
        }
        db = DriverManager.getConnection("jdbc:mysql://127.0.0.1:3306/irzserver", "dispatcher", "dispatcher");
        dir = Files.createTempDirectory("modem");
        // socat joins two raw pseudo-terminals with echo off; the window uses end A and the modem
        // end B, and bytes written to one are read at the other.
        socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + dir + "/A", "pty,raw,echo=0,link=" + dir + "/B").start();
        // Both links must exist before A's real path can be resolved below.
        assertTrue(waitFor(() -> new File(dir + "/A").exists() && new File(dir + "/B").exists()));
        // the real /dev/pts/N path, whose lock file no other run shares
        port = dir.resolve("A").toRealPath().toString();
        System.setProperty("gnu.io.rxtx.SerialPorts", port); // read by the port list of the window
        ParseFiles.rememberOperator(OPER, "*100#", "internet", "", "");
        String v = "m2m0telemetry0".repeat(11); // a long APN, login and password
        // LONG carries a 154-character value (14 characters repeated 11 times) as APN, login and
        // password.
        ParseFiles.rememberOperator(LONG, "*101#", v, v, v);
        ParseFiles.rememberClientSettings("127.0.0.1", "5009", "5"); // no server here, but never the default address
        SwingUtilities.invokeAndWait(() -> {
            MainWindow.mw = new MainWindow();
            MainWindow.mw.setVisible(true); // formWindowOpened starts the DBHelper worker
        });
        DBHelper.setDbParams(new String[]{"127.0.0.1", "3306", "dispatcher", "dispatcher"}, false);
    }

    @AfterClass
    public static void stop() throws Exception {
        if (socat == null) return; // no database: nothing started
        // socat ends first; the loop then deletes whatever is left in dir.
        socat.destroy();
        for (File f : dir.toFile().listFiles()) {
            f.delete();
        }
        dir.toFile().delete();
        // Files the run created are deleted first, then every saved file is written back, so
        // edited files get their old contents.
        for (String d : new String[]{"serv", "oper"}) {
            for (File f : new File(d).listFiles()) {
                if (!saved.containsKey(f)) f.delete();
            }
        }
        for (Map.Entry<File, byte[]> e : saved.entrySet()) {
            Files.write(e.getKey().toPath(), e.getValue());
        }
        if (MainWindow.mw != null) SwingUtilities.invokeAndWait(() -> MainWindow.mw.dispose());
        // The table names are fixed literals joined into the SQL; the three IMEIs are bound.
        for (String table : new String[]{"devices", "devactions"}) {
            try (PreparedStatement st = db.prepareStatement("DELETE FROM " + table + " WHERE imei IN (?, ?, ?)")) {
                st.setString(1, R);
                st.setString(2, S);
                st.setString(3, I);
                st.executeUpdate();
            }
        }
        db.close();
    }

    @Before
    public void portAndTexts() throws Exception {
        // language is static and shared with the window, so every later message changes; "t8" in a
        // test means language[8].
        for (int i = 0; i < MainWindow.language.length; i++) {
            MainWindow.language[i] = "t" + i; // messages told apart whatever language is installed
        }
        // The port is selected before each test, since readsConfigurationIntoForm selects and
        // removes another item.
        SwingUtilities.invokeAndWait(() -> MainWindow.comBox.setSelectedItem(port));
    }

    @After
    public void stopModem() throws Exception {
        if (modem != null) {
            // join waits until the modem thread has ended, so the next test's modem does not meet
            // it on end B.
            modem.interrupt();
            modem.join();
        }
    }

    void modem(String imei) throws Exception {
        // Each modem answers on end B with the IMEI given.
        modem = new ModemStub(dir + "/B", imei, null);
        modem.start();
    }

    /** Waits up to 20 s for the condition. */
    static boolean waitFor(BooleanSupplier c) throws InterruptedException {
        // 400 tries of 50 ms make the 20 s; the result is one more check after the loop, so a
        // timeout gives false rather than a failure.
        for (int i = 0; i < 400 && !c.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return c.getAsBoolean();
    }

    /** A private field of the window (or a static one). */
    static Object f(String name) {
        try {
            // Only fields declared in MainWindow itself; for a static field get ignores the
            // MainWindow.mw receiver.
            Field f = MainWindow.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(MainWindow.mw);
        } catch (ReflectiveOperationException e) {
            // Unchecked, so f can run inside the event-thread lambdas.
            throw new RuntimeException(e);
        }
    }

    static void text(String field, String value) throws Exception {
        // Sets the text on the event thread and waits until it is set.
        SwingUtilities.invokeAndWait(() -> ((JTextField) f(field)).setText(value));
    }

    /** A valid form: one server in always mode, an operator and an OTAP number. */
    static void fillForm() throws Exception {
        // newConfFileButton is clicked first, so the form starts from the window's new-file state
        // before the fields are set.
        SwingUtilities.invokeAndWait(() -> {
            ((AbstractButton) f("newConfFileButton")).doClick();
            ((JComboBox) f("operatorNameBox")).setSelectedItem(OPER);
            ((JTextField) f("genServIPField")).setText("127.0.0.1");
            ((JTextField) f("genServPortField")).setText("5009");
            ((JTextField) f("otapField")).setText("123");
        });
    }

    /** Clicks a button that starts a job behind the wait dialog and waits for the job to end. */
    static void job(String button) throws Exception {
        // Clearing errMessage first means an empty text afterwards says the job gave no error.
        SwingUtilities.invokeAndWait(() -> ((JLabel) f("errMessage")).setText(""));
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) f(button)).doClick());
        // The result is ignored: after 20 s the test goes on and the checks on error() decide.
        waitFor(() -> !((JDialog) f("waitDialog")).isVisible());
        // The error dialog is hidden whether it was shown or not, so it cannot stand in the way of
        // the next job.
        SwingUtilities.invokeAndWait(() -> MainWindow.errorDialog.setVisible(false));
    }

    static String error() {
        return ((JLabel) f("errMessage")).getText();
    }

    /** Clicks a file button and picks the file in its modal chooser. */
    static void choose(String button, String chooser, File file) throws Exception {
        // invokeLater because the chooser is modal and the click would not return until it closed.
        SwingUtilities.invokeLater(() -> ((AbstractButton) f(button)).doClick());
        JFileChooser fc = (JFileChooser) f(chooser);
        assertTrue(waitFor(fc::isShowing));
        SwingUtilities.invokeAndWait(() -> {
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
        // Lets the event thread finish what follows the approval before the caller checks results.
        SwingUtilities.invokeAndWait(() -> { });
    }

    static boolean registered(String imei) throws Exception {
        // True once devices holds exactly one row for the IMEI, polled for up to 20 s.
        return waitFor(() -> {
            try (PreparedStatement st = db.prepareStatement("SELECT COUNT(*) FROM devices WHERE imei = ?")) {
                st.setString(1, imei);
                try (ResultSet rs = st.executeQuery()) {
                    return rs.next() && rs.getInt(1) == 1;
                }
            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Walks the load errors in order, no device, no configuration on it and a wrong service
     * password, then a good load, and ends by reading the device with a port selected that no
     * longer exists.
     */
    @Test
    public void readsConfigurationIntoForm() throws Exception {
        job("loadDevConfButton");
        assertEquals("<html>t8</html>", error()); // no device answers
        modem(R);
        job("loadDevConfButton");
        assertEquals("<html>t322</html>", error()); // no file yet
        fillForm();
        // The method is private; index 0 of its result is the configuration string, written
        // straight to the device with an empty password.
        Method m = MainWindow.class.getDeclaredMethod("validateConfigAndFormString");
        m.setAccessible(true);
        // Writing directly, not through the window, puts a configuration on the device for the
        // password checks below.
        assertTrue(DeviceConfig.setConfiguration("", ((String[]) m.invoke(MainWindow.mw))[0]));
        text("servicePassField", "0000");
        job("loadDevConfButton");
        assertEquals("<html>t185</html>", error()); // wrong password
        text("servicePassField", "");
        job("loadDevConfButton");
        // Waits for the form updates the load leaves on the event thread.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("", error());
        assertEquals(R, MainWindow.imeiField.getText());
        assertEquals("123", ((JTextField) f("otapField")).getText());
        assertEquals(OPER, ((JComboBox) f("operatorNameBox")).getSelectedItem());
        SwingUtilities.invokeAndWait(() -> {
            MainWindow.comBox.addItem("/dev/gone"); // a port listed before its device was unplugged
            MainWindow.comBox.setSelectedItem("/dev/gone");
        });
        assertEquals("123", DeviceConfig.getConfiguration("").get("otap")); // found by the scan
        SwingUtilities.invokeAndWait(() -> MainWindow.comBox.removeItem("/dev/gone"));
    }

    /**
     * Saves the filled form with a new service password and checks the IMEI field, the devices
     * table, the database row and that the device now answers to that password.
     */
    @Test
    public void savesFormToDeviceAndRegistersIt() throws Exception {
        modem(S);
        fillForm();
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) f("changeServicePassBox")).doClick());
        text("newServicePassField", "4321");
        job("saveButton");
        assertEquals(S, MainWindow.imeiField.getText());
        assertNotNull(((DeviceTableModel) MainWindow.devicesTable.getModel()).getDevice(S));
        assertTrue(registered(S));
        // Reading back needs the new password 4321, which shows the change reached the device.
        assertEquals("123", DeviceConfig.getConfiguration("4321").get("otap"));
    }

    @Test
    public void instantConfigurationConfiguresAndRegistersDevice() throws Exception {
        modem(I);
        fillForm();
        // invokeLater lets the test go on polling the database while the instant job waits for and
        // configures the device.
        SwingUtilities.invokeLater(() -> ((AbstractButton) f("instantConfButton")).doClick());
        assertTrue(registered(I));
        Method m = MainWindow.class.getDeclaredMethod("validateConfigAndFormString");
        m.setAccessible(true);
        try (PreparedStatement st = db.prepareStatement("SELECT timetable, tc65 FROM devices WHERE imei = ?")) {
            st.setString(1, I);
            try (ResultSet rs = st.executeQuery()) {
                assertTrue(rs.next());
                assertEquals(((String[]) m.invoke(MainWindow.mw))[1], rs.getString(1)); // the form's schedule
                assertTrue(rs.getBoolean(2)); // a TC65 configuration, as "Write to device" registers it
            }
        }
        // stopInstant ends the instant job; joining the instConf thread makes sure it has stopped
        // before the port is read directly.
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) f("stopInstant")).doClick());
        ((Thread) f("instConf")).join();
        assertEquals("123", DeviceConfig.getConfiguration("").get("otap"));
    }

    /**
     * Saves the form, with the long operator and four phone numbers, into the non-Latin folder,
     * reopens it after a new-file reset, then starts a second window from main with the file as
     * its argument.
     */
    @Test
    public void configurationFileSavedOpenedAndNamedAtStart() throws Exception {
        File file = new File(Files.createDirectories(dir.resolve("настройки")).toFile(), "test.tc65"); // a non-Latin folder
        fillForm();
        SwingUtilities.invokeAndWait(() -> {
            ((JComboBox) f("operatorNameBox")).setSelectedItem(LONG);
            for (int i = 1; i <= 4; i++) {
                ((JTextField) f("phoneField" + i)).setText("+7900123456" + i);
            }
            ((JTextField) f("serverPassField")).setText("h8pass1234");
        });
        Method m = MainWindow.class.getDeclaredMethod("validateConfigAndFormString");
        m.setAccessible(true);
        // The form string before saving is what the reopened file must give back exactly.
        String formed = ((String[]) m.invoke(MainWindow.mw))[0];
        choose("saveConfFileButton", "saveConfFCh", file);
        assertTrue(file.length() > 1000);
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) f("newConfFileButton")).doClick());
        choose("openConfFileButton", "openConfFCh", file);
        assertEquals("123", ((JTextField) f("otapField")).getText());
        assertEquals(formed, ((String[]) m.invoke(MainWindow.mw))[0]); // the whole file loaded

        // main puts a new window in MainWindow.mw, so the old one is kept here to be disposed
        // later.
        MainWindow first = MainWindow.mw;
        MainWindow.main(new String[]{file.getPath()});
        // The new window may show the license dialog first, accepted below; f reads licenseDialog
        // from the new MainWindow.mw.
        assertTrue(waitFor(() -> MainWindow.mw != first && (MainWindow.mw.isShowing() || ((JDialog) f("licenseDialog")).isShowing())));
        if (!MainWindow.mw.isShowing()) {
            SwingUtilities.invokeAndWait(() -> { // accepted as the user does
                ((AbstractButton) f("licenseBox")).doClick();
                ((AbstractButton) f("licenseOk")).doClick();
            });
            assertTrue(waitFor(MainWindow.mw::isShowing));
        }
        // Drains the event queue so the file given to main has been loaded before the checks.
        SwingUtilities.invokeAndWait(() -> { });
        // The first window is disposed on the event thread; stop disposes the new one.
        SwingUtilities.invokeAndWait(() -> first.dispose());
        assertEquals("test.tc65", ((JTextField) f("curFileLabel")).getText());
        assertEquals("123", ((JTextField) f("otapField")).getText());
        assertEquals(file.getAbsolutePath(), ParseFiles.getLastFile()); // the folder's name kept
    }
}
