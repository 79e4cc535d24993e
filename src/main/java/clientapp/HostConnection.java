/*
 * Client link to a channel server. UI code queues Callable tasks through the static methods, and
 * the run() loop takes them one at a time, logging in first when the link is down. All tasks share
 * one static socket and its streams, the connected flag and the timeout settings. Each request
 * writes one serialized ServiceMessage and polls the input in ten slices of responseWait until
 * bytes arrive. It then reads what is available, checks for the raw VERSIONERROR reply and
 * deserializes the answer. Results go back to MainWindow, mostly through
 * SwingUtilities.invokeLater, and the add and reject buttons of the new-devices table feed
 * approvals and rejections back in.
 */
package clientapp;

import channelserver.Device;

import enums.ServiceMessageType;

import gui.ButtonColumn;
import gui.ChangeDialog;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StreamCorruptedException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;

import service.ServiceMessage;

public class HostConnection extends Thread {

    /**
     * Copied from MainWindow once, when this class is initialised. connect() uses these copies, so
     * a later change to MainWindow.IP or PORT is not seen here unless these fields are reassigned.
     */
    public static InetAddress IP = MainWindow.IP;
    public static Integer PORT = MainWindow.PORT;
    /**
     * One socket and its two streams serve every task. A non-null socket is what connect() takes
     * to mean a link is already open, and disconnect() sets it back to null.
     */
    static Socket socket = null;
    static InputStream is = null;
    static OutputStream os = null;
    /**
     * Set true as soon as the socket opens, before the login has answered, and false by
     * disconnect(). run() reads it to decide whether a task needs a login first.
     */
    private static boolean connected = false;
    public static boolean wasConnectedOnce = false;
    /**
     * connect() resets it to 0 and each disconnect() adds one.
     */
    static int noConnCount = 0; //количество раз подряд, когда не удавалось подключиться
    static final int noConnLimit = 3;
    static String login, password;
    /**
     * Result of the most recent CheckNewThread run, stored by run(); null until one has run.
     */
    static Boolean lastCheckNew;
    /**
     * Shared by all the queueing methods and drained by run(). A LinkedBlockingQueue lets UI
     * threads add tasks while the worker blocks in take().
     */
    private static final BlockingQueue<Callable> tasks = new LinkedBlockingQueue<>();
    /**
     * Each request waits for it in ten slices, so the default 3000 gives ten checks 300 ms apart.
     */
    public static int responseWait = 3000; //миллисекунды ожидания ответа сервера
    public static final int maxResponseWait = 15000;
    /**
     * Raw bytes the server sends instead of a serialized message when versions don't match.
     * Replies are compared to them byte for byte before any deserializing.
     */
    private static final byte[] VERSIONERROR = "VERSIONERROR".getBytes();
    /**
     * Set once the version error dialog has been shown, so repeated mismatches show it only once.
     * Any other reply clears it.
     */
    private static boolean vmismatch = false;
    /**
     * CheckNewThread waits up to toutPieces sleeps of toutPiece ms for the next chunk of a text
     * reply. toutPiece stays 0 until setResponseWait runs, and until then those waits don't sleep
     * at all.
     */
    private static final int toutPieces = 7;
    private static int toutPiece;
    private static final int maxToutPiece = 1000;
    //Коды результата вызова процедуры логина
    public static final int NOTREADY = -1;
    public static final int NOCONN = 0;
    public static final int VERSERROR = 1;
    public static final int REJECTED = 2;
    public static final int OK = 3;
    /**
     * Written by LoginThread.call(). It holds NOTREADY only while a login is under way. run()
     * reads REJECTED from it in its requeue test.
     */
    public static int loginResult = NOTREADY;

    /**
     * Stores the credentials that connect() and run() use for their automatic logins.
     */
    public static void rememberLoginData(String login, String password) {
        HostConnection.login = login;
        HostConnection.password = password;
    }

    /**
     * Returns true, so the requeue condition in run() never holds.
     */
    public static boolean connLimitReached() {
        //ограничение отключено: переподключаемся всегда
        return true;
    }

    /**
     * With 10 seconds, responseWait is 6000 and toutPiece 50. With 30 seconds, 18000 is capped to
     * 15000 and toutPiece is 150. toutPiece only reaches its 1000 cap above 200 seconds.
     */
    public static void setResponseWait(int seconds) {
        //берем 60% от числа, введенного пользователем; если получившееся число
        //больше 15000, ставим 15000
        responseWait = (int) (seconds * 1000 * 0.6);
        if (responseWait > maxResponseWait) {
            responseWait = maxResponseWait;
        }
        toutPiece = (int) (seconds * 1000 * 0.005);//5 промилле разделим на 7 раз
        if (toutPiece > maxToutPiece) {
            toutPiece = maxToutPiece;
        }
    }

