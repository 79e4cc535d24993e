/*
 * Runs the client's work against a MySQL database named irzserver over one shared JDBC connection
 * held in static state. Public static methods wrap each request in a Callable and add it to an
 * unbounded queue, and the run() loop of a started DBHelper thread takes the tasks in FIFO order
 * and calls them, so task bodies run one after another on that one thread. Tasks read and write
 * the device, command, polling and report tables, log device changes into devactions, pass results
 * to the Swing UI mostly through SwingUtilities.invokeLater, and report device changes to
 * HostConnection. A GetDevicesThread task reloads the device list and uses a Timer to queue the
 * next reload, which keeps a periodic refresh going. setDbParams must supply the connection
 * parameters before anything connects, and the thread must be started for queued work to run.
 */
package clientapp;

import channelserver.CommandEntry;
import channelserver.Device;

import gui.CommandsReportDialog;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.SwingUtilities;

import reports.CommandReportEntry;
import reports.DevicesReportEntry;
import reports.GPRSReportEntry;
import reports.RemoteReportEntry;

/**
 * Класс для работы с БД
 */

public class DBHelper extends Thread {
    /**
     * The one connection every task uses; it is null before the first connect and after
     * disconnect. Tasks call cn.prepareStatement without checking it, so a task that runs while it
     * is null ends in a NullPointerException, which run() catches and prints.
     */
    private static Connection cn;    
    
    /**
     * Unbounded FIFO of pending work: any thread may add to it, and only the run() loop removes
     * and calls entries. Return values are discarded, so tasks report results through the UI or
     * HostConnection instead.
     */
    private static final BlockingQueue<Callable> tasks = new LinkedBlockingQueue<>();
    
    /**
     * True only after a successful connectMySqlDb and false again after disconnect. The refresh
     * timer reads it to decide whether to reconnect, and the refresh UI callback reads it to show
     * or hide the lost-connection notice.
     */
    private static boolean connected = false;
    /**
     * One Timer is shared by every refresh follow-up; new Timer() starts a non-daemon background
     * thread, and the follow-ups run on that thread, not on the worker.
     */
    private static Timer timer = new Timer(); 
    //Запланированное следующее обновление списка устройств
    private static TimerTask nextRefresh;
    //Период обновления таблицы с устройствами
    private static int refreshPeriod = 5 * 1000;
    
    //Параметры подключения к БД
    //ip {0}, port {1}, user {2}, pass {3}
    private static String[] dbParams;
    
    /**
     * Called from the SQL error handlers of the write tasks so that work queued against a failed
     * connection is discarded while the device-list refresh keeps running.
     */
    public static void forgetTasks(){
        // Drops every pending task but a queued GetDevicesThread, which the refresh cycle needs to
        // reschedule itself.
        for (Callable c : tasks) {
            // Removing during iteration is allowed here because the iterator of
            // LinkedBlockingQueue is weakly consistent and throws no
            // ConcurrentModificationException; a task added during the loop may or may not be
            // seen.
            if (!(c instanceof GetDevicesThread)) tasks.remove(c);
        }
    }

    /**
     * Подключение к базе данных    
     * @throws SQLException
     */    
    public static void connectMySqlDb()
            throws SQLException {
        // Reads dbParams, so setDbParams must have run first; loginResult is set on both the
        // success and the failure path, which lets a login screen watching it tell the two
        // outcomes apart from the initial NOTREADY.
        try {
            // Credentials are passed apart from the URL, so any character in them is kept.
            // allowMultiQueries lets a statement such as "BEGIN;insert ...;" run as one call.
            cn = DriverManager.getConnection("jdbc:mysql://" + dbParams[0] + ":" + dbParams[1] + "/irzserver"
                    + "?allowMultiQueries=true", dbParams[2], dbParams[3]);
            // Set only after getConnection has returned; on failure connected keeps whatever value
            // it had before.
            connected = true;
            loginResult = OK;
        } catch (SQLException e) {
            // The error is recorded in loginResult and still rethrown, so callers such as
            // setDbParams also stop at this point.
            loginResult = NOCONN;
            throw e;
        }
    }    

    /**
     * Отключение от БД
     * @throws SQLException
     */
    public static void disconnect() 
            throws SQLException {
        try {
            // The null check lets disconnect be called repeatedly, as the error handlers do,
            // without failing when no connection is open.
            if (cn != null)
                cn.close();                
            // Runs only if close did not throw; when close fails, cn and connected keep their old
            // values and the exception goes to the caller.
            cn = null;
            connected = false;
        } catch (SQLException e) {
            throw e;
        }
    }
    
    /**
     * Задать период обновления таблицы устройств
     * @param rp в мс
     */
    public static void setRefreshPeriod(int rp){
        // The value is read each time a refresh schedules its follow-up, so a new period takes
        // effect from the next scheduling, not for a follow-up already waiting.
        refreshPeriod = rp;
    }
    
    /**
     * Задать парамтры доступа к БД и создать подключение
     * @param p
     * @param startRefreshing
     */
    public static void setDbParams(String[] p, boolean startRefreshing)
            throws SQLException{
        // The array itself is kept, not a copy; setIpPort later writes the new host and port into
        // indexes 0 and 1 of this same array.
        dbParams = p;
        // Clearing before reconnecting drops every queued task, including a queued refresh, so no
        // pending work runs against the new connection with old assumptions.
        tasks.clear();
        // The old connection is closed first; if that close throws, the method stops here and does
        // not reconnect.
        disconnect();
        // A failed connect throws out of this method, so refreshing is started only after a
        // successful connection.
        connectMySqlDb();
        // Each call with startRefreshing queues another GetDevicesThread; it takes over the running
        // refresh chain, so repeated calls still run one chain.
        if (startRefreshing)
            startDeviceRefreshing();
    }
    
    /**
     * Изменить параметры соединения
     * (подключиться заново)
     * @param ip
     * @param port
     * @return 
     */
    public static boolean setIpPort(String ip, String port, boolean startRefreshing)
            throws SQLException{
        // Changing host and port needs earlier parameters with exactly four entries and a
        // non-empty user and password; otherwise nothing is touched and false is returned.
        // Example: stored {"h", "3306", "", ""} gives false.
        if (dbParams == null || dbParams.length != 4 || 
                dbParams[2] == null || dbParams[2].isEmpty() || 
                dbParams[3] == null || dbParams[3].isEmpty())
            return false;
        // The stored user and password are kept and only host and port are replaced before the
        // full reconnect in setDbParams.
        dbParams[0] = ip;
        dbParams[1] = port;
        setDbParams(dbParams, startRefreshing);
        return true;
    }
    
