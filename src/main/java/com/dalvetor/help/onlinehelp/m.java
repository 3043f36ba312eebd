/*
 * Keeps all of DefaultHighlighter's range handling and returned tags, changing only which painter
 * addHighlight uses.
 */
package com.dalvetor.help.onlinehelp;

import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

// highlighter that always paints with a fixed painter, ignoring the one passed in
class m extends DefaultHighlighter {
	private final g owner;
    private final DefaultHighlighter.DefaultHighlightPainter defaultPainter; 
    
    m(g g1, DefaultHighlighter.DefaultHighlightPainter defaulthighlightpainter) throws BadLocationException
    {
        owner = g1;
        defaultPainter = defaulthighlightpainter;
    }

    /**
     * The offsets pass through unchanged, so removeHighlight and changeHighlight work on the
     * returned tag as usual; p is never used.
     */
    public Object addHighlight(int offs0, int offs1, Highlighter.HighlightPainter p)
        throws BadLocationException
    {
        return super.addHighlight(offs0, offs1, defaultPainter);
    }
}
