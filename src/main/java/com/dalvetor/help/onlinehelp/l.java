/*
 * A frame whose bounds persist through the broker's boundsStore: they are loaded on construction
 * and on each show, and saved on hide.
 */
package com.dalvetor.help.onlinehelp;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

class l extends JFrame {
	
    protected Dimension screenSize;
    private final S7HelpBroker broker;
    
    public l(S7HelpBroker s7helpbroker)
    {
        broker = s7helpbroker;
        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        restoreBounds();
    }

    /**
     * Saves only while visible; setVisible(false) calls this before hiding, so the last shown
     * bounds are kept.
     */
    protected void saveWindowBounds()
    {
        if(broker.boundsStore == null)
            return;
        if(!isVisible())
            return;
        broker.boundsStore.saveBounds(getBounds());
    }

    protected void restoreBounds()
    {
        if(broker.boundsStore != null)
        {
            setBounds(broker.boundsStore.loadBounds());
        }
    }

    public void setVisible(boolean flag)
    {
        if(flag)
        {
            // Bounds are reapplied on every show when broker.boundsStore is set, overriding any position
            // given while hidden.
            restoreBounds();
            // Saves back only if the frame is already showing; on a first show isVisible is false
            // and nothing is saved.
            if(i.b)
                saveWindowBounds();
        } else
        {
            saveWindowBounds();
        }
        super.setVisible(flag);
    }
}