    /**
     * Устройство с некоторым IMEI одобрено
     * @param imei
     * @param pass
     * @param description
     * @param ipType
     * @param address
     * @param tc65
     * @param existingDev пустое, если устройства нет базе данных
     */
    public static void deviceApproved(String imei, String pass, String description, boolean ipType, String address, boolean tc65, Device existingDev){
        // The work happens later on the worker thread; the caller gets no result, and a database
        // failure is shown as an error dialog that includes the IMEI.
        tasks.add(new DeviceApprovedTask(imei, pass, description, ipType, address, tc65, existingDev));
    }
    
    /***
     * Информировать сервер о том, что некоторое устройство одобрено для работы
     */
    static class DeviceApprovedTask implements Callable {
        
        /**
         * The form values of the approved device; they become a Device either by updating
         * existingDev or through the "~"-separated text built in call().
         */
        String imei;
        String pass;
        String description;
        boolean ipType;
        String address;
        boolean tc65;
        /**
         * Null when the device is not known on the client side; then call() builds a new Device
         * instead of updating this one.
         */
        Device existingDev;

        public DeviceApprovedTask(String imei, String pass, String description, boolean ipType, String address, boolean tc65, Device existingDev) {
            this.imei = imei;
            this.pass = pass;
            this.description = description;
            this.ipType = ipType;
            this.address = address;
            this.tc65 = tc65;
            this.existingDev = existingDev;
        }

        /**
         * Whether the row is edited or inserted depends only on the SELECT result, not on
         * existingDev: a known device missing from the table is inserted, and a new one already in
         * the table is edited.
         */
        @Override
        public Void call() {
            // This lookup decides between edit and insert.
            try (PreparedStatement st = cn.prepareStatement("SELECT * FROM devices WHERE imei=?;")) {
                st.setString(1, imei);
                try (ResultSet rs = st.executeQuery()) {
                    // Built before the result set is examined, so the edit and insert paths below
                    // both receive the same Device.
                    Device newDev;
                    // The caller's Device object is changed in place, so any list that holds it
                    // sees the new values before the database write finishes.
                    if(existingDev != null){
                        existingDev.setDescription(description);
                        existingDev.setTC65(tc65);
                        existingDev.setIp(ipType);
                        existingDev.setPassword(pass);
                        if(!address.isEmpty()){
                            String[] p = address.split(ipType ? ":" : " \\(");                                    
                            // When the split does not give exactly two parts, IP and port keep
                            // their previous values.
                            if(p.length == 2){
                                existingDev.setIP(p[0]);
                                // A port part that is not a number makes Integer.parseInt throw
                                // NumberFormatException; that is not an SQLException, so it passes
                                // this handler and run() prints it.
                                existingDev.setPort(Integer.parseInt(ipType ? p[1] : p[1].substring(0, p[1].length() - 1)));
                            }
                        } else {
                            // An empty address clears the stored address and sets the port to 0.
                            existingDev.setIP(null);
                            existingDev.setPort(0);
                        }
                        newDev = existingDev;
                    } else {
                        // Device's String[] constructor receives "key=value" entries; they are
                        // joined here with "~" and split again below, so a value containing "~"
                        // would produce extra entries.
                        String params;
                        if(!address.isEmpty()){
                            String[] p = address.split(ipType ? ":" : " \\(");
                            // If the address does not split into two parts, the ip entry is empty
                            // and the port entry is 0.
                            params=
                                "imei="+imei+"~"+
                                "description="+description+"~"+
                                "timetable=~"+
                                "type="+(ipType?"1":"0")+"~"+
                                "phone1=~"+
                                "phone2=~"+
                                "modbus=~"+
                                "otap=~"+
                                "password="+pass+"~"+
                                "ip="+(p.length == 2 ? p[0] : "")+"~"+
                                "port="+(p.length == 2 ? (ipType ? p[1] : p[1].substring(0, p[1].length() - 1)) : 0)+"~"+
                                "tc65="+(tc65?"1":"0");
                        } else {
                            // With no address given, the text has no ip and port entries at all,
                            // so Device gets its own defaults for them.
                            params=
                                "imei="+imei+"~"+
                                "description="+description+"~"+
                                "timetable=~"+
                                "type="+(ipType?"1":"0")+"~"+
                                "phone1=~"+
                                "phone2=~"+
                                "modbus=~"+
                                "otap=~"+
                                "password="+pass+"~"+
                                "tc65="+(tc65?"1":"0");
                        }
                        // The limit -1 keeps empty strings, so the entry count is the number of
                        // "~" plus one and empty fields such as "timetable=" keep their place.
                        newDev = new Device(params.split("~", -1));
                    }
                    //Устройство уже есть в БД
                    if (rs.next()) {
                        // passChanged is true, so the password column is always rewritten; polling
                        // password is left unchanged. The call runs inline on this worker thread
                        // and is not queued; it writes the journal rows of the change itself.
                        new EditDeviceTask(newDev, true, false).call();
                    } else {
                        new RegisterDeviceTask(newDev, true).call();
                    }
                }
            } catch (SQLException e) {
                try {
                    // Undoes a transaction that an inner task opened with BEGIN before the
                    // failure; any error from the rollback itself is ignored so the handler
                    // continues.
                    PreparedStatement rollback = cn.prepareStatement("ROLLBACK");
                    rollback.execute();
                } catch(SQLException ex){}
                e.printStackTrace();
                // After any database error, pending tasks but the device refresh are dropped and the
                // connection is closed; later tasks use cn as null until something reconnects.
                forgetTasks();
                try {
                    disconnect();
                } catch (SQLException ex) {}
                SwingUtilities.invokeLater(new Runnable(){
                    @Override
                    public void run() {
                        // The message ends with the IMEI so the user can tell which approval
                        // failed.
                        MainWindow.showError(MainWindow.language[182] + ": " + imei, MainWindow.language[12]);
                    }                        
                });
            }
            return null;
        }
    }
    
