/*
 * Holds one sports venue's data as plain private fields: names, region and city ids, coordinates,
 * prices, contact numbers, opening times, rules, images, flags and counters. Values enter only
 * through the setters and leave through the getters, which store and return them unchanged, with
 * no validation and no field computed from another. The only formatted output is showInfo. It
 * reads place, phone, opening hour, closing hour and transform and builds a short multi-line
 * summary, padding hours through formatHour. The opening and closing hours must be set to non-null
 * strings before showInfo is called.
 */
package com.selnolor.android.bookcourt.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument constructor leaves references null,
 * numbers 0 and booleans false until a setter runs. Because equals, hashCode and toString are not
 * overridden, two beans with identical values still compare unequal.
 */
public class CourtBean {

    /* 场馆id */
    private String venueId;

    /* 场馆名称 */
    private String venueName;

    private String viewId;

    /* 搜索关键字 */
    private String keywords;

    /**
     * Being a primitive float, this reads 0.0 when never set, so an unset price cannot be told
     * apart from a real zero price. Float also stores decimal prices only approximately.
     */
    private float minPrice;

    /**
     * Stored independently of minPrice; nothing in this class relates the two or keeps one below
     * the other.
     */
    private float marketPrice;

    /* 电话 */
    private String phone;

    /* 纬度 */
    private String lat;

    /* 经度 */
    private String lon;

    /* 地点 */
    private String place;

    /* 图片 */
    private String imgs;

    /* 地区 */
    private String regionId;

    /* 地区名称 */
    private String regionName;

    /* 区域id */
    private String areaId;

    /* 区域名称 */
    private String areaName;

    /* 父类区域名称 */
    private String parentAreaName;

    /**
     * Held as one free-text String. It is never combined with changeRule or refundChangeMemo here;
     * each is set and read on its own.
     */
    private String refundRule;

    private String facility;

    private String venueService;

    private String cityId;

    private String cityName;

    private String gbCityId;

    private String signImg;

    private String planImgs;

    private String sport;

    private String szm;

    /**
     * Distance is carried as text and never computed from lat and lon in this class. It and
     * distanceKm can therefore disagree unless the caller sets both from the same source.
     */
    private String distance;

    private String distanceKm;

    private String spell;

    private String priceDesc;

    private String changeRule;
    /* 父id */
    private String parentId;

    /**
     * Primitive int, so it reads 0 both when unset and when set to zero.
     */
    private int holdPeople;

    private String trafficImgs;

    private String memo;

    /**
     * Stored exactly as given and not derived from lat and lon here, so a caller that changes the
     * coordinates must update this too.
     */
    private String geohash;

    /* 场馆状态 */
    private int status;

    private String sportName;

    private int ispartner;

    private String orderNum;

    private String transform;

    /* 标签 */
    private String tags;

    /**
     * Kept separately from the tags String. Nothing here splits tags into this list, so both must
     * be set by the caller and can differ. The setter keeps the caller's list object itself.
     */
    private List<String> tagsStr;

    /**
     * Like collectionStatus and collectType below, this int defaults to 0, which is
     * indistinguishable from an explicit 0 status.
     */
    private int reserveStatus;

    private int collectionStatus;

    private String collectId;

    private int collectType;

    /**
     * A String, unlike the int counters such as click and commentnum. It is separate from orderNum
     * and from orderCountDescription, and no conversion links them.
     */
    private String orderCount;

    /**
     * Exposed as setIsNewVenue and getIsNewVenue rather than an isX accessor, and defaults to
     * false. isHotVenue below follows the same pattern.
     */
    private boolean isNewVenue;

    private boolean isHotVenue;
    /* 400电话 */
    private String tel400;
    /* 是否能下单 */
    private int isOrder;
    /* 地址 */
    private String mapaddr;
    /* 是否验证 */
    private int verify;
    /* 点赞次数 */
    private int click;
    /* 评论数 */
    private int commentnum;

    private String parentCustId;

    /* 用户id */
    private String userId;

    private int venueGrade;

    private String opentime;

    private int canswip;
    /* 是否停车 */
    private int canpark;

    private String mainweb;

    private String fieldDesc;

    private int pronum;

    /**
     * Read by showInfo through formatHour, which calls length() on it. It must be non-null before
     * showInfo runs; closeHour below has the same requirement.
     */
    private String openHour;

    private String closeHour;

    /**
     * A long, while createTime below is a String. The class converts between neither, so the two
     * can use different representations.
     */
    private long updateTime;
    /* 是否热门 */
    private int hot;

    private String createTime;

    private int pr;

    private String dpId;

    private int dpStatus;

    private String aliId;

    private String reminder;

