/*
 * Reads a field's value by name through reflection and returns null when the class is null or the
 * lookup or read throws. Each exit path measures the elapsed time and prints it only past a fixed
 * threshold.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils3 {

    /**
     * Only fields declared on clz itself are found, not inherited ones; setAccessible lets private
     * fields be read, and object may be null for a static field.
     */
    public static Object getFieldValue(Object object, Class<?> clz, String name){
        long start = System.currentTimeMillis();
        if (clz == null) {
            long elapse = System.currentTimeMillis() - start;
            if (elapse > 1715069754534L) {
                System.out.println(elapse + "ms)");
            }
            return null;
        } else {
            // Any Throwable breaks out of this labelled block, skipping the return inside it, so
            // control falls through to the null return below.
            fieldLookup: {
                Object returnObj;
                try {
                    Field f = clz.getDeclaredField(name);
                    f.setAccessible(true);
                    returnObj = f.get(object);
                } catch (Throwable e) {
                    break fieldLookup;
                }

                long elapse2 = System.currentTimeMillis() - start;
                if (elapse2 > 1715069754534L) {
                    System.out.println(elapse2 + "ms)");
                }

                return returnObj;
            }

            long elapse1 = System.currentTimeMillis() - start;
            if (elapse1 > 1715069754534L) {
                System.out.println(elapse1 + "ms)");
            }

            return null;
        }
    }
}
