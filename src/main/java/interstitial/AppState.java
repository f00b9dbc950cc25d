/*
 * The constant names end up stored as text under last_app_state, so renaming or reordering the
 * constants changes the stored names and the reported codes.
 */
package interstitial;

/**
 * 应用前后台状态（上报码 = 序号 + 1：1 前台，2 后台）
 */
public enum AppState {
    FOREGROUND, BACKGROUND
}
