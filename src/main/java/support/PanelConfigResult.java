package support;

/**
 * Result of an app update check: app.update.NoUpdate when the installed version may keep running,
 * app.update.BlockedUpdate when the user must update first.
 */
public abstract class PanelConfigResult {
}
