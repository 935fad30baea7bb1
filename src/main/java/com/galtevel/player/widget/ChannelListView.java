package com.galtevel.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtevel.player.model.Channel;

import java.util.List;

/**
 * A package's channels, numbered from 1; Enter or a tap reports onSelect.
 */
public class ChannelListView extends ListRowView {
    private List<Channel> channels;

    public ChannelListView(Context context) {
        super(context, false);
    }

    public void setChannel(List<Channel> channels) {
        this.channels = channels;
        setCount(channels.size());
    }

    public void setOnAction(ChannelListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(View item, int index) {
        Channel channel = channels.get(index);
        ((TextView) item).setText((index + 1) + "  " + (channel.isFavorite ? "\u2605 " : "") + channel.name
                + (channel.isLock ? " \uD83D\uDD12" : ""));
        style((TextView) item, index);
    }

    public interface ChannelListener extends ItemListener {
    }
}
