/*
 * Defines three constants: NONE, BLOCKS and BLOCKS_AND_INLINES.
 */
package markdown;

public enum BlockMode {

    NONE,

    BLOCKS,

    BLOCKS_AND_INLINES

}
