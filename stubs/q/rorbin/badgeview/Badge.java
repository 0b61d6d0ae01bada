// Stand-in for the Badge interface of the BadgeView library (q.rorbin.badgeview).
package q.rorbin.badgeview;

import android.view.View;

/**
 * Declares only four of the real Badge interface's methods.
 */
public interface Badge {

    /** 0 hides the badge, a negative number shows a plain dot, a positive one shows the number. */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /** Moves the badge in from the target's top-right corner: left by offsetX, down by offsetY. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Puts the badge over the target view. */
    Badge bindTarget(View target);
}
