/*
 * Fills an arrow-like outline scaled to the drawable's bounds. draw builds a closed Path from the
 * current width and height, keeps it along with those dimensions, and fills it with the inherited
 * paint on every call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class HomeIconDrawable extends PaintedDrawable {
    /**
     * Size the cached path was built for; starting at 0 means the first draw with non-empty bounds
     * builds the path, and later draws rebuild it only when either dimension changes.
     */
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private Path path = new Path();

    public HomeIconDrawable() {
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();

        if (cachedWidth != width || cachedHeight != height) {
            // Integer math scales the stroke from 30 at width 225: width 450 gives strokeWidth 60,
            // rtSql2 about 42.4 and lenToSql2 about 84.9.
            int strokeWidth = 30 * width / 225;
            float rtSql2 = (float) (strokeWidth * Math.sin(Math.PI / 4));
            float lenToSql2 = (float) (strokeWidth / Math.sin(Math.PI / 4));

            path.reset();
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(0 + rtSql2, height / 2 - rtSql2);
            path.lineTo(width / 2 - strokeWidth / 2, height - lenToSql2 - strokeWidth / 2);
            path.lineTo(width / 2 - strokeWidth / 2, 0);

            path.lineTo(width / 2 + strokeWidth / 2, 0);
            path.lineTo(width / 2 + strokeWidth / 2, height - lenToSql2 - strokeWidth / 2);
            path.lineTo(width - rtSql2, height / 2 - rtSql2);
            path.lineTo(width, height / 2);

            path.close();
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }
}
