package pelrozo

/**
 * An RSA key pair in PEM form, as generatePemKeyPair gives it: the private key first.
 */
data class KeyPair2(val privateKey: String, val publicKey: String)
