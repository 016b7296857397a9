/*
 * Declares access to a public key looked up by server id, one private key, and an algorithm name.
 */
package security.keys.provider.api.core.spi;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface KeyProvider<U extends PublicKey, R extends PrivateKey> {
	public PublicKey getPublicKey (String serverId);

	public String getAlgorithm ();

	public PrivateKey getPrivateKey ();
}
