/*
 * Handles part of the main client window: saving and reloading server, MySQL and polling settings,
 * reading a device's configuration on a background thread, and acting on the device table (edit,
 * delete, firmware update). Settings are checked with Validation, written to the static
 * HostConnection and DBHelper state, and persisted through ParseFiles. The window's widgets and
 * the static IP, PORT, seconds and language fields are shared with other classes, so they are
 * reached directly instead of being passed around. Long work such as reading the device
 * configuration runs off the Swing event thread. Results are pushed back to the widgets with
 * SwingUtilities.invokeLater.
 */
package clientapp;
import channelserver.Device;
import gui.ChangeDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.InputMethodEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;
import javax.swing.filechooser.FileFilter;
import ui.ConfirmDialog;
import ui.InputDialog;

/**
 * Swing main frame that also listens to table model changes; many components are public static so
 * dialogs and connection code can read them without a window reference.
 */
public class MainWindow extends javax.swing.JFrame implements TableModelListener {
    /**
     * Server address resolved by the settings save handler and copied into HostConnection.IP; it
     * stays null until settings have been saved once in this run.
     */
    public static InetAddress IP = null;
    public static Integer PORT = 3000;
    /**
     * Polling period in seconds, set only after Validation.isSeconds accepts the text, then handed
     * to HostConnection and DBHelper.
     */
    public static int seconds = 0;
    /**
     * UI text table read by fixed index; this code reads indices up to 322, so the length must
     * stay above that.
     */
    public static String[] language = new String[324];
    FileFilter firmFilter;

    /**
     * Foreground color given to the interval caption labels when their time fields are enabled.
     */
    private Color enColor = new Color(88, 99, 105);

    private javax.swing.JLabel accTimeLabel;              // Подпись интервала
    private javax.swing.JLabel accTimeLabel1;             // Подпись интервала
    private javax.swing.JLabel accTimeLabel2;             // Подпись интервала
    private javax.swing.JLabel accTimeLabel3;             // Подпись интервала

    private javax.swing.JDialog changeDialog;            // Диалоговое окно для изменения информации об устройстве
    public static javax.swing.JComboBox comBox;                 // Список выбора для COM порта
    public static javax.swing.JDialog confirmDialog;            // Диалоговое окно подтверждения
    private javax.swing.JCheckBox csdCheckBox;            // Чекбокс "Использовать CSD телефоны"
    private javax.swing.JTextField csdField1;             // Поле для ввода телефона CSD
    private javax.swing.JTextField csdField2;             // Поле для ввода телефона CSD
    private javax.swing.JTextField csdField3;             // Поле для ввода телефона CSD
    private javax.swing.JTextField csdField4;             // Поле для ввода телефона CSD
    private javax.swing.JTextArea descriptionArea;        // Поле для ввода описания нового устройства
    public static javax.swing.JTable devicesTable;              // Таблица устройств
    public static javax.swing.JRadioButton enterRadio;          // Радиобаттон "ввести пароль"
    private javax.swing.JLabel from1;                     // Подпись "c"
    private javax.swing.JLabel from2;                     // Подпись "c"
    private javax.swing.JLabel from3;                     // Подпись "c"
    private javax.swing.JLabel from4;                     // Подпись "c"
    private javax.swing.JTextField fromHourField1;        // Поле для ввода часа начала интервала
    private javax.swing.JTextField fromHourField2;        // Поле для ввода часа начала интервала
    private javax.swing.JTextField fromHourField3;        // Поле для ввода часа начала интервала
    private javax.swing.JTextField fromHourField4;        // Поле для ввода часа начала интервала
    private javax.swing.JTextField fromMinuteField1;      // Поле для ввода минуты начала интервала
    private javax.swing.JTextField fromMinuteField2;      // Поле для ввода минуты начала интервала
    private javax.swing.JTextField fromMinuteField3;      // Поле для ввода минуты начала интервала
    private javax.swing.JTextField fromMinuteField4;      // Поле для ввода минуты начала интервала
    public static javax.swing.JTextField imeiField;             // Поле для ввода imei нового устройства
    public static javax.swing.JDialog inputDialog;              // Диалоговое окно для ввода пароля
    private javax.swing.JTextField ipField;               // Поле для ввода IP нового устройства
    private javax.swing.JLabel jLabel14;                  // Подпись "c"
    private javax.swing.JLabel jLabel15;                  // Подпись "c"
    private javax.swing.JLabel jLabel16;                  // Подпись "до"
    private javax.swing.JLabel jLabel18;                  // Подпись "до"
    private javax.swing.JLabel jLabel22;                  // Подпись "c"
    private javax.swing.JLabel jLabel23;                  // Подпись "до"
    private javax.swing.JLabel jLabel25;                  // Подпись "c"
    private javax.swing.JLabel jLabel26;                  // Подпись "до"
    private javax.swing.JRadioButton jRadioButton1;             // Переключатель "Общение по COM порту"
    private javax.swing.JRadioButton jRadioButton2;             // Переключатель "Общение через сокет"
    public static javax.swing.JTabbedPane jTabbedPane1; 		// Основная панель вкладок
    public static javax.swing.JPanel loginPanel;                	// Панель логина к разбивочному серверу
    private javax.swing.JTextField mySqlIpField;          	// Поле для ввода ip mysql сервера
    private javax.swing.JTextField mySqlPortField;        	// Поле для ввода порта mysql сервера
    public static javax.swing.JRadioButton notEnterRadio;       // Радиобаттон "не вводить пароль"

