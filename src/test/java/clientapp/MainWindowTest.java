package clientapp;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;

import org.junit.Test;

/** The main window as the program's own constructor builds it, and its relabelling by language. */
public class MainWindowTest {

    static void assertTabTitles() {
        assertEquals(4, MainWindow.jTabbedPane1.getTabCount());
        assertEquals(MainWindow.language[13], MainWindow.jTabbedPane1.getTitleAt(0));
        assertEquals(MainWindow.language[32], MainWindow.jTabbedPane1.getTitleAt(1));
        assertEquals(MainWindow.language[19], MainWindow.jTabbedPane1.getTitleAt(2));
        assertEquals(MainWindow.language[33], MainWindow.jTabbedPane1.getTitleAt(3));
    }

    @Test
    public void buildsTheFourTabsAndRelabelsThemOnALanguageSwitch() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            MainWindow w = new MainWindow();
            assertFalse(MainWindow.language[13].isEmpty());
            assertTabTitles();
            assertFalse("new devices stay off until the server lists some", MainWindow.jTabbedPane1.isEnabledAt(3));
            assertTrue("packed, so main can centre it", w.getWidth() > 0);
            assertEquals(MainWindow.language[10] + " 2.0", w.getTitle());

            for (int i = 0; i < 4; i++) {
                MainWindow.jTabbedPane1.setTitleAt(i, "");
            }
            w.setLanguage(MainWindow.selectedLang, true);
            assertTabTitles();
            w.dispose();
        });
    }
}
