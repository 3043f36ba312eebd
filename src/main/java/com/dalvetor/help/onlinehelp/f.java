package com.dalvetor.help.onlinehelp;

import java.awt.Rectangle;
import java.util.prefs.Preferences;

// keeps the bounds of the help window between runs of the host program

class f {

    private final Preferences prefs = Preferences.userNodeForPackage(f.class);

    void saveBounds(Rectangle rectangle) {
        prefs.putInt("x", rectangle.x);
        prefs.putInt("y", rectangle.y);
        prefs.putInt("width", rectangle.width);
        prefs.putInt("height", rectangle.height);
    }

    Rectangle loadBounds() {
        return new Rectangle(prefs.getInt("x", 100), prefs.getInt("y", 100), prefs.getInt("width", 800), prefs.getInt("height", 600));
    }
}
