package com.galsaren.edaycome.modules.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * The home-data answer: banner ads, the account balance text and the business cards.
 */
public class HomeModel implements Serializable {
    private List<AdsBean> ads;
    private String account;
    private List<BusinessesBean> businesses;

    public List<AdsBean> getAds() {
        return ads;
    }

    public String getAccount() {
        return account;
    }

    public List<BusinessesBean> getBusinesses() {
        return businesses;
    }

    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBusinesses(List<BusinessesBean> businesses) {
        this.businesses = businesses;
    }

    /**
     * One banner ad. Type 1 opens linkUrl; any other type opens the coupon list.
     */
    public static class AdsBean implements Serializable {
        private String id;
        private String pic;
        private int type;
        private String linkUrl;

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public int getType() {
            return type;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * One business (service) card; its id is appended to the service details URL.
     */
    public static class BusinessesBean implements Serializable {
        private String id;
        private String logo;
        private String title;
        private String description;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
