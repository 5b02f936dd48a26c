/*
 * Holds a flat set of integer values, one per named menu or feature slot, as a mutable JavaBean.
 * Every field is a private int with a plain getter and setter that stores or returns the value
 * unchanged, with no validation, derived values or calls between members. Fields without an
 * initializer still start at 0, the Java default for int, so a new instance reads 0 everywhere
 * until a setter runs.
 */
package com.selnolor.android.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's members. Adding,
 * removing or renaming any field or method changes it, and instances serialized before such a
 * change fail to deserialize after it. Every field is a primitive int, so serialization writes no
 * nested objects.
 */
public class MenuBean implements Serializable {
	/**
	 * messageVip, recMenu, group and infoRecommend have no initializer while news has "= 0". Both
	 * give the same starting value of 0, so the explicit initializers only document it.
	 */
	private int messageVip;
	private int news = 0;// 新闻
	private int recMenu;
	private int group;
	private int infoRecommend;

	private int newsData = 0;
	private int newsGroup = 0;

	private int live = 0;// 直播

	private int liveMatch = 0;// 直播比赛
	private int endMatch = 0;// 已结束比赛
	private int futureMatch = 0;// 即将开始比赛
	private int scoreFollow = 0;// 关注比赛
	private int hotMatch = 0;// 热门赛事
	private int ongoingMatch = 0;// 进行中的比赛
	/**
	 * The field starts with a capital letter while its accessors are getScoreListLive and
	 * setScoreListLive. Mapping by field name sees ScoreListLive, but java.beans property naming
	 * lowercases the first letter to scoreListLive, so a rename must keep both forms consistent.
	 */
	private int ScoreListLive;// 进行中的比赛
	private int zhibo004 = 0;
	private int tuijian008 = 0;// 比赛页面推荐
	private int tuijian009;

	private int football = 0;
	private int basket = 0;

	/**
	 * For getNBA and setNBA, java.beans keeps the property name as NBA because its first two
	 * letters are both uppercase, so field and property names match here.
	 */
	private int NBA;// NBA

	private int lineup = 0;// 阵容
	private int information = 0;// 情报
	private int analysis;// 分析
	private int zhishu;// 指数
	private int chatRoom = 0;// 聊天室
	private int recommend;// 推荐
	private int liveGift = 0;// 直播礼物
	private int situationMatch = 0;// 比赛态势
	private int CamgirlLive;// 球娘直播接口
	private int liveDate = 0;
	private int liveRoom = 0;
	private int anchorPage = 0;
	private int rankingList = 0;
	private int liveRecommend = 0;
	private int liveOthers = 0;
	private int personalOthers;
	private int personalMe;
	private int followExpert = 0;
	/**
	 * These two names differ only in the case of the P, and their accessors copy that case
	 * exactly. Callers must use getAIpredictionMatch and getAIPredictionInside as written.
	 */
	private int AIpredictionMatch = 0;
	private int AIPredictionInside = 0;
	private int preZS = 0;
	private int bbLiveZS = 0;
	private int TableChat = 0;
	private int banner = 0;

	private int community;
	/**
	 * The field is Data, but java.beans derives the property name data from getData and setData,
	 * so field-based and property-based mapping use different keys.
	 */
	private int Data;
	private int newsNBA;
	private int shortVideo;
	private int tvLive;

	/**
	 * Each accessor reads or overwrites its field directly. A setter accepts any int, including
	 * negatives, and each call replaces the previous value with no side effects on other fields.
	 */
	public int getMessageVip() {
		return messageVip;
	}

	public void setMessageVip(int messageVip) {
		this.messageVip = messageVip;
	}

	public int getNews() {
		return news;
	}

	public void setNews(int news) {
		this.news = news;
	}

	public int getRecMenu() {
		return recMenu;
	}

