/*
 * Restyles a SwingX date picker. The popup button becomes a CalendarButton. The editor gets a
 * white background, a rounded field UI, a calendar border and centred grey Arial text. The
 * reported baseline moves down by one pixel. The nested popup shows the month view in its centre
 * and puts the picker's link panel at the south when one is set.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

import org.jdesktop.swingx.plaf.basic.BasicDatePickerUI;

public class MyDatePickerUI extends BasicDatePickerUI {

    protected JButton createPopupButton() {
        return new CalendarButton();
    }

    protected JFormattedTextField createEditor() {
        JFormattedTextField f = super.createEditor();
        f.setBackground(Color.WHITE);
        f.setUI(new RoundFieldUI(true));
        f.setBorder(new CalendarFieldBorder());
        f.setFont(new Font("Arial",Font.PLAIN,13));
        f.setForeground(new Color(112,112,112));
        f.setHorizontalAlignment(SwingConstants.CENTER);
        return f;
    }

    @Override
    public int getBaseline(int width, int height) {
        return super.getBaseline(width, height)+1;
    }

    protected class BasicDatePickerPopup extends JPopupMenu{
        public BasicDatePickerPopup(){
            setLayout(new BorderLayout());
            add(datePicker.getMonthView(),BorderLayout.CENTER);
            // The link panel is cleared, so the popup starts with only the month view.
            datePicker.setLinkPanel(null);
        }

        /**
         * The old panel is removed before the current one is added, so at most one of them sits in
         * the south slot.
         */
        public void updateLinkPanel(JComponent oldLinkPanel){
            if(oldLinkPanel != null){
                remove(oldLinkPanel);
            }
            if(datePicker.getLinkPanel() != null){
                add(datePicker.getLinkPanel(),BorderLayout.SOUTH);
            }
        }
    }
}
