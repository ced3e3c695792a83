/*
 * Holds the current Session and reports a last-active time.
 */
package unnamed;

public interface SessionStore
{
    Session getSession();

    void setSession(Session session);

    long getLastActiveTime();
}
