/*
 * Supplies a search view whose navigator component is an h built from this view and the given help
 * model, instead of the navigator SearchView would create by default.
 */
package com.dalvetor.help.onlinehelp;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Locale;

import javax.help.HelpModel;
import javax.help.HelpSet;
import javax.help.SearchView;

// search view that uses its own navigator

public class k extends SearchView {

    /**
     * The locale is taken from the help set itself.
     */
    public k(HelpSet helpset, String name, String label, Hashtable params) {
        super(helpset, name, label, helpset.getLocale(), params);
    }

    public k(HelpSet helpset, String name, String label, Locale locale,Hashtable params) {
        super(helpset, name, label, locale, params);
    }

    public Component createNavigator(HelpModel model) {
        return new h(this, model);
    }
}
