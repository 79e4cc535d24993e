/*
 * Drives the device edit, service-password and TC65-update dialogs end to end. Each test puts a
 * JTable of Device rows, all selected, into MainWindow's static devicesTable and builds a dialog.
 * It then shows the dialog from another thread and types and clicks on the event thread. Results
 * are read from the dialog itself, from ParseFiles, or reflectively from the private static tasks
 * queue of DBHelper or HostConnection, whose head task is polled and its fields inspected. Tests
 * share these static fields, so the table is rebuilt and the queue to be read is reset before each
 * dialog acts.
 */
package gui;

import channelserver.Device;
import clientapp.DBHelper;
import clientapp.DeviceTableModel;
import clientapp.HostConnection;
import clientapp.MainWindow;
import clientapp.ParseFiles;

import java.awt.Color;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;

import static org.junit.Assert.*;
import org.junit.BeforeClass;
import org.junit.Test;
import ui.InvalidBorder;

/** The popup jobs edit, set password and TC65 update, through their dialogs (needs a display). */
public class DeviceDialogsTest {

    /**
     * Two 15-digit IMEIs; B is A's digits in reverse order.
     */
    static final String A = "123456789012345", B = "543210987654321";

    /**
     * Runs once before any test and gives each entry of the shared language array its own text,
     * e.g. index 7 becomes "t7", so none is left null.
     */
    @BeforeClass
    public static void texts() {
        for (int i = 0; i < MainWindow.language.length; i++) {
            MainWindow.language[i] = "t" + i;
        }
    }

    /** A device table as the window has it, with every row selected. */
    static void table(boolean tc65, String... imeis) throws Exception {
        // Every device gets the same fields apart from its IMEI and the tc65 flag, so a test can
        // tell rows apart only by IMEI.
        ArrayList<Device> list = new ArrayList<>();
        for (String imei : imeis) {
            list.add(new Device(imei, "127.0.0.1", "pump", 0, 5000, true, 0, true, "+79001234567", "", "123", "",
                    "", tc65, false, null, false, 0, "-", "-", "", false, null));
        }
        // Built on the event thread and waited for, so the table and its full selection exist
        // before the dialog is constructed and reads them.
        SwingUtilities.invokeAndWait(() -> {
            MainWindow.devicesTable = new JTable(new DeviceTableModel(list));
            MainWindow.devicesTable.selectAll();
        });
    }

    /** Shows the modal dialog as the popup handlers do and waits until its shown handler ran. */
    static void show(JDialog d) throws Exception {
        // setVisible on a modal dialog blocks until it is hidden, so it is queued with invokeLater
        // and the test thread polls every 20 ms instead. The empty invokeAndWait then returns only
        // after every event queued before it, including those fired on showing, has run.
        SwingUtilities.invokeLater(() -> d.setVisible(true));
        while (!d.isShowing()) {
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> { });
    }

