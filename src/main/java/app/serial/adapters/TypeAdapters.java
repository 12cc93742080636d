/*
 * Builds a fixed table of adapter factories once, when the class is initialized, and exposes them
 * as public static fields. Single-type factories tie one Class to a d0_2 value, and primitive
 * factories tie an unboxed and a boxed class to one. The two helpers create both kinds with a
 * final argument of 0, while a few entries call the constructors directly with 1. Each k_2 is
 * created with its own number, and several entries pass the result of a() on it rather than the
 * instance itself.
 */
package app.serial.adapters;

import g7.d0_2;
import g7.k_2;
import g7.p;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Type adapters for basic types.
 */
public abstract class TypeAdapters {
  /**
   * Field initializers above the static block run first, in textual order, so these two factories
   * exist before any factory created in the block.
   */
  public static final SingleTypeAdapterFactory classAdapter = newSingleFactory(Class.class,
      new k_2(11).a());

  public static final SingleTypeAdapterFactory bitSetAdapter = newSingleFactory(BitSet.class,
      new k_2(21).a());

  /**
   * These k_2 fields are published as raw instances, not wrapped in a factory.
   */
  public static final k_2 factoryCache;
  public static final PrimitiveTypeAdapterFactory booleanAdapter;
  public static final PrimitiveTypeAdapterFactory byteAdapter;
  public static final PrimitiveTypeAdapterFactory shortAdapter;
  public static final PrimitiveTypeAdapterFactory integerAdapter;
  public static final SingleTypeAdapterFactory atomicIntegerAdapter;
  public static final SingleTypeAdapterFactory atomicBooleanAdapter;
  public static final SingleTypeAdapterFactory atomicIntegerArrayAdapter;
  public static final k_2 enumFactory;
  public static final PrimitiveTypeAdapterFactory characterAdapter;
  public static final k_2 standaloneFactory;
  public static final k_2 stringBuilderFactory;
  public static final k_2 stringBufferFactory;
  public static final SingleTypeAdapterFactory stringAdapter;
  public static final SingleTypeAdapterFactory stringBuilderAdapter;
  public static final SingleTypeAdapterFactory stringBufferAdapter;
  public static final SingleTypeAdapterFactory urlAdapter;
  public static final SingleTypeAdapterFactory uriAdapter;
  public static final SingleTypeAdapterFactory inetAddressAdapter;
  public static final SingleTypeAdapterFactory uuidAdapter;
  public static final SingleTypeAdapterFactory currencyAdapter;
  public static final PrimitiveTypeAdapterFactory calendarAdapter;
  public static final SingleTypeAdapterFactory localeAdapter;
  public static final k_2 jsonElementFactory;
  public static final SingleTypeAdapterFactory classLoaderAdapter;
  public static final EnumAdapterFactory enumAdapterFactory;

  static {
    k_2 booleanFactory = new k_2(22);
    factoryCache = new k_2(23);
    booleanAdapter = newPrimitiveFactory(boolean.class, Boolean.class,
            booleanFactory);

    byteAdapter = newPrimitiveFactory(byte.class, Byte.class, new k_2(24));

    shortAdapter = newPrimitiveFactory(short.class, Short.class, new k_2(25));

    integerAdapter = newPrimitiveFactory(int.class, Integer.class, new k_2(26));

    atomicIntegerAdapter = newSingleFactory(AtomicInteger.class, new k_2(27).a());

    atomicBooleanAdapter = newSingleFactory(AtomicBoolean.class, new k_2(28).a());

    atomicIntegerArrayAdapter = newSingleFactory(AtomicIntegerArray.class, new k_2(1).a());

    enumFactory = new k_2(2);
    // instances created without being stored
    new k_2(3);
    new k_2(4);
    characterAdapter = newPrimitiveFactory(char.class, Character.class, new k_2(5));

    // stringFactory feeds stringAdapter. stringBuilderAdapter and stringBufferAdapter are built
    // from their own k_2 instances rather than from the stringBuilderFactory and
    // stringBufferFactory fields.
    k_2 stringFactory = new k_2(6);
    standaloneFactory = new k_2(7);
    stringBuilderFactory = new k_2(8);
    stringBufferFactory = new k_2(9);
    stringAdapter = newSingleFactory(String.class, stringFactory);
    stringBuilderAdapter = newSingleFactory(StringBuilder.class, new k_2(10));
    stringBufferAdapter = newSingleFactory(StringBuffer.class, new k_2(12));

    urlAdapter = newSingleFactory(URL.class, new k_2(13));

    uriAdapter = newSingleFactory(URI.class, new k_2(14));

    // Built directly so it can pass 1 as the final argument instead of the helper's 0.
    inetAddressAdapter =  new SingleTypeAdapterFactory(
        InetAddress.class, new k_2(15), 1);

    uuidAdapter = newSingleFactory(UUID.class, new k_2(16));

    currencyAdapter = newSingleFactory(Currency.class, new k_2(17).a());

    // Calendar and GregorianCalendar occupy the two class slots that newPrimitiveFactory uses for
    // the unboxed and boxed types, again with 1 as the final argument.
    calendarAdapter = new PrimitiveTypeAdapterFactory(Calendar.class, GregorianCalendar.class,
            new k_2(18), 1);

    localeAdapter = newSingleFactory(Locale.class, new k_2(19));

    jsonElementFactory = new k_2(20);
    // Keyed to p.class, and it shares the very instance stored in jsonElementFactory.
    classLoaderAdapter = new SingleTypeAdapterFactory(p.class, jsonElementFactory, 1);

    enumAdapterFactory = new EnumAdapterFactory(2);
  }

  /**
   * Always passes 0 as the final constructor argument.
   */
  public static SingleTypeAdapterFactory newSingleFactory(Class<?> type,
                                                          d0_2 factory) {
    return new SingleTypeAdapterFactory(type, factory, 0);
  }

  /**
   * Always passes 0 as the final constructor argument, like newSingleFactory.
   */
  public static PrimitiveTypeAdapterFactory newPrimitiveFactory(Class<?> unboxed,
                                                                Class<?> boxed,
                                                                d0_2 factory) {
    return new PrimitiveTypeAdapterFactory(unboxed, boxed, factory, 0);
  }
}
