package com.torvenix.pellanix.basecommons.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The five-star score of a comment in the comment lists and the comment detail; display only.
 */
public class RatingBar2 extends AppCompatRatingBar {

    public RatingBar2(Context context) {
        this(context, null);
    }

    public RatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    public float getStar() {
        return getRating();
    }

    /**
     * Shows the given score, in stars from 0 to 5.
     */
    public void setStar(float star) {
        setRating(star);
    }
}
