/*
 * Holds a title and an integer image value that are fixed at construction, plus a number that no
 * shown code assigns, so it reads 0.
 */
package com.zaltavik.capp.model.bean.local;

public class Bibeibean {

    private int img;
    private int number;
    private String title;

    public Bibeibean(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public int getImg() {
        return img;
    }

    public int getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }
}
