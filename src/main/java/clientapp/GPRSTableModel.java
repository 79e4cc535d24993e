/*
 * Presents a list of GPRS report entries as a seven-column Swing table, one entry per row.
 * getValueAt turns each entry field into display text and leaves zero or unset values as blank
 * cells. Column headers come from MainWindow.language. modelChanged re-reads the headers after the
 * language changes, and setDataVector swaps in a new entry list.
 */
package clientapp;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import reports.GPRSReportEntry;

public class GPRSTableModel extends AbstractTableModel {

    /**
     * The order of these headers must match the case numbers in getValueAt. modelChanged writes to
     * this array in place, in the same order.
     */
    private String[] columnNames = {MainWindow.language[116], MainWindow.language[160], MainWindow.language[117],
        MainWindow.language[98], MainWindow.language[95], MainWindow.language[118], MainWindow.language[134]};
    /**
     * The list is held by reference, not copied, so any edits the caller makes to it show in the
     * table.
     */
    private ArrayList<GPRSReportEntry> gprs = null;
    /**
     * The formatter is shared by every instance and uses the default locale's date-time style.
     * Columns 2 and 5 both go through it.
     */
    private static DateFormat dt = DateFormat.getDateTimeInstance();

    public GPRSTableModel(ArrayList<GPRSReportEntry> gprs) {
        super();
        this.gprs = gprs;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return gprs.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    /**
     * Each case reads one entry field, and a zero value gives an empty cell. For example, firm 3
     * with revision 12 shows "3.12", while firm 0 shows "" whatever the revision is. Traffic is
     * returned as the field value itself, not as text.
     */
    public Object getValueAt(int row, int col) {
        GPRSReportEntry entry = gprs.get(row);
        switch (col) {
            case 0:
                return GPRSReportEntry.getSignalLabel(entry.signal);
            case 1:
                return entry.balance == 0f ? "" : String.valueOf(entry.balance);
            case 2:
                return entry.connected == 0 ? "" : dt.format(new Date(entry.connected));
            case 3:
                // The sim flag picks between two slots: true shows "1" and false shows "2".
                return entry.sim ? "1" : "2";
            case 4:
                return entry.firm == 0 ? "" : entry.firm + "." + entry.revision;
            case 5:
                return entry.disconnected == 0 ? "" : dt.format(new Date(entry.disconnected));
            case 6:
                return entry.trafic == 0 ? "" : entry.trafic;
            default:
                return "";
        }
    }

    /**
     * Column 6 can report different classes. A row 0 with zero traffic gives String, and otherwise
     * it gives the boxed type of the traffic field.
     */
    @Override
    public Class getColumnClass(int c) {
        // Column class is taken from row 0; an empty table falls back to String.
        if (gprs.isEmpty() || getValueAt(0, c) == null) {
            return String.class;
        }
        return getValueAt(0, c).getClass();
    }

    /**
     * The new list replaces the old one, and the fired event makes the view re-read every row.
     */
    public void setDataVector(ArrayList<GPRSReportEntry> gprs) {
        this.gprs = gprs;
        fireTableDataChanged();
    }

    /**
     * A structure change rebuilds the table's columns. The header reset is posted to the event
     * thread, so it runs only after the current event has finished.
     */
    public void modelChanged() {
        columnNames[0] = MainWindow.language[116];
        columnNames[1] = MainWindow.language[160];
        columnNames[2] = MainWindow.language[117];
        columnNames[3] = MainWindow.language[98];
        columnNames[4] = MainWindow.language[95];
        columnNames[5] = MainWindow.language[118];
        columnNames[6] = MainWindow.language[134];
        fireTableStructureChanged();
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                MainWindow.resetGPRSHeader();
            }
        });
    }

    /**
     * Returns the list the model is showing, not a copy.
     */
    public ArrayList<GPRSReportEntry> getData() {
        return gprs;
    }
}
