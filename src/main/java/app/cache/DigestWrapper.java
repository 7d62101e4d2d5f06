package app.cache;

import java.security.MessageDigest;

/**
 * Holds a {@link MessageDigest} together with the {@link checksum.DigestOutput} returned by
 * {@link #getOutput()}.
 */
public final class DigestWrapper implements checksum.DigestProvider {
    public final MessageDigest digest;
    /**
     * Created once per wrapper; getOutput always returns this same instance.
     */
    public final checksum.DigestOutput result = new checksum.DigestOutput();

    public DigestWrapper(MessageDigest digestIn) {
        digest = digestIn;
    }

    @Override
    public final checksum.DigestOutput getOutput() {
        return result;
    }
}
