/*
 * Models a basketball schedule header as a Serializable tree. Top-level cur* fields sit beside a
 * list of ListDTO entries, each holding month names in MonthsDTO, stages in StagesDTO, and
 * per-stage GroupResDTO desc/value pairs. Every class is a plain bean with a getter and setter per
 * field and a toString that prints its fields, so printing the root dumps the whole tree. No
 * method validates, copies or cross-links anything. List getters hand back the stored list itself,
 * so changes made through them alter the model.
 */
package com.selnolor.android.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 篮球赛程模型类
 */
public class BBScheduleHeaderModel implements Serializable {

    /**
     * curMatchType, curMonth and curStageId have the same types as ListDTO's matchType, month and
     * stageId. Nothing here checks that any ListDTO holds the matching values, and null is allowed
     * for each.
     */
    private Integer curMatchType;
    private String curMonth;
    /**
     * The season appears only at this level and as seasonId inside StagesDTO; neither is checked
     * against the other.
     */
    private Integer curSeasonId;
    private Integer curStageId;
    /**
     * Null and empty are different states here: getList returns whatever was set, so callers
     * iterating it must handle null.
     */
    private List<ListDTO> list;

    public Integer getCurMatchType() {
        return curMatchType;
    }

    public void setCurMatchType(Integer curMatchType) {
        this.curMatchType = curMatchType;
    }

    public String getCurMonth() {
        return curMonth;
    }

    public void setCurMonth(String curMonth) {
        this.curMonth = curMonth;
    }

    public Integer getCurSeasonId() {
        return curSeasonId;
    }

    public void setCurSeasonId(Integer curSeasonId) {
        this.curSeasonId = curSeasonId;
    }

    public Integer getCurStageId() {
        return curStageId;
    }

    public void setCurStageId(Integer curStageId) {
        this.curStageId = curStageId;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * Any List is accepted, but Java serialization of this object needs the list implementation
     * and every element reachable from it to be Serializable, or ObjectOutputStream throws
     * NotSerializableException.
     */
    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // With the standard List implementations, concatenating list calls each ListDTO.toString,
        // which does the same for its own lists down to GroupResDTO, so output grows with the size
        // of the whole tree.
        return "BBScheduleHeaderModel{" +
                "curMatchType=" + curMatchType +
                ", curMonth='" + curMonth + '\'' +
                ", curSeasonId=" + curSeasonId +
                ", curStageId=" + curStageId +
                ", list=" + list +
                '}';
    }

    /**
     * Declared static, so an instance holds no reference to an enclosing BBScheduleHeaderModel and
     * can be created and serialized on its own; the same holds for each nested class below.
     */
    public static class ListDTO implements Serializable {

        /**
         * hasSelect is an Integer with no allowed values defined here, so a caller testing it must
         * decide what null means.
         */
        private Integer hasSelect;
        private Integer matchType;
        private String matchTypeName;
        /**
         * month is a single String, while months holds MonthsDTO objects that carry only nameZh.
         * The class does not require month to equal one of those names.
         */
        private String month;
        private List<MonthsDTO> months;
        /**
         * stageId and the stages list sit side by side like month and months, again with no check
         * that stageId matches a StagesDTO.
         */
        private Integer stageId;
        private List<StagesDTO> stages;

        public Integer getHasSelect() {
            return hasSelect;
        }

        public void setHasSelect(Integer hasSelect) {
            this.hasSelect = hasSelect;
        }

        public Integer getMatchType() {
            return matchType;
        }

        public void setMatchType(Integer matchType) {
            this.matchType = matchType;
        }

        public String getMatchTypeName() {
            return matchTypeName;
        }

