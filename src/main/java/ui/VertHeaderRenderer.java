package ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer for narrow columns: the caption is turned 90° and reads from bottom to top, so
 * the preferred height follows the text width and the header grows to fit it.
 */
public class VertHeaderRenderer extends JLabel implements TableCellRenderer {

    public VertHeaderRenderer() {
        setFont(new Font("Arial", Font.BOLD, 12));
        setOpaque(true);
        setBorder(UIManager.getBorder("TableHeader.cellBorder"));
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        setText(value == null ? "" : value.toString());
        if (table != null && table.getTableHeader() != null) {
            setForeground(table.getTableHeader().getForeground());
            setBackground(table.getTableHeader().getBackground());
        }
        return this;
    }

    @Override
    public Dimension getPreferredSize() {
        FontMetrics fm = getFontMetrics(getFont());
        Insets in = getInsets();
        return new Dimension(fm.getHeight() + in.left + in.right, fm.stringWidth(getText()) + in.top + in.bottom + 8);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setColor(getBackground());
        g2.fillRect(0, 0, getWidth(), getHeight());
        g2.setColor(getForeground());
        g2.setFont(getFont());
        FontMetrics fm = g2.getFontMetrics();
        // After the turn, x runs from the bottom of the cell up and y from left to right; the
        // caption is centred both ways.
        g2.rotate(-Math.PI / 2);
        g2.drawString(getText(), -(getHeight() + fm.stringWidth(getText())) / 2,
                (getWidth() - fm.getHeight()) / 2 + fm.getAscent());
        g2.dispose();
    }
}
