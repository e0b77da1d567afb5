package com.lljjcoder.bean;

/**
 * Stand-in for crazyandcoder's citypicker DistrictBean (com.lljjcoder), which no registry serves here: a
 * district with its administrative code.
 */
public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
