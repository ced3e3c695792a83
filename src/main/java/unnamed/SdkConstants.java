/*
 * Holds fixed build settings: a release build type, debugging off and a package name string.
 */
package unnamed;

public final class SdkConstants {

  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.google.android.exoplayer2.source.rtsp";
}