    /**
     * Opens the shared socket only when none exists; otherwise it returns false at once and does
     * not log in. After opening, it updates labels and buttons, marks the link connected, resets
     * noConnCount and logs in synchronously with the remembered credentials. It returns true
     * whatever the login result.
     */
    public static synchronized boolean connect() throws IOException {
        try {
            if (socket != null) {
                return false;
            }
            socket = new Socket(IP, PORT);
            is = socket.getInputStream();
            os = socket.getOutputStream();

            // The label and button changes go through invokeLater because connect runs on the
            // worker thread, not the Swing event thread.
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    MainWindow.noIrzConnLabel.setVisible(false);
                    MainWindow.noConnLabel.setVisible(false);
                    MainWindow.formReportButton.setEnabled(true);
                    MainWindow.formReportButton1.setEnabled(true);
                }
            });
            connected = true;
            noConnCount = 0;
            // Called directly rather than queued. LoginThread uses connect(false), which finds the
            // socket already set and returns, and the class lock is re-entrant. The authorization
            // therefore goes out on this new socket before any other request.
            new LoginThread(login, password, false).call();
            return true;
        } catch (IOException e) {
            // On failure, the tab that CheckNewThread enables for new devices (index 3) is
            // disabled and left if selected. The exception is then rethrown to the task that
            // called connect.
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    MainWindow.jTabbedPane1.setEnabledAt(3, false);
                    if (MainWindow.jTabbedPane1.getSelectedIndex() == 3) {
                        MainWindow.jTabbedPane1.setSelectedIndex(0);
                    }
                }
            });
            throw e;
        }
    }
    
    /**
     * Same as connect(), except that the login is optional. LoginThread passes false so it doesn't
     * log in from inside itself. With true, a delivery set request is also queued after the login.
     */
    public static synchronized boolean connect(boolean needLogIn) throws IOException {
        try {
            if (socket != null) {
                return false;
            }
            socket = new Socket(IP, PORT);
            is = socket.getInputStream();
            os = socket.getOutputStream();

            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    MainWindow.noIrzConnLabel.setVisible(false);
                    MainWindow.noConnLabel.setVisible(false);
                    MainWindow.formReportButton.setEnabled(true);
                    MainWindow.formReportButton1.setEnabled(true);
                }
            });
            connected = true;
            noConnCount = 0;
            if (needLogIn) {
                new LoginThread(login, password, false).call();
                // This only queues the request; it runs later on the worker, after any tasks
                // already waiting.
                HostConnection.getDeliverySet();
            }
            return true;
        } catch (IOException e) {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    MainWindow.jTabbedPane1.setEnabledAt(3, false);
                    if (MainWindow.jTabbedPane1.getSelectedIndex() == 3) {
                        MainWindow.jTabbedPane1.setSelectedIndex(0);
                    }
                }
            });
            throw e;
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Closes the input, output and socket in that order. An IOException from a close is swallowed,
     * and the finally block still resets the state. Setting socket to null is what lets the next
     * connect() open a new one.
     */
    public static synchronized void disconnect() {
        try {
            if (is != null) {
                is.close();
            }
            if (os != null) {
                os.close();
            }
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {

        } finally {
            //Чтоб другим потокам тоже сказать о дисконнекте
            connected = false;
            // Counts drops since the last successful connect.
            noConnCount++;
            socket = null;
            SwingUtilities.invokeLater(new Runnable() {
                @Override
                public void run() {
                    MainWindow.noIrzConnLabel.setVisible(true);
                }
            });
        }
    }

    /**
     * Each of these methods only queues a task. The network work and any dialog it shows happen
     * later on the run() thread, in queue order.
     */
    public static void commandDevices(String[] imeis, String[] passwords, String[] commands, boolean interrupt) {
        tasks.add(new CommandDevicesTask(imeis, passwords, commands, interrupt));
    }

    public static void login(String login, String pass, boolean startRefresh) {
        tasks.add(new LoginThread(login, pass, startRefresh));
    }

    public static void getFreeComs() {
        tasks.add(new GetFreeComsTask());
    }

    public static void setDeliverySet(LinkedList<String> set) {
        tasks.add(new SetDeliverySetTask(set));
    }
    
    public static void getDeliverySet() {
        tasks.add(new GetDeliverySetTask());
    }
    
    public static void savePollingSet(){
        tasks.add(new SavePollingSetTask());
    }

    /**
     * The arrays and file bytes are stored as given, so changing them before the task runs changes
     * what is sent.
     */
    public static void sendRemoteSettings(String[] imeis, byte[] file, boolean tc65, String[] pass) {
        tasks.add(new SetRemoteSettingsThread(imeis, file, tc65, pass));
    }

    public static void firmwareATM(String[] imeis, byte[] firmware, String[] servicePass) {
        tasks.add(new FirmwareATMThread(imeis, firmware, servicePass));
    }

    //Функция для отсылки СМС
    public static void smsDevices(ArrayList<String> numbers, String sms, boolean needProgress) {
        // The progress flag is set at once, when queuing, not when the SMS task is actually sent.
        tasks.add(new SMSDevicesThread(numbers, sms));
        CheckNewPassThread.setNeedProgressFlag(needProgress);
    }
    
    public static void getProgress() {
        tasks.add(new GetSmsProgressTask());
    }
    
    public static void pduSMSDevices(ArrayList<String> sms) {
        tasks.add(new PDUSMSDevicesThread(sms));
    }

    /**
     * Sends prepared PDU strings as one message. Failure uses the same text index as
     * FirmwareATMThread.
     */
    static class PDUSMSDevicesThread implements Callable<Boolean>{
        ArrayList<String> sms = new ArrayList<>();

        public PDUSMSDevicesThread(ArrayList<String> sms) {
            this.sms = sms;
        }
        
        @Override
        public Boolean call() {
            // The request is built when the task runs, so it reflects the list as it is at that
            // moment, not at queue time.
            ServiceMessage sm = ServiceMessage.getPDUSMSDevices(sms);
            return processMessageWaitOK(sm, MainWindow.language[92]);
        }
    }
    
    static class SMSDevicesThread implements Callable<Boolean> {

        ArrayList<String> numbers = new ArrayList<>();
        String sms;

        public SMSDevicesThread(ArrayList<String> numbers, String sms) {
            this.numbers = numbers;
            this.sms = sms;
        }

        @Override
        public Boolean call() {
            // Numbers and text go out in one message; only an OK reply (or NOMODEM) counts as
            // success.
            final ServiceMessage sm = ServiceMessage.getSMSDevices(numbers, sms);
            return processMessageWaitOK(sm, MainWindow.language[70]);
        }
    }

    static class SetRemoteSettingsThread implements Callable<Boolean> {

        String[] imeis;
        byte[] file;
        boolean tc65;
        String[] pass;

        public SetRemoteSettingsThread(String[] imeis, byte[] file, boolean tc65, String[] pass) {
            this.imeis = imeis;
            this.file = file;
            this.tc65 = tc65;
            this.pass = pass;
        }

        @Override
        public Boolean call() {
            // The tc65 flag and passwords travel with the file in one request for all listed
            // IMEIs.
            ServiceMessage sm = ServiceMessage.getRemoteSettings(imeis, file, tc65, pass);
            return processMessageWaitOK(sm, MainWindow.language[53]);

        }
    }
    
    static class SetDeliverySetTask implements Callable<Boolean>{
        LinkedList<String> set;

        public SetDeliverySetTask(LinkedList<String> set) {
            this.set = set;
        }
        
        @Override
        public Boolean call() {
            // On OK, the saved label is shown for three seconds on a separate thread, so the
            // worker is not held by the sleep.
            ServiceMessage sm = ServiceMessage.getSetDelSet(set);
            boolean res = processMessageWaitOK(sm,MainWindow.language[268]);
            if(res)new Thread(){
                @Override
                public void run() {
                    MainWindow.delSetSavedLabel.setVisible(true);
                    try {
                        sleep(3000);
                    } catch (InterruptedException ex) {}
                    MainWindow.delSetSavedLabel.setVisible(false);
                }
                
            }.start();
            return res;
        }
        
    }
    
    static class SavePollingSetTask implements Callable<Boolean>{
        @Override
        public Boolean call() {
            // The message carries no data of its own and reports failure with the same text as the
            // delivery set save.
            ServiceMessage sm = ServiceMessage.getSavePollingSet();
            return processMessageWaitOK(sm,MainWindow.language[268]);
        }
        
    }
    //Обрабатывает ответы от сервера, проверяет сообщение "ОК"
    private static boolean processMessageWaitOK(ServiceMessage sm, String errorMessage) {
        // Nothing is sent while the link is down; run() logs in before calling a task in that
        // state.
        if (!connected) {
            return false;
        }
        try {
            // Returns false at once when the socket is already open. Only when the socket is null
            // does it open one and log in first.
            connect();
            os.write(sm.serialize());
            // With responseWait 3000, each slice sleeps 300 ms and then checks for bytes. After
            // the tenth empty slice, about 3 s in, it disconnects and shows errorMessage unless
            // that is null.
            final int partition = 10;
                    for (int i = 0; i < partition; i++) {
                        try {
                            sleep(responseWait / partition);
                        } catch (InterruptedException ex) {
                        }
                        if (is.available() > 0) {
                            break;
                        }
                        if (i == partition - 1) {
                            disconnect();
                            if (errorMessage != null) {
                                MainWindow.showError(errorMessage, MainWindow.language[12]);
                            }
                            return false;
                        }
                    }

            // Reads only what is available at this moment, so the whole reply must have arrived by
            // then for Deserialize to succeed.
            byte[] answer = new byte[is.available()];
            is.read(answer);
            // Checked on the raw bytes because a version error reply is not a serialized message.
            if (Arrays.equals(answer, VERSIONERROR)) {
                if (!vmismatch) {
                    MainWindow.showError(MainWindow.language[269], MainWindow.language[12]);
                    vmismatch = true;
                }
                disconnect();
                return false;
            } else {
                vmismatch = false;
            }
            ServiceMessage ans = ServiceMessage.Deserialize(answer);
            // NOMODEM and ERRORFILEFORMAT show their own error yet return true, so the request
            // counts as delivered. Any type other than OK returns false with errorMessage.
            if (ans.getType().equals(ServiceMessageType.NOMODEM)) {
                MainWindow.showError(MainWindow.language[193], MainWindow.language[12]);
                        return true;
            } else if (ans.getType().equals(ServiceMessageType.ERRORFILEFORMAT)){
                MainWindow.showError(MainWindow.language[272],MainWindow.language[12]);
                        return true;
            } else if (!ans.getType().equals(ServiceMessageType.OK)) {
                MainWindow.showError(errorMessage, MainWindow.language[12]);
                return false;
            } else {
                return true;
            }
        } catch (IOException ex) {
            // An I/O failure drops the link so the next task reconnects. A ClassNotFoundException
            // only reports and leaves the link open.
            disconnect();
            MainWindow.showError(errorMessage, MainWindow.language[12]);
            return false;
        } catch (ClassNotFoundException ex) {
            MainWindow.showError(errorMessage, MainWindow.language[12]);
            return false;
        }

    }

    static class CommandDevicesTask implements Callable<Boolean> {

        String[] imeis;
        String[] passwords;
        String[] commands;
        boolean interrupt;

        public CommandDevicesTask(String[] imeis, String[] passwords, String[] commands, boolean interrupt) {
            this.imeis = imeis;
            this.passwords = passwords;
            this.commands = commands;
            this.interrupt = interrupt;
        }

        @Override
        public Boolean call() {
            // The interrupt flag goes to the server with the IMEIs, passwords and commands, all in
            // one request.
            final ServiceMessage sm = ServiceMessage.getSendCommands(imeis, passwords, commands, interrupt);
            return processMessageWaitOK(sm, MainWindow.language[308]);
        }
    }

    /**
     * Asks for available COM pairs. A reply "1,2.3,4" splits on dots into "1,2" and "3,4", then on
     * commas into the flat array {1, 2, 3, 4}. NODATA gives an empty array. Every pair needs two
     * integers, or the parse throws out of call() into run().
     */
    static class GetFreeComsTask implements Callable<Boolean> {

        @Override
        public Boolean call() {
            try {
                ServiceMessage sm = ServiceMessage.getGetAvailComs();
                connect();
                os.write(sm.serialize());
                final int partition = 10;
                for (int i = 0; i < partition; i++) {
                    try {
                        sleep(responseWait / partition);
                    } catch (InterruptedException ex) {
                    }
                    if (is.available() > 0) {
                        break;
                    }
                    if (i == partition - 1) {
                        disconnect();
                        return false;
                    }
                }

                byte[] answer = new byte[is.available()];
                is.read(answer);
                ServiceMessage ans = ServiceMessage.Deserialize(answer);
                // Without the VERSIONERROR check the other readers make, such a reply goes
                // straight to Deserialize.
                if (ans.getType() == ServiceMessageType.NODATA) {
                    ChangeDialog.setComPairs(new int[0]);
                } else {
                    String[] pairs;
                    try {
                        pairs = new String(ans.getData(), "UTF-8").split("\\.");
                    } catch (IOException e) {
                        pairs = new String(ans.getData()).split("\\.");
                    }
                    // Two slots per pair: pair i lands at indexes 2i and 2i+1.
                    int[] cp = new int[pairs.length * 2];
                    for (int i = 0; i < pairs.length; i++) {
                        String[] pp = pairs[i].split(",");
                        cp[i * 2] = Integer.valueOf(pp[0]);
                        cp[i * 2 + 1] = Integer.valueOf(pp[1]);
                    }
                    ChangeDialog.setComPairs(cp);
                }

                return true;
            } catch (IOException e) {
                disconnect();
                return false;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }
    
    /**
     * Fetches the delivery set. NODATA clears it, and DELSET text is split on ';'. Any other reply
     * type changes nothing but still returns true.
     */
    static class GetDeliverySetTask implements Callable<Boolean>{

        @Override
        public Boolean call() {
            try {
                ServiceMessage sm = ServiceMessage.getGetDelSet();
                connect();
                os.write(sm.serialize());
                final int partition = 10;
                for (int i = 0; i < partition; i++) {
                    try {
                        sleep(responseWait / partition);
                    } catch (InterruptedException ex) {
                    }
                    if (is.available() > 0) {
                        break;
                    }
                    if (i == partition - 1) {
                        disconnect();
                        return false;
                    }
                }

                byte[] answer = new byte[is.available()];
                is.read(answer);
                if (Arrays.equals(answer, VERSIONERROR)) {
                    if (!vmismatch) {
                        MainWindow.showError(MainWindow.language[269], MainWindow.language[12]);
                        vmismatch = true;
                    }
                    disconnect();
                    return false;
                } else {
                    vmismatch = false;
                }
                ServiceMessage ans = ServiceMessage.Deserialize(answer);
                if (ans.getType() == ServiceMessageType.NODATA){
                    MainWindow.clearDelSet();
                }    
                else if(ans.getType() == ServiceMessageType.DELSET){
                    LinkedList<String> set = new LinkedList<>();
                    // The -1 limit keeps empty fields, so "a;;b;" gives "a", "", "b" and "" rather
                    // than dropping the trailing one.
                    String[] data = new String(ans.getData()).split(";", -1);
                    set.addAll(Arrays.asList(data));
                    MainWindow.fillDelSet(set);
                } 

                return true;
            } catch (IOException e) {
                disconnect();
                return false;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
        
    }
    
    /**
     * Only an SMSPROGRESS reply updates the progress text; other types are ignored and still
     * return true.
     */
    static class GetSmsProgressTask implements Callable<Boolean>{

        @Override
        public Boolean call() {
            try {
                ServiceMessage sm = ServiceMessage.getGetProgressMessage();
                connect();
                os.write(sm.serialize());
                final int partition = 10;
                for (int i = 0; i < partition; i++) {
                    try {
                        sleep(responseWait / partition);
                    } catch (InterruptedException ex) {
                    }
                    if (is.available() > 0) {
                        break;
                    }
                    if (i == partition - 1) {
                        disconnect();
                        return false;
                    }
                }

                byte[] answer = new byte[is.available()];
                is.read(answer);
                if (Arrays.equals(answer, VERSIONERROR)) {
                    if (!vmismatch) {
                        MainWindow.showError(MainWindow.language[269], MainWindow.language[12]);
                        vmismatch = true;
                    }
                    disconnect();
                    return false;
                } else {
                    vmismatch = false;
                }
                ServiceMessage ans = ServiceMessage.Deserialize(answer);
                if (ans.getType() == ServiceMessageType.SMSPROGRESS) {
                    MainWindow.setSmsProgress(new String(ans.getData()));
                }

                return true;
            } catch (IOException e) {
                disconnect();
                return false;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }

    }
    
    public static void callDevices(String[] imeis){
        tasks.add(new CallDevicesThread(imeis));
    }
    
    /**
     * Copies the array, so later changes by the caller don't alter the queued request.
     */
    static class CallDevicesThread implements Callable<Boolean>{
        String[] imeis;

        public CallDevicesThread(String[] imeis) {
            this.imeis = new String[imeis.length];
            System.arraycopy(imeis, 0, this.imeis, 0, imeis.length);
        }

        @Override
        public Boolean call() {
            // Failure shows the language[187] text through processMessageWaitOK.
            ServiceMessage sm = ServiceMessage.getCallDevices(imeis);
            return processMessageWaitOK(sm, MainWindow.language[187]);
        }
        
    }

    public static void devRejected(String imei, boolean showDialogs) {
        tasks.add(new RejectDevice(imei, showDialogs));
    }

    static class RejectDevice implements Callable<Boolean> {

        String imei;
        boolean showDialogs;

        public RejectDevice(String imei, boolean showDialogs) {
            this.imei = imei;
            this.showDialogs = showDialogs;
        }

        @Override
        public Boolean call() {
            // The failure text is the language[183] text followed by ": " and the IMEI.
            ServiceMessage sm = ServiceMessage.getDeviceRejected(imei);
            return processMessageWaitOK(sm, MainWindow.language[183] + ": " + imei);
        }
    }

    /**
     * Declared as a raw Callable, but call() returns Boolean, so the casts in run() still hold.
     */
    static class FirmwareATMThread implements Callable {

        String[] imeis;
        byte[] firmware;
        String[] servicePass;

        public FirmwareATMThread(String[] imeis, byte[] firmware, String[] servicePass) {
            this.imeis = imeis;
            this.firmware = firmware;
            this.servicePass = servicePass;
        }

        @Override
        public Boolean call() {
            // Passwords and firmware bytes go out with the IMEIs in one message.
            ServiceMessage sm = ServiceMessage.getFirmwareUpdate(imeis, servicePass, firmware);
            return processMessageWaitOK(sm, MainWindow.language[92]);
        }
    }

    public static void editDevice(Device newDev, Device oldDev) {
        tasks.add(new EditDevice(newDev, oldDev));
    }

    //Добавление новых девайсов
    public static void checkNewDevices() {
        tasks.add(new CheckNewThread());
    }

    public static void removeDevice(ArrayList<Device> devs) {
        tasks.add(new RemoveDeviceThread(devs));
    }

    /**
     * Asks for the list of new devices. The server answers either with a serialized message,
     * handled as a report notice or NODATA, or with plain text lines that Deserialize rejects.
     * Those text bytes are gathered chunk by chunk until none are left and then parsed as table
     * rows.
     */
    static class CheckNewThread implements Callable<Boolean> {

        @Override
        public Boolean call() {
            ServiceMessage sm = ServiceMessage.getNewList();
            ArrayList<byte[]> chunks = new ArrayList<byte[]>();
            int bCount = 0;
            try {
                connect();
                os.write(sm.serialize());
                final int partition = 10;
                for (int i = 0; i < partition; i++) {
                    try {
                        sleep(responseWait / partition);
                    } catch (InterruptedException ex) {
                    }
                    if (is.available() > 0) {
                        break;
                    }
                    if (i == partition - 1) {
                        disconnect();
                        return false;
                    }
                }
                // Each pass reads what is available. A message that deserializes ends the call at
                // once. Unreadable bytes are kept, and the loop waits up to seven sleeps of
                // toutPiece ms (350 ms at 50) for more before reading again.
                while (true) {
                    if (is.available() > 0) {
                        byte[] actByte = new byte[is.available()];
                        is.read(actByte);
                        try {
                            sm = ServiceMessage.Deserialize(actByte);
                            // The report window runs from 24 hours (86400000 ms) before now up to
                            // now.
                            Calendar cal = Calendar.getInstance();
                            Calendar cal2 = Calendar.getInstance();
                            cal.setTime(new Date(System.currentTimeMillis() - (86400000)));
                            switch (sm.getType()) {
                                case NODATA:
                                    SwingUtilities.invokeLater(new Runnable() {

                                        @Override
                                        public void run() {
                                            MainWindow.jTabbedPane1.setEnabledAt(3, false);
                                            if (MainWindow.jTabbedPane1.getSelectedIndex() == 3) {
                                                MainWindow.jTabbedPane1.setSelectedIndex(0);
                                            }
                                        }
                                    });
                                    break;
                                case COMMANDSREPORTREADY:
                                    // After loading a ready report it queues another check, so
                                    // further notices or the device list come back in a following
                                    // task.
                                    DBHelper.getCommandsReport(cal.getTime(), cal2.getTime());
                                    HostConnection.checkNewDevices();
                                    break;
                                case CALLREPORTREADY:
                                    DBHelper.getRemoteReport(cal.getTime(), cal2.getTime(), 0);
                                    HostConnection.checkNewDevices();
                                    break;
                                case UPDREPORTREADY:
                                    DBHelper.getRemoteReport(cal.getTime(), cal2.getTime(), 1);
                                    HostConnection.checkNewDevices();
                                    break;
                                case SETTINGSREPORTREADY:
                                    DBHelper.getRemoteReport(cal.getTime(), cal2.getTime(), 2);
                                    HostConnection.checkNewDevices();
                                    break;
                                case SMSREPORTREADY:
                                case RAWSMSREPORTREADY:
                                    DBHelper.getRemoteReport(cal.getTime(), cal2.getTime(), 3);
                                    HostConnection.checkNewDevices();
                                    break;
                                default:
                                    break;
                            }
                            return true;
                        } catch (ClassCastException e) {
                            chunks.add(actByte);
                            bCount += actByte.length;
                            for (int i = 0; i < toutPieces; i++) {
                                try {
                                    sleep(toutPiece);
                                } catch (InterruptedException ex) {
                                }
                                if (is.available() > 0) {
                                    break;
                                }
                            }
                        } catch (StreamCorruptedException e) {
                            chunks.add(actByte);
                            bCount += actByte.length;
                            for (int i = 0; i < toutPieces; i++) {
                                try {
                                    sleep(toutPiece);
                                } catch (InterruptedException ex) {
                                }
                                if (is.available() > 0) {
                                    break;
                                }
                            }
                        }
                    } else {
                        // Nothing more is available, so the chunks are joined in arrival order.
                        // Chunks of 3 and 5 bytes fill an 8-byte array at offsets 0 and 3, which
                        // is then split into lines.
                        byte[] all = new byte[bCount];
                        int pos = 0;
                        for (byte[] chunk : chunks) {
                            System.arraycopy(chunk, 0, all, pos, chunk.length);
                            pos += chunk.length;
                        }
                        String[] parts = new String(all).split("\n");
                        //Если есть новые, покажем панель и таблицу
                        ArrayList<Object[]> newRows = new ArrayList<Object[]>();
                        for (int i = 0; i < parts.length; i++) {
                            // Each line needs at least six ';' fields, indexes 0 to 5, or indexing
                            // throws and run() prints the exception. The ip flag is true when
                            // field 3 is not "-", and the atm flag is true when field 5 is "-".
                            String[] dev = parts[i].split(";", -1);
                            //Описание
                            String descr = dev[2];
                            //тип
                            boolean iptype = !dev[3].equals("-") ? true : false;
                            //Адрес
                            String address = dev[4];
                            //тип соединения (банкомат/ферма)
                            boolean atmtype = dev[5].equals("-") ? true : false;

                            //Обработка уже имеющихся записей
                            Object[] exEntry = ((NewDevsTableModel) MainWindow.newDevsTable.getModel()).getObject(dev[0]);
                            // A row already in the table keeps what the user entered: a non-empty
                            // description and a non-null ip flag replace the server values, and
                            // its address always does.
                            if (exEntry != null) {

                                if ((exEntry[4] != null) && !exEntry[4].toString().isEmpty()) {
                                    descr = exEntry[4].toString();
                                }
                                if (exEntry[5] != null) {
                                    iptype = (Boolean) exEntry[5];
                                }
                                address = exEntry[6].toString();
                            }

                            // Row layout: columns 0 and 1 come from the server, 2 and 3 are the
                            // add and reject button labels, 4 is the description, 5 the ip flag, 6
                            // the address and 7 the atm flag. addAction reads by these indexes.
                            newRows.add(new Object[]{dev[0], dev[1], MainWindow.language[180], MainWindow.language[4], descr, iptype, address, atmtype});
                        }



                        // With rows, the new-devices tab (index 3) is enabled and the table data
                        // replaced. With none, the tab is disabled and left if selected.
                        if (!newRows.isEmpty()) {
                            SwingUtilities.invokeLater(new Runnable() {

                                @Override
                                public void run() {
                                    if (!MainWindow.jTabbedPane1.isEnabledAt(3)) {
                                        MainWindow.jTabbedPane1.setEnabledAt(3, true);
                                    }
                                    // Uses the same lock as addAction and rejAction, so a button
                                    // handler can't read a row while the data is being swapped.
                                    synchronized (MainWindow.newDevsTable) {
                                        //запоминаем положение прокрутки
                                        int scroll = MainWindow.jScrollPane3.getVerticalScrollBar().getValue();
                                        //запоминаем выделенные строки
                                        int[] rows = MainWindow.newDevsTable.getSelectedRows();
                                        int col = MainWindow.devicesTable.getSelectedColumn();
                                        ((NewDevsTableModel) MainWindow.newDevsTable.getModel()).setData(newRows);

                                        // The button columns are attached again after setData,
                                        // wiring addAction to column 2 and rejAction to column 3.
                                        ButtonColumn buttonColumn = new ButtonColumn(MainWindow.newDevsTable, addAction, 2, true);
                                        buttonColumn = new ButtonColumn(MainWindow.newDevsTable, rejAction, 3, false);

                                        //восстанавливаем выделенные строки
                                        for (int i = 0; i < rows.length; i++) {
                                            // Selection is restored by index, so after the swap it
                                            // covers the same positions even if different rows now
                                            // sit there.
                                            MainWindow.newDevsTable.addRowSelectionInterval(rows[i], rows[i]);
                                        }
                                        // Scroll position is put back last, after the selection
                                        // calls.
                                        MainWindow.jScrollPane3.getVerticalScrollBar().setValue(scroll);
                                    }
                                }
                            });
                        } else {
                            SwingUtilities.invokeLater(new Runnable() {

                                @Override
                                public void run() {
                                    MainWindow.jTabbedPane1.setEnabledAt(3, false);
                                    if (MainWindow.jTabbedPane1.getSelectedIndex() == 3) {
                                        MainWindow.jTabbedPane1.setSelectedIndex(0);
                                    }
                                }
                            });
                        }

                        return true;
                    }

                }
            } catch (IOException e) {
                disconnect();
                return false;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Sends the new and old device, in that order, serialized together.
     */
    static class EditDevice implements Callable<Boolean> {

        Device newDev, oldDev;

        public EditDevice(Device newDev, Device oldDev) {
            this.newDev = newDev;
            this.oldDev = oldDev;
        }

        @Override
        public Boolean call() {
            ArrayList<Device> dev = new ArrayList<Device>();
            dev.add(this.newDev);
            dev.add(this.oldDev);
            byte[] devSerialized;
            try {
                // If serializing fails, nothing is sent and the error names the new device's IMEI.
                devSerialized = Device.serializeDevices(dev);
            } catch (IOException ex) {
                ex.printStackTrace();
                MainWindow.showError(MainWindow.language[14] + ": " + newDev.getImei(), MainWindow.language[12]);
                return false;
            }
            final ServiceMessage sm = new ServiceMessage(ServiceMessageType.EDITDEVICE, devSerialized.length, devSerialized);
            // A failure is reported only when the address changed. A failure with an unchanged
            // address returns true silently.
            if (!processMessageWaitOK(sm, null) && !oldDev.getAddress().equals(newDev.getAddress())) {
                // Re-adds itself only when the failure left the link down; run() will log in
                // before calling it again.
                if (!connected) {
                    HostConnection.tasks.add(this); //sent again after the reconnect, not while the server refuses it
                }
                MainWindow.showError(MainWindow.language[317], MainWindow.language[12]);
                return false;
            }
            return true;
        }
    }

    /**
     * Unregisters a list of devices. Every failure is reported, and it is re-queued when the link
     * is down, as in EditDevice.
     */
    static class RemoveDeviceThread implements Callable<Boolean> {

        private ArrayList<Device> devs;

        public RemoveDeviceThread(ArrayList<Device> devs) {
            this.devs = devs;
        }

        @Override
        public Boolean call() {
            try {
                // Serializing happens before anything is sent, so a failure here skips the request
                // and shows the language[20] text instead.
                byte[] ser = Device.serializeDevices(devs);
                final ServiceMessage sm = new ServiceMessage(ServiceMessageType.UNREGISTERDEVICE, ser.length, ser);
                if (!processMessageWaitOK(sm, null)) {
                    if (!connected) {
                        HostConnection.tasks.add(this); //sent again after the reconnect, not while the server refuses it
                    }
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            MainWindow.showError(MainWindow.language[318], MainWindow.language[12]);
                        }
                    });
                    return false;
                }
                return true;
            } catch (IOException ex) {
                ex.printStackTrace();
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[20], MainWindow.language[12]);
                    }
                });
                return false;
            }
        }
    }

    /**
     * startRefresh decides whether error dialogs appear and whether MainWindow.startRefreshing
     * runs after access. The automatic logins from connect() and run() pass false and stay silent.
     */
    static class LoginThread implements Callable<Boolean> {

        String login;
        String pass;
        boolean startRefresh = false;

        public LoginThread(String login, String pass, boolean startRefresh) {
            this.login = login;
            this.pass = pass;
            this.startRefresh = startRefresh;
        }

        @Override
        public Boolean call() {
            // Reset first so the finally block can tell whether a result was set. A timeout, I/O
            // error, unknown reply or ClassNotFoundException all end as NOCONN.
            loginResult = NOTREADY;//установили значение по умолчанию
            ServiceMessage sm = ServiceMessage.getAuthorization(login, pass);
            try {
                // Returns false when the socket is already open, for example when called from
                // connect(), and the request then goes on the existing socket.
                connect(false);
                os.write(sm.serialize());
                final int partition = 10;
                for (int i = 0; i < partition; i++) {
                    try {
                        sleep(responseWait / partition);
                    } catch (InterruptedException ex) {
                    }
                    if (is.available() > 0) {
                        break;
                    }
                    if (i == partition - 1) {
                        if (startRefresh) {
                            MainWindow.showError(MainWindow.language[6], MainWindow.language[12]);
                        }
                        disconnect();
                        return false;
                    }
                }

                byte[] answer = new byte[is.available()];
                is.read(answer);
                if (Arrays.equals(answer, VERSIONERROR)) {
                    loginResult = VERSERROR;
                    if (!vmismatch) {
                        MainWindow.showError(MainWindow.language[269], MainWindow.language[12]);
                        vmismatch = true;
                    }
                    disconnect();
                    return false;
                } else {
                    vmismatch = false;
                }
                ServiceMessage ans = ServiceMessage.Deserialize(answer);
                if (ans.getType().equals(ServiceMessageType.ACCESS)) {
                    // ACCESS is the only reply that sets OK and wasConnectedOnce, and the only one
                    // that keeps the link open.
                    loginResult = OK;
                    if (startRefresh) {
                        MainWindow.startRefreshing();
                    }
                    wasConnectedOnce = true;
                    return true;
                } else if (ans.getType().equals(ServiceMessageType.REJECT)) {
                    // REJECTED is kept apart from NOCONN so run() can tell a refused login from a
                    // lost link.
                    loginResult = REJECTED;
                    if (startRefresh) {
                        MainWindow.showError(MainWindow.language[251], MainWindow.language[12]);
                    }
                    disconnect();
                    return false;
                } else {
                    disconnect();
                    return false;
                }
            } catch (IOException ex) {
                disconnect();
                return false;
            } catch (ClassNotFoundException ex) {
                return false;
            } finally {
                //по умолчанию перед возвратом
                if (loginResult == NOTREADY) {
                    loginResult = NOCONN;
                }
            }
        }
    }

    /**
     * Takes tasks in FIFO order and calls each on this thread, blocking in take() while the queue
     * is empty. An exception from any task is printed and the loop goes on with the next one.
     */
    @Override
    public void run() {
        while (true) {
            try {
                Callable t = tasks.take();
                if (connected) {
                    if ((t instanceof CheckNewThread)) {
                        // When connected, only CheckNewThread's result is kept. Other results are
                        // discarded, and failures are not retried here.
                        lastCheckNew = (Boolean) t.call();
                    } else {
                        t.call();
                    }
                } else {
                    //будем считать, что задача не выполнилась вообще
                    boolean ok = false;
                    // While not connected, a queued LoginThread runs as the task itself, and any
                    // other task runs only after a login with the remembered credentials returns
                    // true. If a RemoveDeviceThread is queued offline and that login fails, ok
                    // stays false and the task is never called.
                    boolean loginCur = t instanceof LoginThread;
                    if (loginCur || new LoginThread(login, password, false).call()) {
                        if (t instanceof CheckNewThread) {
                            lastCheckNew = (Boolean) t.call();
                            ok = lastCheckNew;
                        } else {
                            ok = (Boolean) t.call();
                        }
                    }
                    // With connLimitReached() returning true, nothing is put back here. EditDevice
                    // and RemoveDeviceThread re-add themselves from their own call().
                    if (!ok) {
                        if (!connLimitReached() && (loginResult != REJECTED) && !(t instanceof EditDevice)
                                && !(t instanceof RemoveDeviceThread)) {
                            tasks.put(t); //не удалось отправить задачу - вернуть ее в очередь
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Handler for the column 2 buttons; the action command is the model row index as text. It
     * reads the row under the table lock, cleans the description and checks the address. It then
     * hides the row and hands the approval to DBHelper.
     */
    public static Action addAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
            //здесь в зависимости от action command можно делать какие угодно действия
            //особенно - получить информацию из строки таблицы
            boolean valid = true;
            Device existingDev = null;
            int modelRow;
            String imei;
            String description;
            String pass;
            Boolean ipType;
            String address;
            boolean tc65;
            synchronized (MainWindow.newDevsTable) {
                modelRow = Integer.valueOf(e.getActionCommand());
                imei = MainWindow.newDevsTable.getModel().getValueAt(modelRow, 0).toString();
                // Looks up the IMEI in the main devices table, so an already known device can
                // supply its address below.
                existingDev = ((DeviceTableModel) MainWindow.devicesTable.getModel()).getDevice(imei);

                description = MainWindow.newDevsTable.getModel().getValueAt(modelRow, 4).toString();
                // ';' separates fields in the device lines, so it becomes '.', and apostrophes are
                // removed.
                description = description.replace(";", ".");
                description = description.replace("\'", "");

                pass = MainWindow.newDevsTable.getModel().getValueAt(modelRow, 1).toString();
                ipType = (Boolean) MainWindow.newDevsTable.getModel().getValueAt(modelRow, 5);
                address = MainWindow.newDevsTable.getModel().getValueAt(modelRow, 6).toString();
                System.out.println("address: " + address);

                // tc65 is true when column 7 equals the language[189] text.
                tc65 = MainWindow.newDevsTable.getModel().getValueAt(modelRow, 7).equals(MainWindow.language[189]);
                if (ipType && address != null && address.contains(":")) {
                    String ip = address.substring(0, address.indexOf(":"));
                    if (!Validation.isIP(ip, true)) {
                        valid = false;
                    }
                    String port = address.substring(address.indexOf(":") + 1);
                    if (!Validation.isPort(port, true)) {
                        valid = false;
                    }
                } else if (ipType && existingDev != null && existingDev.isIp() && (address == null || address.isEmpty())) {
                    address = existingDev.getIP().concat(":").concat(String.valueOf(existingDev.getPort()));
                } else if (!ipType && (address == null || address.isEmpty())) {
                    valid = false;
                }
            }
            // Returns before hiding the row, so the entry stays visible for correction.
            if (!valid) {
                MainWindow.showError(MainWindow.language[263].concat(address), MainWindow.language[12]);
                return;
            }

            ((NewDevsTableModel) MainWindow.newDevsTable.getModel()).hideRow(modelRow);
            DBHelper.deviceApproved(imei, pass, description, ipType, address, tc65, existingDev);
        }
    };
    /**
     * Handler for the column 3 buttons. It hides the row under the lock, then queues the rejection
     * outside it, so the server is told later on the worker thread.
     */
    public static Action rejAction = new AbstractAction() {
        @Override
        public void actionPerformed(ActionEvent e) {
            //здесь в зависимости от action command можно делать какие угодно действия
            //особенно - получить информацию из строки таблицы
            String imei;
            synchronized (MainWindow.newDevsTable) {
                int modelRow = Integer.valueOf(e.getActionCommand());

                imei = MainWindow.newDevsTable.getModel().getValueAt(modelRow, 0).toString();
                //Скрыть строку
                ((NewDevsTableModel) MainWindow.newDevsTable.getModel()).hideRow(modelRow);
            }
            HostConnection.devRejected(imei, true);
        }
    };
}
