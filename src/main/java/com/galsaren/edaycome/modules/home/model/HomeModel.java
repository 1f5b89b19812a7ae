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
    }
}
