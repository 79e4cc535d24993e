/*
 * Paints a Swing progress bar entirely by hand. paintComponent does not call super.paintComponent,
 * so the look-and-feel delegate paints nothing. Each paint fills a background, then draws a
 * bevelled track with rounded ends pixel by pixel, then draws a rounded fill whose right end
 * follows the length returned by getAmountFull. setForeground only records the colour in current
 * and requests a repaint, and paintComponent reads that field to pick one of three palettes.
 */
package ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

/**
 * Progress bar painted pixel by pixel in a fixed 13-pixel-high track. The fill colour is picked by
 * matching the value passed to setForeground against Color.BLUE, GREEN or RED, each with its own
 * shaded palette, not by painting that colour.
 */
public class ProgressBar extends JProgressBar {

    /**
     * Colour last passed to setForeground. Only values equal to BLUE, GREEN or RED select a fill;
     * any other colour leaves only the track visible. Color.equals compares RGB and alpha, so new
     * Color(0, 0, 255) also selects the blue palette. Must not be null for a horizontal bar,
     * because paintComponent calls current.equals.
     */
    Color current = Color.BLUE;
    /**
     * True paints the flat pale colour held in green behind the track, false paints a grey
     * vertical gradient. Only the constructor sets it.
     */
    boolean greenBack =true;
    Color green  = new Color( 246,250,245);
    int lastX =0;
    /**
     * Calls the no-argument JProgressBar constructor implicitly, so the bar starts horizontal with
     * range 0 to 100 and value 0.
     */
    public ProgressBar(boolean greenBack){
        this.greenBack = greenBack;

    }
    /**
     * Layers are painted in order (background, track, fill), each over the previous one, so fill
     * pixels replace the track's light interior where they overlap. Only a horizontal bar gets a
     * fill; for a vertical one just the background and track are drawn. The fixed end patterns
     * assume the component is several pixels wider than the fill's end shading.
     */
    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        // Track height is fixed, whatever the component height. A taller component gets nothing
        // painted below row 12, and a shorter one clips the lower rows.
        int h = 13;
        int w = getWidth();


        if(!greenBack){
            // The gradient runs from y = -85 to y = 20, so the 13 visible rows show only a short
            // stretch of it. At y = 0 the colour is 85/105, about 81 percent, of the way to the
            // second colour, giving a red of about 178 + 0.81 * 27 = 200. At y = 12 it is 97/105,
            // about 92 percent, of the way.
            GradientPaint gradientPaint = new GradientPaint(0, -85 , new Color(178, 181, 182),0,20,new Color(205, 206, 207));
            g2.setPaint(gradientPaint);
        }

        else
            g2.setColor(green);


        // Only the top 13 rows receive the background.
        g2.fillRect(0,0,w,h);
        // With no border, getInsets further down returns zero insets. The fill is then measured
        // against the full component width, so 100 percent reaches the same right edge as the
        // track.
        setBorder(null);

        // Track pixels come in mirrored pairs: a pixel at x is matched by one at w - 1 - x, and
        // row y by row h - 1 - y. So x = 4 pairs with w - 5 and row 0 with row 12. A drawLine
        // whose start and end points are equal sets a single pixel.
        g2.setColor(new Color( 231, 233, 225));
        g2.drawLine(4, 0, 4, 0);
        g2.drawLine(w-5, 0, w-5, 0);
        g2.drawLine(4, h-1, 4, h-1);
        g2.drawLine(w-5, h-1, w-5, h-1);

        g2.setColor(new Color( 217, 219, 213));
        g2.drawLine(5, 0, 5, 0);
        g2.drawLine(w-6, 0, w-6, 0);
        g2.drawLine(5, h-1, 5, h-1);
        g2.drawLine(w-6, h-1, w-6, h-1);

        g2.setColor(new Color( 203, 205, 202));
        // Rows 0 and 12 are the top and bottom edges between the corner pixels, and the bottom
        // edge is darker than the top.
        g2.drawLine(6, 0, w-7, 0);

