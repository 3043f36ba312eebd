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

    final f a = new f(); // bounds store of the window
    final JHelp b;
    final l c;

    public S7HelpBroker(HelpSet helpset) {
        super(helpset);
        b = new JHelp(helpset);
        JHelpContentViewer viewer = b.getContentViewer();
        viewer.setUI(new g(viewer));
        c = new l(this);
        c.setTitle(helpset.getTitle());
        c.getContentPane().add(b);
    }

    public void setDisplayed(boolean flag) {
        c.setVisible(flag);
    }

    public boolean isDisplayed() {
        return c.isVisible();
    }

    public void setCurrentID(String id) throws BadIDException {
        b.setCurrentID(id);
    }

    // context help (enableHelpKey and the like) opens its topic through this one
    public void setCurrentID(Map.ID id) throws InvalidHelpSetContextException {
        b.setCurrentID(id);
    }
}
