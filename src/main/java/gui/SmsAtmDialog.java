/*
 * A modal Swing dialog lets the user pick a predefined SMS template, edit its text, enter a
 * service password and send the message to the devices selected in MainWindow.devicesTable.
 * loadModel flattens the template map into the sms array and into the combo box entries, with a
 * blank entry first, so combo index i maps to sms row i-1. smsTypeBoxActionPerformed uses that
 * mapping to fill the text field and hint, and showing the dialog resets it to the blank entry.
 * setLanguage relabels the controls, reloads the templates and rebuilds the combo model.
 * sendSMSActionPerformed checks the password, hides the dialog and hands the phone numbers and the
 * message to HostConnection.smsDevices.
 */
package gui;

import clientapp.HostConnection;
import clientapp.MainWindow;
import clientapp.Validation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;

import ui.ColorArrowUI;
import ui.IndentedRenderer;
import ui.RoundBorder;
import ui.RoundFieldUI;

public class SmsAtmDialog extends javax.swing.JDialog {

    /**
     * One row per template: [0] the map key, [1] value[0] used as the message text, [2] value[1]
     * shown as the combo entry, [3] value[2] shown as the hint. Row i is combo entry i+1.
     */
    String[][] sms;
    /**
     * Combo box entries: index 0 is always the blank "no template" entry, and index i+1 is the
     * display name of sms[i].
     */
    String[] model;
    /**
     * Static, so every instance shares the map from the most recent loadModel call. main reads it
     * to build a dialog.
     */
    static HashMap<String, String[]> map;

    /**
     * initComponents builds the combo box from model, so loadModel has to run first.
     */
    public SmsAtmDialog(java.awt.Frame parent, boolean modal, HashMap<String, String[]> sms) {
        super(parent, modal);
        loadModel(sms);
        initComponents();
    }

