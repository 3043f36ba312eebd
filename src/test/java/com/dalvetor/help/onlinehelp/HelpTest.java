/*
 * Runs the help broker against the sample help set. The tests cover opening topics by ID, carrying
 * window bounds from one broker to the next through the user preferences, the single painter that
 * g installs for every highlight, and searching through the h navigator's merging engine i.
 * Results collects the titles a query reports and waits for it to finish, and settle gives the
 * windowing system time to catch up with each show or move.
 */
package com.dalvetor.help.onlinehelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.help.BadIDException;
import javax.help.HelpSet;
import javax.help.JHelpContentViewer;
import javax.help.search.SearchEvent;
import javax.help.search.SearchItem;
import javax.help.search.SearchListener;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.text.DefaultHighlighter.DefaultHighlightPainter;
import javax.swing.text.Highlighter;

import org.junit.Test;

public class HelpTest {

    static HelpSet sample() throws Exception {
        // The help set is loaded from the test classpath, with no class loader passed.
        return new HelpSet(null, HelpTest.class.getResource("/sample/sample.hs"));
    }

    // a query of the navigator that the search view k gives the broker's JHelp, with the titles it reports
    static class Results implements SearchListener {
        final List<String> titles = new ArrayList<String>();
        /**
         * The test thread polls this count without taking the lock, so the field is volatile.
         */
        volatile int finishes;
        /**
         * Records how many titles had arrived when the last finish came, so a finish reported
         * before all views answered shows as a low count.
         */
        int titlesAtFinish;
        final j query;

        Results(S7HelpBroker broker) {
            // Takes the JHelp's second navigator, which the cast requires to be an h. Its engine
            // is created lazily and then reused, so each Results gets a new query on the same
            // engine instance.
            query = (j) ((h) Collections.list(broker.help.getHelpNavigators()).get(1)).getSearchEngine().createQuery();
            query.addSearchListener(this);
        }

        public synchronized void itemsFound(SearchEvent event) {
            for (Enumeration items = event.getSearchItems(); items.hasMoreElements();) {
                titles.add(((SearchItem) items.nextElement()).getTitle());
            }
        }

        public void searchStarted(SearchEvent event) {
        }

        public synchronized void searchFinished(SearchEvent event) {
            finishes++;
            titlesAtFinish = titles.size();
        }

        Results waitFinished() throws Exception {
            // Polls at most 100 times, 100 ms apart, so it waits about 10 s before giving up.
            for (int n = 0; n < 100 && finishes == 0; n++) {
                Thread.sleep(100);
            }
            Thread.sleep(200); // room for a wrong second finish
            return this;
        }
    }

    // lets the X server report a shown or moved window before the next move
    static void settle() throws Exception {
        // Flushes pending window requests to the display before the sleep.
        Toolkit.getDefaultToolkit().sync();
        Thread.sleep(500);
    }

    @Test
    public void opensTopicByIdAndRefusesUnknownOne() throws Exception {
        S7HelpBroker broker = new S7HelpBroker(sample());
        broker.setCurrentID("window");
        broker.setDisplayed(true);
        assertTrue(broker.window.isShowing());
        assertTrue(broker.help.getContentViewer().getCurrentURL().toString().endsWith("/sample/window.html"));
        try {
            broker.setCurrentID("nothing");
            fail();
        } catch (BadIDException expected) {
        }
        broker.setDisplayed(false);
    }

    @Test
    public void windowKeepsBoundsWhenHiddenOrClosed() throws Exception {
        S7HelpBroker broker = new S7HelpBroker(sample());
        broker.setDisplayed(true);
        settle();
        Rectangle moved = new Rectangle(40, 50, 610, 420);
        // The bounds are changed while the window is shown, and the next broker must open with
        // exactly these bounds after this one is hidden.
        broker.window.setBounds(moved);
        settle();
        broker.setDisplayed(false);

        S7HelpBroker next = new S7HelpBroker(sample());
        next.setDisplayed(true);
        assertEquals(moved, next.window.getBounds());
        settle();
        Rectangle resized = new Rectangle(70, 30, 500, 380);
        next.window.setBounds(resized);
        settle();
        // Closing through the window event must hide the window and keep its bounds, just as
        // setDisplayed(false) does.
        next.window.dispatchEvent(new WindowEvent(next.window, WindowEvent.WINDOW_CLOSING));
        assertFalse(next.isDisplayed());

        // The first broker reopens with the bounds set on the second one, so bounds are read again
        // at each showing rather than once per broker.
        broker.setDisplayed(true);
        assertEquals(resized, broker.window.getBounds());
        broker.setDisplayed(false);
    }

    @Test
    public void hitsArePaintedWithTheFixedPainter() throws Exception {
        S7HelpBroker broker = new S7HelpBroker(sample());
        broker.setCurrentID("search");
        JHelpContentViewer viewer = broker.help.getContentViewer();
        JEditorPane editor = (JEditorPane) ((JScrollPane) viewer.getComponent(0)).getViewport().getView();
        viewer.getModel().addHighlight(5, 11); // a search hit, painted by JavaHelp with its own painter
        settle();
        // This highlight asks for red, yet both highlights must end up sharing one yellow painter.
        editor.getHighlighter().addHighlight(1, 3, new DefaultHighlightPainter(Color.red));
        Highlighter.Highlight[] highlights = editor.getHighlighter().getHighlights();
        assertEquals(2, highlights.length);
        assertSame(highlights[0].getPainter(), highlights[1].getPainter());
        assertEquals(Color.yellow, ((DefaultHighlightPainter) highlights[1].getPainter()).getColor());
    }

    @Test
    public void searchFindsEachTopicInEveryMergedView() throws Exception {
        HelpSet helpset = sample();
        S7HelpBroker broker = new S7HelpBroker(helpset);
        Results one = new Results(broker);
        one.query.start("topic", Locale.getDefault());
        Collections.sort(one.waitFinished().titles);
        assertEquals(Arrays.asList("Introduction", "Searching"), one.titles);

        helpset.add(sample()); // JHelp merges the added help set's search view into i
        Results both = new Results(broker);
        both.query.start("topic", Locale.getDefault());
        // Merging the help set again doubles the views, so 2 topics across 2 views give 4 titles,
        // all reported before a single finish.
        both.waitFinished();
        assertEquals(1, both.finishes);
        assertEquals(4, both.titlesAtFinish);
    }

    @Test
    public void newSearchStopsTheRunningOneAndDropsItsLateResults() throws Exception {
        Results results = new Results(new S7HelpBroker(sample()));
        // While the test holds the query's monitor, the first search cannot complete.
        synchronized (results.query) { // holds back the sub-queries' reports, so the first search still runs
            results.query.start("topic", Locale.getDefault());
            try {
                // A second start while a search is running must be refused.
                results.query.start("keeps", Locale.getDefault());
                fail();
            } catch (IllegalStateException expected) {
            }
            results.query.stop();
            results.query.start("keeps", Locale.getDefault());
        }
        // Only the hit for "keeps" may appear, because the stopped search's titles for "topic"
        // must be dropped even if they arrive late.
        assertEquals(Arrays.asList("The help window"), results.waitFinished().titles);
    }
}