        public void setMatchTypeName(String matchTypeName) {
            this.matchTypeName = matchTypeName;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public List<MonthsDTO> getMonths() {
            return months;
        }

        public void setMonths(List<MonthsDTO> months) {
            this.months = months;
        }

        public Integer getStageId() {
            return stageId;
        }

        public void setStageId(Integer stageId) {
            this.stageId = stageId;
        }

        public List<StagesDTO> getStages() {
            return stages;
        }

        public void setStages(List<StagesDTO> stages) {
            this.stages = stages;
        }

        @Override
        public String toString() {
            return "ListDTO{" +
                    "hasSelect=" + hasSelect +
                    ", matchType=" + matchType +
                    ", matchTypeName='" + matchTypeName + '\'' +
                    ", month='" + month + '\'' +
                    ", months=" + months +
                    ", stageId=" + stageId +
                    ", stages=" + stages +
                    '}';
        }

        /**
         * A one-field wrapper: each entry carries just nameZh, so both an empty list and a list of
         * null names are possible.
         */
        public static class MonthsDTO implements Serializable {

            private String nameZh;

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            @Override
            public String toString() {
                return "MonthsDTO{" +
                        "nameZh='" + nameZh + '\'' +
                        '}';
            }
        }

        public static class StagesDTO implements Serializable {

            private String createTime;
            private Integer groupCount;
            private List<GroupResDTO> groupRes;
            /**
             * Both id and stageId are present and are set independently. Code looking up a stage
             * must pick one consistently, since the class never relates them.
             */
            private Integer id;
            private Integer matchCount;
            private Integer mode;
            /**
             * nameEn, nameZh and nameZht are independent Strings and any may be null, so display
             * code choosing among them needs its own fallback.
             */
            private String nameEn;
            private String nameZh;
            private String nameZht;
            private Integer roundCount;
            private Integer seasonId;
            /**
             * sortField is only stored; nothing in this class sorts lists of StagesDTO by it.
             */
            private Integer sortField;
            private Integer source;
            private Integer stageId;
            /**
             * Times come in two shapes: createTime and updateTime as Strings, and updatedAt as an
             * Integer. None of them is parsed or compared here.
             */
            private String updateTime;
            private Integer updatedAt;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(Integer groupCount) {
                this.groupCount = groupCount;
            }

            public List<GroupResDTO> getGroupRes() {
                return groupRes;
            }

            public void setGroupRes(List<GroupResDTO> groupRes) {
                this.groupRes = groupRes;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getMatchCount() {
                return matchCount;
            }

            public void setMatchCount(Integer matchCount) {
                this.matchCount = matchCount;
            }

            public Integer getMode() {
                return mode;
            }

            public void setMode(Integer mode) {
                this.mode = mode;
            }

            public String getNameEn() {
                return nameEn;
            }

            public void setNameEn(String nameEn) {
                this.nameEn = nameEn;
            }

            public String getNameZh() {
                return nameZh;
            }

            public void setNameZh(String nameZh) {
                this.nameZh = nameZh;
            }

            public String getNameZht() {
                return nameZht;
            }

            public void setNameZht(String nameZht) {
                this.nameZht = nameZht;
            }

            public Integer getRoundCount() {
                return roundCount;
            }

            public void setRoundCount(Integer roundCount) {
                this.roundCount = roundCount;
            }

            public Integer getSeasonId() {
                return seasonId;
            }

            public void setSeasonId(Integer seasonId) {
                this.seasonId = seasonId;
            }

            public Integer getSortField() {
                return sortField;
            }

            public void setSortField(Integer sortField) {
                this.sortField = sortField;
            }

            public Integer getSource() {
                return source;
            }

            public void setSource(Integer source) {
                this.source = source;
            }

            public Integer getStageId() {
                return stageId;
            }

            public void setStageId(Integer stageId) {
                this.stageId = stageId;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public Integer getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(Integer updatedAt) {
                this.updatedAt = updatedAt;
            }

            @Override
            public String toString() {
                return "StagesDTO{" +
                        "createTime='" + createTime + '\'' +
                        ", groupCount=" + groupCount +
                        ", groupRes=" + groupRes +
                        ", id=" + id +
                        ", matchCount=" + matchCount +
                        ", mode=" + mode +
                        ", nameEn='" + nameEn + '\'' +
                        ", nameZh='" + nameZh + '\'' +
                        ", nameZht='" + nameZht + '\'' +
                        ", roundCount=" + roundCount +
                        ", seasonId=" + seasonId +
                        ", sortField=" + sortField +
                        ", source=" + source +
                        ", stageId=" + stageId +
                        ", updateTime='" + updateTime + '\'' +
                        ", updatedAt=" + updatedAt +
                        '}';
            }

            /**
             * A desc/value pair attached to a stage; the stage's groupCount is not tied to
             * groupRes.size().
             */
            public static class GroupResDTO implements Serializable {

                private String desc;
                private Integer value;

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public Integer getValue() {
                    return value;
                }

                public void setValue(Integer value) {
                    this.value = value;
                }

                @Override
                public String toString() {
                    return "GroupResDTO{" +
                            "desc='" + desc + '\'' +
                            ", value=" + value +
                            '}';
                }
            }
        }
    }
}
