package com.torvenix.pellanix.appcenter.data.bean.comment;

/** The comment service's score statistics of a game: average, raters, comments and each star's share ("37%"). */
public class CommentScoreInfo {
    public String averageScore;
    public int scoreCount;
    public int commentCount;
    public String oneStarRatio;
    public String twoStarRatio;
    public String threeStarRatio;
    public String fourStarRatio;
    public String fiveStarRatio;
}
