/*
 * Builds the rate dialog entirely in its constructor: transparent window, saved firsttime counter,
 * rating bar starting at 3 with its matching label, four controls wired to their listeners, and an
 * analytics event logged for each dialog created. The listeners read prefs, context and the labels
 * from these fields.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cytato.hdvideodownloadermp4.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public class RateAppDialog extends Dialog {
    public final Context context;
    /**
     * Snapshot of the stored firsttime value taken at construction; RateNowClickListener reads
     * this, not the live preference.
     */
    public int firstTimeFlag;
    public SharedPreferences prefs;
    public RatingBar ratingBar;
    public TextView notText;
    /**
     * Indexed 0 to 4 by the rating bands in RatingChangeListener.
     */
    public String[] ratingLabels;
    public TextView reviewText;
    public TextView shareText;
    public TextView okText;
    public FirebaseAnalytics mFirebaseAnalytics;

    public RateAppDialog(final Context context) {
        super(context);
        this.ratingLabels = new String[]{"Bad", "Not Good", "Okay", "Very Good", "Great !!!"};
        this.context = context;
        setContentView(R.layout.rate_us);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.firstTimeFlag = this.prefs.getInt("firsttime", 0);
        (this.ratingBar = this.findViewById(R.id.rating_1)).setRating(3.0f);
        this.notText = this.findViewById(R.id.tv_not);
        this.okText = this.findViewById(R.id.tv_ok);
        this.shareText = this.findViewById(R.id.tv_share);
        (this.reviewText = this.findViewById(R.id.tv_review)).setText(this.ratingLabels[2]);
        this.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        this.notText.setOnClickListener(new DismissClickListener(this));
        this.shareText.setOnClickListener(new ShareClickListener(this));
        this.okText.setOnClickListener(new RateNowClickListener(this));
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        final Bundle bundle = new Bundle();
        this.mFirebaseAnalytics.logEvent("vd_Dialog_RateApp", bundle);
    }
}
