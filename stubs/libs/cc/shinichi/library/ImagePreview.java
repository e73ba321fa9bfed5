// Stand-in for BigImageViewPager's ImagePreview: collects the images and options, and start() opens
// ImagePreviewActivity on them at the chosen index.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public class ImagePreview {
    public enum LoadStrategy {
        /** Always load the original image. */
        AlwaysOrigin,
        /** Always load the thumbnail image. */
        AlwaysThumb
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private boolean showDownButton = true;
    private boolean showIndicator = true;
    private boolean enableDragClose;
    private boolean enableUpDragClose;
    private LoadStrategy loadStrategy = LoadStrategy.AlwaysOrigin;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        this.imageInfoList = imageInfoList;
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        this.enableDragClose = enableDragClose;
        return this;
    }

    public ImagePreview setEnableUpDragClose(boolean enableUpDragClose) {
        this.enableUpDragClose = enableUpDragClose;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public void start() {
        // A missing context or empty list makes start() return silently in this stub, while the
        // published ImagePreview throws IllegalArgumentException in these cases.
        if (context == null || imageInfoList == null || imageInfoList.isEmpty()) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfoList) {
            String thumb = info.getThumbnailUrl();
            urls.add(loadStrategy == LoadStrategy.AlwaysThumb && thumb != null ? thumb : info.getOriginUrl());
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_URLS, urls);
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, Math.max(0, Math.min(index, urls.size() - 1)));
        intent.putExtra(ImagePreviewActivity.EXTRA_INDICATOR, showIndicator);
        intent.putExtra(ImagePreviewActivity.EXTRA_DRAG_CLOSE, enableDragClose || enableUpDragClose);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
    }
}
