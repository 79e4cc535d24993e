/*
 * Sends one free SMS text to many phone numbers. The load button reads a file through
 * ParseFiles.getPhoneList into numbers and shows them in the list. The send button checks the text
 * with Validation and requires a loaded list; it then hides the dialog, passes the count to
 * MainWindow.smsSendingStarted, and hands the numbers and text to HostConnection.smsDevices. The
 * dialog is only hidden, so the numbers and text stay for the next time it is shown.
 */
package gui;

import clientapp.HostConnection;
import clientapp.MainWindow;
import clientapp.ParseFiles;
import clientapp.Validation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;

import ui.MyScrollBarUI;
import ui.RoundAreaUI;
import ui.RoundBorder;

/**
 * Dialog that sends one free SMS text to a list of phone numbers loaded from a file, one number a
 * line, and opens the SMS progress frame.
 */
public class RawSmsDialog extends javax.swing.JDialog {

    /**
     * Null until a file gives a list; each load replaces it, so a failed load after a good one
     * leaves nothing to send.
     */
    private ArrayList<String> numbers;

    public RawSmsDialog(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        smsTextLabel = new javax.swing.JLabel();
        smsTextArea = new javax.swing.JTextArea();
        phonesLabel = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        phoneList = new javax.swing.JList<>();
        // Captions come from MainWindow.language by index, and setLanguage sets the same indices
        // again.
        loadButton = new ui.GradientButton(MainWindow.language[296], null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        sendButton = new ui.GradientButton(MainWindow.language[60], null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        cancelButton = new ui.GradientButton(MainWindow.language[1], null, new Color(239, 239, 239), new Color(202, 202, 202), true);
        // The chooser is created here with no file filter set, so any file can be picked.
        phoneChooser = new javax.swing.JFileChooser();

        setTitle(MainWindow.language[60]);
        setPreferredSize(new java.awt.Dimension(480, 360));
        setResizable(false);

        jPanel1.setBackground(new java.awt.Color(242, 245, 236));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        smsTextLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        smsTextLabel.setForeground(new java.awt.Color(88, 99, 105));
        smsTextLabel.setText(MainWindow.language[233]);
        jPanel1.add(smsTextLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 23, 120, -1));

        smsTextArea.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        smsTextArea.setForeground(new java.awt.Color(88, 99, 105));
        // Line wrap keeps long text within the area's fixed 290-pixel width.
        smsTextArea.setLineWrap(true);
        smsTextArea.setUI(new RoundAreaUI());
        smsTextArea.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        jPanel1.add(smsTextArea, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 20, 290, 80));

        phonesLabel.setFont(new java.awt.Font("Arial", 1, 13)); // NOI18N
        phonesLabel.setForeground(new java.awt.Color(88, 99, 105));
        phonesLabel.setText(MainWindow.language[157]);
        jPanel1.add(phonesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 123, 120, -1));

        jScrollPane1.getVerticalScrollBar().setUI(new MyScrollBarUI());
        jScrollPane1.getVerticalScrollBar().setPreferredSize(new java.awt.Dimension(23, jScrollPane1.getVerticalScrollBar().getPreferredSize().height));
        // The border belongs to the scroll pane because that pane, not the list, is what showValid
        // marks when no numbers are loaded.
        jScrollPane1.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));

        phoneList.setFont(new java.awt.Font("Arial", 0, 13)); // NOI18N
        phoneList.setForeground(new java.awt.Color(88, 99, 105));
        jScrollPane1.setViewportView(phoneList);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 120, 290, 130));

        loadButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        loadButton.setForeground(new java.awt.Color(70, 68, 68));
        loadButton.setPreferredSize(new java.awt.Dimension(120, 23));
        loadButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        loadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadButtonActionPerformed(evt);
            }
        });
        jPanel1.add(loadButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 150, -1, -1));

        sendButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        sendButton.setForeground(new java.awt.Color(70, 68, 68));
        sendButton.setPreferredSize(new java.awt.Dimension(120, 23));
        sendButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        sendButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                sendButtonActionPerformed(evt);
            }
        });
        jPanel1.add(sendButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 280, -1, -1));

        cancelButton.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        cancelButton.setForeground(new java.awt.Color(70, 68, 68));
        cancelButton.setPreferredSize(new java.awt.Dimension(120, 23));
        cancelButton.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        jPanel1.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 280, -1, -1));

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
     * getPhoneList gives null for an empty or unreadable file, which leaves no numbers loaded.
     */
    private void loadButtonActionPerformed(ActionEvent evt) {
        // Nothing changes when the chooser is cancelled, so the earlier list stays loaded.
        if (phoneChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            numbers = ParseFiles.getPhoneList(phoneChooser.getSelectedFile());
            // An empty array clears the visible list when the file gave no numbers.
            phoneList.setListData(numbers == null ? new String[0] : numbers.toArray(new String[0]));
        }
    }

    /**
     * Keeps the dialog open and marks the text or the list while the text has a character outside
     * [a-zA-Z0-9.:"], is longer than 140, or no numbers are loaded.
     */
    private void sendButtonActionPerformed(ActionEvent evt) {
        // Trimmed first, so leading and trailing spaces are neither checked as characters nor
        // counted toward the length.
        String text = smsTextArea.getText().trim();
        // Both marks are reset before the checks, so a field that is now correct loses its old
        // error mark.
        MainWindow.showValid(smsTextArea, true);
        MainWindow.showValid(jScrollPane1, true);
        boolean passed = true;
        // Both checks run on the same trimmed text, and a failure of either one marks the text
        // area.
        if (!Validation.isValidRawSms(text) || !Validation.isValidLengthSms(text)) {
            MainWindow.showValid(smsTextArea, false);
            passed = false;
        }
        // numbers is set only by a load, so this holds until a file has been read into a list.
        if (numbers == null) {
            MainWindow.showValid(jScrollPane1, false);
            passed = false;
        }
        if (!passed) {
            return;
        }
        // Hidden before sending; smsSendingStarted receives numbers.size() before smsDevices is
        // called with the same list.
        this.setVisible(false);
        MainWindow.smsSendingStarted(numbers.size());
        HostConnection.smsDevices(numbers, text, true);
    }

    /**
     * Cancel keeps the loaded numbers and the text for the next time the dialog is shown.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Index 60 serves as both the title and the send caption, as in initComponents.
     */
    public void setLanguage(String[] language) {
        this.setTitle(language[60]);
        smsTextLabel.setText(language[233]);
        phonesLabel.setText(language[157]);
        loadButton.setText(language[296]);
        sendButton.setText(language[60]);
        cancelButton.setText(language[1]);
    }

    private javax.swing.JButton cancelButton;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton loadButton;
    private javax.swing.JFileChooser phoneChooser;
    private javax.swing.JList<String> phoneList;
    private javax.swing.JLabel phonesLabel;
    private javax.swing.JButton sendButton;
    private javax.swing.JTextArea smsTextArea;
    private javax.swing.JLabel smsTextLabel;
}
