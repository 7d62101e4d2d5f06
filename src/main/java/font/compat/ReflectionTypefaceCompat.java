/*
 * Creates a Typeface from one font family by calling Typeface's declared
 * createFromFamiliesWithDefault method through reflection.
 */
package font.compat;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionTypefaceCompat extends TypefaceCompat {
    @Override // font.compat.TypefaceCompat
    public final Typeface createTypeface(Object fontFamily) {
        try {
            // The one-element array has the family class as its component type, matching the
            // parameter type found by getCreateFromFamiliesMethod.
            Object familyArray = Array.newInstance(fontFamilyClass, 1);
            Array.set(familyArray, 0, fontFamily);
            // The null receiver means the method is called as a static method; reflective failures
            // are rethrown as RuntimeException.
            return (Typeface) createFromFamiliesMethod.invoke(null, familyArray, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // font.compat.TypefaceCompat
    public final Method getCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException {
        Class<Typeface> cls = Typeface.class;
        Object familyArray = Array.newInstance(familyClass, 1);
        Class[] paramTypes = new Class[4];
        paramTypes[0] = familyArray.getClass();
        paramTypes[1] = String.class;
        // The parameters are (family array, String, int, int); setAccessible lets the later invoke
        // pass Java access checks.
        paramTypes[3] = paramTypes[2] = Integer.TYPE;
        Method method = cls.getDeclaredMethod("createFromFamiliesWithDefault", paramTypes);
        method.setAccessible(true);
        return method;
    }
}
