/*
 * Carries one chat message as Gson reads it from the API or the socket, along with extra fields
 * that screens set for display. Getters and setters are plain except for two: getUrl reads content
 * for two message types, and getDisplayName picks the first non-empty name. Parceling does not
 * write fields one by one: writeToParcel stores the whole object as a single Gson JSON string and
 * CREATOR reads it back. As a result, any field Gson can serialize survives a trip between
 * screens, including UI state such as selection.
 */
package com.dralario.chat.ui.chat.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

/**
 * 一条聊天消息 (private chat type 0, group chat type 1), as the server and the socket send it; stored in the chat database (ChatMessageDao). Parcelable for passing lists between screens; previewable when it is an image or a video.
 */
public class ChatMessage implements Parcelable, PreViewMediaMessage {
    /**
     * Boxed so it can be null, unlike the primitive ids, which read 0 when unset.
     */
    private Long dbId;
    /**
     * msgId and messageId are separate fields, and nothing in this class copies one into the
     * other.
     */
    private long msgId;
    private long messageId;
    private int chatId;
    private int chatType;
    private int fromId;
    private String fromName;
    private String fromImg;
    private int toId;
    private String toName;
    private String toImg;
    private String nickName;
    private String remark;
    private String headImg;
    private int msgType;
    private String content;
    /**
     * getUrl does not return this field for msgType 10001 or 10036, so for those types setting it
     * changes nothing visible through getUrl or getPath.
     */
    private String url;
    private long sendTime;
    private String time;
    private int messageStatus;
    /**
     * isDestroy, destroyTime, voiceTime and readVoiceStatus are primitives, so a reply without
     * them reads 0, which cannot be told apart from a 0 that was actually sent.
     */
    private int isDestroy;
    private int destroyTime;
    private int voiceTime;
    private int readVoiceStatus;
    private int roleType;
    /**
     * at and atNames are kept as raw strings; this class does not split or parse them.
     */
    private String at;
    private String atNames;
    private String quoteContent;
    private int quoteMsgType;
    private String quoteNickName;
    private String msgSource;
    private String msgSourceId;
    private int retractFromId;
    private long retractMsgId;
    private int retractMsgType;
    private long userId;
    /**
     * Null when the JSON had no emoji list, since Gson leaves absent fields at their defaults.
     */
    private List<EmojiReply> emojiList;
    private String failMsg;
    /**
     * playing, selected and showSelectBtn are plain booleans like the other fields, so Gson writes
     * them into the parcel JSON and a parceled copy keeps their values.
     */
    private boolean playing;
    private boolean selected;
    private boolean showSelectBtn;

    public Long getDbId() {
        return dbId;
    }

    public void setDbId(Long dbId) {
        this.dbId = dbId;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromImg() {
        return fromImg;
    }

    public void setFromImg(String fromImg) {
        this.fromImg = fromImg;
    }

    public int getToId() {
        return toId;
    }

    public void setToId(int toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToImg() {
        return toImg;
    }

    public void setToImg(String toImg) {
        this.toImg = toImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Example: msgType 10001 with content "a.jpg" and url "b.jpg" returns "a.jpg", while any other
     * type with the same fields returns "b.jpg".
     */
    public String getUrl() {
        // 图片和视频消息的地址在 content 里
        return msgType == 10001 || msgType == 10036 ? content : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getIsDestroy() {
        return isDestroy;
    }

    public void setIsDestroy(int isDestroy) {
        this.isDestroy = isDestroy;
    }

    public int getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(int destroyTime) {
        this.destroyTime = destroyTime;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getReadVoiceStatus() {
        return readVoiceStatus;
    }

    public void setReadVoiceStatus(int readVoiceStatus) {
        this.readVoiceStatus = readVoiceStatus;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public String getAtNames() {
        return atNames;
    }

    public void setAtNames(String atNames) {
        this.atNames = atNames;
    }

    public String getQuoteContent() {
        return quoteContent;
    }

    public void setQuoteContent(String quoteContent) {
        this.quoteContent = quoteContent;
    }

    public int getQuoteMsgType() {
        return quoteMsgType;
    }

    public void setQuoteMsgType(int quoteMsgType) {
        this.quoteMsgType = quoteMsgType;
    }

    public String getQuoteNickName() {
        return quoteNickName;
    }

    public void setQuoteNickName(String quoteNickName) {
        this.quoteNickName = quoteNickName;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public String getMsgSourceId() {
        return msgSourceId;
    }

    public void setMsgSourceId(String msgSourceId) {
        this.msgSourceId = msgSourceId;
    }

    public int getRetractFromId() {
        return retractFromId;
    }

    public void setRetractFromId(int retractFromId) {
        this.retractFromId = retractFromId;
    }

    public long getRetractMsgId() {
        return retractMsgId;
    }

    public void setRetractMsgId(long retractMsgId) {
        this.retractMsgId = retractMsgId;
    }

    public int getRetractMsgType() {
        return retractMsgType;
    }

    public void setRetractMsgType(int retractMsgType) {
        this.retractMsgType = retractMsgType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<EmojiReply> getEmojiList() {
        return emojiList;
    }

    public void setEmojiList(List<EmojiReply> emojiList) {
        this.emojiList = emojiList;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowSelectBtn() {
        return showSelectBtn;
    }

    public void setShowSelectBtn(boolean showSelectBtn) {
        this.showSelectBtn = showSelectBtn;
    }

    /**
     * 备注优先, 否则昵称
     */
    public String getDisplayName() {
        // TextUtils.isEmpty treats null and "" alike. Example: remark "" and fromName "sender"
        // give "sender"; remark and fromName both null give nickName, which may itself be null.
        if (!TextUtils.isEmpty(remark)) {
            return remark;
        }
        return !TextUtils.isEmpty(fromName) ? fromName : nickName;
    }

    @Override
    public String getPath() {
        // Preview uses the same address rule as getUrl, so types 10001 and 10036 preview from
        // content.
        return getUrl();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is made on every call. Gson skips static fields such as CREATOR, and it
        // leaves null fields out of the JSON, so they come back null.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            // Reads back the one string that writeToParcel wrote; adding a field needs no change
            // here, since both sides go through Gson on this same class.
            return new Gson().fromJson(in.readString(), ChatMessage.class);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };
}
