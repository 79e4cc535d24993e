/*
 * Backs the main devices table: each Device in a static list is one row, getValueAt turns its
 * fields into display text or a status icon per column index, and setValueAt parses edited values
 * back into the Device. hideRow, updateRow and setDataVector queue their list changes onto the
 * Swing event thread with invokeLater and then fire a data-changed event. setDataVector also
 * refreshes the device and online counters that getCurText reports, and it keeps the user's
 * selection and scroll position across the refresh. search, getDevice and containsIMEI scan the
 * same list, so the indices they use are model row indices. Column headers come from
 * MainWindow.language and are reloaded by modelChanged.
 */
package clientapp;

import channelserver.Device;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import ui.RoundToolTip;

/**
 * Main data table model.
 */
public class DeviceTableModel extends AbstractTableModel {

	//field names (columns)
	private String[] columnNames = { MainWindow.language[22],
			MainWindow.language[206], MainWindow.language[253],
			MainWindow.language[254], MainWindow.language[26],
			MainWindow.language[255], MainWindow.language[256],
			MainWindow.language[95], MainWindow.language[270],
			MainWindow.language[271], MainWindow.language[98],
			MainWindow.language[101], MainWindow.language[102],
			MainWindow.language[209], MainWindow.language[128],
			MainWindow.language[208], MainWindow.language[258],
			MainWindow.language[301] };

	/**
	 * Static, so every instance shares one row list, and a row index is a position in it. It must
	 * be set by the constructor or setDataVector before any row method runs.
	 */
	public static ArrayList<Device> devices = null;

	/**
	 * The paths are relative to the working directory. setValueAt maps
	 * these icons back to status codes by equality, so replacing one changes that mapping.
	 */
	public static ImageIcon onlineIc = new ImageIcon("pic/on.png"),
			offlineIc = new ImageIcon("pic/off.png"), dataIc = new ImageIcon(
					"pic/data.png"), remoteIc = new ImageIcon("pic/remote.png");

	/**
	 * Totals from the last list accepted by setDataVector, read by getCurText. online counts every
	 * status above 0, so data (2) and remote (3) devices count as online. hideRow and updateRow do
	 * not change these totals.
	 */
	private static int all = 0, online = 0;

	/**
	 * Column positions used by the getValueAt and setValueAt cases. stateColumn is the column that
	 * getColumnClass always reports as ImageIcon.
	 */
	public final static int IMEIcolumn = 0, descrColumn = 1,
			conTypeColumn = 2, locAddrColumn = 3, stateColumn = 4,
			servColumn = 5, servAddrColumn = 6, firmColumn = 7,
			hardColumn = 8, intColumn = 9, simColumn = 10, phone1Column = 11,
			phone2Column = 12, timeColumn = 13, otapColumn = 14,
			devTypeColumn = 15, deliveryColumn = 16, protColumn = 17,
			polColumn = 18;

	public final static String imeiC = "imei", descrC = "descr",
			conTypeC = "conn", locAdrC = "adress", stateC = "state",
			servC = "server", servAdrC = "servadr", firmC = "firm",
			hardC = "hard", intC = "interf", simC = "sim", phone1C = "phone1",
			phone2C = "phone2", timeC = "time", otapC = "otap",
			devTypeC = "dev", deliveryC = "delivery", protC = "prot";

	/**
	 * The list passed in is kept, not copied. An earlier shared list is cleared first, so any code
	 * still holding that old list sees it empty.
	 */
	public DeviceTableModel(ArrayList<Device> devices) {
		if (DeviceTableModel.devices == null)
			DeviceTableModel.devices = devices;
		else {
			DeviceTableModel.devices.clear();
			DeviceTableModel.devices = devices;
		}
	}

	/**
	 * Removes the given rows from the table data.
	 */
	public void hideRow (int[] rows) {
		// rows are model indices. The devices are collected before removeAll, so earlier removals
		// cannot shift later indices. For example, rows {1, 3} in a list of five drop the devices
		// that were at 1 and 3. An index out of range stops the removal before removeAll runs, but
		// the table is still refreshed.
		SwingUtilities.invokeLater(new Runnable () {
			public void run () {
				try {
					ArrayList<Device> d = new ArrayList<Device> (rows.length);
					for (int i = 0; i < rows.length; i++) {
						d.add(devices.get(rows[i]));
					}

					devices.removeAll(d);
				} catch (java.lang.IndexOutOfBoundsException e) {};
				fireTableDataChanged();
			};
		});
	}

