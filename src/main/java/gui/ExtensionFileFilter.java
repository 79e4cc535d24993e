package gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File-chooser filter that shows directories and files ending in one of the extensions, in any
 * letter case.
 */
public class ExtensionFileFilter extends FileFilter {
    private String description;
    private String[] extensions;

    public ExtensionFileFilter(String description, String[] extensions) {
        this.description = description;
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File f) {
        if (f.isDirectory()) {
            return true;
        }
        String name = f.getName().toLowerCase();
        for (String ext : extensions) {
            if (name.endsWith("." + ext.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
