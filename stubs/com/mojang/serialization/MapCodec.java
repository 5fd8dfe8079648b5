// Stand-in for DataFixerUpper's MapCodec: here only the decoding of a value from its fields.
package com.mojang.serialization;

public interface MapCodec<A> {
    /** Builds the value; the codecs the mod makes read no fields. */
    A decode();
}
