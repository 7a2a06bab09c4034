package com.torvenix.pellanix.basecommons.view.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * The five-star score shown on comments and score rows; it displays a score and takes no input.
 */
public class RatingBar extends AppCompatRatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    /**
     * Shows the given score, in stars from 0 to 5.
     */
    public void setStar(float star) {
        setRating(star);
    }
}
