package com.zaltavik.capp.test.bean;

import java.util.List;
import java.util.Map;

/**
 * Sample goods with attribute groups (colour, size, ...) and the stock of each combination.
 * productStocks is keyed by the chosen attributeMemberIds joined with ";" in group order, e.g.
 * "1;4".
 */
public class ProductModel {

    private List<Attribute> attributes;
    private Map<String, Stock> productStocks;

    /**
     * Fields are private with no accessors, so only this file or reflection can fill them.
     */
    public static class Attribute {
        private int id;
        private String name;
        private List<AttributeMember> attributeMembers;
    }

    public static class AttributeMember {
        private int attributeGroupId;
        private int attributeMemberId;
        private String name;
        private int status;
    }

    /**
     * One entry per attribute combination; a combination missing from the map has no stock entry
     * at all.
     */
    public static class Stock {
        private double price;
        private int stock;
    }
}
