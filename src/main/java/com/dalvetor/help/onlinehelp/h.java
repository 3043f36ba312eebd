package com.dalvetor.help.onlinehelp;

import javax.help.HelpModel;
import javax.help.JHelpSearchNavigator;
import javax.help.NavigatorView;
import javax.help.search.SearchEngine;

// search navigator whose searches and merges all go through one merging engine i

class h extends JHelpSearchNavigator {

    private i engine;

    h(NavigatorView view, HelpModel model) {
        super(view, model);
    }

    public SearchEngine getSearchEngine() {
        if (engine == null) {
            engine = new i(getNavigatorView());
        }
        return engine;
    }
}
