/*
 * Marker interface that adds no members of its own to AdSdkBase.
 */
package unnamed;

public interface AdShowListener extends AdSdkBase {
}
