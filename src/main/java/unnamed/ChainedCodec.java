/*
 * A CacheCipher that pairs Base64Codec with an optional inner CacheCipher. encode first passes the
 * input to Base64Codec.decode with the stored flags and then to the inner cipher's encode. decode
 * does the reverse: the inner cipher's decode first, then Base64Codec.encode. Null input returns
 * null, the flags default to 0, and without an inner cipher only the Base64 step runs.
 */
package unnamed;

/**
 * 基于加解密器链和BASE64定制的编解码器。
 */
public class ChainedCodec implements CacheCipher {
    /**
     * 内置的编解码器
     */
    private CacheCipher innerCodec;

    /**
     * 编码规则
     */
    private int flags = 0;

    /**
     * 构造编解码器
     *
     * @param encoder 内置编解码器
     */
    public ChainedCodec(CacheCipher encoder) {
        this.innerCodec = encoder;
    }

    /**
     * 构造编解码器
     *
     * @param encoder 内置编解码器
     * @param flags   编码类型
     */
    public ChainedCodec(CacheCipher encoder, int flags) {
        this.innerCodec = encoder;
        this.flags = flags;
    }

    /**
     * 构造不带内置编解码器的实例
     *
     * @param flags 编码类型
     */
    public ChainedCodec(int flags) {
        this.flags = flags;
    }

    @Override
    public byte[] encode(byte[] data) {
        if (data == null) {
            return null;
        }
        // The Base64 step always runs first here, and the inner cipher sees its output.
        byte[] encoded = Base64Codec.decode(data, flags);
        CacheCipher chain = innerCodec;
        if (chain != null) {
            encoded = chain.encode(encoded);
        }
        return encoded;
    }

    @Override
    public byte[] decode(byte[] data) {
        if (data == null) {
            return null;
        }
        CacheCipher chain = innerCodec;
        byte[] decoded = data;
        if (chain != null) {
            decoded = chain.decode(data);
        }
        // A null from the inner decoder is returned as null and is not passed to Base64Codec.
        return decoded == null ? null : Base64Codec.encode(decoded, flags);
    }
}
