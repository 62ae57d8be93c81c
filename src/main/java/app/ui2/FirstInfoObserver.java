/*
 * Takes the first-info record, rewrites its media type and ad review fields from stored flags and
 * the app's ad review switch, and stores it on the app object; because a null view is passed up,
 * errors show no toast.
 */
package app.ui2;

import com.cytato.hdvideodownloadermp4.base.Base_App;
import com.cytato.hdvideodownloadermp4.entity.FirstInfo;

import mvp.SubscriberParams;
import util.PrefUtils;

public class FirstInfoObserver extends
    LoadCallback<FirstInfo.DataDTO> {

  public final Base_App app;

  public FirstInfoObserver(Base_App app, SubscriberParams view) {
    super(null);
    this.app = app;
  }

  @Override
  public void onNext(Object value) {
    FirstInfo.DataDTO dataDTO = (FirstInfo.DataDTO) value;
    if (!PrefUtils.getBoolean(app, "FIRST_LUNCH2", false)) {
      dataDTO.getMedia_type();
      PrefUtils.put(app, "FIRST_LUNCH2", Boolean.TRUE);
    }

    // A media type of 2 is remembered in MUMA_A, so this record and later ones are forced to type
    // 2 with ad review 1, unless the app switch below resets review to 0.
    if (dataDTO.getMedia_type() == 2) {
      PrefUtils.put(app, "MUMA_A", Boolean.TRUE);
    }
    if (PrefUtils.getBoolean(app, "MUMA", false)) {
      dataDTO.setMumaData();
    }
    if (PrefUtils.getBoolean(app, "MUMA_A", false)) {
      dataDTO.setMedia_type(2);
      dataDTO.setAd_review(1);
    }
    if (dataDTO.getAd_review() == 1) {
      dataDTO.getAd_reward();
    }
    if (!app.adReviewEnabled) {
      dataDTO.setAd_review(0);
    }
    app.dataDTO = dataDTO;
  }

  @Override
  public void onError(Throwable t) {
    super.onError(t);
  }

}
