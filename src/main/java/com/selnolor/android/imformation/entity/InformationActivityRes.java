package com.selnolor.android.imformation.entity;

import java.util.List;

/**
 * The rolling notices above a news list: entry i of each list is the title, the icon and the news
 * id of notice i.
 */
public class InformationActivityRes {

    private List<String> contentList;
    private List<Integer> imgIdList;
    private List<Integer> infoIdList;

    public List<String> getContentList() {
        return contentList;
    }

    public void setContentList(List<String> contentList) {
        this.contentList = contentList;
    }

    public List<Integer> getImgIdList() {
        return imgIdList;
    }

    public void setImgIdList(List<Integer> imgIdList) {
        this.imgIdList = imgIdList;
    }

    public List<Integer> getInfoIdList() {
        return infoIdList;
    }

    public void setInfoIdList(List<Integer> infoIdList) {
        this.infoIdList = infoIdList;
    }
}
