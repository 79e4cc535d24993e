package ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class IndentedRenderer extends BasicComboBoxRenderer  {
    boolean center = true;
    /**
     * Whether the row last handed out is a selected list row, so paint keeps its grey. The combo's
     * own display (index -1) stays white.
     */
    boolean selected = false;

    public IndentedRenderer() {
    }

    public IndentedRenderer(boolean center) {
        this.center = center;
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value,
                                                  int index, boolean isSelected, boolean cellHasFocus) {
        // The superclass returns itself as a JLabel, so this cast holds; opaque is forced because
        // the selection colours below only show on an opaque label.
        JLabel lbl = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        lbl.setOpaque(true);
        lbl.setBorder(BorderFactory.createEmptyBorder(0, 5,0, 0));
        selected = isSelected && index >= 0;
        if (isSelected) {
            lbl.setBackground(new Color(160,160,160));
        } else {
            lbl.setBackground(Color.WHITE);
        }
        return lbl;
    }

    /**
     * Font, colours and alignment are reset on every paint, so they override anything set on this
     * renderer elsewhere; only a selected list row keeps its grey background.
     */
    public void paint(Graphics g) {
        setBackground(selected ? new Color(160,160,160) : Color.WHITE);
        setForeground(new Color(88,99,105));
        setFont(new Font("Arial",Font.PLAIN,12));
        if(center)
            setHorizontalAlignment(SwingConstants.CENTER);
        super.paint(g);
    }
    }
