/*
 * A background thread keeps installing one configuration on devices attached one after another,
 * for as long as the instant-configuration dialog stays visible. Each pass asks DeviceConfig for
 * an IMEI. When a valid IMEI differs from the last one handled, the thread picks a service
 * password, pushes the config, and updates the progress bar and fields on the Swing event thread.
 * If configuring succeeds and the devices table has no entry for that IMEI, the thread builds a
 * Device from the config and timetable and registers it through DBHelper. If the thread is
 * interrupted, it stops.
 */
package clientapp;

import channelserver.Device;

import javax.swing.SwingUtilities;

public class InstConfThread extends Thread{
    String servicePass = "";
    String config = null;
    /**
     * This value carries over between passes. If the password lookup returns null for a new IMEI,
     * the password from the previous device, or "" at the start, is used again.
     */
    String tempPass = "";
    String timetable = "";

    public InstConfThread(String servicePass, String config, String timetable) {
        this.servicePass = servicePass;
        this.config = config;
        this.timetable = timetable;
    }

    public void run() {
        // Records the last IMEI that was handled. It stops the same attached device from being
        // configured again on every poll.
        String prevImei = "";
        boolean servConnected = true;
        // A do-while loop, so at least one pass runs even if the dialog is already hidden when the
        // thread starts.
        do {
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    MainWindow.instantProgress.setValue(0);
                }
            });
            String imei;
            try {
                // An interrupt while reading the IMEI ends the thread at once, without the last
                // progress update.
                imei = DeviceConfig.getImei();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            // A reading goes further only if it is non-null, non-empty, different from the
            // previous IMEI and accepted by Validation.isImei. Anything else goes to the 500 ms
            // wait.
            if (imei != null && !imei.equals(prevImei) && !imei.isEmpty() && Validation.isImei(imei)) {
                if (servicePass.isEmpty()) {
                    // When no service password was supplied, it is looked up for this IMEI. The
                    // lookup takes an array and returns one, so index 0 matches the single IMEI
                    // passed in.
                    String[] s = ParseFiles.getServicePass(new String[]{imei});
                    if (s[0] != null) {
                        tempPass = s[0];
                    }
                } else {
                    tempPass = servicePass;
                }
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.instantProgress.setValue(MainWindow.instantProgress.getMaximum() / 2);
                        MainWindow.imeiField.setText(imei);
                    }
                });
                boolean set = false;
                try {
                    set = DeviceConfig.setConfiguration(tempPass, config);
                } catch (InterruptedException e) {
                    break;
                }
                // Copied into a final local so the anonymous Runnable below can capture the
                // result.
                final boolean configured = set;
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        if (configured) {
                            MainWindow.instantProgress.setValue(MainWindow.instantProgress.getMaximum());
                        } else {
                            MainWindow.instantProgress.setValue(0);
                        }
                        // When random passwords are selected, a fresh server password is put in
                        // place for the next device and the field is locked. When they are not,
                        // the field becomes editable again.
                        if (MainWindow.randomBox.isSelected()) {
                            MainWindow.serverPassField.setEditable(false);
                            MainWindow.serverPassField.setText(Pass.generate(4,16));
                       } else  MainWindow.serverPassField.setEditable(true);
                    }
                });
                // Set even when configuring failed, so a failed device is not retried until a
                // different IMEI has been seen.
                prevImei = imei;
                if (set) {
                    Device dev = ((DeviceTableModel) MainWindow.devicesTable.getModel()).getDevice(imei);
                    if (dev == null && servConnected) {
                        // The config is expected to hold "key=value%%%" pairs; a missing
                        // otap or password key or terminator makes substring throw.
                        String otap = config.substring(config.indexOf("otap=") + 5);
                        otap = otap.substring(0, otap.indexOf("%%%"));
                        String password = this.config.substring(this.config.indexOf("password=") + 9);
                        password = password.substring(0, password.indexOf("%%%"));
                        // Builds comma-separated key=value fields for the Device constructor.
                        // Because the string is split on ",", a comma inside the timetable, otap
                        // or password would split that value into extra fields.
                        String s = "imei=" + imei + ",description=,type=1,ip=0,port=0,timetable=" +
                                timetable + ",otap=" + otap + ", password=" +
                                password + ",tc65=1";
                        dev = new Device(s.split(","));
                        DBHelper.registerDevice(dev, true);
                    }
                }
                try {
                    // Interruption during this pause ends the thread, as in the pause below.
                    Thread.sleep(1500);
                } catch (InterruptedException e) {
                    break;
                }
            } else {
                try {
                    // Short wait before polling again when no new device was found.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    break;
                }
            }
        } while (MainWindow.instantDialog.isVisible());
    }
}
