/*
 * STAND-IN for the channel server: a plain test and demo stand-in, NOT the real channel server.
 * It listens on 127.0.0.1, reads one serialized service.ServiceMessage per request and writes one
 * answer, built from what it was sent and what it stores: accounts from stubs/accounts.properties
 * (login=password), new devices from stubs/newdevices.txt (imei;pass;description;±;address;±;encapsulation,
 * sent without the encapsulation) that are neither in `devices` nor rejected; these are the devices
 * connected to it, so once approved they are marked online in `devices` with their encapsulation;
 * its COM pairs from stubs/compairs.txt (a,b.c,d), job outcomes in the irzserver database.
 * Start: java ... stubs.ChannelServer [port [dbUser dbPassword [dbHost:dbPort]]]
 */
package stubs;

import channelserver.Device;
import enums.ServiceMessageType;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import service.ServiceMessage;

public class ChannelServer extends Thread {

    /** The commands the devices accept; written to commands_list at start. */
    static final List<String> COMMANDS = Arrays.asList("AT+CSQ", "AT+COPS?", "AT+CCLK?", "ATI", "AT+CFUN=1,1");
    private final ServerSocket server = new ServerSocket();
    private final Set<Socket> clients = new HashSet<>();
    private final String dbUrl, dbUser, dbPass;
    private final Properties accounts = new Properties();
    private final LinkedList<ServiceMessage> notices = new LinkedList<>();
    private final Set<String> handled = new HashSet<>();
    private String delSet;
    private int smsLeft;

