/*
 * Builds and carries typed messages, each holding a ServiceMessageType, an int length and an
 * optional byte payload. Static factories build each kind. Those without a payload set length 0
 * and data null, and the rest pack their arguments into text with fixed separators such as ';',
 * '%%%' and '@@@' before turning it into bytes. serialize writes the whole object with Java
 * serialization. Deserialize reads it back, resolving only the message and enum classes, or wraps
 * plain-text authorization bytes as FOREIGNAUTH when they are not a serialized message.
 */
package service;

import enums.ServiceMessageType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.InvalidClassException;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;

public class ServiceMessage implements Serializable {
    private ServiceMessageType type = null;
    /**
     * Most factories store the character count of their text payload here, which equals the byte
     * count for ASCII text. getSendCommands stores the byte count instead, and getFirmwareUpdate
     * and getDeviceApproved store only part of the payload's length.
     */
    private int length = 0;
    private byte[] data = null;

    /**
     * readObject rejects a stream carrying a different serialVersionUID for this class, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 7900498409291560597L;

    public ServiceMessage() {
    }

    public ServiceMessage(ServiceMessageType type, int length, byte[] data) {
        this.type = type;
        this.length = length;
        this.data = data;
    }

    public int getLength() {
        return this.length;
    }

    public static ServiceMessage getOKResponse() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.OK, 0, null);
        return sm;
    }

    public static ServiceMessage getCommandsReportReady() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.COMMANDSREPORTREADY, 0, null);
        return sm;
    }

    public static ServiceMessage getGetAvailComs() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.GETAVAILCOMS, 0, null);
        return sm;
    }

    /**
     * coms is read in pairs, so it must hold an even count. For {1, 2, 3, 4} the loop builds
     * 1,2.3,4. and the substring drops the final dot, giving 1,2.3,4. Null or empty input gives an
     * empty body with length 0.
     */
    public static ServiceMessage getAvailComs(Integer[] coms) {
        String all = "";
        if (coms != null && coms.length > 0) {
            for (int i = 0; i < coms.length; i += 2) {
                all = all + String.valueOf(coms[i]) + "," + String.valueOf(coms[(i + 1)]) + ".";
            }
            all = all.substring(0, all.length() - 1);
        }
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.AVAILCOMS, all.length(), all.getBytes());
        return sm;
    }

    /**
     * Builds imei=password pairs, then commands, then one flag digit. Items within each section
     * are separated by carriage returns, and the last item ends with '!'. For imeis {A, B},
     * passwords {p, q}, commands {c} and interrupt false, the text is A=p, CR, B=q!c!1. passwords
     * must be at least as long as imeis, and interrupt true gives 0.
     */
    public static ServiceMessage getSendCommands(String[] imeis, String[] passwords, String[] commands, boolean interrupt) {
        String mes = "";
        for (int i = 0; i < imeis.length; i++) {
            mes = mes + (imeis[i] + "=") + passwords[i] + (i == imeis.length - 1 ? '!' : '\r');
        }
        for (int i = 0; i < commands.length; i++) {
            mes = mes + commands[i] + (i == commands.length - 1 ? '!' : '\r');
        }

        mes = mes + (interrupt ? "0" : "1");

        // Every Java platform must support UTF-8, so the fallback to the platform charset is not
        // expected to run. Here length is the byte count of the encoded text.
        byte[] b = null;
        try {
            b = mes.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            b = mes.getBytes();
        }

        ServiceMessage sm = new ServiceMessage(ServiceMessageType.SENDCOMMANDS, b.length, b);
        return sm;
    }

    public static ServiceMessage getSavePollingSet() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.SAVECOMMANDS, 0, null);
        return sm;
    }

    public static ServiceMessage getAllCommandsMessage(byte[] d) {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.ALLCOMMANDS, d.length, d);
        return sm;
    }

    public static ServiceMessage getSelectedCommandsMessage(byte[] d) {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.SELECTEDCOMMANDS, d.length, d);
        return sm;
    }

    public static ServiceMessage getRawSmsReport() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.RAWSMSREPORT, 0, null);
        return sm;
    }

    public static ServiceMessage getRawSmsReportReady() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.RAWSMSREPORTREADY, 0, null);
        return sm;
    }

    public static ServiceMessage getGetProgressMessage() {
        return new ServiceMessage(ServiceMessageType.GETSMSPROGRESS, 0, null);
    }

    /**
     * The count travels as decimal text, so 42 gives a two-byte body with length 2.
     */
    public static ServiceMessage getProgressMessage(int left) {
        String l = "" + left;
        return new ServiceMessage(ServiceMessageType.SMSPROGRESS, l.length(), l.getBytes());
    }

    public static ServiceMessage getNoModemResponse() {
        return new ServiceMessage(ServiceMessageType.NOMODEM, 0, null);
    }

    public static ServiceMessage getErrorFileFormatResponse() {
        return new ServiceMessage(ServiceMessageType.ERRORFILEFORMAT, 0, null);
    }

    public static ServiceMessage getGetDelSet() {
        return new ServiceMessage(ServiceMessageType.GETDELSET, 0, null);
    }

    /**
     * Each entry is followed by a semicolon, the last one included, so {a, b} gives a;b; and an
     * empty set gives an empty body.
     */
    public static ServiceMessage getSetDelSet(LinkedList<String> set) {
        String text = "";
        for (String s : set) {
            text = text + s + ";";
        }
        return new ServiceMessage(ServiceMessageType.SETDELSET, text.length(), text.getBytes());
    }

    /**
     * Built exactly as in getSetDelSet, differing only in the DELSET type.
     */
    public static ServiceMessage getDelSet(LinkedList<String> set) {
        String text = "";
        for (String s : set) {
            text = text + s + ";";
        }
        return new ServiceMessage(ServiceMessageType.DELSET, text.length(), text.getBytes());
    }

    /**
     * The header is imei=pass; for each device followed by @@@, and the raw firmware bytes come
     * directly after it. length holds the header length, so the firmware starts at that index of
     * the data.
     */
    public static ServiceMessage getFirmwareUpdate(String[] imeis, String[] servicePass, byte[] b) {
        String start = "";
        for (int i = 0; i < imeis.length; i++) {
            start = start + (imeis[i] + "=") + servicePass[i] + ";";
        }
        start = start + "@@@";

        byte[] body = new byte[start.length() + b.length];
        System.arraycopy(start.getBytes(), 0, body, 0, start.length());
        System.arraycopy(b, 0, body, start.length(), b.length);

        return new ServiceMessage(ServiceMessageType.FIRMWAREUPDATE, start.length(), body);
    }

    /**
     * Each IMEI ends with ';', so {A, B} gives A;B;.
     */
    public static ServiceMessage getCallDevices(String[] imeis) {
        String body = "";
        for (int i = 0; i < imeis.length; i++) {
            body = body + imeis[i] + ";";
        }
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.CALLDEVICES, body.length(), body.getBytes());
        return sm;
    }

    public static ServiceMessage getAccessMessage(int access) {
        String body = "" + access;

        ServiceMessage sm = new ServiceMessage(ServiceMessageType.ACCESS, body.length(), body.getBytes());
        return sm;
    }

    public static ServiceMessage getAuthorization(String name, String password) {
        // Name and password are joined by @@@, so name and pw give name@@@pw.
        String body = name + "@@@" + password;

        ServiceMessage sm = new ServiceMessage(ServiceMessageType.AUTHORIZATION, body.length(), body.getBytes());
        return sm;
    }

    /**
     * The body is imei=pass; per device, then @@@, then 1 or 0 for the tc65 flag, then @@@, and
     * finally the file bytes decoded as text with the platform charset.
     */
    public static ServiceMessage getRemoteSettings(String[] imeis, byte[] file, boolean tc65, String[] pass) {
        String start = "";
        for (int i = 0; i < imeis.length; i++) {
            start = start + (imeis[i] + "=") + pass[i] + ";";
        }
        start = start + "@@@";

        start = start + (tc65 ? '1' : '0') + "@@@" + new String(file);

        ServiceMessage sm = new ServiceMessage(ServiceMessageType.REMOTESETTINGS, start.length(), start.getBytes());
        return sm;
    }

    /**
     * Each PDU string is followed by %%%, the last one included.
     */
    public static ServiceMessage getPDUSMSDevices(ArrayList<String> sms) {
        String body = "";
        for (int i = 0; i < sms.size(); i++) {
            body = body + sms.get(i) + "%%%";
        }
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.PDUSMSDEVICES, body.length(), body.getBytes());
        return sm;
    }

    public static ServiceMessage getSMSDevices(ArrayList<String> numbers, String sms) {
        // Text, then "^^^", then numbers separated by "%%%". The substring removes the final
        // separator; with no numbers there is none, and "^^^" stays.
        String body = sms + "^^^";
        for (int i = 0; i < numbers.size(); i++) {
            body = body + numbers.get(i) + "%%%";
        }
        if (!numbers.isEmpty()) {
            body = body.substring(0, body.length() - 3);
        }
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.SMSDEVICES, body.length(), body.getBytes());
        return sm;
    }

    public static ServiceMessage getRejectResponse() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.REJECT, 0, null);
        return sm;
    }

    public static ServiceMessage getNoDataResponse() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.NODATA, 0, null);
        return sm;
    }

    public static ServiceMessage getNewList() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.NEW, 0, null);
        return sm;
    }

    public static ServiceMessage getDeviceApproved(String imei, String pass, String description, boolean ipType, String address, boolean atmtype) {
        // The payload is six fields, each ended by ';', followed by a newline, with both booleans
        // written as + or -. length counts only the IMEI, one separator and the description: imei
        // 123, pass p, description d, ipType true, address x and atmtype false give 123;p;d;+;x;-;
        // and a newline, with length 5.
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.ADDNEW, imei.length() + 1 + description.length(), (imei + ";" + pass + ";" + description + ";" + (ipType ? '+' : '-') + ";" + address + ";" + (atmtype ? '+' : '-') + ";\n").getBytes());
        return sm;
    }

    public static ServiceMessage getDeviceRejected(String imei) {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.REJECTNEW, imei.length(), imei.getBytes());
        return sm;
    }

    public static ServiceMessage getCallReportReady() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.CALLREPORTREADY, 0, null);
        return sm;
    }

    public static ServiceMessage getUpdReportReady() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.UPDREPORTREADY, 0, null);
        return sm;
    }

    public static ServiceMessage getSettingsReportReady() {
        ServiceMessage sm = new ServiceMessage(ServiceMessageType.SETTINGSREPORTREADY, 0, null);
        return sm;
    }

    public static ServiceMessage getSMSReportReady() {
        return new ServiceMessage(ServiceMessageType.SMSREPORTREADY, 0, null);
    }

    /**
     * Writes the whole object, type, length and data included; Deserialize is its counterpart.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(os);
        oos.writeObject(this);
        oos.flush();
        return os.toByteArray();
    }

    public static ServiceMessage Deserialize(byte[] src) throws IOException, ClassNotFoundException {
        ServiceMessage m;
        try (ByteArrayInputStream bais = new ByteArrayInputStream(src);
                ObjectInputStream ois = new ObjectInputStream(bais) {
                    @Override
                    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                        // Only the message class, its type enum, java.lang.Enum and the byte array
                        // class [B resolve. Any other name raises InvalidClassException, which the
                        // catch below handles like any other read failure.
                        String n = desc.getName();
                        if (!n.equals(ServiceMessage.class.getName()) && !n.equals(ServiceMessageType.class.getName())
                                && !n.equals("java.lang.Enum") && !n.equals("[B")) {
                            throw new InvalidClassException(n, "Unexpected class in message");
                        }
                        return super.resolveClass(desc);
                    }
                }) {
            m = (ServiceMessage)ois.readObject();
        } catch (Exception e) {
            // data that is not a serialized message may still be a plain-text authorization
            if (isForeignAuth(src)) {
                // The raw bytes become the payload unchanged, with length set to their byte count.
                m = new ServiceMessage(ServiceMessageType.FOREIGNAUTH, src.length, src);
            }
            else {
                // Precise rethrow keeps the checked types to the declared IOException and
                // ClassNotFoundException, and unchecked failures such as a ClassCastException pass
                // through as well.
                throw e;
            }
        }
        return m;
    }

    public byte[] getData() {
        return this.data;
    }

    public ServiceMessageType getType() {
        return this.type;
    }

    private static boolean isForeignAuth(byte[] src) {
        try {
            String s = new String(src, "UTF-8");
            // Matches text that starts with qa{, ends with }, and contains both login= and pass=
            // anywhere; the order of the two keys is not checked.
            return (s.startsWith("qa{")) && (s.contains("login=")) && (s.contains("pass=")) && (s.endsWith("}"));
        } catch (UnsupportedEncodingException e) {
        }
        // Reached only if UTF-8 decoding were unsupported, which every Java platform must support.
        return false;
    }
}