    /**
     * Action codes stored in the devactions.action column by addDeviceReportEntry,
     * editDeviceReportEntry and RemoveDevices; the device report reads them back.
     */
    public static final int ADD = 0, DELETE = 1,  EDIT = 2;
    
    /**
     * Добавить устройство
     * @param dev
     * @param informServer если true, то информация о добавленном устройстве
     * будет отправлена на сервер
     */
    public static void registerDevice(Device dev, boolean informServer){
        // Registration is queued only while a connection object exists; while disconnected the
        // request is dropped without any message.
        if (cn != null)
            tasks.add(new RegisterDeviceTask(dev, informServer));
    }
            
    /**
     * Задача регистрации очередного устройства
     */
    static class RegisterDeviceTask implements Callable {
        Device dev;
        boolean informServer;
        
        public RegisterDeviceTask(Device dev, boolean informServer) {
            this.dev = dev;           
            this.informServer = informServer;
        }

        @Override
        public Void call() {
            // BEGIN and the insert go in one call, which allowMultiQueries permits. Numbers and
            // booleans are written into the text directly while text columns use the eight
            // placeholders: imei, description, ip, phone1, phone2, timetable, otap and password,
            // in this order, which the setString indexes below must follow. A null or 0 port is
            // stored as NULL and autocommand always starts FALSE.
            String q = "BEGIN;"
                    + "insert into devices (imei, "
                                            + "description, port, state, ip, "
                                            + "type, firmware, sim, "
                                            + "phone1, phone2, "
                                            + "timetable, otap, password, tc65, delivery, autocommand) values ("
                                            + "?, "
                                            + "?, "
                                            + (dev.getPort() == null || dev.getPort() == 0 ? "NULL" : dev.getPort())+ ", "
                                            + dev.getStatus() + ", "
                                            + "?, "
                                            + (dev.isIp() ? "TRUE" : "FALSE") + ", "
                                            + dev.getFirmware() + ", "
                                            + (dev.getFirstSim() ? "TRUE" : "FALSE") + ", "
                                            + "?, ?, ?, ?, ?, "
                                            + (dev.isTC65() ? "TRUE" : "FALSE") + ", "
                            + (dev.getDelivery() ? "TRUE" : "FALSE") + ", FALSE);";            
            // Both statements are prepared before anything executes, so a failure while preparing
            // leaves no transaction open.
            try (PreparedStatement st = cn.prepareStatement(q)) {
                try (PreparedStatement commit = cn.prepareStatement("COMMIT;")) {
                    st.setString(1, dev.getImei());
                    st.setString(2, dev.getDescription());
                    // An empty IP is stored as SQL NULL rather than as an empty string.
                    st.setString(3, dev.getIP() == null || dev.getIP().isEmpty() ? null : dev.getIP());
                    // Null text fields are stored as empty strings, keeping these columns free of
                    // NULL.
                    st.setString(4, dev.getPhone1() == null ? "" : dev.getPhone1());
                    st.setString(5, dev.getPhone2() == null ? "" : dev.getPhone2());
                    st.setString(6, dev.getTimetable() == null ? "" : dev.getTimetable());
                    st.setString(7, dev.getOTAP() == null ? "" : dev.getOTAP());
                    st.setString(8, dev.getPassword() == null ? "" : dev.getPassword());
                    st.executeUpdate();
                    // The journal row is written inside the same transaction, so a failure rolls
                    // back the device row and its journal row together.
                    addDeviceReportEntry(ADD, dev);
                    commit.execute();
                    // The server is told only after the commit has succeeded; passing null as the
                    // old device marks the change as an addition.
                    if(informServer)
                        HostConnection.editDevice(dev, null);
                }
            } catch (SQLException e) {
                // ROLLBACK first undoes the open transaction; the connection is closed only
                // afterwards.
                rollback();
                e.printStackTrace();
                forgetTasks();
                try {
                    disconnect();
                } catch (SQLException ex) {}
                SwingUtilities.invokeLater(new Runnable(){
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[11]  + ": " + dev.getImei(), MainWindow.language[12]);
                    }                        
                });
            }
            return null;
        }        
    }
    
    /**
     * Shared rollback for the write tasks; errors from ROLLBACK are swallowed so the caller's own
     * error handling goes on, and the callers ignore the returned value.
     */
    private static boolean rollback() {
        try (PreparedStatement rollback = cn.prepareStatement("ROLLBACK")) {
            return rollback.execute();
        } catch (SQLException ex) {
        }        
        return false;
    }    
    
    /**
     * Редактировать устройство
     * @param dev новые данные
     * @param passChanged изменился ли пароль
     * @param polPassChanged изменился ли пароль опроса
     */
    public static void editDevice(Device dev, boolean passChanged,  boolean polPassChanged){
        // The flags choose whether the password and polling password columns are rewritten; each
        // flag left false keeps the stored value.
        tasks.add(new EditDeviceTask(dev, passChanged, polPassChanged));
    }
    
    /**
     * Добавить данные в журнал изменений
     * @param newDev
     * @param oldDev 
     * @throws java.sql.SQLException 
     */
    public static void editDeviceReportEntry(Device newDev, Device oldDev) throws SQLException{
        // When nothing changed, no journal rows are written. The stored state is compared with the
        // new one as the callers compare them, so a stored NULL ip does not throw.
        if(oldDev.isEqual(newDev))
            return;
        // One timestamp is taken for both rows so the old and new state pair up in the device
        // report.
        long now = System.currentTimeMillis();
        try (PreparedStatement prep2 = cn.prepareStatement("insert into devactions (date, action, imei, description, tc65, type, ip, port, phone1, phone2, timetable, otap) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")) {
            // The old state is written first and the new state second, both with the EDIT code,
            // giving a before and after pair.
            for(Device d: new Device[] {oldDev, newDev}){
                prep2.setLong(1, now);
                prep2.setInt(2, DBHelper.EDIT);
                prep2.setString(3, d.getImei());
                prep2.setString(4, d.getDescription());
                prep2.setBoolean(5, d.isTC65());
                prep2.setBoolean(6, d.isIp());
                prep2.setString(7, d.getIP());
                prep2.setInt(8, d.getPort());
                prep2.setString(9, d.getPhone1());
                prep2.setString(10, d.getPhone2());
                prep2.setString(11, d.getTimetable());
                prep2.setString(12, d.getOTAP());
                prep2.executeUpdate();
            }
        }
    }
    
    /**
     * Редактировать устройство
     */
    static class EditDeviceTask implements Callable {
        
        Device newDev;
        boolean passChanged;
        boolean polPassChanged;

        /**
         * passChanged and polPassChanged decide which optional columns the UPDATE statement
         * contains, so they must match the values set on newDev.
         */
        public EditDeviceTask(Device newDev, boolean passChanged, boolean polPassChanged) {
            this.newDev = newDev;
            this.passChanged = passChanged;
            this.polPassChanged = polPassChanged;
        }

        /**
         * Код этой задачи может включать как ровно один, 
         * так и несколько запросов на выполнение
         * @return
         */
        @Override
        public Void call() {
            // BEGIN is prepared here but executed only after the row has been found, so a missing
            // device opens no transaction.
            try (PreparedStatement begin = cn.prepareStatement("BEGIN")) {
                // The current row is read to build the old state used for fallbacks, the journal
                // and the server notification.
                try (PreparedStatement st = cn.prepareStatement("SELECT * FROM devices WHERE imei=? LIMIT 1;")) {                
                    st.setString(1, newDev.getImei());
                    try (ResultSet rs = st.executeQuery()) {
                        // The password and autopass columns are added only when their flags are
                        // set and always come before the imei, so the imei placeholder is 12, 13
                        // or 14. Example: both flags true gives password 12, autopass 13, imei 14.
                        try (PreparedStatement prep = cn.prepareStatement("update devices set "
                                       + "ip=?, description=?, "
                                       + "port=?, "
                                       + "type=?, "
                                       + "phone1=?, "
                                       + "phone2=?, "
                                       + "timetable=?, "
                                       + "otap=?, "
                                       + "tc65=?, "
                                       + "delivery=?, "
                                       + "autocommand=?"
                            + (passChanged ? ", password=?" : "")
                            + (polPassChanged ? ", autopass=?" : "") +
                            " where imei=? LIMIT 1;")) {
                            try (PreparedStatement commit = cn.prepareStatement("COMMIT")) {
                                //Устройство уже есть в БД
                                if (rs.next()) {
                                    begin.execute();
                                    Device oldDev = formDevice(rs);
                                    if(newDev.getIP() != null && !newDev.getIP().isEmpty())
                                        prep.setString(1, newDev.getIP());
                                    else
                                        if(newDev.isIp() == oldDev.isIp())
                                            prep.setString(1, oldDev.getIP());
                                        else
                                            prep.setString(1, "");
                                    prep.setString(2, newDev.getDescription());
                                    // The port follows the same rule as the IP: 0 keeps the stored
                                    // port only when the connection type is unchanged, otherwise 0
                                    // is written.
                                    if(newDev.getPort() != 0)
                                        prep.setInt(3, newDev.getPort());                                
                                    else
                                        if(newDev.isIp() == oldDev.isIp())
                                            prep.setInt(3, oldDev.getPort());
                                        else
                                            prep.setInt(3, 0);
                                    prep.setBoolean(4, newDev.isIp());
                                    prep.setString(5, newDev.getPhone1());
                                    // Null text fields are written as empty strings.
                                    if(newDev.getPhone2() != null)
                                        prep.setString(6, newDev.getPhone2());
                                    else
                                        prep.setString(6, "");
                                    if(newDev.getTimetable() != null)
                                        prep.setString(7, newDev.getTimetable());
                                    else
                                        prep.setString(7, "");
                                    if(newDev.getOTAP() != null)
                                        prep.setString(8, newDev.getOTAP());
                                    else
                                        prep.setString(8, "");
                                    prep.setBoolean(9, newDev.isTC65());
                                    prep.setBoolean(10, newDev.getDelivery());
                                    // The autocommand column takes the device's polling flag.
                                    prep.setBoolean(11, newDev.getPolling());                                    
                                    //Необязательные параметры паролей идут перед IMEI
                                    int index = 12;
                                    if(passChanged)
                                        prep.setString(index++, String.valueOf(newDev.getPassword()));
                                    if(polPassChanged)
                                        prep.setString(index++, String.valueOf(newDev.getPollingPass()));
                                    prep.setString(index, newDev.getImei());
                                    prep.executeUpdate();
                                    // The journal rows are written inside the same transaction and
                                    // only when the stored and new state differ.
                                    editDeviceReportEntry(newDev, oldDev);
                                    commit.execute();
                                    // The table model is updated only after the commit, and on the
                                    // Swing event thread as Swing requires.
                                    SwingUtilities.invokeLater(new Runnable(){
                                        @Override
                                        public void run() {
                                            ((DeviceTableModel)MainWindow.devicesTable.getModel()).updateRow(newDev);
                                        }                        
                                    });
                                    //Уведомить сервер об обновлении устройства
                                    HostConnection.editDevice(newDev, oldDev);
                                }
                            }
                        } 
                    }
                }
            } catch (SQLException e) {
                // The rollback undoes the update and journal rows if the failure came after BEGIN;
                // the connection is then closed.
                e.printStackTrace();
                rollback(); 
                forgetTasks();
                try {
                    disconnect();
                } catch (SQLException ex) {}
                SwingUtilities.invokeLater(new Runnable(){
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                    }                        
                });
            }
            return null;
        }
    }

    /**
     * Удалить несколько устройств, указанных по IMEI
     * @param imeis
     */
    public static void removeDevices(String[] imeis){
        tasks.add(new RemoveDevices(imeis));
    }
    
    /**
     * Задача для удаления нескольких записей
     */
    static class RemoveDevices implements Callable {

        /**
         * IMEIs of the rows to delete; each one becomes one placeholder in both statements.
         */
        String[] imeis;

        public RemoveDevices(String[] imeis) {
            this.imeis = imeis;
        }

        @Override
        public Void call() {
            // Builds one placeholder per IMEI, e.g. three IMEIs give "?,?,?". With an empty array
            // the list becomes "in ()", which is not valid MySQL, so the task ends in its
            // SQLException handler.
            String ims = "";
            for (int i = 0; i < imeis.length; i++) { 
                ims += "?"+(i == imeis.length - 1 ? "" : ",");
            }
            // Collects the rows actually found, so the server is told only about devices that
            // existed in the table.
            ArrayList<Device> list = new ArrayList<>();
            // The DELETE and SELECT share the same placeholder list, so both are bound in the same
            // loop below.
            try (PreparedStatement st = cn.prepareStatement("DELETE FROM devices WHERE imei in (" + ims + ");")) {
                try (PreparedStatement selectSt = cn.prepareStatement("SELECT * FROM devices WHERE imei in (" + ims + ");")) {
                    for (int i = 0; i < imeis.length; i++) {
                        st.setString(i + 1, imeis[i]);
                        selectSt.setString(i + 1, imeis[i]);
                    }
                    // The rows are read before the DELETE runs, so the journal and the server
                    // notification still get their full data.
                    try (ResultSet rs = selectSt.executeQuery()) { 
                        try (PreparedStatement prep = cn.prepareStatement("insert into devactions (date, action, imei, description, tc65, type, ip, port, phone1, phone2, timetable, otap) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")) {
                            if (rs != null) {
                                while (rs.next()) {
                                    Device dev = formDevice(rs);
                                    list.add(dev);
                                    // Each row takes its own current time, unlike the edit journal
                                    // where both rows share one.
                                    prep.setLong(1, System.currentTimeMillis());
                                    prep.setInt(2, DBHelper.DELETE);
                                    prep.setString(3, dev.getImei());
                                    prep.setString(4, dev.getDescription());
                                    prep.setBoolean(5, dev.isTC65());
                                    prep.setBoolean(6, dev.isIp());
                                    prep.setString(7, dev.getIP());
                                    prep.setInt(8, dev.getPort());
                                    prep.setString(9, dev.getPhone1());
                                    prep.setString(10, dev.getPhone2());
                                    prep.setString(11, dev.getTimetable());
                                    prep.setString(12, dev.getOTAP());
                                    prep.addBatch();
                                }
                                // All journal rows are sent in one batch; with no matching rows
                                // the batch is empty.
                                prep.executeBatch();
                            } 
                            // The delete runs only after the journal batch; no BEGIN is issued
                            // here, unlike the register and edit tasks.
                            st.executeUpdate();
                            //Уведомить сервер об удалении устройства
                            HostConnection.removeDevice(list);
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                forgetTasks();
                try {
                    disconnect();
                } catch (SQLException ex) {}
                SwingUtilities.invokeLater(new Runnable(){
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                    }                        
                });
            }
            return null;
        }
    }    
    
    /**
     * Создание экземпляра Device по записи из таблицы
     * @param rs
     * @return
     * @throws SQLException 
     */
    private static Device formDevice(ResultSet rs) throws SQLException{
        // Maps a devices row to Device by column name, so the argument order must match that
        // Device constructor. JDBC getInt and getBoolean return 0 and false for SQL NULL, so a
        // NULL port becomes 0.
        return new Device(
                rs.getString("imei"),
                rs.getString("ip"),
                rs.getString("description"),
                rs.getInt("state"),
                rs.getInt("port"),
                rs.getBoolean("type"),
                rs.getInt("firmware"),
                rs.getBoolean("sim"),
                rs.getString("phone1"),
                rs.getString("phone2"),
                rs.getString("otap"),
                rs.getString("timetable"),
                rs.getString("password"),
                rs.getBoolean("tc65"),
                rs.getBoolean("mode"),
                rs.getString("serveraddress"),
                rs.getBoolean("delivery"),
                rs.getInt("revision"),
                rs.getString("interf"),
                rs.getString("hardware"),
                rs.getString("encapsulation"),
                rs.getBoolean("autocommand"),
                rs.getString("autopass"));
    }

    /**
     * Обновить данные, касающиеся опроса периферии
     * @param ids 
     */
    public static void updPollingSet(int[] ids, int polPer)
    {
        // ids lists the commands to poll and polPer the polling period; passing null turns polling
        // off for every command.
        tasks.add(new UpdPollingSet(ids, polPer));
    }
    
    static class UpdPollingSet implements Callable
    {
        /**
         * Ids of commands_list rows that get polling TRUE; every other row gets FALSE, and null
         * selects the branch that clears all rows.
         */
        int[] ids;
        int polPer;

        public UpdPollingSet(int[] ids, int polPer) {
            this.ids = ids;
            this.polPer = polPer;
        }       
        
        @Override
        public Void call() {
            // The ids are joined into the statement text, e.g. {3, 7} gives "3,7". An empty array
            // gives "IN ()", which is not valid MySQL and takes the error path.
            if(ids != null){            
                String id = "";
                for(int i = 0; i < ids.length; i++)
                    id += "" + ids[i] + (i == ids.length - 1 ? "" : ",");
                // All four statements are prepared before any executes, so a preparation failure
                // changes nothing.
                try (PreparedStatement st = cn.prepareStatement("UPDATE commands_list SET polling = TRUE WHERE id IN (" + id + ");")) {
                    try (PreparedStatement st2 = cn.prepareStatement("UPDATE commands_list SET polling = FALSE WHERE id NOT IN (" + id + ");")) {
                        try (PreparedStatement st3 = cn.prepareStatement("UPDATE serversettings SET value = '" + polPer + "' WHERE setting = 'polling period' LIMIT 1;")) {
                            //Добавить значение, если строка не найдена
                            try (PreparedStatement st4 = cn.prepareStatement("INSERT INTO serversettings (setting, value) VALUES ('polling period', " + polPer + ");")) {
                                st.executeUpdate();
                                st2.executeUpdate();
                                // The UPDATE reports how many rows changed; 0 means no "polling
                                // period" row exists yet, so the INSERT creates it, as on a first
                                // save.
                                if(st3.executeUpdate() == 0){
                                    st4.executeUpdate();
                                }
                                //Уведомить сервер об изменении набора команд для опроса
                                HostConnection.savePollingSet();
                                //Показать сообщение
                                MainWindow.mw.showPollingSaved();
                            }
                        }
                    }
                } catch(SQLException ex ){
                    // Unlike the device tasks, this handler prints no stack trace before dropping
                    // queued work and disconnecting.
                    forgetTasks();
                    try {
                        disconnect();
                    } catch (SQLException e) {}
                    SwingUtilities.invokeLater(new Runnable(){
                        @Override
                        public void run() {
                            MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                        }                        
                    });
                }
            } else {
                // With no ids, polling is cleared for every command in one statement.
                try (PreparedStatement st = cn.prepareStatement("UPDATE commands_list SET polling = FALSE;")) {
                    st.executeUpdate();
                    // the period 0 is stored too, so that the next login shows polling off
                    try (PreparedStatement st3 = cn.prepareStatement("UPDATE serversettings SET value = ? WHERE setting = ?;")) {
                        // The period is stored as text; unlike the other branch, no row is
                        // inserted when the setting is missing.
                        st3.setString(1, "" + polPer);
                        st3.setString(2, "polling period");
                        st3.executeUpdate();
                    }
                    //Уведомить сервер об изменении набора команд для опроса
                    HostConnection.savePollingSet();
                    //Показать сообщение
                    MainWindow.mw.showPollingSaved();
                } catch (SQLException e){
                    forgetTasks();
                    try {
                        disconnect();
                    } catch (SQLException ex) {}
                    SwingUtilities.invokeLater(new Runnable(){
                        @Override
                        public void run() {
                            MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                        }                        
                    });
                }
            }
            return null;
        }
    }
    
    /**
     * Запустить опрос списка устройств
     */
    public static void startDeviceRefreshing(){
        // Adds one refresh to the queue; the GetDevicesThread it runs schedules the next refresh
        // itself.
        tasks.add(new GetDevicesThread());
    }

    /**
     * Обновить список устройств
     */
    static class GetDevicesThread implements Callable {

        @Override
        public Void call() {
            // Filled only as far as the read got; on failure it may be empty or partial and is
            // still handed to the table in finally.
            final ArrayList<Device> dev = new ArrayList<>();//Массив всех устройств
            // Recorded before connecting, so a refresh that opened the connection itself does not
            // show the lost-connection notice.
            boolean firstConn = cn == null;
            try {
                //Первое подключение
                if(firstConn) {
                    // A failed connect throws into the catch below, which still leaves the finally
                    // block to update the UI and schedule a retry.
                    connectMySqlDb();
                }
                try (PreparedStatement st = cn.prepareStatement("SELECT * FROM devices;")) {
                    try (ResultSet rs = st.executeQuery()) {
                        if (rs != null) {
                            while (rs.next()) {
                                dev.add(formDevice(rs));
                            }
                        }
                    }
                }
            } catch (SQLException e) {
                // Unlike the write tasks, which use forgetTasks, a failed refresh drops every
                // pending task, including other queued refreshes; the follow-up scheduled in
                // finally restarts the cycle.
                tasks.clear();//Очистить все отложенные задачи
                try {
                    disconnect();
                } catch (SQLException ex) {}
            } finally {
                // The finally block runs after success and after failure, so the device table and
                // the connection notice are updated on every refresh.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((DeviceTableModel) MainWindow.devicesTable.getModel()).setDataVector(dev);
                        if(!firstConn){
                            // The notice is shown when the connection is gone and hidden when it
                            // is back.
                            MainWindow.showSqlConnLost(!connected);
                        }
                        if(connected)   
                            MainWindow.curLabel.setText(DeviceTableModel.getCurText());
                    }});
                //Попробовать загрузить список устройств снова
                TimerTask tt = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if (!connected)
                                connectMySqlDb();          
                        } catch (SQLException ex) {}
                        startDeviceRefreshing();
                    }
                };
                // Each run schedules exactly one follow-up after refreshPeriod milliseconds (5000
                // by default), which keeps the refresh going even after failures, and cancels the
                // one an earlier run scheduled, so extra refreshes do not start more cycles.
                if (nextRefresh != null) nextRefresh.cancel();
                nextRefresh = tt;
                timer.schedule(tt, refreshPeriod);
                // Returning from finally ends the method with null on both the success and the
                // failure path.
                return null;
            }
        }
    }
    
    /**
     * The loaded commands and polling period are passed to MainWindow.mw.setPollingCommands.
     */
    public static void getPollingSet(){
        tasks.add(new GetPollingSetTask());
    }
    
    /**
     * Задача получения списка команд для опроса
     */
    static class GetPollingSetTask implements Callable {

        @Override
        public Void call() {
            // Each commands_list row becomes a CommandEntry carrying the firmware and revision
            // limits, the allowed flags, the polling flag and the id.
            ArrayList<CommandEntry> commands = new ArrayList<>();
            try (PreparedStatement st = cn.prepareStatement("SELECT * FROM commands_list;")) {
                try (ResultSet rs = st.executeQuery()) {
                    if (rs != null) {
                        while (rs.next()) {
                            commands.add(new CommandEntry(rs.getString("command"),
                                    rs.getInt("min_firm_atm2"),
                                    rs.getInt("min_rev_atm2"), 
                                    rs.getInt("min_firm_tc65"), 
                                    rs.getInt("min_rev_tc65"), 
                                    rs.getBoolean("atm2"), 
                                    rs.getBoolean("tc65"), 
                                    rs.getBoolean("auto_allowed"), 
                                    rs.getBoolean("polling"), 
                                    rs.getInt("id")
                            ));
                        }
                    }
                }
            } catch (SQLException e) {
                // On failure the connection is closed and the task returns without updating the UI
                // and without dropping other tasks.
                e.printStackTrace();
                try {
                    disconnect();
                } catch (SQLException ex) {}   
                return null;
            }
            // -1 stands for no stored period; it stays when the setting row is missing or its
            // value is NULL.
            String polPer = "-1";
            try (PreparedStatement st = cn.prepareStatement("SELECT value FROM serversettings WHERE setting = 'polling period' LIMIT 1;")) {
                try (ResultSet rs = st.executeQuery()) {
                    if (rs.next()) {
                        int pp = rs.getInt(1);
                        // getInt returns 0 for SQL NULL, so wasNull separates a stored 0 from a
                        // missing value. Example: a stored 30 gives "30", then 30 is passed on;
                        // NULL keeps -1.
                        if(!rs.wasNull()) polPer = ""+pp;
                    }
                    // Called on the worker thread, not through invokeLater, and only if the
                    // settings query succeeded.
                    MainWindow.mw.setPollingCommands(commands,Integer.parseInt(polPer));
                }
                    
            } catch (SQLException e) {
                e.printStackTrace();
                try {
                    disconnect();
                } catch (SQLException ex) {}        
            }
            return null;
        }        
    }
    
    /**
     * Получить данные по запросам за период
     * @param one
     * @param two
     */
    public static void getCommandsReport(Date one, Date two){
        tasks.add(new GetCommandsReportThread(one, two));
    }
    
    /**
     * Задача по составлению списка запросов
     */
    static class GetCommandsReportThread implements Callable {
        private Date one;
        private Date two;

        public GetCommandsReportThread(Date one, Date two) {
            this.one = one;
            this.two = two;
        }
        
        @Override
        public Void call() {
            // Rows of the commands table whose date falls inside the period, both ends included.
            ArrayList<CommandReportEntry> data = new ArrayList<>();
            // The bounds are Date.getTime values, milliseconds since the epoch, written into the
            // text as numbers; e.g. one = 1000 and two = 2000 select dates 1000 to 2000 inclusive.
            try (PreparedStatement st = cn.prepareStatement("SELECT * FROM commands WHERE date >= " + one.getTime() + " AND date <= " + two.getTime() + ";")) {
                try (ResultSet rs = st.executeQuery()) {
                    if (rs != null) {
                        while (rs.next()) {
                            data.add(new CommandReportEntry(
                                rs.getString("imei"),
                                rs.getLong("date"),
                                rs.getString("command"), 
                                rs.getString("command"),
                                rs.getString("answer")                             
                            ));
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                // The error message is posted before disconnecting; this task, like the other
                // reports, does not drop queued tasks.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                    }                        
                });
                try {
                    disconnect();
                } catch (SQLException ex) {}   
                return null;
            }
            // An empty period shows an information message instead of an empty dialog.
            if(data.isEmpty()){
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showMessage(MainWindow.language[310], MainWindow.language[217]);
                    }
                });
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((CommandTableModel)((CommandsReportDialog)MainWindow.mw.commandsReportDialog).commandsTable.getModel()).setDataVector(data);
                        // The dialog is sized to its preferred size, centred over the tabbed pane,
                        // shown and brought to the front.
                        MainWindow.mw.commandsReportDialog.setSize(MainWindow.mw.commandsReportDialog.getPreferredSize());
                        MainWindow.mw.commandsReportDialog.setLocationRelativeTo(MainWindow.jTabbedPane1);
                        MainWindow.mw.commandsReportDialog.setVisible(true);
                        MainWindow.mw.commandsReportDialog.toFront();
                    }
                });
            }
            return null;
        }        
    }
    
    /**
     * Получить данные об устройствах
     * @param one
     * @param two 
     */
    public static void getDevicesReport(Date one, Date two){
        tasks.add(new GetDeviceReportThread(one, two));
    }
    
    /**
     * Задача по получению данных по устройствам
     */
    public static class GetDeviceReportThread implements Callable {
        private Date one;
        private Date two;

        public GetDeviceReportThread(Date one, Date two) {
            this.one = one;
            this.two = two;
        }
        
        @Override
        public Void call() {
            // Journal rows from devactions in the period, with the ADD, DELETE or EDIT code of
            // each.
            ArrayList<DevicesReportEntry> data = new ArrayList<>();
            // The same inclusive millisecond bounds as the commands report, applied to
            // devactions.date.
            try (PreparedStatement st = cn.prepareStatement("SELECT * FROM devactions WHERE date >= " + one.getTime() + " AND date <= " + two.getTime() + ";")) {
                try (ResultSet rs = st.executeQuery()) {
                    if (rs != null) {
                        while (rs.next()) {
                            data.add(new DevicesReportEntry(
                                rs.getLong("date"),
                                rs.getInt("action"), 
                                rs.getString("imei"), 
                                rs.getString("description"), 
                                rs.getBoolean("tc65"), 
                                rs.getBoolean("type"), 
                                rs.getString("ip"), 
                                rs.getInt("port"), 
                                rs.getString("phone1"), 
                                rs.getString("phone2"), 
                                rs.getString("timetable"), 
                                rs.getString("otap")                               
                            ));
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                    }                        
                });
                try {
                    disconnect();
                } catch (SQLException ex) {}
                return null;
            }
            // An empty period shows a message instead of the report dialog.
            if(data.isEmpty()){
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showMessage(MainWindow.language[89], MainWindow.language[217]);
                    }
                });
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((DevicesReportTableModel)MainWindow.devicesReportTable.getModel()).setDataVector(data);
                        // The dialog is resized to fit the new data before it is shown over the
                        // tabbed pane.
                        MainWindow.devicesReportDialog.setSize(MainWindow.devicesReportDialog.getPreferredSize());
                        MainWindow.devicesReportDialog.setLocationRelativeTo(MainWindow.jTabbedPane1);
                        MainWindow.devicesReportDialog.setVisible(true);
                    }
                });
            }
            return null;
        }        
    }
    
    /**
     * Запросить GPRS отчёт
     * @param one
     * @param two
     * @param imei
     */
    public static void getGPRSReport(final Date one, final Date two, final String imei) {
        // The report covers one IMEI and the connections that began inside the period.
        tasks.add(new GetGPRSReportThread(one, two, imei));
    }
    
    /**
     * Задача по получению данных по GPRS
     */
    private static class GetGPRSReportThread implements Callable {
        private Date one;
        private Date two;
        private String imei;

        public GetGPRSReportThread(Date one, Date two, String imei) {
            this.one = one;
            this.two = two;
            this.imei = imei;
        }
        
        @Override
        public Void call() {
            ArrayList<GPRSReportEntry> data = new ArrayList<>();
            // The IMEI is bound as a parameter; the period bounds are written into the text and
            // compared with conndate, so a connection counts when it starts inside the range.
            try (PreparedStatement st = cn.prepareStatement("SELECT * FROM gprs WHERE imei=? AND conndate >= " + one.getTime() + " AND conndate <= " + two.getTime() + ";")) {
                st.setString(1, imei);
                try (ResultSet rs = st.executeQuery()) {
                    if (rs != null) {
                        while (rs.next()) {
                            data.add(new GPRSReportEntry(
                                rs.getInt("signal"),
                                rs.getLong("conndate"), 
                                rs.getLong("disdate"), 
                                rs.getInt("traffic"), 
                                rs.getBoolean("sim"), 
                                rs.getFloat("balance"), 
                                rs.getInt("firmware"), 
                                rs.getInt("revision")                               
                            ));
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                    }                        
                });
                try {
                    disconnect();
                } catch (SQLException ex) {}
                return null;
            }
            // An empty result shows a message instead of the dialog.
            if(data.isEmpty()){
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showMessage(MainWindow.language[52], MainWindow.language[217]);
                    }
                });
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((GPRSTableModel)MainWindow.gprsTable.getModel()).setDataVector(data);
                        MainWindow.gprsReportDialog.setSize(MainWindow.gprsReportDialog.getPreferredSize());
                        MainWindow.gprsReportDialog.setLocationRelativeTo(MainWindow.jTabbedPane1);
                        // The dialog title carries the IMEI the report was made for.
                        MainWindow.gprsReportDialog.setTitle(MainWindow.language[43] + " " + imei);
                        MainWindow.gprsReportDialog.setVisible(true);
                    }
                });
            }
            return null;
        }        
    } 
    
    /**
     * Запросить удалённый отчёт
     * @param one
     * @param two
     * @param type
     */
    public static void getRemoteReport(Date one, Date two, int type){
        // type picks the source table and, for empty results, the message shown.
        tasks.add(new GetRemoteReport(one, two, type));
    }
    
    /**
     * Задача для выборки из таблицы
     */
    private static class GetRemoteReport implements Callable {
        Date one;
        Date two;
        int type;

        private GetRemoteReport(Date one, Date two, int type) {
            this.one = one;
            this.two = two;
            this.type = type;
        }
        
        @Override
        public Void call() {
            LinkedList<RemoteReportEntry> res = new LinkedList<>();
            String table;
            // Codes 0, 2 and 3 select calls, set and sms; any other code, 1 included, selects
            // firm. set is quoted with backticks because SET is a reserved word in MySQL.
            switch(type){
                case 0: table = "calls"; break;
                case 2: table = "`set`"; break;
                case 3: table = "sms"; break;
                default: table = "firm";
            }
            // A table name cannot be a placeholder, so it is joined into the text; it comes only
            // from the switch above, while the dates are bound as parameters.
            try (PreparedStatement ps = cn.prepareStatement("SELECT * FROM " + table + " WHERE date >= ? AND date <= ?;")) {
                ps.setLong(1, one.getTime());
                ps.setLong(2, two.getTime());
                try (ResultSet rs = ps.executeQuery()) {
                    if (rs != null) {
                        while (rs.next()) {
                            // Every table must have date, imei, description and result columns;
                            // each row also keeps the type so the table model can show it.
                            res.add(new RemoteReportEntry(rs.getLong("date"), rs.getString("imei"), rs.getString("description"), rs.getInt("result"), type));
                        }
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        MainWindow.showError(MainWindow.language[313], MainWindow.language[12]);
                    }                        
                });
                try {
                    disconnect();
                } catch (SQLException ex) {}
                return null;
            }
            if(res.isEmpty()){
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        // Only codes 0 to 3 have a message; an empty result for any other code
                        // shows nothing.
                        switch(type){
                            case 0: MainWindow.showMessage(MainWindow.language[7], MainWindow.language[217]); break;
                            case 1: MainWindow.showMessage(MainWindow.language[51], MainWindow.language[217]); break;
                            case 2: MainWindow.showMessage(MainWindow.language[44], MainWindow.language[217]); break;
                            case 3: MainWindow.showMessage(MainWindow.language[88], MainWindow.language[217]); break;
                        }
                    }
                });
            } else {
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((RemoteReportTableModel)MainWindow.remoteReportTable.getModel()).setDataVector(res);
                        ((RemoteReportTableModel)MainWindow.remoteReportTable.getModel()).reportType = type;
                        // The table model's report type is set before the dialog is shown, so it
                        // renders for the right table.
                        MainWindow.remoteDialog.setSize(MainWindow.remoteDialog.getPreferredSize());
                        MainWindow.remoteDialog.setLocationRelativeTo(MainWindow.jTabbedPane1);
                        MainWindow.remoteDialog.setVisible(true);
                        MainWindow.remoteDialog.toFront();
                    }
                });
            }
            return null;
        }        
    }
    
    /**
     * Добавить данные в журнал событий
     * @param action
     * @param device
     * @throws java.sql.SQLException
     */
    public static void addDeviceReportEntry(int action, Device device) throws SQLException{
        // A null device writes no row and throws nothing.
        if(device == null)
            return;
        try (PreparedStatement prep = cn.prepareStatement("insert into devactions (date, action, imei, description, tc65, type, ip, port, phone1, phone2, timetable, otap) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);")) {
            prep.setLong(1, System.currentTimeMillis());
            prep.setInt(2, action);
            prep.setString(3, device.getImei());
            prep.setString(4, device.getDescription());
            prep.setBoolean(5, device.isTC65());
            prep.setBoolean(6, device.isIp());
            prep.setString(7, device.getIP());
            // A null port is stored as 0.
            prep.setInt(8, device.getPort() == null ? 0 : device.getPort());
            prep.setString(9, device.getPhone1());
            prep.setString(10, device.getPhone2());
            prep.setString(11, device.getTimetable());
            prep.setString(12, device.getOTAP());
            prep.executeUpdate();
        }
    }
    
    //Результат логина
    public static final int NOTREADY = -1, NOCONN = 0, OK = 1;
    
    /**
     * NOTREADY until the first connect attempt, then OK or NOCONN from the latest attempt.
     */
    public static int loginResult = NOTREADY;

    /**
     * Ожидание новых задач
     */
    @Override
    public void run() {
        // The loop never ends, so the worker thread lives for the whole program.
        while (true) {
            try {
                // take blocks until a task is queued, so an idle worker uses no CPU.
                Callable c = tasks.take();
                try {
                    // Any exception a task throws is printed and the loop goes on with the next
                    // task, so one failing task does not stop the worker.
                    c.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (InterruptedException e) {}
        }                
    }
}
