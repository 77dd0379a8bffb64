/* Stand-in for the Bigo ads SDK: the banner sizes, in dp. */
package sg.bigo.ads.api;

public final class AdSize {

    public static final AdSize BANNER = new AdSize("BANNER", 320, 50);
    public static final AdSize LARGE_BANNER = new AdSize("LARGE_BANNER", 320, 100);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize("MEDIUM_RECTANGLE", 300, 250);
    public static final AdSize MOBILE_LARGE_LEADERBOARD =
            new AdSize("MOBILE_LARGE_LEADERBOARD", 728, 90);

    private final String name;
    private final int width;
    private final int height;

    private AdSize(String name, int width, int height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return name + "(" + width + "x" + height + ")";
    }
}
