/*
 * One translation result holding the source and target languages, the text, the type and the
 * result.
 */
package com.quarilor.renmai.bean;

public class ResultBean {
    public String from;
    public String to;
    public String text;
    public String type;
    public String result;
}
