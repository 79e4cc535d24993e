package ui;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a link in the system browser: through the desktop where it can browse, else through the
 * system's opener (xdg-open); where neither is there, nothing happens.
 */
public class BareBonesBrowserLaunch {

    public static void openURL(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            } else {
                new ProcessBuilder("xdg-open", url).start();
            }
        } catch (Exception e) {
            // no browser to open it with
        }
    }
}
