/*
 * The result meaning nothing blocks the app; EMPTY is the shared instance.
 */
package app.update;

import support.PanelConfigResult;

public final class NoUpdate extends PanelConfigResult {
    public static final NoUpdate EMPTY = new NoUpdate();
}
