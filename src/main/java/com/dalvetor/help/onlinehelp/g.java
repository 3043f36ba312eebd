package com.dalvetor.help.onlinehelp;

import java.awt.Color;

import javax.help.JHelpContentViewer;
import javax.help.plaf.basic.BasicContentViewerUI;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;

// content viewer UI whose editor pane paints every search hit with one fixed painter (m)

class g extends BasicContentViewerUI {

    g(JHelpContentViewer viewer) {
        super(viewer);
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // the editor pane is the view of the scroll pane that super.installUI adds
        JEditorPane editor = (JEditorPane) ((JScrollPane) c.getComponent(0)).getViewport().getView();
        try {
            editor.setHighlighter(new m(this, new DefaultHighlighter.DefaultHighlightPainter(Color.yellow)));
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }
}
