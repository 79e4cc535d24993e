/*
 * Border that draws a one-pixel outline around the component, with its top corners, its bottom
 * corners or both cut diagonally by two pixels, as chosen by upRound and downRound. The insets are
 * zero, so the outline is drawn over the component's outermost pixels rather than beside them.
 */
package ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.Border;

public class RoundBorder implements Border {

    /**
     * The insets stay zero, because nothing in this class changes m_w or m_h.
     */
    protected int m_w = 0;
    protected int m_h = 0;
    protected Color color = new Color(143, 143, 143);
    /**
     * Drawn over the four corner diagonals only when both ends are rounded. No constructor sets
     * it.
     */
    protected Color halfColor = new Color(186, 186, 186);
    boolean downRound = true;
    boolean upRound = true;


    public RoundBorder() {
    }

    public RoundBorder(Color color) {
        this.color = color;
    }

    public RoundBorder(Color color, boolean upRound, boolean downRound) {
        this.color = color;
        this.upRound = upRound;
        this.downRound = downRound;
    }


    @Override
    public Insets getBorderInsets(Component c) {
        return new Insets(m_h, m_w, m_h, m_w);
    }

    @Override
    public boolean isBorderOpaque() {
        return true;
    }


    @Override
    public void paintBorder(Component c, Graphics g, int x, int y, int w, int h) {
        // Later coordinates are relative to the border's origin. The translation is undone at the
        // end, so later painting on g is not shifted.
        g.translate(x, y);

        // With neither flag set, no branch runs and nothing is painted.
        if (upRound && downRound) {

            // Twelve points, three per corner. The top-left corner runs from (0, 2) through (1, 1)
            // to (2, 0), and the other three mirror it.
            int[] xPoints = {2, w - 3, w - 2, w - 1, w - 1, w - 2, w - 3, 2, 1, 0, 0, 1};
            int[] yPoints = {0, 0, 1, 2, h - 3, h - 2, h - 1, h - 1, h - 2, h - 3, 2, 1};

            g.setColor(color);
            Graphics2D g2 = (Graphics2D) g;

            g2.drawPolygon(xPoints, yPoints, xPoints.length);


            g.setColor(halfColor);
            g.drawLine(0, 1, 1, 0);
            g.drawLine(w - 2, 0, w - 1, 1);
            g.drawLine(w - 1, h - 2, w - 2, h - 1);
            g.drawLine(1, h - 1, 0, h - 2);


        } else if (upRound) {


            int[] xPoints = {2, w - 3, w - 2, w - 1, w - 1, 0, 0, 1};
            int[] yPoints = {0, 0, 1, 2, h - 1, h - 1, 2, 1};

            g.setColor(color);
            Graphics2D g2 = (Graphics2D) g;

            g2.drawPolygon(xPoints, yPoints, xPoints.length);


        } else if (downRound) {
            // Top corners stay square at (0, 0) and (w - 1, 0). The bottom corners are cut from (w
            // - 1, h - 3) to (w - 3, h - 1) and from (2, h - 1) to (0, h - 3).
            int[] xPoints = {0, w - 1, w - 1, w - 1, w - 3, 2, 0, 0, 0};
            int[] yPoints = {0, 0, 2, h - 3, h - 1, h - 1, h - 3, 2, 0};

            g.setColor(color);
            Graphics2D g2 = (Graphics2D) g;

            g2.drawPolygon(xPoints, yPoints, xPoints.length);


        }
        g.translate(-x, -y);

    }

}
