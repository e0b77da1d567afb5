/*
 * One task entry that also acts as its own container through a list of the same type, with an
 * Advert that holds an Android advert id. progress_ing has a setter, so progress can change in
 * place, for example from 2 to 3 with progress_all at 5; nothing here keeps it at or below
 * progress_all.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class RedPackageTaskResponBean {

    private Advert advert;
    private List<RedPackageTaskResponBean> list;
    private int progress_all;
    private int progress_ing;
    private int status;

    public Advert getAdvert() {
        return advert;
    }

    public List<RedPackageTaskResponBean> getList() {
        return list;
    }

    public int getProgress_all() {
        return progress_all;
    }

    public int getProgress_ing() {
        return progress_ing;
    }

    public void setProgress_ing(int progress_ing) {
        this.progress_ing = progress_ing;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class Advert {

        private String android_advert_id;

        public String getAndroid_advert_id() {
            return android_advert_id;
        }
    }
}
