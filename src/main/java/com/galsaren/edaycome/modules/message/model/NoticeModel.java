/*
 * Holds one notice's data: title, subtitle, content, picture, link, push settings and loop
 * schedule fields. Each field has a matching getter and setter that add no logic.
 */
package com.galsaren.edaycome.modules.message.model;

public class NoticeModel {

    private String content;
    private String createTime;
    private String id;
    /**
     * A Number, not a boolean, so it can be null or hold any numeric kind; its getter, isIsShow,
     * returns the Number itself, so callers compare it by value, for example with intValue().
     */
    private Number isShow;
    private String linkUrl;
    /**
     * The loop start date, end date, push time and time unit are kept as raw strings, with no
     * parsing in this class.
     */
    private String loopEndDate;
    private String loopPushTime;
    /**
     * Int fields such as loopPushType, notifyType, pushType and sort stay 0 when never set, so 0
     * cannot be told apart from an absent value.
     */
    private int loopPushType;
    private String loopStartDate;
    private String loopTimeUtil;
    private int notifyType;
    private String pic;
    private int pushType;
    private int sort;
    private String subtitle;
    /**
     * Declared as Object, so it takes whatever value type is assigned, and callers must check the
     * runtime type before use.
     */
    private Object timingPushTime;
    private String title;
    private String updateTime;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLoopEndDate() {
        return loopEndDate;
    }

    public String getLoopPushTime() {
        return loopPushTime;
    }

    public int getLoopPushType() {
        return loopPushType;
    }

    public String getLoopStartDate() {
        return loopStartDate;
    }

    public String getLoopTimeUtil() {
        return loopTimeUtil;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getPic() {
        return pic;
    }

    public int getPushType() {
        return pushType;
    }

    public int getSort() {
        return sort;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Object getTimingPushTime() {
        return timingPushTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Number isIsShow() {
        return isShow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShow(Number isShow) {
        this.isShow = isShow;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLoopEndDate(String loopEndDate) {
        this.loopEndDate = loopEndDate;
    }

    public void setLoopPushTime(String loopPushTime) {
        this.loopPushTime = loopPushTime;
    }

    public void setLoopPushType(int loopPushType) {
        this.loopPushType = loopPushType;
    }

    public void setLoopStartDate(String loopStartDate) {
        this.loopStartDate = loopStartDate;
    }

    public void setLoopTimeUtil(String loopTimeUtil) {
        this.loopTimeUtil = loopTimeUtil;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTimingPushTime(Object timingPushTime) {
        this.timingPushTime = timingPushTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
