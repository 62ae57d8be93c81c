/*
 * Opens the video player at the tapped row's position and gives it the adapter's whole item list
 * as JSON through shared preferences.
 */
package app.whatsapp.status;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;

import com.cytato.hdvideodownloadermp4.whatsapp.Video_Player;

public class ItemPlayClickListener implements View.OnClickListener {
    private final StatusFragment.StatusAdapter adapter;
    private final int position;

    public ItemPlayClickListener(StatusFragment.StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Gson gson =new Gson();
        // Every item is serialized, not just the tapped one, so pos is an index into this same
        // list.
        String json = gson.toJson(adapter.items);
        Intent intent = new Intent(adapter.activity, Video_Player.class);
        intent.putExtra("pos", position);
        intent.putExtra("down", 3);
        adapter.activity.startActivity(intent);
        SharedPreferences preferences = adapter.activity.getSharedPreferences("yourPrefsKey", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("MyObject", json);
        // commit writes synchronously, so the JSON is stored under MyObject before onClick
        // returns.
        editor.commit();

    }
}
