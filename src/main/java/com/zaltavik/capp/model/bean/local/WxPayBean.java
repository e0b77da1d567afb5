package com.zaltavik.capp.model.bean.local;

public class WxPayBean {
}
