/*
 * STAND-IN for the serial modem: a plain test and demo stand-in, NOT a real device.
 * It plays one device on one end of a pseudo-terminal pair made by socat, while the program opens
 * the other end through gnu.io, and answers the requests of clientapp.DeviceConfig from what it is
 * sent and stores: AREYOUMODEM? gets IAMMODEM!, then getimei gets its IMEI, or the service
 * password gets OK (ERROR when wrong) and opens getconfig (the stored key=value%%%... text, or
 * "no file"), setconfig + text and changepass + password, which it stores. The password starts as
 * 5492; password and configuration live in memory and, when a file is given, in that file.
 * Start: socat pty,raw,echo=0,link=/tmp/ttyModemA pty,raw,echo=0,link=/tmp/ttyModemB &
 *        java ... stubs.ModemStub /tmp/ttyModemB [imei [file]]
 * Another device: stop it (kill / Ctrl-C) and start it again on /tmp/ttyModemB with another IMEI;
 * like a device unplugged between two requests, a stopped stand-in first answers the getimei that
 * is due after a probe it has answered (waiting up to a second for it), then exits.
 */
package stubs;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

import static java.nio.charset.StandardCharsets.ISO_8859_1;

public class ModemStub extends Thread {
    private final String tty, imei, file;
    private String pass = "5492", config = null;
    // 0 waiting for the probe, 1 probed, 2 password accepted, 3 configuration follows,
    // 4 new password follows
    private int state = 0;
    // a probe has been answered and its getimei has not come yet
    private volatile boolean imeiDue = false;

    public ModemStub(String tty, String imei, String file) throws IOException {
        this.tty = tty;
        this.imei = imei;
        this.file = file;
        if (file != null && new java.io.File(file).exists()) {
            Properties p = new Properties();
            try (FileInputStream f = new FileInputStream(file)) {
                p.load(f);
            }
            pass = p.getProperty("pass", pass);
            config = p.getProperty("config");
        }
        setDaemon(true);
    }

    public static void main(String[] args) throws IOException {
        ModemStub modem = new ModemStub(args[0], args.length > 1 ? args[1] : "353456789012345", args.length > 2 ? args[2] : null);
        // The serial loop runs on in this thread while the hook waits.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < 50 && modem.imeiDue; i++) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        modem.run();
    }

    /** Reads what arrives, polling every 20 ms, until interrupted. */
    @Override
    public void run() {
        try (FileInputStream in = new FileInputStream(tty); OutputStream out = new FileOutputStream(tty)) {
            StringBuilder buf = new StringBuilder();
            int idle = 0;
            while (!isInterrupted()) {
                int n = in.available();
                if (n > 0) {
                    byte[] b = new byte[n];
                    buf.append(new String(b, 0, in.read(b), ISO_8859_1));
                    idle = 0;
                } else {
                    Thread.sleep(20);
                    idle++;
                }
                answer(buf, idle >= 5, out);
            }
        } catch (InterruptedException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Answers every complete request in buf; quiet means nothing has arrived for 100 ms. */
    private void answer(StringBuilder buf, boolean quiet, OutputStream out) throws IOException {
        while (true) {
            int r = buf.indexOf("\r");
            if (state == 3) {
                // The configuration has no end mark of its own: it ends at its last %%% before
                // the next request, or where the input pauses.
                if (r < 0 && !quiet) return;
                int last = buf.lastIndexOf("%%%", r);
                int end = r < 0 ? buf.length() : last < 0 ? 0 : last + 3;
                config = buf.substring(0, end);
                buf.delete(0, end);
                state = 2;
                save();
                continue;
            }
            if (r < 0) return;
            String req = buf.substring(0, r);
            buf.delete(0, r + 1);
            String reply = null;
            if (req.equals("AREYOUMODEM?")) {
                imeiDue = true;
                state = 1;
                reply = "IAMMODEM!";
            } else if (state == 1 && req.equals("getimei")) {
                reply = imei;
            } else if (state == 1) {
                state = req.equals(pass) ? 2 : 0;
                reply = state == 2 ? "OK" : "ERROR";
            } else if (state == 2 && req.equals("getconfig")) {
                reply = config == null ? "no file" : config;
            } else if (state == 2 && req.equals("setconfig")) {
                state = 3;
            } else if (state == 2 && req.equals("changepass")) {
                state = 4;
            } else if (state == 4) {
                pass = req;
                state = 2;
                save();
            }
            if (reply != null) {
                out.write(reply.getBytes(ISO_8859_1));
                out.flush();
            }
            // the request after the probe clears it once its answer is out
            imeiDue = req.equals("AREYOUMODEM?");
        }
    }

    private void save() throws IOException {
        if (file == null) return;
        Properties p = new Properties();
        p.setProperty("pass", pass);
        if (config != null) p.setProperty("config", config);
        try (FileOutputStream f = new FileOutputStream(file)) {
            p.store(f, "ModemStub " + imei);
        }
    }
}