    public static javax.swing.JPanel notSavedPanel;             // Панель ввода с информацией о несохраненных сервисных паролях
    private javax.swing.JFileChooser openConfFCh;         	// Диалог выбора конфигурационного файла
    public JLabel pollingSavedLabel;      // Подпись "настройки опроса сохранены"
    private javax.swing.JTextField portField;             // Поле для ввода порта нового устройства
    private javax.swing.JTextField refreshField;          // Поле для ввода интервала опроса
    public static javax.swing.JCheckBox remBox;                 // Чекбокс на панели для ввода пароля // "запомнить введеный служебный пароль"
    private javax.swing.JTextField serverIPField;         // Поле для ввода ip разбивочного сервера
    private javax.swing.JTextField serverPortField;       // Поле для ввода порта разбивочного сервера
    private javax.swing.JTextField servicePassField;      // Поле для ввода служебного пароля
    private javax.swing.JLabel settingsSavedLabel;        // Подпись "настройки сохранены"
    private javax.swing.JTextField simPhoneField;         // Поле для ввода номера телефона нового устройства
    private javax.swing.JLabel to1;                       // Подпись "до"
    private javax.swing.JLabel to2;                       // Подпись "до"
    private javax.swing.JLabel to3;                       // Подпись "до"
    private javax.swing.JLabel to4;                       // Подпись "до"
    private javax.swing.JTextField toHourField1;          // Поле для ввода часа окончания интервала
    private javax.swing.JTextField toHourField2;          // Поле для ввода часа окончания интервала
    private javax.swing.JTextField toHourField3;          // Поле для ввода часа окончания интервала
    private javax.swing.JTextField toHourField4;          // Поле для ввода часа окончания интервала
    private javax.swing.JTextField toMinuteField1;        // Поле для ввода минуты окончания интервала
    private javax.swing.JTextField toMinuteField2;        // Поле для ввода минуты окончания интервала
    private javax.swing.JTextField toMinuteField3;        // Поле для ввода минуты окончания интервала
    private javax.swing.JTextField toMinuteField4;        // Поле для ввода минуты окончания интервала
    public static javax.swing.JLabel unsavedLabel;              // Подпись в панели ввода с информацией о несохраненных сервисных паролях
    private javax.swing.JDialog updDialog;                // Диалог обновления устройств tc65
    public static javax.swing.JComboBox virtComBox;             // Список виртуальных COM портов
    private javax.swing.JDialog waitDialog;               // Диалоговое окно, при загрузки и выгрузки настроек



