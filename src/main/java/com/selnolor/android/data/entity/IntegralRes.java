package com.selnolor.android.data.entity;

/**
 * Reply of a league points table; the colours label the promotion zones.
 */
public class IntegralRes {

    public static class DataBean {

        public static class ColorsBean {

            private String color;
            private String label;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