        g2.setColor(new Color( 183, 187, 186));
        g2.drawLine(6, h-1, w-7, h-1);

        // Rows 1 and 11 start at x = 2 while rows 0 and 12 start at x = 4, which steps the ends
        // inward toward the top and bottom.
        g2.setColor(new Color( 236, 237, 229));
        g2.drawLine(2, 1, 2, 1);
        g2.drawLine(w-3, 1, w-3, 1);
        g2.drawLine(2, h-2, 2, h-2);
        g2.drawLine(w-3, h-2, w-3, h-2);

        g2.setColor(new Color( 193, 196, 194));
        g2.drawLine(3, 1, 3, 1);
        g2.drawLine(w-4, 1, w-4, 1);
        g2.drawLine(3, h-2, 3, h-2);
        g2.drawLine(w-4, h-2, w-4, h-2);

        g2.setColor(new Color( 164, 168, 170));
        g2.drawLine(4, 1, 4, 1);
        g2.drawLine(w-5, 1, w-5, 1);
        g2.drawLine(4, h-2, 4, h-2);
        g2.drawLine(w-5, h-2, w-5, h-2);

        g2.setColor(new Color( 186, 189, 191));
        g2.drawLine(5, 1, 5, 1);
        g2.drawLine(w-6, 1, w-6, 1);
        g2.drawLine(5, h-2, 5, h-2);
        g2.drawLine(w-6, h-2, w-6, h-2);

        g2.setColor(new Color( 208, 210, 211));
        g2.drawLine(6, 1, w-7, 1);

        g2.setColor(new Color( 218, 219, 219));
        g2.drawLine(6, h-2, w-7, h-2);

        g2.setColor(new Color( 236, 237, 229));
        // Rows 2 and 10 reach out to x = 1, one step further than rows 1 and 11.
        g2.drawLine(1, 2, 1, 2);
        g2.drawLine(w-2, 2, w-2, 2);
        g2.drawLine(1, h-3, 1, h-3);
        g2.drawLine(w-2, h-3, w-2, h-3);

        g2.setColor(new Color( 178, 182, 182));
        g2.drawLine(2, 2, 2, 2);
        g2.drawLine(w-3, 2, w-3,2 );
        g2.drawLine(2, h-3, 2, h-3);
        g2.drawLine(w-3, h-3, w-3, h-3);

        g2.setColor(new Color( 190, 193, 195));
        g2.drawLine(3, 2, 3, 2);
        g2.drawLine(w-4, 2, w-4, 2);
        g2.drawLine(3, h-3, 3, h-3);
        g2.drawLine(w-4, h-3, w-4, h-3);

        // From row 2 inward the colours turn light and form the track's interior. Row 2 and row 10
        // use different interior shades and spans, so these two rows are not exact mirrors.
        g2.setColor(new Color( 244, 245, 245));
        g2.drawLine(4, 2, 4, 2);
        g2.drawLine(w-5, 2, w-5, 2);

        g2.setColor(new Color( 252, 252, 252));
        g2.drawLine(5, 2, w-6, 2);

        g2.setColor(new Color( 232, 231, 231));
        g2.drawLine(4, h-3, w-5, h-3);

        g2.setColor(new Color( 183, 187, 186));
        g2.drawLine(1, 3, 1, 3);
        g2.drawLine(w-2, 3, w-2, 3);
        g2.drawLine(1, h-4, 1, h-4);
        g2.drawLine(w-2, h-4, w-2, h-4);

        g2.setColor(new Color( 195, 197, 199));
        g2.drawLine(2, 3, 2, 3);
        g2.drawLine(w-3, 3, w-3, 3);
        g2.drawLine(2, h-4, 2, h-4);
        g2.drawLine(w-3, h-4, w-3, h-4);

