package app.channels2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.activesystems.R;

import java.util.List;

import app.res.ViewIds;

import p.z.c.i;

/**
 * Adapter that shows one chip per string in the list it is given; the list is held, not copied.
 */
public final class ChannelChipAdapter extends RecyclerView.Adapter {
    public List<String> tags;

    public static final class ChipHolder extends RecyclerView.ViewHolder {
        public ChipHolder(View itemView) {
            super(itemView);
            i.e(itemView, "itemView");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every holder came from onCreateViewHolder; any other holder type throws
        // ClassCastException.
        ChipHolder chipHolder = (ChipHolder) holder;
        i.e(chipHolder, "holder");
        // A null entry in the list fails the check on the following line.
        String tag = this.tags.get(position);
        i.e(tag, "tag");
        View itemView = chipHolder.itemView;
        i.d(itemView, "itemView");
        TextView textViewTag = (TextView) itemView.findViewById(ViewIds.textViewTag);
        i.d(textViewTag, "itemView.textViewTag");
        textViewTag.setText(tag);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        i.e(parent, "parent");
        // Passing false keeps the inflated view out of the parent; RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recyclerview_channel_chip, parent, false);
        i.d(view, "LayoutInflater.from(pare…nnel_chip, parent, false)");
        return new ChipHolder(view);
    }

    public ChannelChipAdapter(List<String> listOfChannels) {
        super();
        i.e(listOfChannels, "listOfChannels");
        this.tags = listOfChannels;
    }

    @Override
    public int getItemCount() {
        // Later changes to the list show up here, but the adapter is not notified of them.
        return this.tags.size();
    }
}