    /**
     * Each map value needs at least three elements, or indexing value[2] fails. Rows follow
     * HashMap iteration order. Example: a map with 2 entries gives a 2x4 sms array and model {"",
     * nameA, nameB}. An empty map leaves model as {""} only.
     */
    private void loadModel(HashMap<String, String[]> sms) {
        this.sms = new String[sms.size()][4];
        model = new String[sms.size() + 1];
        Iterator it = sms.entrySet().iterator();
        int i = 0;
        model[0] = "";
        while (it.hasNext()) {
            Map.Entry<String, String[]> entry = (Map.Entry) it.next();
            model[i + 1] = entry.getValue()[1];
            this.sms[i][0] = entry.getKey();
            this.sms[i][1] = entry.getValue()[0];
            this.sms[i][2] = entry.getValue()[1];
            this.sms[i][3] = entry.getValue()[2];
            i++;
        }
        // Keeps the caller's map reference itself, not a copy.
        map = sms;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel18 = new javax.swing.JPanel();
        smsPassField = new javax.swing.JTextField();
        smsPass = new javax.swing.JLabel();
        // Captions are taken by fixed index from MainWindow.language. setLanguage reapplies the
        // same indexes (60, 1, 219, 232, 233, 237), so a change here must be mirrored there.
        sendSMS = new ui.GradientButton(MainWindow.language[60], null,new Color(239, 239, 239), new Color(202, 202, 202), true);
        smsCancelButton = new ui.GradientButton(MainWindow.language[1], null,new Color(239, 239, 239), new Color(202, 202, 202), true);
        jPanel3 = new javax.swing.JPanel();
        smsHint = new javax.swing.JLabel();
        smsTypeBox = new javax.swing.JComboBox<>();
        smsTypeLabel = new javax.swing.JLabel();
        smsTextLabel = new javax.swing.JLabel();
        smsTextField = new javax.swing.JTextField();

        setTitle(MainWindow.language[60]);
        setMaximumSize(new java.awt.Dimension(480, 330));
        setPreferredSize(new java.awt.Dimension(480, 330));
        setResizable(false);
        // Only the shown event does work: each time the dialog appears, the template selection is
        // reset. The hidden handler is empty.
        addComponentListener(new java.awt.event.ComponentAdapter() {
            public void componentHidden(java.awt.event.ComponentEvent evt) {
                formComponentHidden(evt);
            }
            public void componentShown(java.awt.event.ComponentEvent evt) {
                formComponentShown(evt);
            }
        });

        jPanel18.setBackground(new java.awt.Color(242, 245, 236));
        jPanel18.setPreferredSize(new java.awt.Dimension(480, 350));
        // AbsoluteLayout places every child by the (x, y, width, height) in its constraints. A -1
        // width or height means the component's preferred size.
        jPanel18.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        smsPassField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        smsPassField.setForeground(new java.awt.Color(88, 99, 105));
        smsPassField.setText("");
        smsPassField.setBorder(null);
        smsPassField.setPreferredSize(new java.awt.Dimension(170, 21));
        smsPassField.setUI(new RoundFieldUI());
        // Replaces the null border set above with a rounded border plus 5px horizontal padding.
        smsPassField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));

        jPanel18.add(smsPassField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 64, 100, -1));

        smsPass.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        smsPass.setForeground(new java.awt.Color(88, 99, 105));
        smsPass.setText(MainWindow.language[219]);
        jPanel18.add(smsPass, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 67, 120, -1));

        sendSMS.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        sendSMS.setForeground(new java.awt.Color(70, 68, 68));
        sendSMS.setPreferredSize(new java.awt.Dimension(120, 23));
        sendSMS.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        sendSMS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendSMSActionPerformed(evt);
            }
        });
        jPanel18.add(sendSMS, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 250, -1, -1));

        smsCancelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        smsCancelButton.setForeground(new java.awt.Color(70, 68, 68));
        smsCancelButton.setPreferredSize(new java.awt.Dimension(120, 23));
        smsCancelButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        smsCancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                smsCancelButtonActionPerformed(evt);
            }
        });
        jPanel18.add(smsCancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 250, -1, -1));

        jPanel3.setBackground(new java.awt.Color(230, 230, 230));
        jPanel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(154, 154, 154)));
        jPanel3.setPreferredSize(new java.awt.Dimension(790, 50));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        smsHint.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        smsHint.setForeground(new java.awt.Color(88, 99, 105));
        smsHint.setText(MainWindow.language[237]);
        // The hint label is 78px tall so that HTML-wrapped hints from smsTypeBoxActionPerformed
        // can span several lines.
        jPanel3.add(smsHint, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 1, 408, 78));

        jPanel18.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(28, 145, 420, 80));

        smsTypeBox.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        smsTypeBox.setForeground(new java.awt.Color(88, 99, 105));
        // The model is copied from the array here once. After loadModel runs again, setLanguage
        // has to install a new model for the combo to show the new entries.
        smsTypeBox.setModel(new javax.swing.DefaultComboBoxModel<>(model));
        smsTypeBox.setMaximumSize(new java.awt.Dimension(32767, 20));
        smsTypeBox.setMinimumSize(new java.awt.Dimension(30, 20));
        smsTypeBox.setPreferredSize(new java.awt.Dimension(30, 20));
        smsTypeBox.setUI(ColorArrowUI.createUI(smsTypeBox));
        smsTypeBox.setBorder(new RoundBorder());
        smsTypeBox.setRenderer(new IndentedRenderer(false));

        smsTypeBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                smsTypeBoxActionPerformed(evt);
            }
        });
        jPanel18.add(smsTypeBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 290, 20));

        smsTypeLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        smsTypeLabel.setForeground(new java.awt.Color(88, 99, 105));
        smsTypeLabel.setText(MainWindow.language[232]);
        jPanel18.add(smsTypeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 33, 120, -1));

        smsTextLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        smsTextLabel.setForeground(new java.awt.Color(88, 99, 105));
        smsTextLabel.setText(MainWindow.language[233]);
        jPanel18.add(smsTextLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 103, 120, -1));

        smsTextField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        smsTextField.setForeground(new java.awt.Color(88, 99, 105));
        smsTextField.setText("");
        smsTextField.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, 22));
        smsTextField.setMinimumSize(new java.awt.Dimension(6, 22));
        smsTextField.setPreferredSize(new java.awt.Dimension(83, 22));
        smsTextField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        smsTextField.setUI(new RoundFieldUI());
        jPanel18.add(smsTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 100, 290, 22));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(jPanel18, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel18, javax.swing.GroupLayout.PREFERRED_SIZE, 391, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The field is first marked valid to clear any earlier error mark. If the password fails
     * Validation.isServicePassword, it is marked invalid and the dialog stays open with nothing
     * sent.
     */
    private void sendSMSActionPerformed(ActionEvent evt) {//GEN-FIRST:event_sendSMSActionPerformed
        String pass = smsPassField.getText().trim();
        boolean passed = true;
        MainWindow.showValid(smsPassField, true);

        if (!Validation.isServicePassword(pass)) {
            MainWindow.showValid(smsPassField, false);
            passed = false;
        }
        if (!passed) {
            return;
        }
        this.setVisible(false);
        // getSelectedRows and getValueAt both work with view row indexes, so sorting or filtering
        // the table keeps them consistent.
        int[] rows = MainWindow.devicesTable.getSelectedRows();
        // The password goes in front of the message, separated by one space. Example: password
        // "1234" and text "BAL" give "1234 BAL".
        String sms = pass + " " + smsTextField.getText().trim();
        ArrayList<String> numbers = new ArrayList<>(rows.length);
        for (int i = 0; i < rows.length; i++) {
            // When column 10 equals "1", the number comes from column 11. Otherwise column 12 is
            // used if it is non-empty. A row with neither adds no number.
            if (MainWindow.devicesTable.getValueAt(rows[i], 10).equals("1")) {
                numbers.add(MainWindow.devicesTable.getValueAt(rows[i], 11).toString());
            } else if (MainWindow.devicesTable.getValueAt(rows[i], 12) != null && !MainWindow.devicesTable.getValueAt(rows[i], 12).toString().isEmpty()) {
                numbers.add(MainWindow.devicesTable.getValueAt(rows[i], 12).toString());
            }

        }
        // The list may be empty when no selected row supplied a number, and it is still passed on.
        HostConnection.smsDevices(numbers, sms, false);
    }

    /**
     * Updates the captions from the given language array and replaces the templates with map. This
     * also resets the selection to the blank entry, which clears the text field and restores the
     * default hint.
     */
    public void setLanguage(String[] language, HashMap<String, String[]> map) {
        sendSMS.setText(language[60]);
        smsPass.setText(language[219]);
        smsTypeLabel.setText(language[232]);
        this.setTitle(language[60]);
        smsCancelButton.setText(language[1]);
        smsTextLabel.setText(language[233]);
        loadModel(map);

        // A fresh model is required because the old one still holds the previous template names.
        smsTypeBox.setModel(new javax.swing.DefaultComboBoxModel<>(model));
        smsTypeBox.setSelectedIndex(0);
        smsHint.setText(language[237]);
        // The handler only reads the current selection and ignores the event it receives, so a
        // synthetic event is enough to refresh the text and hint.
        smsTypeBoxActionPerformed(new ActionEvent(smsTypeBox, 2, ""));
    }
    /**
     * Only hides the dialog, so the same instance and its entered password survive for the next
     * showing.
     */
    private void smsCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_smsCancelButtonActionPerformed
        this.setVisible(false);
    }//GEN-LAST:event_smsCancelButtonActionPerformed

    /**
     * Every showing starts from the blank template. The password field is not cleared here.
     */
    private void formComponentShown(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentShown
        smsTypeBox.setSelectedIndex(0);
        smsTypeBoxActionPerformed(new ActionEvent(smsTypeBox, 2, ""));
    }//GEN-LAST:event_formComponentShown

    private void formComponentHidden(java.awt.event.ComponentEvent evt) {//GEN-FIRST:event_formComponentHidden
    }//GEN-LAST:event_formComponentHidden

    /**
     * For ind > 0, template row ind-1 supplies the message text and hint. Example: ind 2 gives
     * sms[1][1] and sms[1][3]. Index 0, or -1 when nothing is selected, clears the text and
     * restores the default hint from MainWindow.language[237].
     */
    private void smsTypeBoxActionPerformed(ActionEvent evt) {//GEN-FIRST:event_smsTypeBoxActionPerformed
        int ind = smsTypeBox.getSelectedIndex();
        if (ind > 0) {
            smsTextField.setText(sms[ind - 1][1]);
            // Wrapping the hint in html tags makes the JLabel render markup and wrap long text
            // within its fixed width.
            smsHint.setText("<html>" + sms[ind - 1][3] + "</html>");
        } else {
            smsTextField.setText("");
            smsHint.setText(MainWindow.language[237]);
        }
    }//GEN-LAST:event_smsTypeBoxActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel. */
        try {
            // Switches to Nimbus when it is installed. Any failure is only logged, and the default
            // look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(SmsAtmDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(SmsAtmDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(SmsAtmDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(SmsAtmDialog.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Builds the dialog from the static map, so it shows whatever templates were last
                // loaded in this JVM.
                SmsAtmDialog dialog = new SmsAtmDialog(new javax.swing.JFrame(), true, map);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    // The empty handler adds no behaviour. Closing falls back to the JDialog
                    // default close operation.
                    public void windowClosing(java.awt.event.WindowEvent e) {
                    }
                });
                dialog.setSize(dialog.getPreferredSize());
                dialog.setVisible(true);
            }
        });
    }
    // Объявление переменных - Не изменять  //GEN-BEGIN:variables
    private javax.swing.JPanel jPanel18;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JButton sendSMS;
    private javax.swing.JButton smsCancelButton;
    private javax.swing.JLabel smsHint;
    private javax.swing.JLabel smsPass;
    private javax.swing.JTextField smsPassField;
    private javax.swing.JTextField smsTextField;
    private javax.swing.JLabel smsTextLabel;
    /**
     * Declared without a type parameter, so the DefaultComboBoxModel of String installed in
     * initComponents and setLanguage is used unchecked.
     */
    private javax.swing.JComboBox smsTypeBox;
    private javax.swing.JLabel smsTypeLabel;
    // Конец объявления переменных
  //GEN-END:variables
}
