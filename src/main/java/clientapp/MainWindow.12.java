/*
 * Main Swing window of the client: it holds the configuration form fields and a set of static
 * dialogs and status labels that any code can reach through the static show helpers. The status
 * and error helpers queue their work on the event dispatch thread with invokeLater; the message,
 * input and confirm helpers act at once on the calling thread. Validation runs one check after
 * another over the server, reserve, CSD, schedule and phone fields, marks each failing field with
 * showValid and opens the tabs that hold it. resetBorders puts the normal border back, and
 * getConfig, getPhones and getCSD read the accepted values out into string arrays.
 */
package clientapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.DateFormat;
import java.util.Date;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import org.jdesktop.swingx.JXDatePicker;
import ui.InputDialog;
import ui.InvalidBorder;
import ui.RoundBorder;

/**
 * The static dialog, label and button fields below are read by the static helpers, so they must be
 * assigned before any helper runs; while one is still null the helper that uses it throws
 * NullPointerException.
 */
public class MainWindow extends javax.swing.JFrame implements TableModelListener {

    // language resources
    public static String[] language = new String[324];
    /**
     * Shared formatter that uses the default locale's date-time style; showSqlConnLost uses it to
     * stamp the moment the connection was lost.
     */
    static DateFormat dtf = DateFormat.getDateTimeInstance();
    private JRadioButton alwaysRadio;
    private JRadioButton anyCsdRadio;
    private JRadioButton callRadio;
    private static JLabel confMessage;
    /**
     * Public and static so the prepareConfirm helper and code outside the class reach the same
     * dialog; confMessage is its message label.
     */
    public static JDialog confirmDialog;
    private JCheckBox csdCheckBox;
    private JTextField csdField1;
    private JTextField csdField2;
    private JTextField csdField3;
    private JTextField csdField4;
    private JComboBox databitsBox2;
    private static JLabel errMessage;
    public static JDialog errorDialog;
    private JXDatePicker firstDateField;
    /**
     * Both report buttons are switched on and off together by showSqlConnLost.
     */
    public static JButton formReportButton;
    public static JButton formReportButton1;
    private JTextField fromHourField1;
    private JTextField fromHourField2;
    private JTextField fromHourField3;
    private JTextField fromHourField4;
    private JTextField fromMinuteField1;
    private JTextField fromMinuteField2;
    private JTextField fromMinuteField3;
    private JTextField fromMinuteField4;
    private JTextField genServIPField;
    private JTextField genServPortField;
    /**
     * Declared as JDialog, but showInput casts it to InputDialog, so the object assigned here must
     * be an InputDialog or every showInput call throws ClassCastException.
     */
    public static JDialog inputDialog;
    private JTextField ipField;
    private static JScrollPane jScrollPane9;
    private static JDialog licenseDialog;
    private static JTextPane licensePane;
    public static JDialog messageDialog;
    private static JLabel messageText;
    private JTextField modbusDelayField;
    private JTextField newServicePassField;
    public static JLabel noConnLabel;
    private JComboBox operatorNameBox;
    private JTextField otapField;
    private JRadioButton periodRadio;
    private JTextField phoneField1;
    private JTextField phoneField2;
    private JTextField phoneField3;
    private JTextField phoneField4;
    private JTextField pinField3;
    private JTextField portField;
    private JTextField refreshField;
    private JTextField s1IPField;
    private JTextField s1IPField1;
    private JTextField s1IPField2;
    private JTextField s1IPField3;
    private JTextField s1rIPField;
    private JTextField s1rIPField1;
    private JTextField s1rPortField;
    private JTextField s1rPortField1;
    private JTextField s2PortField;
    private JTextField s2PortField1;
    private JTextField s2PortField2;
    private JTextField s2PortField3;
    private JXDatePicker secondDateField;
    private JRadioButton serv2Radio;
    private JRadioButton serv3Radio;
    private JRadioButton serv4Radio;
    public static JTextField serverPassField;
    private JTextField simPhoneField;
    public static JLabel sqlNoConnLabel;
    private JTextField toHourField1;
    private JTextField toHourField2;
    private JTextField toHourField3;
    private JTextField toHourField4;
    private JTextField toMinuteField1;
    private JTextField toMinuteField2;
    private JTextField toMinuteField3;
    private JTextField toMinuteField4;
    private JCheckBox useR1Box;
    private JCheckBox useR1Box1;
    /**
     * Stays hidden until showSqlConnLost(true) shows it with the time the loss was first seen.
     */
    public static JLabel validDataLabel;

