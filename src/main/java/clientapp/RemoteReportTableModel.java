/*
 * A four-column Swing table model for remote-operation report entries: date, IMEI, description and
 * a result label. Result labels come from MainWindow.language and depend on both the entry type
 * and the result code. Column headers can be refreshed for a new language, or column 1 can switch
 * between two headers, and each change rebuilds the columns and resets the remote header.
 */
package clientapp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.table.AbstractTableModel;

import reports.RemoteReportEntry;

public class RemoteReportTableModel extends AbstractTableModel {

    /**
     * The constructor replaces this list with the one it is given, and setDataVector replaces it
     * again.
     */
    LinkedList<RemoteReportEntry> data = new LinkedList<RemoteReportEntry>();
    /**
     * A fixed day-first pattern shared by every instance, so dates do not follow the locale.
     */
    public static DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    int reportType;
    private String[] columnNames = {MainWindow.language[75], MainWindow.language[77], MainWindow.language[78], MainWindow.language[191]};

    public RemoteReportTableModel(LinkedList data, int reportType) {
        super();
        this.data = data;
        this.reportType = reportType;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return data.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        RemoteReportEntry entry = data.get(row);
        switch (col) {
            case 0:
                // A date of 0 means none and gives an empty cell.
                if (entry.date != 0) {
                    return df.format(new Date(entry.date));
                } else {
                    return "";
                }
            case 1:
                if (entry.IMEI != null) {
                    return entry.IMEI;
                } else {
                    return "";
                }
            case 2:
                if (entry.description != null) {
                    return entry.description;
                } else {
                    return "";
                }
            case 3:
                 // an unmatched result shows an empty cell, as RemoteReportEntry.getResultLabel gives
                 switch(entry.entryType){
                     case 0:
                         switch(entry.result){
                             case 0 : return MainWindow.language[112];
                             case 1: return MainWindow.language[192];
                             case 2: return MainWindow.language[193];
                         }
                         break;
                     case 1: switch(entry.result){
                         case 0 : return MainWindow.language[194];
                         case 1: return MainWindow.language[195];
                         case 2: return MainWindow.language[112];
                         case 3: return MainWindow.language[196];
                         case 4: return MainWindow.language[192];
                         case 5: return MainWindow.language[185];
                         default: return "";
                     }
                     case 2: switch(entry.result){
                         case 0 : return MainWindow.language[112];
                         case 1: return MainWindow.language[192];
                         case 2: return MainWindow.language[196];
                         case 3: return MainWindow.language[185];
                     }
                     break;
                     case 3: switch(entry.result){
                         case 0 : return MainWindow.language[194];
                         case 1: return MainWindow.language[195];
                     }
                     default: return "";
                 }

                
        }
        return "";
    }

    /**
     * The column class is read from the value in row 0.
     */
    @Override
    public Class getColumnClass(int c) {
        // The class is taken from row 0; an empty table falls back to String.
        if (data.isEmpty()) {
            return String.class;
        }
        return getValueAt(0, c).getClass();
    }

    /**
     * The list is kept by reference, and the event makes the view re-read every row.
     */
    public void setDataVector(LinkedList data) {
        this.data = data;
        fireTableDataChanged();
    }

    public LinkedList getData() {
        return data;
    }

    public void modelChanged() {
        columnNames[0] = MainWindow.language[75];
        columnNames[1] = MainWindow.language[77];
        columnNames[2] = MainWindow.language[78];
        columnNames[3] = MainWindow.language[191];
        fireTableStructureChanged();
        MainWindow.resetRemoteHeader();
    }
    
    /**
     * Switches the column 1 header between language[77] and language[101]. A later modelChanged
     * always puts back language[77].
     */
    public void set2columnImei(boolean imei){
    	if(imei)columnNames[1] = MainWindow.language[77];
    	else columnNames[1] = MainWindow.language[101];
    	fireTableStructureChanged();
    	MainWindow.resetRemoteHeader();
    }
}