	/**
	 * Adds or updates Device in table data model.
	 */
	public void updateRow (final Device dev) {
		SwingUtilities.invokeLater(new Runnable () {
			public void run () {
				// A device is matched by IMEI. Firmware, SIM choice and status are copied from the
				// old entry so that the update does not reset them. The new object replaces the
				// old one at the same position, so the row order is kept. An unknown IMEI is
				// appended as a new last row.
				Device old = getDevice(dev.getImei());
				if (old != null) {
					dev.setFirmware(old.getFirmware());
					dev.setFirstSim(old.getFirstSim());
					dev.setStatus(old.getStatus());
					devices.set(devices.lastIndexOf(old), dev);
				}
				else devices.add(dev);
				fireTableDataChanged();
			}
		});
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public int getRowCount() {
		return devices.size();
	}

	public String getColumnName(int col) {
		return columnNames[col];
	}

	public Object getValueAt(int row, int col) {
		// An empty list returns null, which getColumnClass turns into String.class.
		if (devices.isEmpty()) return null;
		Device dev = devices.get(row);
		switch (col) {
			case 0:
				if (dev.getImei() == null) return ""; else return dev.getImei();
			case 1:
				if (dev.getDescription() == null) return ""; else return dev.getDescription();
			case 2:
				if (!dev.isIp()) return MainWindow.language[36]; else return MainWindow.language[35];
			case 3:
				if (dev.getAddress() == null) return "";
				else if (dev.isIp())
					return dev.getAddress().toString();
				else return dev.getIP() + " (" + dev.getPort() + ")";
			case 4:
				// Status codes are 0 offline, 1 online, 2 data and 3 remote. Any other code shows
				// the online icon.
				switch (dev.getStatus()) {
					case 0: return offlineIc;
					case 1: return onlineIc;
					case 2: return dataIc;
					case 3: return remoteIc;
					default: return onlineIc;
				}
			case 5: if (dev.isServerMode()) return "+"; else return "";
			case 6:
				if (dev.getServAddress() != null) return dev.getServAddress();
				else return "";
			case 7:
				// Firmware 0 is shown as "?". Any other value is shown as "firmware.revision", so
				// firmware 3 with revision 12 becomes "3.12".
				if (dev.getFirmware() == 0) return "?";
				else return dev.getFirmware().toString()
				+ "." + dev.getRevision();
			case 8: return dev.getHardware();
			case 9: return dev.getInterface();
			case 10: if (dev.useFirstSim()) return "1"; else return "2";
			case 11:if (dev.getPhone1() == null) return ""; else return dev.getPhone1();
			case 12:if (dev.isTC65()) return "-"; else if (dev.getPhone2() == null) return "";
			else return dev.getPhone2();
			// A timetable "period.duration" is shown as "duration/period". For example "60.5"
			// becomes "5/60", "60." becomes "/60", and text without a dot is shown as it is.
			case 13: if (dev.getTimetable().indexOf(".") <0) return dev.getTimetable();
			else {
				String time = dev.getTimetable();
				String per = time.substring(0, time.indexOf("."));
				String dur = "";
				if (time.length() > time.indexOf(".")+1){
					dur =time.substring(time.indexOf(".")+1, time.length());
				}
				return dur + "/" + per;
			}
			case 14:
				// Non-TC65 devices show "-". A missing or blank OTAP value shows as empty text.
				if (!dev.isTC65()) return "-";
				else if (dev.getOTAP() == null || dev.getOTAP().trim().isEmpty()) return "";
				else return dev.getOTAP();
			case 15: if (dev.isTC65()) return MainWindow.language[189];
			else return MainWindow.language[190];
			case 16: if (dev.getDelivery()) return "+"; else return "";
			case 17: if (dev.getEncProt() == null) return ""; else return dev.getEncProt();
			case 18: if (dev.getPolling()) return "+"; else return "";
		}
		return "";
	}

	public Class getColumnClass(int c) {
		if (c == stateColumn) return ImageIcon.class;
		// Apart from the state column, a column's class is taken from row 0's value, so it follows
		// whatever the first device holds.
		if (getValueAt(0, c) == null) return String.class;
		else return getValueAt(0, c).getClass();
	}

	/**
	 * The reverse of getValueAt for each column. value is cast to the type each column expects, so
	 * a wrong type throws ClassCastException. Text in column 2 that matches neither connection
	 * label leaves the flag unchanged.
	 */
	public void setValueAt(Object value, int row, int col)
	throws IllegalArgumentException {
		switch (col) {
			case 0: devices.get(row).setImei(value.toString());	break;
			case 1: devices.get(row).setDescription(value.toString()); break;
			case 2:
				if (value.toString().equalsIgnoreCase(MainWindow.language[36]))
				devices.get(row).setIp(false);
				else if (value.toString().equalsIgnoreCase(MainWindow.language[35]))
					devices.get(row).setIp(true); break;
			case 3:
				if (((String) value).indexOf(":") >= 0 ) {
					devices.get(row).setPort(Integer.parseInt (((String) value).substring(((String) value).
							lastIndexOf(":") + 1, ((String) value).length())));
					devices.get(row).setIP(((String) value).substring(0,
							((String) value).lastIndexOf(":")));
				} else devices.get(row).setIP((String) value); break;
			case 4:
				// Icons are mapped back to status codes by equality with the shared icons. Any
				// icon other than online, offline or data becomes 3.
				devices.get(row).setStatus(((ImageIcon) value).equals(onlineIc) ? 1 :
					((ImageIcon) value).equals(offlineIc) ? 0 :
						((ImageIcon) value).equals(dataIc) ? 2 :
							3); break;
			case 5:
				if (value.toString().equals("+")) devices.get(row).setServMode(true);
				else devices.get(row).setServMode(false); break;
			case 6: if (value != null) devices.get(row).setServAddress(value.toString());
			break;
			case 7:	devices.get(row).setFirmware((Integer) value); break;
			case 8: devices.get(row).setHardware(value.toString()); break;
			case 9: devices.get(row).setInterface(value.toString()); break;
			case 10: if (value.toString().equals("1")) devices.get(row).setFirstSim(true);
			else devices.get(row).setFirstSim(false); break;
			case 11: devices.get(row).setPhone1(value.toString()); break;
			case 12: devices.get(row).setPhone2(value.toString()); break;
			case 13: devices.get(row).setTimetable(value.toString()); break;
			case 14: devices.get(row).setOTAP(value.toString()); break;
			// Only the exact non-TC65 label (language 190) clears TC65. Any other text sets it.
			case 15: devices.get(row).setTC65(!value.toString().equals(
					MainWindow.language[190])); break;
			case 16: devices.get(row).setDelivery(value.toString().equals("+")); break;
			case 17: devices.get(row).setEncProt(value.toString());break;
			case 18: devices.get(row).setPolling(value.toString().equals("+"));break;
		}
		fireTableCellUpdated(row, col);
	}

	/**
	 * Updates table data according the new data.
	 */
	public void setDataVector(final ArrayList<Device> devices) {
		// The counters are computed at once on the calling thread, but the list itself is swapped
		// later on the event thread; a list that will not replace the table leaves them as they are.
		if(!devices.isEmpty() || !HostConnection.wasConnectedOnce) {
			// An empty list that arrives after the first connection leaves both the counters and
			// the rows unchanged.
			all = devices.size();
			online = 0;
			for (int i = 0; i < all; i++) {
				if (devices.get(i).getStatus() > 0) online++;
			}
		}

		SwingUtilities.invokeLater(new Runnable () {
			public void run () {
				// Scroll positions and the selection are saved before the list swap. The selection
				// is converted to model indices because sorting can reorder the view. After the
				// refresh each row is converted back to a view index and toggled into the
				// selection.
				int scroll =
					MainWindow.jScrollPane1.getVerticalScrollBar().getValue();
				int horScroll =
					MainWindow.jScrollPane1.getHorizontalScrollBar().getValue();
				int[] rows = MainWindow.devicesTable.getSelectedRows();
				for (int i = 0; i < rows.length; i++) //converting to model indices
					rows[i] = MainWindow.devicesTable.convertRowIndexToModel(rows[i]);
				int col = MainWindow.devicesTable.getSelectedColumn();
				//don't change table to empty if something was loaded;
				if(!devices.isEmpty() || !HostConnection.wasConnectedOnce)
					DeviceTableModel.devices = devices;

				fireTableDataChanged();
				for (int i = 0; i < rows.length; i++)
					if (rows[i] > -1 && rows[i] < MainWindow.devicesTable.getRowCount())
						try {
							MainWindow.devicesTable.changeSelection(MainWindow.devicesTable.
									convertRowIndexToView(rows[i]), col, true, false);
						} catch (Exception e) {};
						// This runs once, after the loop. The scroll bars are restored last
						// because changing the selection can auto-scroll the table.
						try {
							MainWindow.jScrollPane1.getVerticalScrollBar().setValue(scroll);
							MainWindow.jScrollPane1.getHorizontalScrollBar().setValue(horScroll);
						} catch (Exception e) {};
			}
		});
	}

	/**
	 * Builds the status line from the last counted totals. For example, all = 10 and online = 4
	 * give "<71>. <28>: 10, <27>: 4.".
	 */
	public static String getCurText() {
		return MainWindow.language[71] + ". " + MainWindow.language[28] +
		": " + all + ", " + MainWindow.language[27] + ": " + online + ".";
	}

	/**
	 * Puts the row at curPos first without firing an event. The caller fires a single event after
	 * all the moves.
	 */
	private void moveRowUp (int curPos) {
		Device dev = devices.remove(curPos);
		devices.add(0, dev);
	}

	/**
	 * Moves selected rows to the top of table.
	 */
	public void moveRowsUp (Integer [] rows) {
		// Example with rows {2, 5}: the device at 5 moves to the top, which shifts the device at 2
		// to index 3 (2 + 1). That device then moves to the top, so the final order begins with
		// the old rows 2 and 5.
		for (int i = rows.length - 1; i >= 0; i--) {
			// Rows are ascending and moved from the last one, so they keep their order on top.
			// Each moved row goes to index 0, which shifts the rows still to move down by one.
			moveRowUp (rows[i] + rows.length - 1 - i); //+rows moved so far because the model is
			//rearranged with each change
		}
		fireTableDataChanged();
	}

	public void modelChanged () {
		// Reloads the headers after a language change, using the same indices as the field
		// initializer. A structure change can recreate the table columns, so resetDevicesTable is
		// queued to run after it.
		columnNames[0] = MainWindow.language[22];
		columnNames[1] = MainWindow.language[206];
		columnNames[2] = MainWindow.language[253];
		columnNames[3] = MainWindow.language[254];
		columnNames[4] = MainWindow.language[26];
		columnNames[5] = MainWindow.language[255];
		columnNames[6] = MainWindow.language[256];
		columnNames[7] = MainWindow.language[95];
		columnNames[8] = MainWindow.language[270];
		columnNames[9] = MainWindow.language[271];
		columnNames[10] = MainWindow.language[98];
		columnNames[11] = MainWindow.language[101];
		columnNames[12] = MainWindow.language[102];
		columnNames[13] = MainWindow.language[209];
		columnNames[14] = MainWindow.language[128];
		columnNames[15] = MainWindow.language[208];
		columnNames[16] = MainWindow.language[258];
		columnNames[17] = MainWindow.language[301];
		fireTableStructureChanged();
		SwingUtilities.invokeLater(new Runnable () {
			public void run () {
				MainWindow.resetDevicesTable();
			}
		});
	}

	/**
	 * A linear scan by IMEI that returns the first match, or null if none matches.
	 */
	public Device getDevice (String imei) {
		for (int i = 0; i < devices.size(); i++)
			if (devices.get(i).getImei().equals(imei))
				return devices.get(i);
		return null;
	}

	public Device getDevice (int row) {
		return devices.get(row);
	}

	/**
	 * The query is split on spaces and lowercased. The flags from ParseFiles.getSearch select
	 * which fields are compared, with indices 0 to 10 in the order of the comments below. A row is
	 * added once, at the first word that matches any enabled field. The result holds model indices
	 * in ascending order. Description, OTAP and type are lowercased before comparing; the other
	 * fields are compared as they are.
	 */
	public Integer[] search (String search) {
		ArrayList<Integer> res = new ArrayList<Integer>();
		boolean[] set = ParseFiles.getSearch();
		String[] words = search.split(" ", 0);
		for (int j = 0; j < words.length; j++)
			words[j] = words[j].toLowerCase();

		// iterate over all devices
		for (int i = 0; i < devices.size(); i++) {
			Device dev = devices.get(i);
			// iterate over search parameters
			for (String word: words) {
				//imei
				if (set[0] && dev.getImei().contains(word)) {
					res.add(i);
					break;
				}
				//description
				if (set[1] && dev.getDescription() != null && dev.getDescription().toLowerCase().
						contains(word)) {
					res.add(i);
					break;
				}
				//connection type
				if (set[2]) {
					if (!dev.isIp()) {
						if (word.contains(
								MainWindow.language[36].toLowerCase())) {
							res.add(i);
							break;
						}
					}
					else if (word.contains(MainWindow.language[35].toLowerCase())) {
						res.add(i);
						break;
					}
				}
				//address
				String address;
				// Built the same way as the address column's display text, so the search matches
				// what the table shows.
				if (dev.isIp()) address = dev.getAddress().toString();
				else address = dev.getIP() + " (" + dev.getPort() + ")";
				if (set[3] && address.contains(word)) {
					res.add(i);
					break;
				}
				//server address
				if (set[4] && (dev.getServAddress() != null) &&
						dev.getServAddress().contains(word)) {
					res.add(i);
					break;
				}
				//firmware
				if (set[5] && dev.getFirmware().toString().contains(word)) {
					res.add(i);
					break;
				}
				//SIM card
				if (set[6]) {
					String sim = "1";
					if (!dev.getFirstSim()) sim = "2";
					if (sim.contains(word)) {
						res.add(i);
						break;
					}
				}
				//phone numbers
				if (set[7]) {
					if (dev.getPhone1() != null && dev.getPhone1().
							contains(word)) {
						res.add(i);
						break;
					}
					if ((dev.getPhone2() != null) &&
							dev.getPhone2().contains(word)) {
						res.add(i);
						break;
					}
				}
				// time
				if(set[8]) {
					// Rearranged into the displayed "duration/period" form before matching, for
					// example "60.5" becomes "5/60".
					String time = dev.getTimetable();
					if (dev.getTimetable().indexOf(".") >= 0) {
						String per = time.substring(0, time.indexOf("."));
						String dur = time.substring(time.indexOf(".") + 1,
								time.length());
						time = dur + "/" + per;
					}
					if (time.contains(word)) {
						res.add(i);
						break;
					}
				}
				//OTAP adress
				if(set[9] && dev.getOTAP().toLowerCase().contains(word)) {
					res.add(i);
					break;
				}
				//device type
				if(set[10]) {
					String type = MainWindow.language[190].toLowerCase();
					if (dev.isTC65()) type = MainWindow.language[189].toLowerCase();
					if (type.contains(word)) {
						res.add(i);
						break;
					}
				}
			}
		}
		Integer[] found = new Integer[res.size()];
		res.toArray(found);
		return found;
	}

	/**
	 * Same scan as getDevice(String), but returns only whether a match exists.
	 */
	public boolean containsIMEI(String imei) {
		for (int i = 0; i < devices.size(); i++)
			if (devices.get(i).getImei().equals(imei)) return true;
		return false;
	}

	/**
	 * A label whose tool tips are drawn by RoundToolTip instead of the default JToolTip.
	 */
	class DescTip extends JLabel {

		@Override
		public JToolTip createToolTip() {
			return new RoundToolTip();
		}
	}

}
