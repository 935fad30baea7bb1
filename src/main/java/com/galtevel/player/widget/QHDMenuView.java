/*
 * Builds a TV-style menu as a horizontal LinearLayout whose children form a chain of columns
 * (MenuRow views). The main menu comes first, and package lists, channel lists, VOD lists or
 * settings panels are appended as the user drills in. Each selection trims the columns to the
 * right of the chosen one, then starts an ApiClient request whose subscriber appends the next
 * column; the latest request is kept in the shared disposable field so trimming or detaching
 * disposes it. Playing a channel passes a lock-password check, records the choice in Prefs and
 * ApiRequests, hides the menu and calls the ChannelAction listener, while currentChannel and
 * currentChannels let playNext, playPrevious and playChannelAt step through the list it came from.
 */
package com.galtevel.player.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quadalor.player.R;
import com.galtevel.player.LoginActivity;
import com.galtevel.player.api.ApiClient;
import com.galtevel.player.util.ApiRequests;
import com.galtevel.player.util.AppLog;
import com.galtevel.player.util.DelayedHandler;
import com.galtevel.player.util.Prefs;
import com.galtevel.player.util.ScreenUtil;
import com.galtevel.player.model.Authentification;
import com.galtevel.player.model.Channel;
import com.galtevel.player.model.ChannelContainer;
import com.galtevel.player.model.Channels;
import com.galtevel.player.model.Menu;
import com.galtevel.player.model.Package;
import com.galtevel.player.model.PackageList;
import com.galtevel.player.model.UserInfo;
import com.galtevel.player.model.VersionInfo;
import com.galtevel.player.model.VodChannel;
import com.galtevel.player.model.VodChannels;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class QHDMenuView extends LinearLayout {

    /**
     * Receiver of play requests; while it is null, playChannel and playVodChannel do nothing at
     * all, not even hide the menu or save the channel.
     */
    private ChannelAction listener;
    /**
     * Read once in the constructor (null in the layout editor) and passed to every package and
     * channel request; showDaysRemaining fetches its own copy instead.
     */
    private UserInfo userInfo;
    /**
     * Columns in the same order as this layout's child views, with the main menu at index 0;
     * trimMenuRows relies on column i being child i. Panels added with addView alone sit after the
     * last column and are removed by the next trim.
     */
    private List<MenuRow> menuRows = new ArrayList<>();
    /**
     * Holds only the most recent stored subscription; each load overwrites it, so trimMenuRows and
     * onDetachedFromWindow can dispose only the latest one.
     */
    private Disposable disposable;
    /**
     * Timer behind scheduleHide; hide cancels it so a hidden menu is not hidden again later.
     */
    private DelayedHandler delayedHandler = new DelayedHandler();
    /**
     * Shared error consumer for the subscriptions here; a failed request is only logged, no column
     * is added and the menu stays as it was.
     */
    private Consumer<Throwable> errorHandler = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            AppLog.error(throwable, "");
        }
    };
    /**
     * Live channel last played; set together with currentChannels by playChannelWithLock and
     * setChannelList, and cleared by playVodChannel.
     */
    private Channel currentChannel;
    /**
     * List the current channel was picked from; it is null when the channel came from favorites,
     * which passes null, and then playNext, playPrevious and playChannelAt do nothing.
     */
    private List<Channel> currentChannels;

    public QHDMenuView(Context context) {
        this(context, null);
    }

    public QHDMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In the layout editor the user info lookup is skipped; initView then adds the main menu as
     * column 0.
     */
    public QHDMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        userInfo = isInEditMode() ? null : ApiRequests.getUserInfo();
        initView();
    }

    /**
     * Linear search by name, skipping packages whose name is null; returns the first match or -1.
     * For names ["News", "Sport"] and "Sport" it returns 1.
     */
    private int indexOfPackage(List<Package> packages, String packageName) {
        for (int i = 0; i < packages.size(); i++) {
            String name = packages.get(i).getName();
            if (name != null) {
                if (name.equals(packageName)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * An id of -1 is sent as null to request the top-level list, but the original -1 is passed on
     * so showPackages knows it is at the top and may restore the saved parent.
     */
    private void loadPackages(final long id) {
        disposable = ApiClient.getPackages(id == -1 ? null : id, userInfo).subscribe(new Consumer<PackageList>() {
            @Override
            public void accept(PackageList list) {
                showPackages(list.bouquets, id);
            }
        }, errorHandler);
    }

    /**
     * isSeries is carried into showPackagesFiltered and every nested load, so one choice from the
     * main menu fixes how leaf packages behave for the whole branch.
     */
    private void loadPackagesFiltered(final long id, final boolean isSeries) {
        disposable = ApiClient.getCategoryPackages(id, userInfo).subscribe(new Consumer<PackageList>() {
            @Override
            public void accept(PackageList list) {
                showPackagesFiltered(list.bouquets, isSeries);
            }
        }, errorHandler);
    }

    /**
     * Only back and the five D-pad keys restart the auto-hide timer; other keys, such as digits,
     * leave it running.
     */
    private void handleKey(KeyEvent keyEvent) {
        if (isNavigationKey(keyEvent.getKeyCode())) {
            scheduleHide();
        }
    }

    /**
     * Bumps the open count and last time and saves the channel before writing Prefs. packageName
     * and parentName store names, which showPackages and show() later match against list entries
     * to reopen the menu at this spot.
     */
    private void playChannel(Channel channel) {
        if (listener != null) {
            channel.openTimes++;
            channel.lastTime = System.currentTimeMillis();
            ApiRequests.saveChannel(channel);
            Prefs.put("last_channel", channel.name);
            Prefs.put("channelName", channel.getName());
            Package p = ApiRequests.getPackage(channel.getPackId());
            Prefs.put("packageName", p.getName());
            int parentId = p.getParentId();
            // A parent id of -1 marks a top-level package, stored as the string "-1" that the
            // restore code treats as "no parent".
            if (parentId == -1) {
                Prefs.put("parentName", "-1");
            } else {
                Prefs.put("parentName", ApiRequests.getPackage(parentId).getName());
            }
            // The menu is hidden before the listener runs, so the player gets the screen.
            setVisibility(GONE);
            listener.onChannelSelected(channel);
        }
    }

    /**
     * Setting favorite or locking is applied at once, but unlocking first asks for the lock
     * password and applies only on onEnter. The given row is refreshed to redraw the change; this
     * path calls no ApiRequests.saveChannel, unlike the long press in showChannelList.
     */
    private void showFavoriteDialog(final ChannelContainer channel, final MenuRow channelList) {

        final FavoriteLockDialog favoriteLockDialog = new FavoriteLockDialog(getContext(),
                channel.isFavorite(), channel.isLock());
        favoriteLockDialog.show();
        favoriteLockDialog.setListener(new FavoriteLockDialog.ChangeListener() {
            @Override
            public void onFavoriteChanged(boolean isFavorite) {
                channel.setIsFavorite(isFavorite);
                channelList.refresh();
            }

            @Override
            public void onLockChanged(boolean isLock) {
                if (isLock) {
                    channel.setIsLock(true);
                    channelList.refresh();
                } else {

                    // If this password dialog closes without onEnter, the item stays locked.
                    final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
                    LockPasswordView lockView = new LockPasswordView(getContext());
                    dialog.setContentView(lockView);
                    dialog.show();
                    lockView.setAction(new LockPasswordView.ActionListener() {
                        @Override
                        public void onEnter() {
                            AppLog.info("on enter");
                            dialog.dismiss();
                            channel.setIsLock(false);
                            channelList.refresh();
                        }
                    });
                }
            }
        });

    }

    /**
     * Loads the episodes of a series package, hides the menu and opens the season picker with
     * them.
     */
    private void loadVodChannels(final Package pack) {
        disposable = ApiClient.getVodChannels(pack.id, userInfo)
                .subscribe(new Consumer<VodChannels>() {
                    @Override
                    public void accept(VodChannels channels) {
                        hide();
                        showVodSeries(pack.name, channels.channels);
                    }
                }, errorHandler);
    }

    /**
     * Hides the menu and opens a details dialog sized from the screen: on 1920×1080, w = (int)
     * 1305.6 = 1305 and h = (int) 683.64 = 683. Both Enter or centre and the view's play action go
     * through the lock check and then dismiss the dialog.
     */
    private void showVodInfo(final VodChannel vodChannel) {
        hide();
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);

        VodInfoView vodInformationView = new VodInfoView(getContext());
        vodInformationView.setData(vodChannel);
        dialog.setContentView(vodInformationView);
        if (dialog.getWindow() != null) {
            int w = (int) (ScreenUtil.getScreenWidth() * 0.68);
            int h = (int) (ScreenUtil.getScreenHeight() * 0.633);
            dialog.getWindow().setLayout(w, h);
        }
        // Any key other than Enter or centre returns false, so the dialog's own handling, such as
        // back closing it, still runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        playVodChannelWithLock(vodChannel);
                        dialog.dismiss();
                        return true;
                }
                return false;
            }
        });
        vodInformationView.setAction(new VodInfoView.ActionListener() {
            @Override
            public void onPlay() {
                playVodChannelWithLock(vodChannel);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Adds the column both as a child view and to menuRows, keeping the two in step for
     * trimMenuRows; each MenuRow passed here must also be a View for the cast.
     */
    private void addMenuRow(MenuRow v) {
        addView((View) v);
        menuRows.add(v);
    }

    /**
     * Season picker for a series; the chosen entry is played through playVodChannelWithLock, which
     * asks for a password only when that episode is locked.
     */
    private void showVodSeries(final String name, final List<VodChannel> channels) {

        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);

        VodSeriesView vodSeriesView = new VodSeriesView(getContext());
        vodSeriesView.setSeries(name, channels.size());
        dialog.setContentView(vodSeriesView);

        vodSeriesView.setAction(new VodSeriesView.SeriesListener() {

            @Override
            public void onSelect(int season) {
                // With five episodes, season 0 plays index 4 and season 4 plays index 0.
                dialog.dismiss();
                // The series view counts from the end of the channel list.
                playVodChannelWithLock(channels.get(channels.size() - season - 1));
            }
        });
        dialog.show();
    }

    /**
     * Favorites column; each container is tried as a live channel, then a VOD channel, then a
     * package. Live channels are played with a null list, so next and previous do not work after a
     * favorite is started.
     */
    private void showContainers(final List<ChannelContainer> containers) {

        final ChannelContainerView containerView = new ChannelContainerView(getContext());
        containerView.setData(containers);
        addMenuRow(containerView);
        containerView.setOnAction(new ChannelContainerView.ContainerListener() {
            @Override
            public void onSelect(int index) {
                final Channel c = containers.get(index).getChannel();
                final VodChannel vodChannel = containers.get(index).getVodChannel();
                final Package pack = containers.get(index).getPack();
                if (c != null) {
                    playChannelWithLock(c, null);
                } else if (vodChannel != null) {
                    playVodChannelWithLock(vodChannel);
                } else {
                    // Reaching here means the container holds neither channel kind, so it is
                    // treated as a series package whose lock is checked before its episodes load.
                    if (pack.isLock) {
                        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
                        LockPasswordView lockView = new LockPasswordView(getContext());
                        dialog.setContentView(lockView);
                        dialog.show();
                        lockView.setAction(new LockPasswordView.ActionListener() {
                            @Override
                            public void onEnter() {
                                AppLog.info("on enter");
                                dialog.dismiss();
                                loadVodChannels(pack);
                            }
                        });
                    } else {
                        loadVodChannels(pack);
                    }
                }
            }

            @Override
            public void onLongPress(int index) {
                // The menu is hidden first; the favorite dialog code here never shows it again.
                setVisibility(GONE);
                showFavoriteDialog(containers.get(index), containerView);
            }
        });
    }

    /**
     * Adds a package column and may restore the last-played path. At the top level with a saved
     * parentName, it selects that parent and loads its children; otherwise a saved packageName
     * selects that package and loads its channels. Example: parentName "Sports", packageName
     * "Football": the top list selects Sports, the nested call selects Football and loads its
     * channels, and showChannelList then selects the saved channel.
     */
    private void showPackages(final List<Package> packages, final Long id) {
        final PackageListView packageList = new PackageListView(getContext());
        packageList.setPackage(packages);
        String parentKey = Prefs.getOrDefault("parentName", "-1");
        String branchKey = Prefs.getOrDefault("packageName", "-1");
        // If the saved parent is missing from the top list, nothing is selected and the
        // packageName branch is not tried.
        if (!parentKey.equals("-1") && id == -1) {
            int actualPackage = indexOfPackage(packages, parentKey);
            AppLog.debug("parentName: " + branchKey + "position : " + actualPackage);
            if (actualPackage != -1) {
                packageList.setPosition(actualPackage);
                packageList.getFocus();
                Long packId = packages.get(actualPackage).getId();
                loadPackages(packId);
            }
        } else if (!branchKey.equals("-1")) {
            int actualPackage = indexOfPackage(packages, branchKey);
            if (actualPackage != -1) {
                packageList.setPosition(actualPackage);
                packageList.getFocus();
                Long packId = packages.get(actualPackage).getId();
                loadChannels(packId);
            }

        }

        // The restore request above is already started; its result appends the next column.
        addMenuRow(packageList);

        // onSelect and onOpen act the same: trim columns right of this list, then type "2" loads
        // nested packages and type "1" loads channels; any other type only trims.
        packageList.setOnAction(new PackageListView.PackageListener() {
            @Override
            public void onSelect(int index) {
                // Trimming first drops deeper columns and disposes the pending request, so an
                // older response cannot append a column after a newer choice.
                trimMenuRows(menuRows.indexOf(packageList));
                Package pack = packages.get(index);
                if ("2".equals(pack.type)) {
                    loadPackages(pack.id);
                } else if ("1".equals(pack.type)) {
                    loadChannels(pack.id);
                }
            }

            @Override
            public void onLongPress(int index) {
            }

            @Override
            public void onOpen(int index) {
                trimMenuRows(menuRows.indexOf(packageList));
                Package pack = packages.get(index);
                if ("2".equals(pack.type)) {
                    loadPackages(pack.id);
                } else if ("1".equals(pack.type)) {
                    loadChannels(pack.id);
                }
            }
        });
    }

    /**
     * Column for VOD categories. With isSeries false, selecting or opening a type "1" package
     * loads its VOD list as a new column; with isSeries true, selecting it only trims, opening it
     * loads episodes into the season dialog, and a long press offers favorite and lock.
     */
    private void showPackagesFiltered(final List<Package> packages, final boolean isSeries) {
        final PackageListView packageList = new PackageListView(getContext());
        packageList.setPackage(packages);

        addMenuRow(packageList);

        packageList.setOnAction(new PackageListView.PackageListener() {
            @Override
            public void onSelect(int index) {
                trimMenuRows(menuRows.indexOf(packageList));
                Package pack = packages.get(index);
                if ("2".equals(pack.type)) {
                    loadPackagesFiltered(pack.id, isSeries);
                } else if ("1".equals(pack.type) && !isSeries) {
                    loadVodChannelsById(pack.id);
                }
            }

            @Override
            public void onLongPress(int index) {
                if (isSeries && packages.get(index).type.equals("1")) {
                    setVisibility(GONE);
                    // Wraps the package in a ChannelContainer so the shared favorite dialog can
                    // change it and refresh this list.
                    showFavoriteDialog(new ChannelContainer(packages.get(index)), packageList);
                }
            }

            @Override
            public void onOpen(int index) {
                trimMenuRows(menuRows.indexOf(packageList));
                final Package pack = packages.get(index);
                if ("2".equals(pack.type)) {
                    loadPackagesFiltered(pack.id, isSeries);
                } else if ("1".equals(pack.type)) {
                    if (!isSeries) {
                        loadVodChannelsById(pack.id);
                    } else {
                        // A locked series package needs the password before its episodes load;
                        // closing the password dialog loads nothing.
                        if (pack.isLock) {
                            final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
                            LockPasswordView lockView = new LockPasswordView(getContext());
                            dialog.setContentView(lockView);
                            dialog.show();
                            lockView.setAction(new LockPasswordView.ActionListener() {
                                @Override
                                public void onEnter() {
                                    AppLog.info("on enter");
                                    dialog.dismiss();
                                    loadVodChannels(pack);
                                }
                            });
                        } else {
                            loadVodChannels(pack);
                        }
                    }
                }
            }
        });


    }

    /**
     * Returns the index of the first channel whose name equals channelName, or -1 when none does.
     */
    private int indexOfChannel(List<Channel> channels, String channelName) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getName().equals(channelName)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Keeps columns 0 to positionInMenu, removes every later child view and disposes the latest
     * request. Example: four children and position 1 give removeViews(2, 2), dropping children 2
     * and 3, and menuRows keeps its first two entries.
     */
    private void trimMenuRows(int positionInMenu) {
        removeViews(positionInMenu + 1, getChildCount() - positionInMenu - 1);
        menuRows = menuRows.subList(0, positionInMenu + 1);
        if (disposable != null) disposable.dispose();
    }

    /**
     * Channels of a package are appended as a channel-list column, where the saved channel name is
     * preselected.
     */
    private void loadChannels(long packId) {

        disposable = ApiClient.getChannels(packId, userInfo)
                .subscribe(new Consumer<Channels>() {
                    @Override
                    public void accept(Channels channels) {
                        showChannelList(channels.channels);
                    }
                }, errorHandler);
    }

    /**
     * A locked channel hides the menu and asks for the password. currentChannel and
     * currentChannels change only when the channel actually plays, so a closed password dialog
     * leaves next and previous on the channel before.
     */
    private void playChannelWithLock(final Channel channel, final List<Channel> channels) {
        if (channel.isLock) {
            setVisibility(View.GONE);
            final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
            LockPasswordView lockView = new LockPasswordView(getContext());
            dialog.setContentView(lockView);
            dialog.show();
            lockView.setAction(new LockPasswordView.ActionListener() {
                @Override
                public void onEnter() {
                    AppLog.info("on enter");
                    dialog.dismiss();
                    currentChannels = channels;
                    currentChannel = channel;
                    playChannel(channel);
                }
            });
        } else {
            currentChannels = channels;
            currentChannel = channel;
            playChannel(channel);
        }
    }

    /**
     * Same lock gate as for live channels; VOD playback never touches the current live list except
     * to clear it in playVodChannel.
     */
    private void playVodChannelWithLock(final VodChannel channel) {
        if (channel.isLock) {
            setVisibility(View.GONE);
            final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
            LockPasswordView lockView = new LockPasswordView(getContext());
            dialog.setContentView(lockView);
            dialog.show();
            lockView.setAction(new LockPasswordView.ActionListener() {
                @Override
                public void onEnter() {
                    AppLog.info("on enter");
                    dialog.dismiss();
                    playVodChannel(channel);
                }
            });
        } else {
            playVodChannel(channel);
        }
    }

    /**
     * Regular channels column; passing the list lets next and previous step through it. Long press
     * does nothing here, unlike showChannelList.
     */
    private void showChannels(final List<Channel> channels) {
        final ChannelContainerView channelListing = new ChannelContainerView(getContext());
        channelListing.setChannels(channels);
        addMenuRow(channelListing);
        channelListing.setOnAction(new ChannelContainerView.ContainerListener() {
            @Override
            public void onSelect(int index) {
                final Channel channel = channels.get(index);
                playChannelWithLock(channel, channels);
            }

            @Override
            public void onLongPress(int index) {

            }
        });
    }

    /**
     * Film packages load their VOD list as a new column rather than a dialog.
     */
    private void loadVodChannelsById(final long packageId) {
        disposable = ApiClient.getVodChannels(packageId, userInfo)
                .subscribe(new Consumer<VodChannels>() {
                    @Override
                    public void accept(VodChannels vodChannel) {
                        showVodChannels(vodChannel.channels);
                    }
                }, errorHandler);
    }

    /**
     * Only last_channel is saved for VOD; clearing the live list makes playNext, playPrevious and
     * playChannelAt do nothing until a live channel plays again.
     */
    private void playVodChannel(VodChannel channel) {
        if (listener != null) {
            Prefs.put("last_channel", channel.name);
            currentChannel = null;
            currentChannels = null;
            listener.onVodChannelSelected(channel);
        }
    }

    /**
     * Preselects the channel saved as channelName by playChannel. A long press changes favorite
     * and lock on the channel and saves each change at once with ApiRequests.saveChannel;
     * unlocking needs the password first.
     */
    private void showChannelList(final List<Channel> channels) {
        final ChannelListView channelListing = new ChannelListView(getContext());
        channelListing.setChannel(channels);
        String channelKey = Prefs.getOrDefault("channelName", "-1");
        AppLog.debug("channelName : " + channelKey);
        if (!channelKey.equals("-1")) {
            int position = indexOfChannel(channels, channelKey);
            AppLog.debug("channelName position: " + position);
            if (position != -1) {
                channelListing.setPosition(position);
                channelListing.getFocus();
            }
        }
        addMenuRow(channelListing);
        channelListing.setOnAction(new ChannelListView.ChannelListener() {
            @Override
            public void onSelect(int index) {
                final Channel channel = channels.get(index);
                playChannelWithLock(channel, channels);
            }

            @Override
            public void onLongPress(final int index) {
                // The menu is hidden while the favorite dialog is up.
                setVisibility(GONE);
                final Channel channel = channels.get(index);
                final FavoriteLockDialog favoriteLockDialog = new FavoriteLockDialog(getContext(),
                        channel.isFavorite, channel.isLock);
                favoriteLockDialog.show();
                favoriteLockDialog.setListener(new FavoriteLockDialog.ChangeListener() {
                    @Override
                    public void onFavoriteChanged(boolean isFavorite) {
                        channel.isFavorite = isFavorite;
                        ApiRequests.saveChannel(channel);
                        channelListing.refresh();
                    }

                    @Override
                    public void onLockChanged(boolean isLock) {
                        if (isLock) {
                            channel.isLock = true;
                            ApiRequests.saveChannel(channel);
                            channelListing.refresh();
                        } else {
                            // Without onEnter this dialog leaves the channel locked and unsaved.
                            final Dialog dialog =
                                    new Dialog(getContext(), R.style.DialogTheme);
                            LockPasswordView lockView = new LockPasswordView(getContext());
                            dialog.setContentView(lockView);
                            dialog.show();
                            lockView.setAction(new LockPasswordView.ActionListener() {
                                @Override
                                public void onEnter() {
                                    AppLog.info("on enter");
                                    dialog.dismiss();
                                    channel.isLock = false;
                                    ApiRequests.saveChannel(channel);
                                    channelListing.refresh();
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * The keys that count as menu activity for the auto-hide timer.
     */
    private boolean isNavigationKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                return true;
        }
        return false;
    }

    /**
     * Films column. Selecting indexes the original channels list to open the info dialog, while a
     * long press indexes the converted containers for the favorite dialog.
     */
    private void showVodChannels(final List<VodChannel> channels) {

        final ChannelContainerView containerListView = new ChannelContainerView(getContext());
        final List<ChannelContainer> containers = ChannelContainer.convertVodChannel(channels);
        containerListView.setData(containers);
        addMenuRow(containerListView);
        containerListView.setOnAction(new ChannelContainerView.ContainerListener() {
            @Override
            public void onSelect(int index) {
                showVodInfo(channels.get(index));
            }

            @Override
            public void onLongPress(int index) {
                setVisibility(GONE);
                final ChannelContainer channel = containers.get(index);
                showFavoriteDialog(channel, containerListView);
            }
        });
    }

    /**
     * Columns are laid out left to right; the main menu is built before any other column.
     */
    private void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
        buildMainMenu();
    }

    /**
     * Builds the six main entries and adds the list as column 0, the only column trimMenuRows(0)
     * keeps; it uses menuRows.add and addView directly after setting a fixed width.
     */
    private void buildMainMenu() {
        List<Menu> items = new ArrayList<>();
        items.add(buildMenu(R.string.live_channels, R.drawable.ic_all_channels_n, R.drawable.ic_all_channels_s, R.drawable.ic_all_channels_f));
        items.add(buildMenu(R.string.vod_series, R.drawable.ic_series_n, R.drawable.ic_series_s, R.drawable.ic_series_f));
        items.add(buildMenu(R.string.vod_films, R.drawable.ic_film_n, R.drawable.ic_film_s, R.drawable.ic_film_f));
        items.add(buildMenu(R.string.regular_channels, R.drawable.ic_regular_channels_n, R.drawable.ic_regular_channels_s, R.drawable.ic_regular_channels_f));
        items.add(buildMenu(R.string.favorite, R.drawable.ic_favorite_n, R.drawable.ic_favorite_s, R.drawable.ic_favorite_f));
        items.add(buildMenu(R.string.menu_settings, R.drawable.ic_settings_n, R.drawable.ic_settings_s, R.drawable.ic_settings_f));
        final MenuListView menuListView = new MenuListView(getContext());
        menuListView.setMenus(items, false);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.menu_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuListView.setLayoutParams(lp);
        menuRows.add(menuListView);
        addView(menuListView);

        menuListView.setMenuListener(new MenuListView.MenuListener() {
            @Override
            public void onSelect(int id) {
                // Every main-menu choice first removes all columns after the menu and disposes the
                // pending request.
                trimMenuRows(0);
                // The switch handles ids 0 to 5 in the same order as the items added above; 101
                // and 102 are passed as category ids as they stand.
                switch (id) {
                    case 0:
                        loadPackages(-1);
                        break;
                    case 1:
                        loadPackagesFiltered(101, true);
                        break;
                    case 2:
                        loadPackagesFiltered(102, false);
                        break;
                    case 3:
                        showLiveChannels();
                        break;
                    case 4:
                        showFavorites();
                        break;
                    case 5:
                        showSettings();
                        break;
                }
            }

            @Override
            public void onLongPress(int menuItemIndex) {

            }
        });
    }

    /**
     * Regular channels come from ApiRequests with no request, so the column appears at once.
     */
    private void showLiveChannels() {
        showChannels(ApiRequests.getRegularChannels());
    }

    private void showFavorites() {
        showContainers(ApiRequests.getFavorites());
    }

    /**
     * Settings column with five entries; the panels it opens use addView only, so the settings
     * list stays the last column and their key listeners focus back to it.
     */
    private void showSettings() {
        final MenuListView menuViewSettings = new MenuListView(getContext());


        List<Menu> items = new ArrayList<>();
        items.add(buildMenu(R.string.software_update,
                R.drawable.ic_update_n,
                R.drawable.ic_update_s,
                R.drawable.ic_update_f));
        items.add(buildMenu(R.string.days_remaining,
                R.drawable.ic_days_remaining_n,
                R.drawable.ic_days_remaining_s,
                R.drawable.ic_days_remaining_f));
        items.add(buildMenu(R.string.use_tutorial,
                R.drawable.ic_use_tutorial_n,
                R.drawable.ic_use_tutorial_s,
                R.drawable.ic_use_tutorial_f));
        items.add(buildMenu(R.string.factory_reset,
                R.drawable.ic_factory_reset_n,
                R.drawable.ic_factory_reset_n,
                R.drawable.ic_factory_reset_s));
        items.add(buildMenu(R.string.auto_start,
                R.drawable.ic_auto_start_n,
                R.drawable.ic_auto_start_n,
                R.drawable.ic_auto_start_f));
        menuViewSettings.setMenus(items, true);


        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.menu_width),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        menuViewSettings.setLayoutParams(lp);

        addMenuRow(menuViewSettings);

        menuViewSettings.setMenuListener(new MenuListView.MenuListener() {
            @Override
            public void onSelect(int id) {
                // Removes any panel opened before; id 3 has no case, so a plain select of it only
                // trims.
                trimMenuRows(menuRows.indexOf(menuViewSettings));
                switch (id) {
                    case 0:
                        showSoftwareUpdate();
                        break;
                    case 1:
                        showDaysRemaining();
                        break;
                    case 2:
                        showDetails();
                        break;
                    case 4:
                        showAutoStart();
                        break;
                }
            }

            @Override
            public void onLongPress(int id) {
                // Factory reset reacts only to a long press on entry 3.
                if (id == 3) {
                    setVisibility(GONE);
                    showResetDialog();
                }
            }

        });
    }

    /**
     * After Yes the reset runs, the result panel is shown, and the dialog closes 2000 ms later.
     * The dismiss listener opens login while the result panel is visible, so closing the dialog
     * early leaves the user at login too, and login opens once.
     */
    private void showResetDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_reset);
        final View currentView = dialog.findViewById(R.id.btn_yes);
        View noView = dialog.findViewById(R.id.btn_no);

        final View contentView = dialog.findViewById(R.id.fl_content);
        final View reseted = dialog.findViewById(R.id.fl_result);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // No closes the dialog while the result panel is still hidden, so the dismiss
                    // listener does not open login.
                    case R.id.btn_no:
                        dialog.dismiss();
                        break;
                    case R.id.btn_yes:
                        // The reset runs before the result panel shows; the dismiss listener reads
                        // that panel's visibility to decide on login.
                        ApiRequests.factoryReset();
                        contentView.setVisibility(GONE);
                        reseted.setVisibility(VISIBLE);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                        break;
                }
            }
        };

        noView.setOnClickListener(clickListener);


        currentView.setOnClickListener(clickListener);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (reseted.getVisibility() == VISIBLE) {
                    goToLogin();
                }
            }
        });
        dialog.show();

    }

    /**
     * Starts the login screen, then finishes the hosting activity when the context is one.
     */
    private void goToLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    /**
     * Adds the auto-start panel after the last column. On its checkbox, left returns focus to the
     * last column, the settings list, and down is consumed so focus stays in the panel.
     */
    private void showAutoStart() {

        final AutoStartView autoStart = new AutoStartView(getContext());
        addView(autoStart);
        autoStart.getBox().setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT &&
                            autoStart.hasFocus()) {
                        menuRows.get(menuRows.size() - 1).focusBack();
                        return true;
                    } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * The panel is added at once and filled in when the version request answers. Left or up
     * returns focus to the settings list on key down, and both key down and key up of those keys
     * are consumed.
     */
    private void showSoftwareUpdate() {
        final SoftwareUpdateView softwareUpdateView = new SoftwareUpdateView(getContext());
        disposable = ApiClient.getVersionInfo()
                .subscribe(new Consumer<VersionInfo>() {
                    @Override
                    public void accept(VersionInfo versionInfo) {
                        softwareUpdateView.bindVersion(versionInfo);
                    }
                }, errorHandler);
        softwareUpdateView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        softwareUpdateView.getBtn().setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        menuRows.get(menuRows.size() - 1).focusBack();
                    }
                    return true;
                }
                return false;
            }
        });
        addView(softwareUpdateView);
    }

    /**
     * Shows the cached code and message at once, then refreshes from an authentication request;
     * only status "001" stores and shows the new message. This subscription is not stored in
     * disposable, so trimming does not cancel it.
     */
    private void showDaysRemaining() {
        final DaysRemainingView daysRemaining = new DaysRemainingView(getContext());
        final String code = Prefs.get("active_code");
        final String msg = Prefs.get("active_msg");

        ApiClient.getAuthentification(ApiRequests.getUserInfo())
                .subscribe(new Consumer<Authentification>() {
                    @Override
                    public void accept(Authentification authentification) {
                        if ("001".equals(authentification.authentification.get(0).status)) {
                            Prefs.put("active_msg", authentification.authentification.get(0).msg);
                            daysRemaining.setInfo(code, authentification.authentification.get(0).msg);
                        }
                    }
                }, errorHandler);

        daysRemaining.setInfo(code, msg);
        addView(daysRemaining);
    }

    /**
     * Full-size detail panel added after the last column; it is removed by the next trim.
     */
    private void showDetails() {
        DetailView detailView = new DetailView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        detailView.setLayoutParams(lp);
        addView(detailView);
    }


    // Hides the menu after a delay of 35 seconds.
    private void scheduleHide() {
        // Called from show, from navigation keys and from touch interception, so any of these
        // restarts the countdown.
        delayedHandler.schedule(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 35000);
    }

    /**
     * The icon resources are passed to Menu unchanged; the menus here give three per entry.
     */
    public Menu buildMenu(int name, int... icons) {
        return new Menu(getResources().getString(name), icons);
    }

    /**
     * Steps back with wrap-around: in a list of five, index 0 moves to index 4. Nothing happens
     * when no list is set or the current channel is not in it.
     */
    public void playPrevious() {
        if (currentChannels != null && currentChannel != null) {
            int i = currentChannels.indexOf(currentChannel);
            if (i != -1) {
                if (i > 0) {
                    playChannelWithLock(currentChannels.get(i - 1), currentChannels);
                } else {
                    playChannelWithLock(currentChannels.get(currentChannels.size() - 1),
                            currentChannels);
                }
            }
        }
    }

    /**
     * channelNumber is 1-based: 3 plays index 2, while 0 or any number above the list size is
     * ignored.
     */
    public void playChannelAt(int channelNumber) {
        if (currentChannels != null) {
            if (channelNumber > 0 && channelNumber <= currentChannels.size()) {
                playChannelWithLock(currentChannels.get(channelNumber - 1), currentChannels);
            }
        }
    }

    /**
     * Lets a caller set the current position without playing, so next and previous work from it.
     */
    public void setChannelList(Channel channel, List<Channel> channels) {
        currentChannel = channel;
        currentChannels = channels;
    }

    /**
     * Steps forward with wrap-around: in a list of five, index 4 moves to index 0.
     */
    public void playNext() {
        if (currentChannels != null && currentChannel != null) {
            int i = currentChannels.indexOf(currentChannel);
            if (i != -1) {
                if (i < currentChannels.size() - 1) {
                    playChannelWithLock(currentChannels.get(i + 1), currentChannels);
                } else {
                    playChannelWithLock(currentChannels.get(0), currentChannels);
                }
            }
        }
    }

    /**
     * Shows the menu, restarts the timer and picks a column to focus. When the main menu is on
     * entry 0 and column 1 is a package list, it compares the selections with the saved parentName
     * and packageName and focuses the first column that differs; otherwise the deepest column gets
     * focus.
     */
    public void show() {
        setVisibility(VISIBLE);
        scheduleHide();


        if (menuRows.size() > 1) {
            MenuRow row = menuRows.get(0);
            if (row instanceof MenuListView) {
                if (((MenuListView) row).getSelection() == 0) {
                    if (menuRows.get(1) instanceof PackageListView) {
                        PackageListView packageListView = ((PackageListView) menuRows.get(1));
                        String selectedPackageName = packageListView.getSelectionName();
                        packageListView.getSelectionType();

                        String parentKey = Prefs.get("parentName");

                        // No saved parent: column 1 should show the saved package. Example:
                        // packageName "Movies" while column 1 shows "News" focuses column 1.
                        if (parentKey != null && parentKey.equals("-1")) {
                            String branchKey = Prefs.get("packageName");
                            if (!branchKey.equals(selectedPackageName)) {
                                menuRows.get(1).getFocus();
                                return;
                            }
                        } else {
                            if (!parentKey.equals(selectedPackageName)) {
                                menuRows.get(1).getFocus();
                                return;
                            } else {
                                // The parent matches, so column 2, when it is a package list, is
                                // checked against the saved package name.
                                if (menuRows.size() >= 3) {
                                    if (menuRows.get(2) instanceof PackageListView) {
                                        String childKey = Prefs.get("packageName");
                                        String name = ((PackageListView) menuRows.get(2)).getSelectionName();
                                        if (!name.equals(childKey)) {
                                            menuRows.get(2).getFocus();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Default focus goes to the deepest column.
        menuRows.get(menuRows.size() - 1).getFocus();
    }

    /**
     * Cancels the pending auto-hide before hiding.
     */
    public void hide() {
        delayedHandler.cancel();
        setVisibility(GONE);
    }

    /**
     * Every key first passes handleKey to restart the timer; only key-down events are handled
     * here, and the rest go to normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        handleKey(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                View currentFocusedChild = getFocusedChild();
                if (currentFocusedChild != null && currentFocusedChild instanceof MenuRow) {
                    MenuRow currentMenuRow = (MenuRow) currentFocusedChild;
                    currentMenuRow.onLeave();
                    int positionInMenu = menuRows.indexOf(currentMenuRow);
                    if (positionInMenu > 0) {
                        MenuRow newMenuRow = menuRows.get(positionInMenu - 1);
                        newMenuRow.focusBack();
                        // Focus moves to the previous column and the columns right of the one just
                        // left are removed. Example: columns 0 to 3 with focus on 2 move focus to
                        // 1, drop column 3 and keep 0 to 2.
                        trimMenuRows(positionInMenu);
                    }
                    // Left on a column is consumed even at column 0, so focus never leaves the
                    // menu to the left.
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                View currentFocusedChild = getFocusedChild();
                if (currentFocusedChild != null && currentFocusedChild instanceof MenuRow) {
                    MenuRow currentMenuRow = (MenuRow) currentFocusedChild;
                    int positionInMenu = menuRows.indexOf(currentMenuRow);
                    // Right moves only to an existing next column; from the last column it falls
                    // through to normal dispatch.
                    if (positionInMenu >= 0 && positionInMenu < menuRows.size() - 1) {
                        MenuRow newMenuRow = menuRows.get(positionInMenu + 1);
                        newMenuRow.getFocus();

                        return true;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Back only hides the menu and is consumed; the columns stay for the next show.
                setVisibility(GONE);
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposes the latest request so its subscriber does not add views to a detached menu.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch restarts the auto-hide timer; the touch itself is not intercepted.
        scheduleHide();
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Without this listener, channel choices are ignored.
     */
    public void setOnAction(ChannelAction listener) {
        this.listener = listener;
    }

    /**
     * onChannelSelected receives live channels and onVodChannelSelected receives VOD items, each
     * after any lock check and after the menu is hidden.
     */
    public interface ChannelAction {
        void onChannelSelected(Channel channel);

        void onVodChannelSelected(VodChannel vodChannel);
    }

}
