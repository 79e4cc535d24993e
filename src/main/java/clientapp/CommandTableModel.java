/*
 * Table model for the command report, showing each CommandReportEntry as one row of five columns:
 * date, imei, command, translate and answer. The rows are the caller's list itself, so
 * setDataVector swaps the list in and getData hands that same list back. Column titles come from
 * MainWindow.language, and modelChanged reloads them when the language changes.
 */
package clientapp;

import gui.CommandsReportDialog;

import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import reports.CommandReportEntry;

public class CommandTableModel  extends AbstractTableModel 
{
	
	private String [] columnNames = {MainWindow.language[75],MainWindow.language[22],MainWindow.language[311], MainWindow.language[78], MainWindow.language[312]};
	private ArrayList<CommandReportEntry> data = null;

	public CommandTableModel(ArrayList<CommandReportEntry> entries) {
		data = entries;
	}
	public int getColumnCount() {	return columnNames.length;	}
	public int getRowCount() {	return data.size();		}
	public String getColumnName(int col) { return columnNames[col]; }
	/**
	 * Columns 0 to 4 map to fields in table order; any other index yields an empty string.
	 */
	public Object getValueAt(int row, int col) {
		CommandReportEntry entry = data.get(row);
		switch(col) {
		case 0:
			return entry.date;	
		case 1:
			return entry.imei;			
		case 2:
			return entry.command;
		case 3:
			return entry.translate;
		case 4:
			return entry.answer;
		default:
			return "";
		}		
	}
	
	@SuppressWarnings("unchecked")
    public Class getColumnClass(int c) {
        // Column class is taken from row 0; an empty data list or a null cell in row 0 falls back
        // to String.
        if(data.isEmpty() || getValueAt(0, c) == null) return String.class;
        return getValueAt(0, c).getClass();
    }

	/**
	 * Column 0 expects a Date, stored as its epoch milliseconds, and any other type throws
	 * ClassCastException; the other columns store toString of the value, so a null value throws
	 * there.
	 */
	@Override
	public void setValueAt(Object value, int row, int col) throws IllegalArgumentException {
		switch(col) {
		case 0:
			data.get(row).date = ((Date)value).getTime();
			break;
		case 1:
			data.get(row).imei = value.toString();
			break;
		case 2:
			data.get(row).command = value.toString();
			break;
		case 3:
			data.get(row).translate = value.toString();
			break;
		case 4:
			data.get(row).answer = value.toString();
			break;
		}
		this.fireTableCellUpdated(row, col);
	}

	public void setDataVector(ArrayList<CommandReportEntry> entries) {
		data = entries;
		this.fireTableDataChanged();
	}
	
	/**
	 * The titles are reread before fireTableStructureChanged, and the dialog header is reset later
	 * on the Swing thread, after the table has rebuilt its columns.
	 */
	public void modelChanged() {
		this.columnNames[0] = MainWindow.language[75];
		this.columnNames[1] = MainWindow.language[22];
		this.columnNames[2] = MainWindow.language[311];
		this.columnNames[3] = MainWindow.language[78];
		this.columnNames[4] = MainWindow.language[312];
		this.fireTableStructureChanged();
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				((CommandsReportDialog)(MainWindow.mw.commandsReportDialog)).resetCommandHeader();	
			}
			
		});
	}

	public ArrayList<CommandReportEntry> getData() {
		return data;
	}
}
