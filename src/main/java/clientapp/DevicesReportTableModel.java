/*
 * Backs the devices report table: each DevicesReportEntry becomes one row of eleven columns with
 * language-dependent labels. setValueAt converts the edited text back into entry fields. When
 * several edit entries in a row share a timestamp, only the first shows the date, action and IMEI.
 * The row list is held by reference: setDataVector replaces it and getData returns it.
 */
package clientapp;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import reports.DevicesReportEntry;

/**
 * Model for the table in the devices report window.
 */
public class DevicesReportTableModel extends AbstractTableModel {

	//field names (columns)
	private String[] columnNames = { MainWindow.language[75],
			MainWindow.language[76], MainWindow.language[77],
			MainWindow.language[78], MainWindow.language[208],
			MainWindow.language[207], MainWindow.language[80],
			MainWindow.language[101], MainWindow.language[102],
			MainWindow.language[209], MainWindow.language[128] };

	private ArrayList<DevicesReportEntry> data = null;
	/**
	 * One shared formatter for the default locale, used both to format and to parse column 0, so
	 * date text round-trips through it.
	 */
	private static DateFormat dt = DateFormat.getDateTimeInstance();

	public DevicesReportTableModel(ArrayList<DevicesReportEntry> data) {
		this.data = data;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return data.size();
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Object getValueAt(int row, int col) {
		DevicesReportEntry entry = data.get(row);
		// The entry is a repeated edit when it and the row above are both edits (action 2) with
		// the same date. For example, two fields changed in one edit show the date, action and
		// IMEI only on the first row.
		boolean secondEdit = (row != 0) && (entry.action == 2) && (entry.date ==
			data.get(row-1).date) && (data.get(row-1).action == 2);
		switch (col) {
			// A date of 0 shows empty. setValueAt stores 0 for text it cannot parse, so such a
			// cell stays empty.
			case 0: if (entry.date == 0 || secondEdit) return "";
					else return dt.format(new Date(entry.date));
			case 1:
				if (secondEdit) return "";
				// Action codes 0, 1 and 2 map to labels 82, 83 and 84. Any other code shows empty.
				switch (entry.action) {
					case 0 : return MainWindow.language[82];
					case 1 : return MainWindow.language[83];
					case 2 : return MainWindow.language[84];
					default: return "";
				}
			case 2: if (entry.IMEI == null || secondEdit) return "";
			else return entry.IMEI;
			// A description stored as the text "null" also shows empty.
			case 3: if (entry.description == null || entry.description.
					equals("null")) return "";
			else return entry.description;
			case 4: if (entry.tc65) return MainWindow.language[189];
			else return MainWindow.language[190];
			case 5: if (!entry.type) return MainWindow.language[36];
			else return MainWindow.language[35];
			case 6: return entry.address;
			case 7: if (entry.phone1 == null || entry.phone1.isEmpty()) return "";
			else return entry.phone1;
			case 8: if (entry.phone2 == null || entry.phone2.isEmpty()) return "";
			else return entry.phone2;
			case 9: if (entry.timetable == null) return "";
			else return entry.timetable;
			case 10: if (entry.otap == null) return "";
			else return entry.otap;
			default : return null;
		}
	}

	/**
	 * The class is taken from row 0; with no rows it falls back to String.
	 */
	public Class getColumnClass(int c) {
		if (data.isEmpty()) return String.class;
		return getValueAt(0, c).getClass();
	}

	/**
	 * The reverse of getValueAt for each column. Action or type text that matches no label leaves
	 * that field unchanged.
	 */
	public void setValueAt(Object value, int row, int col)
	throws IllegalArgumentException {
		switch (col) {
			case 0: try { //date
				data.get(row).date =
					dt.parse(value.toString()).getTime();
			} catch (ParseException e) {data.get(row).date = 0;}
					break;
			case 1: // action type
					if (value.toString().equals(MainWindow.language[82])) {
						data.get(row).action = 0;
					}
					else if (value.toString().equals(MainWindow.language[83])) {
						data.get(row).action = 1;
					}
					else if (value.toString().equals(MainWindow.language[84])) {
						data.get(row).action = 2;
					}
					break;
			case 2: data.get(row).IMEI = value.toString(); break;
			case 3: data.get(row).description= value.toString(); break;
			// "0" or the label getValueAt shows for a non-TC65 device clears tc65. Any other text
			// sets it.
			case 4: if (value.toString().equals("0") || value.toString().equals(MainWindow.language[190])) {
						data.get(row).tc65 = false;
					}
					else {
						data.get(row).tc65 = true;
					}
					break;
			case 5: if (value.toString().equals(MainWindow.language[35])) {
						data.get(row).type = true;
					}
					else if (value.toString().equals(MainWindow.language[36])) {
						data.get(row).type = false;
					}
					break;
			case 6: data.get(row).address = value.toString(); break;
			case 7: data.get(row).phone1 = value.toString(); break;
			case 8: data.get(row).phone2 = value.toString(); break;
			case 9: data.get(row).timetable = value.toString(); break;
			case 10: data.get(row).otap = value.toString(); break;
		}
		fireTableCellUpdated(row, col);
	}

	/**
	 * Updates table data according the new data.
	 */
	public void setDataVector(ArrayList<DevicesReportEntry> data) {
		// Keeps the caller's list itself, so later changes to it show up after the next table
		// event.
		this.data = data;
		fireTableDataChanged();
	}

	public ArrayList<DevicesReportEntry> getData() {
		return data;

	}

	/**
	 * Reloads the headers after a language change, then queues resetDevicesReportHeader to run
	 * after the structure change.
	 */
	public void modelChanged () {
		columnNames[0] = MainWindow.language[75];
		columnNames[1] = MainWindow.language[76];
		columnNames[2] = MainWindow.language[77];
		columnNames[3] = MainWindow.language[78];
		columnNames[4] = MainWindow.language[208];
		columnNames[5] = MainWindow.language[207];
		columnNames[6] = MainWindow.language[80];
		columnNames[7] = MainWindow.language[101];
		columnNames[8] = MainWindow.language[102];
		columnNames[9] = MainWindow.language[209];
		columnNames[10] = MainWindow.language[128];
		fireTableStructureChanged();
		SwingUtilities.invokeLater(new Runnable () {
			public void run () {
				MainWindow.resetDevicesReportHeader();
			}
		});
	}

}
