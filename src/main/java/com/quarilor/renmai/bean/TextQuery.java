package com.quarilor.renmai.bean;

public class TextQuery {
    public String keyWord;
    public String classId;
    public int page;
    public int pageSize;
    /**
     * WorksListActivity never sets type, so its requests use this default of 2.
     */
    public int type = 2; //type =1 代表搜索， type = 2代表列表

    public int autoId;//词汇id取值
}
