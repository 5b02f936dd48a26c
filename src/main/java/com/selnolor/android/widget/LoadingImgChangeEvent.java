/*
 * Holds one loading-image string in a Serializable object, set at construction and replaceable
 * through its setter.
 */
package com.selnolor.android.widget;

import java.io.Serializable;

public class LoadingImgChangeEvent implements Serializable {
    private String loadingImg;

    public LoadingImgChangeEvent(String loadingImg) {
        this.loadingImg = loadingImg;
    }

    public String getLoadingImg() {
        return loadingImg;
    }

    public void setLoadingImg(String loadingImg) {
        this.loadingImg = loadingImg;
    }
}
