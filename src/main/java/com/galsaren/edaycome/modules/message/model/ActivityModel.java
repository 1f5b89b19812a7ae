/*
 * Extends the shared paged list model with a "sign" object that carries a notice, using a title,
 * content, banner image, h5 value and time.
 */
package com.galsaren.edaycome.modules.message.model;

import com.google.gson.annotations.SerializedName;
import com.galsaren.edaycome.base.common.model.ListModel;

public class ActivityModel<T> extends ListModel<T> {
    private SignDTO sign;

    public SignDTO getSign() {
        return sign;
    }

    public void setSign(SignDTO sign) {
        this.sign = sign;
    }

    public static class SignDTO {

        /**
         * The JSON key "is_read" fills the field named is_sign, and its accessors are isIs_sign
         * and setIs_sign, so a search by key name will not find the field name.
         */
        @SerializedName("is_read")
        private boolean is_sign;
        @SerializedName("user_notice_title")
        private String title;
        @SerializedName("user_notice_content")
        private String content;
        @SerializedName("banner_img")
        private String banner;
        private String h5;
        private long time;

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public String getH5() {
            return h5;
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public boolean isIs_sign() {
            return is_sign;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setH5(String h5) {
            this.h5 = h5;
        }

        public void setIs_sign(boolean is_sign) {
            this.is_sign = is_sign;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
