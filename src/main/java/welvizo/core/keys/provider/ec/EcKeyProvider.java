package welvizo.core.keys.provider.ec;

import security.keys.provider.api.core.spi.KeyProvider;

import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;

/**
 * {@link KeyProvider} for elliptic-curve key pairs.
 */
public interface EcKeyProvider
    extends KeyProvider<ECPublicKey,ECPrivateKey>
{
}
