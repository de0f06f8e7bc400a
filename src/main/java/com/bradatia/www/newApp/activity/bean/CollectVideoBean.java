/*
 * Holds the favourites reply: a status and one entry per video. Every field is a String, including
 * counts and scores such as Hits, Rank, Score and Total. CollectVideoAdapter reads only PhotoUrl
 * and title from each entry to fill the shared video grid.
 */
package com.bradatia.www.newApp.activity.bean;

import java.util.List;

/**
 * Favourite videos of /user/favoriteList; play comes as a string.
 */
public class CollectVideoBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    /**
     * Not a subclass of OnlineModel.DataBean, so it cannot go straight into NewOnlineAdapter. That
     * is why CollectVideoAdapter binds from its own list of these.
     */
    public static class DataBean {
        private String ArrGroupID;
        private String Fname;
        private String Hits;
        private String id;
        private String KeyWords;
        private String MovieAct;
        private String MovieDQ;
        private String MovieContent;
        private String MovieDY;
        private String MovieTime;
        private String MovieUrls;
        private String MovieYY;
        private String PhotoUrl;
        private String play;
        /**
         * Rank, Score and Hits arrive as text and must be parsed before any numeric use; a field
         * left unset is null.
         */
        private String Rank;
        private String Score;
        private String ScreenTime;
        private String ServerID;
        private String TemplateID;
        private String tid;
        private String title;
        private String Total;
        private String PrePlayAdPic;

        public String getArrGroupID() { return ArrGroupID; }
        public String getFname() { return Fname; }
        public String getHits() { return Hits; }
        public String getId() { return id; }
        public String getKeyWords() { return KeyWords; }
        public String getMovieAct() { return MovieAct; }
        public String getMovieDQ() { return MovieDQ; }
        public String getMovieContent() { return MovieContent; }
        public String getMovieDY() { return MovieDY; }
        public String getMovieTime() { return MovieTime; }
        public String getMovieUrls() { return MovieUrls; }
        public String getMovieYY() { return MovieYY; }
        public String getPhotoUrl() { return PhotoUrl; }
        public String getPlay() { return play; }
        public String getRank() { return Rank; }
        public String getScore() { return Score; }
        public String getScreenTime() { return ScreenTime; }
        public String getServerID() { return ServerID; }
        public String getTemplateID() { return TemplateID; }
        public String getTid() { return tid; }
        public String getTitle() { return title; }
        public String getTotal() { return Total; }
        public String getPrePlayAdPic() { return PrePlayAdPic; }
    }
}
