/*
 * Wraps one WordInfoBean as a list item on the item_words layout and joins its desc entries into
 * one string.
 */
package com.quarilor.renmai.item;

import com.base.library.adapter.item.BaseItem;
import com.quarilor.renmai.R;
import com.quarilor.renmai.bean.WordInfoBean;

public class WordsItem extends BaseItem {
    public WordInfoBean data;

    public WordsItem(WordInfoBean data) {
        this.data = data;
    }

    /**
     * Appends each entry followed by a newline, so ["a", "b"] gives "a\nb\n" and an empty list
     * gives an empty string.
     */
    public String getDesc() {
        StringBuffer sb = new StringBuffer();
        for (String desc : data.desc) {
            sb.append(desc);
            sb.append("\n");
        }
        return sb.toString();
    }


    @Override
    public int getLayout() {
        return R.layout.item_words;
    }
}
