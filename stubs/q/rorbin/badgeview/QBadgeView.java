// Stand-in for QBadgeView of the BadgeView library (q.rorbin.badgeview): a small view drawn
// over a target view, showing a red dot or a red badge with a number.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Draws only a red dot or a rounded red number badge, always at the target's top-right corner; the
 * real view also offers a choice of gravity, a stroke, a shadow and drag-to-dismiss, none of which
 * this one has.
 */
public class QBadgeView extends View implements Badge {

    private static final float DOT_RADIUS_DP = 4f;
    private static final float TEXT_SIZE_SP = 11f;
    private static final float TEXT_PADDING_DP = 3f;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    private int badgeNumber;
    private float offsetXPx;
    private float offsetYPx;
    private View target;

    public QBadgeView(Context context) {
        super(context);
        backgroundPaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics()));
        updateVisibility();
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        updateVisibility();
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        offsetXPx = isDpValue ? dp(offsetX) : offsetX;
        offsetYPx = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View target) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        ViewGroup.LayoutParams matchParent = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (target instanceof ViewGroup) {
            ((ViewGroup) target).addView(this, matchParent);
        } else {
            ViewParent parent = target.getParent();
            if (!(parent instanceof ViewGroup)) {
                throw new IllegalStateException("target has no parent to hold the badge");
            }
            ViewGroup targetParent = (ViewGroup) parent;
            int index = targetParent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            targetParent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            container.addView(target, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(this, matchParent);
            if (targetParams != null) {
                targetParent.addView(container, index, targetParams);
            } else {
                targetParent.addView(container, index);
            }
        }
        this.target = target;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeNumber == 0) {
            return;
        }
        // the target's top-right corner in this view's coordinates
        float right;
        float top;
        if (target == null) {
            right = getWidth();
            top = 0;
        } else if (target == getParent()) {
            right = target.getWidth() - getLeft();
            top = -getTop();
        } else {
            right = target.getRight() - getLeft();
            top = target.getTop() - getTop();
        }
        right -= offsetXPx;
        top += offsetYPx;

        if (badgeNumber < 0) {
            float r = dp(DOT_RADIUS_DP);
            canvas.drawCircle(right - r, top + r, r, backgroundPaint);
            return;
        }
        // Always shows the full number, whereas the real QBadgeView, out of exact mode as it
        // starts, shows any number above 99 as "99+".
        String text = String.valueOf(badgeNumber);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float padding = dp(TEXT_PADDING_DP);
        float height = (fm.descent - fm.ascent) + 2 * padding;
        float width = Math.max(height, textPaint.measureText(text) + 2 * padding);
        badgeRect.set(right - width, top, right, top + height);
        float radius = height / 2f;
        canvas.drawRoundRect(badgeRect, radius, radius, backgroundPaint);
        float baseline = badgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
    }

    private void updateVisibility() {
        setVisibility(badgeNumber == 0 ? GONE : VISIBLE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
