/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.zaltavik.capp.model.bean.request;

public class PhoneRegistbindRequestBean {
}
