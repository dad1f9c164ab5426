/*
 * Groups a titled heading with its list of ChildListBean entries.
 */
package com.quarilor.renmai.bean;

import java.util.List;

public class ClazzBean {
    public String title;
    public List<ChildListBean> childList;
}