    public ChannelServer(int port, String dbUser, String dbPass, String dbHostPort) throws IOException {
        this.dbUrl = "jdbc:mysql://" + dbHostPort + "/irzserver";
        this.dbUser = dbUser;
        this.dbPass = dbPass;
        try (InputStream in = Files.newInputStream(Paths.get("stubs/accounts.properties"))) {
            accounts.load(in);
        }
        try (Connection c = db()) {
            for (int i = 0; i < COMMANDS.size(); i++) {
                insert(c, "INSERT IGNORE INTO commands_list (id, command, min_firm_atm2, min_rev_atm2, min_firm_tc65, min_rev_tc65,"
                        + " atm2, tc65, auto_allowed, polling) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                        i + 1, COMMANDS.get(i), 0, 0, 0, 0, true, true, COMMANDS.get(i).endsWith("?") || !COMMANDS.get(i).contains("="), false);
            }
        } catch (SQLException e) {
            System.err.println("stand-in channel server: no database at " + dbUrl + ": " + e.getMessage());
        }
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    public static void main(String[] args) throws IOException {
        new ChannelServer(args.length > 0 ? Integer.parseInt(args[0]) : 5009, args.length > 2 ? args[1] : "dispatcher",
                args.length > 2 ? args[2] : "dispatcher", args.length > 3 ? args[3] : "127.0.0.1:3306").start();
    }

    @Override
    public void run() {
        try {
            while (true) {
                final Socket s = server.accept();
                synchronized (clients) {
                    clients.add(s);
                }
                new Thread() {
                    @Override
                    public void run() {
                        serve(s);
                    }
                }.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    /** Stops listening and drops every client, as a server that goes away. */
    public void close() throws IOException {
        server.close();
        synchronized (clients) {
            for (Socket s : clients) {
                s.close();
            }
        }
    }

    private void serve(Socket s) {
        try (Socket sock = s; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            while (true) {
                ServiceMessage m = (ServiceMessage) new ObjectInputStream(in).readObject();
                byte[] answer;
                try {
                    answer = answer(m);
                } catch (SQLException | IOException | ClassNotFoundException | RuntimeException e) {
                    e.printStackTrace();
                    answer = ServiceMessage.getNoDataResponse().serialize();
                }
                out.write(answer);
                out.flush();
            }
        } catch (IOException | ClassNotFoundException e) {
            // client gone
        }
    }

    private synchronized byte[] answer(ServiceMessage m) throws SQLException, IOException, ClassNotFoundException {
        String d = m.getData() == null ? "" : new String(m.getData());
        switch (m.getType()) {
            case AUTHORIZATION:
                String[] lp = d.split("@@@", -1);
                return (lp.length == 2 && lp[1].equals(accounts.getProperty(lp[0])) ? ServiceMessage.getAccessMessage(1)
                        : ServiceMessage.getRejectResponse()).serialize();
            case NEW:
                if (!notices.isEmpty()) {
                    return notices.poll().serialize();
                }
                Set<String> known = new HashSet<>(handled);
                try (Connection c = db(); PreparedStatement st = c.prepareStatement("SELECT imei FROM devices"); ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        known.add(rs.getString(1));
                    }
                }
                String list = "";
                for (String line : Files.readAllLines(Paths.get("stubs/newdevices.txt"))) {
                    if (!line.trim().isEmpty() && !known.contains(line.split(";")[0])) {
                        list += line.substring(0, line.lastIndexOf(';') + 1).trim() + "\n";
                    }
                }
                return list.isEmpty() ? ServiceMessage.getNoDataResponse().serialize() : list.getBytes();
            case GETAVAILCOMS:
                return availComs();
            case GETDELSET:
                return (delSet == null ? ServiceMessage.getNoDataResponse()
                        : new ServiceMessage(ServiceMessageType.DELSET, delSet.length(), delSet.getBytes())).serialize();
            case SETDELSET:
                delSet = d;
                break;
            case ADDNEW:
            case REJECTNEW:
                handled.add(d.split(";")[0]);
                break;
            case EDITDEVICE:
                String imei = Device.deserializeDevices(m.getData()).get(0).getImei();
                handled.add(imei);
                for (String line : Files.readAllLines(Paths.get("stubs/newdevices.txt"))) {
                    if (line.split(";")[0].equals(imei)) {
                        try (Connection c = db()) {
                            insert(c, "UPDATE devices SET state = ?, encapsulation = ? WHERE imei = ?", 1, line.substring(line.lastIndexOf(';') + 1).trim(), imei);
                        }
                    }
                }
                break;
            case GETSMSPROGRESS:
                if (smsLeft > 0) {
                    smsLeft--;
                }
                return ServiceMessage.getProgressMessage(smsLeft).serialize();
            case SENDCOMMANDS:
            case CALLDEVICES:
            case FIRMWAREUPDATE:
            case PDUSMSDEVICES:
            case REMOTESETTINGS:
            case SMSDEVICES:
                try (Connection c = db()) {
                    notices.add(record(c, m, d));
                }
                break;
            case UNREGISTERDEVICE:
            case SAVECOMMANDS:
                break;
            default:
                return ServiceMessage.getNoDataResponse().serialize();
        }
        return ServiceMessage.getOKResponse().serialize();
    }

    /** Writes the outcome of a device job to the table its report reads; returns its notice. */
    private ServiceMessage record(Connection c, ServiceMessage m, String d) throws SQLException {
        switch (m.getType()) {
            case SENDCOMMANDS: { // imei=pass\r...!command\r...!interrupt
                String[] p = new String(m.getData(), StandardCharsets.UTF_8).split("!", -1);
                for (String ip : p[0].split("\r")) {
                    String[] dev = device(c, ip.split("=", 2)[0]);
                    for (String cmd : p[1].split("\r")) {
                        insert(c, "INSERT INTO commands (imei, date, command, answer) VALUES (?, ?, ?, ?)", ip.split("=", 2)[0], System.currentTimeMillis(), cmd,
                                dev != null && ip.endsWith("=" + dev[1]) && COMMANDS.contains(cmd) ? "OK" : "ERROR");
                    }
                }
                return ServiceMessage.getCommandsReportReady();
            }
            case CALLDEVICES: // imei;imei;
                for (String imei : d.split(";")) {
                    String[] dev = device(c, imei);
                    row(c, "calls", imei, dev == null ? null : dev[0], dev == null ? 2 : 0);
                }
                return ServiceMessage.getCallReportReady();
            case FIRMWAREUPDATE: // imei=pass;...@@@firmware
                for (String ip : new String(m.getData(), 0, m.getLength() - 3).split(";")) {
                    String[] dev = device(c, ip.split("=", 2)[0]);
                    row(c, "firm", ip.split("=", 2)[0], dev == null ? null : dev[0], dev == null ? 3 : dev[2].equals("1") ? 4 : ip.endsWith("=" + dev[1]) ? 2 : 5);
                }
                return ServiceMessage.getUpdReportReady();
            case REMOTESETTINGS: { // imei=pass;...@@@tc65@@@file
                String[] p = d.split("@@@", 3);
                for (String ip : p[0].split(";")) {
                    String[] dev = device(c, ip.split("=", 2)[0]);
                    row(c, "`set`", ip.split("=", 2)[0], dev == null ? null : dev[0], dev == null ? 2 : !ip.endsWith("=" + dev[1]) ? 3 : dev[2].equals(p[1]) ? 0 : 1);
                }
                return ServiceMessage.getSettingsReportReady();
            }
            case PDUSMSDEVICES: // pdu%%%pdu%%%: the device whose phone is the destination in the PDU
                for (String pdu : d.split("%%%")) {
                    String[] dev = null;
                    try (PreparedStatement st = c.prepareStatement("SELECT imei, description, phone1, phone2 FROM devices");
                            ResultSet rs = st.executeQuery()) {
                        while (dev == null && rs.next()) {
                            for (int i = 3; i <= 4; i++) {
                                String ph = rs.getString(i) == null ? "" : rs.getString(i).replaceAll("\\D", "") + "F";
                                String so = "";
                                for (int j = 0; j + 1 < ph.length(); j += 2) {
                                    so += "" + ph.charAt(j + 1) + ph.charAt(j);
                                }
                                if (!so.isEmpty() && pdu.toUpperCase().contains(so)) {
                                    dev = new String[]{rs.getString(1), rs.getString(2)};
                                }
                            }
                        }
                    }
                    row(c, "firm", dev == null ? "" : dev[0], dev == null ? null : dev[1], dev == null ? 1 : 0);
                }
                return ServiceMessage.getUpdReportReady();
            default: // SMSDEVICES: text^^^number%%%number
                String[] p = d.split("\\^\\^\\^", 2);
                smsLeft = 0;
                for (String n : p.length < 2 ? new String[0] : p[1].split("%%%")) {
                    String[] dev = null;
                    try (PreparedStatement st = c.prepareStatement("SELECT imei, description FROM devices WHERE phone1 = ? OR phone2 = ?")) {
                        st.setString(1, n);
                        st.setString(2, n);
                        try (ResultSet rs = st.executeQuery()) {
                            dev = rs.next() ? new String[]{rs.getString(1), rs.getString(2)} : null;
                        }
                    }
                    boolean valid = n.matches("\\+?\\d{3,15}");
                    row(c, "sms", dev == null ? n : dev[0], dev == null ? null : dev[1], valid ? 0 : 1);
                    smsLeft += valid ? 1 : 0;
                }
                return ServiceMessage.getSMSReportReady();
        }
    }

    /** The free COM pairs: those of stubs/compairs.txt that no COM device in `devices` holds. */
    private byte[] availComs() throws SQLException, IOException {
        Set<String> used = new HashSet<>();
        try (Connection c = db(); PreparedStatement st = c.prepareStatement("SELECT ip, port FROM devices WHERE type = ?")) {
            st.setBoolean(1, false);
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    used.add(rs.getString(1) + "," + rs.getInt(2));
                }
            }
        }
        ArrayList<Integer> free = new ArrayList<>();
        for (String pair : new String(Files.readAllBytes(Paths.get("stubs/compairs.txt"))).trim().split("\\.")) {
            if (!used.contains(pair)) {
                free.add(Integer.valueOf(pair.split(",")[0]));
                free.add(Integer.valueOf(pair.split(",")[1]));
            }
        }
        return (free.isEmpty() ? ServiceMessage.getNoDataResponse() : ServiceMessage.getAvailComs(free.toArray(new Integer[0]))).serialize();
    }

    private Connection db() throws SQLException {
        return DriverManager.getConnection(dbUrl, dbUser, dbPass);
    }

    /** {description, password, tc65 "1"/"0"} of a registered device, or null. */
    private static String[] device(Connection c, String imei) throws SQLException {
        try (PreparedStatement st = c.prepareStatement("SELECT description, password, tc65 FROM devices WHERE imei = ?")) {
            st.setString(1, imei);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? new String[]{rs.getString(1), rs.getString(2), rs.getBoolean(3) ? "1" : "0"} : null;
            }
        }
    }

    private static void row(Connection c, String table, String imei, String description, int result) throws SQLException {
        insert(c, "INSERT INTO " + table + " (date, imei, description, result) VALUES (?, ?, ?, ?)",
                System.currentTimeMillis(), imei, description, result);
    }

    private static void insert(Connection c, String sql, Object... values) throws SQLException {
        try (PreparedStatement st = c.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                st.setObject(i + 1, values[i]);
            }
            st.executeUpdate();
        }
    }
}
