/*
 * One child entry holding a color, a title and a class id string.
 */
package com.quarilor.renmai.bean;

public class ChildListBean {
    public String color;
    public String title;
    public String classid;
}
