package android.app.wallpaper;

/**
 * Stand-in for a class of a newer Android: Robolectric's wallpaper shadow names it and the SDK 35
 * jar lacks it.
 */
public class WallpaperDescription {
}
