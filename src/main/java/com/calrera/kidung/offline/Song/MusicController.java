/*
 * MediaController subclass that adds no behaviour; its constructor only passes the context on.
 */
package com.calrera.kidung.offline.Song;

import android.content.Context;
import android.widget.MediaController;

public class MusicController extends MediaController {

    public MusicController(Context c) {
        super(c);
    }
}
