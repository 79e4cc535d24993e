package ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.border.Border;

/**
 * Outline of the date editor: the mirror of CalendarButton's, with the left corners cut by 2 px
 * and no right edge, so the top and bottom lines run on into the button.
 */
public class CalendarFieldBorder implements Border {
    protected Color color = new Color(187, 187, 187);

    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(1, 4, 1, 0);
    }

    @Override
    public boolean isBorderOpaque() {
        return false;
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        g.setColor(color);
        int[] xx = {x + w - 1, x + 2, x, x, x + 2, x + w - 1};
        int[] yy = {y, y, y + 2, y + h - 3, y + h - 1, y + h - 1};
        g.drawPolyline(xx, yy, xx.length);
    }
}