    /**
     * Takes either a Class, reading a static field with a null receiver, or an instance, reading a
     * field declared on its runtime class itself; setAccessible lets private fields be read.
     */
    static Object field(Object o, String name) throws Exception {
        Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o instanceof Class ? null : o);
    }

    static BlockingQueue<?> tasks(Class<?> worker) throws Exception {
        return (BlockingQueue<?>) field(worker, "tasks");
    }

    /**
     * An out-of-range address must block the save; a valid edit must hide the dialog and queue the
     * edited device.
     */
    @Test
    public void editedDeviceReachesEditDevice() throws Exception {
        table(false, A);
        DBHelper.forgetTasks();
        ChangeDialog d = new ChangeDialog(null, true);
        show(d);
        SwingUtilities.invokeAndWait(() -> {
            d.ipField.setText("300.1.1.1");
            d.saveButton.doClick();
        });
        // The refusal shows as an InvalidBorder on the outside of the field's compound border; if
        // the border is not compound, the cast throws and fails the test.
        assertTrue(((CompoundBorder) d.ipField.getBorder()).getOutsideBorder() instanceof InvalidBorder);
        assertTrue(d.isVisible());
        assertTrue(tasks(DBHelper.class).isEmpty());
        SwingUtilities.invokeAndWait(() -> {
            d.descrField.setText("pump 2");
            d.ipField.setText("127.0.0.1");
            d.portField.setText("5001");
            d.phone2Field.setText("+79007654321");
            d.saveButton.doClick();
        });
        assertFalse(d.isVisible());
        // The head task's class is not named here, so its newDev field is read from whatever class
        // it has; the IMEI comes unchanged from row A and the port text "5001" arrives as Integer
        // 5001.
        Device dev = (Device) field(tasks(DBHelper.class).poll(), "newDev");
        assertEquals(A, dev.getImei());
        assertEquals("pump 2", dev.getDescription());
        assertEquals(Integer.valueOf(5001), dev.getPort());
        assertEquals("+79007654321", dev.getPhone2());
        d.dispose();
    }

    @Test
    public void serverComPairsFillTheListsAndAnEditTakesOne() throws Exception {
        table(false, A);
        DBHelper.forgetTasks();
        MainWindow.comBox = new JComboBox();
        MainWindow.virtComBox = new JComboBox();
        MainWindow.virtComBox.setEnabled(false);
        // Cleared so the pairs come only from the setComPairs call made after the dialog is shown.
        ChangeDialog.comPairs = null;
        ChangeDialog d = new ChangeDialog(null, true);
        show(d);
        // The flat array reads as two pairs, 3 with 4 and 5 with 6, so the virtual COM box gets 2
        // items and the pair box offers "5 (6)" as row 1.
        ChangeDialog.setComPairs(new int[]{3, 4, 5, 6});
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(MainWindow.virtComBox.isEnabled());
            assertEquals(2, MainWindow.virtComBox.getItemCount());
            d.comRadio.doClick();
            d.comPairBox.setSelectedItem("5 (6)");
            // Renders row 1 as selected, sizes it to 30 by 10 and paints it into an image, so the
            // colour a user would see can be sampled at pixel (1,1).
            Component row = d.comPairBox.getRenderer().getListCellRendererComponent(new JList<>(), "5 (6)", 1, true, false);
            row.setSize(30, 10);
            BufferedImage shot = new BufferedImage(30, 10, BufferedImage.TYPE_INT_RGB);
            row.paint(shot.getGraphics());
            assertEquals(new Color(160, 160, 160).getRGB(), shot.getRGB(1, 1)); // the open list shows the chosen row grey
            d.saveButton.doClick();
        });
        Device dev = (Device) field(tasks(DBHelper.class).poll(), "newDev");
        assertFalse(dev.isIp());
        // A COM device keeps the first number of its pair as its IP text and the second as its
        // port.
        assertEquals("5", dev.getIP());
        assertEquals(Integer.valueOf(6), dev.getPort());
        d.dispose();
    }

    @Test
    public void servicePasswordIsSavedAndDeleted() throws Exception {
        // Records which of these working-directory entries already existed, so the loop at the end
        // deletes only those this test created.
        String[] dirs = {"acc", "lang", "oper", "pass", "serv", "sqlacc"};
        boolean[] had = new boolean[dirs.length];
        for (int i = 0; i < dirs.length; i++) {
            had[i] = new File(dirs[i]).exists();
        }
        table(false, A, B);
        SavePassDialog d = new SavePassDialog(null, true);
        show(d);
        SwingUtilities.invokeAndWait(() -> {
            // The five-digit 54921 leaves the dialog open; the four-digit 5492 is then stored for
            // both selected IMEIs, A and B.
            d.passField.setText("54921");
            d.okButton.doClick();
        });
        assertTrue(d.isVisible());
        SwingUtilities.invokeAndWait(() -> {
            d.passField.setText("5492");
            d.okButton.doClick();
        });
        assertArrayEquals(new String[]{"5492", "5492"}, ParseFiles.getServicePass(new String[]{A, B}));
        // Reopens the same dialog instance for the delete case, after which both IMEIs give null.
        show(d);
        SwingUtilities.invokeAndWait(() -> {
            d.deleteRadio.doClick();
            d.okButton.doClick();
        });
        assertArrayEquals(new String[]{null, null}, ParseFiles.getServicePass(new String[]{A, B}));
        d.dispose();
        for (int i = 0; i < dirs.length; i++) {
            if (!had[i]) {
                new File(dirs[i]).delete();
            }
        }
    }

    @Test
    public void updateSendsOnePduPerTc65Device() throws Exception {
        table(true, A, B);
        // Emptied so the poll below returns the task queued by this click.
        tasks(HostConnection.class).clear();
        UpdDialog d = new UpdDialog(null, true);
        show(d);
        SwingUtilities.invokeAndWait(() -> {
            d.urlField.setText("http://127.0.0.1/a.jad");
            d.apnField.setText("internet");
            d.updateButton.doClick();
        });
        // One task carries a list of PDUs, one per selected TC65 row, so the two rows give size 2.
        ArrayList<?> sms = (ArrayList<?>) field(tasks(HostConnection.class).poll(), "sms");
        assertEquals(2, sms.size());
        // number 79001234567 international, PID 7D, DCS F5, 109 octets of text
        assertTrue(sms.get(0).toString().startsWith("0001000B919700214365F77DF56D4F5441505F494D504E470A5057443A313233"));
        d.dispose();
    }
}
