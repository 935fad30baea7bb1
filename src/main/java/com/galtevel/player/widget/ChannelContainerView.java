package com.galtevel.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtevel.player.model.Channel;
import com.galtevel.player.model.ChannelContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of channels, films or series; Enter or a tap reports onSelect.
 */
public class ChannelContainerView extends ListRowView {
    private List<ChannelContainer> containers;

    public ChannelContainerView(Context context) {
        super(context, false);
    }

    public void setData(List<ChannelContainer> containers) {
        this.containers = containers;
        setCount(containers.size());
    }

    public void setChannels(List<Channel> channels) {
        List<ChannelContainer> containers = new ArrayList<>();
        for (Channel channel : channels) {
            containers.add(new ChannelContainer(channel));
        }
        setData(containers);
    }

    public void setOnAction(ContainerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindItem(View item, int index) {
        ChannelContainer container = containers.get(index);
        ((TextView) item).setText((container.isFavorite() ? "\u2605 " : "") + container.getName()
                + (container.isLock() ? " \uD83D\uDD12" : ""));
        style((TextView) item, index);
    }

    public interface ContainerListener extends ItemListener {
    }
}
