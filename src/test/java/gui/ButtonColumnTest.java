package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

import org.junit.Test;

public class ButtonColumnTest {

    @Test
    public void clickOnSortedTableHandsModelRowToAction() throws Exception {
        final List<String> commands = new ArrayList<String>();
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                DefaultTableModel model = new DefaultTableModel(
                        new Object[][]{{"c", "Add"}, {"a", "Add"}, {"b", "Add"}}, new Object[]{"imei", "add"});
                JTable table = new JTable(model);
                TableRowSorter<DefaultTableModel> sorter = new TableRowSorter<DefaultTableModel>(model);
                sorter.setSortKeys(Collections.singletonList(new RowSorter.SortKey(0, SortOrder.ASCENDING)));
                table.setRowSorter(sorter);
                table.setSize(200, 100);
                AbstractAction action = new AbstractAction() {
                    public void actionPerformed(ActionEvent e) {
                        commands.add(e.getActionCommand());
                    }
                };
                // built again as on every refresh of the new-devices table
                new ButtonColumn(table, action, 1, true);
                new ButtonColumn(table, action, 1, true);

                // view row 2 is "c", model row 0
                Rectangle r = table.getCellRect(2, 1, true);
                int x = r.x + r.width / 2;
                int y = r.y + r.height / 2;
                long now = System.currentTimeMillis();
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, now,
                        InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, now,
                        0, x, y, 1, false, MouseEvent.BUTTON1));
                assertFalse(table.isEditing());
            }
        });
        assertEquals(Collections.singletonList("0"), commands);
    }
}
