/*
 * Adds no members; any implementer only takes on the AdSdkBase contract.
 */
package unnamed;

public interface ExtensionMarker extends AdSdkBase {
}
