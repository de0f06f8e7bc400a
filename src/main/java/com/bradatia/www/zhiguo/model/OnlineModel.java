/*
 * Holds a video list reply, a status code and its video entries, each an entry of string fields
 * plus an int play with plain getters and setters. Only the entries are Serializable, which lets
 * VideoActivity receive the list through an Intent extra; the outer holder is not, so it cannot
 * itself go into an extra.
 */
package com.bradatia.www.zhiguo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Videos of /online/getUserMovieNew; DataBean is the video that VideoActivity plays.
 */
public class OnlineModel {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    /**
     * The entry must stay Serializable with every field serializable, since VideoActivity casts
     * its extra to a list of these; a non-serializable field added here would make putting the
     * list into an Intent fail.
     */
    public static class DataBean implements Serializable {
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
        /**
         * This is the address VideoActivity hands to Uri.parse and plays, used as a single URI.
         */
        private String MovieUrls;
        private String MovieYY;
        private String PhotoUrl;
        /**
         * play is the only int field, so when left unset it reads as 0 rather than null like the
         * strings.
         */
        private int play;
        private String Rank;
        private String Score;
        private String ScreenTime;
        private String ServerID;
        private String TemplateID;
        private String tid;
        /**
         * This is the text VideoActivity shows in its title bar.
         */
        private String title;
        private String Total;
        private String PrePlayAdPic;

        /**
         * Getter and setter names copy the field names letter for letter, capitals included.
         */
        public String getArrGroupID() { return ArrGroupID; }
        public void setArrGroupID(String ArrGroupID) { this.ArrGroupID = ArrGroupID; }
        public String getFname() { return Fname; }
        public void setFname(String Fname) { this.Fname = Fname; }
        public String getHits() { return Hits; }
        public void setHits(String Hits) { this.Hits = Hits; }
        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getKeyWords() { return KeyWords; }
        public void setKeyWords(String KeyWords) { this.KeyWords = KeyWords; }
        public String getMovieAct() { return MovieAct; }
        public void setMovieAct(String MovieAct) { this.MovieAct = MovieAct; }
        public String getMovieDQ() { return MovieDQ; }
        public void setMovieDQ(String MovieDQ) { this.MovieDQ = MovieDQ; }
        public String getMovieContent() { return MovieContent; }
        public void setMovieContent(String MovieContent) { this.MovieContent = MovieContent; }
        public String getMovieDY() { return MovieDY; }
        public void setMovieDY(String MovieDY) { this.MovieDY = MovieDY; }
        public String getMovieTime() { return MovieTime; }
        public void setMovieTime(String MovieTime) { this.MovieTime = MovieTime; }
        public String getMovieUrls() { return MovieUrls; }
        public void setMovieUrls(String MovieUrls) { this.MovieUrls = MovieUrls; }
        public String getMovieYY() { return MovieYY; }
        public void setMovieYY(String MovieYY) { this.MovieYY = MovieYY; }
        public String getPhotoUrl() { return PhotoUrl; }
        public void setPhotoUrl(String PhotoUrl) { this.PhotoUrl = PhotoUrl; }
        public int getPlay() { return play; }
        public void setPlay(int play) { this.play = play; }
        public String getRank() { return Rank; }
        public void setRank(String Rank) { this.Rank = Rank; }
        public String getScore() { return Score; }
        public void setScore(String Score) { this.Score = Score; }
        public String getScreenTime() { return ScreenTime; }
        public void setScreenTime(String ScreenTime) { this.ScreenTime = ScreenTime; }
        public String getServerID() { return ServerID; }
        public void setServerID(String ServerID) { this.ServerID = ServerID; }
        public String getTemplateID() { return TemplateID; }
        public void setTemplateID(String TemplateID) { this.TemplateID = TemplateID; }
        public String getTid() { return tid; }
        public void setTid(String tid) { this.tid = tid; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTotal() { return Total; }
        public void setTotal(String Total) { this.Total = Total; }
        public String getPrePlayAdPic() { return PrePlayAdPic; }
        public void setPrePlayAdPic(String PrePlayAdPic) { this.PrePlayAdPic = PrePlayAdPic; }
    }
}
