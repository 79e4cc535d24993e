/*
 * Turns three kinds of report lists into XML files, writing through a PrintWriter over a UTF-8
 * OutputStreamWriter. Every writer opens the path held in the static fileName, so setOutputFile
 * must run first, and each call replaces that file's contents. Each writer prints the declaration
 * and a report root, then one element per entry. Only after that does it close the writer and
 * check its error flag, so a failed write surfaces as FileNotFoundException.
 */
package reports;

import clientapp.MainWindow;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Writes report lists as XML files, one file per call, to the path set by setOutputFile. Text
 * values pass through esc, so an ampersand or angle bracket in them keeps the markup well formed.
 */
public class WriteXML {
    /**
     * Shared by all three writers and never reset, so one setOutputFile call serves every later
     * report until the next call.
     */
    static String fileName = "";

    public static void setOutputFile(String fileName) {
        WriteXML.fileName = fileName;
    }

    /**
     * Escapes the characters that may not stand as they are in XML text or attribute values. A
     * null value gives "null", as plain concatenation did.
     */
    private static String esc(Object value) {
        // Ampersand must be replaced first, or the ampersands of the entities added afterwards
        // would be escaped again. For example a<b & c becomes a&lt;b &amp; c.
        return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    public static void writeGPRSReport(ArrayList<GPRSReportEntry> vec, String imei) throws FileNotFoundException {
        // Opening creates the file or empties an existing one, before any entry is read.
        OutputStream os = new FileOutputStream(fileName);

        PrintWriter pw = null;
        try {
            // UTF-8 here matches the encoding named in the XML declaration printed below.
            pw = new PrintWriter(new OutputStreamWriter(os, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        // Only the IMEI attribute goes through esc; the session values below are printed as they
        // are, with the signal turned into text by GPRSReportEntry.getSignalLabel.
        pw.println("<report type=\"gprs\" imei=\"" + esc(imei) + "\">");

        for (int i = 0; i < vec.size(); i++) {
            pw.println("<session>");
            pw.println("<connected>" + vec.get(i).connected + "</connected>");
            pw.println("<signal>" + GPRSReportEntry.getSignalLabel(vec.get(i).signal) + "</signal>");
            pw.println("<balance>" + vec.get(i).balance + "</balance>");

            pw.println("<sim>" + vec.get(i).sim + "</sim>");
            // A zero firmware number leaves the element out; otherwise firm and revision are
            // joined with a dot, so firm 3 and revision 12 give 3.12.
            if (vec.get(i).firm != 0)
            {
                pw.println("<firmware>" + vec.get(i).firm + "." + vec.get(i).revision + "</firmware>");
            }

            // Traffic and disconnection time are written only together, and only when disconnected
            // is nonzero.
            if (vec.get(i).disconnected != 0L) {
                pw.println("<trafic>" + vec.get(i).trafic + "</trafic>");

                pw.println("<disconnected>" + vec.get(i).disconnected + "</disconnected>");
            }
            pw.println("</session>");
        }

        pw.println("</report>");

        // Closing flushes the buffer, and checkError after close also reports a failure during
        // that final flush.
        pw.close();
        // PrintWriter keeps write errors to itself, so a full disk would otherwise pass as saved.
        if (pw.checkError()) {
            throw new FileNotFoundException(fileName + " (write failed)");
        }
        try {
            os.close();
        } catch (IOException e) {
        }
    }

    public static void writeRemoteReport(LinkedList<RemoteReportEntry> vec, boolean imei) throws FileNotFoundException {
        OutputStream os = new FileOutputStream(fileName);

        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new OutputStreamWriter(os, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        String type = "call";
        // The report type comes from the first entry alone, so the list must not be empty. Any
        // entry type other than UPDATE, SETTINGS or SMS is labelled call.
        if (vec.get(0).entryType == RemoteReportEntry.UPDATE) {
            type = "update";
        }
        else if (vec.get(0).entryType == RemoteReportEntry.SETTINGS) {
            type = "settings";
        }
        else if (vec.get(0).entryType == RemoteReportEntry.SMS) {
            type = "sms";
        }

        pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        pw.println("<report type=\"" + type + "\">");

        for (int i = 0; i < vec.size(); i++) {
            pw.println("<device>");
            pw.println("<date>" + vec.get(i).date + "</date>");
            // The same IMEI field is written under an imei or a phone element depending on the
            // flag.
            if (imei) {
                pw.println("<imei>" + esc(vec.get(i).IMEI) + "</imei>");
            } else {
                pw.println("<phone>" + esc(vec.get(i).IMEI) + "</phone>");
            }

            pw.println("<description>" + esc(vec.get(i).description) + "</description>");
            pw.println("<result>" + vec.get(i).result + "</result>");
            pw.println("</device>");
        }

        pw.println("</report>");

        pw.close();
        // A write error is reported as FileNotFoundException so that it fits the declared throws
        // clause.
        if (pw.checkError()) {
            throw new FileNotFoundException(fileName + " (write failed)");
        }
        try {
            os.close();
        } catch (IOException e) {
        }
    }

    public static void writeDevicesReport(ArrayList<DevicesReportEntry> vec) throws FileNotFoundException {
        OutputStream os = new FileOutputStream(fileName);

        PrintWriter pw = null;
        try {
            pw = new PrintWriter(new OutputStreamWriter(os, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return;
        }

        pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        pw.println("<report type=\"devices\">");

        for (int i = 0; i < vec.size(); i++) {
            String change = "<change type=\"";
            // ADD and DELETE get their own labels and every other action value becomes edit,
            // though only EDIT itself pulls in the following entry below.
            if (vec.get(i).action == DevicesReportEntry.ADD) {
                change = change + "add";
            }
            else if (vec.get(i).action == DevicesReportEntry.DELETE) {
                change = change + "delete";
            }
            else {
                change = change + "edit";
            }

            change = change + "\">";
            pw.println(change);

            pw.println("<data>");

            pw.println("<imei>" + esc(vec.get(i).IMEI) + "</imei>");
            pw.println("<description>" + esc(vec.get(i).description) + "</description>");

            // The boolean type picks one of two entries of MainWindow.language as the element
            // text.
            pw.println("<type>" + (vec.get(i).type ? MainWindow.language[35] : MainWindow.language[36]) + "</type>");

            pw.println("<address>" + esc(vec.get(i).address) + "</address>");

            pw.println("<phone1>" + esc(vec.get(i).phone1) + "</phone1>");
            // phone2 is dropped only when exactly empty, while timetable and otap are dropped when
            // blank after trimming, and timetable also when it is a lone dash.
            if (!vec.get(i).phone2.isEmpty()) {
                pw.println("<phone2>" + esc(vec.get(i).phone2) + "</phone2>");
            }

            if ((!vec.get(i).timetable.trim().equals("-")) && (!vec.get(i).timetable.trim().isEmpty())) {
                pw.println("<timetable>" + esc(vec.get(i).timetable) + "</timetable>");
            }
            if (!vec.get(i).otap.trim().isEmpty()) {
                pw.println("<otap>" + esc(vec.get(i).otap) + "</otap>");
            }
            pw.println("</data>");

            // an edit entry is followed by the entry holding the altered values
            if (vec.get(i).action == DevicesReportEntry.EDIT) {
                // Advancing i consumes the partner entry, so the loop does not write it as a
                // change of its own. An EDIT entry therefore must not be last in the list. The
                // alteration block repeats every field except the IMEI.
                i++;
                pw.println("<data type=\"alteration\">");
                pw.println("<description>" + esc(vec.get(i).description) + "</description>");

                pw.println("<type>" + (vec.get(i).type ? MainWindow.language[35] : MainWindow.language[36]) + "</type>");

                pw.println("<address>" + esc(vec.get(i).address) + "</address>");

                pw.println("<phone1>" + esc(vec.get(i).phone1) + "</phone1>");
                if (!vec.get(i).phone2.isEmpty()) {
                    pw.println("<phone2>" + esc(vec.get(i).phone2) + "</phone2>");
                }

                if ((!vec.get(i).timetable.trim().equals("-")) && (!vec.get(i).timetable.trim().isEmpty())) {
                    pw.println("<timetable>" + esc(vec.get(i).timetable) + "</timetable>");
                }
                if (!vec.get(i).otap.trim().isEmpty()) {
                    pw.println("<otap>" + esc(vec.get(i).otap) + "</otap>");
                }
                pw.println("</data>");
            }

            pw.println("</change>");
        }

        pw.println("</report>");

        pw.close();
        if (pw.checkError()) {
            throw new FileNotFoundException(fileName + " (write failed)");
        }
        try {
            os.close();
        } catch (IOException e) {
        }
    }
}
