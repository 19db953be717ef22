package theme;

/**
 * The theme GameCoreActivity sets before it creates its views: full screen, without a title bar.
 */
public final class AppTheme {
    public static final int THEME = android.R.style.Theme_NoTitleBar_Fullscreen;

    private AppTheme() {
    }
}
