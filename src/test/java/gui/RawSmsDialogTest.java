/*
 * Checks that the raw SMS dialog loads phone numbers from a file through its own chooser and
 * refuses the text "Hello!", marking the text area and queuing nothing. It then checks that the
 * dialog accepts ATD:"12.5" as a single HostConnection task holding both numbers and the text. The
 * dialog's private widgets and the static MainWindow progress fields are reached by reflection.
 * HostConnection's static tasks collection is cleared before the test and again in finally.
 */
package gui;

import static org.junit.Assert.*;

import clientapp.HostConnection;
import clientapp.MainWindow;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;

import org.junit.Test;

import ui.InvalidBorder;

public class RawSmsDialogTest {

    /**
     * Reads the field declared on exactly class c; pass null for o to read a static field.
     */
    static Object get(Class<?> c, Object o, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * The timeout bounds the two polling loops, which would otherwise spin forever if the chooser
     * never shows or the list never reaches two entries.
     */
    @Test(timeout = 20000)
    public void invalidTextRefusedValidTextQueuedWithNumbers() throws Exception {
        // Every entry gets the same template, so whichever one the progress label uses, its "..."
        // becomes the count: two numbers give "left 2 sms".
        Arrays.fill(MainWindow.language, "left ... sms");
        MainWindow.smsProgrLabel = new JLabel();
        MainWindow.smsProgrIcon = new JLabel();
        Field frame = MainWindow.class.getDeclaredField("smsProgressFrame");
        frame.setAccessible(true);
        frame.set(null, new JFrame());
        // Cleared so the size checks count only the task this test queues.
        Collection<?> tasks = (Collection<?>) get(HostConnection.class, null, "tasks");
        tasks.clear();
        File list = File.createTempFile("phones", ".txt");
        Files.write(list.toPath(), "+79001112233\n+79004445566\n".getBytes("UTF-8"));
        try {
            RawSmsDialog d = new RawSmsDialog(null, false);
            JFileChooser chooser = (JFileChooser) get(RawSmsDialog.class, d, "phoneChooser");
            JList<?> phones = (JList<?>) get(RawSmsDialog.class, d, "phoneList");
            JButton load = (JButton) get(RawSmsDialog.class, d, "loadButton");
            // The chooser is modal and blocks the thread that opens it, so the click is queued and
            // the test waits for it to show.
            SwingUtilities.invokeLater(load::doClick);
            while (!chooser.isShowing()) Thread.sleep(20);
            SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(list); chooser.approveSelection(); });
            while (phones.getModel().getSize() != 2) Thread.sleep(20);

            JTextArea text = (JTextArea) get(RawSmsDialog.class, d, "smsTextArea");
            JButton send = (JButton) get(RawSmsDialog.class, d, "sendButton");
            SwingUtilities.invokeAndWait(() -> { text.setText("Hello!"); send.doClick(); });
            assertTrue(tasks.isEmpty());
            assertTrue(((CompoundBorder) text.getBorder()).getOutsideBorder() instanceof InvalidBorder);

            SwingUtilities.invokeAndWait(() -> { text.setText("ATD:\"12.5\""); send.doClick(); });
            assertEquals(1, tasks.size());
            Object task = tasks.iterator().next();
            // List.equals compares elements in order, so the numbers must stay in file order,
            // first line first.
            assertEquals(Arrays.asList("+79001112233", "+79004445566"), get(task.getClass(), task, "numbers"));
            assertEquals("ATD:\"12.5\"", get(task.getClass(), task, "sms"));
            assertEquals("left 2 sms", MainWindow.smsProgrLabel.getText());
        } finally {
            // Runs even when an assertion fails, so no task or temporary file is left for other
            // tests.
            tasks.clear();
            list.delete();
        }
    }
}
