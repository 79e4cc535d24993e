/*
 * A Swing button that paints its own vertical gradient body, either a rectangle or a polygon with
 * cut corners, and swaps its colours on hover and press. Every constructor stores the normal
 * colours twice: startColor and endColor are what paint reads, and oldStart and oldEnd are what
 * the listener restores on exit and release. Pressing also flips the text between white and dark
 * grey, and release puts back the colour saved at press.
 */
package ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

/*
      Button with a gradient paint
 */
public class GradientButton extends JButton{
    /**
     * These are the current gradient ends read by paintComponent. The listener overwrites them, so
     * the base colours live in oldStart and oldEnd.
     */
    private Color startColor = new Color(178,178,178);
    private Color endColor = new Color(131,131,131);
    private Color oldStart,oldEnd;
    /**
     * Painted while the button is disabled; only the constructor with disabled colors changes them.
     */
    private Color disStart = new Color(239,239,239), disEnd = new Color(202,202,202);
    /**
     * round cuts all four corners. upRound and downRound are only read when round is false, and
     * upRound wins if both are set.
     */
    private boolean round = false,upRound = false, downRound = false;
    /**
     * Holds the text colour saved on press so that release can restore it.
     */
    private Color foreground;

    public GradientButton(String text, ImageIcon icon, Color color1, Color color2){
        super(text, icon);
        this.startColor = color1;
        this.endColor = color2;
        oldStart = color1;
        oldEnd = color2;
        // Keeps the look and feel from filling the background, so only the gradient shape shows.
        setContentAreaFilled(false);
        addMouseListener(new ClickedListener());

    }
    public GradientButton(String text, ImageIcon icon, Color color1, Color color2, boolean aRound){
        super(text, icon);
        this.startColor = color1;
        this.endColor = color2;
        oldStart = color1;
        oldEnd = color2;
        this.round = aRound;
        setContentAreaFilled(false);
        addMouseListener(new ClickedListener());

    }
    public GradientButton(String text, ImageIcon icon, Color color1, Color color2, boolean roundTop, boolean roundBottom){
        super(text, icon);
        this.startColor = color1;
        this.endColor = color2;
        oldStart = color1;
        oldEnd = color2;
        this.upRound = roundTop;
        this.downRound = roundBottom;
        setContentAreaFilled(false);
        addMouseListener(new ClickedListener());

    }
    public GradientButton(String text, ImageIcon icon, Color ecolor1, Color ecolor2, Color dcolor1, Color dcolor2){
        super(text, icon);
        this.startColor = ecolor1;
        this.endColor = ecolor2;
        oldStart = ecolor1;
        oldEnd = ecolor2;
        disStart = dcolor1;
        disEnd = dcolor2;
        setContentAreaFilled(false);
        addMouseListener(new ClickedListener());
    }
     /**
      * Keeps the default greys and copies them into oldStart and oldEnd, so exit and release have
      * colours to restore.
      */
     public GradientButton(){
         super();
         oldStart = startColor;
         oldEnd = endColor;
         setContentAreaFilled(false);
         addMouseListener(new ClickedListener());
     }
    @Override
    protected void paintComponent(Graphics g){
         int h = getHeight();
         int w = getWidth();
         Graphics2D graphics2D = (Graphics2D)g;
         if(isEnabled()){
            // Starting at y=-1 puts the start colour just above the top row. Both branches run the
            // gradient over the full height.
            GradientPaint gradientPaint = new GradientPaint(0, -1, startColor, 0, h, endColor);
            graphics2D.setPaint(gradientPaint);
         }
         else{
             GradientPaint gradientPaint = new GradientPaint(0, -1, disStart, 0, h, disEnd);
            graphics2D.setPaint(gradientPaint);
         }
         if(!round){
             if(!downRound && !upRound){
                 // Rectangle(w, h) sits at the origin and covers the whole button.
                 graphics2D.fill(new Rectangle(w, h));
             }else if(upRound){
                 // The top corners are cut: from (2,0) along the top, stepping down to (w-1,2).
                 // The bottom corners stay square.
                 int[]xx = {2,w-3,w-2,w-1,w-1,0,0,1};
                 int[]yy = {0,0,1,2,h-1,h-1,2,1};
                 graphics2D.fillPolygon(xx,yy,xx.length);
             }else if(downRound){
                // The top stays square, and each bottom corner gets a two-pixel diagonal, from
                // (w-1,h-3) to (w-3,h-1) on the right.
                int[]xx = {0,w-1,w-1,w-1,w-3,2,0,0,0};
                int[]yy = {0,0,2,h-3,h-1,h-1,h-3,2,0};
                graphics2D.fillPolygon(xx,yy,xx.length);
             }
         }else{
            // All four corners are cut by two pixels. For w=80 and h=24 the top edge spans x 2 to
            // 77 and the sides span y 2 to 21.
            int[]xx = {2,w-3,w-1,w-1,w-3,2,0,0,2};
            int[]yy = {0,0,2,h-3,h-1,h-1,h-3,2,0};
            graphics2D.fillPolygon(xx,yy,xx.length);
         }
         // Painted last so the text and icon land on the gradient.
         super.paintComponent(g);
    }

    private class ClickedListener implements MouseListener{
        public void mouseExited(MouseEvent me) {
            startColor = oldStart;
            endColor = oldEnd;
            repaint();
        }

        public void mouseEntered(MouseEvent me) {
              // Hover picks a darker pair from the current start colour. Any colour outside the
              // two listed falls to the last branch; for example, base (130,130,130) hovers as
              // (207,207,207) to (155,155,155).
              if(startColor.equals(new Color(250,250,250))){
                startColor = new Color(220,220,220);
                endColor = new Color(195,195,195);

            }else if(startColor.equals(new Color(239,239,239))){
                startColor = new Color(208,208,208);
                endColor = new Color(176,176,176);
            }else{
                startColor = new Color(207,207,207);
                endColor = new Color(155,155,155);
            }

      }

      public void mouseClicked(MouseEvent me) { }

        /**
         * Restores the base colours even while the pointer is still over the button.
         */
        public void mouseReleased(MouseEvent me) {
            startColor = oldStart;
            endColor = oldEnd;
            setForeground(foreground);
            GradientButton.this.repaint();
      }

        public void mousePressed(MouseEvent me) {
            // Saved before the swap so mouseReleased can set it back.
            foreground = GradientButton.this.getForeground();
            // White text becomes dark grey; any other colour becomes white.
            if(!(foreground.equals(Color.WHITE))){
                GradientButton.this.setForeground(Color.WHITE);
            }else{
                GradientButton.this.setForeground(new Color(51,51,51));
            }
            // Only three start colors have a pressed palette. Any other button keeps its current
            // colors until release. The button's own colors are matched, since hovering has
            // already replaced startColor.
            if(oldStart.equals(new Color(250,250,250))){
                startColor = new Color(201,201,201);
                endColor = new Color(152,152,152);

            }else if(oldStart.equals(new Color(239,239,239))){
                startColor = new Color(184,184,184);
                endColor = new Color(155,155,155);
            }else if(oldStart.equals(new Color(130,130,130))){
                startColor = new Color(221,221,221);
                endColor = new Color(204,204,204);
            }

      }
     }
}
