/*
 * One page of word entries plus a count, as returned by subInfoList and read by WorksListActivity.
 */
package com.quarilor.renmai.bean;

import java.util.List;

public class WordsList {
    public int count;
    public List<WordInfoBean> list;
}
