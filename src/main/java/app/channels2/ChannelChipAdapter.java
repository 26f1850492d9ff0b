/*
 * Feeds a list of tag strings into a RecyclerView, one chip per entry. onCreateViewHolder inflates
 * the chip layout into a ChipHolder, and onBindViewHolder writes the tag at the given position
 * into that chip's text view. The adapter keeps the caller's list rather than its own, so
 * getItemCount and binding both read whatever the list holds at that moment.
 */
package app.channels2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.activesystems.R;

import java.util.List;

import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelChipAdapter extends RecyclerView.Adapter {
    public List<String> tags;

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public ChipHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChipHolder chipHolder = (ChipHolder) holder;
        Intrinsics.checkParameterIsNotNull(chipHolder, "holder");
        // Position must lie between 0 and size minus one. A null entry in the list makes the check
        // below throw during binding.
        String tag = this.tags.get(position);
        Intrinsics.checkParameterIsNotNull(tag, "tag");
        View itemView = chipHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        TextView textViewTag = (TextView) itemView.findViewById(ViewIds.textViewTag);
        // Throws if the inflated chip layout has no view with this id.
        Intrinsics.checkExpressionValueIsNotNull(textViewTag, "itemView.textViewTag");
        textViewTag.setText(tag);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the holder's view itself. The parent
        // is still passed so the layout's params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_channel_chip, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…nnel_chip, parent, false)");
        return new ChipHolder(view);
    }

    public ChannelChipAdapter(List<String> listOfChannels) {
        super();
        Intrinsics.checkParameterIsNotNull(listOfChannels, "listOfChannels");
        this.tags = listOfChannels;
    }

    @Override
    public int getItemCount() {
        return this.tags.size();
    }
}