    /**
     * Enables all four time-interval groups, each made of hour and minute fields for start and end
     * plus their captions, and recolors each group's header with enColor.
     */
    private void enableTimes(){
        fromHourField1.setEnabled(true);
        fromMinuteField1.setEnabled(true);
        toHourField1.setEnabled(true);
        toMinuteField1.setEnabled(true);
        from1.setEnabled(true);
        to1.setEnabled(true);
        jLabel14.setEnabled(true);
        jLabel16.setEnabled(true);
        accTimeLabel.setForeground(enColor);

        fromHourField2.setEnabled(true);
        fromMinuteField2.setEnabled(true);
        toHourField2.setEnabled(true);
        toMinuteField2.setEnabled(true);
        from2.setEnabled(true);
        to2.setEnabled(true);
        jLabel15.setEnabled(true);
        jLabel18.setEnabled(true);
        accTimeLabel1.setForeground(enColor);

        fromHourField3.setEnabled(true);
        fromMinuteField3.setEnabled(true);
        toHourField3.setEnabled(true);
        toMinuteField3.setEnabled(true);
        from3.setEnabled(true);
        to3.setEnabled(true);
        jLabel22.setEnabled(true);
        jLabel23.setEnabled(true);
        accTimeLabel2.setForeground(enColor);

        fromHourField4.setEnabled(true);
        fromMinuteField4.setEnabled(true);
        toHourField4.setEnabled(true);
        toMinuteField4.setEnabled(true);
        from4.setEnabled(true);
        to4.setEnabled(true);
        jLabel25.setEnabled(true);
        jLabel26.setEnabled(true);
        accTimeLabel3.setForeground(enColor);
    }

    /**
     * Validates all five settings fields, then applies and persists them; nothing is applied
     * unless every field passes.
     */
    private void saveSysButtonActionPerformed(java.awt.event.ActionEvent evt) {
        // Проверяем адрес и порт сервера и время опроса
        String ip = serverIPField.getText().trim();
        String port = serverPortField.getText().trim();
        String sqlIp = mySqlIpField.getText().trim();
        String sqlPort = mySqlPortField.getText().trim();
        String secs = refreshField.getText().trim();
        // Clears earlier error marks first, so a field that was fixed since the last attempt no
        // longer looks invalid.
        showValid(serverIPField,true);
        showValid(serverPortField,true);
        showValid(mySqlIpField,true);
        showValid(mySqlPortField,true);
        showValid(refreshField,true);
        // If any check fails, each failing field is marked on its own and the method returns
        // before any state changes.
        if (!Validation.isIP(ip,false) || !Validation.isPort(port,false) || !Validation.isIP(sqlIp,false) || !Validation.isPort(sqlPort,false) ||
                !Validation.isSeconds(secs)){
            if (!Validation.isIP(ip,false))
                showValid(serverIPField,false);
            if (!Validation.isPort(port,false))
                showValid(serverPortField,false);
            if (!Validation.isIP(sqlIp,false))
                showValid(mySqlIpField,false);
            if (!Validation.isPort(sqlPort,false))
                showValid(mySqlPortField,false);
            if (!Validation.isSeconds(secs))
                showValid(refreshField,false);
            return;
        }
        //-----------Сохранение настроек сервера разбивки, настроек опроса и настроек mysql
        seconds = Integer.parseInt(secs);
        HostConnection.setResponseWait(seconds);
        boolean dbUserSet = false;
        try{
            // Name resolution may hit DNS; UnknownHostException shows an error and returns before
            // the settings are written to file.
            IP = InetAddress.getByName(ip);
            PORT = Integer.parseInt(port);
            HostConnection.IP = IP;
            HostConnection.PORT = PORT;
            // The third argument is true when the login panel is hidden; an SQLException from here
            // skips showNoSqlConn and goes to the SQL catch.
            dbUserSet = DBHelper.setIpPort(sqlIp,sqlPort,!loginPanel.isVisible());
            showNoSqlConn(false);
        }catch (UnknownHostException e){
                showError(language[41],language[12]);
                return;
        }catch (SQLException e){
            // On a database failure, queued tasks are dropped, the disconnect error is ignored and
            // the login panel is shown, but unlike the unknown-host case the method goes on to
            // persist the settings.
            DBHelper.forgetTasks();
            try {
                DBHelper.disconnect();
            } catch (SQLException ex) {
            }
            showLogin(true);
        }
        try {
            // Persists the values as text, in the order server IP, port, seconds that
            // servSetTabComponentShown later reads back by index.
            ParseFiles.rememberClientSettings(ip, port, "" + seconds);
            ParseFiles.rememberDbParams(sqlIp,sqlPort);
            DBHelper.setRefreshPeriod(seconds);
            HostConnection.wasConnectedOnce = false;

            // Сообщение о том, что настройки сохранены
            new Thread(){
                public void run(){
                    settingsSavedLabel.setVisible(true);
                    try{Thread.sleep(3000);} catch (InterruptedException e1) {}
                    settingsSavedLabel.setVisible(false);
                }
            }.start();

            // Drops the current host connection and empties the device table so the list is loaded
            // again with the new settings.
            HostConnection.disconnect();
            // Очищаем список приборов, чтобы загрузить их по новой
            ((DeviceTableModel)devicesTable.getModel()).setDataVector(new ArrayList<>());
        } catch (IOException e) {e.printStackTrace();}
    }

