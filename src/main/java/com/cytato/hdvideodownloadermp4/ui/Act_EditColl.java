/*
 * Edits a name and an address that come prefilled from two intent extras. Tapping the top bar's
 * right action with both fields filled posts a CollEditEvent on the default EventBus and goes
 * back.
 */
package com.cytato.hdvideodownloadermp4.ui;

import android.text.TextUtils;
import android.widget.EditText;

import app.ads2.BaseActivity;

import butterknife.BindView;

import com.cytato.hdvideodownloadermp4.R;
import com.cytato.hdvideodownloadermp4.view.Base_TopBar;

import org.greenrobot.eventbus.EventBus;

import events.CollEditEvent;

/**
 * An editor for a name and its url.
 */
public class Act_EditColl extends BaseActivity {


    @BindView(R.id.f0)
    public EditText mEtAddress;
    @BindView(R.id.f3)
    public EditText mEtName;
    @BindView(R.id.q6)
    public Base_TopBar mToolbar;

    @Override
    public int layoutId() {
        return R.layout.act_editcoll;
    }

    @Override
    public void initData() {


        // Either extra may be absent; setText with null shows an empty field.
        final String editName = getIntent().getStringExtra("INTENT_KEY1");
        final String editUrl = getIntent().getStringExtra("INTENT_KEY2");

        mEtName.setText(editName);
        mEtAddress.setText(editUrl);
    }

    @Override
    public void initViews() {

        mToolbar.setBaTextListener(new Base_TopBar.BarTextListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {

                final String name = mEtName.getText().toString();
                final String address = mEtAddress.getText().toString();

                // If either field is empty, nothing is posted and the screen stays open.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)) {

                    // The event constructor takes the address first and the name second.
                    EventBus.getDefault().post(new CollEditEvent(address, name));
                    onBackPressed();
                }
            }
        });



    }




}
