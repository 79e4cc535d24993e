/*
 * Exercises MainWindow features that work from local files alone: operator profiles and
 * configuration files, server settings, column choice, search, the collapsible report area,
 * language switching and the footer link. start() snapshots each listed file that exists, and
 * stop() writes them back and deletes the rest, so tests may overwrite settings freely. open()
 * rebuilds the window as a start does, which lets a test check what the next start restores.
 * Private fields are reached by reflection through f. Modal dialogs are opened with invokeLater
 * and then waited for.
 */
package clientapp;

import static org.junit.Assert.*;

import channelserver.Device;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import ui.InvalidBorder;

/** The window jobs that need no server, database or device, through the window its constructor builds. */
public class WindowJobsTest {

    /**
     * Used both as the operator's name in the form and as the file name oper/h9oper.ini, which
     * FILES lists so stop() removes it.
     */
    static final String OPER = "h9oper";
    /**
     * Every file a test may write, so start() and stop() can snapshot and restore them.
     */
    static final String[] FILES = {"serv/serverclient.ini", "serv/db.ini", "serv/lastuser.ini", "serv/lastfile.ini",
        "serv/columns.ini", "serv/search.ini", "acc/h9user.ini", "sqlacc/h9sql.ini", "oper/" + OPER + ".ini",
        "lang/test.ini", "sms/test.ini", "lang/selected.ini"};
    static final Map<String, byte[]> saved = new HashMap<>();
    static MainWindow w;

    @BeforeClass
    public static void start() throws Exception {
        Writables.getAppDir(); // the writable folders
        for (String f : FILES) {
            if (new File(f).exists()) {
                saved.put(f, Files.readAllBytes(new File(f).toPath()));
            }
        }
        if (!saved.containsKey(FILES[0])) {
            ParseFiles.rememberClientSettings("127.0.0.1", "5009", "5"); // never the built-in address
        }
        open();
    }

    @AfterClass
    public static void stop() throws Exception {
        SwingUtilities.invokeAndWait(() -> w.dispose());
        for (String f : FILES) {
            if (saved.containsKey(f)) {
                Files.write(new File(f).toPath(), saved.get(f));
            } else {
                // A file that did not exist before the run is deleted, so created files do not
                // stay behind.
                new File(f).delete();
            }
        }
    }

