/*
 * A panel whose background is a vertical gradient. With the rounding flags it is instead a polygon
 * with one-pixel cut corners, outlined in a normal or light grey. startColor and endColor drive
 * painting, while oldStart and oldEnd keep the originals. An optional mouse listener darkens the
 * default-coloured panel on hover and press, and resets it on exit and release.
 */
package ui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

    /*
        Panel with gradient background
    */
    public class GradientPanel extends JPanel{
        /**
         * These fields are public, so outside code can change the live colours; the listener
         * restores the old pair.
         */
        public Color startColor,endColor,oldStart,oldEnd;
        private boolean roundUp = false, roundDown = false;
        private Color borderColor = new Color(160,159,159);
        private Color lightBorderColor = new Color(185,189,189);
        /**
         * Only the six-argument constructor reads this. When it is true, that constructor attaches
         * the listener.
         */
        boolean mousable = false;
        /**
         * Outline colour chosen once in the constructor. Constructors without a border flag leave
         * it null, but they also leave both rounding flags false, so it is never drawn.
         */
        private Color border;

        /**
         * Defaults to near white fading to mid grey, the one start colour the listener reacts to.
         */
        public GradientPanel(boolean wRoundUp, boolean wRoundDown, boolean wLightBorder){
            this(new Color(253,253,253),new Color(211,211,211),wRoundUp,wRoundDown,wLightBorder);
        }
        public GradientPanel(boolean wRoundUp, boolean wRoundDown, boolean wLightBorder, boolean isMousable){
            this(new Color(253,253,253),new Color(211,211,211),wRoundUp,wRoundDown,wLightBorder,isMousable);
        }
        public GradientPanel(Color color1, Color color2, boolean wRoundUp, boolean wRoundDown, boolean wLightBorder){
            this.startColor = color1;
            this.endColor = color2;
            this.oldStart = color1;
            this.oldEnd = color2;
            this.roundUp = wRoundUp;
            this.roundDown = wRoundDown;
            if(wLightBorder){
                border = lightBorderColor;
            }else{
                border = borderColor;
            }
        }
        public GradientPanel(Color color1, Color color2, boolean wRoundUp, boolean wRoundDown, boolean wLightBorder, boolean isMousable){
            this.startColor = color1;
            this.endColor = color2;
            this.oldStart = color1;
            this.oldEnd = color2;
            this.roundUp = wRoundUp;
            this.roundDown = wRoundDown;
            if(wLightBorder){
                border = lightBorderColor;
            }else{
                border = borderColor;
            }
            this.mousable = isMousable;
            if(mousable){
                addMouseListener(new ClickedListener());
            }
        }
        public GradientPanel(){
            // Delegates with a darker grey at the top than at the bottom.
            this(new Color(178,181,182),new Color(205,206,207));
        }
        public GradientPanel(Color color1, Color color2){
            this.startColor = color1;
            this.endColor = color2;
            this.oldStart = color1;
            this.oldEnd = color2;
        }
        public GradientPanel(boolean green){
            this.startColor = new Color(208,209,211);
            this.endColor = new Color(241,241,241);
            this.oldStart = startColor;
            this.oldEnd = endColor;
        }
        @Override
        protected void paintComponent(Graphics g){
            // Super paints the ordinary background first, so the pixels outside a cut corner keep
            // it.
            super.paintComponent(g);
            int panelHeight = getHeight();
            int panelWidth = getWidth();
            GradientPaint gradientPaint = new GradientPaint(0, 0, startColor, 0, panelHeight, endColor);
            // With a non-2D graphics context, only the ordinary background is painted.
            if(g instanceof Graphics2D){
                Graphics2D graphics2D = (Graphics2D)g;
                graphics2D.setPaint(gradientPaint);
                if(!roundUp && !roundDown){ //typical rectangle case
                    // The plain rectangle gets no outline.
                    graphics2D.fillRect(0, 0, panelWidth, panelHeight);
                }else
                if(roundUp && roundDown){ //roundUp and roundDown
                    // Eight points cut each corner by one pixel. For 100 by 30 they run (0,1),
                    // (1,0), (98,0), (99,1), (99,28), (98,29), (1,29), (0,28).
                    int[]x = {0,1,panelWidth-2,panelWidth-1,panelWidth-1,panelWidth-2,1,0};
                    int[]y = {1,0,0,1,panelHeight-2,panelHeight-1,panelHeight-1,panelHeight-2};
                    graphics2D.fillPolygon(x,y,x.length);
                    // Removing any border leaves the hand-drawn outline as the only edge.
                    setBorder(null);
                    graphics2D.setColor(border);
                    // Joins each point to the next; the line after the loop closes the shape back
                    // to the first point.
                    for(int i = 0; i<x.length-1;i++){
                       graphics2D.drawLine(x[i], y[i], x[i+1], y[i+1]);
                    }
                    graphics2D.drawLine(x[x.length-1], y[y.length-1], x[0], y[0]);
                }else
                if(roundUp){ //roundUp
                    // Only the top corners are cut; the bottom edge is the panel's last row.
                    int[]x = {0,1,panelWidth-2,panelWidth-1,panelWidth-1,0};
                    int[]y = {1,0,0,1,panelHeight-1,panelHeight-1};
                    graphics2D.fillPolygon(x,y,x.length);
                    setBorder(null);
                    graphics2D.setColor(border);
                    for(int i = 0; i<x.length-1;i++){
                       graphics2D.drawLine(x[i], y[i], x[i+1], y[i+1]);
                    }
                    graphics2D.drawLine(x[x.length-1], y[y.length-1], x[0], y[0]);
                }else
                if(roundDown){ //roundDown
                    // Only the bottom corners are cut; the top edge is row 0.
                    int[]x = {0,panelWidth-1,panelWidth-1,panelWidth-2,1,0};
                    int[]y = {0,0,panelHeight-2,panelHeight-1,panelHeight-1,panelHeight-2};
                    graphics2D.fillPolygon(x,y,x.length);
                    setBorder(null);
                    graphics2D.setColor(border);
                    for(int i = 0; i<x.length-1;i++){
                       graphics2D.drawLine(x[i], y[i], x[i+1], y[i+1]);
                    }
                    graphics2D.drawLine(x[x.length-1], y[y.length-1], x[0], y[0]);
                }
            }
        }
    /**
     * Only attached when the panel is built as mousable.
     */
    private class ClickedListener implements MouseListener{
        public void mouseExited(MouseEvent me) {
            startColor = oldStart;
            endColor = oldEnd;
            GradientPanel.this.repaint();
        }

        public void mouseEntered(MouseEvent me) {
              // Only a panel currently starting at (253,253,253) darkens; other colours still get
              // reset on exit and release.
              if(startColor.equals(new Color(253,253,253))){
                startColor = new Color(207,207,207);
                endColor = new Color(181,181,181);
                GradientPanel.this.repaint();
            }
      }

      public void mouseClicked(MouseEvent me) { }

        /**
         * Puts back the constructor colours whatever the press changed.
         */
        public void mouseReleased(MouseEvent me) {
            startColor = oldStart;
            endColor = oldEnd;
            GradientPanel.this.repaint();
      }

        public void mousePressed(MouseEvent me) {
            // Tests the live start colour, which a hover may already have replaced.
            if(startColor.equals(new Color(253,253,253))){
                startColor = new Color(201,201,201);
                endColor = new Color(152,152,152);
                GradientPanel.this.repaint();
            }
      }
     }

}
