/*
 * Holds one emoji tile in a list and, on tap, sends that emoji's large image to the app currently
 * being typed into. The click records the large asset path as a favorite, loads it from the
 * keyboard service's assets, flattens it onto white, saves it to the media store and fires an
 * ACTION_SEND intent aimed at the editor's package. The static KeyboardServices.services instance
 * supplies the assets, editor info and contexts for each step.
 */
package com.jalrovel.saemoji.model;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalrovel.saemoji.R;
import com.jalrovel.saemoji.services.KeyboardServices;
import com.jalrovel.saemoji.utils.FavoritePrefrence;

import java.io.IOException;
import java.io.InputStream;

public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ImageView mEmoji;
    private Context mContext;

    public RecyclerViewHolders(View itemView, Context mContext, String ListType) {
        super(itemView);
        this.mContext = mContext;
        mEmoji = itemView.findViewById(R.id.emoji);
        mEmoji.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tag on the tapped image holds the small asset path; swapping "Small" for "Big" and
        // prefixing "Big/" gives the large one, e.g. "x_Small.png" becomes "Big/x_Big.png".
        String emojiPath = (String)v.getTag();
        try {
            emojiPath = emojiPath.replace("Small", "Big");
            emojiPath = "Big/" + emojiPath;
            if (!emojiPath.equals("FREQUENTLY")) {

                FavoritePrefrence favoritePrefrence = new FavoritePrefrence();
                // The favorite is added only when it is not already stored, so repeated taps do
                // not add it again.
                if (!favoritePrefrence.isFavorite(emojiPath, mContext)) {
                    favoritePrefrence.addFavorite(mContext, emojiPath);
                }
            }

            Log.d("Image Assest Path", emojiPath);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            InputStream stream = KeyboardServices.services.getAssets().open(emojiPath);
            Drawable mDrawable = Drawable.createFromStream(stream, null);
            stream.close();

            // Draw the emoji onto a white background before saving it to the media store
            Bitmap oldBitmap = ((BitmapDrawable) mDrawable).getBitmap();
            // A fresh bitmap of the same size and config is filled white first, so transparent
            // pixels of the emoji come out white in the saved image.
            Bitmap mBitmap = Bitmap.createBitmap(oldBitmap.getWidth(),oldBitmap.getHeight(),oldBitmap.getConfig());
            Canvas canvas= new Canvas(mBitmap);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(oldBitmap, 0f, 0f, null);

            // insertImage returns the content URI string of the stored image, which replaces
            // emojiPath for the share step below.
            emojiPath = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mBitmap, "Image Description", null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            Uri fileUri = Uri.parse(emojiPath);
            // The intent is pinned to the package of the editor the keyboard is serving, so the
            // image goes straight to that app. FLAG_ACTIVITY_NEW_TASK is needed because the
            // activity is started from a non-activity context.
            String packageName = KeyboardServices.services.getCurrentInputEditorInfo().packageName;
            Intent shareIntent = new Intent();
            shareIntent.setPackage(packageName);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            KeyboardServices.services.getBaseContext().startActivity(shareIntent);
        } catch (Exception e) {
            // Any failure while building or starting the share intent is reported to the user as a
            // target that cannot take the image.
            e.printStackTrace();
            Toast.makeText(KeyboardServices.services.getApplicationContext(),
                    "Cannot send SA-Emoji to this application!\n Application does not support image streaming.", Toast.LENGTH_SHORT).show();
        }

    }
}
