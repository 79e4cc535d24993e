/*
 * Chooses and prepares the folder where the client keeps its editable data: on Windows a fixed
 * folder under the ALLUSERSPROFILE directory with subfolders acc, lang, oper, pass, serv and
 * sqlacc, and elsewhere those subfolders in the working directory. needImportWritables reports
 * whether such data still sits in the working directory of a Windows install, and importWritables
 * then moves it into the shared folder.
 */
package clientapp;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

public class Writables {

    /**
     * On Windows returns the shared data folder, creating its subfolders on first use; elsewhere
     * the empty path means relative to the working directory, whose subfolders are made here.
     */
    public static String getAppDir() {
        // os.name is matched case-insensitively, so any name containing "win" takes this branch.
        // mkdir makes only the last level, and subfolders are built only when the folder is new,
        // so a subfolder deleted later is not recreated here.
        if (System.getProperty("os.name").toUpperCase().contains("WIN")) {
            String path = System.getenv("ALLUSERSPROFILE") + "\\iRZ_Dispatcher\\";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdir();
                createWritableStructure();
            }
            return path;
        }
        for (String d : new String[]{"acc", "lang", "oper", "pass", "serv", "sqlacc"}) {
            new File(d).mkdir();
        }
        return "";
    }
    
    public static boolean needImportWritables() {
        if (!System.getProperty("os.name").toUpperCase().contains("WIN")) {
            return false;
        }
        String path = System.getenv("ALLUSERSPROFILE") + "\\iRZ_Dispatcher\\";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
            createWritableStructure();
            // Relative paths refer to the working directory; its serv/license.ini marks an install
            // that has writable data to move.
            return new File("serv/license.ini").exists();
        } else {
            // An existing shared folder gets sqlacc created if it is absent; the other subfolders
            // are not checked.
            dir = new File(path+"sqlacc");
            if(!dir.exists()) {
                dir.mkdir();
            }
            //импорт только если он ещё не выполнялся
            return new File("serv/license.ini").exists() && !new File(path+"imported.ini").exists();
        }

    }

    private static void createWritableStructure() {
        String path = System.getenv("ALLUSERSPROFILE") + "\\iRZ_Dispatcher\\";
        new File(path + "acc").mkdir();
        new File(path + "lang").mkdir();
        new File(path + "oper").mkdir();
        new File(path + "pass").mkdir();
        new File(path + "serv").mkdir(); 
        new File(path + "sqlacc").mkdir();
    }

    /**
     * Each entry is copied before its source is removed, so an IOException from a copy leaves the
     * original in place. From lang only selected.ini is moved, and serv is copied whole but only
     * serverclient.ini and lastuser.ini are deleted afterwards, so license.ini and the rest of
     * serv stay in the working directory.
     */
    public static void importWritables() throws IOException {
        String path = System.getenv("ALLUSERSPROFILE") + "\\iRZ_Dispatcher\\";

        File write = new File("acc");
        if (write.exists()) {
            FileUtils.copyDirectory(write, new File(path + "acc"));
            FileUtils.deleteQuietly(write);
        }

        write = new File("lang/selected.ini");
        if (write.exists()) {
            FileUtils.copyFile(write, new File(path + "lang/selected.ini"));
            FileUtils.deleteQuietly(write);
        }

        write = new File("oper");
        if (write.exists()) {
            FileUtils.copyDirectory(write, new File(path + "oper"));
            FileUtils.deleteQuietly(write);
        }

        write = new File("pass");
        if (write.exists()) {
            FileUtils.copyDirectory(write, new File(path + "pass"));
            FileUtils.deleteQuietly(write);
        }

        write = new File("serv");
        if (write.exists()) {
            FileUtils.copyDirectory(write, new File(path + "serv"));
            FileUtils.deleteQuietly(new File("serv/serverclient.ini"));
            FileUtils.deleteQuietly(new File("serv/lastuser.ini"));
        }
    }
}
