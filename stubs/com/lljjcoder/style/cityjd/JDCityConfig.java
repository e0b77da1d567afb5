package com.lljjcoder.style.cityjd;

/**
 * Stand-in for crazyandcoder's citypicker JDCityConfig (com.lljjcoder), which no registry serves here: how many
 * levels the JD-style picker asks for.
 */
public class JDCityConfig {

    public enum ShowType {
        PRO_CITY, PRO_CITY_DIS
    }

    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public static class Builder {

        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