    /** Starts the window as main does, after the licence: constructed and shown. */
    static void open() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Only one window stays live; MainWindow.mw is set too, because the window's code
            // reads the static field.
            if (w != null) {
                w.dispose();
            }
            w = MainWindow.mw = new MainWindow();
            w.setVisible(true);
        });
        SwingUtilities.invokeAndWait(() -> { }); // the shown handlers
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, not its superclasses. Checked
     * exceptions are wrapped so callers can use f inside lambdas.
     */
    static Object f(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static Object f(String name) {
        return f(w, name);
    }

    static JTextField text(String name) {
        return (JTextField) f(name);
    }

    static void click(String name) {
        ((AbstractButton) f(name)).doClick();
    }

    /** The mouse event a user's click on the component ends with. */
    static void mouse(Component c, int id) {
        // Modifiers 0 at point 1,1 with one click and no popup trigger; the id decides which
        // listener method runs, such as MOUSE_RELEASED.
        c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, 1, 1, 1, false));
    }

    /**
     * At most 200 checks 50 ms apart, about ten seconds. It returns the final check instead of
     * throwing, so callers assert on it.
     */
    static boolean waitFor(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 200 && !c.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        return c.getAsBoolean();
    }

    /** Runs the action that opens a modal dialog and waits until the dialog shows. */
    static void opens(Runnable action, JDialog d) throws Exception {
        // invokeLater is needed because showing a modal dialog blocks until it closes, so
        // invokeAndWait would not return.
        SwingUtilities.invokeLater(action);
        assertTrue(waitFor(d::isShowing));
        // The empty task lets events queued while the dialog opened run before the test touches
        // it.
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void tab(int i) throws Exception {
        SwingUtilities.invokeAndWait(() -> MainWindow.jTabbedPane1.setSelectedIndex(i));
        SwingUtilities.invokeAndWait(() -> { });
    }

    static boolean invalid(String name) {
        // An InvalidBorder as the outer half of the field's CompoundBorder marks a failed check. A
        // field with any other border type throws ClassCastException here.
        return ((CompoundBorder) ((JComponent) f(name)).getBorder()).getOutsideBorder() instanceof InvalidBorder;
    }

    /** Saves the configuration form through Save file and its file dialog, and returns the file's entries. */
    static List<String> saveConf(File file) throws Exception {
        JFileChooser fc = (JFileChooser) f("saveConfFCh");
        // Save file opens a modal chooser, so the click is queued rather than awaited.
        SwingUtilities.invokeLater(() -> click("saveConfFileButton"));
        assertTrue(waitFor(fc::isShowing));
        SwingUtilities.invokeAndWait(() -> {
            fc.setSelectedFile(file);
            fc.approveSelection();
        });
        SwingUtilities.invokeAndWait(() -> { });
        // The saved file is read as UTF-8 and split on %%% into its key=value entries.
        return Arrays.asList(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).split("%%%"));
    }

    @Test
    public void operatorProfileGoesIntoTheSavedConfigurationWhichTheNextStartRestoresWithTheLogins() throws Exception {
        JDialog d = (JDialog) f("operCreateDialog");
        opens(() -> click("operCreateButton"), d);
        SwingUtilities.invokeAndWait(() -> {
            text("opNameField").setText(OPER);
            text("balNumberField").setText("*102#");
            text("opApnField").setText("apn.h9");
            text("opLoginField").setText("h9login");
            text("opPassField").setText("h9pass");
            click("opCreateButton");
        });
        assertFalse(d.isVisible());
        // The new operator must appear in the list at an index past 0.
        assertTrue(((DefaultComboBoxModel) ((JComboBox) f("operatorNameBox")).getModel()).getIndexOf(OPER) > 0);

        File conf = new File(Files.createTempDirectory("h9").toFile(), "h9.tc65");
        // One server chosen after two servers with both reserves keeps server 1 and its reserve only.
        SwingUtilities.invokeAndWait(() -> {
            click("newConfFileButton");
            ((JComboBox) f("operatorNameBox")).setSelectedItem(OPER);
            click("serv2Radio");
            click("useR1Box");
            click("useR1Box1");
            String[] fields = {"s1IPField", "s2PortField", "s1rIPField", "s1rPortField",
                "s1IPField1", "s2PortField1", "s1rIPField1", "s1rPortField1"};
            for (int i = 0; i < fields.length; i += 2) {
                text(fields[i]).setText("10.1.1." + (i / 2 + 1));
                text(fields[i + 1]).setText("500" + (i / 2 + 1));
            }
            click("serv1Radio");
            click("alwaysRadio");
        });
        File one = new File(conf.getParentFile(), "h9one.tc65");
        assertTrue(saveConf(one).containsAll(Arrays.asList("configuration=2+1", "ip1=10.1.1.1", "port1=5001",
            "ip2=10.1.1.2", "port2=5002", "ip3=", "ip4=")));
        one.delete();

        SwingUtilities.invokeAndWait(() -> {
            click("newConfFileButton");
            ((JComboBox) f("operatorNameBox")).setSelectedItem(OPER);
            text("genServIPField").setText("127.0.0.1");
            text("genServPortField").setText("5009");
            text("otapField").setText("123");
            // randomBox fills serverPassField with a generated password, which is read back after
            // the save.
            click("randomBox");
        });
        List<String> entries = saveConf(conf);
        assertTrue(entries.toString(), entries.containsAll(Arrays.asList("balance1=*102#", "apn1=apn.h9", "username1=h9login", "pass1=h9pass")));
        String pass = text("serverPassField").getText(); // the random password
        assertTrue(pass, Validation.isPassword(pass, false) && entries.contains("password=" + pass));

        // These three records are what the next start reads to fill the login and SQL fields and
        // tick both save boxes.
        ParseFiles.rememberLastUser("h9user", "h9sql");
        ParseFiles.rememberAccount("h9user", "pw1");
        ParseFiles.rememberSqlAccount("h9sql", "pw2");
        open();
        assertEquals("h9user", text("nameField").getText());
        assertEquals("pw1", text("passField").getText());
        assertTrue(((AbstractButton) f("saveCheck")).isSelected());
        assertEquals("h9sql", text("sqlNameField").getText());
        assertEquals("pw2", text("sqlPassField").getText());
        assertTrue(((AbstractButton) f("sqlSaveCheck")).isSelected());
        // The configuration saved last, h9.tc65, is the one named after the restart.
        assertEquals("h9.tc65", text("curFileLabel").getText());
        assertEquals("123", text("otapField").getText());
        assertEquals(OPER, ((JComboBox) f("operatorNameBox")).getSelectedItem());
        conf.delete();
        conf.getParentFile().delete();
    }

    @Test
    public void serverSettingsAreCheckedSavedAndShownAgain() throws Exception {
        tab(1);
        // The settings come back as server address, port and refresh period, as the array checked
        // after the valid save shows.
        String[] before = ParseFiles.getClientSettings();
        assertEquals(before[1], text("serverPortField").getText());
        SwingUtilities.invokeAndWait(() -> {
            text("serverIPField").setText("127.0.0.1");
            // 70000 is above the largest port, so the save is refused and nothing is written.
            text("serverPortField").setText("70000");
            text("mySqlIpField").setText("127.0.0.1");
            text("mySqlPortField").setText("3307");
            text("refreshField").setText("7");
            click("saveSysButton");
        });
        assertTrue(invalid("serverPortField"));
        assertFalse(invalid("serverIPField"));
        assertArrayEquals(before, ParseFiles.getClientSettings());

        SwingUtilities.invokeAndWait(() -> {
            text("serverPortField").setText("5010");
            click("saveSysButton");
        });
        assertFalse(invalid("serverPortField"));
        assertArrayEquals(new String[]{"127.0.0.1", "5010", "7"}, ParseFiles.getClientSettings());
        assertArrayEquals(new String[]{"127.0.0.1", "3307"}, ParseFiles.getDbParams());
        Field period = DBHelper.class.getDeclaredField("refreshPeriod");
        period.setAccessible(true);
        // The 7 typed into refreshField is held as 7000 in DBHelper's static field.
        assertEquals(7000, period.get(null)); // milliseconds

        // The port is blanked and the tab is left and reopened, so the shown values must come from
        // the saved settings, not the field.
        SwingUtilities.invokeAndWait(() -> text("serverPortField").setText(""));
        tab(0);
        tab(1);
        assertEquals("5010", text("serverPortField").getText());
        assertEquals("3307", text("mySqlPortField").getText());
        assertEquals("7", text("refreshField").getText());

        DBHelper.setRefreshPeriod(5000); // as a new start has it, before the saved period is read
        open();
        // The restart reads the saved period back over the 5000 set just before.
        assertEquals(7000, period.get(null));
    }

    @Test
    public void chosenColumnsAreShownAndStaySoAfterARestart() throws Exception {
        JDialog d = (JDialog) f("showColumnsDialog");
        // The dialog is opened by dispatching a released mouse event to the button, not through
        // doClick.
        opens(() -> mouse((Component) f("showColumnsBut"), MouseEvent.MOUSE_RELEASED), d);
        SwingUtilities.invokeAndWait(() -> {
            ((AbstractButton) f(d, "imeiCheck")).setSelected(true);
            ((AbstractButton) f(d, "descrCheck")).setSelected(false);
            ((AbstractButton) f(d, "saveShowColumnsSet")).doClick();
        });
        assertFalse(d.isVisible());
        assertColumns();
        open();
        assertColumns();
    }

    /**
     * A shown column takes the width from devHeaderWidth, and a hidden one has width 0.
     */
    static void assertColumns() {
        assertEquals(MainWindow.devHeaderWidth[0], MainWindow.devicesTable.getColumnModel().getColumn(0).getWidth());
        assertEquals(0, MainWindow.devicesTable.getColumnModel().getColumn(1).getWidth());
    }

    @Test
    public void searchSelectsTheRowsMatchingTheSavedOptions() throws Exception {
        ArrayList<Device> list = new ArrayList<>();
        // The last device has a null description, so the search runs over a missing value too.
        for (String[] d : new String[][]{{"356000000000071", "Pump north"}, {"356000000000072", "Tank"}, {"356000000000073", "pump south"}, {"356000000000074", null}}) {
            list.add(new Device(d[0], "127.0.0.1", d[1], 0, 5000, true, 0, true, "+79001234567", "", "123", "",
                    "", false, false, null, false, 0, "-", "-", "", false, null));
        }
        ((DeviceTableModel) MainWindow.devicesTable.getModel()).setDataVector(list);
        JDialog d = (JDialog) f("searchSetDialog");
        opens(() -> mouse((Component) f("searchSetButton"), MouseEvent.MOUSE_RELEASED), d);
        SwingUtilities.invokeAndWait(() -> {
            for (String c : new String[]{"imeiCheck", "descrCheck", "connCheck", "addressCheck", "servAddressCheck", "firmCheck",
                "simCheck", "phoneCheck", "timeCheck", "otapCheck", "devCheck", "ccidCheck"}) {
                ((AbstractButton) f(c)).setSelected(c.equals("descrCheck"));
            }
            click("saveSearchSet");
        });
        assertFalse(d.isVisible());
        SwingUtilities.invokeAndWait(() -> {
            text("searchField").setText("PUMP 72"); // the IMEI of the tank is not searched
            // postActionEvent fires the field's action listeners as Enter would. Case is ignored,
            // so rows 0 and 2 match "PUMP".
            text("searchField").postActionEvent();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertArrayEquals(new int[]{0, 2}, MainWindow.devicesTable.getSelectedRows());
        DeviceTableModel m = (DeviceTableModel) MainWindow.devicesTable.getModel();
        // search("pump") gives rows 0 and 2, and moveRowsUp puts them first, so the tank moves
        // from row 1 to row 2.
        SwingUtilities.invokeAndWait(() -> m.moveRowsUp(m.search("pump"))); // the found rows to the top, in their order
        assertEquals(Arrays.asList("Pump north", "pump south", "Tank"), Arrays.asList(m.getValueAt(0, 1), m.getValueAt(1, 1), m.getValueAt(2, 1)));
    }

    @Test
    public void reportAreaCollapsesAndExpands() throws Exception {
        // Everything runs in one event-thread task, so positions are read before and after each
        // click without other events between.
        SwingUtilities.invokeAndWait(() -> {
            Component reports = (Component) f("reportsPanel"), report = (Component) f("report1Panel");
            int y = reports.getY(), h = MainWindow.jScrollPane1.getHeight();
            mouse((Component) f("dbStatsLabel"), MouseEvent.MOUSE_RELEASED);
            assertFalse(report.isVisible());
            // Collapsing moves reportsPanel down by 185 and makes jScrollPane1 taller by the same
            // amount; expanding undoes both.
            assertEquals(y + 185, reports.getY());
            assertEquals(h + 185, MainWindow.jScrollPane1.getHeight());
            mouse((Component) f("devStatsLabel"), MouseEvent.MOUSE_RELEASED);
            assertTrue(report.isVisible());
            assertEquals(y, reports.getY());
            assertEquals(h, MainWindow.jScrollPane1.getHeight());
        });
    }

    @Test
    public void languageSwitchRelabelsTheWindowAndIsRememberedForTheNextStart() throws Exception {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < MainWindow.language.length; i++) {
            // Each entry i reads "Ti", so any label shows which index it came from: tab 0 shows
            // T13, and the title shows T10.
            lines.add(i + " T" + i);
        }
        Files.write(new File("lang/test.ini").toPath(), lines, StandardCharsets.UTF_8);
        // The test language also needs an SMS text file, copied from the English one.
        Files.copy(new File("sms/english.ini").toPath(), new File("sms/test.ini").toPath()); // its SMS texts
        open(); // the language list is read at start
        SwingUtilities.invokeAndWait(() -> ((JComboBox) f("languageBox1")).setSelectedItem("test"));
        assertEquals("T13", MainWindow.jTabbedPane1.getTitleAt(0));
        assertEquals("T10 2.0", w.getTitle());
        // The chosen language name is stored as the first line of lang/selected.ini.
        assertEquals("test", Files.readAllLines(new File("lang/selected.ini").toPath()).get(0));

        // Blanking entry 13 in memory proves the next start loads the language file again and
        // brings T13 back.
        MainWindow.language[13] = "";
        open();
        assertEquals("test", ((JComboBox) f("languageBox1")).getSelectedItem());
        assertEquals("T13", MainWindow.jTabbedPane1.getTitleAt(0));
        // Both the remembered language and the English file are made unavailable; the window must
        // still open. The file is renamed back in finally whatever happens.
        Files.write(new File("lang/selected.ini").toPath(), "absent".getBytes(StandardCharsets.UTF_8));
        File en = new File("lang/english.ini"), away = new File("lang/english.away");
        assertTrue(en.renameTo(away)); // nothing to fall back on
        try {
            open();
        } finally {
            away.renameTo(en);
        }
        assertTrue(w.isShowing());
    }

    @Test
    public void footerLogoOpensItsPageInTheBrowser() throws Exception {
        // The file named by the BROWSER_LOG environment variable is expected to receive the opened
        // address as its first line.
        File log = new File(System.getenv("BROWSER_LOG"));
        log.delete();
        SwingUtilities.invokeAndWait(() -> mouse((JLabel) f("radiofidLabel"), MouseEvent.MOUSE_CLICKED));
        assertTrue(waitFor(() -> log.length() > 0));
        assertEquals("http://www.vendor-one.example/", Files.readAllLines(log.toPath()).get(0));
    }
}
