/*
 * Empty abstract class with a TOKEN type parameter and no members.
 */
package unnamed;

public abstract class TokenSource<TOKEN> { }
