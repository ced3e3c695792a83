/*
 * Opens an RtspTcpDataSource for the stored session id, seeding it with IdGenerator2.generate of
 * twice the port (port 5000 gives 10000); getNext returns null through NullHelper, so no further
 * provider follows.
 */
package unnamed;

public final class SessionBidFactory implements MediaSource.Provider {

  private static final int PROTOCOL_VERSION = 2;
  private final long sessionId;

  public SessionBidFactory(long sessionId) {
    this.sessionId = sessionId;
  }

  @Override
  public MediaSource open(int interleavedRtpPort) {
    RtspTcpDataSource source = new RtspTcpDataSource(sessionId);
    source.open(IdGenerator2.generate(interleavedRtpPort * 2));
    return source;
  }

  @Override
  public MediaSource.Provider getNext() {
    return NullHelper.nullable(this);
  }

}
