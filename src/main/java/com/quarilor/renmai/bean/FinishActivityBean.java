/*
 * Carries a single name, set through the constructor or left null.
 */
package com.quarilor.renmai.bean;

public class FinishActivityBean {
    public String name;

    public FinishActivityBean() {
    }

    public FinishActivityBean(String name) {
        this.name = name;
    }
}
