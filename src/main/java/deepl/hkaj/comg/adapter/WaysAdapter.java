/*
 * Uses the same binding as ArticleAdapter, laid out as item_ways cards.
 */
package deepl.hkaj.comg.adapter;

import deepl.hkaj.comg.R;

/**
 * Grid cards: picture above title.
 */
public class WaysAdapter extends ArticleAdapter {

    public WaysAdapter() {
        super(R.layout.item_ways);
    }
}
