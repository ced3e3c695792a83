package unnamed;

/** The build configuration for the library. */
public final class BuildConfig {
  /** The package of the library. */
  public static final String LIBRARY_PACKAGE = "com.google.android.exoplayer2";

  /** The build type. */
  public static final String BUILD_TYPE = "release";

  /** Whether this is a debug build. */
  public static final boolean DEBUG = false;
}
