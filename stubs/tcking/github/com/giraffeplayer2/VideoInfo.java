// Stand-in for tcking.github.com.giraffeplayer2.VideoInfo of the GiraffePlayer2 library, not the
// real library: holds the uri to play; the background colour is not used.
package tcking.github.com.giraffeplayer2;

import android.net.Uri;

public class VideoInfo {
    private final Uri uri;

    public VideoInfo(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public VideoInfo setBgColor(int bgColor) {
        return this;
    }
}
