package com.selnolor.android.score.basketball.imdl.entity;

import com.selnolor.android.score.basketball.attention.entity.BBImdlEntity;
import java.util.List;

/**
 * Reply of a basketball match list.
 */
public class BBImdlRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<BBImdlEntity> result;
        private String selectDate;

        public List<BBImdlEntity> getResult() {
            return result;
        }

        public void setResult(List<BBImdlEntity> result) {
            this.result = result;
        }

        public String getSelectDate() {
            return selectDate;
        }

        public void setSelectDate(String selectDate) {
            this.selectDate = selectDate;
        }
    }
}
