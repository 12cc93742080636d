/*
 * A ValueEncoder that writes one bare value. Kind 0 casts to String and uses writeString; any
 * other kind casts to Boolean and uses writeBoolean. A value of the wrong type throws
 * ClassCastException, and a null Boolean fails when it is unboxed.
 */
package app.json.encode;

import java.io.IOException;

import encoders.ValueEncoderContext;

public final class PrimitiveValueEncoder implements encoders . ValueEncoder {
     public final int kind ;

    public PrimitiveValueEncoder( int kind) {
        this . kind = kind ;
    }

    @Override // encoders.ValueEncoder
    public final void encode(Object obj , Object obj2) throws IOException {
        switch ( this . kind ) {
            case 0: {
                String str = ( String ) obj;
                ( ( ValueEncoderContext ) obj2 ) . writeString( str );
                return;
            }
            default: {
                Boolean bool = ( Boolean ) obj;
                ( ( ValueEncoderContext ) obj2 ) . writeBoolean( bool . booleanValue () );
                return;
            }
        }
    }
}