        g2.setColor(new Color( 248, 248, 248));
        g2.drawLine(3, 3, 3, 3);
        g2.drawLine(w-4, 3, w-4, 3);

        g2.setColor(new Color( 252, 252, 252));
        g2.drawLine(4, 3, w-5, 3);

        g2.setColor(new Color( 237, 236, 236));
        g2.drawLine(3, h-4, w-4, h-4);

        g2.setColor(new Color( 227, 228, 221));
        // Columns 0 and w - 1 are first used at rows 4 and 8. The outermost edge therefore covers
        // only the middle rows, which rounds the track ends.
        g2.drawLine(0, 4, 0, 4);
        g2.drawLine(w-1, 4, w-1, 4);
        g2.drawLine(0, h-5, 0, h-5);
        g2.drawLine(w-1, h-5, w-1, h-5);

        g2.setColor(new Color( 169, 173, 175));
        g2.drawLine(1, 4, 1, 4);
        g2.drawLine(w-2, 4, w-2, 4);
        g2.drawLine(1, h-5, 1, h-5);
        g2.drawLine(w-2, h-5, w-2, h-5);

        g2.setColor(new Color( 240, 240, 240));
        g2.drawLine(2, 4, 2, 4);
        g2.drawLine(w-3, 4, w-3, 4);
        g2.drawLine(2, h-5, 2, h-5);
        g2.drawLine(w-3, h-5, w-3, h-5);

        g2.setColor(new Color( 252, 252, 252));
        g2.drawLine(3, 4, w-4, 4);
        g2.drawLine(3, h-5, w-4, h-5);


        // Rows 5 to 7 are the full-width middle of the track, with edge pixels at columns 0 and w
        // - 1.
        g2.setColor(new Color( 203, 205, 202));
        g2.drawLine(0, 5, 0, 5);
        g2.drawLine(w-1, 5, w-1, 5);
        g2.drawLine(0, h-6, 0, h-6);
        g2.drawLine(w-1, h-6, w-1, h-6);

        g2.setColor(new Color( 193, 196, 197));
        g2.drawLine(1, 5, 1, 5);
        g2.drawLine(w-2, 5, w-2, 5);
        g2.drawLine(1, h-6, 1, h-6);
        g2.drawLine(w-2, h-6, w-2, h-6);

        g2.setColor(new Color( 246, 246, 246));
        g2.drawLine(2, 5, 2, 5);
        g2.drawLine(w-3, 5, w-3, 5);
        g2.drawLine(2, h-6, 2, h-6);
        g2.drawLine(w-3, h-6, w-3, h-6);

        g2.setColor(new Color( 252, 252, 252));
        g2.drawLine(3, 5, w-4, 5);
        g2.drawLine(3, h-6, w-4, h-6);


        // Row 6 is the middle of the 13 rows and has no mirror row, so each colour is drawn once
        // per side.
        g2.setColor(new Color( 203, 205, 202));
        g2.drawLine(0, 6, 0, 6);
        g2.drawLine(w-1, 6, w-1, 6);

        g2.setColor(new Color( 202, 204, 205));
        g2.drawLine(1, 6, 1, 6);
        // This line spans the two pixels w - 3 and w - 2. The next colour paints w - 3 again,
        // leaving only w - 2 in this shade, which matches the single pixel at x = 1.
        g2.drawLine(w-2, 6, w-3, 6);

        g2.setColor(new Color( 245, 245, 245));
        g2.drawLine(2, 6, 2, 6);
        g2.drawLine(w-3, 6, w-3, 6);

        g2.setColor(new Color( 252, 252, 252));
        // After this row the interior between the shaded ends is light in rows 2 to 10, ready for
        // the fill to be drawn over it.
        g2.drawLine(3, 6, w-4, 6);


