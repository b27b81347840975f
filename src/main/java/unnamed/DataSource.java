/*
 * Four-constant enum, MEMORY_CACHE, MEMORY, DISK and NETWORK, with no other members.
 */
package unnamed;

public enum DataSource {
    MEMORY_CACHE,
    MEMORY,
    DISK, NETWORK

}
