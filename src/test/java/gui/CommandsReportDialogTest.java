package gui;

import static org.junit.Assert.*;

import clientapp.CommandTableModel;
import clientapp.MainWindow;
import clientapp.RemoteReportTableModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import reports.CommandReportEntry;

public class CommandsReportDialogTest {

    @Test
    public void reportRowsShownWithDate() throws Exception {
        Arrays.fill(MainWindow.language, "col");
        MainWindow.pollingTrans = new HashMap<>();
        MainWindow.pollingTrans.put("GETSTATUS", "Status");
        ArrayList<CommandReportEntry> rows = new ArrayList<>();
        rows.add(new CommandReportEntry("123456789012345", 1600000000000L, "GETSTATUS", "GETSTATUS", "OK"));
        rows.add(new CommandReportEntry("123456789012346", 1600000001000L, "REBOOT", "REBOOT", ""));
        CommandsReportDialog d = new CommandsReportDialog(null, false);
        JTable t = d.commandsTable;
        SwingUtilities.invokeAndWait(() -> ((CommandTableModel) t.getModel()).setDataVector(rows));
        assertEquals(2, t.getRowCount());
        assertEquals("Status", t.getValueAt(0, 3));
        assertEquals("REBOOT", t.getValueAt(1, 2));
        JLabel date = (JLabel) t.prepareRenderer(t.getCellRenderer(0, 0), 0, 0);
        assertEquals(RemoteReportTableModel.df.format(new Date(1600000000000L)), date.getText());
    }
}