    private String bndId;

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlace() {
        return place;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setCanswip(int canswip) {
        this.canswip = canswip;
    }

    public int getCanswip() {
        return canswip;
    }

    public void setCanpark(int canpark) {
        this.canpark = canpark;
    }

    public int getCanpark() {
        return canpark;
    }

    public void setMapaddr(String mapaddr) {
        this.mapaddr = mapaddr;
    }

    public String getMapaddr() {
        return mapaddr;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getImgs() {
        return imgs;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTags() {
        return tags;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible through getTagsStr.
     */
    public void setTagsStr(List<String> tagsStr) {
        this.tagsStr = tagsStr;
    }

    /**
     * Returns the stored reference itself, or null if never set. Changes made through it alter
     * this bean's tags list.
     */
    public List<String> getTagsStr() {
        return tagsStr;
    }

    /**
     * The ifpass field is declared near the end of the class. Java lets members be used regardless
     * of declaration order, so this compiles as is.
     */
    public void setIfpass(int ifpass) {
        this.ifpass = ifpass;
    }

    public int getIfpass() {
        return ifpass;
    }

    public void setOpentime(String opentime) {
        this.opentime = opentime;
    }

    public String getOpentime() {
        return opentime;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setTransform(String transform) {
        this.transform = transform;
    }

    public String getTransform() {
        return transform;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getSport() {
        return sport;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public String getSportName() {
        return sportName;
    }

    /**
     * Backed by the cheapestpro field declared among the trailing fields. It is plain text and
     * unrelated to the minPrice float.
     */
    public void setCheapestpro(String cheapestpro) {
        this.cheapestpro = cheapestpro;
    }

    public String getCheapestpro() {
        return cheapestpro;
    }

    public void setMainweb(String mainweb) {
        this.mainweb = mainweb;
    }

    public String getMainweb() {
        return mainweb;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLat() {
        return lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLon() {
        return lon;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setIspartner(int ispartner) {
        this.ispartner = ispartner;
    }

    public int getIspartner() {
        return ispartner;
    }

    public void setPronum(int pronum) {
        this.pronum = pronum;
    }

    public int getPronum() {
        return pronum;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public int getVerify() {
        return verify;
    }

    public void setIshome(int ishome) {
        this.ishome = ishome;
    }

    public int getIshome() {
        return ishome;
    }

    public void setTel400(String tel400) {
        this.tel400 = tel400;
    }

    public String getTel400() {
        return tel400;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getClick() {
        return click;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getHot() {
        return hot;
    }

    public void setVenueGrade(int venueGrade) {
        this.venueGrade = venueGrade;
    }

    public int getVenueGrade() {
        return venueGrade;
    }

    public void setCommentnum(int commentnum) {
        this.commentnum = commentnum;
    }

    public int getCommentnum() {
        return commentnum;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public String getViewId() {
        return viewId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setParentAreaName(String parentAreaName) {
        this.parentAreaName = parentAreaName;
    }

    public String getParentAreaName() {
        return parentAreaName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setParentCustId(String parentCustId) {
        this.parentCustId = parentCustId;
    }

    public String getParentCustId() {
        return parentCustId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public int getIsOrder() {
        return isOrder;
    }

    /**
     * The value set here becomes the start of the time line in showInfo, e.g. "8" is shown as
     * "08:00".
     */
    public void setOpenHour(String openHour) {
        this.openHour = openHour;
    }

    public String getOpenHour() {
        return openHour;
    }

    /**
     * The value set here becomes the end of the time line in showInfo, e.g. "22" is shown as
     * "22:00".
     */
    public void setCloseHour(String closeHour) {
        this.closeHour = closeHour;
    }

    public String getCloseHour() {
        return closeHour;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setPr(int pr) {
        this.pr = pr;
    }

    public int getPr() {
        return pr;
    }

    public void setMarketPrice(float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public float getMarketPrice() {
        return marketPrice;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getDpId() {
        return dpId;
    }

    public void setDpStatus(int dpStatus) {
        this.dpStatus = dpStatus;
    }

    public int getDpStatus() {
        return dpStatus;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public String getSpell() {
        return spell;
    }

    public void setSzm(String szm) {
        this.szm = szm;
    }

    public String getSzm() {
        return szm;
    }

    public void setReminder(String reminder) {
        this.reminder = reminder;
    }

    public String getReminder() {
        return reminder;
    }

    public void setBndId(String bndId) {
        this.bndId = bndId;
    }

    public String getBndId() {
        return bndId;
    }

    public void setFacility(String facility) {
        this.facility = facility;
    }

    public String getFacility() {
        return facility;
    }

    public void setVenueService(String venueService) {
        this.venueService = venueService;
    }

    public String getVenueService() {
        return venueService;
    }

    public void setAliId(String aliId) {
        this.aliId = aliId;
    }

    public String getAliId() {
        return aliId;
    }

    public void setHoldPeople(int holdPeople) {
        this.holdPeople = holdPeople;
    }

    public int getHoldPeople() {
        return holdPeople;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContacts() {
        return contacts;
    }

    public void setPersonInCharge(String personInCharge) {
        this.personInCharge = personInCharge;
    }

    public String getPersonInCharge() {
        return personInCharge;
    }

    public void setMeasurearea(String measurearea) {
        this.measurearea = measurearea;
    }

    public String getMeasurearea() {
        return measurearea;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public String getSeating() {
        return seating;
    }

    public void setVenueCode(String venueCode) {
        this.venueCode = venueCode;
    }

    public String getVenueCode() {
        return venueCode;
    }

    public void setShopUuid(String shopUuid) {
        this.shopUuid = shopUuid;
    }

    public String getShopUuid() {
        return shopUuid;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setGbCityId(String gbCityId) {
        this.gbCityId = gbCityId;
    }

    public String getGbCityId() {
        return gbCityId;
    }

    public void setGbDistrictId(String gbDistrictId) {
        this.gbDistrictId = gbDistrictId;
    }

    public String getGbDistrictId() {
        return gbDistrictId;
    }

    public void setMerchantGrade(int merchantGrade) {
        this.merchantGrade = merchantGrade;
    }

    public int getMerchantGrade() {
        return merchantGrade;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setInputWay(int inputWay) {
        this.inputWay = inputWay;
    }

    public int getInputWay() {
        return inputWay;
    }

    public void setPersonMobile(String personMobile) {
        this.personMobile = personMobile;
    }

    public String getPersonMobile() {
        return personMobile;
    }

    public void setVenueType(String venueType) {
        this.venueType = venueType;
    }

    public String getVenueType() {
        return venueType;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setValidStatus(String validStatus) {
        this.validStatus = validStatus;
    }

    public String getValidStatus() {
        return validStatus;
    }

    public void setGbProvinceId(String gbProvinceId) {
        this.gbProvinceId = gbProvinceId;
    }

    public String getGbProvinceId() {
        return gbProvinceId;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setReserveStatus(int reserveStatus) {
        this.reserveStatus = reserveStatus;
    }

    public int getReserveStatus() {
        return reserveStatus;
    }

    public void setCollectionStatus(int collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public int getCollectionStatus() {
        return collectionStatus;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistanceKm(String distanceKm) {
        this.distanceKm = distanceKm;
    }

    public String getDistanceKm() {
        return distanceKm;
    }

    public void setSubsidyType(String subsidyType) {
        this.subsidyType = subsidyType;
    }

    public String getSubsidyType() {
        return subsidyType;
    }

    public void setAppBindId(String appBindId) {
        this.appBindId = appBindId;
    }

    public String getAppBindId() {
        return appBindId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setSpaceArea(String spaceArea) {
        this.spaceArea = spaceArea;
    }

    public String getSpaceArea() {
        return spaceArea;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setVenueLabels(String venueLabels) {
        this.venueLabels = venueLabels;
    }

    public String getVenueLabels() {
        return venueLabels;
    }

    public void setVenueLabelNames(String venueLabelNames) {
        this.venueLabelNames = venueLabelNames;
    }

    public String getVenueLabelNames() {
        return venueLabelNames;
    }

    public void setNormalStartTime(String normalStartTime) {
        this.normalStartTime = normalStartTime;
    }

    public String getNormalStartTime() {
        return normalStartTime;
    }

    public void setNormalEndTime(String normalEndTime) {
        this.normalEndTime = normalEndTime;
    }

    public String getNormalEndTime() {
        return normalEndTime;
    }

    public void setWeekendStartTime(String weekendStartTime) {
        this.weekendStartTime = weekendStartTime;
    }

    public String getWeekendStartTime() {
        return weekendStartTime;
    }

    public void setWeekendEndTime(String weekendEndTime) {
        this.weekendEndTime = weekendEndTime;
    }

    public String getWeekendEndTime() {
        return weekendEndTime;
    }

    public void setHolidayStartTime(String holidayStartTime) {
        this.holidayStartTime = holidayStartTime;
    }

    public String getHolidayStartTime() {
        return holidayStartTime;
    }

    public void setHolidayEndTime(String holidayEndTime) {
        this.holidayEndTime = holidayEndTime;
    }

    public String getHolidayEndTime() {
        return holidayEndTime;
    }

    public void setSubway(String subway) {
        this.subway = subway;
    }

    public String getSubway() {
        return subway;
    }

    public void setParking(String parking) {
        this.parking = parking;
    }

    public String getParking() {
        return parking;
    }

    public void setRefundRule(String refundRule) {
        this.refundRule = refundRule;
    }

    public String getRefundRule() {
        return refundRule;
    }

    public void setChangeRule(String changeRule) {
        this.changeRule = changeRule;
    }

    public String getChangeRule() {
        return changeRule;
    }

    public void setRefundChangeMemo(String refundChangeMemo) {
        this.refundChangeMemo = refundChangeMemo;
    }

    public String getRefundChangeMemo() {
        return refundChangeMemo;
    }

    public void setPlanImgs(String planImgs) {
        this.planImgs = planImgs;
    }

    public String getPlanImgs() {
        return planImgs;
    }

    public void setTrafficImgs(String trafficImgs) {
        this.trafficImgs = trafficImgs;
    }

    public String getTrafficImgs() {
        return trafficImgs;
    }

    public void setClickDescription(String clickDescription) {
        this.clickDescription = clickDescription;
    }

    public String getClickDescription() {
        return clickDescription;
    }

    public void setOrderCountDescription(String orderCountDescription) {
        this.orderCountDescription = orderCountDescription;
    }

    public String getOrderCountDescription() {
        return orderCountDescription;
    }

    /**
     * Pairs with getIsHotVenue below, which returns the same boolean. It stays false unless this
     * setter is called.
     */
    public void setIsHotVenue(boolean isHotVenue) {
        this.isHotVenue = isHotVenue;
    }

    public boolean getIsHotVenue() {
        return this.isHotVenue;
    }

    public void setIsNewVenue(boolean isNewVenue) {
        this.isNewVenue = isNewVenue;
    }

    public boolean getIsNewVenue() {
        return this.isNewVenue;
    }

    /**
     * The hasBooked field is declared further down, among the trailing fields, and stays false
     * until this is called.
     */
    public void setHasBooked(boolean hasBooked) {
        this.hasBooked = hasBooked;
    }

    public boolean getHasBooked() {
        return this.hasBooked;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCollectId() {
        return collectId;
    }

    /**
     * Builds four lines joined by "\n" with no trailing newline. For example, place "A", phone
     * "123", openHour "8", closeHour "22" and transform "Bus" give 地点：A, 电话：123, 时间：08:00-22:00,
     * 交通：Bus.
     */
    public String showInfo() {
        // Place, phone and hours go through getters, so a subclass overriding them changes this
        // text. Transform is read straight from the field, so overriding getTransform has no
        // effect here. A null place, phone or transform appears as the text "null" through string
        // concatenation.
        String info = "地点：" + getPlace() + "\n" + "电话：" + getPhone() + "\n"
                + "时间：" + formatHour(getOpenHour()) + "-" + formatHour(getCloseHour()) + "\n"
                + "交通：" + transform;
        return info;
    }

    private String formatHour(String time) {
        // A one-character hour gets a leading zero, e.g. "9" becomes "09:00". Any longer string
        // takes the other branch. A null argument throws NullPointerException here.
        if (time.length() == 1) {
            return "0" + time + ":00";
        } else {
            // Appends ":00" without checking the format, e.g. "18" becomes "18:00", but "8:30"
            // becomes "8:30:00".
            return time + ":00";
        }
    }

    /**
     * From here down, the fields are declared after the accessors that use them. Declaration order
     * has no effect on access in Java, so these could move to the top without changing behaviour.
     */
    private String cheapestpro; // 最便宜的项目
    private int ifpass;
    private String clickDescription;
    private String orderCountDescription;
    /**
     * Defaults to false. It is written only by setHasBooked and read only by getHasBooked.
     */
    private boolean hasBooked;

    private String validStatus;

    private String openingTime;

    /**
     * Primitive int, so 0 when never set, like inputWay and merchantGrade further down.
     */
    private int ishome;

    private String appBindId;

    private String appId;

    private String appName;

    private String appSecret;

    private String contacts;

    private String content;

    private String districtId;

    private String districtName;

    private String feeType;

    private String gbDistrictId;

    private String gbProvinceId;

    private String holidayEndTime;

    private String holidayStartTime;

    /**
     * Defaults to 0. It is set and read only through setInputWay and getInputWay.
     */
    private int inputWay;

    private String isShare;

    private String measurearea;

    /**
     * Defaults to 0 and has no relation in this class to venueGrade, which is a separate int.
     */
    private int merchantGrade;

    private String normalEndTime;

    private String normalStartTime;

    private String parking;

    private String personInCharge;

    private String personMobile;

    private String refundChangeMemo;

    private String seating;

    private String shopUuid;

    private String spaceArea;

    private String subsidyType;

    private String subway;

    private String venueCode;

    private String venueLabelNames;

    private String venueLabels;

    private String venueType;

    private String weekendEndTime;

    /**
     * Together with the normal and holiday start and end strings, this is stored as plain text and
     * not used by showInfo, which reads only openHour and closeHour.
     */
    private String weekendStartTime;

}
