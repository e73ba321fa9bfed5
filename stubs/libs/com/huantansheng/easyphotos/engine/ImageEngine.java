// Stand-in for EasyPhotos' ImageEngine: how the album loads a picture into an ImageView
// (the app's GlideEngine implements it with Glide).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
