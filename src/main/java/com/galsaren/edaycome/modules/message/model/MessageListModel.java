/*
 * Holds one message-list row, and its getters substitute display text when the info or time is
 * missing.
 */
package com.galsaren.edaycome.modules.message.model;

import android.text.TextUtils;

import utils.TimeUtils;

public class MessageListModel {

  private String id;
  private String info;
  private int messageType;
  private Number time;

  public String getId() {
    return id;
  }

  public String getInfo() {
    if (TextUtils.isEmpty(info)) {
      // Both null and empty info show this placeholder, so callers never receive an empty string.
      return "No Messages Yet.";
    }
    return info;
  }

  public int getMessageType() {
    return messageType;
  }

  public String getTime() {
    String times = "";
    // A null time yields "". Number accepts any numeric type, and longValue drops any fraction.
    if (time != null) {
      times = TimeUtils.formatTime(time.longValue());
    }
    return times;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public void setMessageType(int messageType) {
    this.messageType = messageType;
  }

  public void setTime(Number time) {
    this.time = time;
  }
}
