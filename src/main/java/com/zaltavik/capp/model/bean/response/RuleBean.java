/*
 * A rule title with its content as a list of String lines, both read-only.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class RuleBean {

    private List<String> content;
    private String title;

    public List<String> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
