package app.serial.adapters;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.security.PrivilegedAction;
import java.util.ArrayList;

/**
 * Collects the enum constant fields declared by a class and makes them accessible.
 */
public final class EnumFieldsAction implements PrivilegedAction {

    public EnumFieldsAction(
            Class<?> clazz) {
        this.type = clazz;
    }
    public final Class<?> type;
    @Override
    public Object run() {
        // Get the Enum's Enum constant fields if present.
        Field[] declaredFields = type.getDeclaredFields();
        // Capacity is the declared field count, which bounds the number of constants, so the list
        // never resizes.
        ArrayList<Field> constants = new ArrayList<>(declaredFields.length);
        for (Field field : declaredFields)
            if (field.isEnumConstant())
                constants.add(field);
        Field[] fields = constants.toArray(new Field[0]);
        // Opens all constants in one call; a class with no constants gives an empty array here.
        AccessibleObject.setAccessible(fields, true);

        return fields;
    }
}
