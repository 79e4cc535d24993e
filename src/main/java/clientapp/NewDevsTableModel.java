/*
 * A Swing table model for newly found devices, with each row stored as an Object[] whose element 0
 * is the IMEI. The row list is static, so every instance shares it, and the constructor or setData
 * replaces it for all of them. Column 5 holds a Boolean that decides whether column 6 can be
 * edited. Column 7 holds a Boolean shown as one of two language labels. hideRow removes rows later
 * on the event thread and disables tab 3 once the list is empty.
 */
package clientapp;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

class NewDevsTableModel extends AbstractTableModel
{  //интерфейс модели
    /**
     * This list is shared by all instances, so creating a new model also repoints any older one.
     */
    private static ArrayList<Object[]> rowList = new ArrayList<Object[]>();

    public NewDevsTableModel(ArrayList<Object[]> rows)
    {
       rowList = rows;
    }

    private String[] columns = {MainWindow.language[22], MainWindow.language[220], MainWindow.language[180],
        MainWindow.language[4], MainWindow.language[206], MainWindow.language[221], MainWindow.language[46],
        MainWindow.language[188]};

    public String getColumnName(int column) {
        return columns[column];
    }

    public int getRowCount() //количество строк
    {
        return rowList.size();
    }

    public int getColumnCount()//количество столбцов
    {
        return columns.length;
    }

    /**
     * The row's IMEI is taken now and the removal runs later on the event thread, where that IMEI
     * is looked up again; an IMEI no longer listed is swallowed.
     */
    public void hideRow(final int row) {
    	// getRow returns an int, so remove works by index. For an IMEI that is gone, -1 is passed,
    	// and the IndexOutOfBoundsException that follows is caught below.
    	final String imei = rowList.get(row)[0].toString();
    	SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				try{
					rowList.remove(getRow(imei));
					fireTableDataChanged();
					// When the last row goes while tab 3 is showing, the view moves to tab 0
					// before tab 3 is disabled. A selected tab that has been disabled would be
					// left on screen.
					if(rowList.isEmpty() && MainWindow.jTabbedPane1.getSelectedIndex()==3){
						MainWindow.jTabbedPane1.setSelectedIndex(0);
						MainWindow.jTabbedPane1.setEnabledAt(3, false);
					}
				}catch(IndexOutOfBoundsException e){
					if(rowList.isEmpty() && MainWindow.jTabbedPane1.getSelectedIndex()==3){
						MainWindow.jTabbedPane1.setSelectedIndex(0);
						MainWindow.jTabbedPane1.setEnabledAt(3, false);
					}
				}
			}
		});
    }

    @Override
    public Object getValueAt(int row, int column) //содержимое ячейки
    {                
        // Columns 5 and 7 must hold Booleans, or the casts throw ClassCastException. Column 7
        // shows label 190 for true and 189 for false.
        if (column == 5)
            return (Boolean) rowList.get(row)[column];
        else if (column==7){
            if ((Boolean)rowList.get(row)[column]) return MainWindow.language[190];
            return MainWindow.language[189];
        }
        else
            return rowList.get(row)[column];
    }

    public boolean isCellEditable(int row, int column)
    { //редактируемость
        // Columns 0, 1 and 7 can never be edited. Column 6 can be edited only while column 5 is
        // true. For example, if row 2 has column 5 false, isCellEditable(2, 6) returns false.
        return column!=1 && column!=0 && column!=7 && (!(column==6 && !(Boolean)getValueAt(row, 5)));
    }

    public Class<?> getColumnClass(int column) //класс содержимого ячейки для сортировки
    {
        if (column == 5)
            return Boolean.class;
        else{
        	// Class comes from row 0; an empty table falls back to String for any column but 5.
        	if (rowList.isEmpty()) return String.class;
        	return getValueAt(0, column).getClass();
        }
    }

    public void setData(ArrayList<Object[]> rowList) {
        NewDevsTableModel.rowList = rowList;
        fireTableDataChanged();
    }

    /**
     * Writes the cell without firing any event, so the view does not repaint it by itself.
     */
    public void setValue(int row,int col,Object value) {
        rowList.get(row)[col] = value;
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        // Only changes to columns 5 and 6 notify listeners. A change to column 5 also has to
        // repaint the editability of column 6, and writes to other columns stay silent.
        rowList.get(rowIndex)[columnIndex] = aValue;
        if(columnIndex==5){
            fireTableChanged(new TableModelEvent(this, rowIndex, rowIndex, columnIndex));
        }
        if(columnIndex==6){
            fireTableCellUpdated(rowIndex, columnIndex);
        }
    }

    /**
     * A linear scan that compares element 0 of each row with the IMEI. It returns the first match,
     * or -1 when there is none.
     */
    public int getRow(String imei) {
        for (int i = 0; i < rowList.size(); i++) {
            if (rowList.get(i)[0].equals(imei)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the row array itself, so writing to it changes the model without firing events.
     */
    public Object[] getObject(String imei) {
        for (Object[] o : rowList) {
            if (o[0].equals(imei)) {
                return o;
            }
        }
        return null;
    }

    /**
     * The header is reset right away here, not posted to the event thread, so this method should
     * be called on the event thread.
     */
    public void modelChanged(){
        columns[0] = MainWindow.language[22];
        columns[1] = MainWindow.language[220];
        columns[2] = MainWindow.language[180];
        columns[3] = MainWindow.language[4];
        columns[4] = MainWindow.language[206];
        columns[5] = MainWindow.language[221];
        columns[6] = MainWindow.language[46];
        columns[7] = MainWindow.language[188];
        fireTableStructureChanged();
        MainWindow.resetNewDevsHeader();
    }
}