    /**
     * Shows the "polling saved" label for 3 seconds; the sleep blocks the calling thread, so
     * calling this on the event thread would freeze the window for those 3 seconds.
     */
    public void showPollingSaved(){
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                pollingSavedLabel.setVisible(true);
            }
        });
        try{Thread.sleep(3000);} catch (InterruptedException e1) {}
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                pollingSavedLabel.setVisible(false);
            }
        });
    }

    /**
     * Syncs the four CSD phone fields with the checkbox each time the panel is shown: checked
     * enables them and keeps their text, unchecked disables them and resets each to "+7",
     * discarding typed numbers.
     */
    private void tc65PanelComponentShown(java.awt.event.ComponentEvent evt) {
        if (csdCheckBox.isSelected()) {
            csdField1.setEnabled(true);
            csdField2.setEnabled(true);
            csdField3.setEnabled(true);
            csdField4.setEnabled(true);
        } else {
            csdField1.setEnabled(false);
            csdField1.setText("+7");
            csdField2.setEnabled(false);
            csdField2.setText("+7");
            csdField3.setEnabled(false);
            csdField3.setText("+7");
            csdField4.setEnabled(false);
            csdField4.setText("+7");
        }
    }

    /**
     * Reloads the settings fields from stored files each time the tab is shown, so unsaved edits
     * are replaced; a null result leaves the matching fields as they are.
     */
    private void servSetTabComponentShown(ComponentEvent evt){
        String[] temp = ParseFiles.getClientSettings();
        if (temp != null){
            serverIPField.setText(temp[0]);
            serverPortField.setText(temp[1]);
            refreshField.setText(temp[2]);
        }
        // Index 0 is the MySQL address and index 1 its port, the same order rememberDbParams
        // receives them in the save handler.
        String[] db = ParseFiles.getDbParams();
        if (db != null){
            mySqlIpField.setText(db[0]);
            mySqlPortField.setText(db[1]);
        }
    }

    /**
     * Starts the loader before showing the wait dialog, so the work runs while the dialog is up;
     * the thread's finally block hides it on every exit path.
     */
    private void loadDevConfButtonActionPerformed(java.awt.event.ActionEvent evt) {
        new LoadDevConfThread(evt).start();
        waitDialog.setSize(waitDialog.getPreferredSize());
        waitDialog.setLocationRelativeTo(jTabbedPane1);
        waitDialog.setVisible(true);
    }

    /**
     * Background job that reads the IMEI and configuration from the connected device and fills the
     * form, keeping slow device calls off the event thread.
     */
    class LoadDevConfThread extends Thread{
        ActionEvent evt = null;

        /**
         * Keeps the triggering event so it can be forwarded to newConfFileButtonActionPerformed at
         * the start of run.
         */
        public LoadDevConfThread(ActionEvent evt){
            this.evt = evt;
        }

        public void run(){
            try {
                resetBorders();
                // A password typed into the field wins; otherwise a stored password for the
                // device's IMEI is used, and an empty string is sent when neither exists.
                String servicePass = "";
                // Пытаемся получить служебный пароль
                if (!servicePassField.getText().isEmpty()) {
                    servicePass = servicePassField.getText();
                }
                // Runs the new-configuration handler with the same event before anything is read
                // from the device.
                newConfFileButtonActionPerformed(evt);
                String imei;
                try {
                    // An interrupt ends the job quietly with no error shown; the finally block
                    // still closes the wait dialog.
                    imei = DeviceConfig.getImei();
                } catch (InterruptedException e) {
                    return;
                }
                // Если соединение не установлено
                if (imei == null && !DeviceConfig.wrongpass) {
                    showError(language[8], language[12]);
                    return;
                } else if (imei == null){
                    showError(language[185],language[12]);
                    return;
                }

                // getServicePass returns one entry per IMEI passed, so s[0] belongs to this device
                // and is null when nothing is stored.
                String[] s = ParseFiles.getServicePass(new String[]{imei});
                if (s[0] != null && servicePass.isEmpty())
                    servicePass = s[0];

                try {
                    // Pauses 400 ms between reading the IMEI and requesting the configuration; an
                    // interrupt during the pause is ignored.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                }

                HashMap<String, String> config;

                try {
                    config = DeviceConfig.getConfiguration(servicePass);
                } catch (InterruptedException e) {
                    return;
                }

                // The no-file case is checked before wrongpass, so it takes priority over the
                // connection and password errors.
                if (config == null && DeviceConfig.noFileFlag) {
                    showError(language[322], language[12]);
                    return;
                }

                if (config == null && !DeviceConfig.wrongpass) {
                    showError(language[8], language[12]);
                    return;
                } else if (config == null) {
                    showError(language[185], language[12]);
                    return;
                }

                // Заполняем поля конфигурации
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        imeiField.setText(imei);
                        fillConfig(config);
                    }
                });

                try {

                    // Looks the IMEI up in the device table; a device already listed also fills
                    // description, connection type, address, port and phone, while an unknown one
                    // leaves those fields untouched.
                    Device dev = ((DeviceTableModel)devicesTable.getModel()).getDevice(imei);
                    if (dev != null){
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                descriptionArea.setText(dev.getDescription());
                                // setSelected on a radio button fires no ActionEvent, so the
                                // matching handler is called by hand with a synthetic event to
                                // update the dependent fields.
                                if (dev.isIp()){
                                    jRadioButton2.setSelected(true);
                                    jRadioButton2ActionPerformed(new ActionEvent("olo",ActionEvent.CTRL_MASK,"olo"));
                                }else{
                                    jRadioButton1.setSelected(true);
                                    jRadioButton1ActionPerformed(new ActionEvent("olo",ActionEvent.CTRL_MASK,"olo"));
                                }
                                ipField.setText(dev.getIP());
                                portField.setText(dev.getPort().toString());
                                simPhoneField.setText(dev.getPhone1());
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }finally {
                waitDialog.setVisible(false);
            }
        }
    };

    /**
     * When the typed IMEI matches a device in the table, copies its description and connection
     * mode; IP and port are filled only for IP devices, and an empty or unknown IMEI changes
     * nothing.
     */
    private void imeiFieldInputMethodTextChanged(InputMethodEvent evt) {//GEN-FIRST:event_imeiFieldInputMethodTextChanged
        String imei = imeiField.getText().trim();
        if (!imei.isEmpty()){
            Device dev = ((DeviceTableModel)devicesTable.getModel()).getDevice(imei);
            // Устройства с таким imei нет в таблице
            if (dev == null)
                return;
            descriptionArea.setText(dev.getDescription());
            if (!dev.isIp()){
                jRadioButton1.setSelected(true);
                // The radio handlers are called with a null event here, so they must not read from
                // it.
                jRadioButton1ActionPerformed(null);
            }else{
                jRadioButton2.setSelected(true);
                jRadioButton2ActionPerformed(null);
                ipField.setText(dev.getIP());
                portField.setText("" + dev.getPort());
            }
        }
    }//GEN-LAST:event_imeiFieldInputMethodTextChanged

    /**
     * Opens the change dialog only when exactly one row is selected; multi-selection and no
     * selection do nothing.
     */
    private void editDeviceActionPerformed(java.awt.event.ActionEvent evt) {
        // Проверяем сколько приборов выбрано
        int[] rows = devicesTable.getSelectedRows();
        if (rows.length != 1)
            return;
        if (devicesTable.getSelectedRow() < 0)
            return;
        // Подготавливаем список COM портов
        ChangeDialog.comPairs = null;
        comBox.setEnabled(false);
        virtComBox.setEnabled(false);
        HostConnection.getFreeComs();
        // Выводим диалоговое окно
        changeDialog.setSize(changeDialog.getPreferredSize());
        changeDialog.setLocationRelativeTo(MainWindow.this.jTabbedPane1);
        changeDialog.setVisible(true);
    }

    /**
     * Deletes the selected devices after confirmation; the selection is cleared at the end even if
     * the user declines.
     */
    private void deleteDeviceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_deleteDeviceActionPerformed
        int[] rows = devicesTable.getSelectedRows();
        if (rows == null)
            return;
        if (rows.length > 0) {
            // Selection indices are in view order and are mapped to model rows because sorting can
            // reorder the view, e.g. view rows {0, 2} may map to model rows {5, 1}.
            for (int i = 0; i < rows.length; i++)
                rows[i] = devicesTable.convertRowIndexToModel(rows[i]);
            prepareConfirm(language[17], language[18]);
            // Если пользователь узверждает удаление приборов
            boolean res = ((ConfirmDialog)confirmDialog).showDialog();
            if (res) {
                // Hiding the rows, reading their IMEIs from column 0 and removing them from the
                // database happen under the table's lock; the IMEIs are read after hideRow with
                // the same indices, so hideRow must not shift model rows.
                synchronized (devicesTable) {
                    ((DeviceTableModel)devicesTable.getModel()).hideRow(rows);
                    String[] imeis = new String[rows.length];
                    for (int i = 0; i < rows.length; i++)
                        imeis[i] = devicesTable.getModel().getValueAt(rows[i], 0).toString();
                    // Удаляем приборы
                    DBHelper.removeDevices(imeis);
                }
            }
        }
        devicesTable.clearSelection();
    }//GEN-LAST:event_deleteDeviceActionPerformed

    /**
     * Starts a firmware update for the selection: all selected devices must agree on whether
     * column 15 equals language[189], which picks the tc65 dialog or the file-based update.
     */
    private void updateDeviceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_updateDeviceActionPerformed
        int[] rows = devicesTable.getSelectedRows();
        if (rows == null)
            return;
        boolean tc65First = false;
        // Проверяем выбранные приборы
        if (rows.length > 0) {
            for (int i = 0; i < rows.length; i++)
                rows[i] = devicesTable.convertRowIndexToModel(rows[i]);
            // Only the first row's value is taken as the reference; with nothing selected
            // tc65First stays false and the file-based path runs with an empty device list.
            tc65First = devicesTable.getModel().getValueAt(rows[0], 15).equals(language[189]);

            for (int i = 1; i < rows.length; i++) {
                // Если среди выбранных приборов есть приборы разных модемов показываем ошибку и заканчиваем
                if (devicesTable.getModel().getValueAt(rows[i], 15).equals(language[189]) != tc65First) {
                    showError(language[2], language[12]);
                    return;
                }
            }
        }
        if (tc65First) {    // Если модемы tc65
            updDialog.setSize(updDialog.getPreferredSize());
            updDialog.setLocationRelativeTo(jTabbedPane1);
            // The update dialog is made modal, so this call blocks until it is closed.
            updDialog.setModal(true);
            updDialog.setVisible(true);
        }else{              // Если модемы не tc65
			// Запрашиваем файл прошивки
            // Заносим в массив imei всех выделенных устройств
			String[] imeis = new String[rows.length];
			for (int i = 0; i < imeis.length; i++)
				imeis[i] = ((DeviceTableModel)devicesTable.getModel()).getValueAt(rows[i], 0).toString();
			openConfFCh.setFileFilter(firmFilter);
			// Показываем диалоговое окно выбора файла
			openConfFCh.setVisible(true);
			int returnVal = openConfFCh.showOpenDialog(MainWindow.this);
			if (returnVal == JFileChooser.APPROVE_OPTION){
				File file = openConfFCh.getSelectedFile();
                // пытаемся прочитать файл и записать его в массив b
				try (InputStream is = new FileInputStream(file)){
					// Reads the whole chosen file into memory in one array; an IOException here or
					// on open shows the read error.
					byte[] b = new byte[is.available()];
					is.read(b);
                    // Получаем сохраненные сервисные пароли для устройств
                    String[] saved = ParseFiles.getServicePass(imeis);
                    // Выясняем, сколько среди них не сохраненных паролей
                    int notSaved = 0;
                    for (int i = 0; i < saved.length; i++)
                        if (saved[i] == null)
                            notSaved++;
                    // Если есть несохраненные сервисные пароли
                    if (notSaved > 0){
                        // Выбираем способ ввода паролей
                        // Если ни у одного устройства нет сохраненых паролей
                        if (notSaved == imeis.length){
                            notSavedPanel.setVisible(false);
                            enterRadio.setSelected(true);
                            enterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                            inputDialog.setPreferredSize(new Dimension(500,170));
                        }else{
                            // Инициализируем информационное сообщение о несохраненных паролях
                            unsavedLabel.setText(language[241]+" "+notSaved+" "+language[242]);
                            notSavedPanel.setVisible(true);
                            notEnterRadio.setSelected(true);
                            notEnterRadioActionPerformed(new ActionEvent(notSavedPanel,0,""));
                            // Увеличиваем размер панели (из-за добавлений новой информации)
                            inputDialog.setPreferredSize(new Dimension(500, 265));
                        }
                        inputDialog.setSize(inputDialog.getPreferredSize());

                        // Запрашиваем ввод пароля
                        String pass = showInput(language[218]);
                        // Если пользователь отменил
                        if (((InputDialog)inputDialog).getCancel())
                            return;
                        // Корректируем список устройств
                        int j = 0;
                        // Если выбран вариант ввода пароля для всех
                        if (enterRadio.isSelected()){
                            String[] newIms = new String[notSaved];
                            for (int i = 0; i < saved.length; i++)
                                if (saved[i] == null){
                                    saved[i] = pass;
                                    // Составляем список устройств, которым назначен введенный пароль
                                    newIms[j] = imeis[i];
                                    j++;
                                }
                            // Если стоит флаг на "запомнить пароли"
                            if (remBox.isSelected())
                                ParseFiles.rememberServicePass(newIms, pass);
                        }else{  // Если выбран вариант "не вводить пароль"
                            // With "do not enter", only devices with a stored password are kept,
                            // so for saved {p, null, null} the list shrinks to the first IMEI.
                            String[] ims = new String[imeis.length-notSaved];
                            j = 0;
                            for (int i = 0; i < imeis.length; i++)
                                if (saved[i] != null){
                                    ims[j] = imeis[i];
                                    j++;
                                }
                            imeis = ims;
                        }
                    }
                    // Передаем список устройств на обработку
                    HostConnection.firmwareATM(imeis,b, saved);
				}catch (IOException e){
					showError(language[169],language[12]);
				}
			}
        }
    }//GEN-LAST:event_updateDeviceActionPerformed



}
