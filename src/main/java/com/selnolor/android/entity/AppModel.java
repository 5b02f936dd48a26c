/*
 * A plain data holder with no logic: a list of resources, each with a flag and an img string, read
 * and written only through getters and setters.
 */
package com.selnolor.android.entity;

import java.util.List;

/**
 * Images the app caches at login: each resource's img is saved under its flag.
 */
public class AppModel {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<ResourcesDTO> resources;

    public List<ResourcesDTO> getResources() {
        return resources;
    }

    public void setResources(List<ResourcesDTO> resources) {
        this.resources = resources;
    }


    public static class ResourcesDTO {
        private String flag;
        private String img;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
