package com.dalvetor.help.onlinehelp;

import java.util.Vector;

import javax.help.NavigatorView;
import javax.help.search.MergingSearchEngine;
import javax.help.search.SearchQuery;

// merging search engine whose queries (j) run one sub-query for each merged view

class i extends MergingSearchEngine {

    static boolean b;

    Vector detachedQueries = new Vector(); // sub-queries detached by j.stop that have not finished yet

    i(NavigatorView view) {
        super(view);
    }

    public SearchQuery createQuery() {
        return new j(this, this);
    }
}
