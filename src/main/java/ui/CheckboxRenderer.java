/*
 * Renders a boolean table cell as a centred checkbox with small custom icons, reusing this one
 * component for every cell it paints.
 */
package ui;

import clientapp.MainWindow;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class CheckboxRenderer extends JCheckBox implements TableCellRenderer{
	ImageIcon check;
	ImageIcon uncheck;

	public CheckboxRenderer(){
		 check = new ImageIcon("pic/checkS.png");
		 uncheck = new ImageIcon("pic/uncheckS.png");
		setHorizontalAlignment(CENTER);
	}
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected,
			boolean cellHasFocus, int row, int column) {
		setText("");
		this.setIcon(uncheck);
		setSelectedIcon(check);
		// The cell value must be a non-null Boolean, or the cast or unboxing throws.
		if((Boolean)value) setSelected(true);
		else setSelected(false);
		// While MainWindow.serv64 is set, the box is drawn disabled. No branch here sets it
		// enabled again.
		if(MainWindow.serv64){
			this.setEnabled(false);
		}
		return this;
	}
	

}
