package com.bradatia.www.newApp.activity.bean;

import java.io.Serializable;

/**
 * Holds the picture set of a news article.
 */
public class XinZiXunBean {

    public static class DataBean {

        /**
         * A gallery: picUrls is "title|url|x" entries joined by "|||".
         */
        public static class ImagesBean implements Serializable {
            private String title;
            private String picUrls;

            public String getTitle() { return title; }
            public String getPicUrls() { return picUrls; }
        }
    }
}
