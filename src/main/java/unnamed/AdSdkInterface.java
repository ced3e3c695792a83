/*
 * Declares an interface with no members of its own, so it offers exactly what AdSdkBase declares.
 */
package unnamed;

public interface AdSdkInterface extends AdSdkBase {
}
