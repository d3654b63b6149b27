/*
 * Robolectric tests that run the keyboard service through its input-method lifecycle and check its
 * grid and what a tap does. startKeyboard creates the service, starts input for an editor in
 * another package, builds the input view and lays it out so the grid's child cells exist. Each
 * test then reads the grid or clicks a cell, and inspects the started intent, toasts and stored
 * favorites.
 */
package com.jalrovel.saemoji.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.TextView;

import com.jalrovel.saemoji.R;
import com.jalrovel.saemoji.activity.SplashActivity;
import com.jalrovel.saemoji.utils.FavoritePrefrence;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KeyboardServicesTest {

    private final Application application = RuntimeEnvironment.getApplication();

    // Starts the keyboard as the system does, for an editor in another app, and lays out its grid.
    private View startKeyboard() {
        KeyboardServices service = Robolectric.setupService(KeyboardServices.class);
        EditorInfo editorInfo = new EditorInfo();
        editorInfo.packageName = "com.example.chat";
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(null, editorInfo);
        View inputView = service.onCreateInputView();
        // Width is fixed at 1000 and height is left unspecified, so the view takes its own height.
        // Without measure and layout the RecyclerView would have no child cells to read or click.
        inputView.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, 1000, inputView.getMeasuredHeight());
        return inputView;
    }

    @Test
    public void keyboardShowsTitledGridOfSmallEmoji() {
        View inputView = startKeyboard();
        assertEquals("SA-Emoji", ((TextView) inputView.findViewById(R.id.title)).getText().toString());
        RecyclerView grid = inputView.findViewById(R.id.view);
        assertEquals(250, grid.getLayoutParams().height);
        assertEquals(GridLayoutManager.HORIZONTAL, ((GridLayoutManager) grid.getLayoutManager()).getOrientation());
        List<Object> tags = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            tags.add(grid.getChildAt(i).getTag());
        }
        // Cells follow category order, then asset order within each category, and each is tagged
        // with its small-image path.
        assertEquals(Arrays.<Object>asList("Smileys/Small_1.png", "Smileys/Small_2.png", "Hearts/Small_1.png", "Hearts/Small_2.png"), tags);

        // Writing 400 under SplashActivity.HEIGHT, in the preferences named SplashActivity.TAG,
        // must replace the default grid height of 250 the next time the keyboard starts.
        application.getSharedPreferences(SplashActivity.TAG, Context.MODE_PRIVATE).edit().putInt(SplashActivity.HEIGHT, 400).commit();
        assertEquals(400, startKeyboard().findViewById(R.id.view).getLayoutParams().height);
    }

    @Test
    public void tappingEmojiSharesItsBigImageWithTheEditorsApp() {
        ((RecyclerView) startKeyboard().findViewById(R.id.view)).getChildAt(2).performClick();
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/png", intent.getType());
        assertEquals("com.example.chat", intent.getPackage());
        assertEquals("content", ((Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(new FavoritePrefrence().isFavorite("Big/Hearts/Big_1.png", application));
    }

    @Test
    public void tappingEmojiForAppWithoutImageSharingShowsToast() {
        // With activity checking on, Robolectric throws when no activity resolves a started
        // intent. This is how the test models an editor app that cannot receive images.
        shadowOf(application).checkActivities(true);
        ((RecyclerView) startKeyboard().findViewById(R.id.view)).getChildAt(0).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot send SA-Emoji to this application!"));
        assertNull(shadowOf(application).getNextStartedActivity());
    }
}
