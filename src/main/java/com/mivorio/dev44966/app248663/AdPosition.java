package com.mivorio.dev44966.app248663;

/**
 * Ad stand-in: where an ad would stand in the content layout; NONE is the only place used.
 */
enum AdPosition
{
    /**
     * The only constant, so any non-null AdPosition is NONE.
     */
    NONE
}
