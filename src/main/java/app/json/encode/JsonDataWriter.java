/*
 * Streams an object graph to JSON through an Android JsonWriter, choosing one branch per value:
 * null, numbers, arrays, collections, maps with String keys, registered object encoders,
 * registered value encoders, enums, and finally a fallback encoder. Encoders write back into this
 * class through its two context interfaces, putX for named fields inside an object and writeX for
 * bare values, so nested values recurse through writeValue. Many writes first pass through
 * checkActive, which depends on the public contextOpen flag; this class never sets that flag to
 * false itself.
 */
package app.json.encode;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class JsonDataWriter implements ObjectEncoderContext , ValueEncoderContext {
    /**
     * Used for any non-null value that no earlier branch of writeValue matches; whatever it writes
     * is wrapped in a JSON object.
     */
    public final ObjectEncoder fallbackEncoder ;
    /**
     * When true, writeNamedValue drops a null-valued field entirely, name included; this also
     * applies to map entries and putObject fields.
     */
    public final boolean skipNulls ;
    /**
     * Once false, every call to checkActive throws IllegalStateException, so each guarded write
     * fails.
     */
    public boolean contextOpen = true ;
    /**
     * Both encoder maps are looked up by the value's exact runtime class, so an encoder registered
     * for a superclass or interface is not used for its subclasses.
     */
    public final Map valueEncoders ;
    public final Map objectEncoders ;
    public final JsonWriter writer ;

    /**
     * Both encoder maps are kept as the given references, so entries added to them later still
     * take part in lookups.
     */
    public JsonDataWriter (Writer writer , HashMap objectEncoders , HashMap valueEncoders , MapEntryEncoder fallbackEncoder , boolean skipNulls ) {
        this . writer = new JsonWriter( writer ) ;
        this . objectEncoders = objectEncoders ;
        this . valueEncoders = valueEncoders ;
        this . fallbackEncoder = fallbackEncoder ;
        this . skipNulls = skipNulls ;
    }

    /**
     * Branch order decides the output: Collection and Map values are written by the built-in
     * branches even when an encoder is registered for their class, and enums only reach their
     * branch when no encoder is registered for them. Returns this so calls can be chained.
     */
    public final JsonDataWriter writeValue(Object obj) throws IOException {
        ObjectEncoder objectEncoder ;
        ValueEncoder valueEncoder ;
        if ( obj == null ) {
            this . writer . nullValue () ;
        } else {
            boolean isNumber = obj instanceof Number ;
            JsonWriter jsonWriter = this . writer ;
            if ( isNumber ) {
                jsonWriter . value ( ( Number ) obj ) ;
            } else {
                JsonWriter jsonWriter2 ;
                if ( obj . getClass () . isArray () ) {
                    jsonWriter2 = this . writer ;
                    // byte[] must be tested before beginArray, because it becomes one string
                    // rather than an array of numbers.
                    if ( obj instanceof byte [] ) {
                        // Byte arrays are written as a single Base64 string without line wrapping
                        byte [] bytes = ( byte [] ) obj ;
                        checkActive () ;
                        jsonWriter . value ( Base64 . encodeToString ( bytes , 2 ) ) ;
                    } else {
                        jsonWriter2 . beginArray () ;
                        // Primitive arrays need their own loops because they cannot be cast to
                        // Object[]; for example int[]{1, 2} is written as [1,2].
                        if ( obj instanceof int [] ) {
                            int [] ints = ( int [] ) obj ;
                            int length = ints . length ;
                            for ( int i = 0 ; i < length ; i++ ) {
                                this . writer . value ( ints [i] ) ;
                            }
                        } else if ( obj instanceof long [] ) {
                            long [] longs = ( long [] ) obj ;
                            int length2 = longs . length ;
                            for ( int i2 = 0 ; i2 < length2 ; i2++ ) {
                                long value = longs [i2] ;
                                checkActive () ;
                                this . writer . value ( value ) ;
                            }
                        } else if ( obj instanceof double [] ) {
                            double [] doubles = ( double [] ) obj ;
                            int length3 = doubles . length ;
                            for ( int i3 = 0 ; i3 < length3 ; i3++ ) {
                                this . writer . value ( doubles [i3] ) ;
                            }
                        } else if ( obj instanceof boolean [] ) {
                            boolean [] booleans = ( boolean [] ) obj ;
                            int length4 = booleans . length ;
                            for ( int i4 = 0 ; i4 < length4 ; i4++ ) {
                                this . writer . value ( booleans [i4] ) ;
                            }
                        } else if ( obj instanceof Number [] ) {
                            Number [] numbers = ( Number [] ) obj ;
                            int length5 = numbers . length ;
                            for ( int i5 = 0 ; i5 < length5 ; i5++ ) {
                                writeValue(numbers[i5]);
                            }
                        } else {
                            // Any other array is an array of references, for example
                            // String[]{"a","b"} written as ["a","b"].
                            Object [] objects = ( Object [] ) obj ;
                            int length6 = objects . length ;
                            for ( int i6 = 0 ; i6 < length6 ; i6++ ) {
                                writeValue(objects[i6]);
                            }
                        }
                        jsonWriter . endArray () ;
                    }
                } else if ( obj instanceof Collection ) {
                    // Elements are written in the collection's iteration order; an empty
                    // collection gives [].
                    Iterator it = ( ( Collection ) obj ) . iterator () ;
                    jsonWriter . beginArray () ;
                    while ( it . hasNext () ) {
                        writeValue(it.next());
                    }
                    jsonWriter . endArray () ;
                } else if ( obj instanceof Map ) {
                    // Each entry goes through writeNamedValue, so skipNulls applies to map values
                    // too. A key that is not a String fails the cast and is reported as an
                    // EncodingException naming the key and its class.
                    Map < String , Object > map = ( Map < String , Object > ) obj;
                    jsonWriter . beginObject () ;
                    for ( Map . Entry < java . lang . String , java . lang . Object > entry : map . entrySet () ) {
                        Object key = entry . getKey () ;
                        try {
                            writeNamedValue ( ( String ) key , ( Object ) entry . getValue () ) ;
                        } catch ( ClassCastException e) {
                            throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                        }
                    }
                    jsonWriter . endObject () ;
                } else if ( ( objectEncoder = ( ObjectEncoder ) this . objectEncoders . get( obj . getClass() ) ) != null ) {
                    jsonWriter . beginObject () ;
                    objectEncoder.encode(obj, this);
                    jsonWriter2 = this . writer ;
                    jsonWriter2 . endObject () ;
                } else if ( ( valueEncoder = ( ValueEncoder ) this.valueEncoders.get(obj.getClass())) != null) {
                    valueEncoder.encode(obj, this);
                } else if ( obj instanceof Enum ) {
                    if ( obj instanceof PreferencesHolder ) {
                        int number = ( ( PreferencesHolder ) obj ) . getNumber () ;
                        checkActive () ;
                        jsonWriter . value ( ( long ) number ) ;
                    } else {
                        String name = ( ( Enum ) obj ) . name () ;
                        checkActive () ;
                        jsonWriter . value ( name ) ;
                    }
                } else {
                    // With a MapEntryEncoder as fallback, kind 1 writes {key, value} fields for a
                    // Map.Entry, while any other kind throws EncodingException naming the class.
                    jsonWriter . beginObject () ;
                    fallbackEncoder.encode(obj, this);
                    jsonWriter = this . writer ;
                    jsonWriter . endObject () ;
                }
            }
        }
        return this;
    }

    /**
     * Writes a field name followed by its value, so it only works while an object is open in the
     * JsonWriter. With skipNulls true, ("a", null) writes nothing; with it false, it writes
     * "a":null.
     */
    public final JsonDataWriter writeNamedValue(String str, Object obj) throws IOException {
        boolean z = this . skipNulls ;
        JsonWriter jsonWriter = this . writer ;
        if ( z ) {
            // Null values are left out together with their name
            if ( obj == null ) {
                return this;
            }
            checkActive () ;
            jsonWriter . name ( str ) ;
            return writeValue ( obj ) ;
        }
        checkActive () ;
        jsonWriter . name ( str ) ;
        if ( obj == null ) {
            jsonWriter . nullValue () ;
            return this;
        }
        return writeValue ( obj ) ;
    }

    /**
     * Writes a bare boolean for value encoders; no name is written.
     */
    @Override // encoders.ValueEncoderContext
    public final ValueEncoderContext writeBoolean(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext putBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.value(z);
        return this;
    }

    /**
     * Android's JsonWriter rejects NaN and infinite doubles unless it is lenient, so such a value
     * throws here.
     */
    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext putDouble(FieldDescriptor fieldDescriptor, double d) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.value(d);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext putInt(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.value(i);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext putLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String name = fieldDescriptor.name;
        checkActive();
        this.writer.name(name);
        checkActive();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.value(j);
        return this;
    }

    @Override // encoders.ObjectEncoderContext
    public final ObjectEncoderContext putObject(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        return writeNamedValue(fieldDescriptor.name, obj);
    }

    @Override // encoders.ValueEncoderContext
    public final ValueEncoderContext writeString(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    /**
     * Guards every write that calls it; throws IllegalStateException once contextOpen is false.
     */
    public final void checkActive() {
        if (!this.contextOpen) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
