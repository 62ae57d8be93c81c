/*
 * Updates the rate dialog's label to follow the rating bar, mapping each band of stars onto one of
 * its five labels.
 */
package app.ui.listeners;

import android.widget.RatingBar;

public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateAppDialog ratePopup;

    public RatingChangeListener(final RateAppDialog ratePopup) {
        this.ratePopup = ratePopup;
    }

    @Override
    public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
        // A cleared bar, rating 0, shows no label at all.
        if (rating == 0.0) {
            ratePopup.reviewText.setText("");
            return;
        }
        // Each band runs from one .5 mark up to the next, so 2.5 gives index 2 while 3.5 gives
        // index 3.
        if (rating < 1.5 && rating >= 0.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[0]);
            return;
        }
        if (rating < 2.5 && rating >= 1.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[1]);
            return;
        }
        if (rating < 3.5 && rating >= 2.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[2]);
            return;
        }
        if (rating < 4.5 && rating >= 3.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[3]);
            return;
        }
        // Any rating not caught above, such as 4.5 or 5.0, gets the last label.
        ratePopup.reviewText.setText(ratePopup.ratingLabels[4]);
    }
}