        // Paint the progress rectangle
        g2.setColor(getForeground());
        // The insets are zero because the border was cleared above, so the bar area equals the
        // component size.
        Insets insets = getInsets(); // area for border
        int barRectWidth = getWidth() - (insets.right + insets.left);
        // This is the full component height, not the 13-row track. Only the vertical case of
        // getAmountFull uses it.
        int barRectHeight = getHeight() - (insets.top + insets.bottom);

        // amount of progress to draw
        int amountFull = getAmountFull(insets, barRectWidth, barRectHeight);



        //rendering
        if (getOrientation() == JProgressBar.HORIZONTAL) {
            // The three colour branches draw the same pixel pattern in blue, green or red shades;
            // GREEN and RED take the blue palette with its blue channel moved to green or red.
            // Each draws only once amountFull is above 12.
            if (current.equals(Color.BLUE)) {

                // Below 13 the right-hand end coordinates would fall left of the left-hand ones,
                // and getAmountFull widens only values from 6 to 12, so 1 to 5 draw no fill.
                if (amountFull > 12) {
                    // Fill pixels are mirrored within a span of amountFull pixels: x pairs with
                    // amountFull - 1 - x, just as the track pairs x with w - 1 - x. At amountFull
                    // = w the fill's ends line up with the track's ends. At amountFull = 100, row
                    // 3 runs from x = 5 to x = 94.
                    g2.setColor(new Color(216, 217, 222));
                    g2.drawLine(5, 3, 5, 3);
                    g2.drawLine(amountFull - 6, 3, amountFull - 6, 3);

                    g2.setColor(new Color(124, 138, 166));
                    g2.drawLine(6, 3, 6, 3);
                    g2.drawLine(amountFull - 7, 3, amountFull - 7, 3);

                    g2.setColor(new Color(90, 111, 150));
                    g2.drawLine(7, 3, 7, 3);
                    g2.drawLine(amountFull - 8, 3, amountFull - 8, 3);

                    g2.setColor(new Color(86, 107, 149));
                    // Middle span of row 3, inside the shaded end pixels. For amountFull = 100 it
                    // covers x = 8 to 91.
                    g2.drawLine(8, 3, amountFull - 9, 3);


                    // Rows 4 to 8 start at x = 4, while rows 3 and 9 start at x = 5. This gives
                    // the fill rounded ends like the track's.
                    g2.setColor(new Color(210, 213, 217));
                    g2.drawLine(4, 4, 4, 4);
                    g2.drawLine(amountFull - 5, 4, amountFull - 5, 4);

                    g2.setColor(new Color(60, 93, 143));
                    g2.drawLine(5, 4, 5, 4);
                    g2.drawLine(amountFull - 6, 4, amountFull - 6, 4);

                    g2.setColor(new Color(84, 114, 162));
                    g2.drawLine(6, 4, 6, 4);
                    g2.drawLine(amountFull - 7, 4, amountFull - 7, 4);

                    g2.setColor(new Color(97, 125, 169));
                    g2.drawLine(7, 4, amountFull - 8, 4);


                    g2.setColor(new Color(96, 124, 161));
                    g2.drawLine(4, 5, 4, 5);
                    g2.drawLine(amountFull - 5, 5, amountFull - 5, 5);

                    g2.setColor(new Color(54, 97, 154));
                    g2.drawLine(5, 5, 5, 5);
                    g2.drawLine(amountFull - 6, 5, amountFull - 6, 5);

                    g2.setColor(new Color(93, 128, 174));
                    g2.drawLine(6, 5, amountFull - 7, 5);


                    g2.setColor(new Color(59, 103, 153));
                    g2.drawLine(4, 6, 4, 6);
                    g2.drawLine(amountFull - 5, 6, amountFull - 5, 6);

                    g2.setColor(new Color(50, 102, 159));
                    g2.drawLine(5, 6, 5, 6);
                    g2.drawLine(amountFull - 6, 6, amountFull - 6, 6);

                    g2.setColor(new Color(91, 132, 178));
                    g2.drawLine(6, 6,     amountFull - 7, 6);


                    g2.setColor(new Color(91, 132, 178));
                    g2.drawLine(4, 7, 4, 7);
                    g2.drawLine(amountFull - 5, 7, amountFull - 5, 7);

                    g2.setColor(new Color(20, 78, 144));
                    g2.drawLine(5, 7, 5, 7);
                    g2.drawLine(amountFull - 6, 7, amountFull - 6, 7);

                    g2.setColor(new Color(33, 88, 150));
                    g2.drawLine(6, 7, 6, 7);
                    g2.drawLine(amountFull - 7, 7, amountFull - 7, 7);

                    g2.setColor(new Color(51, 101, 158));
                    g2.drawLine(7, 7, amountFull - 8, 7);


                    g2.setColor(new Color(163, 175, 191));
                    g2.drawLine(4, 8, 4, 8);
                    g2.drawLine(amountFull - 5, 8, amountFull - 5, 8);

                    g2.setColor(new Color(25, 73, 137));
                    // Row 8 is a single colour from x = 5 to amountFull - 6, with only the outer
                    // pixels at x = 4 and amountFull - 5 shaded separately.
                    g2.drawLine(5, 8, amountFull - 6, 8);

                    g2.setColor(new Color(142, 154, 174));
                    g2.drawLine(5, 9, 5, 9);
                    g2.drawLine(amountFull - 6, 9, amountFull - 6, 9);

                    g2.setColor(new Color(48, 81, 136));
                    g2.drawLine(6, 9, 6, 9);
                    g2.drawLine(amountFull - 7, 9, amountFull - 7, 9);

                    g2.setColor(new Color(30, 67, 130));
                    // Row 9 is the last fill row, so rows 10 to 12 keep the track colours below
                    // the fill.
                    g2.drawLine(7, 9, amountFull - 8, 9);


                }
            } else if (current.equals(Color.GREEN)) {

                // Same pixel pattern and the same threshold as the blue branch, drawn with the
                // green palette.
                if (amountFull > 12) {



                    g2.setColor(new Color(216, 222, 216));
                    g2.drawLine(5, 3, 5, 3);
                    g2.drawLine(amountFull - 6, 3, amountFull - 6, 3);

                    g2.setColor(new Color(124, 166, 124));
                    g2.drawLine(6, 3, 6, 3);
                    g2.drawLine(amountFull - 7, 3, amountFull - 7, 3);

                    g2.setColor(new Color(90, 150, 90));
                    g2.drawLine(7, 3, 7, 3);
                    g2.drawLine(amountFull - 8, 3, amountFull - 8, 3);

                    g2.setColor(new Color(86, 149, 86));
                    g2.drawLine(8, 3, amountFull - 9, 3);


                    g2.setColor(new Color(210, 217, 210));
                    g2.drawLine(4, 4, 4, 4);
                    g2.drawLine(amountFull - 5, 4, amountFull - 5, 4);

                    g2.setColor(new Color(60, 143, 60));
                    g2.drawLine(5, 4, 5, 4);
                    g2.drawLine(amountFull - 6, 4, amountFull - 6, 4);

                    g2.setColor(new Color(84, 162, 84));
                    g2.drawLine(6, 4, 6, 4);
                    g2.drawLine(amountFull - 7, 4, amountFull - 7, 4);

                    g2.setColor(new Color(97, 169, 97));
                    g2.drawLine(7, 4, amountFull - 8, 4);


                    g2.setColor(new Color(96, 161, 96));
                    g2.drawLine(4, 5, 4, 5);
                    g2.drawLine(amountFull - 5, 5, amountFull - 5, 5);

                    g2.setColor(new Color(54, 154, 54));
                    g2.drawLine(5, 5, 5, 5);
                    g2.drawLine(amountFull - 6, 5, amountFull - 6, 5);

                    g2.setColor(new Color(93, 174, 93));
                    g2.drawLine(6, 5, amountFull - 7, 5);


                    g2.setColor(new Color(59, 153, 59));
                    g2.drawLine(4, 6, 4, 6);
                    g2.drawLine(amountFull - 5, 6, amountFull - 5, 6);

                    g2.setColor(new Color(50, 159, 50));
                    g2.drawLine(5, 6, 5, 6);
                    g2.drawLine(amountFull - 6, 6, amountFull - 6, 6);

                    g2.setColor(new Color(91, 178, 91));
                    g2.drawLine(6, 6,     amountFull - 7, 6);


                    g2.setColor(new Color(91, 178, 91));
                    g2.drawLine(4, 7, 4, 7);
                    g2.drawLine(amountFull - 5, 7, amountFull - 5, 7);

                    g2.setColor(new Color(20, 144, 20));
                    g2.drawLine(5, 7, 5, 7);
                    g2.drawLine(amountFull - 6, 7, amountFull - 6, 7);

                    g2.setColor(new Color(33, 150, 33));
                    g2.drawLine(6, 7, 6, 7);
                    g2.drawLine(amountFull - 7, 7, amountFull - 7, 7);

                    g2.setColor(new Color(51, 158, 51));
                    g2.drawLine(7, 7, amountFull - 8, 7);


                    g2.setColor(new Color(163, 191, 163));
                    g2.drawLine(4, 8, 4, 8);
                    g2.drawLine(amountFull - 5, 8, amountFull - 5, 8);

                    g2.setColor(new Color(25, 137, 25));
                    g2.drawLine(5, 8, amountFull - 6, 8);

                    g2.setColor(new Color(142, 174, 142));
                    g2.drawLine(5, 9, 5, 9);
                    g2.drawLine(amountFull - 6, 9, amountFull - 6, 9);

                    g2.setColor(new Color(48, 136, 48));
                    g2.drawLine(6, 9, 6, 9);
                    g2.drawLine(amountFull - 7, 9, amountFull - 7, 9);

                    g2.setColor(new Color(30, 130, 30));
                    g2.drawLine(7, 9, amountFull - 8, 9);


                }
            }else if(current.equals(Color.RED)){

                // Same pixel pattern again with the red palette. No further branch follows, so any
                // other colour draws no fill.
                if (amountFull > 12) {

                    g2.setColor(new Color(222, 216, 216));
                    g2.drawLine(5, 3, 5, 3);
                    g2.drawLine(amountFull - 6, 3, amountFull - 6, 3);

                    g2.setColor(new Color(166, 124, 124));
                    g2.drawLine(6, 3, 6, 3);
                    g2.drawLine(amountFull - 7, 3, amountFull - 7, 3);

                    g2.setColor(new Color(150, 90, 90));
                    g2.drawLine(7, 3, 7, 3);
                    g2.drawLine(amountFull - 8, 3, amountFull - 8, 3);

                    g2.setColor(new Color(149, 86, 86));
                    g2.drawLine(8, 3, amountFull - 9, 3);


                    g2.setColor(new Color(217, 210, 210));
                    g2.drawLine(4, 4, 4, 4);
                    g2.drawLine(amountFull - 5, 4, amountFull - 5, 4);

                    g2.setColor(new Color(143, 60, 60));
                    g2.drawLine(5, 4, 5, 4);
                    g2.drawLine(amountFull - 6, 4, amountFull - 6, 4);

                    g2.setColor(new Color(162, 84, 84));
                    g2.drawLine(6, 4, 6, 4);
                    g2.drawLine(amountFull - 7, 4, amountFull - 7, 4);

                    g2.setColor(new Color(169, 97, 97));
                    g2.drawLine(7, 4, amountFull - 8, 4);


                    g2.setColor(new Color(161, 96, 96));
                    g2.drawLine(4, 5, 4, 5);
                    g2.drawLine(amountFull - 5, 5, amountFull - 5, 5);

                    g2.setColor(new Color(154, 54, 54));
                    g2.drawLine(5, 5, 5, 5);
                    g2.drawLine(amountFull - 6, 5, amountFull - 6, 5);

                    g2.setColor(new Color(174, 93, 93));
                    g2.drawLine(6, 5, amountFull - 7, 5);


                    g2.setColor(new Color(153, 59, 59));
                    g2.drawLine(4, 6, 4, 6);
                    g2.drawLine(amountFull - 5, 6, amountFull - 5, 6);

                    g2.setColor(new Color(159, 50, 50));
                    g2.drawLine(5, 6, 5, 6);
                    g2.drawLine(amountFull - 6, 6, amountFull - 6, 6);

                    g2.setColor(new Color(178, 91, 91));
                    g2.drawLine(6, 6,     amountFull - 7, 6);


                    g2.setColor(new Color(178, 91, 91));
                    g2.drawLine(4, 7, 4, 7);
                    g2.drawLine(amountFull - 5, 7, amountFull - 5, 7);

                    g2.setColor(new Color(144, 20, 20));
                    g2.drawLine(5, 7, 5, 7);
                    g2.drawLine(amountFull - 6, 7, amountFull - 6, 7);

                    g2.setColor(new Color(150, 33, 33));
                    g2.drawLine(6, 7, 6, 7);
                    g2.drawLine(amountFull - 7, 7, amountFull - 7, 7);

                    g2.setColor(new Color(158, 51, 51));
                    g2.drawLine(7, 7, amountFull - 8, 7);


                    g2.setColor(new Color(191, 163, 163));
                    g2.drawLine(4, 8, 4, 8);
                    g2.drawLine(amountFull - 5, 8, amountFull - 5, 8);

                    g2.setColor(new Color(137, 25, 25));
                    g2.drawLine(5, 8, amountFull - 6, 8);

                    g2.setColor(new Color(174, 142, 142));
                    g2.drawLine(5, 9, 5, 9);
                    g2.drawLine(amountFull - 6, 9, amountFull - 6, 9);

                    g2.setColor(new Color(136, 48, 48));
                    g2.drawLine(6, 9, 6, 9);
                    g2.drawLine(amountFull - 7, 9, amountFull - 7, 9);

                    g2.setColor(new Color(130, 30, 30));
                    g2.drawLine(7, 9, amountFull - 8, 9);


                }


            }}




    }


    /**
     * Does not call super.setForeground, so getForeground keeps its earlier value and only current
     * changes. The repaint makes the new palette appear on the next paint.
     */
    @Override
    public void setForeground(Color fg) {
        current = fg;
        repaint();
    }

    /**
     * Returns the fill length in pixels: the completed fraction times the width for a horizontal
     * bar, or times the height for a vertical one, rounded to the nearest pixel. Example: width
     * 200, range 0 to 100 and value 30 give 0.3 * 200 = 60.
     */
    protected int getAmountFull(Insets insets, int width, int height) {
        int amountFull = 0;

        BoundedRangeModel model = getModel();
        // A range whose maximum equals its minimum has no fraction to compute, so amountFull stays
        // 0 and no fill is drawn.
        if (model.getMaximum() - model.getMinimum() != 0) {
            if (getOrientation() == JProgressBar.HORIZONTAL) {
                // Math.round on a double returns a long, hence the cast. While the value lies
                // within the model's range, the result is between 0 and width.
                amountFull = (int) Math.round(width * getPercentComplete());
            } else {
                amountFull = (int) Math.round(height * getPercentComplete());
            }
        }

        // small progress is widened so the rounded bar ends can be drawn
        if(amountFull <13 && amountFull >5){
            // Lengths 6 to 12 become 13, the smallest length paintComponent fills. With width 200,
            // 4 percent rounds to 8 and becomes 13, while 2 percent rounds to 4, is returned
            // unchanged and draws no fill.
            return 13;
        }
        return amountFull;
    }
}
