/*
 * Declares no fields or methods, so its instances carry no data at all.
 */
package com.zaltavik.capp.model.bean.response;

public class LbImgBean {
}
