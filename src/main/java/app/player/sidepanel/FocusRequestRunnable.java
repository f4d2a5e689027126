/*
 * Requests focus on the root view of the held ChannelViewHolder's row when run. All four mode
 * branches do the same thing, so the mode does not change the outcome.
 */
package app.player.sidepanel;

public final class FocusRequestRunnable implements Runnable {
    public final int mode;
    public final ChannelViewHolder holder;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ChannelViewHolder channelViewHolder = this.holder;
                channelViewHolder.binding.root.requestFocus();
                return;
            }
            case 1: {
                ChannelViewHolder channelViewHolder = this.holder;
                channelViewHolder.binding.root.requestFocus();
                return;
            }
            case 2: {
                ChannelViewHolder channelViewHolder = this.holder;
                channelViewHolder.binding.root.requestFocus();
                return;
            }
            default: {
                ChannelViewHolder channelViewHolder = this.holder;
                channelViewHolder.binding.root.requestFocus();
                return;
            }
        }
    }

    /**
     * The mode is stored but does not change what run does.
     */
    public FocusRequestRunnable(ChannelViewHolder channelViewHolder, int i) {
        this.mode = i;
        this.holder = channelViewHolder;
    }
}
