/*
 * List response with a count and entries, each holding an id, an is_col flag, a name and
 * description strings.
 */
package com.quarilor.renmai.bean;

import java.util.List;

public class UploadFile {

    // {"count":0,"list":[]}
    public int count;
    public List<ListBean> list;

    /**
     * Nested entry type held in the list.
     */
    public static class ListBean {

        public int autoId;
        public int  is_col;
        public String name;
        public List<String> desc;
    }
}