	public void setRecMenu(int recMenu) {
		this.recMenu = recMenu;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public int getInfoRecommend() {
		return infoRecommend;
	}

	public void setInfoRecommend(int infoRecommend) {
		this.infoRecommend = infoRecommend;
	}

	public int getNewsData() {
		return newsData;
	}

	public void setNewsData(int newsData) {
		this.newsData = newsData;
	}

	public int getNewsGroup() {
		return newsGroup;
	}

	public void setNewsGroup(int newsGroup) {
		this.newsGroup = newsGroup;
	}

	public int getLive() {
		return live;
	}

	public void setLive(int live) {
		this.live = live;
	}

	public int getLiveMatch() {
		return liveMatch;
	}

	public void setLiveMatch(int liveMatch) {
		this.liveMatch = liveMatch;
	}

	public int getEndMatch() {
		return endMatch;
	}

	public void setEndMatch(int endMatch) {
		this.endMatch = endMatch;
	}

	public int getFutureMatch() {
		return futureMatch;
	}

	public void setFutureMatch(int futureMatch) {
		this.futureMatch = futureMatch;
	}

	public int getScoreFollow() {
		return scoreFollow;
	}

	public int getTuijian009() {
		return tuijian009;
	}

	public void setTuijian009(int tuijian009) {
		this.tuijian009 = tuijian009;
	}

	public void setScoreFollow(int scoreFollow) {
		this.scoreFollow = scoreFollow;
	}

	public int getHotMatch() {
		return hotMatch;
	}

	public void setHotMatch(int hotMatch) {
		this.hotMatch = hotMatch;
	}

	public int getOngoingMatch() {
		return ongoingMatch;
	}

	public void setOngoingMatch(int ongoingMatch) {
		this.ongoingMatch = ongoingMatch;
	}

	public int getScoreListLive() {
		return ScoreListLive;
	}

	public void setScoreListLive(int ScoreListLive) {
		this.ScoreListLive = ScoreListLive;
	}

	public int getZhibo004() {
		return zhibo004;
	}

	public void setZhibo004(int zhibo004) {
		this.zhibo004 = zhibo004;
	}

	public int getTuijian008() {
		return tuijian008;
	}

	public void setTuijian008(int tuijian008) {
		this.tuijian008 = tuijian008;
	}

	public int getFootball() {
		return football;
	}

	public void setFootball(int football) {
		this.football = football;
	}

	public int getBasket() {
		return basket;
	}

	public void setBasket(int basket) {
		this.basket = basket;
	}

	public int getNBA() {
		return NBA;
	}

	public void setNBA(int NBA) {
		this.NBA = NBA;
	}

	public int getCommunity() {
		return community;
	}

	public void setCommunity(int community) {
		this.community = community;
	}

	public int getData() {
		return Data;
	}

	public void setData(int Data) {
		this.Data = Data;
	}

	public int getNewsNBA() {
		return newsNBA;
	}

	public void setNewsNBA(int newsNBA) {
		this.newsNBA = newsNBA;
	}

	public int getShortVideo() {
		return shortVideo;
	}

	public void setShortVideo(int shortVideo) {
		this.shortVideo = shortVideo;
	}

	public int getTvLive() {
		return tvLive;
	}

	public void setTvLive(int tvLive) {
		this.tvLive = tvLive;
	}

	public int getLineup() {
		return lineup;
	}

	public void setLineup(int lineup) {
		this.lineup = lineup;
	}

	public int getInformation() {
		return information;
	}

	public void setInformation(int information) {
		this.information = information;
	}

	public int getAnalysis() {
		return analysis;
	}

	public void setAnalysis(int analysis) {
		this.analysis = analysis;
	}

	public int getZhishu() {
		return zhishu;
	}

	public void setZhishu(int zhishu) {
		this.zhishu = zhishu;
	}

	public int getChatRoom() {
		return chatRoom;
	}

	public void setChatRoom(int chatRoom) {
		this.chatRoom = chatRoom;
	}

	public int getRecommend() {
		return recommend;
	}

	public void setRecommend(int recommend) {
		this.recommend = recommend;
	}

	public int getLiveGift() {
		return liveGift;
	}

	public void setLiveGift(int liveGift) {
		this.liveGift = liveGift;
	}

	public int getSituationMatch() {
		return situationMatch;
	}

	public void setSituationMatch(int situationMatch) {
		this.situationMatch = situationMatch;
	}

	public int getCamgirlLive() {
		return CamgirlLive;
	}

	public void setCamgirlLive(int CamgirlLive) {
		this.CamgirlLive = CamgirlLive;
	}

	public int getLiveDate() {
		return liveDate;
	}

	public void setLiveDate(int liveDate) {
		this.liveDate = liveDate;
	}

	public int getLiveRoom() {
		return liveRoom;
	}

	public void setLiveRoom(int liveRoom) {
		this.liveRoom = liveRoom;
	}

	public int getAnchorPage() {
		return anchorPage;
	}

	public void setAnchorPage(int anchorPage) {
		this.anchorPage = anchorPage;
	}

	public int getRankingList() {
		return rankingList;
	}

	public void setRankingList(int rankingList) {
		this.rankingList = rankingList;
	}

	public int getLiveRecommend() {
		return liveRecommend;
	}

	public void setLiveRecommend(int liveRecommend) {
		this.liveRecommend = liveRecommend;
	}

	public int getLiveOthers() {
		return liveOthers;
	}

	public void setLiveOthers(int liveOthers) {
		this.liveOthers = liveOthers;
	}

	public int getPersonalOthers() {
		return personalOthers;
	}

	public void setPersonalOthers(int personalOthers) {
		this.personalOthers = personalOthers;
	}

	public int getPersonalMe() {
		return personalMe;
	}

	public void setPersonalMe(int personalMe) {
		this.personalMe = personalMe;
	}

	public int getFollowExpert() {
		return followExpert;
	}

	public void setFollowExpert(int followExpert) {
		this.followExpert = followExpert;
	}

	public int getPreZS() {
		return preZS;
	}

	public void setPreZS(int preZS) {
		this.preZS = preZS;
	}

	public int getBbLiveZS() {
		return bbLiveZS;
	}

	public void setBbLiveZS(int bbLiveZS) {
		this.bbLiveZS = bbLiveZS;
	}

	public int getBanner() {
		return banner;
	}

	public void setBanner(int banner) {
		this.banner = banner;
	}

	public int getAIpredictionMatch() {
		return AIpredictionMatch;
	}

	public void setAIpredictionMatch(int AIpredictionMatch) {
		this.AIpredictionMatch = AIpredictionMatch;
	}

	public int getAIPredictionInside() {
		return AIPredictionInside;
	}

	public void setAIPredictionInside(int AIPredictionInside) {
		this.AIPredictionInside = AIPredictionInside;
	}

	public int getTableChat() {
		return TableChat;
	}

	public void setTableChat(int TableChat) {
		this.TableChat = TableChat;
	}
}
