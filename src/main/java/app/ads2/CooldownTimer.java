/*
 * Counts down a given duration and, when it finishes, clears InterstitialManager.cooldown; its
 * ticks do nothing.
 */
package app.ads2;

import android.os.CountDownTimer;

public class CooldownTimer extends CountDownTimer {

    public CooldownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        InterstitialManager.cooldown = false;
    }

}
