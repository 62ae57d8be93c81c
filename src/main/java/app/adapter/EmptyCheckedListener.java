package app.adapter;

import android.widget.CompoundButton;

/**
 * Does nothing on check changes; attached only so a listener is present after binding.
 */
public class EmptyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public EmptyCheckedListener(VideoAdapter2 adapter) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
