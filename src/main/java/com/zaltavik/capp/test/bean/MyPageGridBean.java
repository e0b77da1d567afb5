package com.zaltavik.capp.test.bean;

/**
 * One cell of the sample page grid: a title and the order status it stands for.
 */
public class MyPageGridBean {

    private String title;
    private int status;

    /**
     * Setters only; nothing in this class reads the values back.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
