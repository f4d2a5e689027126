/*
 * Posted by the row listeners after a lock or favorite toggle, to move focus back to the row root
 * on a later main-thread pass.
 */
package app.sidepanel;

public final class RootFocusRunnable implements Runnable {
    public final int branch;
    public final ChannelViewHolder holder;

    public RootFocusRunnable(ChannelViewHolder holder, int branch) {
        this.branch = branch;
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Every branch value does the same thing and requests focus on the row root. The value
        // only records which toggle posted it: 0 lock click, 1 lock key, 2 favorite click, 3
        // favorite key.
        switch (this.branch) {
            case 0: {
                ChannelViewHolder holder = this.holder;
                holder.binding.root.requestFocus();
                break;
            }
            case 1: {
                ChannelViewHolder holder = this.holder;
                holder.binding.root.requestFocus();
                break;
            }
            case 2: {
                ChannelViewHolder holder = this.holder;
                holder.binding.root.requestFocus();
                break;
            }
            default: {
                ChannelViewHolder holder = this.holder;
                holder.binding.root.requestFocus();
                break;
            }
        }
    }
}
