// Stand-in for tcking.github.com.giraffeplayer2.VideoInfo of the GiraffePlayer2 library, not the
// real library: holds the uri to play and a background colour (kept, not used).
package tcking.github.com.giraffeplayer2;

import android.net.Uri;

public class VideoInfo {
    private final Uri uri;
    private int bgColor;

    public VideoInfo(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public VideoInfo setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public int getBgColor() {
        return bgColor;
    }
}
