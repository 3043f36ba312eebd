package com.dalvetor.help.onlinehelp;

import javax.help.BadIDException;
import javax.help.DefaultHelpBroker;
import javax.help.HelpSet;
import javax.help.InvalidHelpSetContextException;
import javax.help.JHelp;
import javax.help.JHelpContentViewer;
import javax.help.Map;

// help broker that shows its help set in the add-on's own window l

public class S7HelpBroker extends DefaultHelpBroker {

    final f boundsStore = new f(); // bounds store of the window
    final JHelp help;
    final l window;

    public S7HelpBroker(HelpSet helpset) {
        super(helpset);
        help = new JHelp(helpset);
        JHelpContentViewer viewer = help.getContentViewer();
        viewer.setUI(new g(viewer));
        window = new l(this);
        window.setTitle(helpset.getTitle());
        window.getContentPane().add(help);
    }

    public void setDisplayed(boolean flag) {
        window.setVisible(flag);
    }

    public boolean isDisplayed() {
        return window.isVisible();
    }

    public void setCurrentID(String id) throws BadIDException {
        help.setCurrentID(id);
    }

    // context help (enableHelpKey and the like) opens its topic through this one
    public void setCurrentID(Map.ID id) throws InvalidHelpSetContextException {
        help.setCurrentID(id);
    }
}
