/*
 * Shows a bottom sheet for choosing the default search engine with radio buttons, preselecting the
 * number stored under YINQIN_TYPE (default 1). Save reads the checked button, sends its number to
 * the listener (1 google, 2 bing, 3 duckgo, 4 yahoo, 5 baidu, 6 youtube) and dismisses; Cancel
 * only dismisses. The YouTube option is hidden unless the app's media type is 2. The sheet slides
 * up from below over 100 ms and slides back down when it is dismissed.
 */
package com.cytato.hdvideodownloadermp4.ui.popup;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.ui.Act_Setting;

import razerdp.basepopup.BasePopupWindow;

import util.PrefUtils;

public class Yinqin_Dialog extends BasePopupWindow {

    /**
     * Public and assigned directly by callers; when it is null, Save only dismisses.
     */
    public YinqinTypeListener listener;

   /**
    * Adds no methods; it limits the listener to Act_Setting's engine callback, so the casts on
    * Save always succeed.
    */
   public interface YinqinTypeListener extends Act_Setting.EngineListener {
    }

    public Yinqin_Dialog(Context context) {
        super(context, 0, 0);
        setPopupGravity(Gravity.BOTTOM);
       setContentView(createContentView());
    }

    public Unbinder unbinder;

    @BindView(R.id.radio_view)
    public RadioGroup mRadioView;
    @BindView(R.id.rb_youtube)
    public RadioButton mRbYoutube;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_save)
    public TextView mTvSave;

    // content view, set in the constructor (BasePopup 3)
   public View createContentView() {

        View v = createPopupById(R.layout.yinqin_dialog);

        // Must run before the listeners and the preselection below, which all use the bound
        // fields.
        unbinder = ButterKnife.bind(this, v);

        mTvCancel.setOnClickListener(button -> dismiss());

        mTvSave.setOnClickListener(button -> {
            // Read when Save is tapped, so it follows the user's current choice; note that
            // rb_youtube sends 6 and rb_baidu sends 5. If nothing is checked the id is -1, no case
            // matches and the sheet only dismisses.
            switch (mRadioView.getCheckedRadioButtonId()) {
                case R.id.rb_google:
                    if (listener != null) {
                        ((Act_Setting.EngineListener) listener).onEngineSelected(1);
                    }
                    break;
                case R.id.rb_bing:
                    if (listener != null) {
                        ((Act_Setting.EngineListener) listener).onEngineSelected(2);
                    }
                    break;
                case R.id.rb_duckgo:
                    if (listener != null) {
                        ((Act_Setting.EngineListener) listener).onEngineSelected(3);
                    }
                    break;
                case R.id.rb_yahoo:
                    if (listener != null) {
                        ((Act_Setting.EngineListener) listener).onEngineSelected(4);
                    }
                    break;
                case R.id.rb_youtube:
                    if (listener != null) {
                        ((Act_Setting.EngineListener) listener).onEngineSelected(6);
                    }
                    break;
                case R.id.rb_baidu:
                    if (listener != null) {
                        ((Act_Setting.EngineListener) listener).onEngineSelected(5);
                    }

                    break;
            }
            dismiss();
        });

        // The preselection happens once, when the view is built; a stored value outside 1 to 6
        // leaves no button checked.
        int type = PrefUtils.getInt(getContext(), "YINQIN_TYPE", 1);
        switch (type) {
            case 1:
                mRadioView.check(R.id.rb_google);
                break;
            case 2:
                mRadioView.check(R.id.rb_bing);
                break;
            case 3:
                mRadioView.check(R.id.rb_duckgo);
                break;
            case 4:
                mRadioView.check(R.id.rb_yahoo);
                break;
            case 5:
                mRadioView.check(R.id.rb_baidu);

                break;
            case 6:
                mRadioView.check(R.id.rb_youtube);
                break;
        }

        // Hide the YouTube engine unless the media type is 2
        if (Base_App.getInstance().getDataDTO().getMedia_type() != 2) {
            mRbYoutube.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public Animator onCreateDismissAnimator() {
        // The height is read when the animator is created, so with a 600 px view the sheet moves
        // from 0 to 600, exactly one view height below where it rests.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, 0, getDisplayAnimateView().getHeight());
        translationY.setDuration(100);
        return translationY;
    }

    @Override
    public Animator onCreateShowAnimator() {
        // Moves the opposite way, for example from 600 px down to 0, so the sheet rises into
        // place.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, getDisplayAnimateView().getHeight(), 0);
        translationY.setDuration(100);
        return translationY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding clears the four bound fields once the popup is destroyed; the binding throws
        // if it is unbound twice.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
