package app.video.maker.theme.ui.model;

/**
 * A theme video or thumbnail: an asset path when bundled, a link when remote (downloaded true).
 */
public class ThemeItem {
    public String path;
    public boolean downloaded;

    public ThemeItem(String path, boolean downloaded) {
        this.path = path;
        this.downloaded = downloaded;
    }
}
