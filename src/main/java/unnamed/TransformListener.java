/*
 * Callback receiving the horizontal and vertical transform and the scale together.
 */
package unnamed;

public interface TransformListener {
    void onTransformChanged(float transformX, float transformY, float scale);
}
