/*
 * Translation response made of a status, a message and a ResultBean result.
 */
package com.quarilor.renmai.bean;

public class TranslateBean {
    public int status;
    public String msg;
    public ResultBean result;
}
