/*
 * Wraps one result field: a list whose entries are themselves lists of strings.
 */
package com.zaltavik.capp.model.bean.response;

import java.util.List;

public class LenoveSearchKeyResponseBean {

    private List<List<String>> result;

    public List<List<String>> getResult() {
        return result;
    }
}
