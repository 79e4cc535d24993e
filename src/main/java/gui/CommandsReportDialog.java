/*
 * Shows the commands report in a table inside a scroll pane. The table starts with an empty
 * CommandTableModel. resetCommandHeader sets the header style, column widths and renderers, and it
 * must run again after the model rebuilds its columns, because columns the table recreates do not
 * keep them.
 */
package gui;

import clientapp.CommandTableModel;
import clientapp.MainWindow;
import clientapp.RemoteReportTableModel;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import ui.DefaultTableHeaderCellRenderer;
import ui.MyScrollBarUI;

/**
 * Dialog with the commands report: one row per command sent to a device, filled by
 * DBHelper.getCommandsReport through the table's CommandTableModel.
 */
public class CommandsReportDialog extends javax.swing.JDialog {

    public CommandsReportDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        commandsTable = new javax.swing.JTable();

        setTitle(MainWindow.language[309]);
        setPreferredSize(new java.awt.Dimension(900, 450));

        jScrollPane1.getVerticalScrollBar().setUI(new MyScrollBarUI());
        jScrollPane1.getVerticalScrollBar().setPreferredSize(new java.awt.Dimension(23, jScrollPane1.getVerticalScrollBar().getPreferredSize().height));
        jScrollPane1.getViewport().setBackground(new Color(242, 245, 236));

        commandsTable.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        commandsTable.setForeground(new java.awt.Color(88, 99, 105));
        // resetCommandHeader runs against this empty model, so the model must report at least five
        // columns even when it has no rows.
        commandsTable.setModel(new CommandTableModel(new ArrayList<>()));
        jScrollPane1.setViewportView(commandsTable);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        resetCommandHeader();
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Styles the header as the other report tables are styled and shows the column 0 milliseconds
     * as a date; CommandTableModel.modelChanged calls it again after the columns are rebuilt.
     */
    public void resetCommandHeader() {
        setTitle(MainWindow.language[309]);
        commandsTable.getTableHeader().setBackground(new Color(160, 166, 170));
        commandsTable.getTableHeader().setForeground(Color.WHITE);
        commandsTable.getTableHeader().setFont(new Font("Arial", Font.PLAIN, 12));

        // One width per column; getColumn throws when the table has fewer than five columns, and
        // any column past the fifth keeps the default settings.
        int[] width = {131, 125, 170, 210, 230};
        // With auto-resize off the widths are kept, and a table wider than the view scrolls
        // sideways instead of squeezing its columns.
        commandsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        DefaultTableCellRenderer dateRenderer = new DefaultTableCellRenderer() {
            protected void setValue(Object value) {
                // Column 0 must hold non-null Long milliseconds, because the cast and the unboxing
                // fail for any other value.
                setText(RemoteReportTableModel.df.format(new Date((Long) value)));
            }
        };
        dateRenderer.setHorizontalAlignment(SwingConstants.CENTER);

        DefaultTableHeaderCellRenderer dth = new DefaultTableHeaderCellRenderer();
        dth.setFont(new Font("Arial", Font.BOLD, 12));

        for (int i = 0; i < width.length; i++) {
            commandsTable.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
            commandsTable.getColumnModel().getColumn(i).setCellRenderer(i == 0 ? dateRenderer : centerRenderer);
            // A single header renderer instance is shared by all five columns.
            commandsTable.getColumnModel().getColumn(i).setHeaderRenderer(dth);
        }
    }

    private javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JTable commandsTable;
}
