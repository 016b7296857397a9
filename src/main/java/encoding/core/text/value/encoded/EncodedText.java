/*
 * Holds text as either raw bytes plus a charset name or a character sequence, and turns it into a
 * String on demand.
 */
package encoding.core.text.value.encoded;

import java.io.IOException;
import java.io.Serializable;

import unnamed.Marker;

/**
 * Holds text either as encoded bytes with their charset
 * or as a {@link CharSequence}.
 */
public class EncodedText implements Serializable {
    public static final long serialVersionUID = 1L;

    public byte[] bytes;

    public CharSequence chars;

    public String charset;

    @Override
    @Marker
    public String toString()
    {
        if (bytes != null) {
            try {
                // Decoding runs on every call. An unknown charset name raises
                // UnsupportedEncodingException, an IOException, which is rethrown unchecked.
                return new String(bytes, charset);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // The CharSequence constructor leaves bytes null, so this branch is taken.
        return chars.toString();
    }

    @Marker
    public EncodedText(byte[] val, String charset)
    {
        if (val == null) {
            throw new IllegalArgumentException();
        }
        this.bytes = val;
        // A null or empty charset name falls back to UTF-8.
        this.charset = (charset == null || charset.isEmpty()) ? "UTF-8" : charset;
    }

    @Marker
    public Object getValue() {
        return (bytes != null) ? bytes : chars;
    }

    @Marker
    public EncodedText(CharSequence val)
    {
        if (val == null) {
            throw new IllegalArgumentException();
        }
        chars = val;
    }

}
