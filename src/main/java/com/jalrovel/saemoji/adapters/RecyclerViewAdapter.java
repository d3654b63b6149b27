/*
 * Feeds a RecyclerView one cell per asset path in the given list: onCreateViewHolder inflates the
 * emoji_item layout into a holder that also receives the context and list type, and
 * onBindViewHolder opens that position's asset, decodes it into the holder's image and tags the
 * image with the path.
 */
package com.jalrovel.saemoji.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrovel.saemoji.R;
import com.jalrovel.saemoji.model.RecyclerViewHolders;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Shows each small-emoji asset path of the list as an image tagged with that path.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

    private List<String> itemList;
    private Context context;
    private String listType;

    public RecyclerViewAdapter(Context context, List<String> itemList, String listType) {
        this.itemList = itemList;
        this.context = context;
        this.listType = listType;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.emoji_item, parent, false);
        return new RecyclerViewHolders(layoutView, context, listType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        String emojiPath = itemList.get(position);
        // If the asset cannot be opened, the error is only printed, and a recycled cell keeps
        // whatever image it showed before.
        try {
            InputStream stream = context.getAssets().open(emojiPath);
            holder.mEmoji.setImageDrawable(Drawable.createFromStream(stream, null));
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This is set outside the try, so the tag follows the path even when loading the image
        // fails.
        holder.mEmoji.setTag(emojiPath);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
