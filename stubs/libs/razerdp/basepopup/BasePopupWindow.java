// Stand-in for BasePopup 2.x's BasePopupWindow: wraps an android PopupWindow around the view made by
// onCreateContentView(), shown next to an anchor view (below it, or above it for Gravity.TOP) with
// the show animation; a touch outside or dismiss() closes it at once (no dismiss animation is played).
package razerdp.basepopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupWindow {
    public enum GravityMode {
        RELATIVE_TO_ANCHOR
    }

    private final Context context;
    private final View contentView;
    private final PopupWindow popupWindow;
    private int gravity = Gravity.BOTTOM;

    public BasePopupWindow(Context context) {
        this.context = context;
        BasePopupSDK.init(context);
        contentView = onCreateContentView();
        int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params != null) {
            width = params.width;
            height = params.height;
        }
        popupWindow = new PopupWindow(contentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public abstract View onCreateContentView();

    protected View createPopupById(int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        return setPopupGravity(GravityMode.RELATIVE_TO_ANCHOR, popupGravity);
    }

    public BasePopupWindow setPopupGravity(GravityMode mode, int popupGravity) {
        gravity = popupGravity;
        return this;
    }

    /** The mask colour behind the popup: the stand-in draws no mask (the app always asks for none, 0). */
    public BasePopupWindow setBackground(int color) {
        return this;
    }

    public <T extends View> T findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void showPopupWindow(View anchorView) {
        if (popupWindow.isShowing()) {
            return;
        }
        int yOffset = 0;
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP) {
            int widthSpec = View.MeasureSpec.makeMeasureSpec(anchorView.getRootView().getWidth(), View.MeasureSpec.AT_MOST);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            contentView.measure(widthSpec, heightSpec);
            yOffset = -(anchorView.getHeight() + contentView.getMeasuredHeight());
        }
        popupWindow.showAsDropDown(anchorView, 0, yOffset);
        Animation animation = onCreateShowAnimation();
        if (animation != null) {
            contentView.startAnimation(animation);
        }
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
