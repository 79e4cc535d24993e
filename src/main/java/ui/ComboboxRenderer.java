package ui;

import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;

/**
 * Language list entry: the name with its flag. icons and names are parallel arrays, so the icon
 * is the one at the index where the name equals the value.
 */
public class ComboboxRenderer extends IndentedRenderer {
    ImageIcon[] icons;
    String[] names;

    public ComboboxRenderer(ImageIcon[] icons, String[] names) {
        super(false);
        this.icons = icons;
        this.names = names;
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus) {
        JLabel lbl = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        lbl.setIcon(null);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(value)) {
                lbl.setIcon(icons[i]);
                break;
            }
        }
        return lbl;
    }
}
