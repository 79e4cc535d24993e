/*
 * Paints scrollbars with a gradient thumb that has cut corners and a fixed 24-pixel thickness. The
 * track is a light gradient with grey edge lines. The arrow buttons are GradientButtons with a
 * RoundBorder and a PNG arrow icon. Thumb painting translates the origin to the thumb and
 * translates it back afterwards, so the graphics state is left as it was found.
 */
package ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalScrollBarUI;

public class MyScrollBarUI extends MetalScrollBarUI {
    /**
     * Whatever thickness the layout computes, the thumb is forced to 24 pixels across the bar; its
     * position and its length along the bar are kept.
     */
    protected void setThumbBounds(int x, int y, int width, int height) {
        if (scrollbar.getOrientation() == JScrollBar.VERTICAL)
            super.setThumbBounds(x, y, 24, height);
        else
            super.setThumbBounds(x, y, width, 24);
    }


    /**
     * Swing calls this factory for each scrollbar that uses this UI, so every bar gets its own
     * instance.
     */
    public static ComponentUI createUI(JComponent c) {
        return new MyScrollBarUI();
    }



    protected void paintThumb(Graphics g, JComponent c, Rectangle thumbBounds) {
        // A disabled scrollbar gets no thumb at all.
        if (!c.isEnabled())
            return;
        // Local coordinates from here on let the polygon start at 0,0; the reverse translate at
        // the end must stay paired with this one.
        g.translate(thumbBounds.x, thumbBounds.y);
        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {

            int w = thumbBounds.width;
            int h = thumbBounds.height;

            Color startColor = new Color(252,252,252);
            Color endColor = new Color(207,207,207);

            // For vertical bars the gradient runs across the width, from near-white at the left to
            // light grey at the right; the horizontal branch runs it from top to bottom.
            GradientPaint gradientPaint = new GradientPaint(0, 0, startColor, thumbBounds.width, 0, endColor);

            Graphics2D graphics2D = (Graphics2D) g;
            graphics2D.setPaint(gradientPaint);

            // The right edge sits at w-2, so the last column stays unpainted; for w=24 the x
            // values span 0 to 22.
            int[] xx = {2, w - 4, w - 3, w - 2, w - 2, w - 3, w - 4, 2, 1, 0, 0, 1};
            int[] yy = {0, 0, 1, 2, h - 3, h - 2, h - 1, h - 1, h - 2, h - 3, 2, 1};

            graphics2D.fillPolygon(xx, yy, xx.length);

            graphics2D.setColor(new Color(161,164,167));
            graphics2D.drawPolygon(xx,yy,xx.length);
        } else {
            int w = thumbBounds.width;
            int h = thumbBounds.height;

            Color startColor = new Color(252,252,252);
            Color endColor = new Color(207,207,207);

            GradientPaint gradientPaint = new GradientPaint(0, 0, startColor, 0, thumbBounds.height, endColor);

            Graphics2D graphics2D = (Graphics2D) g;
            graphics2D.setPaint(gradientPaint);

            int[] xx = {2, w - 4, w - 3, w - 2, w - 2, w - 3, w - 4, 2, 1, 0, 0, 1};
            int[] yy = {0, 0, 1, 2, h - 3, h - 2, h - 1, h - 1, h - 2, h - 3, 2, 1};

            graphics2D.fillPolygon(xx, yy, xx.length);
            graphics2D.setColor(new Color(161,164,167));
            graphics2D.drawPolygon(xx,yy,xx.length);
        }
        g.translate(-thumbBounds.x, -thumbBounds.y);
    }

    protected void paintTrack(Graphics g, JComponent c, Rectangle trackBounds) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setPaint(new GradientPaint(0, 0, new Color(240,240,240),trackBounds.width,0,new Color(253,253,253)));

        // The fill stops one pixel short of the right edge of the track.
        g.fillRect(trackBounds.x, trackBounds.y, trackBounds.width - 1, trackBounds.height);
        g.setColor(new Color(187,190,192));
        // Vertical tracks get grey lines on both sides, starting two pixels above the track.
        // Horizontal tracks get only a top line, starting two pixels to its left.
        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            g.drawLine(trackBounds.x,trackBounds.y-2,trackBounds.x,trackBounds.y+trackBounds.height);
            g.drawLine(trackBounds.x+trackBounds.width-1,trackBounds.y-2,trackBounds.x+trackBounds.width-1,trackBounds.y+trackBounds.height);
        } else {
            g.drawLine(trackBounds.x-2,trackBounds.y,trackBounds.x+trackBounds.width,trackBounds.y);
        }
    }

    protected JButton createIncreaseButton(int orientation) {
        ImageIcon ic;

        // The icon follows the scrollbar's own orientation, not the orientation argument.
        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            // Icons load from a relative path, so they resolve against the
            // working directory.
            ic = new ImageIcon("pic/scroll-down.png");
        } else {
            ic = new ImageIcon("pic/scroll-right.png");
        }

        // The two booleans are the mirror of those in createDecreaseButton, and the same pair is
        // given to the button and to its border.
        GradientButton jb = new GradientButton(null, ic, new Color(186,188,189), new Color(148,150,153), false, true);
        jb.setMargin(new Insets(-2,-2,-2,-2));
        jb.setBorder(new RoundBorder(new Color(171,172,174),false,true));
        jb.setPreferredSize(new Dimension(23, 21));
        // Because the button is not focusable, clicking an arrow leaves keyboard focus where it
        // was.
        jb.setFocusable(false);

        return jb;
    }

    protected JButton createDecreaseButton(int orientation) {
        ImageIcon ic;
        if (scrollbar.getOrientation() == JScrollBar.VERTICAL) {
            ic = new ImageIcon("pic/scroll-up.png");
        } else {
            ic = new ImageIcon("pic/scroll-left.png");
        }

        GradientButton jb = new GradientButton(null, ic, new Color(186,188,189), new Color(148,150,153), true, false);
        jb.setMargin(new Insets(-2,-2,-2,-2));
        jb.setBorder(new RoundBorder(new Color(171,172,174),true,false));
        jb.setPreferredSize(new Dimension(23, 21));
        jb.setFocusable(false);

        return jb;
    }
}
