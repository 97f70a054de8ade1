/*
 * Three field encoding choices: default, signed and fixed.
 */
package unnamed;

public enum FieldEncoding {

    DEFAULT,

    SIGNED,

    FIXED;

}
