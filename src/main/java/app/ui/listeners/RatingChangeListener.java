package app.ui.listeners;

import android.widget.RatingBar;

/**
 * Keeps the dialog's label text in step with the rating bar.
 */
public class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateAppDialog ratePopup;

    public RatingChangeListener(final RateAppDialog ratePopup) {
        this.ratePopup = ratePopup;
    }

    @Override
    public void onRatingChanged(final RatingBar ratingBar, final float n, final boolean b) {
        // A rating of 0 clears the label. Every other value is rounded half-up to a label index,
        // for example 2.5 goes to ratingLabels[2], and anything 4.5 or above falls through to the
        // last label.
        if (n == 0.0) {
            ratePopup.reviewText.setText("");
            return;
        }
        if (n < 1.5 && n >= 0.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[0]);
            return;
        }
        if (n < 2.5 && n >= 1.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[1]);
            return;
        }
        if (n < 3.5 && n >= 2.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[2]);
            return;
        }
        if (n < 4.5 && n >= 3.5) {
            ratePopup.reviewText.setText(ratePopup.ratingLabels[3]);
            return;
        }
        ratePopup.reviewText.setText(ratePopup.ratingLabels[4]);
    }
}
