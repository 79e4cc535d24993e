/*
 * Checks four text fields, then builds one SMS PDU for each selected device row that has a phone
 * number, and passes the list to HostConnection.pduSMSDevices. Validation runs over every field
 * before it returns, so all wrong fields are marked in a single press. PDU building stops with
 * nothing sent if any device's text is too long. formPdu reads the URL, APN, login and password
 * fields directly, so it relies on the values checked just before it. setLanguage must use the
 * same language indices as initComponents.
 */
package gui;

import clientapp.HostConnection;
import clientapp.MainWindow;
import clientapp.Validation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

import ui.RoundBorder;
import ui.RoundFieldUI;

/**
 * Update dialog for the TC65 devices selected in MainWindow.devicesTable: each device with a
 * phone gets one over-the-air provisioning SMS, sent by the server as a ready PDU, that names the
 * application descriptor to load and the GPRS access for loading it.
 */
public class UpdDialog extends javax.swing.JDialog {

    public UpdDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        urlLabel = new javax.swing.JLabel();
        urlField = new javax.swing.JTextField();
        apnLabel = new javax.swing.JLabel();
        apnField = new javax.swing.JTextField();
        loginLabel = new javax.swing.JLabel();
        loginField = new javax.swing.JTextField();
        passLabel = new javax.swing.JLabel();
        passField = new javax.swing.JTextField();
        // The button text uses the same language index as the dialog title, and setLanguage
        // repeats that pairing.
        updateButton = new ui.GradientButton(MainWindow.language[91], null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        cancelButton = new ui.GradientButton(MainWindow.language[1], null, new Color(239, 239, 239), new Color(202, 202, 202), true);

        setTitle(MainWindow.language[91]);
        setPreferredSize(new java.awt.Dimension(440, 230));
        // With resizing off, the absolute constraints below fix every field's position within the
        // 440 x 230 frame.
        setResizable(false);

        jPanel1.setBackground(new java.awt.Color(242, 245, 236));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        urlLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        urlLabel.setForeground(new java.awt.Color(88, 99, 105));
        urlLabel.setText(MainWindow.language[46]);
        jPanel1.add(urlLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 23, 130, -1));

