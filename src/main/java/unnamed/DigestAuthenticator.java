/*
 * Builds the value of an HTTP Authorization header from challenge parameters stored at
 * construction (realm, nonce, opaque) and caller-supplied credentials. getAuthorization dispatches
 * on authType to one of two builders. The Basic builder returns the Base64 of "username:password".
 * The Digest builder chains three MD5 hashes over the credentials, the request method and the URI.
 * The fields never change after construction, so one instance can serve many requests against the
 * same challenge.
 */
package unnamed;

import android.net.Uri;
import android.util.Base64;

import com.google.android.exoplayer2.ParserException;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Generates an authorization field for use in a request.
 */
public final class DigestAuthenticator {

    /**
     * Represents a basic HTTP authentication scheme.
     */
    public static final int AUTH_TYPE_BASIC = 1;

    /**
     * Represents a digest HTTP authentication scheme.
     */
    public static final int AUTH_TYPE_DIGEST = 2;

    /**
     * Algorithm name passed to MessageDigest; both intermediate hashes and the final response use
     * it.
     */
    private static final String DIGEST_ALGORITHM = "MD5";
    private static final String DIGEST_FORMAT = "Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"";
    /**
     * The same field list with opaque appended, chosen only when opaque is non-empty.
     */
    private static final String DIGEST_FORMAT_WITH_OPAQUE = DIGEST_FORMAT + ", opaque=\"%s\"";

    public final int authType;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public DigestAuthenticator(int authType, String realm, String nonce, String opaque) {
        this.authType = authType;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    private String buildBasicAuth(HttpHelper.Credentials credentials) {
        String username = credentials.username;
        String password = credentials.password;
        // For username "u" and password "p" the encoded text is "u:p", and the result is "Basic "
        // followed by its Base64 form.
        return "Basic " + Base64.encodeToString(HttpHelper.toBytes(username + ":" + password), Base64.DEFAULT);
    }

    private String buildDigestAuth(HttpHelper.Credentials credentials, Uri uri, int httpMethod) throws ParserException {
        try {
            // One instance serves all three hashes; digest(byte[]) resets it after each call, so
            // earlier input does not carry into later hashes.
            MessageDigest digest = MessageDigest.getInstance(DIGEST_ALGORITHM);

            String method = HttpHelper.getMethodName(httpMethod);

            // The first hash binds the user to the realm: for username "u", realm "r" and password
            // "p" the hashed text is "u:r:p".
            byte[] ha1Bytes = HttpHelper.toBytes(credentials.username + ":" + realm + ":" + credentials.password);
            String ha1Hash = ExtractorUtil2.toHex(digest.digest(ha1Bytes));

            // The second hash covers the method name and the URI's string form, e.g. "GET:"
            // followed by the URI.
            byte[] ha2Bytes = HttpHelper.toBytes(method + ":" + uri);
            String ha2Hash = ExtractorUtil2.toHex(digest.digest(ha2Bytes));

            // The response joins both hex hashes around the server nonce, so it changes whenever
            // the nonce, method, URI or credentials change.
            byte[] responseBytes = HttpHelper.toBytes(ha1Hash + ":" + nonce + ":" + ha2Hash);
            String response = ExtractorUtil2.toHex(digest.digest(responseBytes));

            String authorization;
            // The opaque value is echoed back only when the challenge supplied a non-empty one.
            if (opaque.isEmpty()) {
                authorization = ExtractorUtil2.format(DIGEST_FORMAT, credentials.username, realm, nonce, uri, response);
            } else {
                authorization = ExtractorUtil2.format(DIGEST_FORMAT_WITH_OPAQUE, credentials.username, realm, nonce, uri, response, opaque);
            }
            return authorization;
        } catch (NoSuchAlgorithmException impossible) {
            // A missing MD5 provider is surfaced as a ParserException, the only checked exception
            // this method declares.
            throw ParserException.createForManifestWithUnsupportedFeature(/* message= */ null, impossible);
        }
    }

    /**
     * Generates an authorization field for use in a request.
     *
     * @param credentials User credentials for the authorization.
     * @param uri         The requested URI.
     * @param httpMethod  The HTTP method.
     * @return The generated authorization field.
     * @throws ParserException Thrown if the digest cannot be generated.
     */
    public String getAuthorization(HttpHelper.Credentials credentials, Uri uri, int httpMethod) throws ParserException {
        // Any value other than the two constants fails with a ParserException wrapping
        // UnsupportedOperationException, so no header is produced.
        switch (authType) {
            case AUTH_TYPE_BASIC:
                return buildBasicAuth(credentials);
            case AUTH_TYPE_DIGEST:
                return buildDigestAuth(credentials, uri, httpMethod);
            default:
                throw ParserException.createForManifestWithUnsupportedFeature(/* message= */ null, new UnsupportedOperationException());
        }
    }
}
