/*
 * Wraps a response as an int code, a string message and a nested DataBean that declares no members
 * of its own. ZhiBean is a separate nested record for one row: time and score as text, three
 * opening values, three end values and two int colours. Nothing is computed here; each getter
 * returns what its setter stored.
 */
package com.selnolor.android.score.football.detail.data.entity;

/**
 * The in-play odds of a football match (Api.requestFbZhiData): per minute, the score and the opening and current odds, with their change colours.
 */
public class LiveImdlRes {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
    }

    /**
     * Left, middle and right pair with endLeft, endMiddle and endRight as start and end of the
     * same three values. Only the left and right sides get a colour field; the middle value has
     * none.
     */
    public static class ZhiBean {
        /**
         * Time is a string, so rows sort by text unless it is parsed, and "10" sorts before "9".
         */
        private String time;
        private String score;
        /**
         * Doubles default to 0.0 when the payload omits them, so a missing value looks the same as
         * a real zero.
         */
        private double left;
        private double middle;
        private double right;
        private double endLeft;
        private double endMiddle;
        private double endRight;
        /**
         * Plain ints whose encoding is not defined in this class; 0 when absent.
         */
        private int leftColor;
        private int rightColor;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public double getLeft() {
            return left;
        }

        public void setLeft(double left) {
            this.left = left;
        }

        public double getMiddle() {
            return middle;
        }

        public void setMiddle(double middle) {
            this.middle = middle;
        }

        public double getRight() {
            return right;
        }

        public void setRight(double right) {
            this.right = right;
        }

        public double getEndLeft() {
            return endLeft;
        }

        public void setEndLeft(double endLeft) {
            this.endLeft = endLeft;
        }

        public double getEndMiddle() {
            return endMiddle;
        }

        public void setEndMiddle(double endMiddle) {
            this.endMiddle = endMiddle;
        }

        public double getEndRight() {
            return endRight;
        }

        public void setEndRight(double endRight) {
            this.endRight = endRight;
        }

        public int getLeftColor() {
            return leftColor;
        }

        public void setLeftColor(int leftColor) {
            this.leftColor = leftColor;
        }

        public int getRightColor() {
            return rightColor;
        }

        public void setRightColor(int rightColor) {
            this.rightColor = rightColor;
        }

    }

}