        urlField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        urlField.setForeground(new java.awt.Color(88, 99, 105));
        urlField.setUI(new RoundFieldUI());
        urlField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(urlField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 20, 230, 22));

        apnLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        apnLabel.setForeground(new java.awt.Color(88, 99, 105));
        apnLabel.setText(MainWindow.language[29]);
        jPanel1.add(apnLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 53, 130, -1));

        apnField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        apnField.setForeground(new java.awt.Color(88, 99, 105));
        apnField.setUI(new RoundFieldUI());
        apnField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(apnField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, 230, 22));

        loginLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        loginLabel.setForeground(new java.awt.Color(88, 99, 105));
        loginLabel.setText(MainWindow.language[30]);
        jPanel1.add(loginLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 83, 130, -1));

        loginField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        loginField.setForeground(new java.awt.Color(88, 99, 105));
        loginField.setUI(new RoundFieldUI());
        loginField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(loginField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 80, 230, 22));

        passLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        passLabel.setForeground(new java.awt.Color(88, 99, 105));
        passLabel.setText(MainWindow.language[31]);
        jPanel1.add(passLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 113, 130, -1));

        passField.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        passField.setForeground(new java.awt.Color(88, 99, 105));
        passField.setUI(new RoundFieldUI());
        passField.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(passField, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 110, 230, 22));

        updateButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        updateButton.setForeground(new java.awt.Color(70, 68, 68));
        updateButton.setPreferredSize(new java.awt.Dimension(150, 23));
        updateButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        updateButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                updateButtonActionPerformed(evt);
            }
        });
        jPanel1.add(updateButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 155, -1, -1));

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        cancelButton.setForeground(new java.awt.Color(70, 68, 68));
        cancelButton.setPreferredSize(new java.awt.Dimension(120, 23));
        cancelButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        jPanel1.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 155, -1, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Marks a wrong field and keeps the dialog open; otherwise hands one PDU per selected device
     * to the server. The phone is model column 11 and the OTAP password column 14; a row without
     * a phone is skipped.
     */
    private void updateButtonActionPerformed(ActionEvent evt) {
        boolean passed = true;
        // Each field's mark is cleared before it is checked, so a field corrected since the last
        // press loses its red state.
        MainWindow.showValid(urlField, true);
        // Only emptiness is checked for the URL here. Its length is limited later, through the
        // size of the whole SMS text.
        if (urlField.getText().trim().isEmpty()) {
            MainWindow.showValid(urlField, false);
            passed = false;
        }
        // Every field is checked even after one has failed, so the user sees all wrong fields at
        // once instead of one per press.
        for (JTextField f : new JTextField[]{apnField, loginField, passField}) {
            MainWindow.showValid(f, true);
            if (!Validation.isInetParam(f.getText().trim())) {
                MainWindow.showValid(f, false);
                passed = false;
            }
        }
        // Returns with the dialog still open, keeping the user's input for correction.
        if (!passed) {
            return;
        }
        int[] rows = MainWindow.devicesTable.getSelectedRows();
        // rows.length is an upper bound on the capacity, since rows without a phone add nothing.
        ArrayList<String> sms = new ArrayList<>(rows.length);
        for (int i = 0; i < rows.length; i++) {
            // Turns the view index into a model index, so sorting or filtering the table does not
            // read another device's phone or password.
            int row = MainWindow.devicesTable.convertRowIndexToModel(rows[i]);
            String phone = MainWindow.devicesTable.getModel().getValueAt(row, 11).toString();
            // An empty phone skips the row silently. If every selected row is skipped, an empty
            // list is still passed on below.
            if (phone.isEmpty()) {
                continue;
            }
            // The per-device password from column 14 goes into the text, so the text length and
            // the 140-octet check vary from device to device.
            String pdu = formPdu(phone, MainWindow.devicesTable.getModel().getValueAt(row, 14).toString());
            if (pdu == null) {
                // The URL field is marked and nothing is sent, even for devices already built. The
                // oversize text comes from the fields and that device's password together.
                MainWindow.showValid(urlField, false);
                return;
            }
            sms.add(pdu);
        }
        // Reached only when every selected device with a phone produced a PDU.
        setVisible(false);
        HostConnection.pduSMSDevices(sms);
    }

    /**
     * The whole message for one device: an SMS-SUBMIT PDU in hex with the default service centre,
     * PID 7D (ME data download) and DCS F5 (8-bit data, class 1), whose user data is the module's
     * provisioning text. null when the text is over the 140 octets of one SMS.
     */
    private String formPdu(String phone, String otapPass) {
        // Builds newline-separated KEY:value lines from the trimmed fields. Both the bearer and
        // the start action are fixed to gprs and install.
        String text = "OTAP_IMPNG\nPWD:" + otapPass + "\nJADURL:" + urlField.getText().trim()
                + "\nAPNORNUM:" + apnField.getText().trim() + "\nNETUSER:" + loginField.getText().trim()
                + "\nNETPWD:" + passField.getText().trim() + "\nBEARER:gprs\nSTART:install";
        // The limit counts UTF-8 bytes, not characters, so any character outside ASCII takes two
        // or more of the 140 octets.
        byte[] ud = text.getBytes(StandardCharsets.UTF_8);
        // 140 octets is the most 8-bit user data a single SMS carries. A longer text would need
        // concatenation, which is not built here.
        if (ud.length > 140) {
            return null;
        }
        // The address length field counts digits only, so the leading plus is removed before
        // measuring and encoding.
        String number = phone.startsWith("+") ? phone.substring(1) : phone;
        // 00 selects the default service centre, 01 is an SMS-SUBMIT first octet with no validity
        // period, and 00 is the message reference. Then come the digit count and the number type,
        // 91 for international or 81 otherwise. For example, "+4917612345" yields "0001000A91".
        StringBuilder pdu = new StringBuilder(String.format("000100%02X%s", number.length(), phone.startsWith("+") ? "91" : "81"));
        // the number as swapped semi-octets, an odd one padded with F
        String digits = number.length() % 2 == 0 ? number : number + "F";
        // Each digit pair is written in reverse order. "4917612345" becomes "9471163254", and
        // "12345" is padded to "12345F" and becomes "2143F5".
        for (int i = 0; i < digits.length(); i += 2) {
            pdu.append(digits.charAt(i + 1)).append(digits.charAt(i));
        }
        // Because the first octet sets no validity period, the user-data length follows the DCS
        // directly. For example, 120 bytes are written as "78".
        pdu.append(String.format("7DF5%02X", ud.length));
        // Each byte becomes two uppercase hex digits. Negative Java bytes print as their unsigned
        // value, so 0xC3 appears as "C3".
        for (byte b : ud) {
            pdu.append(String.format("%02X", b));
        }
        return pdu.toString();
    }

    /**
     * Hides without sending anything. The fields keep their text for the next use.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Must list the same language indices that initComponents uses for each label, the title and
     * both buttons.
     */
    public void setLanguage(String[] language) {
        setTitle(language[91]);
        urlLabel.setText(language[46]);
        apnLabel.setText(language[29]);
        loginLabel.setText(language[30]);
        passLabel.setText(language[31]);
        updateButton.setText(language[91]);
        cancelButton.setText(language[1]);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    javax.swing.JTextField apnField;
    javax.swing.JLabel apnLabel;
    javax.swing.JButton cancelButton;
    javax.swing.JPanel jPanel1;
    javax.swing.JTextField loginField;
    javax.swing.JLabel loginLabel;
    javax.swing.JTextField passField;
    javax.swing.JLabel passLabel;
    /**
     * Its handler is the only path from this dialog to HostConnection.
     */
    javax.swing.JButton updateButton;
    javax.swing.JTextField urlField;
    javax.swing.JLabel urlLabel;
    // End of variables declaration//GEN-END:variables
}
