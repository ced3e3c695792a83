/*
 * Marker interface that adds no members to AdSdkBase.
 */
package unnamed;

public interface AdSlotListener extends AdSdkBase {
}
