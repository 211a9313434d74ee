// Stand-in for tcking.github.com.giraffeplayer2.GiraffePlayer of the GiraffePlayer2 library, not
// the real library: play() hands the uri to the system's video player (ACTION_VIEW, "video/*").
// When no app can play it, startActivity throws ActivityNotFoundException to the caller.
package tcking.github.com.giraffeplayer2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class GiraffePlayer {
    private GiraffePlayer() {
    }

    public static void play(Context context, VideoInfo videoInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(videoInfo.getUri(), "video/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
