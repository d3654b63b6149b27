package com.jalrovel.saemoji.services;

import android.inputmethodservice.InputMethodService;
import android.view.View;

import com.jalrovel.saemoji.CustomView;
import com.jalrovel.saemoji.R;
import com.jalrovel.saemoji.adapters.RecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard: Android creates it when the user picks it as input method, and its input view is
 * the emoji grid.
 */
public class KeyboardServices extends InputMethodService {

    // The running keyboard, through which a tapped emoji reaches the assets and the editor's app.
    public static KeyboardServices services;

    @Override
    public void onCreate() {
        super.onCreate();
        services = this;
    }

    @Override
    public View onCreateInputView() {
        CustomView customView = (CustomView) getLayoutInflater().inflate(R.layout.keyboard, null);
        List<String> emojiPaths = new ArrayList<>();
        try {
            for (String category : getResources().getStringArray(R.array.categories)) {
                for (String name : getAssets().list(category)) {
                    emojiPaths.add(category + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        customView.setAdapter(new RecyclerViewAdapter(this, emojiPaths, "ALL"));
        return customView;
    }
}
