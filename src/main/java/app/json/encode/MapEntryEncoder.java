/*
 * A single ObjectEncoder whose behavior is picked by kind. Kind 1 writes a Map.Entry as two named
 * fields through putObject, so the key and value recurse through the context. Every other kind,
 * including 0, throws EncodingException naming the value's canonical class name, which makes it
 * usable as the last-resort fallback in JsonDataWriter.
 */
package app.json.encode;

import java.io.IOException;
import java.util.Map;

import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import encoding.EncodingConstants;

public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind ;

    public MapEntryEncoder(int paramInt) {
        this . kind = paramInt ;
    }

    @Override // encoders.ObjectEncoder
    public final void encode(Object obj , Object obj2) throws IOException {
        switch ( this . kind ) {
            case 0: {
                ObjectEncoderContext objectEncoderContext = ( ObjectEncoderContext ) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            }
            case 1: {
                // A value that is not a Map.Entry fails this cast with ClassCastException. A null
                // key or value follows the context's null handling.
                Map.Entry entry = ( Map.Entry ) obj;
                ObjectEncoderContext objectEncoderContext2 = ( ObjectEncoderContext ) obj2;
                objectEncoderContext2.putObject(EncodingConstants.mapKey, entry.getKey());
                objectEncoderContext2.putObject(EncodingConstants.mapValue, entry.getValue());
                return;
            }
            default: {
                ObjectEncoderContext objectEncoderContext3 = ( ObjectEncoderContext ) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            }
        }
    }
}
