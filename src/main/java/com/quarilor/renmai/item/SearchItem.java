/*
 * Wraps one WordInfoBean as a list item on the item_search layout, with no binding logic of its
 * own.
 */
package com.quarilor.renmai.item;

import com.base.library.adapter.item.BaseItem;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.WordInfoBean;

public class SearchItem extends BaseItem {
    public WordInfoBean data;

    public SearchItem(WordInfoBean data) {
        this.data = data;
    }


    @Override
    public int getLayout() {
        return R.layout.item_search;
    }
}
