/*
 * Makes Feature an mhl subtype without adding any members.
 */
package unnamed;

public interface Feature extends mhl {

}
