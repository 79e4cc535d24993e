package gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import ui.GradientButton;

/**
 * Shows a table column as buttons labelled with the cell value. A click ends the editing and hands
 * the action the clicked row's model index as its command. The column keeps only the latest
 * instance as renderer and editor, and nothing is added to the table, so building it again on each
 * refresh leaves no listeners behind. approveColumn is true for the approving column, which gets
 * the lighter button.
 */
public class ButtonColumn extends AbstractCellEditor implements TableCellRenderer, TableCellEditor, ActionListener {
    private JTable table;
    private Action action;
    private GradientButton renderButton;
    private GradientButton editButton;
    private Object editorValue;
    private int editingRow;

    public ButtonColumn(JTable table, Action action, int column, boolean approveColumn) {
        this.table = table;
        this.action = action;
        renderButton = createButton(approveColumn);
        editButton = createButton(approveColumn);
        editButton.addActionListener(this);
        TableColumn tc = table.getColumnModel().getColumn(column);
        tc.setCellRenderer(this);
        tc.setCellEditor(this);
    }

    private GradientButton createButton(boolean approveColumn) {
        GradientButton b = approveColumn
                ? new GradientButton(null, null, new Color(250, 250, 250), new Color(210, 210, 210), true)
                : new GradientButton(null, null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        b.setFont(new Font("Arial", Font.BOLD, 12));
        b.setForeground(new Color(88, 99, 105));
        b.setFocusPainted(false);
        return b;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        renderButton.setText(value == null ? "" : value.toString());
        return renderButton;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
        editButton.setText(value == null ? "" : value.toString());
        editorValue = value;
        editingRow = row;
        return editButton;
    }

    public Object getCellEditorValue() {
        return editorValue;
    }

    public void actionPerformed(ActionEvent e) {
        // The view row is turned into the model row before editing stops, since the action may
        // remove that row.
        int modelRow = table.convertRowIndexToModel(editingRow);
        fireEditingStopped();
        action.actionPerformed(new ActionEvent(table, ActionEvent.ACTION_PERFORMED, String.valueOf(modelRow)));
    }
}
