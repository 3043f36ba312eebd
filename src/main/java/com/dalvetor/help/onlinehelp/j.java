package com.dalvetor.help.onlinehelp;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.help.search.MergingSearchEngine;
import javax.help.search.SearchEngine;
import javax.help.search.SearchEvent;
import javax.help.search.SearchListener;
import javax.help.search.SearchQuery;

// modified SearchQuery class that takes a list of queries
// and coordinates them as if all items representing the query
// were coming from a single query

class j extends SearchQuery implements SearchListener {

	private i owner;

	private MergingSearchEngine mergingEngine; // our MergingSearchEngine

	private Vector queries; // set of all SearchQueries from engines being merged
	private String searchExpression; // search string

	public j(i owner, SearchEngine engine) {
		super(engine);

		this.owner = owner;

		if (engine instanceof MergingSearchEngine)
			mergingEngine = (MergingSearchEngine) engine;
	}

	// ----------------------------
	// SearchQuery methods
	// ----------------------------

	// start the query
	// This is the initial entry point to the query
	public synchronized void start(String expression, Locale locale) throws IllegalArgumentException, IllegalStateException {
		// Starting while any sub-query still runs is rejected, so a running search must be stopped
		// first.
		if (isActive()) { // is the query already running
			throw new IllegalStateException();
		}

		// Blocks until queries detached by an earlier stop have finished, so their late events
		// cannot mix with this search.
		runPending();

		// Registers the expression and locale with the base class before any sub-query starts
		// reporting.
		super.start(expression, locale);

		// create a query for each engine
		queries = new Vector();
		for (Enumeration e = mergingEngine.getEngines(); e.hasMoreElements();) {
			SearchEngine engine = (SearchEngine) e.nextElement();

			// Null engines are skipped, so queries may hold fewer entries than there are engines.
			if (engine != null) {
				queries.addElement(engine.createQuery());
			}
		}

		// now start all the queries
		for (Enumeration e = queries.elements(); e.hasMoreElements();) {
			SearchQuery query = (SearchQuery) e.nextElement();
			query.addSearchListener(this);
			query.start(expression, locale);
		}

	}

	// waits until all stopped queries have finished, dropping those no longer active
	protected void runPending() {
		// Exits only once owner.detachedQueries is empty. Inactive entries are dropped on each pass. The wait
		// releases this monitor so searchFinished can remove finished queries and notify, and the
		// 250 ms timeout re-checks even if no event arrives.
		while (!owner.detachedQueries.isEmpty()) {
			Iterator iterator = owner.detachedQueries.iterator();
			ArrayList inactive = new ArrayList();
			while (iterator.hasNext()) {
				SearchQuery searchquery = (SearchQuery) iterator.next();
				if (!searchquery.isActive())
					inactive.add(searchquery);
			}
			iterator = inactive.iterator();
			while (iterator.hasNext()) {
				owner.detachedQueries.remove(iterator.next());
			}
			try {
				if (!owner.detachedQueries.isEmpty())
					wait(250L);
			} catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
			}
		}
	}

	// stop the query
	public synchronized void stop() throws IllegalStateException {
		if (queries == null) {
			return;
		}

		for (Enumeration e = ((Vector) queries.clone()).elements(); e.hasMoreElements();) {
			SearchQuery query = (SearchQuery) e.nextElement();

			queries.removeElement(query);

			// Detached queries go to owner.detachedQueries: itemsFound drops their results and searchFinished
			// clears them.
			owner.detachedQueries.add(query);

		}

		runPending();

		// Null marks this query idle, so isActive returns false and later events are ignored.
		queries = null;
	}

	// is query active?
	// yes if any query is active
	public boolean isActive() {
		if (queries == null) {
			return false;
		}

		for (Enumeration e = queries.elements(); e.hasMoreElements();) {
			if (((SearchQuery) e.nextElement()).isActive()) {
				return true;
			}
		}

		return false;
	}

	// return nominal search engine (it really isn't a single
	// search engine)
	public SearchEngine getSearchEngine() {
		return mergingEngine;
	}

	// ----------------------------
	// SearchListener interfaces
	// ----------------------------

	// item found by a query
	// forwarded only if the source query belongs to us and hasn't been stopped
	public synchronized void itemsFound(SearchEvent event) {
		SearchQuery source = (SearchQuery) event.getSource();

		// Results from queries already handed to owner.detachedQueries by stop are dropped.
		if (owner.detachedQueries.contains(source)) {
			return;
		}

		if (queries == null) {
			return;
		}

		for (Enumeration e = queries.elements(); e.hasMoreElements();) {
			if (e.nextElement() == source) {
				fireItemsFound(event);
			}
		}
	}

	// search started
	// Don't send any searchStarted message
	public void searchStarted(SearchEvent event) {
	}

	// search finished
	// Send searchFinished only if all sub queries have finished
	public synchronized void searchFinished(SearchEvent event) {
		SearchQuery source = (SearchQuery) event.getSource();

		// A detached query finishing only wakes runPending and never counts toward this search's
		// completion.
		if (owner.detachedQueries.contains(source)) {
			owner.detachedQueries.remove(source);
			notifyAll();
			return;
		}

		if (queries != null) {
			for (Enumeration e = queries.elements(); e.hasMoreElements();) {
				SearchQuery query = (SearchQuery) e.nextElement();
				if (query == source) {
					source.removeSearchListener(this);
					queries.removeElement(query);
				}
			}

			// searchFinished fires once, after the last sub-query reports. Queries is nulled
			// first, so listeners already see isActive return false.
			if (queries.isEmpty()) {
				queries = null;
				fireSearchFinished();
			}
		}

		notifyAll();
	}
}