    /**
     * Centres the license dialog on the whole screen using its preferred size; for example, a
     * 1920x1080 screen and a 600x400 dialog put its corner at (660, 340).
     */
    public static void showLicense() {
        Dimension scr = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension window = licenseDialog.getPreferredSize();
        // The scroll bar is reset to the top before the new text is set, so the dialog always
        // opens at the start of the license.
        jScrollPane9.getVerticalScrollBar().setValue(0);
        licenseDialog.setBounds((scr.width - window.width) / 2, (scr.height - window.height) / 2, window.width, window.height);
        licensePane.setText(ParseFiles.getLicenseText());
        licenseDialog.setVisible(true);
    }

    /**
     * Runs later on the event dispatch thread, so it returns at once and may be called from any
     * thread. The message is wrapped in html tags so the label wraps long text, and the dialog is
     * placed relative to JFrame.getFrames()[0], so at least one frame must exist.
     */
    public static void showError(final String message, final String title) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                errorDialog.setSize(errorDialog.getPreferredSize());
                errMessage.setText("<html>" + message + "</html>");
                errorDialog.setTitle(title);
                errorDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
                errorDialog.setVisible(true);
            }
        });
    }

    /**
     * Swaps the border of c between the invalid style and the normal round style. A combo box gets
     * the bare border; any other component gets it inside an empty padding of 1 and 5 pixels. When
     * valid is false it also walks up the parent chain and selects every tab page on the way, so
     * the bad field becomes visible.
     */
    public static void showValid(JComponent c, boolean valid) {
        boolean combo = true;
        try {
            // The cast alone tests the type: a ClassCastException means c is not a combo box, and
            // combo stays true only when the cast succeeds.
            JComboBox j = (JComboBox) c;
        } catch (Exception e) {
            combo = false;
        }
        if (!valid) {
            if (!combo) {
                c.setBorder(BorderFactory.createCompoundBorder(new InvalidBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
            } else {
                c.setBorder(new InvalidBorder(true));
            }
        } else if (!combo) {
            c.setBorder(BorderFactory.createCompoundBorder(new RoundBorder(), BorderFactory.createEmptyBorder(1, 5, 1, 5)));
        } else {
            c.setBorder(new RoundBorder());
        }

        // select every tab on the way up to the invalid component
        if (!valid) {
            // panel always holds the container we just came up from, so when parent turns out to
            // be a JTabbedPane, panel is the page that holds c and that page is selected. The loop
            // goes on to the top, so tabs nested inside tabs are all opened.
            Container parent = c.getParent();
            Container panel = null;
            while (parent != null) {
                boolean tab = true;
                JTabbedPane tp = null;
                try {
                    tp = (JTabbedPane) parent;
                } catch (Exception e) {
                    tab = false;
                }
                if (tab) {
                    tp.setSelectedComponent(panel);
                }
                panel = parent;
                parent = parent.getParent();
            }
        }
    }

    /**
     * Shows or hides the database no-connection label on the event dispatch thread.
     */
    public static void showNoSqlConn(final boolean show) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                sqlNoConnLabel.setVisible(show);
            }
        });
    }

    /**
     * Shows or hides the noConnLabel on the event dispatch thread, the same way as showNoSqlConn.
     */
    public static void showNoIrzConn(final boolean show) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                noConnLabel.setVisible(show);
            }
        });
    }

    /**
     * While show is true the warning label is visible and both report buttons are disabled; show
     * false reverses both.
     */
    public static void showSqlConnLost(final boolean show) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // The timestamp is written only when the label goes from hidden to shown, so
                // repeated calls with true keep the time of the first loss instead of moving it
                // forward.
                if (show && !validDataLabel.isVisible()) {
                    validDataLabel.setText(language[100] + " " + dtf.format(new Date()));
                }
                validDataLabel.setVisible(show);
                formReportButton.setEnabled(!show);
                formReportButton1.setEnabled(!show);
            }
        });
    }

    /**
     * Unlike showError, this acts on the calling thread at once, so it should be called on the
     * event dispatch thread. The html wrapping lets long messages wrap.
     */
    public static void showMessage(String message, String title) {
        messageDialog.setSize(messageDialog.getPreferredSize());
        messageText.setText("<html>" + message + "</html>");
        messageDialog.setTitle(title);
        messageDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
        messageDialog.setVisible(true);
    }

    /**
     * Sets title, size and position, then returns whatever InputDialog.showDialog returns for the
     * text entered.
     */
    public static String showInput(String title) {
        inputDialog.setTitle(title);
        inputDialog.setSize(inputDialog.getPreferredSize());
        inputDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
        return ((InputDialog) inputDialog).showDialog();
    }

    /**
     * Fills in the message, title, size and position of the confirm dialog but never calls
     * setVisible, so the dialog stays hidden until other code shows it.
     */
    public static void prepareConfirm(String message, String header) {
        confirmDialog.setSize(confirmDialog.getPreferredSize());
        confMessage.setText("<html>" + message + "</html>");
        confirmDialog.setTitle(header);
        confirmDialog.setLocationRelativeTo(JFrame.getFrames()[0]);
    }
    // logic functions

    private boolean repDatesValid() {
        // Each picker is checked for a parseable edit in turn; the first that fails is tinted pink
        // and the method stops, so at most one picker is marked by this step.
        if (!firstDateField.isEditValid()) {
            firstDateField.setBackground(Color.PINK);
            return false;
        }
        if (!secondDateField.isEditValid()) {
            secondDateField.setBackground(Color.PINK);
            return false;
        }
        // Both pickers go back to white before the order check, clearing pink left by an earlier
        // call.
        firstDateField.setBackground(Color.WHITE);
        secondDateField.setBackground(Color.WHITE);
        java.util.Date one = firstDateField.getDate();
        java.util.Date two = secondDateField.getDate();
        // An equal start and end are accepted; only an end strictly before the start marks both
        // pickers and fails.
        if (two.before(one)) {
            secondDateField.setBackground(Color.PINK);
            firstDateField.setBackground(Color.PINK);
            return false;
        }
        return true;
    }

    /**
     * Runs every check even after one fails, so all bad fields are marked in a single pass, and
     * the result is true only if no check set passed to false. It only ever marks fields invalid,
     * so borders left from an earlier run stay red unless resetBorders ran first.
     */
    private boolean validServConf() {
        boolean passed = true;
        // The flags build on each other: serv4Radio sets all three, serv3Radio sets use2 and use3,
        // serv2Radio sets only use2. For example, with serv3Radio selected the third-slot checks
        // get false and the fourth-slot checks get true.
        boolean use2 = serv2Radio.isSelected() || serv3Radio.isSelected() || serv4Radio.isSelected();
        boolean use3 = serv3Radio.isSelected() || serv4Radio.isSelected();
        boolean use4 = serv4Radio.isSelected();
        // The first slot is always checked with false; slots two to four pass the negated use
        // flag, so the flag is true for every slot not in use.
        if (!Validation.isIP(s1IPField.getText().trim(), false)) {
            passed = false;
            showValid(s1IPField, false);
        }
        if (!Validation.isIP(s1IPField1.getText().trim(), !use2)) {
            passed = false;
            showValid(s1IPField1, false);
        }
        if (!Validation.isIP(s1IPField2.getText().trim(), !use3)) {
            passed = false;
            showValid(s1IPField2, false);
        }
        if (!Validation.isIP(s1IPField3.getText().trim(), !use4)) {
            passed = false;
            showValid(s1IPField3, false);
        }
        // Each reserve address and port is checked only when its own checkbox is ticked.
        if (useR1Box.isSelected()) {
            if (!Validation.isIP(s1rIPField.getText().trim(), false)) {
                passed = false;
                showValid(s1rIPField, false);
            }
            if (!Validation.isPort(s1rPortField.getText().trim(), false)) {
                passed = false;
                showValid(s1rPortField, false);
            }
        }
        if (useR1Box1.isSelected()) {
            if (!Validation.isIP(s1rIPField1.getText().trim(), false)) {
                passed = false;
                showValid(s1rIPField1, false);
            }
            if (!Validation.isPort(s1rPortField1.getText().trim(), false)) {
                passed = false;
                showValid(s1rPortField1, false);
            }
        }
        if (!Validation.isPort(s2PortField.getText().trim(), false)) {
            passed = false;
            showValid(s2PortField, false);
        }
        if (!Validation.isPort(s2PortField1.getText().trim(), !use2)) {
            passed = false;
            showValid(s2PortField1, false);
        }
        if (!Validation.isPort(s2PortField2.getText().trim(), !use3)) {
            passed = false;
            showValid(s2PortField2, false);
        }
        if (!Validation.isPort(s2PortField3.getText().trim(), !use4)) {
            passed = false;
            showValid(s2PortField3, false);
        }
        // Receives the raw untrimmed text of twelve address and port fields. When hostsCross
        // returns true every one of these fields is marked, since the method gives no single
        // culprit, and the message at index 294 of language is shown.
        if (Validation.hostsCross(s1IPField.getText(), s2PortField.getText(), s1rIPField.getText(),
                s1rPortField.getText(), s1IPField1.getText(), s2PortField1.getText(), s1rIPField1.getText(),
                s1rPortField1.getText(), s1IPField2.getText(), s2PortField2.getText(),
                s1IPField3.getText(), s2PortField3.getText())) {
            passed = false;
            showValid(s1IPField, false);
            showValid(s2PortField, false);
            showValid(s1rIPField, false);
            showValid(s1rPortField, false);
            showValid(s1IPField1, false);
            showValid(s2PortField1, false);
            showValid(s1rIPField1, false);
            showValid(s1rPortField1, false);
            showValid(s1IPField2, false);
            showValid(s2PortField2, false);
            showValid(s1IPField3, false);
            showValid(s2PortField3, false);
            showError(language[294], language[12]);
        }
        // When CSD is enabled, the first number's flag follows anyCsdRadio and the other three
        // always get true.
        if (csdCheckBox.isSelected()) {
            if (!Validation.isPhone(csdField1.getText().trim(), anyCsdRadio.isSelected())) {
                showValid(csdField1, false);
                passed = false;
            }
            if (!Validation.isPhone(csdField2.getText().trim(), true)) {
                showValid(csdField2, false);
                passed = false;
            }
            if (!Validation.isPhone(csdField3.getText().trim(), true)) {
                showValid(csdField3, false);
                passed = false;
            }
            if (!Validation.isPhone(csdField4.getText().trim(), true)) {
                showValid(csdField4, false);
                passed = false;
            }
        }
        // The schedule is checked only when neither alwaysRadio nor callRadio is selected.
        if (!(alwaysRadio.isSelected() || callRadio.isSelected())) {
            boolean periodic = periodRadio.isSelected();
            // In periodic mode the from-hour and to-hour fields of the first row are passed
            // together as one isTime pair; otherwise each start and end is an hour and minute
            // pair, checked for the first row and for each further row whose server slot is in
            // use.
            if (periodic) {
                if (!Validation.isTime(fromHourField1.getText().trim(), toHourField1.getText().trim(), periodic)) {
                    passed = false;
                    showValid(fromHourField1, false);
                    showValid(toHourField1, false);
                }
            } else {
                if (!Validation.isTime(fromHourField1.getText().trim(), fromMinuteField1.getText().trim(), periodic)) {
                    passed = false;
                    showValid(fromHourField1, false);
                    showValid(fromMinuteField1, false);
                }
                if (!Validation.isTime(toHourField1.getText().trim(), toMinuteField1.getText().trim(), periodic)) {
                    passed = false;
                    showValid(toHourField1, false);
                    showValid(toMinuteField1, false);
                }
                if (serv2Radio.isSelected() || serv3Radio.isSelected() || serv4Radio.isSelected()) {
                    if (!Validation.isTime(fromHourField2.getText().trim(), fromMinuteField2.getText().trim(), periodic)) {
                        passed = false;
                        showValid(fromHourField2, false);
                        showValid(fromMinuteField2, false);
                    }
                    if (!Validation.isTime(toHourField2.getText().trim(), toMinuteField2.getText().trim(), periodic)) {
                        passed = false;
                        showValid(toHourField2, false);
                        showValid(toMinuteField2, false);
                    }
                }
                if (serv3Radio.isSelected() || serv4Radio.isSelected()) {
                    if (!Validation.isTime(fromHourField3.getText().trim(), fromMinuteField3.getText().trim(), periodic)) {
                        passed = false;
                        showValid(fromHourField3, false);
                        showValid(fromMinuteField3, false);
                    }
                    if (!Validation.isTime(toHourField3.getText().trim(), toMinuteField3.getText().trim(), periodic)) {
                        passed = false;
                        showValid(toHourField3, false);
                        showValid(toMinuteField3, false);
                    }
                }
                if (serv4Radio.isSelected()) {
                    if (!Validation.isTime(fromHourField4.getText().trim(), fromMinuteField4.getText().trim(), periodic)) {
                        passed = false;
                        showValid(fromHourField4, false);
                        showValid(fromMinuteField4, false);
                    }
                    if (!Validation.isTime(toHourField4.getText().trim(), toMinuteField4.getText().trim(), periodic)) {
                        passed = false;
                        showValid(toHourField4, false);
                        showValid(toMinuteField4, false);
                    }
                }
            }
        }
        // Unless callRadio is selected all four phones get true. With callRadio the first phone
        // gets false and phones two to four get the negated use flag of their slot, as with the
        // server fields.
        if (!callRadio.isSelected()) {
            if (!Validation.isPhone(phoneField1.getText().trim(), true)) {
                showValid(phoneField1, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField2.getText().trim(), true)) {
                showValid(phoneField2, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField3.getText().trim(), true)) {
                showValid(phoneField3, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField4.getText().trim(), true)) {
                showValid(phoneField4, false);
                passed = false;
            }
        } else {
            if (!Validation.isPhone(phoneField1.getText().trim(), false)) {
                showValid(phoneField1, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField2.getText().trim(), !use2)) {
                showValid(phoneField2, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField3.getText().trim(), !use3)) {
                showValid(phoneField3, false);
                passed = false;
            }
            if (!Validation.isPhone(phoneField4.getText().trim(), !use4)) {
                showValid(phoneField4, false);
                passed = false;
            }
        }
        // The four trimmed phone numbers are handed together to checkNotEquals; on failure the
        // message at index 156 of language is shown, but no phone field is marked.
        if (!Validation.checkNotEquals(phoneField1.getText().trim(), phoneField2.getText().trim(),
                phoneField3.getText().trim(), phoneField4.getText().trim())) {
            showError(language[156], language[12]);
            passed = false;
        }
        return passed;
    }

    /**
     * Sets visibility on the panel and its direct children only; components nested deeper keep
     * their own flag.
     */
    private void visiblePanel(JPanel panel, boolean setVisible) {
        panel.setVisible(setVisible);
        Component[] c = panel.getComponents();
        for (int i = 0; i < c.length; i++) {
            c[i].setVisible(setVisible);
        }
    }

    /**
     * Builds nine strings: element 0 is a layout tag and elements 1 to 8 are four address and port
     * pairs. Both reserves ticked gives "2" with each main server followed by its reserve. Neither
     * ticked gives "4" with the four main servers. One ticked gives "2+1": the server with the
     * reserve and that reserve come first, then the other main server, then the third server.
     */
    private String[] getConfig() {
        String[] config = new String[9];
        if (!useGeneralSettings()) {
            if (useR1Box.isSelected() && useR1Box1.isSelected()) {
                config[0] = "2";
                config[1] = s1IPField.getText();
                config[2] = s2PortField.getText();
                config[3] = s1rIPField.getText();
                config[4] = s1rPortField.getText();
                config[5] = s1IPField1.getText();
                config[6] = s2PortField1.getText();
                config[7] = s1rIPField1.getText();
                config[8] = s1rPortField1.getText();
            } else if (!useR1Box.isSelected() && !useR1Box1.isSelected()) {
                config[0] = "4";
                config[1] = s1IPField.getText();
                config[2] = s2PortField.getText();
                config[3] = s1IPField1.getText();
                config[4] = s2PortField1.getText();
                config[5] = s1IPField2.getText();
                config[6] = s2PortField2.getText();
                config[7] = s1IPField3.getText();
                config[8] = s2PortField3.getText();
            } else {
                config[0] = "2+1";
                if (useR1Box.isSelected()) {
                    config[1] = s1IPField.getText();
                    config[2] = s2PortField.getText();
                    config[3] = s1rIPField.getText();
                    config[4] = s1rPortField.getText();
                    config[5] = s1IPField1.getText();
                    config[6] = s2PortField1.getText();
                    config[7] = s1IPField2.getText();
                    config[8] = s2PortField2.getText();
                } else {
                    config[1] = s1IPField1.getText();
                    config[2] = s2PortField1.getText();
                    config[3] = s1rIPField1.getText();
                    config[4] = s1rPortField1.getText();
                    config[5] = s1IPField.getText();
                    config[6] = s2PortField.getText();
                    config[7] = s1IPField2.getText();
                    config[8] = s2PortField2.getText();
                }
            }
        } else {
            // With general settings the tag is "4", only the general address and port are filled,
            // and the other six elements are empty strings rather than null.
            config[0] = "4";
            config[1] = genServIPField.getText();
            config[2] = genServPortField.getText();
            config[3] = "";
            config[4] = "";
            config[5] = "";
            config[6] = "";
            config[7] = "";
            config[8] = "";
        }
        return config;
    }

    /**
     * Trims each phone, then clears any value shorter than 3 characters; for example "12" becomes
     * "" while "112" is kept. The result always has four non-null elements.
     */
    private String[] getPhones() {
        String[] phone = new String[4];
        phone[0] = phoneField1.getText().trim();
        phone[1] = phoneField2.getText().trim();
        phone[2] = phoneField3.getText().trim();
        phone[3] = phoneField4.getText().trim();
        for (int i = 0; i < 4; i++) {
            if (phone[i].length() < 3) {
                phone[i] = "";
            }
        }
        return phone;
    }

    /**
     * Same length-under-3 clearing as getPhones, but the text is not trimmed first, so surrounding
     * spaces count toward the length; for example "  5" has length 3 and is kept.
     */
    private String[] getCSD() {
        String[] csd = new String[4];
        csd[0] = csdField1.getText();
        csd[1] = csdField2.getText();
        csd[2] = csdField3.getText();
        csd[3] = csdField4.getText();
        for (int i = 0; i < 4; i++) {
            if (csd[i].length() < 3) {
                csd[i] = "";
            }
        }
        return csd;
    }

    /**
     * Puts the normal border back on every field that a check can mark invalid, so each validation
     * run starts from a clean form. Calling showValid with true never changes the selected tab.
     */
    private void resetBorders() {
        showValid(genServIPField, true);
        showValid(genServPortField, true);

        showValid(operatorNameBox, true);
        showValid(simPhoneField, true);

        showValid(fromHourField1, true);
        showValid(toHourField1, true);

        showValid(newServicePassField, true);

        showValid(ipField, true);
        showValid(portField, true);
        showValid(refreshField, true);

        showValid(pinField3, true);
        showValid(serverPassField, true);

        showValid(operatorNameBox, true);
        showValid(databitsBox2, true);

        showValid(ipField, true);
        showValid(portField, true);
        showValid(otapField, true);
        showValid(modbusDelayField, true);

        showValid(s1IPField, true);
        showValid(s1IPField1, true);
        showValid(s1IPField2, true);
        showValid(s1IPField3, true);
        showValid(s1rIPField, true);
        showValid(s1rPortField, true);
        showValid(s1rIPField1, true);
        showValid(s1rPortField1, true);
        showValid(s2PortField, true);
        showValid(s2PortField1, true);
        showValid(s2PortField2, true);
        showValid(s2PortField3, true);

        showValid(csdField1, true);
        showValid(csdField2, true);
        showValid(csdField3, true);
        showValid(csdField4, true);
        showValid(fromHourField1, true);
        showValid(toHourField1, true);
        showValid(fromHourField1, true);
        showValid(fromMinuteField1, true);
        showValid(fromHourField2, true);
        showValid(fromMinuteField2, true);
        showValid(toHourField2, true);
        showValid(toMinuteField2, true);
        showValid(fromHourField3, true);
        showValid(fromMinuteField3, true);
        showValid(toHourField3, true);
        showValid(toMinuteField3, true);
        showValid(fromHourField4, true);
        showValid(fromMinuteField4, true);
        showValid(toHourField4, true);
        showValid(toMinuteField4, true);

        showValid(phoneField1, true);
        showValid(phoneField2, true);
        showValid(phoneField3, true);
        showValid(phoneField4, true);
    }
}
