package ui;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a link in the system browser where the platform offers one; otherwise nothing happens.
 */
public class BareBonesBrowserLaunch {

    public static void openURL(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
            }
        } catch (Exception e) {
            // no browser to open it with
        }
    }
}
